package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Gestionnaire des sockets de l'application, identifiées par leur alias.
 */
public class SocketManager
{
	/**
	 * Chaînes utilisées par le gestionnaire, décodées au chargement de la classe.
	 */
	private static String[] strings = {
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
	};

	/**
	 * La table des différentes sockets gérées par l'application.
	 */
	private static HashMap	sockets = null;

	/**
	 * Flag qui indique si on peut réutiliser une adresse existante.<br>
	 * <br>
	 * Sa valeur par défaut est à {@code true} (les adresses peuvent être réutilisées).
	 */
	public static boolean ms_bReutilisationAdresse	= true;

	/**
	 * Flag qui indique si la trame réseau est optimisée lors de l'envoi de données.<br>
	 * <br>
	 * Sa valeur par défaut est à {@code true} (la trame est optimisée).
	 */
	public static boolean ms_bOptimiseTrameReseau	= true;

	/**
	 * Attend l'arrivée de données à lire sur une socket identifiée par son alias.
	 * 
	 * @param alias l'alias de la socket.
	 * @param delai le délai d'attente (les valeurs négatives sont ramenées à {@code 0}).
	 * @return le résultat de l'attente retourné par la socket.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public final static boolean waitForData(String alias,int delai) throws NetworkException
	{
		BaseSocket socket = getSocket(alias,true);
		try
		{
			return socket.waitForData(Math.max(0,delai));
		}
		catch (IOException e)
		{
			throw new NetworkException(WDMSG.formatMessage(strings[9],alias),e.getMessage());
		}
	}

	/**
	 * Crée une nouvelle socket à partir d'une socket existante et l'enregistre sous une nouvelle clé.
	 * 
	 * @param socketExistante l'alias de la socket existante.
	 * @return la clé de la nouvelle socket permettant l'identification des données à envoyer/recevoir via cette nouvelle socket.
	 * @throws NetworkException En cas d'erreur réseau ou si aucune nouvelle socket n'a pu être obtenue.
	 */
	public static final String createSocketKey(final String socketExistante) throws NetworkException
	{
		String clefNouvelleSocket = ""; //$NON-NLS-1$
		BaseSocket socket = getSocket(socketExistante,true);
		try
		{
			TcpSocket newSocket = socket.getTcpSocket();
			if(newSocket!=null)
			{
				clefNouvelleSocket = StringUtils.generateKey(16);
				register(clefNouvelleSocket, newSocket);
			}
			if(newSocket==null || BaseSocket.optionFlag!=0)
			{
				throw new NetworkException(WDMSG.formatMessage(strings[10],socketExistante));
			}
		}
		catch (IOException e)
		{
			throw new NetworkException(WDMSG.formatMessage(strings[9],socketExistante),e.getMessage());
		}
		return clefNouvelleSocket;
	}

	/**
	 * Crée une socket de connexion et l'enregistre.
	 *
	 * @param adresse la clé sous laquelle la socket est enregistrée.
	 * @param port le port de connexion (entre 1 et 65535).
	 * @param aliasServeurRegarde le serveur à joindre.
	 * @param portServeurRegarde le port du serveur à joindre.
	 * @return {@code true} si la socket s'est bien connectée ; {@code false} sinon.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public static final boolean connect(String adresse,int port, String aliasServeurRegarde, int portServeurRegarde) throws NetworkException
	{
		if(adresse==null || adresse.equals("")) //$NON-NLS-1$
		{
			ErrorRaiser.throwError(WDMSG.getMessage(strings[6]));
		}
		if(port<1 || port>65535)
		{
			ErrorRaiser.throwError(WDMSG.formatMessage(strings[5],	String.valueOf(port)));
		}
		if(isOpen(adresse))
		{
			ErrorRaiser.throwError(WDMSG.formatMessage(strings[2],adresse));
		}
		try
		{
			TcpSocket socket = new TcpSocket(port,aliasServeurRegarde, portServeurRegarde);
			if(!(socket==null))
			{
				register(adresse,socket);
				return true;
			}
			return false;
		}
		catch (IOException e)
		{
			String message = ""; //$NON-NLS-1$
			if(e instanceof UnknownHostException)
			{
				message = WDMSG.getMessage(strings[7]);
				if(BaseSocket.optionFlag!=0)
				{
					message = WDMSG.getMessage(strings[8]);
				}
			}
			else
			{
				message = WDMSG.getMessage(strings[8]);
			}
			throw new NetworkException(message,e.getMessage());
		}
	}

	/**
	 * Ferme une socket identifiée par son alias et la retire du gestionnaire.
	 * 
	 * @param alias l'alias de la socket.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public static final void disconnect(String alias) throws NetworkException
	{
		BaseSocket socket = getSocket(alias,true);
		try
		{
			socket.close();
			unregister(alias);
		}
		catch (IOException e)
		{
			throw new NetworkException(WDMSG.formatMessage(strings[9],alias),e.getMessage());
		}
	}

	/**
	 * Indique si des données sont en attente sur la socket.
	 * 
	 * @param alias l'alias de la socket.
	 * @return {@code true} si des données sont en attente de lecture ; {@code false} sinon.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public final static boolean hasPendingData(String alias) throws NetworkException
	{
		BaseSocket socket = getSocket(alias,true);
		try
		{
			return socket.hasPendingData();
		}
		catch (IOException e)
		{
			throw new NetworkException(WDMSG.formatMessage(strings[9],alias),e.getMessage());
		}
	}

	/**
	 * Ferme toutes les sockets gérées par le manager.
	 */
	static public final synchronized void closeAll()
	{
		if(sockets!=null)
		{
			Iterator iter = sockets.values().iterator();
			PlainSocket socket;
			while(iter.hasNext())
			{
				socket = (PlainSocket)iter.next();
				try
				{
					socket.close();
				}
				catch(Exception e)
				{
					if(BaseSocket.optionFlag!=0)
					{
						break;
					}
				}
			}
		}
	}

