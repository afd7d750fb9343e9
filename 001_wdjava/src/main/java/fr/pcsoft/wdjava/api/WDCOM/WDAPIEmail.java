/*
 * Provides static mail operations on top of JavaMail: opening POP and SMTP connections, sending a
 * message built from public fields, reading server messages back into those same fields, deleting,
 * sizing, saving attachments and checking address syntax. Connections live in maps keyed by the
 * lowercased user name, and callers later pass that name as the session name; each POP session
 * also keeps a 1-based read cursor. All state is static, so the public fields act as one shared
 * message buffer: a send must fill them after any read, and each read overwrites them after
 * resetState clears them. Failures are recorded by reportError into Erreur and the shared
 * ErrorState, while a missing session is signalled through WDAPIJava.signalError.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.call.CallContexts;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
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

/**
 * Every member is static, so the process holds a single message buffer and a single set of
 * connections, and every caller reads and overwrites the same values.
 */
public class WDAPIEmail {
	/**
	 * Public message fields, filled by the caller before a send and by fillMessageFields after a
	 * read; resetState restores each one to the default set in the static block.
	 */
	public static WDBooleen AccuseReception;
	public static WDBooleen ConfirmationLecture;
	public static WDChaine AdresseExpediteur;
	public static WDArray Attache;
	public static WDChaine Categorie;
	public static WDArray Cc;
	public static WDArray Cci;
	public static WDArray Bcc;
	public static WDEntier Confidentialite;
	public static WDChaine DateReception;
	public static WDArray Destinataire;
	/**
	 * Out-of-range flag. Most operations set it to true at their start, and so does a read that
	 * finds no message. resetState sets it to false, and so does fillMessageFields once a message
	 * is loaded. The next-readers and the no-argument delete test it.
	 */
	public static WDBooleen EnDehors;
	/**
	 * Code of the last failure, written by reportError and set back to 0 by resetError and
	 * resetState; emailMsgErreur turns such a code into text.
	 */
	public static WDEntier Erreur;
	public static WDArray Expediteur;
	public static WDChaine HTML;
	public static WDArray IdentifiantAttache;
	public static WDChaine Message;
	/**
	 * Number of used entries in Attache. When sending, it decides how many paths are attached;
	 * when reading, saveAttachment raises it by one for each attachment part.
	 */
	public static WDEntier NbAttache;
	public static WDEntier NbCc;
	public static WDEntier NbCci;
	public static WDEntier NbBcc;
	/**
	 * Number of Destinataire entries used when sending; it must be at least 1, or addToRecipients
	 * signals an error.
	 */
	public static WDEntier NbDestinataire;
	/**
	 * Priority of a read message, 200, 100 or 0 as derived from headers in fillMessageFields, with
	 * 100 as the default.
	 */
	public static WDEntier Priorite;
	public static WDChaine Source;
	public static WDChaine Sujet;
	public static WDArray AttacheContentType;
	public static WDArray AttacheContentDescription;
	public static WDChaine MessageID;
	public static WDChaine Reference;
	public static WDChaine TexteBrut;
	/**
	 * Default JavaMail session shared by all non-SSL stores and by all transports, built once from
	 * the system properties.
	 */
	private static Session session;
	/**
	 * Text reported for error code 2; it must be set before reportError is called with that code,
	 * because getErrorText returns it unchanged.
	 */
	private static String lastErrorText;
	/**
	 * Lowercased user name mapped to the open inbox Folder; the Folder's getStore gives the
	 * connection, so closing a session needs only this entry.
	 */
	private static HashMap openStores;
	/**
	 * Lowercased user name mapped to the connected Transport; it uses the same keys as openStores,
	 * so one name can hold a POP and an SMTP connection at once.
	 */
	private static HashMap openTransports;
	/**
	 * Lowercased user name mapped to the 1-based read cursor shared by the first, next, last and
	 * previous readers; readMessageAt moves this same object when it skips deleted messages.
	 */
	private static HashMap messageIndexes;
	/**
	 * Message last loaded by readMessageAt; the delete and size calls that take no message number
	 * use it, and resetState clears it.
	 */
	private static Message currentMessage;
	/**
	 * Parts collected while reading, in the same order as Attache: entry i of Attache matches
	 * element i - 1 here. It is null until the first attachment is found.
	 */
	private static ArrayList attachmentParts;
	/**
	 * Localized name of the running operation, passed as the operation text to every error report
	 * and signalled error.
	 */
	private static String currentOperation;

