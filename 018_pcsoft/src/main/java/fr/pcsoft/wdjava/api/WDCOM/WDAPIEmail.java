/*
 * Provides static email functions on top of JavaMail: it opens store and transport connections per
 * user name, sends a message built from its public static fields, and reads stored messages back
 * into those same fields. Open folders, open transports and a 1-based read position per user are
 * kept in three maps keyed by the lower-cased user name. A session must be opened with
 * emailOuvreSession, emailOuvreSessionPOP3 or emailOuvreSessionSMTP before reading or sending.
 * Every read function calls resetState first, so after a read the public fields describe that
 * message alone. Failures set Erreur to a numeric code and fill the shared ErrorContext, and
 * emailMsgErreur turns a code into text; the English-named methods forward to the French-named
 * ones unchanged.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.context.ContextHelper;
import fr.pcsoft.wdjava.framework.exception.ErrorContext;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class WDAPIEmail {
	final static private String firstUnusedText = decodeString(toCharArray(""));
	final static private String secondUnusedText = decodeString(toCharArray(""));
	/**
	 * Regular expression that emailVerifieAdresse uses for check mode 1; String.matches needs it
	 * to cover the whole text.
	 */
	final static private String alternateAddressPattern = decodeString(toCharArray(""));
	/**
	 * Regular expression that emailVerifieAdresse uses for mode 0, and also the value it keeps for
	 * any other mode.
	 */
	final static private String defaultAddressPattern = decodeString(toCharArray(""));
	final static private String thirdUnusedText = decodeString(toCharArray(""));
	final static private String fourthUnusedText = decodeString(toCharArray(""));
	final static private String fifthUnusedText = decodeString(toCharArray(""));
	final static private String sixthUnusedText = decodeString(toCharArray(""));
	final static private String seventhUnusedText = decodeString(toCharArray(""));
	final static private String eighthUnusedText = decodeString(toCharArray(""));
	final static private String ninthUnusedText = decodeString(toCharArray(""));
	/**
	 * Texts looked up by fixed index throughout the class: system property keys, the store and
	 * transport protocol names, header names, MIME content types, the multipart subtype, the
	 * folder name, and message keys handed to WDMSG. Because callers use positions, inserting or
	 * reordering an entry changes the meaning of every later index.
	 */
	static private String[] stringTable = new String[]{
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
	};
	/**
	 * Set by a full read when the header at stringTable[27] is present, whatever its value.
	 */
	public static WDBooleen AccuseReception = new WDBooleen();
	/**
	 * Set by a full read when the header at stringTable[36] is present, whatever its value.
	 */
	public static WDBooleen ConfirmationLecture = new WDBooleen();
	/**
	 * Filled only by reads; setSender takes the From address from Expediteur instead.
	 */
	public static WDChaine AdresseExpediteur = new WDChaine();
	/**
	 * Attachment names. On send these are file paths resolved through FileUtil; after a read they
	 * are the file names of the stored parts. Both uses read entries 1 to NbAttache.
	 */
	public static WDTableau Attache = new WDTableau(1, new int[]{0}, 0, 19);
	public static WDChaine Categorie = new WDChaine();
	/**
	 * Copy recipients, 1-based. Sending reads entries 1..NbCc and skips empty ones; a read fills
	 * one entry per Cc address.
	 */
	public static WDTableau Cc = new WDTableau(1, new int[]{1}, 0, 19);
	/**
	 * Cci and Bcc are both sent as blind copies, and no read ever fills them.
	 */
	public static WDTableau Cci = new WDTableau(1, new int[]{1}, 0, 19);
	public static WDTableau Bcc = new WDTableau(1, new int[]{1}, 0, 19);
	/**
	 * Ranges from 0 to 3, mapped from the header at stringTable[38]; it stays 0 when the header is
	 * absent or its value matches none of the three compared texts.
	 */
	public static WDEntier Confidentialite = new WDEntier(0);
	/**
	 * Holds the Date.toString text of the message's sent date, not the time the message arrived.
	 */
	public static WDChaine DateReception = new WDChaine();
	/**
	 * To recipients, 1-based. Sending needs NbDestinataire to be at least 1 and a non-empty
	 * address in every slot up to it.
	 */
	public static WDTableau Destinataire = new WDTableau(1, new int[]{1}, 0, 19);
	/**
	 * Set to true at the start of session, send and delete functions and whenever a read finds no
	 * message at the position. resetState clears it, and readMessageInfo sets it false on success.
	 * emailLitSuivant tests it to decide between stepping forward and restarting at 1.
	 */
	public static WDBooleen EnDehors = new WDBooleen();
	/**
	 * Code of the last error recorded by reportError; clearErrorState and resetState set it back
	 * to 0.
	 */
	public static WDEntier Erreur = new WDEntier();
	public static WDTableau Expediteur = new WDTableau(1, new int[]{1}, 0, 19);
	/**
	 * When sending, a non-empty value adds an HTML body. When reading, it gathers the text of
	 * every HTML-type part.
	 */
	public static WDChaine HTML = new WDChaine("");
	/**
	 * Content-ID of each stored attachment, at the same index as Attache; empty when the part has
	 * none.
	 */
	public static WDTableau IdentifiantAttache = new WDTableau(1, new int[]{1}, 0, 19);
	/**
	 * When sending, this is the plain text body. When reading, it gathers the text of both plain
	 * and HTML parts, in part order.
	 */
	public static WDChaine Message = new WDChaine();
	/**
	 * A value below 1 sends without an attachment container. A value above Attache's element count
	 * is rejected at send time.
	 */
	public static WDEntier NbAttache = new WDEntier();
	public static WDEntier NbCc = new WDEntier();
	public static WDEntier NbCci = new WDEntier();
	public static WDEntier NbBcc = new WDEntier();
	/**
	 * Number of To addresses. actionEnvoiEmail forces it to 1, and a read sets it to the count of
	 * To addresses found.
	 */
	public static WDEntier NbDestinataire = new WDEntier();
	/**
	 * Defaults to 100. A full read sets 200 or 0 when a recognised priority header carries one of
	 * the compared values.
	 */
	public static WDEntier Priorite = new WDEntier(100);
	public static WDChaine Source = new WDChaine();
	public static WDChaine Sujet = new WDChaine();
	/**
	 * On send, a non-blank entry i is added as a header on attachment i. On read, each entry holds
	 * the content type of the stored part.
	 */
	public static WDTableau AttacheContentType = new WDTableau(1, new int[]{0}, 0, 19);
	/**
	 * On send, a non-blank entry i is added as a second header on attachment i. On read, each
	 * entry holds the part's description, or empty when it has none.
	 */
	public static WDTableau AttacheContentDescription = new WDTableau(1, new int[]{0}, 0, 19);
	/**
	 * Message-ID of the last fully read message; header-only reads leave it empty.
	 */
	public static WDChaine MessageID = new WDChaine("");
	/**
	 * Value of the first stringTable[34] header found by a full read.
	 */
	public static WDChaine Reference = new WDChaine("");
	/**
	 * Gathers only plain text parts, unlike Message, which also takes in HTML parts.
	 */
	public static WDChaine TexteBrut = new WDChaine("");
	/**
	 * Shared JavaMail session built from the JVM system properties. Every transport uses it, and
	 * so does every store unless bit 1 of the POP3 option asks for a dedicated session.
	 */
	private static Session mailSession = Session.getInstance(System.getProperties(), null);
	/**
	 * Text returned for error code 2. It is filled from the caught exception, using the nested
	 * exception's message when there is one.
	 */
	private static String lastErrorMessage = "";
	/**
	 * Maps each lower-cased user name to the open folder of that user's store; the store itself is
	 * reached through folder.getStore().
	 */
	private static HashMap openStores = null;
	/**
	 * Maps each lower-cased user name to that user's connected SMTP transport.
	 */
	private static HashMap openTransports = null;
	/**
	 * Maps each lower-cased user name to the number of the message read last, 1-based. The value
	 * is reset to 1 each time a new store connection is made for that user.
	 */
	private static HashMap messageCounters = null;
	/**
	 * Message read by the last successful fetchMessage. The one-argument delete and size functions
	 * act on it, and resetState clears it.
	 */
	private static javax.mail.Message currentMessage = null;
	/**
	 * Parts stored by storeAttachment, in order, so entry i-1 belongs to Attache[i]. It stays null
	 * until a read finds an attachment.
	 */
	private static ArrayList attachmentParts = null;
	/**
	 * Display name of the function now running. Each public entry point sets it, and it is passed
	 * to every error report.
	 */
	private static String currentOperation = "";

	static {
		/* Ajout de l'écouteur de fermeture global */
		WDProjet m_Projet = WDProjet.getInstance();
		// Runs when the class loads: it registers an EmailSessionCloseListener with the current
		// project, or adds no listener when getInstance returns null.
		if (m_Projet != null) {
			m_Projet.ajouterEcouteurFermeture(new EmailSessionCloseListener());
		}
	}

	/**
	 * Sends one message in a single call. It opens an SMTP transport, copies the sender, one
	 * recipient, the subject and the body into the static fields, and sends. Fields set before the
	 * call, such as Cc or attachments, are sent as well, because opening the SMTP session does not
	 * reset them. The error text is shown before the finally block because emailRAZ sets Erreur
	 * back to 0. The finally block then clears all message fields and closes the user's session on
	 * every path.
	 */
	public static boolean actionEnvoiEmail(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostSMTP, int p_iPort, WDObjet p_wdExpediteur, WDObjet p_wdDestinataire, WDObjet p_wdSujet, WDObjet p_wdMessage) {
		boolean retour = false;
		try {
			WDBooleen bMailOuverte = emailOuvreSessionSMTP(p_strNomUtilisateur, p_strMotDePasse, p_strHostSMTP, p_iPort);
			if (bMailOuverte.getBoolean()) {
				Expediteur.setValeur(p_wdExpediteur);
				Destinataire.setValeur(p_wdDestinataire);
				NbDestinataire.setValeur(1);
				Sujet.setValeur(p_wdSujet);
				Message.setValeur(p_wdMessage);
				WDBooleen bEnvoi = emailEnvoieMessage(p_strNomUtilisateur);
				if (bEnvoi.getBoolean()) {
					retour = true;
				}
			}
			if (!retour) {
				WDAPIDivers.erreur(emailMsgErreur(Erreur.getInt()).getString());
			}
		} finally {
			emailRAZ();
			emailFermeSession(p_strNomUtilisateur);
		}
		return retour;
	}

	/**
	 * Opens both halves of a session for one user, the store first and then the SMTP transport; a
	 * connection already registered and connected is reused. If the transport fails, the store is
	 * closed again, so a false result does not leave a half-open session. Erreur holds the code of
	 * whichever step failed.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP, int p_iPortPOP, int p_iPortSMTP) {
		WDBooleen retour = new WDBooleen(false);
		boolean bOuvOK = false, bOuvPOPOK = false;
		currentOperation = WDMSG.getMainMessage(stringTable[23]);
		EnDehors.setValeur(true);
		clearErrorState();
		// Because the store is opened first, a store failure means no SMTP connection is
		// attempted.
		bOuvPOPOK = openStoreSession(p_strHostPOP, p_iPortPOP, p_strNomUtilisateur, p_strMotDePasse, false);
		if (bOuvPOPOK) {
			bOuvOK = openTransportSession(p_strHostSMTP, p_iPortSMTP, p_strNomUtilisateur, p_strMotDePasse);
			if (bOuvOK) {
				retour.setValeur(true);
			} else {
				closeStoreSession(p_strNomUtilisateur);
			}
		}
		return retour;
	}

	/**
	 * The POP host is also used as the SMTP host.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPortPOP, int p_iPortSMTP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostPOP, p_iPortPOP, p_iPortSMTP);
	}

	/**
	 * The POP host serves both sides, and the SMTP port is 25.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPortPOP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostPOP, p_iPortPOP, 25);
	}

	/**
	 * Uses the default ports, 110 for POP3 and 25 for SMTP.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostSMTP, 110, 25);
	}

	/**
	 * The SMTP port defaults to 25.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP, int p_iPortPOP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostSMTP, p_iPortPOP, 25);
	}

	/**
	 * One host with the default ports 110 and 25.
	 */
	public static WDBooleen emailOuvreSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostPOP, 110, 25);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP,
													int p_iPortPOP, int p_iPortSMTP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostSMTP, p_iPortPOP, p_iPortSMTP);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPortPOP, int p_iPortSMTP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_iPortPOP, p_iPortSMTP);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPortPOP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_iPortPOP);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostSMTP);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, String p_strHostSMTP, int p_iPortPOP) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_strHostSMTP, p_iPortPOP);
	}

	public static WDBooleen emailStartSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP3) {
		return emailOuvreSession(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP3);
	}

	/**
	 * Opens only this user's transport, reusing one that is still connected. Sending needs this
	 * function or emailOuvreSession to have run first.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostSMTP, int p_iPort) {
		WDBooleen retour = new WDBooleen(false);
		boolean bOuvOK = false;
		currentOperation = WDMSG.getMainMessage(stringTable[54]);
		EnDehors.setValeur(true);
		clearErrorState();
		bOuvOK = openTransportSession(p_strHostSMTP, p_iPort, p_strNomUtilisateur, p_strMotDePasse);
		if (bOuvOK) {
			retour.setValeur(true);
		}
		return retour;
	}

	/**
	 * Connects with an empty password.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String p_strNomUtilisateur, String p_strHostSMTP, int p_iPort) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, "", p_strHostSMTP, p_iPort);
	}

	/**
	 * The SMTP port defaults to 25.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostSMTP) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, p_strMotDePasse, p_strHostSMTP, 25);
	}

	public static WDBooleen emailOuvreSessionSMTP(String p_strNomUtilisateur, String p_strHostSMTP) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, "", p_strHostSMTP, 25);
	}

	public static WDBooleen emailStartSMTPSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostSMTP, int p_iPort) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, p_strMotDePasse, p_strHostSMTP, p_iPort);
	}

	public static WDBooleen emailStartSMTPSession(String p_strNomUtilisateur, String p_strHostSMTP, int p_iPort) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, p_strHostSMTP, p_iPort);
	}

	public static WDBooleen emailStartSMTPSession(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostSMTP) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, p_strMotDePasse, p_strHostSMTP);
	}

	public static WDBooleen emailStartSMTPSession(String p_strNomUtilisateur, String p_strHostSMTP) {
		return emailOuvreSessionSMTP(p_strNomUtilisateur, p_strHostSMTP);
	}

	/**
	 * Opens only the store for this user. Only bit 1 of the option is read: 3 and 1 both choose
	 * the dedicated session, while 2 and 0 choose the shared one.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPort, int p_codePOP3ou1POP2) {
		WDBooleen retour = new WDBooleen(false);
		boolean bOuvOK = false, bPOP3 = false;
		currentOperation = WDMSG.getMainMessage(stringTable[0]);
		EnDehors.setValeur(true);
		clearErrorState();
		// Le bit 1 de l'option ouvre le store dans une session aux propriétés dédiées
		bPOP3 = ((p_codePOP3ou1POP2 & 1) == 1);
		bOuvOK = openStoreSession(p_strHostPOP, p_iPort, p_strNomUtilisateur, p_strMotDePasse, bPOP3);
		if (bOuvOK) {
			retour.setValeur(true);
		}
		return retour;
	}

	/**
	 * Same as the five-argument form with option 0, so it always uses the shared session.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPort) {
		WDBooleen retour = new WDBooleen(false);
		boolean bOuvOK = false;
		currentOperation = WDMSG.getMainMessage(stringTable[0]);
		EnDehors.setValeur(true);
		clearErrorState();
		bOuvOK = openStoreSession(p_strHostPOP, p_iPort, p_strNomUtilisateur, p_strMotDePasse, false);
		if (bOuvOK) {
			retour.setValeur(true);
		}
		return retour;
	}

	/**
	 * The POP3 port defaults to 110.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP) {
		return emailOuvreSessionPOP3(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, 110);
	}
	public static WDBooleen emailStartPOP3Session(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPort, int p_codePOP3ou1POP2) {
		return emailOuvreSessionPOP3(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_iPort, p_codePOP3ou1POP2);
	}
	public static WDBooleen emailStartPOP3Session(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP, int p_iPort) {
		return emailOuvreSessionPOP3(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP, p_iPort);
	}
	public static WDBooleen emailStartPOP3Session(String p_strNomUtilisateur, String p_strMotDePasse, String p_strHostPOP) {
		return emailOuvreSessionPOP3(p_strNomUtilisateur, p_strMotDePasse, p_strHostPOP);
	}

	/**
	 * Builds a message from the static fields and sends it over this user's transport. The five
	 * steps run in a fixed order (To, From, Cc, Bcc, content) and stop at the first one that
	 * fails, leaving its code in Erreur; nothing is sent in that case. When no connected transport
	 * exists, requireTransport reports it and the result is false.
	 */
	public static WDBooleen emailEnvoieMessage(String p_strNomUtilisateur, int p_iAvancees) {
		boolean bOK = false;
		EnDehors.setValeur(true);
		clearErrorState();
		currentOperation = WDMSG.getMainMessage(stringTable[1]);
		// Only the two lowest bits are read and passed to SendableMimeMessage as two flags: 3 sets
		// both, 2 sets only the second.
		boolean bSendSentOK = (p_iAvancees & 1) == 1;
		boolean bSendBitBlind = (p_iAvancees & 2) == 2;
		Transport transport = requireTransport(p_strNomUtilisateur, currentOperation);
		if (transport != null) {
			SendableMimeMessage message = new SendableMimeMessage(mailSession, bSendSentOK, bSendBitBlind);
			try {
				bOK = true;
				// bOK is tested before each step, so a failure at step 1 skips steps 2 to 5.
				for (int i = 1; (bOK && i <= 5); i++) {
					switch (i) {
						case 1:
							bOK = addRecipients(message);
							break;
						case 2:
							bOK = setSender(message);
							break;
						case 3:
							bOK = addCopyRecipients(message);
							break;
						case 4:
							bOK = addBlindCopyRecipients(message);
							break;
						case 5:
							bOK = setMessageContent(message);
							break;
						default:
							bOK = false;
					}
				}
				if (bOK) {
					// The subject is set only after every step has succeeded. saveChanges runs
					// before sending so the MIME headers match the content just set.
					// getAllRecipients returns the To, Cc and Bcc addresses together, so all three
					// kinds go out in one send.
					message.setSubject(Sujet.getString());
					message.saveChanges();
					transport.sendMessage(message, message.getAllRecipients());
				}
			} catch (MessagingException me) {
				// The nested exception's message is stored for code 2 when there is one, and the
				// outer message otherwise.
				Exception nextEx = me.getNextException();
				if (nextEx != null) {
					lastErrorMessage = nextEx.getMessage();
				} else {
					lastErrorMessage = me.getMessage();
				}
				reportError(currentOperation, 2);
				bOK = false;
			}
		}
		return new WDBooleen(bOK);
	}

	/**
	 * Option 0 leaves both SendableMimeMessage flags off.
	 */
	public static WDBooleen emailEnvoieMessage(String p_strNomUtilisateur) {
		return emailEnvoieMessage(p_strNomUtilisateur, 0);
	}

	public static WDBooleen emailSendMessage(String p_strNomUtilisateur, int p_iAvancees) {
		return emailEnvoieMessage(p_strNomUtilisateur, p_iAvancees);
	}

	public static WDBooleen emailSendMessage(String p_strNomUtilisateur) {
		return emailEnvoieMessage(p_strNomUtilisateur);
	}

	/**
	 * Converts a code to text through errorMessage. For code 2 the text is whatever
	 * lastErrorMessage holds at that moment, so read it before another function clears it.
	 */
	public static WDChaine emailMsgErreur(int p_numeroErreur) {
		return new WDChaine(errorMessage(p_numeroErreur));
	}

	public static WDChaine emailMsgError(int p_numeroErreur) {
		return emailMsgErreur(p_numeroErreur);
	}

	/**
	 * Clears every message field, the current message and the stored attachment parts. Connections
	 * and per-user counters are left as they are.
	 */
	public static void emailRAZ() {
		resetState();
	}

	public static void emailReset() {
		emailRAZ();
	}

	/**
	 * Returns the folder's message count, which includes messages flagged deleted but not yet
	 * expunged. It returns -1 when the count cannot be read, with Erreur then set to 2.
	 */
	public static WDEntier emailNbMessage(String p_strNomUtilisateur) {
		currentOperation = WDMSG.getMainMessage(stringTable[42]);
		clearErrorState();
		int nbMessages = 0;
		WDEntier retour = new WDEntier(-1);
		Folder folder = requireFolder(p_strNomUtilisateur, currentOperation);
		try {
			nbMessages = folder.getMessageCount();
			retour.setValeur(nbMessages);
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return retour;
	}

	/**
	 * Resets the message fields, moves this user's counter to 1 and reads the first message not
	 * flagged deleted; the counter ends on that message's number. The counter lookup depends on an
	 * open store session for this user.
	 */
	public static WDBooleen emailLitPremier(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[72]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		wdCounter.setValeur(1);
		retour.setValeur(fetchMessage(folder, wdCounter, false));
		return retour;
	}

	public static WDBooleen emailReadFirst(String p_strNomUtilisateur) {
		return emailLitPremier(p_strNomUtilisateur);
	}

	/**
	 * EnDehors is read before resetState, which would set it to false. After a successful read it
	 * is false, so the counter steps forward. After running past the end, or right after a session
	 * opens (EnDehors true), reading restarts at message 1. Example: with the counter at 3 and the
	 * last read successful, message 4 is read, and any deleted messages after it push the counter
	 * further.
	 */
	public static WDBooleen emailLitSuivant(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[39]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		if (EnDehors.getBoolean() == false) {
			resetState();
			wdCounter.opInc();
			retour.setValeur(fetchMessage(folder, wdCounter, false));
		} else {
			resetState();
			wdCounter.setValeur(1);
			retour.setValeur(fetchMessage(folder, wdCounter, false));
		}
		return retour;
	}

	public static WDBooleen emailReadNext(String p_strNomUtilisateur) {
		return emailLitSuivant(p_strNomUtilisateur);
	}

	/**
	 * Points the counter at the message count and reads that message. If the last message is
	 * flagged deleted, fetchMessage steps past the end and EnDehors ends up true.
	 */
	public static WDBooleen emailLitDernier(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		int nbMessages;
		currentOperation = WDMSG.getMainMessage(stringTable[25]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		try {
			nbMessages = folder.getMessageCount();
			WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
			wdCounter.setValeur(nbMessages);
			retour.setValeur(fetchMessage(folder, wdCounter, false));
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
		}
		return retour;
	}

	public static WDBooleen emailReadLast(String p_strNomUtilisateur) {
		return emailLitDernier(p_strNomUtilisateur);
	}

	/**
	 * Steps this user's counter back by one and reads the message there. fetchMessage skips
	 * deleted messages by moving forward, so a deleted predecessor leads to a later message, not
	 * an earlier one.
	 */
	public static WDBooleen emailLitPrecedent(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[71]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		if (EnDehors.getBoolean() == false) {
			wdCounter.opDec();
			retour.setValeur(fetchMessage(folder, wdCounter, false));
		} else {
			retour.setValeur(true);
		}
		return retour;
	}

	public static WDBooleen emailReadPrevious(String p_strNomUtilisateur) {
		return emailLitPrecedent(p_strNomUtilisateur);
	}

	/**
	 * Header-only version of emailLitPremier: it fills only the sender, To, Cc, subject and date,
	 * and loads no body or attachments.
	 */
	public static WDBooleen emailLitEntetePremier(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[40]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		wdCounter.setValeur(1);
		retour.setValeur(fetchMessage(folder, wdCounter, true));
		return retour;
	}

	public static WDBooleen emailReadFirstHeader(String p_strNomUtilisateur) {
		return emailLitEntetePremier(p_strNomUtilisateur);
	}

	/**
	 * Header-only version of reading the next message: it moves this user's counter forward by one
	 * and reads only the header fields there.
	 */
	public static WDBooleen emailLitEnteteSuivant(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[2]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		if (EnDehors.getBoolean() == false) {
			wdCounter.opInc();
			retour.setValeur(fetchMessage(folder, wdCounter, true));
		} else {
			wdCounter.setValeur(1);
			retour.setValeur(fetchMessage(folder, wdCounter, true));
		}
		return retour;
	}

	public static WDBooleen emailReadNextHeader(String p_strNomUtilisateur) {
		return emailLitEnteteSuivant(p_strNomUtilisateur);
	}

	/**
	 * Header-only version of emailLitDernier: the counter goes to the message count and only
	 * header fields are read.
	 */
	public static WDBooleen emailLitEnteteDernier(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		int nbMessages;
		currentOperation = WDMSG.getMainMessage(stringTable[65]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		try {
			nbMessages = folder.getMessageCount();
			WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
			wdCounter.setValeur(nbMessages);
			retour.setValeur(fetchMessage(folder, wdCounter, true));
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
		}
		return retour;
	}

	public static WDBooleen emailReadLastHeader(String p_strNomUtilisateur) {
		return emailLitEnteteDernier(p_strNomUtilisateur);
	}

	/**
	 * Header-only version of emailLitPrecedent: the counter goes back by one and only header
	 * fields are read.
	 */
	public static WDBooleen emailLitEntetePrecedent(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[9]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		WDEntier wdCounter = (WDEntier)messageCounters.get(p_strNomUtilisateur.toLowerCase());
		if (EnDehors.getBoolean() == false) {
			wdCounter.opDec();
			retour.setValeur(fetchMessage(folder, wdCounter, true));
		} else {
			retour.setValeur(true);
		}
		return retour;
	}

	public static WDBooleen emailReadPreviousHeader(String p_strNomUtilisateur) {
		return emailLitEntetePrecedent(p_strNomUtilisateur);
	}

	/**
	 * Flags message p_iMessage as deleted. The server removes it only when the folder is closed
	 * with expunge, as closeStoreSession does. An index outside 1..count is ignored and still
	 * returns true: with 5 messages, index 6 flags nothing and the result is true.
	 */
	public static WDBooleen emailSupprimeMessage(String p_strNomUtilisateur, int p_iMessage) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		int nbMessages;
		currentOperation = WDMSG.getMainMessage(stringTable[66]);
		EnDehors.setValeur(true);
		clearErrorState();
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		try {
			nbMessages = folder.getMessageCount();
			if ((p_iMessage > 0) && (p_iMessage <= nbMessages)) {
				folder.getMessage(p_iMessage).setFlag(Flags.Flag.DELETED, true);
			}
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
			return retour;
		}
		retour.setValeur(true);
		return retour;
	}

	/**
	 * Flags the message read last. When EnDehors is true it returns true at once and flags
	 * nothing. When no message has been read since the last reset, it also flags nothing and
	 * returns true.
	 */
	public static WDBooleen emailSupprimeMessage(String p_strNomUtilisateur) {
		WDBooleen retour = new WDBooleen();
		currentOperation = WDMSG.getMainMessage(stringTable[66]);
		if (EnDehors.getBoolean() == true) {
			retour.setValeur(true);
			return retour;
		}
		EnDehors.setValeur(true);
		clearErrorState();
		requireFolder(p_strNomUtilisateur, currentOperation);
		try {
			if (currentMessage != null) {
				// ---> On indique qu'un message est à supprimer.
				currentMessage.setFlag(Flags.Flag.DELETED, true);
			}
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
			return retour;
		}
		retour.setValeur(true);
		return retour;
	}

	public static WDBooleen emailDeleteMessage(String p_strNomUtilisateur, int p_iMessage) {
		return emailSupprimeMessage(p_strNomUtilisateur, p_iMessage);
	}

	public static WDBooleen emailDeleteMessage(String p_strNomUtilisateur) {
		return emailSupprimeMessage(p_strNomUtilisateur);
	}

	/**
	 * Reads message p_iMessage directly. It passes a fresh WDEntier, so this user's counter does
	 * not move and reading the next message continues from where it was. A message flagged deleted
	 * is not read: EnDehors becomes true and the result is still true.
	 */
	public static WDBooleen emailLitMessage(String p_strNomUtilisateur, int p_iMessage) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[53]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		try {
			if (folder.getMessage(p_iMessage).isSet(Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				retour.setValeur(true);
			} else {
				retour.setValeur(fetchMessage(folder, new WDEntier(p_iMessage), false));
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// ---> Gestion du ArrayIndexOutOfBoundsException d'un dépassement du nombre possible de messages stockés.
			EnDehors.setValeur(true);
			retour.setValeur(true);
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
		}
		return retour;
	}

	public static WDBooleen emailReadMessage(String p_strNomUtilisateur, int p_iMessage) {
		return emailLitMessage(p_strNomUtilisateur, p_iMessage);
	}

	/**
	 * Header-only version of emailLitMessage; like it, this user's counter stays where it was.
	 */
	public static WDBooleen emailLitEnteteMessage(String p_strNomUtilisateur, int p_iMessage) {
		WDBooleen retour = new WDBooleen();
		Folder folder = null;
		currentOperation = WDMSG.getMainMessage(stringTable[41]);
		folder = requireFolder(p_strNomUtilisateur, currentOperation);
		resetState();
		try {
			if (folder.getMessage(p_iMessage).isSet(Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				retour.setValeur(true);
			} else {
				retour.setValeur(fetchMessage(folder, new WDEntier(p_iMessage), true));
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// ---> Gestion du ArrayIndexOutOfBoundsException d'un dépassement du nombre possible de messages stockés.
			EnDehors.setValeur(true);
			retour.setValeur(true);
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
			retour.setValeur(false);
		}
		return retour;
	}

	public static WDBooleen emailReadMessageHeader(String p_strNomUtilisateur, int p_iMessage) {
		return emailLitEnteteMessage(p_strNomUtilisateur, p_iMessage);
	}

	/**
	 * Closes this user's store, which expunges messages flagged deleted, and then the transport; a
	 * side that was never opened is skipped. Message fields are kept.
	 */
	public static void emailFermeSession(String p_strNomUtilisateur) {
		currentOperation = WDMSG.getMainMessage(stringTable[44]);
		clearErrorState();
		closeStoreSession(p_strNomUtilisateur);
		closeTransportSession(p_strNomUtilisateur);
	}

	public static void emailCloseSession(String p_strNomUtilisateur) {
		emailFermeSession(p_strNomUtilisateur);
	}

	/**
	 * Reads the timeout system property at stringTable[48], which is stored in milliseconds, and
	 * returns whole seconds: "30000" gives 30 and "1500" gives 1. Without the property it returns
	 * Integer.MAX_VALUE.
	 */
	public static WDEntier emailLitTimeOut() {
		WDEntier retour = new WDEntier();
		String certificatTimeOut = System.getProperty(stringTable[48]);
		if (certificatTimeOut != null) {
			WDEntier wdTimeOut = new WDEntier(certificatTimeOut);
			retour.setValeur(wdTimeOut.getInt() / 1000);
		} else {
			retour.setValeur(Integer.MAX_VALUE);
		}
		return retour;
	}

	public static WDEntier emailGetTimeOut() {
		return emailLitTimeOut();
	}

	/**
	 * Writes the timeout in milliseconds as text into two system properties, so 30 seconds becomes
	 * "30000". The multiplication is done in int, so values above 2147483 seconds wrap around.
	 * emailLitTimeOut reads one of the same keys, so a positive value set here reads back
	 * unchanged.
	 */
	public static void emailChangeTimeOut(int p_iNouveauTimeOut) {
		currentOperation = WDMSG.getMainMessage(stringTable[46]);
		if (p_iNouveauTimeOut <= 0) {
			WDAPIJava.reportError(WDMSG.getMessageWithArg(stringTable[47], currentOperation) + "\n" + WDMSG.getFormattedMessage(stringTable[50]));
		}
		Properties properties = System.getProperties();
		properties.put(stringTable[49], "" + (p_iNouveauTimeOut * 1000));
		properties.put(stringTable[48], "" + (p_iNouveauTimeOut * 1000));
	}

	public static void emailSetTimeOut(int p_iNouveauTimeOut) {
		emailChangeTimeOut(p_iNouveauTimeOut);
	}

	/**
	 * Writes the stored attachment named p_strNomPieceJointe to a file. Names are matched against
	 * Attache[1..NbAttache] ignoring case, the first match wins, and its part is
	 * attachmentParts[i-1]. A blank name returns true and writes nothing. No stored parts or no
	 * matching name gives code 55 and false; a write failure gives 51. The parts come from the
	 * last full read, since resetState drops them.
	 */
	public static WDBooleen emailSauveFichierAttache(String p_strNomPieceJointe, String p_strNomFichierAEcrire) {
		WDBooleen retour = new WDBooleen(false);
		currentOperation = WDMSG.getMainMessage(stringTable[67]);
		clearErrorState();
		if (p_strNomPieceJointe.trim().equals("")) {
			retour.setValeur(true);
			return retour;
		}
		if (attachmentParts == null) {
			// ---> Erreur sur attaché non trouvé.
			reportError(currentOperation, 55);
		} else {
			// The loop index is 1-based to match Attache, while the ArrayList read below is
			// 0-based.
			for (int i = 1; i <= NbAttache.getInt(); i++) {
				String itemNomAttache = Attache.get(i).getString();
				if (itemNomAttache.equalsIgnoreCase(p_strNomPieceJointe)) {
					// On cherche la pièce-jointe.
					try {
						Part part = (Part)attachmentParts.get(i - 1);
						// ---> Sauvegarde du fichier dans le chemin pointé.
						InputStream is = part.getInputStream();
						File file = FileUtil.resolveFile(p_strNomFichierAEcrire);
						FileOutputStream fos = new FileOutputStream(file);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						BufferedInputStream bis = new BufferedInputStream(is);
						// ---> Buffer de 1 Ko.
						byte[] aByte = new byte[1024];
						int nbLus;
						while ((nbLus = bis.read(aByte)) != -1) {
							bos.write(aByte, 0, nbLus);
						}
						bos.flush();
						bos.close();
						bis.close();
						is.close();
					} catch (Exception e) {
						// ---> Erreur lors de l'écriture du fichier attaché.
						reportError(currentOperation, 51);
						retour.setValeur(false);
						return retour;
					}
					retour.setValeur(true);
					return retour;
				}
			}
			// ---> Erreur sur attaché non trouvé.
			reportError(currentOperation, 55);
		}
		return retour;
	}

	public static WDBooleen emailSaveAttachment(String p_strNomPieceJointe, String p_strNomFichierAEcrire) {
		return emailSauveFichierAttache(p_strNomPieceJointe, p_strNomFichierAEcrire);
	}

	public static WDBooleen emailSaveAttachement(String p_strNomPieceJointe, String p_strNomFichierAEcrire) {
		return emailSauveFichierAttache(p_strNomPieceJointe, p_strNomFichierAEcrire);
	}

	/**
	 * Measures message p_iMessage by writing its full MIME form, headers and content, into memory
	 * and counting the bytes, which downloads the whole message. On failure it returns -1: code 60
	 * for an out-of-range index, code 2 for other mail errors, and no code for an I/O error.
	 */
	public static WDEntier emailTailleMessage(String p_strNomUtilisateur, int p_iMessage) {
		WDEntier retour = new WDEntier(-1);
		// ---> Récupération et vérification du folder de la session.
		currentOperation = WDMSG.getMainMessage(stringTable[45]);
		Folder folder = requireFolder(p_strNomUtilisateur, currentOperation);
		clearErrorState();
		try {
			// ---> Récupération du message
			javax.mail.Message message = folder.getMessage(p_iMessage);
			if (message != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// ---> Ecriture du message dans l'ouputStream.
				message.writeTo(bos);
				int iMessageSize = bos.size();
				bos.close();
				return new WDEntier(iMessageSize);
			}
		} catch (IOException e) {
			return retour;
		} catch (ArrayIndexOutOfBoundsException e) {
			reportError(currentOperation, 60);
			return retour;
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return retour;
	}

	/**
	 * Same measurement for the message read last. When no message has been read, Erreur becomes 57
	 * and EnDehors true.
	 */
	public static WDEntier emailTailleMessage(String p_strNomUtilisateur) {
		WDEntier retour = new WDEntier(-1);
		// ---> Vérification du folder de la session.
		currentOperation = WDMSG.getMainMessage(stringTable[45]);
		requireFolder(p_strNomUtilisateur, currentOperation);
		clearErrorState();
		try {
			if (currentMessage != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// ---> Ecriture du message dans l'ouputStream.
				currentMessage.writeTo(bos);
				int iMessageSize = bos.size();
				bos.close();
				return new WDEntier(iMessageSize);
			}
			// ---> Aucun message n'a été lu.
			reportError(currentOperation, 57);
			EnDehors.setValeur(true);
			return retour;
		} catch (IOException e) {
			return retour;
		} catch (ArrayIndexOutOfBoundsException e) {
			reportError(currentOperation, 60);
			return retour;
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				lastErrorMessage = nextEx.getMessage();
			} else {
				lastErrorMessage = me.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return retour;
	}

	public static WDEntier emailMessageLength(String p_strNomUtilisateur, int p_iMessage) {
		return emailTailleMessage(p_strNomUtilisateur, p_iMessage);
	}

	public static WDEntier emailMessageLength(String p_strNomUtilisateur) {
		return emailTailleMessage(p_strNomUtilisateur);
	}

	/**
	 * Closes every registered folder, expunging deleted messages, together with its store, and
	 * then every transport. Any MessagingException is swallowed and ends the whole pass. The maps
	 * are not emptied.
	 */
	private static void fermerSessionOuvertes() {
		try {
			if (openStores != null) {
				Folder folder = null;
				Iterator itr = openStores.values().iterator();
				while (itr.hasNext()) {
					folder = (Folder)itr.next();
					if (folder != null) {
						Store store = folder.getStore();
						folder.close(true);
						store.close();
					}
				}
			}
			Transport transport = null;
			if (openTransports != null) {
				Iterator itr = openTransports.values().iterator();
				while (itr.hasNext()) {
					transport = (Transport)itr.next();
					if (transport != null) {
						transport.close();
					}
				}
			}
		} catch (MessagingException me) {
		}
	}

	/**
	 * Returns 0 when the whole text matches the chosen pattern and 1 otherwise. Mode 1 picks the
	 * alternate pattern and mode 0 the default one; any other mode signals an error and keeps the
	 * default. The function context is entered first, and finExecFoncWL runs in finally so it is
	 * closed on every return path.
	 */
	public static WDEntier emailVerifieAdresse(String p_strText, int p_iVerification) {
		WDContexte m_contexte = ContextHelper.enterFunction(stringTable[63], false);
		try {
			// L'adresse est-elle correcte ?
			String motif = WDAPIEmail.defaultAddressPattern;
			switch (p_iVerification) {
				case 1: {
					motif = WDAPIEmail.alternateAddressPattern;
				}
				break;
				case 0: {
					motif = WDAPIEmail.defaultAddressPattern;
				}
				break;
				default: {
					ErrorReporter.signal(WDMSG.getFormattedMessage(stringTable[64]));
				}
			}
			if (p_strText.matches(motif)) {
				return new WDEntier(0);
			}

			return new WDEntier(1);
		} finally {
			m_contexte.finExecFoncWL();
		}
	}

	/**
	 * Checks with mode 0, the default pattern.
	 */
	public static WDEntier emailVerifieAdresse(String p_strText) {
		return emailVerifieAdresse(p_strText, 0);
	}

	/**
	 * Connects a store for one user and registers its folder and a fresh counter under the
	 * lower-cased name. Error codes: 63 for a refused login, 11001 for an unknown host, 3 for
	 * other connection failures, and 2 with the exception text when there is no nested cause.
	 */
	private static boolean openStoreSession(String p_strHostPOP, int p_iPortPOP, String p_strNomUtilisateur, String p_strMotDePasse,
											boolean p_bPOP3) {
		try {
			if (openStores != null) {
				Folder folder = (Folder)openStores.get(p_strNomUtilisateur.toLowerCase());
				if (folder != null) {
					// A folder still open on a connected store is reused as is, keeping its
					// counter. Otherwise the stale entry is closed before a new connection is
					// made.
					if (folder.isOpen() && folder.getStore().isConnected()) {
						return true;
					}
					closeStoreSession(p_strNomUtilisateur.toLowerCase());
				}
			}
			Store store = null;
			// The dedicated session gets its own two properties instead of the system properties
			// behind mailSession.
			if (p_bPOP3) {
				String propertyValue = stringTable[6];
				Properties props = new Properties();
				props.setProperty(stringTable[5], propertyValue);
				String otherPropertyValue = stringTable[3];
				props.setProperty(stringTable[8], otherPropertyValue);
				Session session1 = Session.getInstance(props, null);
				store = session1.getStore(stringTable[7]);
			} else {
				store = mailSession.getStore(stringTable[7]);
			}
			store.connect(p_strHostPOP, p_iPortPOP, p_strNomUtilisateur, p_strMotDePasse);
			if (store.isConnected()) {
				if (openStores == null) {
					openStores = new HashMap();
				}
				// The folder named stringTable[4] under the store's default folder is the one
				// every later read, delete and count works on.
				Folder defaultFolder = store.getDefaultFolder();
				if (defaultFolder != null) {
					defaultFolder = defaultFolder.getFolder(stringTable[4]);
				}
				if (defaultFolder != null) {
					// READ_WRITE is needed so that DELETED flags can be set and then expunged when
					// the folder closes.
					if (!defaultFolder.isOpen()) {
						defaultFolder.open(Folder.READ_WRITE);
					}
					openStores.put(p_strNomUtilisateur.toLowerCase(), defaultFolder);
					// ---> Gestion des compteurs de messages
					if (messageCounters == null) {
						messageCounters = new HashMap();
					}
					// The counter starts at 1 on each new connection, replacing any earlier value.
					messageCounters.put(p_strNomUtilisateur.toLowerCase(), new WDEntier(1));
					return true;
				} else {
					reportError(currentOperation, 3);
					return false;
				}
			} else {
				reportError(currentOperation, 3);
				return false;
			}

		} catch (AuthenticationFailedException afe) {
			// ---- Mauvais nom/mot de passe pour POP3
			reportError(currentOperation, 63);
			return false;
		} catch (MessagingException me) {
			// A nested UnknownHostException gives 11001 and any other nested cause gives 3.
			// AuthenticationFailedException is caught before this handler because it is also a
			// MessagingException.
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				if (nextEx instanceof UnknownHostException) {
					// ---> Hôte inconnu
					reportError(currentOperation, 11001);
					return false;
				} else {
					reportError(currentOperation, 3);
					return false;
				}
			} else {
				lastErrorMessage = me.getMessage();
				reportError(currentOperation, 2);
				return false;
			}
		}
	}

	/**
	 * Connects this user's SMTP transport through the shared session, with the same reuse rule and
	 * error mapping as openStoreSession, except that a refused login gives code 64. The POP3
	 * option bit never affects transports.
	 */
	private static boolean openTransportSession(String p_strHostSMTP, int p_iPortSMTP, String p_strNomUtilisateur, String p_strMotDePasse) {
		try {
			if (openTransports != null) {
				Transport transport = (Transport)openTransports.get(p_strNomUtilisateur.toLowerCase());
				if (transport != null) {
					if (transport.isConnected()) {
						return true;
					}
					closeTransportSession(p_strNomUtilisateur.toLowerCase());
				}
			}
			Transport transport = mailSession.getTransport(stringTable[68]);
			transport.connect(p_strHostSMTP, p_iPortSMTP, p_strNomUtilisateur, p_strMotDePasse);
			if (transport.isConnected()) {
				if (openTransports == null) {
					openTransports = new HashMap();
				}
				openTransports.put(p_strNomUtilisateur.toLowerCase(), transport);
				return true;
			} else {
				reportError(currentOperation, 3);
				return false;
			}
		} catch (AuthenticationFailedException afe) {
			// ---> Mauvais nom/mot de passe pour SMTP
			reportError(currentOperation, 64);
			return false;
		} catch (MessagingException me) {
			Exception nextEx = me.getNextException();
			if (nextEx != null) {
				if (nextEx instanceof UnknownHostException) {
					// ---> Hôte inconnu
					reportError(currentOperation, 11001);
					return false;
				} else {
					reportError(currentOperation, 3);
					return false;
				}
			} else {
				lastErrorMessage = me.getMessage();
				reportError(currentOperation, 2);
				return false;
			}
		}
	}

	/**
	 * Closes the folder with expunge, so messages flagged deleted are removed on the server, then
	 * closes the store and drops the map entry. If anything throws, the failure is kept as code 2
	 * and the entry stays in the map.
	 */
	private static void closeStoreSession(String p_strNomUtilisateur) {
		if (openStores == null) {
			// ---> Fermeture d'une session inexistante.
			return;
		}
		Folder folder = (Folder)openStores.get(p_strNomUtilisateur.toLowerCase());
		if (folder != null) {
			try {
				Store store = folder.getStore();
				// The store is closed even when the folder was already closed.
				if (folder.isOpen()) {
					folder.close(true);
				}
				store.close();
				openStores.remove(p_strNomUtilisateur.toLowerCase());
				if (messageCounters != null) {
					// ---> Suppression du compteur associé au folder
					messageCounters.remove(p_strNomUtilisateur);
				}
			} catch (Exception e) {
				// ---> Code erreur 2 'Exception"
				lastErrorMessage = e.getMessage();
				reportError(currentOperation, 2);
			}
		}
	}

	/**
	 * Closes this user's transport and removes it from the map. A failure is recorded as code 2
	 * and leaves the entry in place.
	 */
	private static void closeTransportSession(String p_strNomUtilisateur) {
		if (openTransports == null) {
			// ---> Fermeture d'une session inexistante.
			return;
		}
		Transport transport = (Transport)openTransports.get(p_strNomUtilisateur.toLowerCase());
		if (transport != null) {
			try {
				// Only a connected transport is closed, but the entry is removed either way.
				if (transport.isConnected()) {
					transport.close();
				}
				openTransports.remove(p_strNomUtilisateur.toLowerCase());
			} catch (Exception e) {
				// ---> Code erreur 2 'Exception"
				lastErrorMessage = e.getMessage();
				reportError(currentOperation, 2);
			}
		}
	}

	/**
	 * Looks up this user's transport, treating a null user as empty, and reports an error in the
	 * calling function when it is missing or disconnected. It still returns the looked-up value,
	 * which can be null or disconnected, so callers must test it.
	 */
	private static Transport requireTransport(String user, String methodName) {
		if (user == null) {
			user = "";
		}
		Transport retour = null;
		if (openTransports != null) {
			retour = (Transport)openTransports.get(user.toLowerCase());
		}
		if ((retour == null) || (retour.isConnected() == false)) {
			WDAPIJava.reportErrorInFunction(WDMSG.getMessageWithArg(stringTable[43], user), "", methodName);
		}
		return retour;
	}

	/**
	 * Looks up this user's folder, treating a null user as empty, and reports an error in the
	 * calling function when there is no session or the folder is closed. The value is returned
	 * either way.
	 */
	private static Folder requireFolder(String p_strNomUtilisateur, String p_strNomMethode) {
		if (p_strNomUtilisateur == null) {
			p_strNomUtilisateur = "";
		}
		Folder retour = null;
		if (openStores != null) {
			retour = (Folder)openStores.get(p_strNomUtilisateur.toLowerCase());
		}
		if ((retour == null) || (retour.isOpen() == false)) {
			// ---> Session absente ou folder fermé
			WDAPIJava.reportErrorInFunction(WDMSG.getMessageWithArg(stringTable[43], p_strNomUtilisateur), "", p_strNomMethode);
		}
		return retour;
	}

	/**
	 * Positionnement interne de l'adresse de l'expéditeur.
	 * <br>
	 *
	 * @param p_message
	 * @return boolean
	 */
	//phase d'envoi
	private static boolean setSender(Message p_message) {
		// Uses the text of Expediteur as the From address, so a display name in a formatted
		// address is kept. A blank value is reported through WDAPIJava, and text that
		// InternetAddress cannot parse gives code 69.
		boolean retour = false;
		try {
			if (Expediteur.getString().trim().equals("")) {
				// ---> Aucun expéditeur indiqué
				WDAPIJava.reportErrorInFunction(WDMSG.getFormattedMessage(stringTable[24]), "", currentOperation);
				retour = false;
			} else {
				try {
					Address addressDestinataire = new InternetAddress(Expediteur.getString());
					p_message.setFrom(addressDestinataire);
					retour = true;
				} catch (AddressException ae) {
					// ---> Adresse email invalide
					reportError(currentOperation, 69);
					retour = false;
				}
			}
		} catch (Exception e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			retour = false;
		}
		return retour;
	}

	/**
	 * Positionnement interne de la liste des destinataires.
	 * <br>
	 *
	 * @param p_message
	 * @return boolean
	 */
	//phase d'envoi
	private static boolean addRecipients(Message p_message) {

		// Adds Destinataire[1..NbDestinataire] as To addresses. Unlike Cc and Bcc, an empty slot
		// is an error (66) and stops the whole send, as does an address that cannot be parsed
		// (69). Example: with NbDestinataire at 2 and slot 2 empty, the send fails even though
		// slot 1 was already added.
		boolean retour = false;
		try {
			if (NbDestinataire.opEgal(0)) {
				// ---> Aucun destinataire indiqué
				WDAPIJava.reportErrorInFunction(WDMSG.getMessageWithTwoArgs(stringTable[51], WDMSG.getAltMessage(stringTable[52]), ""), "", currentOperation);
				retour = false;
			} else {
				for (int i = 1; i <= NbDestinataire.getInt(); i++) {
					String destinataireAdd = Destinataire.get(i).getString();
					if (destinataireAdd.equals("")) {
						reportError(currentOperation, 66);
						return false;
					} else {
						try {
							Address addressDestinataire = new InternetAddress(destinataireAdd);
							p_message.addRecipient(javax.mail.Message.RecipientType.TO, addressDestinataire);
							retour = true;
						} catch (AddressException ae) {
							// ---> Adresse email invalide
							reportError(currentOperation, 69);
							return false;
						}
					}
				}
				// Final check that the message ends up with at least one To address.
				if (p_message.getRecipients(javax.mail.Message.RecipientType.TO) == null) {
					// ---> Aucun destinataire dans le message
					reportError(currentOperation, 66);
					retour = false;
				}
			}
		} catch (Exception e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			retour = false;
		}
		return retour;
	}

	/**
	 * Positionnement interne de la liste des destinataires en copie.
	 * <br>
	 *
	 * @param p_message
	 * @return boolean
	 */
	//phase d'envoi
	private static boolean addCopyRecipients(Message p_message) {

		// Adds Cc[1..NbCc] as copy recipients and skips empty slots, so NbCc 0 succeeds with
		// nothing added. A single address that cannot be parsed (69) fails the whole send.
		boolean retour = true;
		try {
			for (int i = 1; i <= NbCc.getInt(); i++) {
				String copieAdd = Cc.get(i).getString();
				if (!copieAdd.equals("")) {
					try {
						Address addressDestinataire = new InternetAddress(copieAdd);
						p_message.addRecipient(javax.mail.Message.RecipientType.CC, addressDestinataire);
						retour = true;
					} catch (AddressException ae) {
						// ---> Adresse email invalide
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
		} catch (Exception e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			retour = false;
		}
		return retour;
	}

	/**
	 * Positionnement interne de la liste des destinataires en copie cachée.
	 * <br>
	 *
	 * @param p_message
	 * @return boolean
	 */
	//phase d'envoi
	private static boolean addBlindCopyRecipients(Message p_message) {

		// Adds Cci[1..NbCci] and then Bcc[1..NbBcc], both as blind copies, skipping empty slots.
		// An address present in both arrays is added twice.
		boolean retour = true;
		try {
			for (int i = 1; i <= NbCci.getInt(); i++) {
				String copieAdd = Cci.get(i).getString();
				if (!copieAdd.equals("")) {
					try {
						Address addressDestinataire = new InternetAddress(copieAdd);
						p_message.addRecipient(MimeMessage.RecipientType.BCC, addressDestinataire);
						retour = true;
					} catch (AddressException ae) {
						// ---> Adresse email invalide
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
			for (int i = 1; i <= NbBcc.getInt(); i++) {
				String copieAdd = Bcc.get(i).getString();
				if (!copieAdd.equals("")) {
					try {
						Address addressDestinataire = new InternetAddress(copieAdd);
						p_message.addRecipient(MimeMessage.RecipientType.BCC, addressDestinataire);
						retour = true;
					} catch (AddressException ae) {
						// ---> Adresse email invalide
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
		} catch (Exception e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			retour = false;
		}
		return retour;
	}

	/**
	 * Positionnement interne du contenu du message.
	 * <br>
	 *
	 * @param p_message
	 * @return boolean
	 */
	//phase d'envoi, Attache, HTML, Message
	private static boolean setMessageContent(Message p_message) {
		// Chooses the body layout from HTML, Message and NbAttache. Without attachments the body
		// is text only, HTML only, a two-part multipart with the text first, or an empty text
		// body. With attachments everything goes into one multipart: the text, then the HTML, then
		// one part per distinct file.
		boolean retour = false;
		// currentOperation is set again here so that errors in this step are reported under the
		// send function.
		currentOperation = WDMSG.getMainMessage(stringTable[1]);
		String txtHTML = HTML.getString(), txtMessage = Message.getString();
		try {
			// ---> Sans pièce jointe
			if (NbAttache.opInf(1)) {
				if (txtHTML.equals("") == true && txtMessage.equals("") == false) {
					// ---> contenu texte seul
					p_message.setContent(txtMessage, stringTable[55]);
					retour = true;
				} else if (txtHTML.equals("") == false && txtMessage.equals("") == true) {
					// ---> contenu HTML seul
					p_message.setContent(txtHTML, stringTable[60]);
					retour = true;
				} else if (txtHTML.equals("") == false && txtMessage.equals("") == false) {
					// ---> création du conteneur
					Multipart mpartAlternative = new MimeMultipart(stringTable[58]);
					// ---> Création d'un portion stockant le texte
					BodyPart portionTexte = new MimeBodyPart();
					portionTexte.setContent(txtMessage, stringTable[55]);
					// ---> Création d'un portion stockant le format HTML
					BodyPart portionHTML = new MimeBodyPart();
					portionHTML.setContent(txtHTML, stringTable[60]);
					// ---> Ajout des portions dans le conteneur
					mpartAlternative.addBodyPart(portionTexte);
					mpartAlternative.addBodyPart(portionHTML);
					p_message.setContent(mpartAlternative);
					retour = true;
				} else {
					// ---> ça n'aurait pas de sens mais on envoie un email vide...
					p_message.setContent("", stringTable[55]);
					retour = true;
				}
			} else {
				// ---> Création du conteneur
				Multipart mpart = new MimeMultipart(stringTable[58]);
				if (txtMessage.equals("") == false) {
					// ---> Création d'un portion stockant le texte
					MimeBodyPart portionTexte = new MimeBodyPart();
					portionTexte.setContent(txtMessage, stringTable[55]);
					// ---> Ajout des portions dans le conteneur
					mpart.addBodyPart(portionTexte);
				}
				if (txtHTML.equals("") == false) {
					// ---> Création d'un autre portion stockant le format HTML
					MimeBodyPart portionHTML = new MimeBodyPart();
					portionHTML.setContent(txtHTML, stringTable[60]);
					// ---> Ajout des portions dans le conteneur
					mpart.addBodyPart(portionHTML);
				}
				if (NbAttache.getInt() > Attache.getNbElement()) {
					// ---> NbAttache indique plus de pièces jointes que Attache n'en contient
					WDAPIJava.reportErrorInFunction(WDMSG.getMessageWithFourArgs(stringTable[57], WDMSG.getAltMessage(stringTable[56]), NbAttache.getInt() + "",
							WDMSG.getAltMessage(stringTable[61]), Attache.getNbElement() + ""), "", currentOperation);
					retour = false;
				} else {
					// On ignore les pièces jointes déjà ajoutées
					ArrayList attachmentsNameList = new ArrayList();
					// Duplicates are detected on the resolved path, so Attache[1] and Attache[2]
					// naming the same file attach it once. The ContentType and Description arrays
					// are read at the same index i, so the headers given for a skipped duplicate
					// are not used.
					for (int i = 1; i <= NbAttache.getInt(); i++) {
						File fichier = FileUtil.resolveFile(Attache.get(i).getString());
						if (attachmentsNameList.contains(fichier.getPath()) == false) {
							attachmentsNameList.add(fichier.getPath());
							// A path that does not exist or is a directory stops the send with
							// code 11, even when earlier attachments were fine.
							if (fichier.exists() && fichier.isFile()) {
								// ---> Création d'une portion pour la pièce attachée
								BodyPart portionAttache = new MimeBodyPart();
								DataSource source = new FileDataSource(fichier);
								DataHandler dataHandler = new DataHandler(source);
								portionAttache.setDataHandler(dataHandler);
								portionAttache.setFileName(fichier.getName());
								// ---> Ajout la portion dans le conteneur
								mpart.addBodyPart(portionAttache);
								if (AttacheContentType.getNbElement() >= i && AttacheContentType.get(i).getString().trim().equals("") == false) {
									portionAttache.addHeader(stringTable[59], AttacheContentType.get(i).getString());
								}
								if (AttacheContentDescription.getNbElement() >= i &&
										AttacheContentDescription.get(i).getString().trim().equals("") == false) {
									portionAttache.addHeader(stringTable[62], AttacheContentDescription.get(i).getString());
								}
							} else {
								// ---> Fichier attaché introuvable
								reportError(currentOperation, 11);
								return false;
							}
						}
					}
					// ---> Ajout du texte et de la pièce attachée dans
					// le conteneur principal
					p_message.setContent(mpart);
					// ---> Le message est prêt
					retour = true;
				}
			}
		} catch (MessagingException e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			retour = false;
		}
		return retour;
	}

	/**
	 * Remise à zéro de certaines informations liées à un message.
	 * <br>
	 *
	 * @return void
	 */
	//AccuseReception, ConfirmationLecture, AdresseExpediteur, Attache, Categorie,
	//Cc, Confidentialite, DateReception, Destinataire, EnDehors, Erreur, Expediteur,
	//HTML, IdentifiantAttache, Message, NbAttache, NbCc, NbDestinataire,
	//Priorite, Source, Sujet
	private static void resetState() {
		// The arrays are released and replaced with new objects rather than emptied, so a
		// reference to an old array held elsewhere no longer matches these fields; always read
		// them through the static fields. Priorite goes back to 100, not 0. With currentMessage
		// and attachmentParts dropped, the one-argument size function reports 57, the attachment
		// save reports 55 and the one-argument delete flags nothing until the next read.
		AccuseReception.setValeur(false);
		ConfirmationLecture.setValeur(false);
		AdresseExpediteur.setValeur("");
		Attache.release();
		Attache = new WDTableau(1, new int[]{0}, 0, 19);
		AttacheContentDescription.release();
		AttacheContentDescription = new WDTableau(1, new int[]{0}, 0, 19);
		AttacheContentType.release();
		AttacheContentType = new WDTableau(1, new int[]{0}, 0, 19);
		Categorie.setValeur("");
		Cc.release();
		Cc = new WDTableau(1, new int[]{1}, 0, 19);
		Cci.release();
		Cci = new WDTableau(1, new int[]{1}, 0, 19);
		Bcc.release();
		Bcc = new WDTableau(1, new int[]{1}, 0, 19);
		Confidentialite.setValeur(0);
		DateReception.setValeur("");
		Destinataire.release();
		Destinataire = new WDTableau(1, new int[]{1}, 0, 19);
		EnDehors.setValeur(false);
		Erreur.setValeur(0);
		Expediteur.release();
		Expediteur = new WDTableau(1, new int[]{1}, 0, 19);
		HTML.setValeur("");
		IdentifiantAttache.release();
		IdentifiantAttache = new WDTableau(1, new int[]{1}, 0, 19);
		Message.setValeur("");
		NbAttache.setValeur(0);
		NbCc.setValeur(0);
		NbCci.setValeur(0);
		NbBcc.setValeur(0);
		NbDestinataire.setValeur(0);
		Priorite.setValeur(100);
		Source.setValeur("");
		Sujet.setValeur("");
		TexteBrut.setValeur("");
		MessageID.setValeur("");
		Reference.setValeur("");
		currentMessage = null;
		attachmentParts = null;
	}

	/**
	 * Lit le message à la position du compteur, en avançant le compteur
	 * tant que le message est marqué comme supprimé.
	 */
	private static boolean fetchMessage(Folder folder, WDEntier wdCounter, boolean headerOnly) {
		// The counter object is updated in place, so the per-user counter ends on the message
		// actually read. Running past the end shows up as ArrayIndexOutOfBoundsException: EnDehors
		// becomes true but the result is still true, so callers look at EnDehors to detect the
		// end. Example: with 3 messages, the counter at 3 and message 3 deleted, the counter moves
		// to 4, getMessage fails and EnDehors is set. Other failures return false with code 53 for
		// content I/O or 2 otherwise.
		try {
			javax.mail.Message currentmessage = folder.getMessage(wdCounter.getInt());
			while (currentmessage.isSet(Flags.Flag.DELETED)) {
				wdCounter.opInc();
				currentmessage = folder.getMessage(wdCounter.getInt());
			}
			if (currentmessage != null) {
				readMessageInfo(currentmessage, headerOnly);
				// ---> On indique qu'un message a été lu.
				currentMessage = currentmessage;
			} else {
				reportError(currentOperation, 60);
				// ---> On indique qu'il n'y a plus de message.
				EnDehors.setValeur(true);
				return false;
			}
		} catch (IOException e) {
			// ---> Erreur de lecture du contenu du message
			reportError(currentOperation, 53);
			// ---> On indique qu'il n'y a plus de message.
			EnDehors.setValeur(true);
			return false;
		} catch (ArrayIndexOutOfBoundsException e) {
			EnDehors.setValeur(true);
		} catch (Exception e) {
			lastErrorMessage = e.getMessage();
			reportError(currentOperation, 2);
			// ---> On indique qu'il n'y a plus de message.
			EnDehors.setValeur(true);
			return false;
		}
		return true;
	}

	/**
	 * Lecture des informations d'un message
	 * <br>
	 *
	 * @param p_message
	 * @return void
	 */
	//AccuseReception, ConfirmationLecture, AdresseExpediteur, Attache, Categorie,
	//Cc, Confidentialite, DateReception, Destinataire, EnDehors, Expediteur,
	//IdentifiantAttache, Message, NbAttache, NbCc, NbDestinataire,
	//Priorite, Source, Sujet
	private static void readMessageInfo(javax.mail.Message p_message, boolean p_headerOnly) throws IOException, MessagingException {
		// Copies one message into the static fields. The header fields (sender, Cc, To, subject,
		// sent date) are always read. With p_headerOnly false it also reads the flag headers,
		// confidentiality, category, reference, priority, body parts and Message-ID. Address
		// arrays are filled from index 1 in address order and their counts set to the number of
		// addresses. A message without Cc leaves NbCc at the value resetState gave it.
		if (p_message != null) {
			EnDehors.setValeur(false);
			Address[] adresse = null;
			//from
			adresse = p_message.getFrom();
			// Only the first From address is used: AdresseExpediteur gets the bare address and
			// Expediteur the formatted one with any display name.
			if (adresse != null && adresse.length > 0) {
				InternetAddress firstAddress = (InternetAddress)adresse[0];
				AdresseExpediteur.setValeur(firstAddress.getAddress());
				Expediteur.setValeur(firstAddress.toString());
			} else {
				AdresseExpediteur.setValeur("");
			}
			//cc
			adresse = p_message.getRecipients(javax.mail.Message.RecipientType.CC);
			if (adresse != null && adresse.length > 0) {
				for (int i = 0; i < adresse.length; i++) {
					Cc.get(i + 1).setValeur(adresse[i].toString());
				}
				NbCc.setValeur(adresse.length);
			}
			//to
			adresse = p_message.getRecipients(javax.mail.Message.RecipientType.TO);
			if (adresse != null && adresse.length > 0) {
				for (int i = 0; i < adresse.length; i++) {
					Destinataire.get(i + 1).setValeur(adresse[i].toString());
				}
				NbDestinataire.setValeur(adresse.length);
			}
			// ---> Récupération du sujet
			Sujet.setValeur(p_message.getSubject());
			// ---> Récupération de la date
			DateReception.setValeur(p_message.getSentDate().toString());
			if (!p_headerOnly) {
				//On/OffAccuséRéception
				String[] headers = p_message.getHeader(stringTable[27]);
				AccuseReception.setValeur((headers != null && headers.length > 0));
				// On/OffConfirmationLecture
				headers = p_message.getHeader(stringTable[36]);
				ConfirmationLecture.setValeur((headers != null && headers.length > 0));
				//Confidentialité
				headers = p_message.getHeader(stringTable[38]);
				// The three compared values give 2, 1 and 3, and any other value gives 0; without
				// the header the field keeps the 0 set by resetState.
				if (headers != null && headers.length > 0) {
					if (headers[0].equalsIgnoreCase(stringTable[28])) {
						Confidentialite.setValeur(2);
					} else if (headers[0].equalsIgnoreCase(stringTable[35])) {
						Confidentialite.setValeur(1);
					} else if (headers[0].equalsIgnoreCase(stringTable[32])) {
						Confidentialite.setValeur(3);
					} else {
						Confidentialite.setValeur(0);
					}
				}
				//Catégorie
				headers = p_message.getHeader(stringTable[29]);
				if (headers != null && headers.length > 0) {
					Categorie.setValeur(headers[0]);
				}
				//Référence
				headers = p_message.getHeader(stringTable[34]);
				if (headers != null && headers.length > 0) {
					Reference.setValeur(headers[0]);
				}
				//Priorité
				headers = p_message.getHeader(stringTable[26]);
				if (headers != null && headers.length > 0) {
					if (headers[0].equalsIgnoreCase("")) {
						Priorite.setValeur(200);
					} else if (headers[0].equalsIgnoreCase("")) {
						Priorite.setValeur(0);
					} else {
						Priorite.setValeur(100);
					}
				} else {
					headers = p_message.getHeader(stringTable[31]);
					if (headers != null && headers.length > 0) {
						// One compared value gives 200, the other gives 0, and anything else gives
						// 100.
						if (headers[0].equalsIgnoreCase(stringTable[30])) {
							Priorite.setValeur(200);
						} else if (headers[0].equalsIgnoreCase(stringTable[33])) {
							Priorite.setValeur(0);
						} else {
							Priorite.setValeur(100);
						}
					} else {
						headers = p_message.getHeader(stringTable[37]);
						if (headers != null && headers.length > 0) {
							if (headers[0].equalsIgnoreCase(stringTable[30])) {
								Priorite.setValeur(200);
							} else if (headers[0].equalsIgnoreCase(stringTable[33])) {
								Priorite.setValeur(0);
							} else {
								Priorite.setValeur(100);
							}
						}
					}
				}
				// ---> Lecture du message à travers l'object Multipart.
				if (p_message.getContent() instanceof Multipart) {
					readMultipart((Multipart)p_message.getContent());
				} else {
					readPart((Part)p_message);
				}
				// ---> récupération de l'id
				MessageID.setValeur(((MimeMessage)p_message).getMessageID());
			}
		}
	}

	/**
	 * Sorts a part by content type. HTML-type parts are appended to both Message and HTML, plain
	 * text parts to Message and TexteBrut, nested multiparts are walked recursively, and every
	 * other type is kept as an attachment. Because text is appended, a message with text and HTML
	 * alternatives ends with both joined in Message. An UnsupportedEncodingException on a text
	 * part leaves that part's text out.
	 */
	private static void readPart(Part p_part) throws MessagingException, IOException {
		String type = p_part.getDisposition();
		String mime = p_part.getContentType();
		if (type != stringTable[69]) {
			if (mime.startsWith(stringTable[60])) {
				try {
					String retour = p_part.getContent().toString();
					Message.setValeur(Message.getString() + retour);
					HTML.setValeur(HTML.getString() + retour);
				} catch (UnsupportedEncodingException uee) {
				}
			} else if (mime.startsWith(stringTable[55])) {
				try {
					String retour = p_part.getContent().toString();
					Message.setValeur(Message.getString() + retour);
					TexteBrut.setValeur(TexteBrut.getString() + retour);
				} catch (UnsupportedEncodingException uee) {
				}
			} else if (mime.startsWith(stringTable[70])) {
				Multipart mpart = (Multipart)p_part.getContent();
				int nbParts = mpart.getCount();
				for (int k = 0; k < nbParts; k++) {
					readPart(mpart.getBodyPart(k));
				}
			} else {
				storeAttachment(p_part);
			}
		} else {
			storeAttachment(p_part);
		}
	}

	/**
	 * Walks the top-level parts in order; readPart recurses into nested ones.
	 */
	private static void readMultipart(Multipart mpart) throws MessagingException, IOException {
		int nbParts = mpart.getCount();
		for (int j = 0; j < nbParts; j++) {
			readPart(mpart.getBodyPart(j));
		}
	}

	/**
	 * Appends the part, increments NbAttache, and then fills slot NbAttache of each attachment
	 * array, so indexes stay 1-based and line up with attachmentParts. The file name can be null
	 * when the part has none. The Content-ID is read only from a MimeBodyPart. A single-part
	 * message arriving here as the message itself fails that cast, and the caught
	 * ClassCastException leaves its IdentifiantAttache slot unset.
	 */
	private static void storeAttachment(Part p_part) throws MessagingException, IOException {
		if (attachmentParts == null) {
			attachmentParts = new ArrayList();
		}
		attachmentParts.add(p_part);
		NbAttache.opInc();
		Attache.get(NbAttache.getInt()).setValeur(p_part.getFileName());
		try {
			if (((MimeBodyPart)p_part).getContentID() != null) {
				IdentifiantAttache.get(NbAttache.getInt()).setValeur(((MimeBodyPart)p_part).getContentID());
			} else {
				IdentifiantAttache.get(NbAttache.getInt()).setValeur("");
			}
		} catch (java.lang.ClassCastException e) {
		}
		AttacheContentType.get(NbAttache.getInt()).setValeur(p_part.getContentType());
		if (p_part.getDescription() != null) {
			AttacheContentDescription.get(NbAttache.getInt()).setValeur(p_part.getDescription());
		} else {
			AttacheContentDescription.get(NbAttache.getInt()).setValeur("");
		}
	}

	/**
	 * Positionnement interne du code d'erreur au 0.
	 * <br>
	 *
	 * @return void
	 */
	//Erreur
	private static void clearErrorState() {
		// Clears the shared ErrorContext, the error code and the code-2 text. Most public
		// functions call it first, so an earlier error is lost as soon as another function runs.
		ErrorContext.clear();
		Erreur.setValeur(0);
		lastErrorMessage = "";
	}

	/**
	 * Positionnement interne du code d'erreur au code expliqué en paramètre.
	 * <br>
	 *
	 * @param p_numeroErreur
	 * @return void
	 */
	//Erreur
	private static void reportError(String p_strMethodeErreur, int p_numeroErreur) {
		// Records the code in Erreur and the function name and message in ErrorContext. The
		// message is computed at this point, so for code 2 lastErrorMessage must be set before the
		// call.
		Erreur.setValeur(p_numeroErreur);
		ErrorContext.setFunctionName(p_strMethodeErreur);
		String erreurMsg = errorMessage(p_numeroErreur);
		ErrorContext.setMessage(erreurMsg);
	}

	/**
	 * Détermination interne du message d'erreur correspondant au code fourni.
	 * <br>
	 *
	 * @param p_numeroErreur
	 * @return String
	 */
	private static String errorMessage(int p_numeroErreur) {
		// Codes 11 and 55 share the same text. Code 0 and any code not listed return an empty
		// string.
		switch (p_numeroErreur) {
			// ---> Code erreur 2 : message de la dernière exception
			case 2: {
				return lastErrorMessage;
			}
			case 3: {
				return WDMSG.getFormattedMessage(stringTable[22]);
			}
			case 11: {
				return WDMSG.getFormattedMessage(stringTable[10]);
			}
			case 51: {
				return WDMSG.getFormattedMessage(stringTable[12]);
			}
			case 53: {
				return WDMSG.getFormattedMessage(stringTable[19]);
			}
			case 55: {
				return WDMSG.getFormattedMessage(stringTable[10]);
			}
			case 57: {
				return WDMSG.getFormattedMessage(stringTable[20]);
			}
			case 60: {
				return WDMSG.getFormattedMessage(stringTable[16]);
			}
			case 63: {
				return WDMSG.getFormattedMessage(stringTable[15]);
			}
			case 64: {
				return WDMSG.getFormattedMessage(stringTable[13]);
			}
			case 66: {
				return WDMSG.getMessageWithTwoArgs(stringTable[14], WDMSG.getAltMessage(stringTable[17]), WDMSG.getAltMessage(stringTable[18]));
			}
			case 69: {
				return WDMSG.getFormattedMessage(stringTable[11]);
			}
			case 11001: {
				return WDMSG.getFormattedMessage(stringTable[21]);
			}
			case 0: {
				return "";
			}
			default: {
				return "";
			}
		}
	}

	/**
	 * Fermeture des éventuelles sessions ouvertes
	 */
	static void closeOpenSessions() {
		// Package-level entry point to fermerSessionOuvertes for code outside this class.
		fermerSessionOuvertes();
	}

	/**
	 * Returns the characters of its argument, XOR-ing the first one with a fixed key only when the
	 * text has fewer than two characters.
	 */
	private static char[] toCharArray(String stringToConvert) {
		final char[] toCharArray = stringToConvert.toCharArray();
		if (toCharArray.length < 2) {
			toCharArray[0] ^= 0x74;
		}
		return toCharArray;
	}

	/**
	 * XORs each character in place with a key that cycles through five values by position (index
	 * mod 5). It returns the interned String, so equal results share one instance.
	 */
	private static String decodeString(char[] chars) {
		final char[] toCharArray = chars;
		char decodeKey = 0x74;
		for (int nIdx = 0, nLng = toCharArray.length; nIdx < nLng; ) {
			switch (nIdx % 5) {
				case 0:
					decodeKey = 0x03;
					break;
				case 1:
					decodeKey = 0x43;
					break;
				case 2:
					decodeKey = 0x5a;
					break;
				case 3:
					decodeKey = 0x44;
					break;
				default:
					decodeKey = 0x74;
			}
			toCharArray[nIdx] ^= decodeKey;
			++nIdx;
		}
		return new String(toCharArray).intern();
	}
}