	/**
	 * Lecture des données sur une socket.<br>
	 * La fonction retourne {@code null} si le délai de lecture est dépassé.
	 *
	 * @param alias l'alias de la socket.
	 * @param bAttendre si {@code true}, le délai transmis à la socket est {@code 0} ; sinon la valeur absolue de {@code iDelai} est utilisée.
	 * @param iDelai le délai utilisé lorsque {@code bAttendre} est à {@code false}.
	 * @param delaiDollar valeur transmise telle quelle à la socket.
	 * @return les données binaires reçues ou {@code null} si le délai est dépassé.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public static final byte[] receive(String alias,boolean bAttendre,int iDelai,final int delaiDollar) throws NetworkException
	{
		if(bAttendre)
		{
			iDelai = 0;
			if(BaseSocket.optionFlag!=0)
			{
				iDelai = Math.abs(iDelai);
			}
		}
		else
		{
			iDelai = Math.abs(iDelai);
		}
		BaseSocket socket = getSocket(alias,true);
		try
		{
			return socket.receive(iDelai,delaiDollar);
		}
		catch(SocketTimeoutException e)
		{
			// Délai dépassé : aucune donnée n'est retournée.
			return null;
		}
		catch(IOException e)
		{
			throw new NetworkException(WDMSG.getMessage(strings[11]),e.getMessage());
		}
	}

	/**
	 * Envoie des données sur une socket.
	 *
	 * @param alias l'alias de la socket.
	 * @param buffer la données à envoyer sous forme de tableau de bytes.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public final static void send(String alias,byte[] buffer) throws NetworkException
	{
		BaseSocket socket = getSocket(alias,true);
		try
		{
			socket.send(buffer);
		}
		catch(IOException e)
		{
			throw new NetworkException(WDMSG.getMessage(strings[0]),e.getMessage());
		}
	}

	/**
	 * Envoie des données sur une socket avec des paramètres d'envoi supplémentaires.
	 *
	 * @param alias l'alias de la socket.
	 * @param buffer la données à envoyer sous forme de tableau de bytes.
	 * @param debutEntete paramètre d'envoi transmis à la socket.
	 * @param finEntete paramètre d'envoi transmis à la socket.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public final static void sendWithHeader(String alias,byte[] buffer,String debutEntete,final int finEntete) throws NetworkException
	{
		BaseSocket socket = getSocket(alias,true);
		try
		{
			socket.send(buffer,debutEntete,finEntete);
		}
		catch(IOException e)
		{
			throw new NetworkException(WDMSG.formatMessage(strings[0],alias),e.getMessage());
		}
	}

	/**
	 * Modifie le mode de transfert d'une socket.
	 *
	 * @param alias l'alias de la socket.
	 * @param modeTransfertIndex le nouveau mode de transfert demandé (entre 0 et 3).
	 * @param optionTransfert l'option associée au mode de transfert.
	 */
	public final static void setTransferMode(String alias,int modeTransfertIndex,String optionTransfert)
	{
		BaseSocket socket = getSocket(alias,true);
		if(modeTransfertIndex<0 || modeTransfertIndex>3)
		{
			ErrorRaiser.throwError(WDMSG.getMessage(strings[12]));
		}
		synchronized(socket)
		{
			socket.setMode(modeTransfertIndex);
			socket.setOption(optionTransfert);
		}
	}

	/**
	 * Retourne différentes informations sur une socket.
	 *
	 * @param alias l'alias de la socket
	 * @param infoIndex L'information à retourner : {@code 1} pour l'hôte, {@code 2} pour le port.
	 * @return une chaîne contenant l'information demandée.
	 */
	public final static String getInfo(String alias,int infoIndex)
	{
		BaseSocket socket = getSocket(alias,true);
		synchronized(socket)
		{
			if(infoIndex==1)
			{
				return socket.getHost();
			}
			String result = null;
			if(infoIndex==2)
			{
				int iPort = socket.getPort();
				if(iPort>=0)
				{
					result = String.valueOf(iPort);
				}
			}
			else
			{
				ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
			}
			if(result==null)
			{
				result = ""; //$NON-NLS-1$
			}
			return result;
		}
	}

