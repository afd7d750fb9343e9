package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.listing.FtpSession;
import fr.pcsoft.wdjava.framework.listing.FtpEntry;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * API permettant d'établir des connexions FTP.<br>
 * 
 */
public class WDAPIFtp
{	
	private static final byte statusFailure = 0;
	private static final byte statusSuccess = 1;
	private static final byte statusTimeout = 2;
	
	private static FtpSession[] connections = null;
	private static int lastSlot = -1;
	private static FtpEntry currentFile = null;

	private static String[] labels = { decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 2	
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 4
		decryptString(prepareChars("")),		//= 5
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),		//= 7
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 12
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 14
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 16
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 19
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 22
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 25
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 27
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 29
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 31
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 33
		decryptString(prepareChars("")),
		decryptString(prepareChars("")),	//= 35
		decryptString(prepareChars(""))
	};

	/**
	 * Ouvre une connexion avec le serveur FTP spécifié.
	 * 
	 * @param pServeur
	 *            Adresse du serveur FTP.
	 * @param pLogin
	 *            Login pour la connexion au serveur FTP. Facultatif.
	 * @param pMotDePasse
	 *            Mot de passe pour la connexion au serveur FTP. Facultatif.
	 * @param pnNumeroPort
	 * 			  Numéro de port du serveur FTP sur lequel on souhaite se connecter
	 *            Par défaut, le numéro de port est 21. Correspondant au port standard FTP.
	 * @param pbUtiliseModePassif
	 * 			  Faut il utiliser le mode passif pour le tranfert.<br>
	 * @param pnTimeout
	 *            Délai au bout duquel le serveur sera considéré comme injoignable.<br>
	 *            Par défaut, la valeur est 20.
	 * @return Un identifiant de la connexion ouverte, -1 en cas d'échec.
	 */
	public static WDEntier ftpConnecte(String pServeur, String pLogin, String pMotDePasse, int pnNumeroPort, boolean pbUtiliseModePassif, int pnTimeout) {
		
		fr.pcsoft.wdjava.framework.exception.ErrorState.reset();

		// Création d'un client FTP
		FtpSession clientFTP = new FtpSession(pbUtiliseModePassif, pnTimeout);
		int status = statusSuccess;

		// Connexion au serveur FTP distant
		try
		{
			if (clientFTP.connect(pServeur, pLogin, pMotDePasse, pnNumeroPort) == false) {
				status = statusFailure;
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
		
		if (status != statusSuccess) {
			String m2 = WDMSG.getMessageWithThreeArgs(labels[27],pServeur, String.valueOf(pnNumeroPort), pLogin);
			reportError(WDMSG.getMessage(labels[26]), m2, clientFTP.getLastResponse(), status == statusTimeout);
			return new WDEntier(-1);
		}
		WDAppelContexte.getContexte().connexionFTPOuverte();
		return new WDEntier(registerConnection(clientFTP));
	}

	/**
	 * Ouvre une connexion avec le serveur FTP spécifié.
	 * 
	 * @param pServeur
	 *            Adresse du serveur FTP.
	 * @param pLogin
	 *            Login pour la connexion au serveur FTP. Facultatif.
	 * @param pMotDePasse
	 *            Mot de passe pour la connexion au serveur FTP. Facultatif.
	 * @param pnNumeroPort
	 * 			  Numéro de port du serveur FTP sur lequel on souhaite se connecter
	 *            Par défaut, le numéro de port est 21. Correspondant au port standard FTP.
	 * @param pbUtiliseModePassif
	 * 			  Faut il utiliser le mode passif pour le tranfert.<br>
	 */
	public static WDEntier ftpConnecte(String pServeur, String pLogin, String pMotDePasse, int pnNumeroPort, boolean pbUtiliseModePassif) {
		return ftpConnecte(pServeur, pLogin, pMotDePasse, pnNumeroPort, pbUtiliseModePassif, 20);
	}

    /**
     * Ouvre une connexion avec le serveur FTP spécifié.
     * 
     * @param pServeur
     *            Adresse du serveur FTP.
     * @param pLogin
     *            Login pour la connexion au serveur FTP. Facultatif.
     * @param pMotDePasse
     *            Mot de passe pour la connexion au serveur FTP. Facultatif.
     * @param pnNumeroPort
     *            Numéro de port du serveur FTP sur lequel on souhaite se connecter
     *            Par défaut, le numéro de port est 21. Correspondant au port standard FTP.
     */
    public static WDEntier ftpConnecte(String pServeur, String pLogin, String pMotDePasse, int pnNumeroPort) {
        return ftpConnecte(pServeur, pLogin, pMotDePasse, pnNumeroPort, true);
    }

	/**
     * Ouvre une connexion avec le serveur FTP spécifié.
     * 
     * @param pServeur
     *            Adresse du serveur FTP.
     * @param pLogin
     *            Login pour la connexion au serveur FTP. Facultatif.
     * @param pMotDePasse
     *            Mot de passe pour la connexion au serveur FTP. Facultatif.
     */
	public static WDEntier ftpConnecte(String pServeur, String pLogin, String pMotDePasse)
	{
		return ftpConnecte(pServeur, pLogin, pMotDePasse, 21, true);
	}
	
    /**
     * Ouvre une connexion avec le serveur FTP spécifié.
     * 
     * @param pServeur
     *            Adresse du serveur FTP.
     * @param pLogin
     *            Login pour la connexion au serveur FTP. Facultatif.
     */
	public static WDEntier ftpConnecte(String pServeur, String pLogin)
	{
		return ftpConnecte(pServeur, pLogin, "", 21, true);
	}

    /**
     * Ouvre une connexion avec le serveur FTP spécifié.
     * 
     * @param pServeur
     *            Adresse du serveur FTP.
     */
	public static WDEntier ftpConnecte(String pServeur)
	{
		return ftpConnecte(pServeur, "", "", 21, true);
	}

	/**
	 * Enregistre le client.
	 * @param pClient Une instance de {@link FtpSession} à enregistrer.
	 * @return L'index.
	 */
	private static int registerConnection(FtpSession pClient) {
		if (connections == null) {
			connections = new FtpSession[10];
		}
		if (++lastSlot >= connections.length) {
			FtpSession[] larger = new FtpSession[connections.length + 10];
			System.arraycopy(connections, 0, larger, 0, connections.length);
			connections = larger;
		}
		connections[lastSlot] = pClient;

		return lastSlot;
	}

	private static void releaseConnection(int pIndex) {
		if (connections != null && pIndex >= 0 && pIndex < connections.length) {
			connections[pIndex] = null;
		}
	}
	
	private static FtpSession getConnection(int pIndex, String pContexte) {
		fr.pcsoft.wdjava.framework.exception.ErrorState.reset();
		
		if (connections != null && pIndex >= 0 && pIndex < connections.length) {
			FtpSession ftp = connections[pIndex];
			if (ftp != null && ftp.isConnected()) {
				return ftp;
			}
		}
		
		reportError(pContexte, WDMSG.getFormattedMessage(labels[22]), null, false);
		
		return null;
	}

	/**
	 * Ferme la session FTP active.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @return Vrai si la connexion est fermée.<br> 
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpDeconnecte(int pnNumeroSession)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[33]));

		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		int status = statusSuccess;

		try
		{
			if (clientFTP.disconnect() == false) {
				status = statusFailure;
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
		if (status != statusSuccess) {
			String m2 = WDMSG.getMessageWithOneArg(labels[32],clientFTP.getServerName());
			reportError(WDMSG.getMessage(labels[33]), m2, clientFTP.getLastResponse(), status == statusTimeout);
			return new WDBooleen(false);
		}
		
		// On enlève la connexion de la liste
		releaseConnection(pnNumeroSession);

		return new WDBooleen(true);
	}

	/**
	 * Crée un nouveau répertoire sur le serveur.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @param pChemin Le nom du répertoire à créer.
     * @return Vrai si la commande s'est correctement déroulée.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpRepCree(int pnNumeroSession, String pChemin)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[19]));
		
		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		int status = statusSuccess;

		try
		{
			clientFTP.createDirectory(pChemin);
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m2 = WDMSG.getMessageWithOneArg(labels[20],pChemin);
			reportError(WDMSG.getMessage(labels[19]), m2, clientFTP.getLastResponse(), status == statusTimeout);
			return new WDBooleen(false);
		}

		return new WDBooleen(true);
	}

	/**
	 * Retourne le répertoire courant.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @return Le chemin du répertoire courant.<br>
     *         Une chaîne vide et une erreur est signalée si la commande ne s'est pas déroulée correctement.
	 */
	public static WDObjet ftpRepEnCours(int pnNumeroSession)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[11]));
		String sCheminCourant = "";
		
		if (clientFTP == null) {
			return new WDChaine();
		}

		int status = statusSuccess;

		try
		{
			sCheminCourant = clientFTP.getCurrentDirectory();
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
		if (status != statusSuccess) {
			String m = WDMSG.getFormattedMessage(labels[12]);
			reportError(WDMSG.getMessage(labels[11]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		
		return new WDChaine(sCheminCourant);
	}

	/**
	 * Changement le répertoire courant sur le serveur FTP.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @param pChemin Le répertoire courant sur le serveur FTP.
     * @return Vrai si le changement de répertoire s'est correctement déroulé.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDObjet ftpRepEnCours(int pnNumeroSession, String pChemin)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[11]));
		int status = statusSuccess;

		
		if (clientFTP == null) {
			return new WDBooleen(false);
		}
		try
		{
			if (pChemin.equals("")) {
				status = statusFailure;
			} else {
				clientFTP.changeDirectory(pChemin);
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
		if (status != statusSuccess) {
			String m = WDMSG.getMessageWithOneArg(labels[24],pChemin);
			reportError(WDMSG.getMessage(labels[11]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		return new WDBooleen(status == statusSuccess);
	}

	/**
	 * Supprime un répertoire sur le serveur FTP.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @param pChemin Le nom du répertoire à supprimer.
     * @return Vrai si la suppression s'est correctement déroulée.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpRepSupprime(int pnNumeroSession, String pChemin)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[1]));
		int status = statusSuccess;
		
		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		try
		{
			clientFTP.removeDirectory(pChemin);
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
		if (status != statusSuccess) {
			String m = WDMSG.getMessageWithOneArg(labels[0],pChemin);
			reportError(WDMSG.getMessage(labels[1]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		return new WDBooleen(status == statusSuccess);
	}

	/**
	 * Supprime un fichier sur le serveur FTP.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @param pChemin Le nom du fichier distant à supprimer.
     * @return Vrai si la suppression s'est correctement déroulée.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpSupprimeFichier(int pnNumeroSession, String pChemin)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[36]));
		int status = statusSuccess;
		
		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		try
		{
			clientFTP.deleteFile(pChemin);
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m = WDMSG.getMessageWithOneArg(labels[35],pChemin);
			reportError(WDMSG.getMessage(labels[36]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		return new WDBooleen(status == statusSuccess);
	}

	/**
	 * Renomme un fichier sur le serveur FTP.
     * 
     * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
     * @param pAncienNom Chaîne contenant l'ancien nom du fichier à renommer.
     * @param pNouveauNom Chaîne contenant le nouveau nom du fichier à renommer.
     * @return Vrai si le renommage s'est correctement déroulé.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpRenommeFichier(int pnNumeroSession, String pAncienNom, String pNouveauNom)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[28]));
		int status = statusSuccess;
		
		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		try
		{
			clientFTP.rename(pAncienNom, pNouveauNom);
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m = WDMSG.getMessageWithTwoArgs(labels[29], pAncienNom, pNouveauNom);		
			reportError(WDMSG.getMessage(labels[28]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		return new WDBooleen(status == statusSuccess);
	}

	/**
	 * Retourne la taille du fichier FTP courant.
     * 
     * @return La taille en octets du fichier.<br>
     *         0 est retourné si aucun fichier n'est courant.
	 */
	public static WDEntier8 ftpTaille()
	{
		if (currentFile == null) {
			return new WDEntier8();
		}
		return new WDEntier8(currentFile.getSize());
	}

	/**
	 * Retourne la taille d'un fichier du serveur.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin Le chemin du fichier distant dont on souhaite obtenir la taille.
	 * @return La taille en octets du fichier.<br>
     *         La valeur -1 et une erreur est signalée si la commande ne s'est pas déroulée correctement.
	 */
	public static WDEntier8 ftpTaille(int pnNumeroSession, String pChemin)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[10]));
		long nTaille = -1;
		int status = statusSuccess;
		
		if (clientFTP == null) {
			return new WDEntier8(nTaille);
		}

		try
		{
			FtpEntry clientFichier = clientFTP.getEntry(pChemin);
			if (clientFichier != null) {
				currentFile = clientFichier;
				nTaille = currentFile.getSize();
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (nTaille == -1) {
			String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
			reportError(WDMSG.getMessage(labels[10]), m, "", status == statusTimeout);
		}

		return new WDEntier8(nTaille);
	}

	/**
	 * Retourne la date de dernière modification du fichier distant FTP.
	 * @param pnFormatRetourne Format de la date de retour. Toute valeur autre que 0 provoque une erreur.
	 * @return Une chaîne contenant la date de dernière modification du fichier FTP courant.
	 */
	public static WDChaine ftpDate(int pnFormatRetourne)
	{
		if (pnFormatRetourne != 0) {
			String m = WDMSG.getMessageWithOneArg(labels[15],WDMSG.getMessage(labels[18]));
			m += "\n" + WDMSG.getMessageWithOneArg(labels[14],String.valueOf(pnFormatRetourne));
			WDAPIJava.throwError(m);
		}

		if (currentFile == null) {
			return new WDChaine(labels[21]);	
		}
		
		return new WDChaine(currentFile.getDate());
	}

	/**
	 * Retourne la date de dernière modification du fichier distant FTP.
	 * @return Une chaîne contenant la date de dernière modification du fichier FTP courant.
	 */
	public static WDChaine ftpDate() {
		return ftpDate(0);
	}

	/**
	 * Retourne la date de dernière modification d'un fichier distant.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin Le chemin du fichier distant dont on souhaite obtenir la date.
	 * @param pnFormatRetourne Format de la date de retour. Toute valeur autre que 0 provoque une erreur.
	 * @return Une chaîne contenant la date de dernière modification du fichier FTP spécifié.<br>
     *         Une chaîne vide et une erreur est signalée si la commande ne s'est pas déroulée correctement.
	 */
	public static WDChaine ftpDate(int pnNumeroSession, String pChemin, int pnFormatRetourne)
	{
		if (pnFormatRetourne != 0) {
			String m = WDMSG.getMessageWithOneArg(labels[15],WDMSG.getMessage(labels[18]));
			m += "\n" + WDMSG.getMessageWithOneArg(labels[14],String.valueOf(pnFormatRetourne));
			WDAPIJava.throwError(m);
		}
		String chDate = "";
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[18]));
		if (clientFTP == null) {
			return new WDChaine(chDate);
		}
		int status = statusSuccess;

		try
		{
			FtpEntry clientFichier = clientFTP.getEntry(pChemin);
			if (clientFichier != null) {
				currentFile = clientFichier;
				chDate = currentFile.getDate();
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (chDate.equals("")) {
			String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
			reportError(WDMSG.getMessage(labels[18]), m, "", status == statusTimeout);
		}

		return new WDChaine(chDate);
	}

	public static WDChaine ftpDate(int pnNumeroSession, String pChemin) {
		return ftpDate(pnNumeroSession, pChemin, 0);
	}

	/**
	 * Retourne l'heure de dernière modification du fichier distant FTP.
	 * @param pnFormatRetourne Format de l'heure de retour. Toute valeur autre que 0 provoque une erreur.
	 * @return Une chaîne contenant l'heure de dernière modification du fichier FTP courant.
	 */
	public static WDChaine ftpHeure(int pnFormatRetourne)
	{
		if (pnFormatRetourne != 0) {
			String m = WDMSG.getMessageWithOneArg(labels[15],WDMSG.getMessage(labels[13]));
			m += "\n" + WDMSG.getMessageWithOneArg(labels[14],String.valueOf(pnFormatRetourne));
			WDAPIJava.throwError(m);
		}
		if (currentFile == null) {
			return new WDChaine(labels[23]);	
		}
		return new WDChaine(currentFile.getTime());
	}

	/**
	 * Retourne l'heure de dernière modification du fichier distant FTP.
	 * @return Une chaîne contenant l'heure de dernière modification du fichier FTP courant.
	 */
	public static WDChaine ftpHeure()
	{
		return ftpHeure(0);
	}
	
	/**
	 * Retourne l'heure de dernière modification d'un fichier distant.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin Le chemin du fichier distant dont on souhaite obtenir l'heure.
	 * @param pnFormatRetourne Format de l'heure de retour. Toute valeur autre que 0 provoque une erreur.
	 * @return Une chaîne contenant l'heure de dernière modification du fichier spécifié. <br>
     *         Une chaîne vide et une erreur est signalée si la commande ne s'est pas déroulée correctement.
	 */
	public static WDChaine ftpHeure(int pnNumeroSession, String pChemin, int pnFormatRetourne)
	{
		if (pnFormatRetourne != 0) {
			String m = WDMSG.getMessageWithOneArg(labels[15],WDMSG.getMessage(labels[13]));
			m += "\n" + WDMSG.getMessageWithOneArg(labels[14],String.valueOf(pnFormatRetourne));
			WDAPIJava.throwError(m);
		}
		String chHeure = "";
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[13]));
		if (clientFTP == null) {
			return new WDChaine(chHeure);
		}
		int status = statusSuccess;
		try
		{
			FtpEntry clientFichier = clientFTP.getEntry(pChemin);
			if (clientFichier != null) {
				currentFile = clientFichier;
				chHeure = currentFile.getTime();
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (chHeure.equals("")) {
			String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
			reportError(WDMSG.getMessage(labels[13]), m, "", status == statusTimeout);
		}

		return new WDChaine(chHeure);
	}

	public static WDChaine ftpHeure(int pnNumeroSession, String pChemin) {
		return ftpHeure(pnNumeroSession, pChemin, 0);
	}

	 /**
	  * Retourne les attributs du fichier distant FTP.
	  * @return La fonction retourne les attributs du fichier actuellement traité. 
	  */
	public static WDChaine ftpAttribut()
	{
		if (currentFile == null) {
			return new WDChaine("");
		}
		String s = "";
		if (currentFile.isReadOnly()) {
			s += "";
		}
		if (currentFile.isDirectory()) {
			s += "";
		}
		return new WDChaine(s);	
	}

	/**
	 * Retourne les attributs d'un fichier du serveur.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin Le chemin du fichier distant dont on souhaite obtenir les attributs.
     * @return La fonction retourne les attributs du fichier spécifié. 
	 */
	public static WDChaine ftpAttribut(int pnNumeroSession, String pChemin)
	{
		String s = "";
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[30]));
		if (clientFTP == null) {
			return new WDChaine(s);
		}
		int status = statusSuccess;

		try
		{
			FtpEntry clientFichier = clientFTP.getEntry(pChemin);
			if (clientFichier != null) {
				currentFile = clientFichier;

				if (currentFile.isReadOnly()) {
					s += "";
				}
				if (currentFile.isDirectory()) {
					s += "";
				}
			} else {
				s = labels[31];
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			s = labels[31];
			String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
			reportError(WDMSG.getMessage(labels[30]), m, "", status == statusTimeout);
		}

		return new WDChaine(s);
	}
	 
	/**
	 * Retourne le nom du fichier distant FTP.
	 * @return La fonction retourne le nom du fichier FTP actuellement traité.
	 */
	public static WDChaine ftpNom()
	{
		if (currentFile == null) {
			return new WDChaine("");
		}
		return new WDChaine(currentFile.getName());
	}
	
	/**
	 * Effectue une commande sur le serveur FTP.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pCommande La commande à envoyer sur le serveur FTP.
	 * @param pAccusepAccuse Accusé de réception de la commande, renseigné après l'exécution de la fonction.
	 * @param pFlux Flux attendu en retour suite à la commande.
	 * @param pnType Type d'envoi ou de réception.
	 * @param pFluxEnvoi Données envoyées au serveur suite à la commande.
     * @return Vrai si la commande s'est correctement déroulée.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpCommande(int pnNumeroSession, String pCommande, WDObjet pAccusepAccuse, WDObjet pFlux, int pnType, WDObjet pFluxEnvoi)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[17]));
		if (clientFTP == null) {
			return new WDBooleen(false);
		}
		int status = statusSuccess;
		try
		{
			int iIndexSpace = -1;
			String sParamCommande = null;
			
			if ((iIndexSpace = pCommande.indexOf(" ")) != -1) {
				sParamCommande = pCommande.substring(iIndexSpace + 1, pCommande.length());
				pCommande = pCommande.substring(0, iIndexSpace);				
			}
			
			clientFTP.setTransferType(pnType);
			try {
				Socket socket = clientFTP.openDataCommand(-1, pCommande, sParamCommande);
	
				if (clientFTP.getReplyClass() >= 1 && clientFTP.getReplyClass() <= 3) {
					if(pFluxEnvoi != null) {
			            BufferedOutputStream bos = null;
			            byte[] buffer = null;
			            if (pFluxEnvoi.isMemoBinaire()) {
			            	buffer = pFluxEnvoi.getDonneeBinaire();
			            } else {
			            	String s = pFluxEnvoi.getString();
			            	buffer = s.getBytes();
			            }   
			        	bos = new BufferedOutputStream(socket.getOutputStream());
			            bos.write(buffer, 0, buffer.length);
			            bos.close();
					} else if (pFlux != null) {
						BufferedInputStream bis = new BufferedInputStream(socket.getInputStream());
		                ByteArrayOutputStream temp = new ByteArrayOutputStream(4096);
		                int nbytes = -1;
		                byte[] buffer = new byte[4096];
		                while ((nbytes = bis.read(buffer)) != -1) {
		                    temp.write(buffer, 0, nbytes);
		                }
		                if (pFlux.isChaine()) {
			                ((WDChaine) pFlux).setValeur(temp.toByteArray());
		                } else {
			                pFlux.setValeur("");
		                }
		                temp.close();
		                bis.close();
					}
					socket.close();
				} else {
					status = statusFailure;
				}
			} finally {
				clientFTP.endDataCommand(-1);
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m = WDMSG.getFormattedMessage(labels[16]);
			reportError(WDMSG.getMessage(labels[17]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		
		pAccusepAccuse.setValeur(clientFTP.getLastResponse());
		return new WDBooleen(status == statusSuccess);
	}
	
	public static WDBooleen ftpCommande(int pnNumeroSession, String pCommande, WDObjet pAccusepAccuse, WDObjet pFlux, int pnType) {
		return ftpCommande(pnNumeroSession, pCommande, pAccusepAccuse, pFlux, pnType, null);
	}
	
	public static WDBooleen ftpCommande(int pnNumeroSession, String pCommande, WDObjet pAccusepAccuse, WDObjet pFlux) {
		return ftpCommande(pnNumeroSession, pCommande, pAccusepAccuse, pFlux, 0, null);
	}

	public static WDBooleen ftpCommande(int pnNumeroSession, String pCommande, WDObjet pAccusepAccuse)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[17]));
		if (clientFTP == null) {
			return new WDBooleen(false);
		}
		int status = statusSuccess;
		try
		{
			int iIndexSpace = -1;
			String sParamCommande = null;
			
			if ((iIndexSpace = pCommande.indexOf(" ")) != -1) {
				sParamCommande = pCommande.substring(iIndexSpace + 1, pCommande.length());
				pCommande = pCommande.substring(0, iIndexSpace);
			}
			clientFTP.sendCommand(-1, pCommande, sParamCommande);
			if (clientFTP.getReplyClass() < 1 || clientFTP.getReplyClass() > 3) {
				status = statusFailure;
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m = WDMSG.getFormattedMessage(labels[16]);
			reportError(WDMSG.getMessage(labels[17]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		pAccusepAccuse.setValeur(clientFTP.getLastResponse());
		return new WDBooleen(status == statusSuccess);
	}
	
	/**
	 * Récupère un fichier sur le serveur FTP.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin L'emplacement du fichier ou du répertoire sur le serveur distant.
     * @param pCheminDest Le répertoire local sur lequel le fichier sera enregistré.
     * @param pProc Procédure à exécuter pendant la transmission.
     * @param pnOffset Offset de départ pour reprendre le transfert d'un fichier.
     * @return Vrai si le téléchargement s'est correctement déroulé.<br>
     *         Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpRecupere(int pnNumeroSession, String pChemin, String pCheminDest, IWDElement pProc, int pnOffset)
	{
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[5]));

		if (clientFTP == null) {
			return new WDBooleen(false);
		}

		int status = statusSuccess;

		try
		{
			FtpEntry clientFichier = null;

			try
			{
				clientFichier = clientFTP.getEntry(pChemin);
			} catch (Exception e) {
				// Rien
			}
			if (clientFichier == null) {
				String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
				reportError(WDMSG.getMessage(labels[5]), m, clientFTP.getLastResponse(), false);
				return new WDBooleen(false);
			}

			// Envoie les informations sur le fichier à récupérer
			clientFTP.prepareTransfer(pnOffset, clientFichier.getSize());
			
			String procName = null;
			WDCallback callback = null;

			// Ajout de la procédure de callback
			if (pProc != null) {
				procName = pProc.toString();
			}
			if (procName != null && procName.length() > 0) {
				callback = WDCallback.chercherProcedure(procName, -1);			
			}
			
			int nStatus = 0;
			// Procède à la récupération du fichier ou du répertoire
			if (clientFichier.isDirectory()) {
				// On a demandé à récupérer un répertoire
				// Le chemin de destination doit forcément être un répertoire
				// On le crée
				String strMaDest = WDAPIChaine.completeRep(pCheminDest).getString() + clientFichier.getName(); 
				WDAPIFichier.fRepCree(strMaDest);
				
				// Récupère le listing distant du répertoire puis son contenu
				nStatus = clientFTP.downloadEntries(clientFTP.listFiles(clientFichier.getPath(), 3, null, null), strMaDest, 
											   callback);
			} else {
				// On a demandé à récupérer un fichier
				nStatus = clientFTP.download(clientFichier, pCheminDest, callback);
			}
			
			switch (nStatus) {
			// Problème d'écriture dans le fichier
			case 1 :
				reportError(WDMSG.getMessage(labels[5]),
							WDMSG.getFormattedMessage(labels[8]), 
							"", false);
				return new WDBooleen(false);
				
			// Problème de création du repertoire de destination
			case 2 :
				reportError(WDMSG.getMessage(labels[5]),
						WDMSG.getMessageWithOneArg(labels[9],pCheminDest), 
						"", false);
				return new WDBooleen(false);
			}
		} catch (SocketTimeoutException e) {
			status = statusTimeout;
		} catch (IOException e) {
			status = statusFailure;
		} catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}

		if (status != statusSuccess) {
			String m = WDMSG.getMessageWithOneArg(labels[6],pChemin);
			reportError(WDMSG.getMessage(labels[5]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
		
		return new WDBooleen(status == statusSuccess);
	}
	
	public static WDBooleen ftpRecupere(int pnNumeroSession, String pChemin, String pCheminDest, IWDElement pProc) {
		return ftpRecupere(pnNumeroSession, pChemin, pCheminDest, pProc, 0);
	}

	public static WDBooleen ftpRecupere(int pnNumeroSession, String pChemin, String pCheminDest) {
		return ftpRecupere(pnNumeroSession, pChemin, pCheminDest, null, 0);
	}

	/**
	 * Envoie un fichier sur un serveur FTP.
	 * @param pnNumeroSession Un identifiant de la session retourné par ftpConnecte().
	 * @param pChemin L'emplacement du fichier ou du répertoire local à envoyer.
	 * @param pCheminDest L'emplacement sur lequel le fichier doit être enregistré sur le serveur.
     * @param pProc Procédure callback à appeler pendant le transfert (optionnel).
     * @param pnOffset Offset de départ pour reprendre le transfert d'un fichier
     * @return Vrai si l'envoi s'est correctement déroulé.<br>
    		    Faux sinon et une erreur est signalée.
	 */
	public static WDBooleen ftpEnvoie(int pnNumeroSession, String pChemin, String pCheminDest, IWDElement pProc, int pnOffset)	
	{	
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[34]));
		if (clientFTP == null) {
			return new WDBooleen(false);
		}
		int status = statusSuccess;
        try
        {
        	File clientFichier = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(pChemin));
            if (clientFichier.exists() == false ||
            	clientFichier.canRead() == false) {
            	String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
            	reportError(WDMSG.getMessage(labels[34]), m, "", false);
            	return new WDBooleen(false);
			}

            // Envoie les informations sur le fichier à envoyer
            clientFTP.prepareTransfer(pnOffset, clientFichier.length());

            // Ajout de la procédure de callback
            int nStatusCode = 0;
            String procName = null;
            WDCallback callback = null;
            if (pProc != null) {
				procName = pProc.toString();
			}
            if (procName != null && procName.length() > 0) {
				callback = WDCallback.chercherProcedure(procName, -1);			
			}
    	
            // Procède à l'envoi du fichier ou du répertoire
        	if (clientFichier.isDirectory()) {
        		// Le chemin local est un répertoire
        		// On crée le répertoire distant correspondant
        		String strMaDest = (clientFTP.resolvePath(pCheminDest) + 
        							"" +
        							clientFichier.getName());
				try
				{
					clientFTP.createDirectory(strMaDest);
				} catch (Exception e) {
					// Rien
				}
					
				// Envoie le contenu du répertoire local
    			nStatusCode = clientFTP.uploadFiles(clientFichier.listFiles(), strMaDest, callback);
			} else {
				if (pCheminDest.equals("") || pCheminDest.equals(""))
					pCheminDest = pCheminDest + clientFichier.getName();
				else {
					FtpEntry serverFile = null;
		        	try
		        	{
						serverFile = clientFTP.getEntry(pCheminDest);
					} catch (Exception e1) {
						// On ne s'occupe pas de l'erreur
						serverFile = null;
					}
					if (serverFile!=null && serverFile.isDirectory()) {
						pCheminDest = WDAPIChaine.completeRep(pCheminDest).getString() + clientFichier.getName();
					}
				}
				
        		nStatusCode = clientFTP.upload(clientFichier, pCheminDest, callback);
        	}
        	
        	switch (nStatusCode) {
        		// Problème d'écriture dans le fichier
	        	case 1 :
	        		reportError(WDMSG.getMessage(labels[5]),
							WDMSG.getFormattedMessage(labels[8]), 
							"", false);
					return new WDBooleen(false);        				
        	}

        } catch (SocketTimeoutException e) {
				status = statusTimeout;
        } catch (IOException e) {
				status = statusFailure;
        } catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
				status = statusFailure;
		}
        if (status != statusSuccess) {
        	String m = WDMSG.getMessageWithOneArg(labels[6],pChemin);
        	reportError(WDMSG.getMessage(labels[34]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
        return new WDBooleen(status == statusSuccess);
	}

	public static WDBooleen ftpEnvoie(int pnNumeroSession, String pChemin, String pCheminDest, IWDElement pProc) {		
		return ftpEnvoie(pnNumeroSession, pChemin, pCheminDest, pProc, 0);
	}

	public static WDBooleen ftpEnvoie(int pnNumeroSession, String pChemin, String pCheminDest) {		
		return ftpEnvoie(pnNumeroSession, pChemin, pCheminDest, null, 0);
	}

	public static WDEntier ftpListeFichier(int pnNumeroSession, String pChemin, IWDElement pProc, int pnFiltre, WDObjet pFluxMemo)
	{		
		FtpSession clientFTP = getConnection(pnNumeroSession, WDMSG.getMessage(labels[25]));
		if (clientFTP == null) {
			return new WDEntier(0);	
		}
		int status = statusSuccess;
        try
        {
        	WDCallback callback = null;
        	String procName = null;
        	
        	if (pProc != null) {
				procName = pProc.toString();
			}
			if (procName != null && !procName.equals("")) {
				callback = WDCallback.chercherProcedure(procName, -1);			
			} 

			FtpEntry[] liste = clientFTP.listFiles(pChemin, pnFiltre, callback, pFluxMemo);		
			return new WDEntier(liste.length);	
        } catch (SocketTimeoutException e) {
			status = statusTimeout;
        } catch (IOException e) {
			status = statusFailure;
        } catch (fr.pcsoft.wdjava.framework.listing.ListingException e) {
			status = statusFailure;
		}
        if (status != statusSuccess) {
        	String m = WDMSG.getMessageWithOneArg(labels[7],pChemin);
			reportError(WDMSG.getMessage(labels[25]), m, clientFTP.getLastResponse(), status == statusTimeout);
		}
        return new WDEntier(0);	

	}

	public static WDEntier ftpListeFichier(int pnNumeroSession, String pChemin, IWDElement pProc, int pnFiltre) {
		return ftpListeFichier(pnNumeroSession, pChemin, pProc, pnFiltre, null);
	}

	public static WDEntier ftpListeFichier(int pnNumeroSession, String pChemin, IWDElement pProc) {
		return ftpListeFichier(pnNumeroSession, pChemin, pProc, 3, null);
	}

	public static WDEntier ftpListeFichier(int pnNumeroSession, String pChemin) {
		return ftpListeFichier(pnNumeroSession, pChemin, null, 3, null);
	}

	/**
	 * Signale une erreur de connexion avec le serveur FTP distant.
	 * @param pContexte Contexte de l'erreur
	 * @param pMessage Message d'erreur
	 * @param pResponse Réponse du serveur
	 * @param pbTimeout Si &lt;vrai&gt; l'erreur s'est produite lors d'un timeout.
	 */
	private static void reportError(String pContexte, String pMessage, String pResponse, boolean pbTimeout)
	{
		if (pbTimeout) {
			pMessage += labels[3] + WDMSG.getFormattedMessage(labels[4]);
		} else if (pResponse != null && pResponse.equals("") == false) {
			pMessage = pMessage + labels[3] + WDMSG.getMessageWithOneArg(labels[2],pResponse);
		}
		
		fr.pcsoft.wdjava.framework.exception.ErrorState.setMainMessage(pMessage);
		fr.pcsoft.wdjava.framework.exception.ErrorState.setContextMessage(pContexte);
	}

	/**
	 * <p>
	 * Procédure interne.
	 * </p>
	 * <p>
	 * Permet de fermer toutes les sessions FTP actives.
	 * </p>
	 */
	public static void fermerConnexionFTPOuvertes() {
		if (connections != null) {
			for (int i = 0; i < connections.length; i++) {
				FtpSession session = connections[i];
				try {
					session.disconnect();
				} catch (Exception e) {
					// Rien
				}
			}
		}
	}

	/**
	 * <p>
	 * Procédure interne.
	 * </p>
	 * <p>
	 * Permet de fixer le fichier FTP courant.
	 * </p>
	 * @param pEntree L'entrée concernée.
	 */
	public static void setFichierFTPCourant(FtpEntry pEntree) {
		currentFile = pEntree;
	}

	private static char[] prepareChars(String param_str) {
		char[] chars = param_str.toCharArray();
		if (chars.length < 2) {
		    chars[0] ^= 44;
		}
		return chars;
	}

	private static String decryptString(char[] param_chars) {
		final int[] cipherBytes = {
	        64,
	        19,
	        42,
	        62,
	        44
		};
		int len = param_chars.length;
		int i = 0;
		int j = 0;
		while (i < len) {
		    param_chars[i] ^= cipherBytes[j];
		    i++;
		    if (++j >= cipherBytes.length) {
		        j = 0;
		    }
		} 
		return new String(param_chars).intern();
		}


}
