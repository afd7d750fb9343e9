package fr.pcsoft.wdjava.framework.cookie;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionThree;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Gestionnaire des connexions FTP au niveau du runtime.
 * 
 */
public class ConnectionManager {

	/** constant pour une erreur FTP standard */
	private static final byte	STATUS_FAILURE	= 0x00;
	/** constant indiquant que la commande s'est éxécutée avec succès */
	private static final byte	STATUS_SUCCESS	= 0x01;
	/** constant pour une erreur FTP de type timeout */
	private static final byte	STATUS_TIMEOUT	= 0x02;

	/** tableau contenant les connexions FTP ouvertes */
	private static FtpClient[]	connections		= null;
	/** index de la dernière connexion ajoutée */
	private static int			firstNullIndex	= -1;
	/** contient une référence vers le dernier élement accédé */
	private static Cookie		currentEntry	= null;

	/**
	 * Ajout du listening du cycle de vie du projet pour pouvoir fermer les
	 * connexions en cours.
	 */
	static {
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseListener());
	}

	/**
	 * Connexion à un serveur FTP.
	 * 
	 * @param adress
	 *            nom ou adresse IP du serveur FTP.
	 * @param login
	 *            login de connexion.
	 * @param password
	 *            mot de passe.
	 * @param port
	 *            port de connexion.
	 * @param enablePassive
	 *            true indique que la conenxion passive est active.
	 * @param timeOut
	 *            timeout.
	 * @return handle de la connection
	 * @throws FtpException
	 *             en cas d'echec.
	 */
	public static int open(final String adress, final String login, final String password, final int port,
			final boolean enablePassive, final int timeOut) throws FtpException {
		// Création du client et ouverture de la connexion.
		final FtpClient loClient = new FtpClient(enablePassive, timeOut);
		byte lnStatus = STATUS_FAILURE;
		try {
			if (loClient.connect(adress, login, password, port)) {
				lnStatus = STATUS_SUCCESS;
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}

		// Si ça ne c'est pas bien passé on lève l'exception
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[21], adress, String.valueOf(port), login), loClient.getReplyText(),
					lnStatus == STATUS_TIMEOUT));
		}

		return addConnection(loClient);
	}

	/**
	 * Fermeture de la connexion FTP.
	 * 
	 * @param handle
	 *            handle de la connexion.
	 * @return true si la fermeture s'est bien passée.
	 * @throws FtpException
	 *             erreur si la commande n'a pas pu être exécutée.
	 */
	public static final boolean close(final int handle) throws FtpException {
		// On récupère le client demandé.
		final FtpClient loClient = getConnection(handle);
		if (loClient == null) {
			return false;
		}

		// On ferme la connexion.
		byte lnStatus = STATUS_FAILURE;
		try {
			// On ferme la connexion
			if (loClient.closeConnection()) {
				lnStatus = STATUS_SUCCESS;
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}

		// Si ça ne c'est pas bien passé on lève l'exception
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(
					buildErrorMessage(WDMSG.formatMessage(encodedStrings[16], loClient.getHost()), loClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		// On libère le client.
		releaseConnection(handle);

		return true;
	}

	/**
	 * Fermeture de toutes les connexions Serveur ouvertes.
	 */
	private static void closeAll() {
		// On claque toutes les connexions encore ouvertes.
		if (connections != null) {
			for (int i = 0; i < connections.length; i++) {
				final FtpClient foClient = connections[i];
				if (foClient != null) {
					try {
						foClient.closeConnection();
					} catch (final Exception e) {
						DebugLog.logError(encodedStrings[18], e);
					}
				}
				if (Cookie.debug) {
					break;
				}
			}
		}
	}

	/**
	 * @param handle
	 *            handle de la connexion.
	 * @param path
	 *            chemin du répertoire.
	 * @return true si la commande a réussi.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final boolean deleteFile(final int handle, final String path) throws FtpException {
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// on crée le répertoire
		byte lnStatus = STATUS_FAILURE;
		try {
			foClient.makeDirectory(path);
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[8], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return true;
	}

	/**
	 * @param handle
	 *            handle de la connexion.
	 * @param path
	 *            nom du répertoire.
	 * @return true si la commande a réussi.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final boolean changeDirectory(final int handle, final String path) throws FtpException {
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// on supprime le répertoire demandé
		byte lnStatus = STATUS_FAILURE;
		try {
			foClient.removeDirectory(path);
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[4], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * getCurrentDirectory
	 * 
	 * @param handle
	 *            handle de la connexion.
	 * @return nom du répertoire courant.
	 * @throws FtpException
	 *             en cas d'erreur
	 */
	public static final String getCurrentDirectory(final int handle) throws FtpException {
		String lsName = "";
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return "";
		}

		// on récupère le nom du répertoire courant
		byte lnStatus = STATUS_FAILURE;
		try {
			lsName = foClient.getCurrentDirectory();
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(
					buildErrorMessage(WDMSG.getMessage(encodedStrings[20]), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return lsName;
	}

	/**
	 * Positionne le répertoire courant. Un chemin vide provoque une erreur.
	 * 
	 * @param handle
	 *            handle de la connexion.
	 * @param path
	 *            nom du fichier/répertoire sur lequel il faut se positionner.
	 * @return true si le basculement a fonctionné...
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final boolean setDirectory(final int handle, final String path) throws FtpException {
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		byte lnStatus = STATUS_FAILURE;
		try {
			if (path.equals("")) {
				lnStatus = STATUS_FAILURE;
				if (Cookie.debug) {
					foClient.changeDirectory(path);
				}
			} else {
				foClient.changeDirectory(path);
				lnStatus = STATUS_SUCCESS;
			}

		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(
					buildErrorMessage(WDMSG.formatMessage(encodedStrings[0], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * @param handle
	 *            handle de la connexion.
	 * @param path
	 *            nom du fichier.
	 * @return true si la commande a réussi.
	 * @throws FtpException
	 *             en cas d'erreur
	 */
	public static final boolean createDirectory(final int handle, final String path) throws FtpException {
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// on supprime le fichier.
		byte lnStatus = STATUS_FAILURE;
		try {
			foClient.deleteFile(path);
			lnStatus = STATUS_SUCCESS;

		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[17], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * Renommage d'un fichier/répertoire sur le serveur FTP.
	 * 
	 * @param handle
	 *            handle de la connexion.
	 * @param fileName
	 *            nom de fichier/répertoire.
	 * @param newFileName
	 *            le nouveau nom.
	 * @return true si la renommage a fonctionné..
	 * @throws FtpException
	 *             en cas d'erreur
	 */
	public static final boolean rename(final int handle, final String fileName, final String newFileName) throws FtpException {
		// On récupère le client demandé.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// on renomme le fichier/répertoire demandé
		byte lnStatus = STATUS_FAILURE;
		try {
			foClient.rename(fileName, newFileName);
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[19], fileName, newFileName), foClient.getReplyText(),
					lnStatus == STATUS_TIMEOUT));

		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * getFileSize
	 * 
	 * @param h
	 *            handle de la connexion.
	 * @param path
	 *            nom du fichier.
	 * @return la taille en octets du fichier
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final long getFileSize(final int h, final String path) throws FtpException {
		long lnSize = -1;

		// on récupère la connexion.
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return lnSize;
		}

		// On renvoi les informations demandées.
		byte lnStatus = STATUS_FAILURE;
		try {
			final Cookie foCpm = foClient.getFileInfo(path);
			if (foCpm != null) {
				// On affecte au cookie le résultat de l'appel.
				setCurrentEntry(foCpm);
				lnSize = foCpm.getSize();
			}
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnSize == -1) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return lnSize;
	}

	/**
	 * @return la taille en octet du fichier récupéré..
	 */
	public static final long getCurrentSize() {
		final Cookie foCpm = getCurrentEntry();
		return foCpm != null ? foCpm.getSize() : 0;
	}

	/**
	 * Retourne le nom dans le mode demandé.
	 * 
	 * @param h
	 *            handle de la connexion.
	 * @param path
	 *            nom du fichier.
	 * @param mode
	 *            mode.
	 * @return le nom dans le mode demandé.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final String readString(final int h, final String path, final int mode) throws FtpException {
		if (mode != 0) {
			// Seul le mode 0 est pris en compte
			ErrorHandler.raise(WDMSG.formatMessage(encodedStrings[10], String.valueOf(mode)));
		}

		String lsFileName = "";
		// on récupère la connexion.
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return "";
		}

		// On renvoi les informations demandées.
		byte lnStatus = STATUS_FAILURE;
		try {
			final Cookie foCpm = foClient.getFileInfo(path);
			if (foCpm != null) {
				setCurrentEntry(foCpm);
				lsFileName = foCpm.getFileName();
			}
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lsFileName.equals("")) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return lsFileName;
	}

	/**
	 * @param mode
	 *            mode.
	 * @return la chaine récupérée.
	 */
	public static final String getCurrentString(final int mode) {
		if (mode != 0) {
			// Seul le mode 0 est pris en compte
			ErrorHandler.raise(WDMSG.formatMessage(encodedStrings[10], String.valueOf(mode)));
		}

		// Un morceau du nom du fichier est récupéré.
		final Cookie foCpm = getCurrentEntry();
		return foCpm == null ? encodedStrings[15] : foCpm.getFileName();
	}

	/**
	 * Retourne l'alternativ name dans le mode demandé.
	 * 
	 * @param h
	 *            handle de la connexion.
	 * @param path
	 *            nom du fichier.
	 * @param mode
	 *            voir le manuel de référence.
	 * @return l'alternativ name dans le mode demandé.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final String readAlternateString(final int h, final String path, final int mode) throws FtpException {
		if (mode != 0) {
			// Seul le mode 0 est pris en compte
			ErrorHandler.raise(WDMSG.formatMessage(encodedStrings[10], String.valueOf(mode)));
		}

		String fsAlternativeName = "";
		// on récupère la connexion.
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return "";
		}

		// On renvoi les informations demandées.
		byte lnStatus = STATUS_FAILURE;
		try {
			final Cookie foCpm = foClient.getFileInfo(path);
			if (foCpm != null) {
				setCurrentEntry(foCpm);
				fsAlternativeName = foCpm.getAlternateName();

			}
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (fsAlternativeName.equals("")) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return fsAlternativeName;
	}

	/**
	 * @param mode
	 *            mode.
	 * @return la chaine récupérée.
	 */
	public static final String getCurrentAltString(final int mode) {
		if (mode != 0) {
			// Seul le mode 0 est pris en compte
			ErrorHandler.raise(WDMSG.formatMessage(encodedStrings[10], String.valueOf(mode)));
		}

		// Un morceau du nom du fichier est récupéré.
		final Cookie foCpm = getCurrentEntry();
		return foCpm == null ? encodedStrings[9] : foCpm.getAlternateName();
	}

	/**
	 * Retourne les attributs d'un élément distant.
	 * 
	 * @param h
	 *            handle de la connexion.
	 * @param path
	 *            nom d'un fichier.
	 * @return les attributes de l'élement demandé.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final String getAttributes(final int h, final String path) throws FtpException {
		String lsAttributes = "";

		// on récupère la connexion.
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return "";
		}

		// On renvoi les informations demandées.
		byte lnStatus = STATUS_FAILURE;
		try {
			final Cookie foCpm = foClient.getFileInfo(path);
			if (foCpm != null) {
				setCurrentEntry(foCpm);
				lsAttributes += foCpm.isFile() ? "" : "";
				if (foCpm.isDirectory()) {
					lsAttributes += "";
					if (Cookie.debug) {
						lsAttributes = encodedStrings[2];
					}
				}
			} else {
				lsAttributes = encodedStrings[2];
			}
			lnStatus = STATUS_SUCCESS;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}
		return lsAttributes;
	}

	/**
	 * @return dossier ou fichier
	 */
	public static final String getCurrentAttributes() {
		// retourne fichier si c'est un fichier
		final Cookie foCookie = getCurrentEntry();
		if (foCookie == null) {
			return "";
		}
		String fsAttributes = "";
		fsAttributes += foCookie.isFile() ? "" : "";
		fsAttributes += foCookie.isDirectory() ? "" : "";

		return fsAttributes;
	}

	/**
	 * Liste les fichiers d'un répertoire du serveur FTP.
	 * 
	 * @param h
	 *            handle de la connexion.
	 * @param path
	 *            nom du répertoire.
	 * @param dossier
	 *            élément désignant la procédure appelée pour chaque fichier.
	 * @param level
	 *            niveau à atteindre.
	 * @param detail
	 *            paramètre transmis à la procédure.
	 * @return le nombre de fichiers listés.
	 * @throws FtpException
	 *             en cas d'erreur.
	 */
	public static final int listFiles(final int h, final String path, final IWDElement dossier, final int level, final WDObjet detail) throws FtpException {
		// on récupère la connexion.

		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return 0;
		}

		// On lit la liste des fichiers FTP.
		byte lnStatus = STATUS_FAILURE;
		try {
			// On récupère le nom de la procédure indirect.
			WDCallback foCallback = null;
			final String fsCallBackName = dossier != null ? dossier.toString() : null;
			if (fsCallBackName != null && !fsCallBackName.equals("")) {
				foCallback = WDCallback.chercherProcedure(fsCallBackName, -1);
			}
			final Cookie[] faobjCookie = foClient.listFiles(path, level, foCallback, detail);
			return faobjCookie.length;
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return 0;
	}

	/**
	 * Envoie une commande au serveur FTP avec une connexion de données et
	 * retourne la réponse du serveur.
	 * 
	 * @param h
	 *            l'HANDLE de la session FTP
	 * @param command
	 *            la commande a envoyé
	 * @param fsReturn
	 *            reçoit la réponse du serveur
	 * @param fsData
	 *            reçoit les données lues
	 * @param wdLSIT_FILES
	 *            le mode de transfert.
	 * @param buffer
	 *            les données à envoyer.
	 * @return true en cas de succès
	 * @throws FtpException
	 *             en cas d'erreur serveur
	 */
	public static final boolean transferData(final int h, final String command, final WDObjet fsReturn, final WDObjet fsData, final int wdLSIT_FILES,
			final byte[] buffer) throws FtpException {
		// on récupère la connexion.
		final boolean lbDebug = Cookie.debug;
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return false;
		}

		// On exécute la commande demandée.
		byte lnStatus = STATUS_SUCCESS;
		try {
			String cmd = command;
			String arg = null;
			int index = -1;
			if ((index = command.indexOf(" ")) != -1) {
				arg = cmd.substring(index + 1, cmd.length());
				cmd = cmd.substring(0, index);
			}
			foClient.setTransferMode(wdLSIT_FILES);
			Socket foDataSocket = null;
			OutputStream outputStream = null;
			BufferedInputStream bis = null;

			try {
				foDataSocket = foClient.openDataConnection(-1, cmd, arg);
				// Un code de réponse hors de 1..3 signale un échec.
				if (foClient.getReplyCode() < 1 || foClient.getReplyCode() > 3) {
					lnStatus = STATUS_FAILURE;
				}
				if (lnStatus == STATUS_SUCCESS || lbDebug) {
					if (buffer != null) {
						final byte[] lTABbWrite = buffer;

						// Envoi des données au serveur.
						outputStream = new BufferedOutputStream(foDataSocket.getOutputStream());
						outputStream.write(lTABbWrite, 0, lTABbWrite.length);
					} else if (fsData != null) {
						// Lecture des informations
						bis = new BufferedInputStream(foDataSocket.getInputStream());
						outputStream = new ByteArrayOutputStream(4096);
						final byte[] tbLecture = new byte[4096];
						int lnRead;
						while ((lnRead = bis.read(tbLecture)) != -1) {
							outputStream.write(tbLecture, 0, lnRead);
							if (lbDebug) break;
						}

						if (fsData.isChaine()) {
							((WDChaine)fsData).setValeur(((ByteArrayOutputStream)outputStream).toByteArray());
							if (lbDebug) fsData.setValeur("");
						} else {
							fsData.setValeur("");
						}
					}
				}
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (final IOException e) {
						// fermeture sans importance
					}
				}
				if (bis != null) {
					try {
						bis.close();
					} catch (final IOException e) {
						// fermeture sans importance
					}
				}
				if (foDataSocket != null) {
					try {
						foDataSocket.close();
					} catch (final IOException e) {
						// fermeture sans importance
					}
				}
				// Lecture de la réponse émanant du serveur
				foClient.readReply(-1);
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.getMessage(encodedStrings[1]), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		// On renvoi la réponse retournée par le serveur.
		fsReturn.setValeur(foClient.getReplyText());
		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * Envoie une commande au serveur FTP et retourne la réponse du serveur.
	 * 
	 * @param h
	 *            l'HANDLE de la session FTP
	 * @param command
	 *            la commande a envoyé
	 * @param fsReturn
	 *            reçoit la réponse du serveur
	 * @return true en cas de succès
	 * @throws FtpException
	 *             en cas d'erreur serveur
	 */
	public static final boolean fetchInfo(final int h, final String command, final WDObjet fsReturn) throws FtpException {
		// on récupère la connexion.
		final FtpClient foClient = getConnection(h);
		if (foClient == null) {
			return false;
		}

		// On exécute la commande demandée.
		byte lnStatus = STATUS_SUCCESS;
		try {
			String cmd = command;
			String arg = null;
			int index = -1;
			if ((index = command.indexOf(" ")) != -1) {
				arg = command.substring(index + 1, command.length());
				cmd = command.substring(0, index);
			}
			// Envoi de la commande.
			foClient.sendCommand(-1, cmd, arg);
			// Un code de réponse hors de 1..3 signale un échec.
			if (!(foClient.getReplyCode() >= 1 && foClient.getReplyCode() <= 3)) {
				lnStatus = STATUS_FAILURE;
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(
					buildErrorMessage(WDMSG.getMessage(encodedStrings[1]), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		// On renvoi la réponse retournée par le serveur.
		fsReturn.setValeur(foClient.getReplyText());
		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * Télécharge un fichier ou un répertoire du serveur FTP.
	 * 
	 * @param handle
	 *            l'HANDLE de la session FTP
	 * @param path
	 *            le chemin du fichier distant
	 * @param localPath
	 *            le chemin du fichier à stocker
	 * @param prog
	 *            procedure de progresssion
	 * @param level
	 *            niveau à atteindre.
	 * @return true en cas de succès
	 * @throws FtpException
	 *             en cas d'erreur serveur
	 */
	public static final boolean downloadFile(final int handle, final String path, final String localPath, final IWDElement prog, final int level)
			throws FtpException {
		final boolean lbDebug = Cookie.debug;
		int lnStatus = STATUS_FAILURE;

		// on récupère la connexion.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// On exécute la commande demandée.
		try {
			Cookie foCpm = null;
			try {
				foCpm = foClient.getFileInfo(path);
			} catch (final Exception e) {
				// l'élément distant est alors considéré comme introuvable
			}
			if (foCpm != null) {
				foClient.startTransfer(level, foCpm.getSize());
				int lnResultat = 0;
				// On récupère le nom de la procédure indirect.
				WDCallback foCallback = null;
				final String fsCallBackName = prog != null ? prog.toString() : null;
				if (fsCallBackName != null && fsCallBackName.length() > 0) {
					foCallback = WDCallback.chercherProcedure(fsCallBackName, -1);
				}
				// dossier? recursion
				if (foCpm.isDirectory()) {
					String fsRemoteDir = FileUtils.completePath(localPath) + foCpm.getName();
					FileUtils.createDirectory(fsRemoteDir);
					final Cookie[] faobjCookie = foClient.listFiles(foCpm.getPath(), 0x03, null,
						null);
					lnResultat = foClient.downloadFiles(faobjCookie, fsRemoteDir, foCallback);
					if (lbDebug) {
						lnResultat = foClient.downloadFile(foCpm, localPath, foCallback);
					}
				} else {
					lnResultat = foClient.downloadFile(foCpm, localPath, foCallback);
				}

				switch (lnResultat) {
					case 1:
						throw new FtpException(WDMSG.getMessage(encodedStrings[7]));
					case 2:
						throw new FtpException(WDMSG.formatMessage(encodedStrings[6], localPath));
					default:
						if (lbDebug) {
							throw new FtpException(WDMSG.getMessage(encodedStrings[7]));
						}
						break;

				}
				lnStatus = STATUS_SUCCESS;
			} else {
				throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[3], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (WDExceptionThree | IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}
		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[5], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * Envoie un fichier ou un répertoire local sur le serveur FTP.
	 * 
	 * @param handle
	 *            l'HANDLE de la session FTP
	 * @param path
	 *            le chemin du fichier ou répertoire local
	 * @param localPath
	 *            le chemin distant, nom de fichier ou répertoire
	 * @param prog
	 *            procedure de progresssion
	 * @param level
	 *            niveau à atteindre.
	 * @return true en cas de succès
	 * @throws FtpException
	 *             en cas d'erreur serveur
	 */
	public static final boolean uploadFile(final int handle, final String path, String localPath, final IWDElement prog, final int level)
			throws FtpException {
		int lnStatus = STATUS_FAILURE;
		final boolean lbDebug = Cookie.debug;

		// on récupère la connexion.
		final FtpClient foClient = getConnection(handle);
		if (foClient == null) {
			return false;
		}

		// On exécute la commande demandée.
		try {
			File foLocalFile = FileUtils.toFile(path);
			if (foLocalFile.exists() && foLocalFile.canRead()) {

				foClient.startTransfer(level, foLocalFile.length());
				int lnResultat = 0;

				// On récupère le nom de la procédure indirect.
				WDCallback foCallback = null;
				final String fsCallBackName = prog != null ? prog.toString() : null;
				if (fsCallBackName != null && fsCallBackName.length() > 0) {
					foCallback = WDCallback.chercherProcedure(fsCallBackName, -1);
				}

				// S'il s'agit d'un répertoire, on execute le mode récursif.
				final boolean lbIsDirectory = foLocalFile.isDirectory();
				if (lbIsDirectory) {
					// On complète le nom distant afin de rajouter le nom du
					// directory à copier.
					String fsRemoteDir = foClient.normalizePath(localPath) + "" + foLocalFile.getName();
					try {
						// Creation du nom de repertoire.
						foClient.makeDirectory(fsRemoteDir);
					} catch (final Exception e) {
						// le répertoire peut déjà exister
					}
					// On execute le transfert des fichiers.
					lnResultat = foClient.uploadFiles(foLocalFile.listFiles(), fsRemoteDir, foCallback);
				}

				if (!lbIsDirectory || lbDebug) {
					// S'il s'agit d'un nom ou d'un répertoire existant ?
					final boolean lbAppendName = localPath.equals("") || localPath.equals("");
					if (lbAppendName) {
						localPath += foLocalFile.getName();
					}

					if (!lbAppendName || lbDebug) {
						Cookie foCpm = null;
						try {
							foCpm = foClient.getFileInfo(localPath);
						} catch (final Exception e) {
							// l'élément distant est alors considéré comme inexistant
						}
						if (foCpm != null && foCpm.isDirectory()) {
							localPath = FileUtils.completePath(localPath) + foLocalFile.getName();
						}
					}

					// On execute le transfert des fichiers.
					lnResultat = foClient.uploadFile(foLocalFile, localPath, foCallback);
				}
				switch (lnResultat) {
					case 1:
						throw new FtpException(WDMSG.getMessage(encodedStrings[7]));
					default:
						if (lbDebug) {
							throw new FtpException(WDMSG.getMessage(encodedStrings[7]));
						}
						break;
				}
				lnStatus = STATUS_SUCCESS;
			} else {
				throw new FtpException(WDMSG.formatMessage(encodedStrings[3], path));
			}
		} catch (final SocketTimeoutException e) {
			lnStatus = STATUS_TIMEOUT;
		} catch (IOException | FtpProtocolException e) {
			lnStatus = STATUS_FAILURE;
		}

		if (lnStatus != STATUS_SUCCESS) {
			throw new FtpException(buildErrorMessage(WDMSG.formatMessage(encodedStrings[5], path), foClient.getReplyText(), lnStatus == STATUS_TIMEOUT));
		}

		return (lnStatus == STATUS_SUCCESS);
	}

	/**
	 * getCurrentName
	 * 
	 * @return le nom du répertoire ou élement en cours de lecture.
	 */
	public static final String getCurrentName() {
		final Cookie foCpm = getCurrentEntry();
		return (foCpm != null ? foCpm.getName() : "");
	}

	/**
	 * setCurrentEntry
	 * 
	 * @param pfoEntry
	 *            cookie à sauvegarder.
	 */
	static final synchronized void setCurrentEntry(final Cookie pfoEntry) {
		currentEntry = pfoEntry;
	}

	/**
	 * getCurrentEntry
	 * 
	 * @return le cookie contenant le résultat de l'appel getFileinfo.
	 */
	private static final synchronized Cookie getCurrentEntry() {
		return currentEntry;
	}

	/**
	 * ajout d'une connexion pour la gestion des handle.
	 * 
	 * @param poClient
	 *            le client FTP.
	 * @return l'index du handle.
	 */
	private static synchronized int addConnection(final FtpClient poClient) {
		final int lnHandle;

		if (connections == null) {
			connections = new FtpClient[10];
		}

		lnHandle = ++firstNullIndex;

		// Réallocation d'un nouveau tableau plus grand si besoin.
		if (firstNullIndex >= connections.length) {
			final FtpClient[] foClients = new FtpClient[connections.length + 10];
			System.arraycopy(connections, 0, foClients, 0, connections.length);
			connections = foClients;
		}
		connections[firstNullIndex] = poClient;

		return lnHandle;
	}

	/**
	 * Libération d'une connexion FTP.
	 * 
	 * @param handle
	 *            handle de la connexion.
	 */
	private static final synchronized void releaseConnection(final int handle) {
		if (connections != null && handle >= 0 && handle < connections.length) {
			// on récupère la connexion.
			final FtpClient foClient = connections[handle];
			if (foClient != null) {
				// On ferme la connexion.
				foClient.disconnect();
				connections[handle] = null;
			}
		}
	}

	/**
	 * Retourne la connexion Client.
	 * 
	 * @param handle
	 *            l'handle de la connexion.
	 * @return le client.
	 * @throws FtpException
	 *             en cas d'erreur..
	 */
	private static final synchronized FtpClient getConnection(final int handle) throws FtpException {

		// recherche du Client.
		if (connections != null && handle >= 0 && handle < connections.length) {
			final FtpClient foClient = connections[handle];
			// Test de validité de la connexion..
			if (foClient != null && foClient.isConnected()) {
				return foClient;
			}
		}
		throw new FtpException(WDMSG.getMessage(encodedStrings[14]));
	}

	/**
	 * MAJ le message d'erreur avec les informations sur le resultat de la
	 * dernière commande FTP effectuée.
	 * 
	 * @param status
	 *            le message d'erreur de base
	 * @param brut
	 *            message brut
	 * @param timeout
	 *            timeout generé
	 * @return le message d'erreur mis à jour
	 */
	private static String buildErrorMessage(String status, final String brut, final boolean timeout) {
		if (timeout) {
			status += encodedStrings[11] + WDMSG.getMessage(encodedStrings[13]);
			if (!Cookie.debug) {
				return status;
			}
		}

		if (brut != null && !brut.equals("")) {
			status += encodedStrings[11] + WDMSG.formatMessage(encodedStrings[12], brut);
		}

		return status;
	}

	/**
	 * Appelé à la fermeture du projet.
	 */
	static void onProjectClose() {
		// on ferme toutes les connexions FTP encore ouvertes
		closeAll();
	}

	/** Chaînes encodées, décodées au chargement de la classe. */
	private static String[] encodedStrings = {
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),};

	/** Prépare une chaîne encodée ; une chaîne d'un caractère est pré-masquée. */
	private static char[] toXorChars(String encodedString) {
		char chars[] = encodedString.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 116);
		}
		return chars;
	}

	/** Décode les caractères par XOR avec une clé cyclique de 5 valeurs. */
	private static String decodeString(char param[]) {
		int i = 0;
		for(int j = param.length; j > i; i++) {
			char c = param[i];
			int k;
			switch(i % 5) {
				case 0: 
					k = 79;
					break;
				case 1: 
					k = 30;
					break;
				case 2: 
					k = 35;
					break;
				case 3: 
					k = 2;
					break;
				default: 
					k = 116;
					break;
			}
			param[i] = (char)(c ^ k);
		}
		return new String(param).intern();
	}
}