	/**
	 * Crée une socket et l'enregistre sous l'alias donné.
	 *
	 * @param alias l'alias de la socket à créer.
	 * @param hote le nom ou l'adresse IP du serveur.
	 * @param port le numéro de port à utiliser.
	 * @param bProtegee {@code true} pour créer une socket protégée.
	 * @return {@code true} si la socket a pu être créée ; {@code false} sinon.
	 * @throws NetworkException en cas d'erreur réseau.
	 */
	public final synchronized static boolean openChannel(final String alias,String hote,int port,boolean bProtegee) throws NetworkException
	{
		if(alias==null || alias.equals("")) //$NON-NLS-1$
		{
			ErrorRaiser.throwError(WDMSG.getMessage(strings[6]));
		}
		if(port<1 || port>65535)
		{
			ErrorRaiser.throwError(WDMSG.formatMessage(strings[5],String.valueOf(port)));
		}
		if(isOpen(alias))
		{
			ErrorRaiser.throwError(WDMSG.formatMessage(strings[2],alias)); 
		}
		BaseSocket socket = null;

		try
		{
			if(bProtegee)
			{
				socket = new SslSocket(port,hote);
			}
			else
			{
				socket = new PlainSocket(port,hote);
			}
			if(socket==null)
			{
				return false;
			}
			register(alias,socket);
			return true;
		}
		catch(IOException e)
		{
			String message = WDMSG.formatMessage(strings[3],alias); 
			if(e instanceof UnknownHostException)
			{
				message += "\n" + WDMSG.formatMessage(strings[4],String.valueOf(port),hote); 
			}
			throw new NetworkException(message,e.getMessage());
		}
	}

	/**
	 * Vérifie si l'alias d'une socket est déjà utilisé.
	 *
	 * @param alias l'alias à tester.
	 * @return {@code true} si l'alias est déjà utilisé ; {@code false} sinon.
	 */
	public final synchronized static boolean isOpen(String alias)
	{
		if(sockets==null)
		{
			return false;
		}
		return sockets.containsKey(alias);
	}

	/**
	 * Recherche une socket dans la HashMap par son alias.
	 * 
	 * @param alias alias de la socket à rechercher.
	 * @param bCreer indique si une erreur doit être levée lorsque la socket n'existe pas.
	 * @return la socket trouvée, ou {@code null}.
	 */
	private static final synchronized BaseSocket getSocket(String alias, boolean bCreer)
	{
		if(sockets!=null)
		{
			BaseSocket socket = (BaseSocket)sockets.get(alias);
			if(!(socket==null))
			{
				return socket;
			}
		}
		if(bCreer)
		{
			ErrorRaiser.throwError(WDMSG.formatMessage(strings[13],alias));
		}
		return null;
	}

	/**
	 * Enregistre une nouvelle socket dans le gestionnaire des sockets.
	 * 
	 * @param alias clé de la socket.
	 * @param socket la socket à enregistrer.
	 */
	private static final synchronized void register(String alias,BaseSocket socket)
	{
		if(sockets==null)
		{
			sockets = new HashMap();
			WDProjet.getInstance().notifSocketOuverte();
		}
		sockets.put(alias,socket);
	}

	/**
	 * Désenregistre une socket du gestionnaire des sockets.
	 * 
	 * @param alias la clé de la socket à désenregister.
	 */
	public static final synchronized void unregister(String alias)
	{
		if(sockets!=null)
		{
			sockets.remove(alias);
		}
	}

		/**
	     * Première étape du décodage d'une chaîne : le caractère d'une chaîne de moins de deux caractères est modifié.
	     * @param chaine String	La chaîne à traiter
	     * @return char[] la chaîne sous forme de tableau de caractères.
	     */
		private static char[] encodeChars(String chaine)
		{
			char[] retour=chaine.toCharArray();
			if(retour.length<2)
			{
				retour[0]^=79;
			}

			return retour;
		}

		/**
	     * Décodage d'une chaîne de caractères.
	     * @param chaine char[]	La chaîne encodée
	     * @return String la chaîne décodée.
	     */
		private static String decodeChars(char[] chaine)
		{
			char[] retour=chaine;
			// Chaque caractère est combiné avec une clé qui dépend de sa position
			for (int i = 0; i < retour.length; i++)
			{
				char cKey=0;
				switch(i%5)
				{
					case 0:cKey=102;break;
					case 1:cKey=72;break;
					case 2:cKey=76;break;
					case 3:cKey=4;break;
					default:cKey=79;break;
				}
				retour[i]^=cKey;
			}

			return (new String(retour)).intern();
		}
}
