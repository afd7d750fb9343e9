package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.cookie.CookieException;
import fr.pcsoft.wdjava.framework.cookie.Cookie;
import fr.pcsoft.wdjava.framework.cookie.FtpClient;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * <p>
 * Classe implémentant toutes les fonctions associées au FTP.<br>
 * <br>
 * <br>
 */
public class WDAPIFtp
{

	// Types de status de retour de connexion
	private static final byte STATUS_ERROR = 0;

	private static final byte STATUS_OK = 1;

	private static final byte STATUS_TIMEOUT = 2;
	/** Les connexions FTP **/
	private static FtpClient[] connections = null;
	/** Indice de la dernière connexion enregistrée */
	private static int connectionCount = -1;

	/** Fichier courant utilisé */
	private static Cookie currentFile = null;

	/**
	 * Set the current FTP file
	 * 
	 * @param cookie
	 *            Cookie associated with the FTP file
	 */
	public static void setFichierFTPCourant(Cookie cookie) {
		currentFile = cookie;
	}
	
	private static String[] strings = {
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};

	/**
	 * <p>
	 * Fonction permettant d'ouvrir une connexion FTP. Elle renvoie un
	 * identifiant de connexion FTP, ou -1 si la connexion FTP n'a pas pu
	 * s'établir.<br>
	 * <br>
	 * <br>
	 */
	public static WDEntier ftpConnecte(String sServeur,
			String sUtilisateur,
			String sMotDePasse,
			int nPort,
			boolean bModeActif,
			int nTimeOut) {
		ErrorState.clearAll();

		// Etat de la connexion
		int nStatus = STATUS_OK;

		// Création de la connexion
		FtpClient cnx = new FtpClient(bModeActif, nTimeOut);

		try {
			if (!cnx.connect(sServeur, sUtilisateur, sMotDePasse, nPort)) {
				// La connexion a échouée
				nStatus = STATUS_ERROR;
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// La connexion s'est déroulée sans problème
		if (nStatus == STATUS_OK) {
			return new WDEntier(registerConnection(cnx));
		}

		// On a une erreur
		String strMessageErreur = WDMSG.formatMessage(strings[36], sServeur, String.valueOf(nPort),
				sUtilisateur);

		// On rapporte l'erreur
		reportError(WDMSG.getMessage(strings[35]), strMessageErreur, cnx.getResponseText(),
				nStatus == STATUS_TIMEOUT);

		return new WDEntier(-1);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpConnecte(String sServeur,
			String sUtilisateur,
			String sMotDePasse,
			int nPort,
			boolean bModeActif) {
		return ftpConnecte(sServeur, sUtilisateur, sMotDePasse, nPort, bModeActif,
				20);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpConnecte(String sServeur,
			String sUtilisateur,
			String sMotDePasse,
			int nPort) {
		return ftpConnecte(sServeur, sUtilisateur, sMotDePasse, nPort, true,
				20);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpConnecte(String sServeur,
			String sUtilisateur,
			String sMotDePasse) {
		return ftpConnecte(sServeur, sUtilisateur, sMotDePasse, 21,
				true, 20);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpConnecte(String sServeur,
			String sUtilisateur) {
		return ftpConnecte(sServeur, sUtilisateur, "", 21,
				true, 20);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpConnecte(String sServeur) {
		return ftpConnecte(sServeur, "", "", 21, true,
				20);
	}

	/**
	 * <p>
	 * Fonction enlevant une connexion FTP.<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpDeconnecte(int nHandle) {
		FtpClient client = getConnection(nHandle, WDMSG.getMessage(strings[25]));
		if (client == null)
			return new WDBooleen(false);

		// Etat de la déconnexion
		int nStatus = STATUS_OK;

		try {
			if (!client.disconnect())
				nStatus = STATUS_ERROR;
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[24], client.getHost());

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[25]), strMessageErreur, client.getResponseText(),
					nStatus == STATUS_TIMEOUT);

			return new WDBooleen(false);
		}

		releaseConnection(nHandle);

		return new WDBooleen(true);
	}

	/**
	 * <p>
	 * Fonction qui permet de créer un dossier sur un serveur FTP.<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @param sNomRep
	 *            Nom ou chemin du dossier à créer.
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpRepCree(int nHandle, String sNomRep) {
		FtpClient client = getConnection(nHandle, WDMSG.getMessage(strings[8]));
		if (client == null)
			return new WDBooleen(false);

		// Etat de la création
		int nStatus = STATUS_OK;

		try {
			client.changeDirectory(sNomRep);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[7], sNomRep);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[8]), strMessageErreur, client.getResponseText(),
					nStatus == STATUS_TIMEOUT);

			return new WDBooleen(false);
		}

		return new WDBooleen(true);
	}

	/**
	 * <p>
	 * Fonction qui permet d'obtenir le répertoire de travail (en cours)<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @return Retourne le "chemin" du répertoire en cours.
	 */

	public static WDObjet ftpRepEnCours(int nHandle) {
		// Récupèration du répertoire en cours
		String strRepEnCours = "";

		FtpClient client = getConnection(nHandle, WDMSG.getMessage(strings[5]));
		if (client == null)
			return new WDChaine();

		// Etat de la récupération
		int nStatus = STATUS_OK;

		try {
			strRepEnCours = client.getCurrentDirectory();
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.getFormattedMessage(strings[6]);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[5]), strMessageErreur, client.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDChaine(strRepEnCours);
	}

	/**
	 * Surcharge
	 */
	public static WDObjet ftpRepEnCours(int nHandle, String sNomRep) {
		FtpClient client = getConnection(nHandle, WDMSG.getMessage(strings[5]));
		if (client == null)
			return new WDBooleen(false);

		// Etat du changement de répertoire
		int nStatus = STATUS_OK;

		try {
			if (sNomRep.equals(""))
				nStatus = STATUS_ERROR;
			else
				client.changeDirectory(sNomRep);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[32], sNomRep);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[5]), strMessageErreur, client.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * <p>
	 * Fonction qui permet de supprimer le répertoire donné.<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @param sNomRep
	 *            Nom ou "chemin" du dossier à supprimer.
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpRepSupprime(int nHandle, String sNomRep) {
		FtpClient client = getConnection(nHandle, WDMSG.getMessage(strings[17]));
		if (client == null)
			return new WDBooleen(false);

		// Etat de la suppression
		int nStatus = STATUS_OK;

		try {
			client.removeDirectory(sNomRep);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[16], sNomRep);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[17]), strMessageErreur, client.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * <p>
	 * Fonction qui permet de supprimer le fichier passé en paramètre.<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @param sNomFichier
	 *            Chaine contenant le nom ou le "chemin" du fichier à supprimer.
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpSupprimeFichier(int nHandle, String sNomFichier) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[19]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat de la suppression
		int nStatus = STATUS_OK;

		try {
			cnx.deleteFile(sNomFichier);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[18], sNomFichier);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[19]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * <p>
	 * Permet de renommer un fichier FTP.<br>
	 * <br>
	 * 
	 * @param nHandle
	 *            Le handle de connexion (un entier) fourni par ftpConnecte.
	 * @param sNomFichier
	 *            Chaine contenant le nom ou le "chemin" du fichier à renommer.
	 * @param sNouveauNom
	 *            Chaine contenant le nouveau nom ou le nouveau "chemin".
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpRenommeFichier(int nHandle, String sNomFichier, String sNouveauNom) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[31]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat du renommage
		int nStatus = STATUS_OK;

		try {
			cnx.renameFile(sNomFichier, sNouveauNom);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[30], sNomFichier, sNouveauNom);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[31]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * <p>
	 * Fonction qui donne la taille du fichier FTP courant.<br>
	 * <br>
	 * 
	 * @return Retourne la taille du fichier.
	 */

	public static WDEntier8 ftpTaille() {
		// Si on a pas encore de fichier ...
		if (currentFile == null)
			// On retourne une valeur par défaut
			return new WDEntier8();

		// On retourne la taille du fichier
		return new WDEntier8(currentFile.getMaxAge());
	}

	/**
	 * Surcharges
	 */
	public static WDEntier8 ftpTaille(int nHandle, String sNomFichier) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[29]));

		// Taille du fichier
		long lTaille = -1;

		// la connexion est ok
		if (cnx != null) {
			// on a pas d'erreur
			int nStatus = STATUS_OK;

			try {
				// On recherche le fichier
				Cookie cookie = cnx.getFileInfo(sNomFichier);

				if (cookie != null) {
					// On mémorise le fichier courant
					currentFile = cookie;

					lTaille = cookie.getMaxAge();
				}
			} catch (SocketTimeoutException e) {
				// La connexion à échouée
				nStatus = STATUS_TIMEOUT;
			} catch (IOException e) {
				// La connexion à échouée
				nStatus = STATUS_ERROR;
			} catch (CookieException e) {
				// La connexion à échouée
				nStatus = STATUS_ERROR;
			}

			// On a une erreur
			if (lTaille == -1) {
				// On génère le message d'erreur
				String strMessageErreur = WDMSG.formatMessage(strings[3], sNomFichier);

				// On rapporte l'erreur
				reportError(WDMSG.getMessage(strings[29]), strMessageErreur, "",
						nStatus == STATUS_TIMEOUT);
			}
		}

		return new WDEntier8(lTaille);
	}

	/**
	 * <p>
	 * Fonction qui donne la date du fichier FTP courant.<br>
	 * <br>
	 * 
	 * @return Retourne la date du fichier.
	 */

	public static WDChaine ftpDate(int nTypeRenvoi) {
		// Type de renvoi non nul : on le signale
		if (nTypeRenvoi != 0)
			WDAPIJava.showMessage(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[0]))
					+ "\n" + WDMSG.formatMessage(strings[2], String.valueOf(nTypeRenvoi)));

		if (currentFile == null)
			return new WDChaine(strings[28]);

		return new WDChaine(currentFile.getExpiryDate());
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpDate() {
		return ftpDate(0);
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpDate(int nHandle, String sNomFichier) {
		return ftpDate(nHandle, sNomFichier, 0);
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpDate(int nHandle, String sNomFichier, int nTypeRenvoi) {
		// Type de renvoi non nul : on le signale
		if (nTypeRenvoi != 0)
			WDAPIJava.showMessage(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[0]))
					+ "\n" + WDMSG.formatMessage(strings[2], String.valueOf(nTypeRenvoi)));

		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[0]));
		if (cnx == null)
			return new WDChaine("");

		// Etat de la récupération
		int nStatus = STATUS_OK;

		// Date du fichier
		String strDate = "";

		try {
			// On recherche le fichier
			Cookie cookie = cnx.getFileInfo(sNomFichier);

			if (cookie != null) {
				// On mémorise le fichier courant
				currentFile = cookie;

				strDate = cookie.getExpiryDate();
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (strDate.equals("")) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[3], sNomFichier);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[0]), strMessageErreur, "",
					nStatus == STATUS_TIMEOUT);
		}

