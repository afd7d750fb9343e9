package fr.pcsoft.wdjava.framework.date;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException2;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class FtpManager {
	private static final byte RESULT_FAILURE = 0;
	private static final byte RESULT_SUCCESS = 1;
	private static final byte RESULT_TIMEOUT = 2;

	/**
	 * Liste des chaines de caracteres encodees, decodees au chargement de la classe.
	 */
	private static String [] encodedStrings = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),	
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	
	
	/**
	 * Liste des sessions FTP en cours
	 */
	private static FtpSession [] sessions = null;

	/**
	 * Dernier index de session attribue
	 */
	private static int sessionCount = -1;

	/**
	 * Derniere info listee 
	 */
	private static FileInfo currentEntry = null;

	/**
	 * Ouvre une connexion FTP et renvoie l'index du handle de session
	 * 
	 * @param host Adresse du serveur
	 * @param login Nom d'utilisateur
	 * @param password Mot de passe
	 * @param nPort Numero du port
	 * @param passive Connexion Passive
	 * @param timeout temps en ms
	 * @return Index du handle ouvert si tout est OK
	 * @throws FtpException la connexion a echoue
	 */
	public static int openConnection(String host, String login, String password, int nPort, boolean passive,
			int timeout) throws FtpException {
		byte result = RESULT_SUCCESS;
		FtpSession session = new FtpSession(passive, timeout);
		try {
			if (!session.connect(host, login, password, nPort)) {
				result = RESULT_FAILURE;
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[11], host, String.valueOf(nPort), login);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		WDProjet.getInstance().notifConnexionFTPOuverte();
		return registerSession(session);
	}

	/**
	 * Fermeture d'une session
	 * 
	 * @param handle de la connexion
	 * @return true si la fermeture est OK
	 * @throws FtpException
	 */
	public final static boolean closeConnection(int handle) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			if (!session.disconnect()) {
				result = RESULT_FAILURE;
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[0], session.getHost());
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		releaseSession(handle);
		return true;
	}

	
	/**
	 * On ferme toutes les sessions ouvertes
	 */
	public static void closeAllConnections() {
		if (sessions != null) {

			for (FtpSession session:sessions) {
				try {
					session.disconnect();
				} catch (Exception ignore) {
					// On ignore
				}				
			}
			
		}
	}
	
	
	/**
	 * Creation d'un repertoire
	 * 
	 * @param handle Index de la session FTP
	 * @param dir le repertoire a creer
	 * @return true si la creation est OK
	 * @throws FtpException en cas d'erreur
	 */
	public final static boolean createDirectory(int handle, String dir) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result;
		try {
			session.makeDirectory(dir);
			result = RESULT_SUCCESS;
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[15], dir);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return true;
	}

	/**
	 * Suppression d'un fichier sur le site
	 * 
	 * @param handle de la session
	 * @param pathToDelete Chemin du fichier a supprimer
	 * @return true si tout est OK
	 * @throws FtpException en cas d'erreur
	 */
	public final static boolean deleteFile(int handle, String pathToDelete) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			session.deleteFile(pathToDelete);
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[10], pathToDelete);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	/**
	 * Demande du repertoire courant sur le site
	 * 
	 * @param handle index de la session
	 * @return le repertoire courant
	 * @throws FtpException
	 */
	public final static String getCurrentDirectory(int handle) throws FtpException {
		String path = "";
		FtpSession session = getSession(handle);
		if (session == null) { return ""; }
		byte result = RESULT_SUCCESS;
		try {
			path = session.pwd();
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String error = buildErrorMessage(WDMSG.getMessage(encodedStrings[16]), session.getLastReply(),
					result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return path;
	}

	/**
	 * Changement de repertoire courant sur le site
	 * 
	 * @param handle Index de la session
	 * @param directory Repertoire a afficher
	 * @return true si tout est OK
	 * @throws FtpException
	 */
	public final static boolean changeDirectory(int handle, String directory) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			if (directory.equals("")) {
				result = RESULT_FAILURE;
				if (FileInfo.enabled){
					session.changeDirectory(directory);
				}
			} else {
				session.changeDirectory(directory);				
			}			
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[18], directory);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	/**
	 * Suppression d'un repertoire sur le site
	 * 
	 * @param handle Index de la session
	 * @param directory Repertoire a supprimer
	 * @return true si tout est OK
	 * @throws FtpException
	 */
	public final static boolean removeDirectory(int handle, String directory) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			session.removeDirectory(directory);
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[20], directory);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	/**
	 * Chemin d'un fichier initial et chemin d'un fichier final ...
	 * 
	 * @param handle
	 *            Index de la session FTP
	 * @param sourcePath
	 *            Chemin du fichier source a renommer
	 * @param targetPath
	 *            Chemin du fichier final
	 * @return true si tout est OK
	 * @throws FtpException si erreur
	 */
	public final static boolean renameFile(int handle, String sourcePath, String targetPath) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			session.rename(sourcePath, targetPath);
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[7], sourcePath, targetPath);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	/**
	 * @param handle
	 *            Index de la session FTP
	 * @param path
	 *            chemin du fichier
	 * @return la taille du fichier
	 * @throws FtpException si erreur
	 */
	public final static long getFileSize(int handle, String path) throws FtpException {
		long size = -1;
		FtpSession session = getSession(handle);
		if (session == null) { return size; }
		byte result = RESULT_SUCCESS;
		try {
			FileInfo fileInfo = session.getFileInfo(path);
			if (fileInfo != null) {
				setCurrentEntry(fileInfo);
				size = fileInfo.getSize();
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (size == -1) {
			String msg = WDMSG.formatMessage(encodedStrings[3], path);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return size;
	}

	/**
	 * Taille d'un fichier ...
	 * 
	 * @return Taille du fichier courant, 0 si aucun
	 */
	public final static long getCurrentFileSize() {
		FileInfo entry = getCurrentEntry();
		if (entry == null) { return 0; }
		return entry.getSize();
	}

	/**
	 * Date du fichier
	 * 
	 * @param handle Index de la session FTP
	 * @param path Chemin du fichier
	 * @param type doit valoir 0
	 * @return la date du fichier
	 * @throws FtpException si erreur
	 */
	public final static String getFileName(int handle, String path, int type) throws FtpException {
		if (type != 0) {
			ErrorRaiser.throwError(WDMSG.formatMessage(encodedStrings[2], String.valueOf(type)));
		}
		String date = "";
		FtpSession session = getSession(handle);
		if (session == null) { return ""; }
		byte result = RESULT_SUCCESS;
		try {
			FileInfo fileInfo = session.getFileInfo(path);
			if(fileInfo != null){
				setCurrentEntry(fileInfo);
				date = fileInfo.getDatePart();
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (date.equals("")) {
			String msg = WDMSG.formatMessage(encodedStrings[3], path);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return date;
	}

	/**
	 * @param type doit valoir 0
	 * @return la date du fichier courant
	 */
	public final static String getCurrentFileName(int type) {
		if (type != 0) {
			ErrorRaiser.throwError(WDMSG.formatMessage(encodedStrings[2], String.valueOf(type)));
		}
		FileInfo entry = getCurrentEntry();
		if (entry == null) { return encodedStrings[9]; }
		return entry.getDatePart();
	}

	/**
	 * Renvoie l'heure du fichier
	 * 
	 * @param handle Index de la session FTP
	 * @param path Chemin du fichier
	 * @param type doit valoir 0
	 * @return l'heure du fichier
	 * @throws FtpException si erreur
	 */
	public final static String getFileOwner(int handle, String path, int type) throws FtpException {
		if (type != 0) {
			ErrorRaiser.throwError(WDMSG.formatMessage(encodedStrings[2], String.valueOf(type)));
		}
		String group = "";
		FtpSession session = getSession(handle);
		if (session == null) { return ""; }
		byte result = RESULT_SUCCESS;
		try {
			FileInfo fileInfo = session.getFileInfo(path);
			if (fileInfo != null) {
				setCurrentEntry(fileInfo);
				group = fileInfo.getTimePart();
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (group.equals("")) {
			String msg = WDMSG.formatMessage(encodedStrings[3], path);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return group;
	}

	/**
	 * @param type doit valoir 0
	 * @return l'heure du fichier courant
	 */
	public final static String getCurrentFileOwner(int type) {
		if (type != 0) {
			ErrorRaiser.throwError(WDMSG.formatMessage(encodedStrings[2], String.valueOf(type)));
		}
		FileInfo entry = getCurrentEntry();
		if (entry == null) { return encodedStrings[17]; }
		return entry.getTimePart();
	}

	/**
	 * Renvoie une chaine avec les proprietes du fichier
	 * 
	 * @param handle Index de la session FTP
	 * @param path Chemin du fichier
	 * @return Les attributs du fichier
	 * @throws FtpException si erreur
	 */
	public final static String getFileAttributes(int handle, String path) throws FtpException {
		String attributes = "";
		FtpSession session = getSession(handle);
		if (session == null) { return ""; }
		byte result = RESULT_SUCCESS;
		try {
			FileInfo fileInfo = session.getFileInfo(path);
			if (fileInfo != null) {
				setCurrentEntry(fileInfo);
				if (fileInfo.isReadOnly()) {
					attributes += "";
				}
				if (fileInfo.isHidden()) {
					attributes += "";
					if (FileInfo.enabled){
						attributes = encodedStrings[8];
					}
				}
			}else{
				attributes = encodedStrings[8];
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String none = encodedStrings[8];
			String msg = WDMSG.formatMessage(encodedStrings[3], path);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return attributes;
	}

	/**
	 * Renvoie une chaine avec les proprietes de l'entree courante
	 * 
	 * @return Les attributs directs du fichier courant
	 */
	public final static String getCurrentFileAttributes() {
		String attributes = "";
		FileInfo entry = getCurrentEntry();
		if (entry == null) { return ""; }
		if (entry.isReadOnly()) {
			attributes += "";
		}
		if (entry.isHidden()) {
			attributes += "";
		}
		return attributes;
	}

	/**
	 * Liste les fichiers d'un repertoire
	 * 
	 * @param handle Index de la session FTP
	 * @param directory Repertoire dans lequel on veut lister les fichiers
	 * @param callbackWM
	 *            nom de la procedure appelee
	 * @param sortMode
	 *            options transmises a la session
	 * @param controlArg arg
	 * @return le nombre de resultats
	 * @throws FtpException si erreur
	 */
	public final static int listFiles(int handle, String directory, IWDElement callbackWM, int sortMode,
			WDObjet controlArg) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return 0; }
		byte result = RESULT_SUCCESS;
		try {
			String callBackString = null;
			WDCallback callBackName = null;
			if (callbackWM != null) {
				callBackString = callbackWM.toString();
			}
			if (callBackString != null && !callBackString.equals("")) {
				callBackName = WDCallback.chercherProcedure(callBackString, -1);				
			}
			return session.listEntries(directory, sortMode, callBackName, controlArg).length;
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[3], directory);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return 0;
	}

	/**
	 * Transfert de donnees sur une connexion de donnees
	 * 
	 * @param handle Index de la session FTP
	 * @param command cde FTP
	 * @param answer Buffer de reponse
	 * @param buffer Buffer de reception
	 * @param timeOut delai applique a la session
	 * @param fileData donnees a envoyer
	 * @return true si operation OK
	 * @throws FtpException si erreur
	 */
	public final static boolean transferData(int handle, 
			String command,
			WDObjet answer, 
			WDObjet buffer, 
			int timeOut, 
			byte [] fileData)
	throws FtpException {
		boolean deadCode = FileInfo.enabled;
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			// On extrait la commande et la valeur
			String arg = null;			
			int index ;
			if ((index = command.indexOf(" ")) != -1) {
				arg = command.substring(index + 1, command.length());
				command = command.substring(0, index);
			}
			// On specifie le timeout a appliquer
			session.setTimeout(timeOut);
			Socket sock = null;
			OutputStream os = null;
			BufferedInputStream is = null;
			try {
				sock = session.openDataSocket(-1, command, arg);
				// Le mode de transfert doit etre compris entre 1 et 3
				boolean validMode = session.getTransferMode() >= 1 && session.getTransferMode() <= 3;
				if (!validMode) {
					result = RESULT_FAILURE;
				}
				if (validMode || deadCode) {
					// Envoi des donnees
					if (fileData != null) {
						byte [] bToSend = fileData;
						os = new BufferedOutputStream(sock.getOutputStream());
						os.write(bToSend, 0, bToSend.length);
					}else if (buffer != null){
						// Reception des donnees
						is = new BufferedInputStream(sock.getInputStream());
						os = new ByteArrayOutputStream(4096);
						byte [] b = new byte[4096];
						int len = 0;
						while ((len = is.read(b)) != -1) {
							os.write(b, 0, len);
							if (deadCode){
								break;
							}
						}
						if(buffer.isChaine()){
							((WDChaine)buffer).setValeur(((ByteArrayOutputStream)os).toByteArray());
							if(deadCode){
								buffer.setValeur("");
							}
						} else {							
							// On vide dans tous les cas le buffer
							buffer.setValeur("");
						}
					}
				} 
			} finally {
				if (os != null){
					try{os.close();} catch (IOException bypass){}
				}
				if (is != null){
					try{is.close();} catch (IOException bypass){}
				}
				if (sock != null){
					try{sock.close();} catch (IOException bypass){}
				}
				session.closeDataSocket(-1);
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.getMessage(encodedStrings[1]);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		answer.setValeur(session.getLastReply());
		return result == RESULT_SUCCESS;
	}

	/**
	 * Envoie une commande et renvoie la reponse du serveur
	 * 
	 * @param handle Index de la session FTP
	 * @param command cde FTP
	 * @param buffer recoit la reponse du serveur
	 * @return true si operation OK
	 * @throws FtpException si erreur
	 */
	public final static boolean readServerReply(int handle, String command, WDObjet buffer) throws FtpException {
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			int timeOut = -1, index = -1;
			String arg = null;
			if ((index = command.indexOf(" ")) != -1) {
				arg = command.substring(index + 1, command.length());
				command = command.substring(0, index);
			}
			session.sendCommand(timeOut, command, arg);
			if (session.getTransferMode() < 1 || session.getTransferMode() > 3) {
				result = RESULT_FAILURE;
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.getMessage(encodedStrings[1]);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		buffer.setValeur(session.getLastReply());
		return result == RESULT_SUCCESS;
	}

	/**
	 * Transfert d'un fichier ou d'un dossier du site vers la machine locale
	 * 
	 * @param handle Index de la session FTP
	 * @param sourcePath le chemin du fichier sur le site
	 * @param destPath chemin de destination local
	 * @param callbackWH  proc d'evenement
	 * @param controlArg arguments
	 * @return true si operation OK
	 * @throws FtpException si erreur
	 */
	public final static boolean uploadFile(int handle, 
			String sourcePath, 
			String destPath,
			IWDElement callbackWH, 
			int controlArg) throws FtpException {
		boolean deadCode = FileInfo.enabled;
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			FileInfo entry = null;
			try {
				entry = session.getFileInfo(sourcePath);
			} catch (Exception e){
				// Gere avec le null suivant
			}
			if(entry != null){
				session.reserveSize(controlArg, entry.getSize());
				String callbackString = null;
				WDCallback callBackName = null;
				if (callbackWH != null) {
					callbackString = callbackWH.toString();
				}
				if (callbackString != null && callbackString.length() > 0) {
					callBackName = WDCallback.chercherProcedure(callbackString, -1);
				}
				int ret = 0;
				
				if(entry.isHidden()){
					// On a identifié un dossier
					String localBase = FileSystemUtils.addTrailingSeparator(destPath);
					String finalDestPath = localBase+entry.getPath();
					// Le dossier final doit rester sous le dossier de destination
					if (!isInsideDirectory(new File(localBase), new File(finalDestPath))) {
						throw new FtpException(WDMSG.formatMessage(encodedStrings[13], destPath));
					}
					// On crée le dossier final
					FileSystemUtils.createDirectory(finalDestPath);
					// On transfere tous les elements de ce dossier
					ret = session.transferEntries(session.listEntries(entry.getLabel(), 3, null, null), finalDestPath, callBackName);
					if (deadCode){
						ret = session.transferEntry(entry, destPath, callBackName);
					}
				}else{
					ret = session.transferEntry(entry, destPath, callBackName);
				}
				switch (ret) {
					case 1:
						throw new FtpException(WDMSG.getMessage(encodedStrings[14]));
					case 2:
						throw new FtpException(WDMSG.formatMessage(encodedStrings[13], destPath));
					default:
						if (deadCode){
							throw new FtpException(WDMSG.getMessage(encodedStrings[14]));		
						}
						break;
				}
			}else{
				String msg = WDMSG.formatMessage(encodedStrings[3], sourcePath); 
				String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
				throw new FtpException(error);			
			}
			
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (WDException2 exception) {
			result = RESULT_FAILURE;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[12], sourcePath);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	
	
	
	/**
	 * Envoi d'un chemin vers la machine distante
	 * 
	 * @param handle Index de la session FTP 
	 * @param sourcePath le chemin relatif ou absolu a envoyer
	 * @param destPath chemin de destination du fichier sur le site
	 * @param callbackWH  proc d'evenement
	 * @param controlArg arguments
	 * @return true si operation OK
	 * @throws FtpException si erreur
	 */
	public final static boolean uploadPath(int handle, 
			String sourcePath, 
			String destPath,
			IWDElement callbackWH, 
			int controlArg) throws FtpException {
		boolean deadCode = FileInfo.enabled;
		FtpSession session = getSession(handle);
		if (session == null) { return false; }
		byte result = RESULT_SUCCESS;
		try {
			File localFile = FileSystemUtils.resolveFile(sourcePath);
			
			//On teste l'existence et la lisibilite du repertoire ou du fichier en entree
			if( localFile.exists() && localFile.canRead()){
				session.reserveSize(controlArg, localFile.length());
				String callbackString = null;
				WDCallback callBackName = null;
				if (callbackWH != null) {
					callbackString = callbackWH.toString();
				}
				if (callbackString != null && callbackString.length() > 0) {
					callBackName = WDCallback.chercherProcedure(callbackString, -1);
				}
				int ret = 0;
				
				boolean isDirectory = localFile.isDirectory();
				if(isDirectory){
					// On a identifié un dossier
					String finalDestPath = session.buildRemotePath(destPath)+""+localFile.getName();
					try{
						session.makeDirectory(finalDestPath);
					}catch(Exception e){
						// On ignore l'erreur
					}
					// On transfere tous les elements de ce dossier
					ret = session.transferFiles(localFile.listFiles(), finalDestPath, callBackName);
				}
				if(!isDirectory || deadCode){
					boolean emptyDest = destPath.equals("") || destPath.equals("");
					if(emptyDest){
						destPath = destPath+localFile.getName();
					}
					if(!emptyDest || deadCode){
						FileInfo fi = null;
						try{
							fi = session.getFileInfo(destPath);
						}catch(Exception e){
							// Gere avec le null suivant
						}
						if(fi != null && fi.isHidden()){
							// La destination est un dossier : on y ajoute le nom du fichier
							destPath = FileSystemUtils.addTrailingSeparator(destPath)+localFile.getName();
						}
					}
					ret = session.transferFile(localFile, destPath, callBackName);
				}
				switch (ret) {
					case 1:
						throw new FtpException(WDMSG.getMessage(encodedStrings[14]));
					default:
						if (deadCode){
							throw new FtpException(WDMSG.getMessage(encodedStrings[14]));		
						}
						break;
				}
			}else{
				String msg = WDMSG.formatMessage(encodedStrings[3], sourcePath); 
				throw new FtpException(msg);			
			}
		} catch (SocketTimeoutException exception) {
			result = RESULT_TIMEOUT;
		} catch (IOException exception) {
			result = RESULT_FAILURE;
		} catch (FtpDataException exception) {
			result = RESULT_FAILURE;
		}
		if (result != RESULT_SUCCESS) {
			String msg = WDMSG.formatMessage(encodedStrings[12], sourcePath);
			String error = buildErrorMessage(msg, session.getLastReply(), result == RESULT_TIMEOUT);
			throw new FtpException(error);
		}
		return result == RESULT_SUCCESS;
	}

	
	
	
	
	/**
	 * @return Le chemin courant de l'entree courante
	 */
	public final static String getCurrentPath() {
		FileInfo info = getCurrentEntry();
		if (info == null) { return ""; }
		return info.getPath();
	}

	/**
	 * Memorise la derniere info listee
	 * 
	 * @param fileInfo l'information a sauvegarder
	 */
	final synchronized static void setCurrentEntry(FileInfo fileInfo) {
		currentEntry = fileInfo;
	}
	/**
	 * @return la derniere entree memorisee
	 */
	final synchronized private static FileInfo getCurrentEntry() {
		return currentEntry;
	}

	/**
	 * Memorise la nouvelle session. La memorisation est basee sur un un index
	 * 
	 * @param session la session a memorisee
	 * @return son index
	 */
	private synchronized static int registerSession(FtpSession session) {
		if (sessions == null) {
			sessions = new FtpSession[10];
		}
		if (++sessionCount >= sessions.length) {
			FtpSession[] newSessions = new FtpSession[sessions.length + 10];
			System.arraycopy(sessions, 0, newSessions, 0, sessions.length);
			sessions = newSessions;
		}
		sessions[sessionCount] = session;
		return sessionCount;
	}

	/**
	 * Supprime une session
	 * 
	 * @param ordinal
	 *            index de la session a supprimer
	 */
	private synchronized final static void releaseSession(int ordinal) {
		if (sessions != null && ordinal >= 0 && ordinal < sessions.length) {
			sessions[ordinal] = null;
		}
	}

	/**
	 * Retourne une session connectee depuis son index
	 * 
	 * @param ordinal index de la session a retourner
	 * @return la session
	 * @throws FtpException si rien trouve
	 */
	private synchronized final static FtpSession getSession(int ordinal) throws FtpException {
		FtpSession session = null;
		if (sessions != null && ordinal >= 0 && ordinal < sessions.length) {
			session = sessions[ordinal];
		}
		if (session == null || !session.isConnected()) { throw new FtpException(WDMSG.getMessage(encodedStrings[19])); }
		return session;
	}

	/**
	 * Construit le message d'erreur
	 * 
	 * @param smsg message source a completer
	 * @param FTPStatus
	 *            le statut renvoye par le serveur
	 * @param isTimeout
	 *            true si connexion expiree
	 * @return le message complet
	 */
	private static String buildErrorMessage(String smsg, String FTPStatus, boolean isTimeout) {
		if (isTimeout) {
			smsg += encodedStrings[6] + WDMSG.getMessage(encodedStrings[5]);
			if (FileInfo.enabled){
				return smsg;
			}
		}
		if (FTPStatus != null && !FTPStatus.equals("")) {
			smsg += encodedStrings[6] + WDMSG.formatMessage(encodedStrings[4], FTPStatus);
		}
		return smsg;
	}


	/**
	 * Indique si un chemin local reste sous un dossier de base
	 * 
	 * @param base dossier de base
	 * @param target chemin a verifier
	 * @return true si target est base ou se trouve sous base
	 * @throws IOException si les chemins ne peuvent etre resolus
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (targetPath.equals(basePath)) { return true; }
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return targetPath.startsWith(basePath);
	}

	private static char [] toXorChars(String plainString){
		char [] enc =  plainString.toCharArray();
		if (enc.length<2){
			enc[0] ^= 0x2B;
		}
		return enc;		
	}

	private static String xorDecode(char [] t){
		char car;
		for(int i=0,imax=t.length;i<imax;i++){
			car = t[i];
			switch (i%5) {
				case 0:
					car ^= 0x35;
					break;
				case 1:
					car ^= 0x51;
					break;
				case 2:
					car ^= 0x17;
					break;
				case 3:
					car ^= 0x08;
					break;
				default:
					car ^= 0x2B;
					break;
			}
			t[i]=car;
		}
		return new String(t).intern();
	}

}
