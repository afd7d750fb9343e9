package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.automation.RandomUtil;
import fr.pcsoft.wdjava.framework.net.BaseConnection;
import fr.pcsoft.wdjava.framework.net.NetworkException;
import fr.pcsoft.wdjava.framework.net.SocketConnection;
import fr.pcsoft.wdjava.framework.net.TcpServerSocket;
import fr.pcsoft.wdjava.framework.net.UdpSocket;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Central registry of the named sockets. Manages the lifecycle of all
 * {@link BaseConnection} instances and exposes the static API used by the application code
 * (socket open / accept / send / receive / close).
 *
 * <p>Sockets are stored in a {@link HashMap} keyed by the socket name. A project close
 * listener is registered when the class is loaded.</p>
 *
 */
public class SocketRegistry {
	private static HashMap ms_socketTable = null;
	

    // indique s'il faut utiliser ou pas l'option de réutilisation d'adresse pour les socket serveur
    public static boolean ms_bReutilisationAdresse = true;
    
    public static boolean ms_bOptimiseTrameReseau = true;
     
    private static String[] ms_networkErrorMessage={
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars(""))
    	};
    
    static{
			// Enregistrer le handler de fermeture de projet
			ProjectCloseListener projectHandler = new ProjectCloseListener();
			WDProjet.getInstance().ajouterEcouteurFermeture(projectHandler);
		}
    
    /////////////////////////////////////////////////////////////////
	// Retourne VRAI si une connexion est en attente pour ce socket
	/////////////////////////////////////////////////////////////////
	public static final boolean waitReadable(String sName, int nMilliseconds) throws NetworkException {
		BaseConnection sock = findSocket(sName, true);
	   	try {
	   		// Seul le serveur peut avoir des connexions pending
	   		return sock.hasData(Math.max(0, nMilliseconds));
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[2], sName), e.getMessage());
		}
	}
	/////////////////////////////////////////////////////////////////
	// Fonction qui vérifie que le socket contienne une connexion en attente,
	// si elle y est, accepte la connexion et déclare un nouvelle socket qui pointe sur cette connexion.
	// Sinon retourne une erreur.
	// Renvoie le nom de la nouvelle socket accepté.
	/////////////////////////////////////////////////////////////////
	public static final String acceptClient(String sName) throws NetworkException {
		String sAccept = "";
		// Trouve le socket qui est en attente d'une autre connexion
		BaseConnection sock = findSocket(sName, true);
		try {
			// Tente d'accepter une connexion
			SocketConnection accept = sock.accept();
			if (accept != null) {
				// On enregistre la nouvelle socket sous un nouveau nom
				sAccept = RandomUtil.randomString(16);
				registerSocket(sAccept, accept);
				if(BaseConnection.stateFlag == 0)
				{
					return sAccept;
				}	
			}
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[3], sName));
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[2], sName), e.getMessage());
		}
	}
	
	/////////////////////////////////////////////////////////////////
	// Fonction qui ouvre un socket TCP classique vers un serveur.
	/////////////////////////////////////////////////////////////////
	public static final boolean openConnection(String sName, int nPort, String sHost, int nTimeoutMilliseconds) throws NetworkException {
		// Contrôle de validité du nom de socket
		if (sName == null || sName.equals("")) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter.report(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getFormattedMessage(ms_networkErrorMessage[6]));
		}
		// Contrôle de validité du port
		if (nPort < 1 || nPort > 65535) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter.report(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageWithArg(ms_networkErrorMessage[5], String.valueOf(nPort)));
		}
		if (isOpen(sName)) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter.report(WDMSG.getMessageWithArg(ms_networkErrorMessage[4],sName));
		}
		try {
			// On crée la socket sur l'hôte ainsi que le port
			SocketConnection connectedSocket = new SocketConnection(nPort, sHost, nTimeoutMilliseconds);
			if (connectedSocket != null) {
				registerSocket(sName, connectedSocket);
			} else {
				return false;
			}
		} catch (IOException e) {
			String msg = "";
			if (e instanceof UnknownHostException) {
				msg = WDMSG.getFormattedMessage(ms_networkErrorMessage[8]);
				if (BaseConnection.stateFlag != 0) {
					msg = WDMSG.getFormattedMessage(ms_networkErrorMessage[7]);
				}
			} else {
				msg = WDMSG.getFormattedMessage(ms_networkErrorMessage[7]);
			}
			throw new NetworkException(msg, e.getMessage());		
		}
		return true;
	}
	/////////////////////////////////////////////////////////////////
	// Arrête l'écoute sur ce socket, ou ferme le socket en cours.
	/////////////////////////////////////////////////////////////////
	public static final void closeSocket(String sName) throws NetworkException {
		BaseConnection sock = findSocket(sName, true);
		try {
			// Ferme le socket local
			sock.close2();
			SocketRegistry.removeSocket(sName);
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[2], sName), e.getMessage());
		}
	}
	/////////////////////////////////////////////////////////////////
	// Vide les connexions en attente du socket
	/////////////////////////////////////////////////////////////////
	public static final boolean drainPending(String sName) throws NetworkException {
		BaseConnection sock = findSocket(sName, true);
		try {
			// Seuls les serveurs peuvent avoir des connexion en attente, sinon renvoie une erreur
			return sock.isReady();
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[2], sName), e.getMessage());
		}
	}
	
	private static final synchronized void closeAll() {
		if (ms_socketTable == null) {
			return;

		}
		Iterator sock = ms_socketTable.values().iterator();
		while (sock.hasNext()) {
			try {
				((BaseConnection) sock.next()).close2();
			} catch (Exception e) {
			}
			if(BaseConnection.stateFlag != 0){
				break;
			}	
		}
	}

	public static final byte[] receiveBytes(String sName, boolean bBlockingRead, int msTimeout,int maxLength) throws NetworkException {
		byte[] bRets = null;
		if (bBlockingRead) {
			// Lecture bloquante : pas de timeout
			msTimeout = 0;	
			if(BaseConnection.stateFlag != 0)
			{
				msTimeout = Math.abs(msTimeout);
			}
		} else {
			msTimeout = Math.abs(msTimeout);
		}

		// Recherche du socket
		BaseConnection sock = findSocket(sName, true);
		try {
			bRets = sock.receive(msTimeout,maxLength);
		}catch (SocketTimeoutException e){
			return null;
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getFormattedMessage(ms_networkErrorMessage[0]), e.getMessage());
		}

		return bRets;
	}
	

	public static final void sendBytes(String sName, byte[] bDatas) throws NetworkException {
		// Recherche du socket
		BaseConnection sock = findSocket(sName, true);
		try {
			sock.send(bDatas);
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getFormattedMessage(ms_networkErrorMessage[10]), e.getMessage());
		}
	}

	public static final void sendTo(String sName, byte[] bDatas, String sDestHost, int nDestPort) throws NetworkException {
		// Recherche du socket
		BaseConnection sock = findSocket(sName, true);
		try {
			sock.sendWithHeader(bDatas, sDestHost, nDestPort);
		} catch (IOException e) {
			throw new NetworkException(WDMSG.getMessageWithArg(ms_networkErrorMessage[10], sName), e.getMessage());
		}

	}

	public static final void setSocketOption(String sName, int nTtl, String sOption) {
		// Recherche du socket
		BaseConnection sock = findSocket(sName, true);
		if (nTtl < 0 || nTtl > 3) {
			ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[13]));
		}
		synchronized (sock) {
			sock.setMode(nTtl);
			sock.setDelimiter(sOption);
		}
	}

	public static final String getSocketInfo(String sName, int nType) {
		String msg = "";
		// Recherche du socket
		BaseConnection sock = findSocket(sName, true);
		synchronized (sock) {
			if (nType == 1) {
				// On retourne l'hôte
				msg = sock.getHost();
			} else if (nType == 2) {
				// On retourne le port
				int nPort = sock.getPort();
				if (nPort >= 0) {
					msg = String.valueOf(nPort);
				} else if (BaseConnection.stateFlag == 0) {
					return msg;
				} else {
					ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[9]));
				}
			} else {
				ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[9]));
			}
		}
		return msg;
	}
	
	public static synchronized final boolean openSocket(String sName, String sHost, int nPort,boolean bUdp) throws NetworkException {
		// Contrôle de validité du nom de socket
		if (sName == null || sName.equals("")) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter
					.report(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getFormattedMessage(ms_networkErrorMessage[6]));
		}
		// Contrôle de validité du port
		if (nPort < 1 || nPort > 65535) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter
					.report(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageWithArg(ms_networkErrorMessage[5], String.valueOf(nPort)));
		}
		if (isOpen(sName)) {
			fr.pcsoft.wdjava.framework.exception.ErrorReporter.report(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageWithArg(ms_networkErrorMessage[4],sName));
		}
		BaseConnection server = null;
		String msg = null;
		try {
			if (bUdp) {
				// On ouvre le service UDP
				server = new UdpSocket(nPort, sHost);
			} else {
				// On crée la socket serveur sur l'hôte ainsi que le port
				server = new TcpServerSocket(nPort, sHost);
			}
			if (server != null) {
				registerSocket(sName, server);
			} else {
				return false;
			}
		} catch (IOException e) {
			msg = WDMSG.getMessageWithArg(ms_networkErrorMessage[12], sName);
			if (e instanceof UnknownHostException) {
				msg += "\n" + WDMSG.getMessageWithTwoArgs(ms_networkErrorMessage[11], String.valueOf(nPort),sHost);
			}
			throw new NetworkException(msg, e.getMessage());
		}
		return true;
	}
	
	public static final synchronized boolean isOpen(String connectionName) {
		if (ms_socketTable == null) {
			return false;
		}
		return (ms_socketTable.containsKey(connectionName));
	}

	private static final synchronized BaseConnection findSocket(String sName, boolean bErrorIfNotFound) {
		if (ms_socketTable!=null) {
			BaseConnection connectedSocket = (BaseConnection) ms_socketTable.get(sName);
			if (connectedSocket != null) {
				return connectedSocket;
			}
		}
		if (bErrorIfNotFound) {
			ErrorReporter.report(WDMSG.getMessageWithArg(ms_networkErrorMessage[1], sName));
		}
		return null;
	}

	private static final synchronized void registerSocket(String sName, BaseConnection connectedSocket) {
		if (ms_socketTable == null) {
			ms_socketTable = new HashMap();
		}
		ms_socketTable.put(sName, connectedSocket);
	}

	public static final synchronized void removeSocket(String sName) {
		if (ms_socketTable!=null) {
			BaseConnection sock = (BaseConnection) ms_socketTable.remove(sName);
			if (sock != null) {
				sock.reset();
			}
		}
	}

	static void shutdown() {
		closeAll();
	}

	static void register(String name, BaseConnection connectedSocket) {
		registerSocket(name, connectedSocket);

	}

    private static char[] decodeChars(String src) {
    	char[] chars = src.toCharArray();
    	if (chars.length == 1) {
    		chars[0] ^= (char) 33;
    	}
    	return chars;
    }
    private static String decodeString(char[] chars) {
    	for (int i = 0, length = chars.length; i < length; i++) {
    		chars[i] ^= (char) ((new int[]{118, 62, 121, 44, 33})[i % 5]);
    	}
    	return (new String(chars)).intern();
	}

}