		return new WDChaine(strDate);
	}

	/**
	 * <p>
	 * Fonction qui donne l'heure du fichier FTP courant.<br>
	 * <br>
	 * 
	 * @return Retourne l'heure du fichier.
	 */

	public static WDChaine ftpHeure(int nTypeRenvoi) {
		// Type de renvoi non nul : on le signale
		if (nTypeRenvoi != 0)
			WDAPIJava.showMessage(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[11]))
					+ "\n" + WDMSG.formatMessage(strings[2], String.valueOf(nTypeRenvoi)));

		if (currentFile == null)
			return new WDChaine(strings[12]);

		return new WDChaine(currentFile.getExpiryTime());
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpHeure() {
		return ftpHeure(0);
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpHeure(int nHandle, String sNomFichier) {
		return ftpHeure(nHandle, sNomFichier, 0);
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpHeure(int nHandle, String sNomFichier, int nTypeRenvoi) {
		// Type de renvoi non nul : on le signale
		if (nTypeRenvoi != 0)
			WDAPIJava.showMessage(WDMSG.formatMessage(strings[1], WDMSG.getMessage(strings[11]))
					+ "\n" + WDMSG.formatMessage(strings[2], String.valueOf(nTypeRenvoi)));

		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[11]));
		if (cnx == null)
			return new WDChaine("");

		// Etat de la récupération
		int nStatus = STATUS_OK;

		// Heure du fichier
		String strHeure = "";

		try {
			// On recherche le fichier
			Cookie cookie = cnx.getFileInfo(sNomFichier);

			if (cookie != null) {
				// On mémorise le fichier courant
				currentFile = cookie;

				strHeure = cookie.getExpiryTime();
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (strHeure.equals("")) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[3], sNomFichier);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[11]), strMessageErreur, "", nStatus == STATUS_TIMEOUT);
		}

		return new WDChaine(strHeure);
	}

	/**
	 * <p>
	 * Fonction qui donne les attributs du fichier FTP courant.<br>
	 * <br>
	 * @return Retourne les attributs du fichier sous la forme d'une chaine de
	 *         caractères.
	 */

	public static WDChaine ftpAttribut() {
		// Si on a pas encore de fichier ...
		if (currentFile == null)
			// On retourne une chaine vide
			return new WDChaine("");

		// Attributs du fichier
		String strAttributs = "";

		if (currentFile.isHttpOnly())
			strAttributs += "";

		if (currentFile.isSecure())
			strAttributs += "";

		return new WDChaine(strAttributs);
	}

	/**
	 * Surcharges
	 */
	public static WDChaine ftpAttribut(int nHandle, String sNomFichier) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[26]));
		if (cnx == null)
			return new WDChaine("");

		// Etat de la récupération
		int nStatus = STATUS_OK;

		// Attributs du fichiers
		String strAttributs = "";

		try {
			// On recherche le fichier
			Cookie cookie = cnx.getFileInfo(sNomFichier);

			if (cookie != null) {
				// On mémorise le fichier courant
				currentFile = cookie;

				if (cookie.isHttpOnly())
					strAttributs += "";

				if (cookie.isSecure())
					strAttributs += "";
			} else
				strAttributs = strings[27];

		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// Invalidation
			strAttributs = strings[27];

			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[3], sNomFichier);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[26]), strMessageErreur, "", nStatus == STATUS_TIMEOUT);
		}

		return new WDChaine(strAttributs);
	}

	/**
	 * <p>
	 * Fonction qui donne le nom du fichier FTP courant.<br>
	 * <br>
	 * @return Retourne le nom du fichier.
	 */

	public static WDChaine ftpNom() {
		if (currentFile == null)
			return new WDChaine("");

		return new WDChaine(currentFile.getPath());
	}

	/**
	 * <p>
	 * Fonction permettant d'envoyer une commande au serveur FTP.<br>
	 * <br>
	 * 
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpCommande(int nHandle, String sCommande, WDChaine wResult, WDChaine wFile,
			int nTypeTransfert, WDChaine wFileBis) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[9]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat de la commande
		int nStatus = STATUS_OK;

		try {
			// Stockage du paramètre de la commande
			String strFilename = null;

			// On extrait le paramètre de la commande
			int nIndex = sCommande.indexOf(" ");

			if (nIndex != -1) {
				strFilename = sCommande.substring(nIndex + 1, sCommande.length());
				sCommande = sCommande.substring(0, nIndex);
			}

			// Choix du type de transfert en fonction des paramètres
			cnx.setTransferMode(nTypeTransfert);

			// Ouverture de la connexion de données
			Socket sock = cnx.openDataConnection(-1, sCommande, strFilename);

			// La commande s'est déroulée sans erreurs
			if (cnx.getResponseCode() >= 1 && cnx.getResponseCode() <= 3) {
				// On utilise le paramètre wFileBis si besoin
				if (wFileBis != null) {
					byte[] buffer = null;

					// Si le paramètre contient des données binaires
					if (wFileBis.isMemoBinaire())
						// On extrait les données binaires
						buffer = wFileBis.getDonneeBinaire();
					// Sinon on envoie le contenu de la chaine
					else
						// On extrait les octets de la chaine de caractères
						buffer = wFileBis.getString().getBytes();

					BufferedOutputStream bos = new BufferedOutputStream(sock.getOutputStream());
					bos.write(buffer, 0, buffer.length);
					bos.close();
				}
				// On remplit le paramètre wFile si besoin
				else if (wFile != null) {
					BufferedInputStream dis = new BufferedInputStream(sock.getInputStream());
					ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
					byte buffer[] = new byte[4096];
					int nCount = 0;

					while ((nCount = dis.read(buffer)) != -1)
						baos.write(buffer, 0, nCount);

					wFile.setValeur(baos.toByteArray());

					baos.close();
					dis.close();
				}

				// On ferme la connexion de données
				sock.close();

				// On libère la connexion de données
				cnx.readResponse(FtpClient.CMD_UNDEF);
			} else {
				// On la marque comme étant en erreur
				nStatus = STATUS_ERROR;
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.getFormattedMessage(strings[10]);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[9]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		// On retourne le texte de la réponse
		wResult.setValeur(cnx.getResponseText());

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpCommande(int nHandle, String sCommande, WDChaine wResult, WDChaine wFile,
			int nTypeTransfert) {
		return ftpCommande(nHandle, sCommande, wResult, wFile, nTypeTransfert, null);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpCommande(int nHandle, String sCommande, WDChaine wResult, WDChaine wFile) {
		return ftpCommande(nHandle, sCommande, wResult, wFile, 0, null);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpCommande(int nHandle, String sCommande, WDChaine wResult) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[9]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat de la commande
		int nStatus = STATUS_OK;

		try {
			// Stockage du paramètre de la commande
			String strFilename = null;

			// On extrait le paramètre de la commande
			int nIndex = sCommande.indexOf(" ");

			if (nIndex != -1) {
				strFilename = sCommande.substring(nIndex + 1, sCommande.length());
				sCommande = sCommande.substring(0, nIndex);
			}

			// On envoie la commande
			cnx.sendCommand(-1, sCommande, strFilename);

			// La commande a échoué
			if (cnx.getResponseCode() < 1 || cnx.getResponseCode() > 3)
				// On la marque comme étant en erreur
				nStatus = STATUS_ERROR;
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.getFormattedMessage(strings[10]);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[9]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		// On retourne le texte de la réponse
		wResult.setValeur(cnx.getResponseText());

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpCommande(int nHandle, String sCommande) {
		return ftpCommande(nHandle, sCommande, new WDChaine());
	}

	/**
	 * <p>
	 * Récupère un ou plusieurs fichiers d'un serveur FTP.<br>
	 * <br>
	 * 
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpRecupere(int nHandle, String sFichierServeur, String sFichierLocal,
			WDObjet procMonitoring, int nTypeTransfert) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[23]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat de la récupération
		int nStatus = STATUS_OK;

		// Erreur
		int nError = 0;

		try {
			// On recherche le fichier
			Cookie cookie = null;

			try {
				// On récupère les infos sur le fichier
				cookie = cnx.getFileInfo(sFichierServeur);
			} catch (Exception e) {
				// Ne jamais rien faire là dedans
			}

			// le fichier n'a pas pu être récupéré
			if (cookie == null) {
				// On génère le message d'erreur
				String strMessageErreur = WDMSG.formatMessage(strings[3], sFichierServeur);

				// On rapporte l'erreur
				reportError(WDMSG.getMessage(strings[23]), strMessageErreur, cnx.getResponseText(), false);

				return new WDBooleen(false);
			}

			// Initialisation du transfert
			cnx.initTransfer(nTypeTransfert, cookie.getMaxAge());

			// Si on a donné la procédure globale de monitoring
			WDCallback pm = null;

			String strNomProc = null;

			if (procMonitoring != null)
				strNomProc = procMonitoring.toString();

			if (strNomProc != null && strNomProc.length() > 0)
				pm = WDCallback.chercherProcedure(strNomProc);

			// On doit transférer le répertoire
			if (cookie.isSecure()) {
				// on compose le nom du repertoire local avec le nom du repertoire
				String strRepBase = WDAPIChaine.completeRep(sFichierLocal).getString();
				String strRepLocal = strRepBase + cookie.getPath();

				// Le répertoire local doit rester dans le répertoire de destination
				File fRepBase = WDAPIFichier.creerFichier(strRepBase).getCanonicalFile();
				boolean bDansRepBase = false;
				for (File fParent = WDAPIFichier.creerFichier(strRepLocal).getCanonicalFile(); fParent != null; fParent = fParent.getParentFile()) {
					if (fParent.equals(fRepBase)) {
						bDansRepBase = true;
						break;
					}
				}

				if (!bDansRepBase) {
					// On génère le message d'erreur
					String strMessageErreur = WDMSG.formatMessage(strings[20], sFichierLocal);

					// On rapporte l'erreur
					reportError(WDMSG.getMessage(strings[23]), strMessageErreur, "", false);

					return new WDBooleen(false);
				}

				// On crée le répertoire
				WDAPIFichier.fRepCree(strRepLocal);

				// On récupère la liste des fichiers et des répertoires du
				// répertoire
				Cookie[] cookies = cnx.listFiles(cookie.getDomain(), 3, null, null);

				// On transfert les fichiers et les répertoires
				nError = cnx.downloadFiles(cookies, strRepLocal, pm);
			}
			// On doit transférer un fichier
			else
				nError = cnx.downloadFile(cookie, sFichierLocal, pm);

			// Il y a une erreur
			switch (nError) {
			case 2:
				// On génère le message d'erreur
				String strMessageErreur = WDMSG.formatMessage(strings[20], sFichierLocal);

				// On rapporte l'erreur
				reportError(WDMSG.getMessage(strings[23]), strMessageErreur, "", false);

				return new WDBooleen(false);

				// Transfert impossible
			case 1:
				// On génère le message d'erreur
				strMessageErreur = WDMSG.getFormattedMessage(strings[22]);

				reportError(WDMSG.getMessage(strings[23]), strMessageErreur, "", false);

				return new WDBooleen(false);
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[21], sFichierServeur);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[23]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpRecupere(int nHandle, String sFichierServeur, String sFichierLocal,
			WDObjet procMonitoring) {
		return ftpRecupere(nHandle, sFichierServeur, sFichierLocal, procMonitoring, 0);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpRecupere(int nHandle, String sFichierServeur, String sFichierLocal) {
		return ftpRecupere(nHandle, sFichierServeur, sFichierLocal, null, 0);
	}

	/**
	 * <p>
	 * Fonction permettant d'envoyer un ou plusieurs fichiers par FTP sur un
	 * serveur.<br>
	 * <br>
	 * 
	 * @return Retourne vrai si tout s'est bien passé sinon faux.
	 */

	public static WDBooleen ftpEnvoie(int nHandle, String sFichierLocal, String sFichierServeur,
			WDObjet procMonitoring, int nTypeTransfert) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[33]));
		if (cnx == null)
			return new WDBooleen(false);

		// Etat de l'envoi
		int nStatus = STATUS_OK;

		// Erreur
		int nError = 0;

		try {
			File f = WDAPIFichier.creerFichier(sFichierLocal);

			// Le fichier local n'a pas pu être ouvert
			if (!f.exists() || !f.canRead()) {
				// On génère le message d'erreur
				String strMessageErreur = WDMSG.formatMessage(strings[3], sFichierLocal);

				// On rapporte l'erreur
				reportError(WDMSG.getMessage(strings[33]), strMessageErreur, "", false);

				return new WDBooleen(false);
			}

			// Initialisation du transfert
			cnx.initTransfer(nTypeTransfert, f.length());

			// Si on a donné la procédure globale de monitoring
			WDCallback pm = null;

			String strNomProc = null;

			if (procMonitoring != null)
				strNomProc = procMonitoring.toString();

			if (strNomProc != null && strNomProc.length() > 0)
				pm = WDCallback.chercherProcedure(strNomProc);

			// On doit transférer le répertoire
			if (f.isDirectory()) {
				// on compose le nom du repertoire ou envoyer les informations
				sFichierServeur = cnx.normalizePath(sFichierServeur) + "" + f.getName();

				try {
					cnx.changeDirectory(sFichierServeur);
				}
				// On ignore les erreurs qui peuvent se produire si le répertoire
				// existe déjà
				catch (Exception e) {
				}

				// On transfert les fichiers et les répertoires
				nError = cnx.uploadFiles(f.listFiles(), sFichierServeur, pm);
			}
			// On doit transférer un fichier (avec un chemin vide, sous le nom du fichier local)
			else
				nError = cnx.uploadFile(f, sFichierServeur.equals("") ? f.getName() : sFichierServeur, pm);

			// Il y a une erreur
			switch (nError) {
				// Transfert impossible
			case 1:
				// On génère le message d'erreur
				String strMessageErreur = WDMSG.getFormattedMessage(strings[22]);

				reportError(WDMSG.getMessage(strings[23]), strMessageErreur, "", false);

				return new WDBooleen(false);
			}
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[21], sFichierLocal);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[33]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDBooleen(nStatus == STATUS_OK);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpEnvoie(int nHandle, String sFichierLocal, String sFichierServeur,
			WDObjet procMonitoring) {
		return ftpEnvoie(nHandle, sFichierLocal, sFichierServeur, procMonitoring, 0);
	}

	/**
	 * Surcharges
	 */
	public static WDBooleen ftpEnvoie(int nHandle, String sFichierLocal, String sFichierServeur) {
		return ftpEnvoie(nHandle, sFichierLocal, sFichierServeur, null,
				0);
	}

	/**
	 * <p>
	 * Fonction permettant de récupérer la liste des fichiers présents dans un
	 * répertoire.<br>
	 * <br>
	 * @return Retourne le nombre d'éléments dans la liste, ou zéro en cas
	 *         d'erreur.
	 */

	public static WDEntier ftpListeFichier(int nHandle, String sDossier, WDObjet procMonitoring,
			int nTypeFichier, WDObjet wTblFichier) {
		FtpClient cnx = getConnection(nHandle, WDMSG.getMessage(strings[34]));
		if (cnx == null)
			return new WDEntier(0);

		// Etat de la récupération
		int nStatus = STATUS_OK;

		try {
			// Si on a donné la procédure globale de monitoring
			WDCallback pm = null;

			String strNomProc = null;

			if (procMonitoring != null)
				strNomProc = procMonitoring.toString();

			if (strNomProc != null && !strNomProc.equals(""))
				pm = WDCallback.chercherProcedure(strNomProc);

			// On récupère la liste des fichiers du répertoire
			Cookie[] cookies = cnx.listFiles(sDossier, nTypeFichier, pm, wTblFichier);

			return new WDEntier(cookies.length);
		} catch (SocketTimeoutException e) {
			// La connexion à échouée
			nStatus = STATUS_TIMEOUT;
		} catch (IOException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		} catch (CookieException e) {
			// La connexion à échouée
			nStatus = STATUS_ERROR;
		}

		// On a une erreur
		if (nStatus != STATUS_OK) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.formatMessage(strings[3], sDossier);

			// On rapporte l'erreur
			reportError(WDMSG.getMessage(strings[34]), strMessageErreur, cnx.getResponseText(),
					nStatus == STATUS_TIMEOUT);
		}

		return new WDEntier(0);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpListeFichier(int nHandle, String sDossier, WDObjet procMonitoring,
			int nTypeFichier) {
		return ftpListeFichier(nHandle, sDossier, procMonitoring, nTypeFichier, null);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpListeFichier(int nHandle, String sDossier, WDObjet procMonitoring) {
		return ftpListeFichier(nHandle, sDossier, procMonitoring, 3, null);
	}

	/**
	 * Surcharges
	 */
	public static WDEntier ftpListeFichier(int nHandle, String sDossier) {
		return ftpListeFichier(nHandle, sDossier, null, 3, null);
	}

	/**
	 * Cette méthode sert à enregistrer la connexion.
	 * 
	 * @param ftpClient
	 *            Le client FTP de la nouvelle connexion
	 * 
	 * @return Le nouvel identifiant de la connexion
	 */
	private static int registerConnection(FtpClient ftpClient) {
		// Si nous n'avons pas encore initialisé notre tableau des connexions
		if (connections == null)
			// On l'alloue
			connections = new FtpClient[10];

		// On incrémente l'indice de la dernière connexion
		connectionCount++;

		// Si le tableau des connexions est trop petit
		if (connectionCount >= connections.length) {
			// On l'agrandit
			FtpClient[] temp = new FtpClient[connections.length + 10];

			// Copie des identifiants de connexions
			System.arraycopy(connections, 0, temp, 0, connections.length);

			// L'ancien tableau est remplacé par le nouveau
			connections = temp;
		}

		// On ajoute le client à la liste des connexions toujours ouvertes
		connections[connectionCount] = ftpClient;

		// On retourne l'identifiant de la connexion
		return connectionCount;
	}

	/**
	 * Methode permettant de libèrer la connexion dont l'identifiant a été
	 * spécifié.
	 * 
	 * @param nHandle
	 *            Identifiant de la connexion
	 */
	private static void releaseConnection(int nHandle) {
		// Si nous avons des connexions
		if (connections != null) {
			// identifiant valide
			if (nHandle >= 0 && nHandle < connections.length) {
				// On oublie la connexion
				connections[nHandle] = null;
			}
		}
	}

	/**
	 * Méthode permettant de récupérer l'instance du client FTP associé à la
	 * connexion dont on a spécifié l'identifiant. Si l'identifiant est
	 * incorrect ou si la connexion indiquée n'existe pas, la méthode génère un
	 * message d'erreur.
	 * 
	 * @param nHandle
	 *            Identifiant de la connexion
	 * @param strTitreErreur
	 *            Le titre de l'erreur
	 * 
	 * @return Le client FTP associé à la connexion ou null si celle-ci n'existe
	 *         pas
	 */
	private static FtpClient getConnection(int nHandle, String strTitreErreur) {
		// On nettoie la trace
		ErrorState.clearAll();

		FtpClient ftpClient = null;

		// Si nous avons des connexions
		if (connections != null) {
			// identifiant valide
			if (nHandle >= 0 && nHandle < connections.length) {
				// Récupération du client
				ftpClient = connections[nHandle];

				// si le client n'a pas déjà été fermé
				if (ftpClient == null || !ftpClient.isConnected())
					// On efface la référence
					ftpClient = null;
			}
		}

		// Aucune connexion n'a été trouvée
		if (ftpClient == null) {
			// On génère le message d'erreur
			String strMessageErreur = WDMSG.getFormattedMessage(strings[4]);

			// On rapporte l'erreur
			reportError(strTitreErreur, strMessageErreur, null, false);
		}

		return ftpClient;
	}

	/**
	 * Méthode rapportant une erreur.
	 * 
	 * @param strTitre
	 *            Le titre de l'erreur
	 * @param strMessageErreur
	 *            Message d'erreur qui décrit l'erreur
	 * @param strAdditionalMessage
	 *            Message complémentaire à celui qui décrit l'erreur
	 * @param bTimeout
	 *            <code>true</code> - Si la communication a expiré
	 */
	private static void reportError(String strTitre,
			String strMessageErreur,
			String strAdditionalMessage,
			boolean bTimeout) {
		if (bTimeout) {
			strMessageErreur = strMessageErreur + strings[14]
					+ WDMSG.getFormattedMessage(strings[15]);
		} else if (strAdditionalMessage != null && !strAdditionalMessage.equals(""))
			strMessageErreur = strMessageErreur + strings[14]
					+ WDMSG.formatMessage(strings[13], strAdditionalMessage);

		ErrorState.setPrimaryMessage(strMessageErreur);
		ErrorState.setTertiaryMessage(strTitre);
	}

	private static char[] toXorChars(String xorString) {
		char[] xorChars = xorString.toCharArray();

		if (xorChars.length < 2 && xorChars.length > 0) {
			xorChars[0] ^= 0x56;
		}

		return xorChars;
	}

	// Décodage des chaînes de la classe (XOR selon la position du caractère)
	private static String decodeString(char[] xorChars) {
		for (int i = 0; i < xorChars.length; i++) {
			int nKey;

			switch (i % 5) {
			case 0:
				nKey = 102;
				break;
			case 1:
				nKey = 20;
				break;
			case 2:
				nKey = 121;
				break;
			case 3:
				nKey = 84;
				break;
			default:
				nKey = 86;
				break;
			}

			xorChars[i] = (char) (xorChars[i] ^ nKey);
		}

		return new String(xorChars).intern();
	}
}