	private static final String firstSpareText = fromXorChars(toXorChars(""));
	private static final String secondSpareText = fromXorChars(toXorChars(""));
	private static final String thirdSpareText = fromXorChars(toXorChars(""));
	private static final String fourthSpareText = fromXorChars(toXorChars(""));
	private static final String fifthSpareText = fromXorChars(toXorChars(""));
	private static final String sixthSpareText = fromXorChars(toXorChars(""));
	/**
	 * Pattern for checkType 1 in emailVerifieAdresse; String.matches requires the whole address to
	 * match it.
	 */
	private static final String strictAddressRegex = fromXorChars(toXorChars(""));
	/**
	 * Pattern for checkType 0; it is also the value regex holds before the switch picks one.
	 */
	private static final String basicAddressRegex = fromXorChars(toXorChars(""));
	private static final String seventhSpareText = fromXorChars(toXorChars(""));
	private static final String eighthSpareText = fromXorChars(toXorChars(""));
	private static final String ninthSpareText = fromXorChars(toXorChars(""));
	/**
	 * Texts looked up by position throughout the class: message keys for WDMSG, content types,
	 * header names and protocol names. Entries must keep their order, since every use refers to an
	 * index.
	 */
	private static String[] stringTable = {
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")) };

	static {
		// These defaults match resetState field for field, so a change to one must be repeated in
		// the other.
		AccuseReception = new WDBooleen();
		ConfirmationLecture = new WDBooleen();
		AdresseExpediteur = new WDChaine();
		Attache = new WDArray(1, new int[] { 0 }, 0, 19);
		Categorie = new WDChaine();
		Cc = new WDArray(1, new int[] { 1 }, 0, 19);
		Cci = new WDArray(1, new int[] { 1 }, 0, 19);
		Bcc = new WDArray(1, new int[] { 1 }, 0, 19);
		Confidentialite = new WDEntier(0);
		DateReception = new WDChaine();
		Destinataire = new WDArray(1, new int[] { 1 }, 0, 19);
		EnDehors = new WDBooleen();
		Erreur = new WDEntier();
		Expediteur = new WDArray(1, new int[] { 1 }, 0, 19);
		HTML = new WDChaine("");
		IdentifiantAttache = new WDArray(1, new int[] { 1 }, 0, 19);
		Message = new WDChaine();
		NbAttache = new WDEntier();
		NbCc = new WDEntier();
		NbCci = new WDEntier();
		NbBcc = new WDEntier();
		NbDestinataire = new WDEntier();
		Priorite = new WDEntier(100);
		Source = new WDChaine();
		Sujet = new WDChaine();
		AttacheContentType = new WDArray(1, new int[] { 0 }, 0, 19);
		AttacheContentDescription = new WDArray(1, new int[] { 0 }, 0, 19);
		MessageID = new WDChaine("");
		Reference = new WDChaine("");
		TexteBrut = new WDChaine("");

		// Created at class load from the system properties; emailChangeTimeOut later writes its
		// timeout values into that same system Properties object.
		session = Session.getInstance(System.getProperties(), null);
		lastErrorText = "";
		openStores = null;
		openTransports = null;
		messageIndexes = null;
		currentMessage = null;
		attachmentParts = null;
		currentOperation = "";
	}

	/**
	 * One-shot send. It opens an SMTP connection keyed by userName, loads a single sender,
	 * recipient, subject and body into the shared fields, and sends. The error text is built
	 * before the finally block runs, because emailRAZ there resets Erreur to 0. The finally block
	 * also clears every field and closes the connection, even after a successful send.
	 */
	public static boolean actionEnvoiEmail(String userName, String password,
			String smtpServer, int port, WDObjet sender,
			WDObjet recipient, WDObjet subject, WDObjet body) {
		try {
			if (emailOuvreSessionSMTP(userName, password, smtpServer, port)
					.getBoolean()) {
				Expediteur.setValeur(sender);
				Destinataire.setValeur(recipient);
				// Only one recipient is loaded, so the count is fixed at 1 for addToRecipients.
				NbDestinataire.setValeur(1);
				Sujet.setValeur(subject);
				Message.setValeur(body);
				// The session name passed is the user name, the key under which
				// openTransportSession registered the transport.
				if (emailEnvoieMessage(userName).getBoolean()) {
					return true;
				}
			}
			// Reached when opening or sending failed; Erreur still holds the code set by that
			// step.
			WDAPIDivers.erreur(emailMsgErreur(Erreur.getInt()).getString());
			return false;
		} finally {
			emailRAZ();
			emailFermeSession(userName);
		}
	}

	/**
	 * Opens both halves of a session under one name, the POP store first and then SMTP. If SMTP
	 * fails, the store entry for that name is closed again, including one that was already open
	 * before this call, so the name ends with both connections or with no store.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String popServer, String smtpServer,
			int popPort, int smtpPort) {
		currentOperation = WDMSG.formatMessage(stringTable[1]);

		// Raising EnDehors makes a following emailLitSuivant start at message 1 instead of
		// incrementing the cursor.
		EnDehors.setValeur(true);

		resetError();
		// SSL is never requested here; only the POP3 overload whose options have bit 0 set selects
		// it.
		if (openStoreSession(popServer, popPort, userName,
				password, false)) {
			if (openTransportSession(smtpServer, smtpPort, userName,
					password)) {
				return new WDBooleen(true);
			}
			closeStoreSession(userName);
		}
		return new WDBooleen(false);
	}

	/**
	 * Uses the same host for POP and SMTP, with both ports given.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String server, int popPort,
			int smtpPort) {
		return emailOuvreSession(userName, password, server,
				server, popPort, smtpPort);
	}

	/**
	 * Single host with the given POP port and SMTP port 25.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String server, int popPort) {
		return emailOuvreSession(userName, password, server,
				server, popPort, 25);
	}

	/**
	 * Separate hosts with the default ports, 110 for POP and 25 for SMTP.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String popServer, String smtpServer) {
		return emailOuvreSession(userName, password, popServer,
				smtpServer, 110, 25);
	}

	/**
	 * Separate hosts, the given POP port and SMTP port 25.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String popServer, String smtpServer,
			int popPort) {
		return emailOuvreSession(userName, password, popServer,
				smtpServer, popPort, 25);
	}

	/**
	 * Single host for both protocols with ports 110 and 25.
	 */
	public static WDBooleen emailOuvreSession(String userName,
			String password, String server) {
		return emailOuvreSession(userName, password, server,
				server, 110, 25);
	}

	/**
	 * English-named alias of emailOuvreSession; each emailStartSession overload forwards its
	 * arguments unchanged to the matching overload.
	 */
	public static WDBooleen emailStartSession(String userName,
			String password, String popServer, String smtpServer,
			int popPort, int smtpPort) {
		return emailOuvreSession(userName, password, popServer,
				smtpServer, popPort, smtpPort);
	}

	public static WDBooleen emailStartSession(String userName,
			String password, String server, int popPort,
			int smtpPort) {
		return emailOuvreSession(userName, password, server,
				popPort, smtpPort);
	}

	public static WDBooleen emailStartSession(String userName,
			String password, String server, int popPort) {
		return emailOuvreSession(userName, password, server,
				popPort);
	}

	public static WDBooleen emailStartSession(String userName,
			String password, String popServer, String smtpServer) {
		return emailOuvreSession(userName, password, popServer,
				smtpServer);
	}

	public static WDBooleen emailStartSession(String userName,
			String password, String popServer, String smtpServer,
			int popPort) {
		return emailOuvreSession(userName, password, popServer,
				smtpServer, popPort);
	}

	public static WDBooleen emailStartSession(String userName,
			String password, String server) {
		return emailOuvreSession(userName, password, server);
	}

	/**
	 * Opens only the SMTP transport under userName; emailEnvoieMessage must later be given that
	 * same name.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String userName,
			String password, String server, int port) {
		currentOperation = WDMSG.formatMessage(stringTable[72]);

		EnDehors.setValeur(true);

		resetError();

		return new WDBooleen(openTransportSession(server, port,
				userName, password));
	}

	/**
	 * Same as the four-argument form with port 25.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String userName,
			String password, String server) {
		return emailOuvreSessionSMTP(userName, password, server,
				25);
	}

	/**
	 * Overload without a password; it connects with an empty password string.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String userName,
			String server, int port) {
		return emailOuvreSessionSMTP(userName, "", server, port);
	}

	public static WDBooleen emailOuvreSessionSMTP(String userName,
			String server) {
		return emailOuvreSessionSMTP(userName, "", server, 25);
	}

	/**
	 * English-named alias; each emailStartSMTPSession overload forwards to the
	 * emailOuvreSessionSMTP overload with the same parameters.
	 */
	public static WDBooleen emailStartSMTPSession(String userName,
			String password, String server, int port) {
		return emailOuvreSessionSMTP(userName, password, server,
				port);
	}

	public static WDBooleen emailStartSMTPSession(String userName,
			String password, String server) {
		return emailOuvreSessionSMTP(userName, password, server);
	}

	public static WDBooleen emailStartSMTPSession(String userName,
			String server, int port) {
		return emailOuvreSessionSMTP(userName, server, port);
	}

	public static WDBooleen emailStartSMTPSession(String userName,
			String server) {
		return emailOuvreSessionSMTP(userName, server);
	}

	/**
	 * Bit 0 of options selects an SSL store and the other bits are ignored. For example, options 3
	 * gives 3 & 1 = 1, so SSL is used; options 2 gives 0, so the connection is plain.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String userName,
			String password, String server, int port,
			int options) {
		currentOperation = WDMSG.formatMessage(stringTable[2]);

		EnDehors.setValeur(true);

		resetError();

		return new WDBooleen(openStoreSession(server, port,
				userName, password, (options & 0x1) == 1));
	}

	/**
	 * Same as the options overload called with options 0; it repeats the setup instead of
	 * delegating.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String userName,
			String password, String server, int port) {
		currentOperation = WDMSG.formatMessage(stringTable[2]);

		EnDehors.setValeur(true);

		resetError();

		return new WDBooleen(openStoreSession(server, port,
				userName, password, false));
	}

	/**
	 * Defaults to port 110 with a plain connection.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String userName,
			String password, String server) {
		return emailOuvreSessionPOP3(userName, password, server,
				110);
	}

	/**
	 * English-named alias; each emailStartPOP3Session overload forwards to the
	 * emailOuvreSessionPOP3 overload with the same parameters.
	 */
	public static WDBooleen emailStartPOP3Session(String userName,
			String password, String server, int port,
			int options) {
		return emailOuvreSessionPOP3(userName, password, server,
				port, options);
	}

	public static WDBooleen emailStartPOP3Session(String userName,
			String password, String server, int port) {
		return emailOuvreSessionPOP3(userName, password, server,
				port);
	}

	public static WDBooleen emailStartPOP3Session(String userName,
			String password, String server) {
		return emailOuvreSessionPOP3(userName, password, server);
	}

	/**
	 * Builds a MimeMessage from the shared fields and sends it over the transport registered under
	 * sessionName. Bits 0 and 1 of options are handed to EmailMimeMessage as two booleans. The
	 * subject is set and saveChanges is called only after every build step succeeded. The send
	 * list is read back from the message, so every To, Cc and Bcc address receives it.
	 */
	public static WDBooleen emailEnvoieMessage(String sessionName, int options) {
		EnDehors.setValeur(true);

		resetError();

		currentOperation = WDMSG.formatMessage(stringTable[14]);

		boolean ok = false;

		boolean firstFlag = (options & 0x1) == 1;
		boolean secondFlag = (options & 0x2) == 2;

		// Signals an error when no connected transport exists; the null check below then skips
		// building and the call returns false.
		Transport transport = findOpenTransport(sessionName,
				currentOperation);
		if (transport != null) {
			MimeMessage message = new EmailMimeMessage(session, firstFlag, secondFlag);
			// ok starts as true so the loop runs; a step that returns false stops the loop through
			// its condition, and the later steps never run.
			ok = true;
			// Builds the message step by step and stops at the first failure
			for (int step = 1; (ok) && (step <= 5); step++) {
				switch (step) {
				case 1:
					ok = addToRecipients(message);
					break;
				case 2:
					ok = setSender(message);
					break;
				case 3:
					ok = addCcRecipients(message);
					break;
				case 4:
					ok = addBccRecipients(message);
					break;
				case 5:
					ok = setMessageContent(message);
					break;
				default:
					ok = false;
				}
			}
			try {
				if (ok) {
					message.setSubject(Sujet.getString());
					// Transport.sendMessage does not call saveChanges itself, so it is done here
					// to update the headers from the content before sending.
					message.saveChanges();
					transport.sendMessage(message,
							message.getAllRecipients());
				}
			} catch (MessagingException messagingException) {
				// When the exception wraps another one, the wrapped exception's text is stored;
				// either way code 2 then reports that stored text.
				Exception nextException = messagingException.getNextException();
				if (nextException != null) {
					lastErrorText = nextException.getMessage();
				} else {
					lastErrorText = messagingException.getMessage();
				}
				reportError(currentOperation, 2);
				return new WDBooleen(false);
			}
		}
		return new WDBooleen(ok);
	}

	/**
	 * Sends with options 0, so both EmailMimeMessage flags are false.
	 */
	public static WDBooleen emailEnvoieMessage(String sessionName) {
		return emailEnvoieMessage(sessionName, 0);
	}

	/**
	 * English-named aliases of emailEnvoieMessage.
	 */
	public static WDBooleen emailSendMessage(String sessionName, int options) {
		return emailEnvoieMessage(sessionName, options);
	}

	public static WDBooleen emailSendMessage(String sessionName) {
		return emailEnvoieMessage(sessionName);
	}

	/**
	 * Returns the text for the given code, not for the last error. Code 2 yields lastErrorText, so
	 * it is only meaningful right after the failure that set it, and codes with no case give an
	 * empty string.
	 */
	public static WDChaine emailMsgErreur(int errorCode) {
		return new WDChaine(getErrorText(errorCode));
	}

	public static WDChaine emailMsgError(int errorCode) {
		return emailMsgErreur(errorCode);
	}

	/**
	 * Clears every public message field and drops the current message and its attachment parts;
	 * open connections and read cursors stay as they are.
	 */
	public static void emailRAZ() {
		resetState();
	}

	public static void emailReset() {
		emailRAZ();
	}

	/**
	 * Returns the folder's message count, which still includes messages flagged for deletion until
	 * the folder is closed with expunge, or -1 on a server error.
	 */
	public static WDEntier emailNbMessage(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[5]);

		resetError();

		Folder folder = findOpenFolder(sessionName, currentOperation);
		try {
			return new WDEntier(folder.getMessageCount());
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
			return new WDEntier(-1);
		}
	}

	/**
	 * Clears the fields, sets the session cursor back to 1 and loads that message with its body
	 * and attachments; readMessageAt skips deleted messages forward from there.
	 */
	public static WDBooleen emailLitPremier(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[34]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		index.setValeur(1);
		return new WDBooleen(readMessageAt(folder, index, false));
	}

	public static WDBooleen emailReadFirst(String sessionName) {
		return emailLitPremier(sessionName);
	}

	/**
	 * EnDehors must be read before resetState, which clears it. If a session was just opened or
	 * the previous read ran past the end, reading restarts at message 1; otherwise the cursor
	 * moves forward by one. For example, a cursor at 2 after a good read moves to 3.
	 */
	public static WDBooleen emailLitSuivant(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[4]);
		Folder folder = findOpenFolder(sessionName, currentOperation);
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			resetState();
			index.opInc();
			return new WDBooleen(readMessageAt(folder, index, false));
		}
		resetState();
		index.setValeur(1);
		return new WDBooleen(readMessageAt(folder, index, false));
	}

	public static WDBooleen emailReadNext(String sessionName) {
		return emailLitSuivant(sessionName);
	}

	/**
	 * Places the cursor on the last message number reported by the folder and reads there, so the
	 * previous-readers move backward from that point.
	 */
	public static WDBooleen emailLitDernier(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[68]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		try {
			// getMessageCount can throw, which is why this reader, unlike the first and next
			// readers, has its own catch block.
			int messageCount = folder.getMessageCount();
			WDEntier index = (WDEntier) messageIndexes.get(sessionName
					.toLowerCase());
			index.setValeur(messageCount);
			return new WDBooleen(
					readMessageAt(folder, index, false));
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	public static WDBooleen emailReadLast(String sessionName) {
		return emailLitDernier(sessionName);
	}

	/**
	 * Clears the fields, moves the session cursor back by one and reads the message at the new
	 * position.
	 */
	public static WDBooleen emailLitPrecedent(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[67]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opDec();
			return new WDBooleen(readMessageAt(folder, index, false));
		}
		return new WDBooleen(true);
	}

	public static WDBooleen emailReadPrevious(String sessionName) {
		return emailLitPrecedent(sessionName);
	}

	/**
	 * Header variant of emailLitPremier: readMessageAt is told to skip the body, so only sender,
	 * To, Cc, subject and date are filled and no attachment parts are kept.
	 */
	public static WDBooleen emailLitEntetePremier(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[50]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		index.setValeur(1);
		return new WDBooleen(readMessageAt(folder, index, true));
	}

	public static WDBooleen emailReadFirstHeader(String sessionName) {
		return emailLitEntetePremier(sessionName);
	}

	/**
	 * Header-only variant of emailLitSuivant, reading at the next cursor position.
	 */
	public static WDBooleen emailLitEnteteSuivant(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[51]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opInc();
			return new WDBooleen(readMessageAt(folder, index, true));
		}
		index.setValeur(1);
		return new WDBooleen(readMessageAt(folder, index, true));
	}

	public static WDBooleen emailReadNextHeader(String sessionName) {
		return emailLitEnteteSuivant(sessionName);
	}

	/**
	 * Header-only variant of emailLitDernier.
	 */
	public static WDBooleen emailLitEnteteDernier(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[33]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		try {
			int messageCount = folder.getMessageCount();
			WDEntier index = (WDEntier) messageIndexes.get(sessionName
					.toLowerCase());
			index.setValeur(messageCount);
			return new WDBooleen(
					readMessageAt(folder, index, true));
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	public static WDBooleen emailReadLastHeader(String sessionName) {
		return emailLitEnteteDernier(sessionName);
	}

	/**
	 * Header-only variant of emailLitPrecedent.
	 */
	public static WDBooleen emailLitEntetePrecedent(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[6]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(sessionName
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opDec();
			return new WDBooleen(readMessageAt(folder, index, true));
		}
		return new WDBooleen(true);
	}

	public static WDBooleen emailReadPreviousHeader(String sessionName) {
		return emailLitEntetePrecedent(sessionName);
	}

	/**
	 * Flags the numbered message as deleted; numbers outside 1 to count are ignored and still
	 * return true. The removal takes effect when the folder is closed with expunge, which
	 * closeStoreSession and fermerSessionOuvertes do through close(true).
	 */
	public static WDBooleen emailSupprimeMessage(String sessionName,
			int messageNumber) {
		currentOperation = WDMSG.formatMessage(stringTable[3]);

		EnDehors.setValeur(true);

		resetError();

		Folder folder = findOpenFolder(sessionName, currentOperation);
		try {
			int messageCount = folder.getMessageCount();
			if ((messageNumber > 0) && (messageNumber <= messageCount)) {
				folder.getMessage(messageNumber).setFlag(Flags.Flag.DELETED,
						true);
			}
			return new WDBooleen(true);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	/**
	 * Flags the message last loaded by a read. When EnDehors is already set, after opening a
	 * session or after a read that found no message, it returns true without contacting the
	 * server.
	 */
	public static WDBooleen emailSupprimeMessage(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[3]);
		if (EnDehors.getBoolean()) {
			return new WDBooleen(true);
		}
		// Raising EnDehors makes a repeated call, with no new read in between, return at the check
		// above.
		EnDehors.setValeur(true);

		resetError();

		// The lookup is kept only for the error it signals when the session is missing; the
		// message comes from currentMessage.
		findOpenFolder(sessionName, currentOperation);
		try {
			if (currentMessage != null) {
				currentMessage.setFlag(Flags.Flag.DELETED, true);
			}
			return new WDBooleen(true);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	public static WDBooleen emailDeleteMessage(String sessionName, int messageNumber) {
		return emailSupprimeMessage(sessionName, messageNumber);
	}

	public static WDBooleen emailDeleteMessage(String sessionName) {
		return emailSupprimeMessage(sessionName);
	}

	/**
	 * Reads a message by number without moving the session cursor, since a new WDEntier is passed.
	 * A message flagged deleted, or a number the folder rejects with
	 * ArrayIndexOutOfBoundsException, sets EnDehors and returns true instead of failing.
	 */
	public static WDBooleen emailLitMessage(String sessionName, int messageNumber) {
		currentOperation = WDMSG.formatMessage(stringTable[32]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		try {
			if (folder.getMessage(messageNumber).isSet(Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				return new WDBooleen(true);
			}
			return new WDBooleen(readMessageAt(folder, new WDEntier(
					messageNumber), false));
		} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
			EnDehors.setValeur(true);
			return new WDBooleen(true);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	public static WDBooleen emailReadMessage(String sessionName, int messageNumber) {
		return emailLitMessage(sessionName, messageNumber);
	}

	/**
	 * Header-only version of emailLitMessage, with the same handling of deleted and rejected
	 * numbers.
	 */
	public static WDBooleen emailLitEnteteMessage(String sessionName,
			int messageNumber) {
		currentOperation = WDMSG.formatMessage(stringTable[71]);

		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetState();
		try {
			if (folder.getMessage(messageNumber).isSet(Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				return new WDBooleen(true);
			}
			return new WDBooleen(readMessageAt(folder, new WDEntier(
					messageNumber), true));
		} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
			EnDehors.setValeur(true);
			return new WDBooleen(true);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
		}
		return new WDBooleen(false);
	}

	public static WDBooleen emailReadMessageHeader(String sessionName,
			int messageNumber) {
		return emailLitEnteteMessage(sessionName, messageNumber);
	}

	/**
	 * Closes the store and the transport registered under sessionName; either may be absent, and
	 * each close does nothing when the name has no entry.
	 */
	public static void emailFermeSession(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[30]);

		resetError();

		closeStoreSession(sessionName);
		closeTransportSession(sessionName);
	}

	public static void emailCloseSession(String sessionName) {
		emailFermeSession(sessionName);
	}

	/**
	 * Reads the property written by emailChangeTimeOut, which holds milliseconds, and returns
	 * seconds. For example, "30000" gives 30. When the property is unset it returns
	 * Integer.MAX_VALUE.
	 */
	public static WDEntier emailLitTimeOut() {
		String timeout = System.getProperty(stringTable[21]);
		if (timeout != null) {
			return new WDEntier(new WDEntier(timeout).getInt() / 1000);
		}
		return new WDEntier(2147483647);
	}

	public static WDEntier emailGetTimeOut() {
		return emailLitTimeOut();
	}

	/**
	 * Writes the timeout in milliseconds, as text, under two system property names; 30 seconds
	 * becomes "30000" in both. A value of zero or less signals an error first.
	 */
	public static void emailChangeTimeOut(int seconds) {
		currentOperation = WDMSG.formatMessage(stringTable[19]);
		if (seconds <= 0) {
			WDAPIJava.signalError(WDMSG.formatMessage(
					stringTable[18],
					currentOperation)
					+ "\n"
					+ WDMSG.getMessage(stringTable[20]));
		}
		Properties properties = System.getProperties();
		properties.put(stringTable[17], seconds * 1000 + "");
		properties.put(stringTable[21], seconds * 1000 + "");
	}

	public static void emailSetTimeOut(int seconds) {
		emailChangeTimeOut(seconds);
	}

	/**
	 * Copies the attachment whose name matches attachmentName, ignoring case, from the last read
	 * message to filePath, and only the first match is saved. A blank name succeeds without
	 * writing anything. Having no attachments read, or no matching name, gives error 55; any
	 * failure while copying gives 51.
	 */
	public static WDBooleen emailSauveFichierAttache(String attachmentName,
			String filePath) {
		currentOperation = WDMSG
				.formatMessage(stringTable[22]);

		resetError();
		if (attachmentName.trim().equals("")) {
			return new WDBooleen(true);
		}
		if (attachmentParts == null) {
			reportError(currentOperation, 55);
			return new WDBooleen(false);
		}
		// Attache is 1-based while attachmentParts is 0-based, hence get(i - 1); saveAttachment
		// fills both in step.
		for (int i = 1; i <= NbAttache.getInt(); i++) {
			if (Attache.get(i).getString().equalsIgnoreCase(attachmentName)) {
				try {
					InputStream inputStream = ((Part) attachmentParts
							.get(i - 1)).getInputStream();

					File file = FileSystemUtils.toFile(filePath);

					FileOutputStream fileOutputStream = new FileOutputStream(
							file);
					BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
							fileOutputStream);
					BufferedInputStream bufferedInputStream = new BufferedInputStream(
							inputStream);

					// Copies in 1024-byte chunks until read returns -1, so the attachment is never
					// held in memory all at once.
					byte[] buffer = new byte[1024];
					int readCount;
					while ((readCount = bufferedInputStream.read(buffer)) != -1) {
						bufferedOutputStream.write(buffer, 0, readCount);
					}
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
					bufferedInputStream.close();
					inputStream.close();
					return new WDBooleen(true);
				} catch (Exception exception) {
					reportError(currentOperation, 51);
					return new WDBooleen(false);
				}
			}
		}
		reportError(currentOperation, 55);
		return new WDBooleen(false);
	}

	public static WDBooleen emailSaveAttachment(String attachmentName,
			String filePath) {
		return emailSauveFichierAttache(attachmentName, filePath);
	}

	public static WDBooleen emailSaveAttachement(String attachmentName,
			String filePath) {
		return emailSauveFichierAttache(attachmentName, filePath);
	}

	/**
	 * Measures a message by writing its full MIME form into memory and counting the bytes, so the
	 * whole message is fetched. Every failure returns -1: an IOException leaves no error code, a
	 * rejected number gives 60, and a server error gives 2.
	 */
	public static WDEntier emailTailleMessage(String sessionName, int messageNumber) {
		currentOperation = WDMSG.formatMessage(stringTable[29]);
		Folder folder = findOpenFolder(sessionName, currentOperation);

		resetError();
		try {
			Message message = folder.getMessage(messageNumber);
			if (message != null) {
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				message.writeTo(byteStream);
				int size = byteStream.size();
				byteStream.close();
				return new WDEntier(size);
			}
			return new WDEntier(-1);
		} catch (IOException ioException) {
			return new WDEntier(-1);
		} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
			reportError(currentOperation, 60);
			return new WDEntier(-1);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
			return new WDEntier(-1);
		}
	}

	/**
	 * Same measurement for the message last loaded by a read. When no message is loaded it reports
	 * 57 and sets EnDehors.
	 */
	public static WDEntier emailTailleMessage(String sessionName) {
		currentOperation = WDMSG.formatMessage(stringTable[29]);
		findOpenFolder(sessionName, currentOperation);

		resetError();
		try {
			if (currentMessage != null) {
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				currentMessage.writeTo(byteStream);
				int size = byteStream.size();
				byteStream.close();
				return new WDEntier(size);
			}
			reportError(currentOperation, 57);
			EnDehors.setValeur(true);
		} catch (IOException ioException) {
			return new WDEntier(-1);
		} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
			reportError(currentOperation, 60);
			return new WDEntier(-1);
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				lastErrorText = nextException.getMessage();
			} else {
				lastErrorText = messagingException.getMessage();
			}
			reportError(currentOperation, 2);
			return new WDEntier(-1);
		}
		return new WDEntier(-1);
	}

	public static WDEntier emailMessageLength(String sessionName, int messageNumber) {
		return emailTailleMessage(sessionName, messageNumber);
	}

	public static WDEntier emailMessageLength(String sessionName) {
		return emailTailleMessage(sessionName);
	}

	/**
	 * Closes every folder with expunge, then its store, then every transport, across all sessions.
	 * Entries stay in the maps; a later open finds the folder closed or the transport disconnected
	 * and replaces it. One catch surrounds both loops, so closes after a failing one are not
	 * attempted.
	 */
	public static void fermerSessionOuvertes() {
		try {
			if (openStores != null) {
				Iterator folderIterator = openStores.values().iterator();
				while (folderIterator.hasNext()) {
					Folder folder = (Folder) folderIterator.next();
					if (folder != null) {
						Store store = folder.getStore();
						folder.close(true);
						store.close();
					}
				}
			}
			if (openTransports != null) {
				Iterator transportIterator = openTransports.values().iterator();
				while (transportIterator.hasNext()) {
					Transport transport = (Transport) transportIterator.next();
					if (transport != null) {
						transport.close();
					}
				}
			}
		} catch (MessagingException messagingException) {
		}
	}

	/**
	 * Returns 0 when the whole address matches the chosen pattern and 1 otherwise. checkType 0
	 * picks the basic pattern and 1 the strict one; any other value raises an error through
	 * ErrorRaiser. The call runs inside a function context, which the finally block always ends.
	 */
	public static WDEntier emailVerifieAdresse(String address, int checkType) {
		WDContexte contexte = CallContexts.beginWLFunction(stringTable[35],
				false);
		try {
			String regex = basicAddressRegex;
			switch (checkType) {
			case 0:
				regex = basicAddressRegex;
				break;
			case 1:
				regex = strictAddressRegex;
				break;
			default:
				ErrorRaiser.throwError(WDMSG.getMessage(stringTable[36]));
			}
			if (address.matches(regex)) {
				return new WDEntier(0);
			}
			return new WDEntier(1);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Uses the basic pattern, checkType 0.
	 */
	public static WDEntier emailVerifieAdresse(String address) {
		return emailVerifieAdresse(address, 0);
	}

	/**
	 * Opens or reuses the inbox for userName. An entry that is still open and connected is reused
	 * as is, and a stale one is closed first. After connecting, the store's default folder is used
	 * to reach the subfolder named by table entry 28. That folder is opened and registered
	 * together with a new cursor at 1, which replaces any earlier cursor for that name.
	 */
	private static boolean openStoreSession(String host, int port,
			String userName, String password, boolean useSsl) {
		try {
			if (openStores != null) {
				Folder openFolder = (Folder) openStores.get(userName
						.toLowerCase());
				if (openFolder != null) {
					if ((openFolder.isOpen())
							&& (openFolder.getStore().isConnected())) {
						return true;
					}
					// closeStoreSession lowercases the name again, so passing the already
					// lowercased name reaches the same key.
					closeStoreSession(userName.toLowerCase());
				}
			}
			Store store;
			// SSL uses its own Session built from fresh Properties that hold the socket factory
			// settings, so the shared session's properties are left untouched.
			if (useSsl) {
				String socketFactoryClass = stringTable[26];

				Properties properties = new Properties();
				properties.setProperty(
						stringTable[25], socketFactoryClass);
				properties.setProperty(
						stringTable[24], stringTable[23]);
				Session sslSession = Session.getInstance(
						properties, null);

				store = sslSession.getStore(stringTable[27]);
			} else {
				store = session.getStore(stringTable[27]);
			}
			store.connect(host, port, userName,
					password);
			if (store.isConnected()) {
				if (openStores == null) {
					openStores = new HashMap();
				}
				// A null default folder or a null subfolder both end in error 3.
				Folder folder = store.getDefaultFolder();
				if (folder != null) {
					folder = folder.getFolder(stringTable[28]);
				}
				if (folder != null) {
					if (!folder.isOpen()) {
						// Mode 2 is Folder.READ_WRITE, which the delete operations need in order
						// to set the DELETED flag.
						folder.open(2);
					}
					openStores
							.put(userName.toLowerCase(), folder);
					if (messageIndexes == null) {
						messageIndexes = new HashMap();
					}
					messageIndexes.put(userName.toLowerCase(),
							new WDEntier(1));

					WDProjet.getInstance().notifSessionMailOuverte();
					return true;
				}
				reportError(currentOperation, 3);
				return false;
			}
			reportError(currentOperation, 3);
			return false;
		} catch (AuthenticationFailedException authenticationException) {
			reportError(currentOperation, 63);
			return false;
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				if ((nextException instanceof UnknownHostException)) {
					reportError(currentOperation, 11001);
					return false;
				}
				reportError(currentOperation, 3);
				return false;
			}
			lastErrorText = messagingException.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Transport counterpart of openStoreSession. It reuses a connected transport for the name, or
	 * else creates one on the shared session with the protocol named by table entry 31, connects
	 * it and registers it. Errors map as for the store, except that an authentication failure
	 * gives 64.
	 */
	private static boolean openTransportSession(String host,
			int port, String userName, String password) {
		try {
			if (openTransports != null) {
				Transport openTransport = (Transport) openTransports
						.get(userName.toLowerCase());
				if (openTransport != null) {
					if (openTransport.isConnected()) {
						return true;
					}
					closeTransportSession(userName.toLowerCase());
				}
			}
			Transport transport = session.getTransport(stringTable[31]);
			transport.connect(host, port,
					userName, password);
			if (transport.isConnected()) {
				if (openTransports == null) {
					openTransports = new HashMap();
				}
				openTransports.put(userName.toLowerCase(),
						transport);
				WDProjet.getInstance().notifSessionMailOuverte();
				return true;
			}
			reportError(currentOperation, 3);
			return false;
		} catch (AuthenticationFailedException authenticationException) {
			reportError(currentOperation, 64);
			return false;
		} catch (MessagingException messagingException) {
			Exception nextException = messagingException.getNextException();
			if (nextException != null) {
				if ((nextException instanceof UnknownHostException)) {
					reportError(currentOperation, 11001);
					return false;
				}
				reportError(currentOperation, 3);
				return false;
			}
			lastErrorText = messagingException.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Closes the folder with expunge, which removes messages flagged deleted, then closes its
	 * store and drops the entry. On an exception the text is reported as code 2 and the entry
	 * remains in the map.
	 */
	private static void closeStoreSession(String sessionName) {
		if (openStores == null) {
			return;
		}
		Folder folder = (Folder) openStores.get(sessionName.toLowerCase());
		if (folder != null) {
			try {
				Store store = folder.getStore();

				if (folder.isOpen()) {
					folder.close(true);
				}
				store.close();

				openStores.remove(sessionName.toLowerCase());
				if (messageIndexes != null) {
					messageIndexes.remove(sessionName);
				}
			} catch (Exception exception) {
				lastErrorText = exception.getMessage();
				reportError(currentOperation, 2);
			}
		}
	}

	/**
	 * Closes the transport if it is still connected, then removes the entry, so a transport that
	 * has already disconnected is simply removed.
	 */
	private static void closeTransportSession(String sessionName) {
		if (openTransports == null) {
			return;
		}
		Transport transport = (Transport) openTransports.get(sessionName
				.toLowerCase());
		if (transport != null) {
			try {
				if (transport.isConnected()) {
					transport.close();
				}
				openTransports.remove(sessionName.toLowerCase());
			} catch (Exception exception) {
				lastErrorText = exception.getMessage();
				reportError(currentOperation, 2);
			}
		}
	}

	/**
	 * Looks up the transport for a name, and a null name becomes the empty name. When the
	 * transport is absent or disconnected the error is signalled, but the value found is still
	 * returned and may be null, so callers must check it.
	 */
	private static Transport findOpenTransport(String sessionName,
			String operation) {
		if (sessionName == null) {
			sessionName = "";
		}
		Transport transport = null;
		if (openTransports != null) {
			transport = (Transport) openTransports.get(sessionName
					.toLowerCase());
		}
		if ((transport == null) || (!transport.isConnected())) {
			WDAPIJava.signalError(WDMSG.formatMessage(stringTable[0],
					sessionName), "", operation);
		}
		return transport;
	}

	/**
	 * Folder counterpart of findOpenTransport: an absent or closed folder is signalled the same
	 * way, and the returned folder may be null or closed.
	 */
	private static Folder findOpenFolder(String sessionName,
			String operation) {
		if (sessionName == null) {
			sessionName = "";
		}
		Folder folder = null;
		if (openStores != null) {
			folder = (Folder) openStores.get(sessionName.toLowerCase());
		}
		if ((folder == null) || (!folder.isOpen())) {
			WDAPIJava.signalError(WDMSG.formatMessage(stringTable[0],
					sessionName), "", operation);
		}
		return folder;
	}

	/**
	 * Sets From from Expediteur. A blank sender is signalled as an error, and a value that
	 * InternetAddress rejects gives 69.
	 */
	private static boolean setSender(Message message) {
		try {
			if (Expediteur.getString().trim().equals("")) {
				WDAPIJava.signalError(WDMSG.getMessage(stringTable[7]), "",
						currentOperation);
				return false;
			}
			try {
				message.setFrom(new InternetAddress(Expediteur.getString()));
				return true;
			} catch (AddressException addressException) {
				reportError(currentOperation, 69);
			}
			return false;
		} catch (Exception exception) {
			lastErrorText = exception.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Adds Destinataire entries 1 to NbDestinataire as To recipients. Unlike copies, an empty
	 * entry is an error (66) rather than skipped, and an unparseable one gives 69. For example, a
	 * count of 2 with entries "a@x" and "" adds the first, then fails on the second.
	 */
	private static boolean addToRecipients(Message message) {
		try {
			if (NbDestinataire.opEgal(0)) {
				WDAPIJava.signalError(WDMSG.formatMessage(
						stringTable[70],
						WDMSG.getWord(stringTable[69]), ""), "", currentOperation);
				return false;
			}
			for (int i = 1; i <= NbDestinataire.getInt(); i++) {
				String email = Destinataire.get(i).getString();
				if (email.equals("")) {
					reportError(currentOperation, 66);
					return false;
				}
				try {
					InternetAddress address = new InternetAddress(email);
					message.addRecipient(javax.mail.Message.RecipientType.TO, address);
				} catch (AddressException addressException) {
					reportError(currentOperation, 69);
					return false;
				}
			}
			// Final guard so that a message with no To list never reaches the later steps.
			if (message.getRecipients(javax.mail.Message.RecipientType.TO) == null) {
				reportError(currentOperation, 66);
				return false;
			}
			return true;
		} catch (Exception exception) {
			lastErrorText = exception.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Adds Cc entries 1 to NbCc; empty entries are skipped and invalid ones give 69.
	 */
	private static boolean addCcRecipients(Message message) {
		try {
			for (int i = 1; i <= NbCc.getInt(); i++) {
				String email = Cc.get(i).getString();
				if (!email.equals("")) {
					try {
						InternetAddress address = new InternetAddress(email);
						message.addRecipient(javax.mail.Message.RecipientType.CC, address);
					} catch (AddressException addressException) {
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
			return true;
		} catch (Exception exception) {
			lastErrorText = exception.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Both the Cci and the Bcc arrays feed the BCC list, Cci first, each limited by its own count;
	 * empty entries are skipped in both.
	 */
	private static boolean addBccRecipients(Message message) {
		try {
			for (int i = 1; i <= NbCci.getInt(); i++) {
				String email = Cci.get(i).getString();
				if (!email.equals("")) {
					try {
						InternetAddress address = new InternetAddress(email);
						message.addRecipient(javax.mail.Message.RecipientType.BCC, address);
					} catch (AddressException addressException) {
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
			for (int i = 1; i <= NbBcc.getInt(); i++) {
				String email = Bcc.get(i).getString();
				if (!email.equals("")) {
					try {
						InternetAddress address = new InternetAddress(email);
						message.addRecipient(javax.mail.Message.RecipientType.BCC, address);
					} catch (AddressException addressException) {
						reportError(currentOperation, 69);
						return false;
					}
				}
			}
			return true;
		} catch (Exception exception) {
			lastErrorText = exception.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Chooses the body shape from which of HTML, Message and NbAttache are set. Without
	 * attachments, plain text alone or HTML alone becomes a single-part body, both together become
	 * a multipart holding plain then HTML, and neither becomes an empty plain body. With
	 * attachments, one multipart holds the non-empty text parts first, then one part per distinct
	 * file.
	 */
	private static boolean setMessageContent(Message message) {
		currentOperation = WDMSG.formatMessage(stringTable[14]);

		String htmlText = HTML.getString();
		String plainText = Message.getString();
		try {
			if (NbAttache.opInf(1)) {
				if ((htmlText.equals("")) && (!plainText.equals(""))) {
					message.setContent(plainText, stringTable[10]);
					return true;
				}
				if ((!htmlText.equals("")) && (plainText.equals(""))) {
					message.setContent(htmlText, stringTable[8]);
					return true;
				}
				if ((!htmlText.equals("")) && (!plainText.equals(""))) {
					Multipart alternatives = new MimeMultipart(
							stringTable[12]);

					BodyPart plainPart = new MimeBodyPart();
					plainPart.setContent(plainText, stringTable[10]);

					BodyPart htmlPart = new MimeBodyPart();
					htmlPart.setContent(htmlText, stringTable[8]);

					alternatives.addBodyPart(plainPart);
					alternatives.addBodyPart(htmlPart);
					message.setContent(alternatives);
					return true;
				}
				message.setContent("", stringTable[10]);
				return true;
			}
			Multipart multipart = new MimeMultipart(stringTable[12]);
			if (!plainText.equals("")) {
				BodyPart textPart = new MimeBodyPart();
				textPart.setContent(plainText, stringTable[10]);
				multipart.addBodyPart(textPart);
			}
			if (!htmlText.equals("")) {
				BodyPart textPart = new MimeBodyPart();
				textPart.setContent(htmlText, stringTable[8]);
				multipart.addBodyPart(textPart);
			}
			// NbAttache may not exceed the number of entries in Attache; otherwise an error naming
			// both counts is signalled and nothing is sent.
			if (NbAttache.getInt() > Attache.getNbElement()) {
				WDAPIJava.signalError(
						WDMSG.formatMessage(
								stringTable[9],
								WDMSG.getWord(stringTable[11]),
								NbAttache.getInt() + "",
								WDMSG.getWord(stringTable[15]),
								Attache.getNbElement() + ""), "", currentOperation);
				return false;
			}
			// Paths already attached, so that each file is attached only once
			ArrayList attachedPaths = new ArrayList();
			// Duplicate paths are skipped, but i still advances, so content type and description
			// always come from the same index as the path. For example, entries a.txt, a.txt and
			// b.pdf attach two files, and b.pdf takes its headers from entry 3.
			for (int i = 1; i <= NbAttache.getInt(); i++) {
				File file = FileSystemUtils.toFile(Attache.get(
						i).getString());
				if (!attachedPaths.contains(file.getPath())) {
					attachedPaths.add(file.getPath());
					// A missing path or a directory stops the whole send with error 11, even when
					// the other files are valid.
					if ((!file.exists()) || (!file.isFile())) {
						reportError(currentOperation, 11);
						return false;
					}
					BodyPart part = new MimeBodyPart();
					FileDataSource fileDataSource = new FileDataSource(file);
					part.setDataHandler(new DataHandler(fileDataSource));
					part.setFileName(file.getName());
					multipart.addBodyPart(part);
					// Optional per-attachment headers, added only when the array reaches index i
					// and the value there is not blank.
					if ((AttacheContentType.getNbElement() >= i)
							&& (!AttacheContentType.get(i).getString().trim()
									.equals(""))) {
						part.addHeader(stringTable[13], AttacheContentType
								.get(i).getString());
					}
					if ((AttacheContentDescription.getNbElement() >= i)
							&& (!AttacheContentDescription.get(i).getString()
									.trim().equals(""))) {
						part.addHeader(stringTable[16],
								AttacheContentDescription.get(i).getString());
					}
				}
			}
			message.setContent(multipart);

			return true;
		} catch (MessagingException messagingException) {
			lastErrorText = messagingException.getMessage();
			reportError(currentOperation, 2);
		}
		return false;
	}

	/**
	 * Restores every public field to its default. Array fields are replaced by new instances
	 * rather than cleared, so code that holds a reference to an old array keeps its old content
	 * and must read the field again. ErrorState is left as it is; resetError clears it.
	 */
	private static void resetState() {
		AccuseReception.setValeur(false);
		ConfirmationLecture.setValeur(false);
		AdresseExpediteur.setValeur("");
		Attache = new WDArray(1, new int[] { 0 }, 0, 19);
		AttacheContentDescription = new WDArray(1, new int[] { 0 }, 0, 19);
		AttacheContentType = new WDArray(1, new int[] { 0 }, 0, 19);
		Categorie.setValeur("");
		Cc = new WDArray(1, new int[] { 1 }, 0, 19);
		Cci = new WDArray(1, new int[] { 1 }, 0, 19);
		Bcc = new WDArray(1, new int[] { 1 }, 0, 19);
		Confidentialite.setValeur(0);
		DateReception.setValeur("");
		Destinataire = new WDArray(1, new int[] { 1 }, 0, 19);
		EnDehors.setValeur(false);
		Erreur.setValeur(0);
		Expediteur = new WDArray(1, new int[] { 1 }, 0, 19);
		HTML.setValeur("");
		IdentifiantAttache = new WDArray(1, new int[] { 1 }, 0, 19);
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
	 * Loads the message at index into the fields. In the sequential readers index is the session
	 * cursor itself, so skipping deleted messages moves the cursor too. For example, with messages
	 * 1 to 3, message 2 deleted and the cursor moved to 2, the loop advances to 3, loads it and
	 * leaves the cursor at 3. An ArrayIndexOutOfBoundsException sets EnDehors and still returns
	 * true, so callers test EnDehors to detect the end.
	 */
	private static boolean readMessageAt(Folder folder, WDEntier index,
			boolean headersOnly) {
		try {
			// Skips messages flagged as deleted
			Message message = folder.getMessage(index.getInt());
			while (message.isSet(Flags.Flag.DELETED)) {
				index.opInc();
				message = folder.getMessage(index.getInt());
			}
			if (message == null) {
				reportError(currentOperation, 60);
				EnDehors.setValeur(true);
				return false;
			}
			fillMessageFields(message, headersOnly);

			currentMessage = message;
		} catch (IOException ioException) {
			reportError(currentOperation, 53);
			EnDehors.setValeur(true);
			return false;
		} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
			EnDehors.setValeur(true);
		} catch (Exception exception) {
			lastErrorText = exception.getMessage();
			reportError(currentOperation, 2);
			EnDehors.setValeur(true);
			return false;
		}
		return true;
	}

	/**
	 * Copies message data into the fields. With headersOnly, the receipt flags, confidentiality,
	 * category, reference, priority, body, attachments and Message-ID are skipped. Only the first
	 * From address is used: AdresseExpediteur gets the bare address, and Expediteur gets the full
	 * form with any display name.
	 */
	private static void fillMessageFields(Message message,
			boolean headersOnly) throws IOException, MessagingException {
		String[] headerValues = null;
		if (message != null) {
			EnDehors.setValeur(false);

			Address[] addresses = message.getFrom();
			if ((addresses != null) && (addresses.length > 0)) {
				InternetAddress senderAddress = (InternetAddress) addresses[0];

				AdresseExpediteur.setValeur(senderAddress.getAddress());

				Expediteur.setValeur(senderAddress.toString());
			} else {
				AdresseExpediteur.setValeur("");
			}
			addresses = message
					.getRecipients(javax.mail.Message.RecipientType.CC);
			// Cc and To arrays are filled from index 1 and their counts set to the number of
			// addresses; when a list is absent the count keeps its reset value 0.
			if ((addresses != null) && (addresses.length > 0)) {
				for (int i = 0; i < addresses.length; i++) {
					Cc.get(i + 1).setValeur(addresses[i].toString());
				}
				NbCc.setValeur(addresses.length);
			}
			addresses = message.getRecipients(javax.mail.Message.RecipientType.TO);
			if ((addresses != null) && (addresses.length > 0)) {
				for (int i = 0; i < addresses.length; i++) {
					Destinataire.get(i + 1).setValeur(addresses[i].toString());
				}
				NbDestinataire.setValeur(addresses.length);
			}
			Sujet.setValeur(message.getSubject());
			DateReception.setValeur(message.getSentDate().toString());
			if (!headersOnly) {
				headerValues = message.getHeader(stringTable[61]);
				// Each flag is true when its header is present at all, whatever the header's
				// value.
				AccuseReception.setValeur((headerValues != null)
						&& (headerValues.length > 0));

				headerValues = message.getHeader(stringTable[57]);
				ConfirmationLecture.setValeur((headerValues != null)
						&& (headerValues.length > 0));

				headerValues = message.getHeader(stringTable[59]);
				if ((headerValues != null) && (headerValues.length > 0)) {
					// Three recognised values, compared without case, map to 2, 1 and 3; any other
					// value gives 0, and an absent header leaves the reset value 0.
					if (headerValues[0].equalsIgnoreCase(stringTable[60])) {
						Confidentialite.setValeur(2);
					} else if (headerValues[0]
							.equalsIgnoreCase(stringTable[62])) {
						Confidentialite.setValeur(1);
					} else if (headerValues[0]
							.equalsIgnoreCase(stringTable[58])) {
						Confidentialite.setValeur(3);
					} else {
						Confidentialite.setValeur(0);
					}
				}
				headerValues = message.getHeader(stringTable[54]);
				if ((headerValues != null) && (headerValues.length > 0)) {
					Categorie.setValeur(headerValues[0]);
				}
				headerValues = message.getHeader(stringTable[55]);
				if ((headerValues != null) && (headerValues.length > 0)) {
					Reference.setValeur(headerValues[0]);
				}
				// Priority comes from the first of three headers that is present, checked in this
				// order, and a later header is read only when the earlier one is absent. For the
				// second and third headers, one value gives 200, another gives 0, and anything
				// else gives 100.
				headerValues = message.getHeader(stringTable[53]);
				if ((headerValues != null) && (headerValues.length > 0)) {
					if (headerValues[0].equalsIgnoreCase("")) {
						Priorite.setValeur(200);
					} else if (headerValues[0].equalsIgnoreCase("")) {
						Priorite.setValeur(0);
					} else {
						Priorite.setValeur(100);
					}
				} else {
					headerValues = message.getHeader(stringTable[52]);
					if ((headerValues != null) && (headerValues.length > 0)) {
						if (headerValues[0].equalsIgnoreCase(stringTable[56])) {
							Priorite.setValeur(200);
						} else if (headerValues[0]
								.equalsIgnoreCase(stringTable[63])) {
							Priorite.setValeur(0);
						} else {
							Priorite.setValeur(100);
						}
					} else {
						headerValues = message.getHeader(stringTable[64]);
						if ((headerValues != null) && (headerValues.length > 0)) {
							if (headerValues[0].equalsIgnoreCase(stringTable[56])) {
								Priorite.setValeur(200);
							} else if (headerValues[0]
									.equalsIgnoreCase(stringTable[63])) {
								Priorite.setValeur(0);
							} else {
								Priorite.setValeur(100);
							}
						}
					}
				}
				// A multipart body is walked part by part; a single-part message is passed to
				// readPart as one Part, so the message itself can become an attachment when its
				// disposition or type leads there.
				if ((message.getContent() instanceof Multipart)) {
					Multipart multipart = (Multipart) message.getContent();
					readMultipart(multipart);
				} else {
					Part part = (Part) message;
					readPart(part);
				}
				// The cast requires a MimeMessage; any other message type throws
				// ClassCastException, which readMessageAt reports as code 2.
				MessageID.setValeur(((MimeMessage) message).getMessageID());
			}
		}
	}

	/**
	 * Sorts a part by disposition first, then by content-type prefix. The HTML type and the plain
	 * type both append to Message, and also to HTML or TexteBrut respectively, so Message collects
	 * every text part in order. A nested multipart recurses, and every other type becomes an
	 * attachment, as does any part with the matching disposition.
	 */
	private static void readPart(Part part) throws MessagingException,
			IOException {
		String disposition = part.getDisposition();
		String contentType = part.getContentType();
		if (stringTable[66].equalsIgnoreCase(disposition)) {
			saveAttachment(part);
		} else if (contentType.startsWith(stringTable[8])) {
			try {
				String content = part.getContent().toString();
				Message.setValeur(Message.getString() + content);
				HTML.setValeur(HTML.getString() + content);
			} catch (UnsupportedEncodingException encodingException) {
			}
		} else if (contentType.startsWith(stringTable[10])) {
			try {
				String content = part.getContent().toString();
				Message.setValeur(Message.getString() + content);
				TexteBrut.setValeur(TexteBrut.getString() + content);
			} catch (UnsupportedEncodingException encodingException) {
			}
		} else if (contentType.startsWith(stringTable[65])) {
			Multipart multipart = (Multipart) part.getContent();
			int count = multipart.getCount();
			for (int i = 0; i < count; i++) {
				readPart(multipart.getBodyPart(i));
			}
		} else {
			saveAttachment(part);
		}
	}

	/**
	 * Hands each body part of a top-level multipart to readPart, in order.
	 */
	private static void readMultipart(Multipart multipart)
			throws MessagingException, IOException {
		int count = multipart.getCount();
		for (int i = 0; i < count; i++) {
			readPart(multipart.getBodyPart(i));
		}
	}

	/**
	 * Registers a part as the next attachment. NbAttache is raised first, then the part goes to
	 * attachmentParts, and its file name, Content-ID, content type and description go to index
	 * NbAttache of the parallel arrays. For example, the second attachment raises NbAttache to 2
	 * and is stored at list position 1 and array index 2.
	 */
	private static void saveAttachment(Part part)
			throws MessagingException, IOException {
		if (attachmentParts == null) {
			attachmentParts = new ArrayList();
		}
		attachmentParts.add(part);

		NbAttache.opInc();

		Attache.get(NbAttache.getInt()).setValeur(part.getFileName());
		try {
			if (((MimeBodyPart) part).getContentID() != null) {
				IdentifiantAttache.get(NbAttache.getInt()).setValeur(((MimeBodyPart) part).getContentID());
			} else {
				IdentifiantAttache.get(NbAttache.getInt()).setValeur("");
			}
		} catch (ClassCastException classCastException) {
		}
		AttacheContentType.get(NbAttache.getInt())
				.setValeur(part.getContentType());
		if (part.getDescription() != null) {
			AttacheContentDescription.get(NbAttache.getInt()).setValeur(
					part.getDescription());
		} else {
			AttacheContentDescription.get(NbAttache.getInt()).setValeur("");
		}
	}

	/**
	 * Clears the shared ErrorState, the Erreur code and the text for code 2; the entry points call
	 * it before any failure can be reported.
	 */
	private static void resetError() {
		ErrorState.reset();
		Erreur.setValeur(0);
		lastErrorText = "";
	}

	/**
	 * Records a failure: the code goes to Erreur, and the operation name and the code's text go to
	 * ErrorState. For code 2 the text is lastErrorText, so it must be set beforehand.
	 */
	private static void reportError(String operation, int errorCode) {
		Erreur.setValeur(errorCode);

		ErrorState.setOperation(operation);
		ErrorState.setMessage(getErrorText(errorCode));
	}

	/**
	 * Maps a code to its localized text through the table entries; code 0 and codes without a case
	 * give an empty string.
	 */
	private static String getErrorText(int errorCode) {
		String text = "";
		switch (errorCode) {
		case 2:
			text = lastErrorText;
			break;
		case 3:
			text = WDMSG.getMessage(stringTable[37]);
			break;
		case 11:
			text = WDMSG.getMessage(stringTable[45]);
			break;
		case 11001:
			text = WDMSG.getMessage(stringTable[44]);
			break;
		case 51:
			text = WDMSG.getMessage(stringTable[38]);
			break;
		case 53:
			text = WDMSG.getMessage(stringTable[47]);
			break;
		case 55:
			text = WDMSG.getMessage(stringTable[45]);
			break;
		case 57:
			text = WDMSG.getMessage(stringTable[46]);
			break;
		case 60:
			text = WDMSG.getMessage(stringTable[42]);
			break;
		case 63:
			text = WDMSG.getMessage(stringTable[43]);
			break;
		case 64:
			text = WDMSG.getMessage(stringTable[41]);
			break;
		case 66:
			text = WDMSG.formatMessage(
					stringTable[40],
					WDMSG.getWord(stringTable[49]),
					WDMSG.getWord(stringTable[39]));
			break;
		case 69:
			text = WDMSG.getMessage(stringTable[48]);
			break;
		case 0:
			text = "";
		}
		return text;
	}

	// Converts a string to chars; a one-character string is additionally XOR-masked
	private static char[] toXorChars(String text) {
		char[] result = text.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x55;
		}
		return result;
	}

	// Decodes the chars in place with a repeating five-character XOR key
	private static String fromXorChars(char[] chars) {
		int i = 0;
		int length = chars.length;
		char[] decoded = chars;
		for (i = 0; i < length; i++) {
			decoded[i] = ((char) (decoded[i] ^ (i % 5 == 0 ? 'S'
					: i % 5 == 1 ? 'x' : i % 5 == 2 ? ' ' : i % 5 == 3 ? 'F'
							: 'U')));
		}
		// intern makes equal decoded texts share one String instance.
		return new String(decoded).intern();
	}
}
