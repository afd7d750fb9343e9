/*
 * Exposes static email functions for a scripting runtime: opening POP3 store and SMTP transport
 * sessions per user, sending a message built from shared public fields, reading messages into
 * those same fields, deleting messages and saving attachments. All state is static, so every call
 * reads or writes one set of message fields, and sessions are kept in maps keyed by the
 * lower-cased user name. A typical flow opens a session, calls a first/next/last/previous reader
 * (each clears the fields through resetState and then fills them through readMessage,
 * extractMessageInfo and parsePart), then closes the session. Sending reads the fields the caller
 * filled and runs recipients, sender, copies and content in a fixed order. Failures set the
 * numeric Erreur field, which emailMsgErreur turns into text; code 2 carries the library's own
 * message kept in lastError.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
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
 * French-named methods and their English-named twins delegate to the same code. Each public entry
 * clears or sets Erreur, and the navigation methods also drive EnDehors, the flag that is true
 * when no message is currently loaded.
 */
public class WDAPIEmail {
	public static WDBooleen AccuseReception;
	public static WDBooleen ConfirmationLecture;
	public static WDChaine AdresseExpediteur;
	public static WDTableau Attache;
	public static WDChaine Categorie;
	public static WDTableau Cc;
	public static WDTableau Cci;
	public static WDTableau Bcc;
	public static WDEntier Confidentialite;
	public static WDChaine DateReception;
	public static WDTableau Destinataire;
	public static WDBooleen EnDehors;
	public static WDEntier Erreur;
	public static WDTableau Expediteur;
	public static WDChaine HTML;
	public static WDTableau IdentifiantAttache;
	public static WDChaine Message_2;
	public static WDEntier NbAttache;
	public static WDEntier NbCc;
	public static WDEntier NbCci;
	public static WDEntier NbBcc;
	public static WDEntier NbDestinataire;
	public static WDEntier Priorite;
	public static WDChaine Source;
	public static WDChaine Sujet;
	public static WDTableau AttacheContentType;
	public static WDTableau AttacheContentDescription;
	public static WDChaine MessageID;
	public static WDChaine Reference;
	public static WDChaine TexteBrut;
	/**
	 * Built once from the JVM system properties and shared by every store and transport, except
	 * the POP3 store opened with flag bit 0, which gets its own session.
	 */
	private static Session session;
	/**
	 * Text returned by emailMsgErreur for code 2; overwritten by each library failure that sets
	 * Erreur to 2.
	 */
	private static String lastError;
	/**
	 * Maps a lower-cased user name to the open inbox folder; the folder's store is reached through
	 * folder.getStore(), so this map owns both. Because of the lower-casing, "Bob" and "bob" share
	 * one session.
	 */
	private static HashMap openFolders;
	private static HashMap openTransports;
	/**
	 * Maps a lower-cased user name to a 1-based message cursor, reset to 1 each time openStore
	 * connects. The first/next/last/previous readers change the stored object in place, so the map
	 * never needs a fresh put.
	 */
	private static HashMap messageIndexes;
	/**
	 * Last message read successfully; the no-argument delete and size functions act on it, and
	 * resetState drops it.
	 */
	private static Message currentMessage;
	/**
	 * Attachment parts of the last fully read message, in the same order as Attache, so Attache
	 * entry i matches element i - 1 here.
	 */
	private static ArrayList attachmentParts;
	public static int counter;
	/**
	 * Indexed table of strings used as message keys, property names, protocol names, header names
	 * and content types; each entry is built at class load through toXorChars and xorToString, and
	 * code refers to them only by index.
	 */
	private static String[] lookupStrings = {
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")) };
	static {
		// Starting values, matching what resetState restores later; Priorite starts at 100, the
		// neutral value that extractMessageInfo also uses when no priority header is found.
		AccuseReception = new WDBooleen();
		ConfirmationLecture = new WDBooleen();
		AdresseExpediteur = new WDChaine();
		Attache = new WDTableau(1, new int[] { 0 }, 0, 19);
		Categorie = new WDChaine();
		Cc = new WDTableau(1, new int[] { 1 }, 0, 19);
		Cci = new WDTableau(1, new int[] { 1 }, 0, 19);
		Bcc = new WDTableau(1, new int[] { 1 }, 0, 19);
		Confidentialite = new WDEntier(0);
		DateReception = new WDChaine();
		Destinataire = new WDTableau(1, new int[] { 1 }, 0, 19);
		EnDehors = new WDBooleen();
		Erreur = new WDEntier();
		Expediteur = new WDTableau(1, new int[] { 1 }, 0, 19);
		HTML = new WDChaine("");
		IdentifiantAttache = new WDTableau(1, new int[] { 1 }, 0, 19);
		Message_2 = new WDChaine();
		NbAttache = new WDEntier();
		NbCc = new WDEntier();
		NbCci = new WDEntier();
		NbBcc = new WDEntier();
		NbDestinataire = new WDEntier();
		Priorite = new WDEntier(100);
		Source = new WDChaine();
		Sujet = new WDChaine();
		AttacheContentType = new WDTableau(1, new int[] { 0 }, 0, 19);
		AttacheContentDescription = new WDTableau(1, new int[] { 0 }, 0, 19);
		MessageID = new WDChaine("");
		Reference = new WDChaine("");
		TexteBrut = new WDChaine("");
		// Passing the live system Properties object (not a copy) lets this session see the same
		// object that emailChangeTimeOut writes into.
		session = Session.getInstance(System.getProperties(), null);
		lastError = "";
		openFolders = null;
		openTransports = null;
		messageIndexes = null;
		currentMessage = null;
		attachmentParts = null;
	}

	/**
	 * Opens the POP3 store first and the SMTP transport second; both must succeed for true. If the
	 * transport fails, closeFolder undoes the store so the user is not left half connected. Either
	 * helper reuses a session that is still connected. EnDehors is set so the next "read next"
	 * call starts at message 1.
	 */
	public static WDBooleen emailOuvreSession(String user, String password,
			String popHost, String smtpHost, int popPort, int smtpPort) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		if (openStore(popHost, popPort, user, password, false)) {
			if (openTransport(smtpHost, smtpPort, user, password)) {
				return new WDBooleen(true);
			}
			// Closes the store for this user even if it was open before this call, because
			// openStore returns true for an already connected store too.
			closeFolder(user);
		}
		return new WDBooleen(false);
	}

	/**
	 * The overloads below fill defaults: one host for both protocols, POP3 port 110 and SMTP port
	 * 25 when not given.
	 */
	public static WDBooleen emailOuvreSession(String user, String password,
			String host, int popPort, int smtpPort) {
		return emailOuvreSession(user, password, host, host, popPort, smtpPort);
	}

	public static WDBooleen emailOuvreSession(String user, String password,
			String host, int popPort) {
		return emailOuvreSession(user, password, host, host, popPort, 25);
	}

	public static WDBooleen emailOuvreSession(String user, String password,
			String popHost, String smtpHost) {
		return emailOuvreSession(user, password, popHost, smtpHost, 110, 25);
	}

	public static WDBooleen emailOuvreSession(String user, String password,
			String popHost, String smtpHost, int popPort) {
		return emailOuvreSession(user, password, popHost, smtpHost, popPort, 25);
	}

	public static WDBooleen emailOuvreSession(String user, String password,
			String host) {
		return emailOuvreSession(user, password, host, host, 110, 25);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String popHost, String smtpHost, int popPort, int smtpPort) {
		return emailOuvreSession(user, password, popHost, smtpHost, popPort,
				smtpPort);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String host, int popPort, int smtpPort) {
		return emailOuvreSession(user, password, host, popPort, smtpPort);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String host, int popPort) {
		return emailOuvreSession(user, password, host, popPort);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String popHost, String smtpHost) {
		return emailOuvreSession(user, password, popHost, smtpHost);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String popHost, String smtpHost, int popPort) {
		return emailOuvreSession(user, password, popHost, smtpHost, popPort);
	}

	public static WDBooleen emailStartSession(String user, String password,
			String host) {
		return emailOuvreSession(user, password, host);
	}

	/**
	 * Opens only the SMTP transport; the overloads without a password pass "" to the same connect
	 * call.
	 */
	public static WDBooleen emailOuvreSessionSMTP(String user, String password,
			String host, int port) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		return new WDBooleen(openTransport(host, port, user, password));
	}

	public static WDBooleen emailOuvreSessionSMTP(String user, String password,
			String host) {
		return emailOuvreSessionSMTP(user, password, host, 25);
	}

	public static WDBooleen emailOuvreSessionSMTP(String user, String host,
			int port) {
		return emailOuvreSessionSMTP(user, "", host, port);
	}

	public static WDBooleen emailOuvreSessionSMTP(String user, String host) {
		return emailOuvreSessionSMTP(user, "", host, 25);
	}

	public static WDBooleen emailStartSMTPSession(String user, String password,
			String host, int port) {
		return emailOuvreSessionSMTP(user, password, host, port);
	}

	public static WDBooleen emailStartSMTPSession(String user, String password,
			String host) {
		return emailOuvreSessionSMTP(user, password, host);
	}

	public static WDBooleen emailStartSMTPSession(String user, String host,
			int port) {
		return emailOuvreSessionSMTP(user, host, port);
	}

	public static WDBooleen emailStartSMTPSession(String user, String host) {
		return emailOuvreSessionSMTP(user, host);
	}

	/**
	 * Bit 0 of flags chooses the separate session built inside openStore; other bits are ignored,
	 * so flags 1 and 3 behave alike. For example, flags 2 gives (2 & 1) = 0 and uses the shared
	 * session.
	 */
	public static WDBooleen emailOuvreSessionPOP3(String user, String password,
			String host, int port, int flags) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		return new WDBooleen(openStore(host, port, user, password,
				(flags & 0x1) == 1));
	}

	public static WDBooleen emailOuvreSessionPOP3(String user, String password,
			String host, int port) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		return new WDBooleen(
				openStore(host, port, user, password, false));
	}

	public static WDBooleen emailOuvreSessionPOP3(String user, String password,
			String host) {
		return emailOuvreSessionPOP3(user, password, host, 110);
	}

	public static WDBooleen emailStartPOP3Session(String user, String password,
			String host, int port, int flags) {
		return emailOuvreSessionPOP3(user, password, host, port, flags);
	}

	public static WDBooleen emailStartPOP3Session(String user, String password,
			String host, int port) {
		return emailOuvreSessionPOP3(user, password, host, port);
	}

	public static WDBooleen emailStartPOP3Session(String user, String password,
			String host) {
		return emailOuvreSessionPOP3(user, password, host);
	}

	/**
	 * Sends the message described by the public fields through this user's open transport. Bit 0
	 * of options asks for high priority and bit 1 for a receipt, so options 3 sets both and
	 * options 2 only the receipt. The builders run in order To, From, Cc, Bcc, content and the
	 * loop stops at the first one that returns false, leaving Erreur as that builder set it.
	 * Subject is set last, then saveChanges writes the headers before sendMessage goes to every
	 * To, Cc and Bcc address.
	 */
	public static WDBooleen emailEnvoieMessage(String user, int options) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		boolean success = false;
		boolean highPriority = (options & 0x1) == 1 ? true : false;
		boolean requestReceipt = (options & 0x2) == 2 ? true : false;
		// findTransport reports an error if the user has no connected transport; the null check
		// below still guards the send.
		Transport transport = findTransport(user, WDMSG
				.getMessage(lookupStrings[3]));
		if (transport != null) {
			MimeMessage message = new EmailMessage(session,
					highPriority, requestReceipt);
			success = true;
			// The step counter keeps a strict order and ends the loop as soon as success turns
			// false, so a bad recipient stops the build before the sender is checked.
			for (int step = 1; success && step <= 5; step++) {
				switch (step) {
				case 1:
					success = addRecipients(message);
					break;
				case 2:
					success = setSender(message);
					break;
				case 3:
					success = addCcRecipients(message);
					break;
				case 4:
					success = addBccRecipients(message);
					break;
				case 5:
					success = setMessageContent(message);
					break;
				default:
					success = false;
				}
			}
			try {
				if (success) {
					message.setSubject(Sujet.getString());
					// saveChanges must come before sendMessage so the computed MIME headers are
					// present in what goes out.
					message.saveChanges();
					transport.sendMessage(message, message
							.getAllRecipients());
				}
			} catch (MessagingException e) {
				// The nested exception usually holds the server's own reply, so its text is
				// preferred for lastError over the wrapper's.
				Erreur.setValeur(2);
				Exception nextException = e.getNextException();
				if (nextException != null) {
					lastError = nextException.getMessage();
					return new WDBooleen(false);
				}
				lastError = e.getMessage();
				return new WDBooleen(false);
			}
		}
		return new WDBooleen(success);
	}

	public static WDBooleen emailEnvoieMessage(String user) {
		return emailEnvoieMessage(user, 0);
	}

	public static WDBooleen emailSendMessage(String user, int options) {
		return emailEnvoieMessage(user, options);
	}

	public static WDBooleen emailSendMessage(String user) {
		return emailEnvoieMessage(user);
	}

	/**
	 * Turns an Erreur code into text. Most codes map to a fixed message key; 55 and 11 share one
	 * text; 66 builds its text from two labels; 2 returns lastError; 0 and unknown codes give "".
	 * A null message from the lookup becomes "" as well.
	 */
	public static WDChaine emailMsgErreur(int errorCode) {
		String result = "";
		switch (errorCode) {
		case 69:
			result = WDMSG.getFormattedMessage(lookupStrings[55]);
			break;
		case 51:
			result = WDMSG.getFormattedMessage(lookupStrings[59]);
			break;
		case 53:
			result = WDMSG.getFormattedMessage(lookupStrings[53]);
			break;
		case 55:
			result = WDMSG.getFormattedMessage(lookupStrings[62]);
			break;
		case 3:
			result = WDMSG.getFormattedMessage(lookupStrings[60]);
			break;
		case 63:
			result = WDMSG.getFormattedMessage(lookupStrings[63]);
			break;
		case 57:
			result = WDMSG.getFormattedMessage(lookupStrings[54]);
			break;
		case 64:
			result = WDMSG.getFormattedMessage(lookupStrings[64]);
			break;
		case 11:
			result = WDMSG.getFormattedMessage(lookupStrings[62]);
			break;
		case 60:
			result = WDMSG.getFormattedMessage(lookupStrings[52]);
			break;
		case 66:
			result = WDMSG.getMessageWithTwoArgs(lookupStrings[61], WDMSG
					.getLabel(lookupStrings[58]), WDMSG
					.getLabel(lookupStrings[56]));
			break;
		case 2:
			result = lastError;
			break;
		case 11001:
			result = WDMSG.getFormattedMessage(lookupStrings[57]);
			break;
		case 0:
			result = "";
			break;
		default:
			result = "";
		}
		if (result == null) {
			result = "";
		}
		return new WDChaine(result);
	}

	public static WDChaine emailMsgError(int errorCode) {
		return emailMsgErreur(errorCode);
	}

	/**
	 * Clears every public message field and the current message but keeps all sessions open.
	 */
	public static void emailRAZ() {
		resetState();
	}

	public static void emailReset() {
		emailRAZ();
	}

	/**
	 * Returns the folder's message count, counting messages flagged deleted, or -1 with Erreur 2
	 * when the server call fails.
	 */
	public static WDEntier emailNbMessage(String user) {
		Erreur.setValeur(0);
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[51]));
		try {
			int messageCount = folder.getMessageCount();
			return new WDEntier(messageCount);
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDEntier(-1);
			}
			lastError = e.getMessage();
			return new WDEntier(-1);
		}
	}

	/**
	 * resetState runs before the read so fields from the previous message never leak into this
	 * one. The cursor is set to 1 on the stored object, and readMessage moves it past any deleted
	 * messages, so a later "read next" continues after the message shown.
	 */
	public static WDBooleen emailLitPremier(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[20]));
		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(user.toLowerCase());
		index.setValeur(1);
		return new WDBooleen(readMessage(folder, index, false));
	}

	public static WDBooleen emailReadFirst(String user) {
		return emailLitPremier(user);
	}

	/**
	 * The EnDehors check runs before resetState clears it. Right after a session opens, or after a
	 * read ran past the end or a delete by number, EnDehors is true and reading restarts at
	 * message 1; otherwise the cursor moves one forward. For example, after message 4 was read,
	 * the call reads message 5.
	 */
	public static WDBooleen emailLitSuivant(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[42]));
		WDEntier index = (WDEntier) messageIndexes.get(user
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			resetState();
			index.opInc();
			return new WDBooleen(readMessage(folder, index, false));
		}
		resetState();
		index.setValeur(1);
		return new WDBooleen(readMessage(folder, index, false));
	}

	public static WDBooleen emailReadNext(String user) {
		return emailLitSuivant(user);
	}

	/**
	 * Positions the cursor on the highest message number and reads it; a failure to get the count
	 * returns false with Erreur 2.
	 */
	public static WDBooleen emailLitDernier(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[65]));
		resetState();
		try {
			int messageCount = folder.getMessageCount();
			WDEntier index = (WDEntier) messageIndexes.get(user
					.toLowerCase());
			index.setValeur(messageCount);
			return new WDBooleen(readMessage(folder, index, false));
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
	}

	public static WDBooleen emailReadLast(String user) {
		return emailLitDernier(user);
	}

	/**
	 * Moves the stored cursor back one and reads that message.
	 */
	public static WDBooleen emailLitPrecedent(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[50]));
		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(user
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opDec();
			return new WDBooleen(readMessage(folder, index, false));
		}
		return new WDBooleen(true);
	}

	public static WDBooleen emailReadPrevious(String user) {
		return emailLitPrecedent(user);
	}

	/**
	 * Header-only readers below follow the same cursor rules as the full readers but call
	 * readMessage with isHeaderOnly true, so headers past sender, recipients, subject and date,
	 * the body, attachments and the message ID are left at their reset values.
	 */
	public static WDBooleen emailLitEntetePremier(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[18]));
		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(user
				.toLowerCase());
		index.setValeur(1);
		return new WDBooleen(readMessage(folder, index, true));
	}

	public static WDBooleen emailReadFirstHeader(String user) {
		return emailLitEntetePremier(user);
	}

	public static WDBooleen emailLitEnteteSuivant(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[28]));
		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(user
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opInc();
			return new WDBooleen(readMessage(folder, index, true));
		}
		index.setValeur(1);
		return new WDBooleen(readMessage(folder, index, true));
	}

	public static WDBooleen emailReadNextHeader(String user) {
		return emailLitEnteteSuivant(user);
	}

	public static WDBooleen emailLitEnteteDernier(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[0]));
		resetState();
		try {
			int messageCount = folder.getMessageCount();
			WDEntier index = (WDEntier) messageIndexes.get(user
					.toLowerCase());
			index.setValeur(messageCount);
			return new WDBooleen(readMessage(folder, index, true));
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
	}

	public static WDBooleen emailReadLastHeader(String user) {
		return emailLitEnteteDernier(user);
	}

	public static WDBooleen emailLitEntetePrecedent(String user) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[27]));
		resetState();
		WDEntier index = (WDEntier) messageIndexes.get(user
				.toLowerCase());
		if (!EnDehors.getBoolean()) {
			index.opDec();
			return new WDBooleen(readMessage(folder, index, true));
		}
		return new WDBooleen(true);
	}

	public static WDBooleen emailReadPreviousHeader(String user) {
		return emailLitEntetePrecedent(user);
	}

	/**
	 * Flags message messageNumber as deleted; numbers outside 1..count are ignored and still
	 * return true. The deletion is only a flag, applied when the folder is closed with close(true)
	 * in closeFolder or fermerSessionOuvertes. EnDehors is set, so the next "read next" starts
	 * from message 1.
	 */
	public static WDBooleen emailSupprimeMessage(String user, int messageNumber) {
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[19]));
		try {
			int messageCount = folder.getMessageCount();
			if (messageNumber > 0 && messageNumber <= messageCount) {
				folder.getMessage(messageNumber).setFlag(
						Flags.Flag.DELETED, true);
			}
		} catch (MessagingException e) {
			Exception nextException = e.getNextException();
			Erreur.setValeur(2);
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Acts on the message last read. When EnDehors is true there is no such message and the call
	 * returns true without touching the server. It then sets EnDehors itself, so a second call in
	 * a row does nothing.
	 */
	public static WDBooleen emailSupprimeMessage(String user) {
		if (EnDehors.getBoolean()) {
			return new WDBooleen(true);
		}
		EnDehors.setValeur(true);
		Erreur.setValeur(0);
		// Called only for the error it reports when the user has no open folder; its result is not
		// needed.
		findFolder(user,
				WDMSG.getMessage(lookupStrings[19]));
		try {
			if (currentMessage != null) {
				currentMessage.setFlag(Flags.Flag.DELETED, true);
			}
		} catch (MessagingException e) {
			Exception nextException = e.getNextException();
			Erreur.setValeur(2);
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	public static WDBooleen emailDeleteMessage(String user, int messageNumber) {
		return emailSupprimeMessage(user, messageNumber);
	}

	public static WDBooleen emailDeleteMessage(String user) {
		return emailSupprimeMessage(user);
	}

	/**
	 * Reads one message by number without moving the stored cursor, since readMessage gets a fresh
	 * WDEntier. A message flagged deleted, or a number past the range that raises
	 * ArrayIndexOutOfBoundsException, is not a failure: the result is true with EnDehors true and
	 * the fields left cleared.
	 */
	public static WDBooleen emailLitMessage(String user, int index) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[43]));
		resetState();
		try {
			if (folder.getMessage(index).isSet(Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				return new WDBooleen(true);
			}
			return new WDBooleen(readMessage(folder,
					new WDEntier(index), false));
		} catch (ArrayIndexOutOfBoundsException e) {
			EnDehors.setValeur(true);
			return new WDBooleen(true);
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
	}

	public static WDBooleen emailReadMessage(String user, int messageNumber) {
		return emailLitMessage(user, messageNumber);
	}

	public static WDBooleen emailLitEnteteMessage(String user,
			int messageNumber) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[26]));
		resetState();
		try {
			if (folder.getMessage(messageNumber).isSet(
					Flags.Flag.DELETED)) {
				EnDehors.setValeur(true);
				return new WDBooleen(true);
			}
			return new WDBooleen(readMessage(folder, new WDEntier(
					messageNumber), true));
		} catch (ArrayIndexOutOfBoundsException e) {
			EnDehors.setValeur(true);
			return new WDBooleen(true);
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDBooleen(false);
			}
			lastError = e.getMessage();
			return new WDBooleen(false);
		}
	}

	public static WDBooleen emailReadMessageHeader(String user,
			int messageNumber) {
		return emailLitEnteteMessage(user, messageNumber);
	}

	/**
	 * Closes the folder (which expunges flagged messages) and the store, then the transport, and
	 * drops this user's map entries.
	 */
	public static void emailFermeSession(String user) {
		Erreur.setValeur(0);
		closeFolder(user);
		closeTransport(user);
	}

	public static void emailCloseSession(String user) {
		emailFermeSession(user);
	}

	/**
	 * The property holds milliseconds, so the value is divided by 1000; "30000" gives 30. With the
	 * property unset the result is Integer.MAX_VALUE, standing for no limit.
	 */
	public static WDEntier emailLitTimeOut() {
		String timeout = System.getProperty(lookupStrings[25]);
		if (timeout != null) {
			return new WDEntier(
					new WDEntier(timeout).getInt()
							/ 1000);
		}
		return new WDEntier(Integer.MAX_VALUE);
	}

	public static WDEntier emailGetTimeOut() {
		return emailLitTimeOut();
	}

	/**
	 * A value of zero or below is reported as an error. The value is stored in milliseconds under
	 * two property names in the live system properties: 30 becomes "30000". The product is an int,
	 * so inputs above 2147483 wrap around to a negative number.
	 */
	public static void emailChangeTimeOut(int timeoutSeconds) {
		if (timeoutSeconds <= 0) {
			WDAPIJava.throwError(new StringBuffer().append(WDMSG
					.getMessageWithOneArg(lookupStrings[12], WDMSG
							.getMessage(lookupStrings[23])))
					.append("\n").append(
							WDMSG.getFormattedMessage(lookupStrings[22]))
					.toString());
		}
		Properties props = System.getProperties();
		props.put(lookupStrings[24],
				new StringBuffer().append("").append(timeoutSeconds * 1000)
						.toString());
		props.put(lookupStrings[25],
				new StringBuffer().append("").append(timeoutSeconds * 1000)
						.toString());
	}

	public static void emailSetTimeOut(int timeoutSeconds) {
		emailChangeTimeOut(timeoutSeconds);
	}

	/**
	 * Saves the first attachment of the last read message whose name matches attachmentName
	 * ignoring case, copying its decoded stream to targetPath. A blank name returns true without
	 * doing anything; no attachments, or no name match, gives false with Erreur 55. A failure
	 * while copying sets Erreur 51 but the call still returns true.
	 */
	public static WDBooleen emailSauveFichierAttache(String attachmentName,
			String targetPath) {
		Erreur.setValeur(0);
		if (attachmentName.trim().equals("")) {
			return new WDBooleen(true);
		}
		if (attachmentParts == null) {
			Erreur.setValeur(55);
			return new WDBooleen(false);
		}
		// Attache is 1-based while attachmentParts is 0-based, which is why the part is taken at
		// index - 1.
		for (int index = 1; index <= NbAttache.getInt(); index++) {
			if (Attache.get(index).getString().equalsIgnoreCase(
					attachmentName)) {
				try {
					InputStream input = ((Part) attachmentParts.get(index - 1))
							.getInputStream();
					File outputFile = WDAPIFichier.creerFichier(WDAPIFichier
							.formaterChemin(targetPath));
					FileOutputStream fileOutput = new FileOutputStream(
							outputFile);
					BufferedOutputStream bufferedOutput = new BufferedOutputStream(
							fileOutput);
					BufferedInputStream bufferedInput = new BufferedInputStream(
							input);

					// Copies in 1024-byte blocks, so memory use stays fixed whatever the
					// attachment size.
					byte[] buffer = new byte[1024];

					int bytesRead;
					while ((bytesRead = bufferedInput.read(buffer)) != -1) {
						bufferedOutput.write(buffer, 0, bytesRead);
					}
					bufferedOutput.flush();
					bufferedOutput.close();
					bufferedInput.close();
					input.close();
				} catch (Exception e) {
					Erreur.setValeur(51);
				}
				return new WDBooleen(true);
			}
		}
		Erreur.setValeur(55);
		return new WDBooleen(false);
	}

	public static WDBooleen emailSaveAttachment(String attachmentName,
			String targetPath) {
		return emailSauveFichierAttache(attachmentName, targetPath);
	}

	public static WDBooleen emailSaveAttachement(String attachmentName,
			String targetPath) {
		return emailSauveFichierAttache(attachmentName, targetPath);
	}

	/**
	 * Measures a message by writing its full MIME form into memory and counting the bytes, so the
	 * whole message is fetched from the server. A number out of range gives -1 with Erreur 60; any
	 * other failure gives -1, with Erreur 2 for library errors.
	 */
	public static WDEntier emailTailleMessage(String user, int messageNumber) {
		Folder folder = findFolder(user, WDMSG
				.getMessage(lookupStrings[10]));
		Erreur.setValeur(0);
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
		} catch (IOException e) {
			return new WDEntier(-1);
		} catch (ArrayIndexOutOfBoundsException e) {
			Erreur.setValeur(60);
			return new WDEntier(-1);
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDEntier(-1);
			}
			lastError = e.getMessage();
			return new WDEntier(-1);
		}
	}

	/**
	 * Same measure for the last message read; with none loaded the result is -1 with Erreur 57 and
	 * EnDehors set.
	 */
	public static WDEntier emailTailleMessage(String user) {
		findFolder(user, WDMSG
				.getMessage(lookupStrings[10]));
		Erreur.setValeur(0);
		try {
			if (currentMessage != null) {
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				currentMessage.writeTo(byteStream);
				int size = byteStream.size();
				byteStream.close();
				return new WDEntier(size);
			}
			Erreur.setValeur(57);
			EnDehors.setValeur(true);
			return new WDEntier(-1);
		} catch (IOException e) {
			return new WDEntier(-1);
		} catch (ArrayIndexOutOfBoundsException e) {
			Erreur.setValeur(60);
			return new WDEntier(-1);
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			Exception nextException = e.getNextException();
			if (nextException != null) {
				lastError = nextException.getMessage();
				return new WDEntier(-1);
			}
			lastError = e.getMessage();
			return new WDEntier(-1);
		}
	}

	public static WDEntier emailMessageLength(String user, int messageNumber) {
		return emailTailleMessage(user, messageNumber);
	}

	public static WDEntier emailMessageLength(String user) {
		return emailTailleMessage(user);
	}

	/**
	 * Closes every folder (expunging flagged messages), its store and every transport. The map
	 * entries stay, and openStore and openTransport see them as closed and reconnect. The first
	 * MessagingException ends the loops and is dropped, so later sessions in the maps stay open.
	 */
	public static void fermerSessionOuvertes() {
		try {
			if (openFolders != null) {
				Iterator iterator = openFolders.values().iterator();
				while (true) {
					if (!iterator.hasNext()) {
						break;
					}
					Folder folder = (Folder) iterator.next();
					if (folder != null) {
						Store store = folder.getStore();
						folder.close(true);
						store.close();
					}
				}
			}
			if (openTransports != null) {
				Iterator iterator = openTransports.values().iterator();
				while (true) {
					if (!iterator.hasNext()) {
						break;
					}
					Transport transport = (Transport) iterator.next();
					if (transport != null) {
						transport.close();
					}
				}
			}
		} catch (MessagingException e) {
		}
	}

	/**
	 * Returns true at once if this user's folder is still open on a connected store; otherwise
	 * closes what is left and connects again. On success the default folder's child named by
	 * lookupStrings[47] is opened read-write (mode 2 is Folder.READ_WRITE), stored in openFolders,
	 * and the user's cursor is reset to 1. Errors map to codes: bad credentials 63, an unknown
	 * host inside the nested exception 11001, any other nested cause 3, and no nested cause 2 with
	 * lastError set.
	 */
	private static boolean openStore(String host, int port, String user,
			String password, boolean useCustomSession) {
		try {
			if (openFolders != null) {
				Folder folder = (Folder) openFolders.get(user
						.toLowerCase());
				if (folder != null) {
					if (folder.isOpen()
							&& folder.getStore().isConnected()) {
						return true;
					}
					closeFolder(user.toLowerCase());
				}
			}
			Store store = null;
			if (useCustomSession) {
				// This branch builds a separate session from two fixed property entries and does
				// not share the system properties of the main session.
				String propertyValue = lookupStrings[49];
				Properties props = new Properties();
				props.setProperty(lookupStrings[45],
						propertyValue);
				props.setProperty(lookupStrings[44],
						lookupStrings[48]);
				Session customSession = Session.getInstance(props, null);
				store = customSession.getStore(lookupStrings[46]);
			} else {
				store = session.getStore(lookupStrings[46]);
			}
			store.connect(host, port, user, password);
			if (store.isConnected()) {
				if (openFolders == null) {
					openFolders = new HashMap();
				}
				Folder rootFolder = store.getDefaultFolder();
				if (rootFolder != null) {
					rootFolder = rootFolder
							.getFolder(lookupStrings[47]);
				}
				if (rootFolder != null) {
					if (!rootFolder.isOpen()) {
						rootFolder.open(2);
					}
					openFolders.put(user.toLowerCase(), rootFolder);
					if (messageIndexes == null) {
						messageIndexes = new HashMap();
					}
					messageIndexes.put(user.toLowerCase(),
							new WDEntier(1));
					// Tells the runtime context that a mail session is open, when a context
					// exists.
					WDContexte context = WDAppelContexte.getContexte();
					if (context != null) {
						context.sessionMailOuverte();
					}
					return true;
				}
				Erreur.setValeur(3);
				return false;
			}
			Erreur.setValeur(3);
			return false;
		} catch (AuthenticationFailedException e) {
			Erreur.setValeur(63);
			return false;
		} catch (MessagingException e) {
			Exception nextException = e.getNextException();
			if (nextException != null) {
				if (nextException instanceof UnknownHostException) {
					Erreur.setValeur(11001);
					return false;
				}
				Erreur.setValeur(3);
				return false;
			}
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Same reuse and error rules as openStore, except bad SMTP credentials give 64 instead of 63.
	 * A connected transport for this user is returned as is, so a new host or port is ignored
	 * until the session is closed.
	 */
	private static boolean openTransport(String host, int port, String user,
			String password) {
		try {
			if (openTransports != null) {
				Transport transport = (Transport) openTransports
						.get(user.toLowerCase());
				if (transport != null) {
					if (transport.isConnected()) {
						return true;
					}
					closeTransport(user.toLowerCase());
				}
			}
			Transport transport = session.getTransport(lookupStrings[9]);
			transport.connect(host, port, user, password);
			if (transport.isConnected()) {
				if (openTransports == null) {
					openTransports = new HashMap();
				}
				openTransports.put(user.toLowerCase(), transport);
				WDContexte context = WDAppelContexte.getContexte();
				if (context != null) {
					context.sessionMailOuverte();
				}
				return true;
			}
			Erreur.setValeur(3);
			return false;
		} catch (AuthenticationFailedException e) {
			Erreur.setValeur(64);
			return false;
		} catch (MessagingException e) {
			Exception nextException = e.getNextException();
			if (nextException != null) {
				if (nextException instanceof UnknownHostException) {
					Erreur.setValeur(11001);
					return false;
				}
				Erreur.setValeur(3);
				return false;
			}
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Closes this user's folder, expunging flagged messages, then its store, and removes the map
	 * entries. A failure while closing sets Erreur 2 and keeps the entry.
	 */
	private static void closeFolder(String user) {
		if (openFolders == null) {
			return;
		}
		Folder folder = (Folder) openFolders.get(user.toLowerCase());
		if (folder != null) {
			try {
				Store store = folder.getStore();
				if (folder.isOpen()) {
					folder.close(true);
				}
				store.close();
				openFolders.remove(user.toLowerCase());
				if (messageIndexes != null) {
					messageIndexes.remove(user);
				}
			} catch (Exception e) {
				Erreur.setValeur(2);
				lastError = e.getMessage();
			}
		}
	}

	/**
	 * Closes this user's transport if connected and removes it from the map; a failure sets Erreur
	 * 2 and leaves the entry.
	 */
	private static void closeTransport(String user) {
		if (openTransports == null) {
			return;
		}
		Transport transport = (Transport) openTransports.get(user
				.toLowerCase());
		if (transport != null) {
			try {
				if (transport.isConnected()) {
					transport.close();
				}
				openTransports.remove(user.toLowerCase());
			} catch (Exception e) {
				Erreur.setValeur(2);
				lastError = e.getMessage();
			}
		}
	}

	/**
	 * Looks up the user's transport, treating a null user as "". When none is connected it reports
	 * an error naming the operation and the user, then returns what it found, which may be null.
	 */
	private static Transport findTransport(String user, String operation) {
		if (user == null) {
			user = "";
		}
		Transport transport = null;
		if (openTransports != null) {
			transport = (Transport) openTransports
					.get(user.toLowerCase());
		}
		if (transport == null || !transport.isConnected()) {
			WDAPIJava.throwError(new StringBuffer().append(
					WDMSG.getMessageWithOneArg(lookupStrings[12],
							operation)).append("\n").append(
					WDMSG.getMessageWithOneArg(lookupStrings[21],
							user)).toString());
		}
		return transport;
	}

	/**
	 * Folder counterpart of findTransport: a missing or closed folder is reported the same way and
	 * the result may be null.
	 */
	private static Folder findFolder(String user, String operation) {
		if (user == null) {
			user = "";
		}
		Folder folder = null;
		if (openFolders != null) {
			folder = (Folder) openFolders.get(user.toLowerCase());
		}
		if (folder == null || !folder.isOpen()) {
			WDAPIJava.throwError(new StringBuffer().append(
					WDMSG.getMessageWithOneArg(lookupStrings[12],
							operation)).append("\n").append(
					WDMSG.getMessageWithOneArg(lookupStrings[21],
							user)).toString());
		}
		return folder;
	}

	/**
	 * The sender must be non-blank; a blank one is reported as an error and a value
	 * InternetAddress cannot parse sets Erreur 69. Either way the send loop stops here.
	 */
	private static boolean setSender(Message message) {
		try {
			if (Expediteur.getString().trim()
					.equals("")) {
				WDAPIJava.throwError(new StringBuffer().append(
						WDMSG.getMessage(lookupStrings[3])).append(
						"\n").append(
						WDMSG.getFormattedMessage(lookupStrings[4]))
						.toString());
				return false;
			}
			try {
				message.setFrom(new InternetAddress(Expediteur
						.getString()));
			} catch (AddressException e) {
				Erreur.setValeur(69);
				return false;
			}
			return true;
		} catch (Exception e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Adds each of the first NbDestinataire entries as a To address. A count of 0 is reported as
	 * an error; an empty entry gives 66 and an unparsable one 69, both stopping at that entry. The
	 * final check also catches a negative count: with NbDestinataire -1 the loop never runs, no To
	 * address exists and Erreur becomes 66.
	 */
	private static boolean addRecipients(Message message) {
		try {
			if (NbDestinataire.opEgal(0)) {
				WDAPIJava.throwError(new StringBuffer().append(
						WDMSG.getMessage(lookupStrings[3])).append(
						"\n").append(
						WDMSG.getMessageWithTwoArgs(
								lookupStrings[2], WDMSG
										.getLabel(lookupStrings[1]),
								"")).toString());
				return false;
			}
			for (int index = 1; index <= NbDestinataire.getInt(); index++) {
				String recipient;
				if ((recipient = Destinataire.get(index).getString())
						.equals("")) {
					Erreur.setValeur(66);
					return false;
				}
				try {
					InternetAddress address = new InternetAddress(recipient);
					message.addRecipient(Message.RecipientType.TO, address);
				} catch (AddressException e) {
					Erreur.setValeur(69);
					return false;
				}
			}
			if (message.getRecipients(Message.RecipientType.TO) == null) {
				Erreur.setValeur(66);
				return false;
			}
			return true;
		} catch (Exception e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Unlike To entries, empty Cc entries are skipped rather than treated as errors; only an
	 * unparsable address fails, with 69.
	 */
	private static boolean addCcRecipients(Message message) {
		try {
			for (int index = 1; index <= NbCc.getInt(); index++) {
				String recipient;
				if (!(recipient = Cc.get(index).getString()).equals("")) {
					try {
						InternetAddress address = new InternetAddress(recipient);
						message.addRecipient(Message.RecipientType.CC, address);
					} catch (AddressException e) {
						Erreur.setValeur(69);
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Both the Cci and Bcc tables feed blind copies, each with its own count, so a caller may fill
	 * either or both; empty entries are skipped.
	 */
	private static boolean addBccRecipients(Message message) {
		try {
			for (int index = 1; index <= NbCci.getInt(); index++) {
				String recipient;
				if (!(recipient = Cci.get(index).getString()).equals("")) {
					try {
						InternetAddress address = new InternetAddress(recipient);
						message.addRecipient(Message.RecipientType.BCC, address);
					} catch (AddressException e) {
						Erreur.setValeur(69);
						return false;
					}
				}
			}
			for (int index = 1; index <= NbBcc.getInt(); index++) {
				String recipient;
				if (!(recipient = Bcc.get(index).getString())
						.equals("")) {
					try {
						InternetAddress address = new InternetAddress(recipient);
						message.addRecipient(Message.RecipientType.BCC, address);
					} catch (AddressException e) {
						Erreur.setValeur(69);
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Without attachments the body shape follows which texts are set: plain only, HTML only, both
	 * as a two-part multipart with plain first, or neither as an empty plain body. With
	 * attachments every non-empty text goes first, then one part per file. NbAttache may not
	 * exceed the size of Attache. A path that resolves to the same file as an earlier entry is
	 * attached once. A path that is missing or not a regular file gives Erreur 11.
	 */
	private static boolean setMessageContent(Message message) {
		String htmlContent = HTML.getString();
		String plainContent = Message_2.getString();
		try {
			if (NbAttache.opInf(1)) {
				if (htmlContent.equals("")
						&& !plainContent.equals("")) {
					message.setContent(plainContent, lookupStrings[8]);
					return true;
				}
				if (!htmlContent.equals("")
						&& plainContent.equals("")) {
					message.setContent(htmlContent, lookupStrings[5]);
					return true;
				}
				if (!htmlContent.equals("")
						&& !plainContent.equals("")) {
					Multipart multipart = new MimeMultipart(
							lookupStrings[16]);
					BodyPart plainPart = new MimeBodyPart();
					plainPart.setContent(plainContent, lookupStrings[8]);
					BodyPart htmlPart = new MimeBodyPart();
					htmlPart.setContent(htmlContent, lookupStrings[5]);
					multipart.addBodyPart(plainPart);
					multipart.addBodyPart(htmlPart);
					message.setContent(multipart);
					return true;
				}
				// Reached only when both texts are empty, so a message without attachments always
				// carries a body.
				message.setContent("", lookupStrings[8]);
				return true;
			}
			Multipart multipart = new MimeMultipart(
					lookupStrings[16]);
			if (!plainContent.equals("")) {
				BodyPart plainPart = new MimeBodyPart();
				plainPart.setContent(plainContent, lookupStrings[8]);
				multipart.addBodyPart(plainPart);
			}
			if (!htmlContent.equals("")) {
				BodyPart htmlPart = new MimeBodyPart();
				htmlPart.setContent(htmlContent, lookupStrings[5]);
				multipart.addBodyPart(htmlPart);
			}
			if (NbAttache.getInt() > Attache.getNbElement()) {
				WDAPIJava.throwError(new StringBuffer().append(WDMSG
						.getMessageWithOneArg(lookupStrings[12],
								WDMSG.getMessage(lookupStrings[3])))
						.append(
								"\n").append(
								WDMSG
										.getMessageWithFourArgs(
												lookupStrings[17],
												WDMSG
														.getLabel(lookupStrings[14]),
												new StringBuffer()
														.append("")
														.append(
																NbAttache
																		.getInt())
														.toString(),
												WDMSG
														.getLabel(lookupStrings[11]),
												new StringBuffer()
														.append("")
														.append(
																Attache
																		.getNbElement())
														.toString()))
						.toString());
				return false;
			}
			ArrayList attachedFiles = new ArrayList();
			for (int index = 1; index <= NbAttache.getInt(); index++) {
				File attachmentFile = WDAPIFichier
						.creerFichier(WDAPIFichier.formaterChemin(Attache
								.get(index).getString()));
				// The path is recorded before the existence check; a duplicate of a missing file
				// never reaches that check because the first one has already failed.
				if (!attachedFiles.contains(attachmentFile.getPath())) {
					attachedFiles.add(attachmentFile.getPath());
					if (!attachmentFile.exists() || !attachmentFile.isFile()) {
						Erreur.setValeur(11);
						return false;
					}
					BodyPart attachmentPart = new MimeBodyPart();
					FileDataSource dataSource = new FileDataSource(
							attachmentFile);
					attachmentPart
							.setDataHandler(new DataHandler(dataSource));
					attachmentPart.setFileName(attachmentFile.getName());
					multipart.addBodyPart(attachmentPart);
					// The content-type and description tables are optional and may be shorter than
					// Attache; the size check skips the lookup for indexes they do not reach, and
					// blank entries add no header.
					if (AttacheContentType.getNbElement() >= index && !AttacheContentType
							.get(index).getString().trim().equals("")) {
						attachmentPart.addHeader(lookupStrings[13],
								AttacheContentType.get(index)
										.getString());
					}
					if (AttacheContentDescription.getNbElement() >= index && !AttacheContentDescription
							.get(index).getString().trim().equals("")) {
						attachmentPart.addHeader(lookupStrings[15],
								AttacheContentDescription.get(index)
										.getString());
					}
				}
			}
			message.setContent(multipart);
			return true;
		} catch (MessagingException e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			return false;
		}
	}

	/**
	 * Restores every public message field to its start value and drops the current message and
	 * attachment list; sessions and cursors are not touched. The tables are replaced with new
	 * objects rather than emptied, so a caller still holding an old table reference no longer sees
	 * the live data. Erreur returns to 0 and EnDehors to false.
	 */
	private static void resetState() {
		AccuseReception.setValeur(false);
		ConfirmationLecture.setValeur(false);
		AdresseExpediteur.setValeur("");
		Attache = new WDTableau(1, new int[] { 0 }, 0, 19);
		AttacheContentDescription = new WDTableau(1, new int[] { 0 }, 0,
				19);
		AttacheContentType = new WDTableau(1, new int[] { 0 }, 0, 19);
		Categorie.setValeur("");
		Cc = new WDTableau(1, new int[] { 1 }, 0, 19);
		Cci = new WDTableau(1, new int[] { 1 }, 0, 19);
		Bcc = new WDTableau(1, new int[] { 1 }, 0, 19);
		Confidentialite.setValeur(0);
		DateReception.setValeur("");
		Destinataire = new WDTableau(1, new int[] { 1 }, 0, 19);
		EnDehors.setValeur(false);
		Erreur.setValeur(0);
		Expediteur = new WDTableau(1, new int[] { 1 }, 0, 19);
		HTML.setValeur("");
		IdentifiantAttache = new WDTableau(1, new int[] { 1 }, 0, 19);
		Message_2.setValeur("");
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
	 * Reads the message at the cursor into the fields, moving the cursor forward past messages
	 * flagged deleted. For example, with the cursor at 3 and messages 3 and 4 flagged, message 5
	 * is read and the cursor is left at 5. Running past the last message is not a failure:
	 * ArrayIndexOutOfBoundsException sets EnDehors and the result is true. An I/O failure gives
	 * Erreur 53; any other failure gives Erreur 2. All failures set EnDehors.
	 */
	private static boolean readMessage(Folder folder, WDEntier indexEntier,
			boolean isHeaderOnly) {
		try {
			int currentIndex = indexEntier.getInt();
			Message message = folder.getMessage(currentIndex);
			// The loop keeps indexEntier as the only source of the position, so the caller's
			// cursor ends on the message actually read.
			for (; message.isSet(Flags.Flag.DELETED); message = folder
					.getMessage(indexEntier.getInt())) {
				indexEntier.opInc();
			}
			if (message == null) {
				Erreur.setValeur(60);
				EnDehors.setValeur(true);
				return false;
			}
			extractMessageInfo(message, isHeaderOnly);
			// Set only after extraction succeeds, so a message that failed to parse is never the
			// target of the no-argument delete or size calls.
			currentMessage = message;
		} catch (IOException e) {
			Erreur.setValeur(53);
			EnDehors.setValeur(true);
			return false;
		} catch (ArrayIndexOutOfBoundsException e) {
			EnDehors.setValeur(true);
		} catch (Exception e) {
			Erreur.setValeur(2);
			lastError = e.getMessage();
			EnDehors.setValeur(true);
			return false;
		}
		return true;
	}

	/**
	 * Header-only mode fills sender, Cc and To lists with their counts, subject and sent date.
	 * Full mode also reads the receipt and read-confirmation headers (present or absent), a
	 * sensitivity header mapped to 2, 1, 3 or 0, category, reference, priority, the body parts and
	 * the message ID.
	 */
	private static void extractMessageInfo(Message message, boolean isHeaderOnly)
			throws IOException, MessagingException {
		if (message != null) {
			EnDehors.setValeur(false);
			Address[] fromAddresses = message.getFrom();
			String headerValues[];
			if (fromAddresses != null && fromAddresses.length > 0) {
				InternetAddress fromAddress = (InternetAddress) fromAddresses[0];
				AdresseExpediteur.setValeur(fromAddress.getAddress());
				Expediteur.setValeur(fromAddress.toString());
			} else {
				AdresseExpediteur.setValeur("");
			}
			Address[] ccAddresses = message
					.getRecipients(Message.RecipientType.CC);
			// Lists are written from index 1, and a count is set only when the header has
			// addresses, so an absent header leaves the count 0 from resetState.
			if (ccAddresses != null && ccAddresses.length > 0) {
				for (int i = 0; i < ccAddresses.length; i++) {
					Cc.get(i + 1).setValeur(
							ccAddresses[i].toString());
				}
				NbCc.setValeur(ccAddresses.length);
			}
			Address[] toAddresses = message
					.getRecipients(Message.RecipientType.TO);
			if (toAddresses != null && toAddresses.length > 0) {
				for (int i = 0; i < toAddresses.length; i++) {
					Destinataire.get(i + 1).setValeur(
							toAddresses[i].toString());
				}
				NbDestinataire.setValeur(toAddresses.length);
			}
			Sujet.setValeur(message.getSubject());
			DateReception.setValeur(message.getSentDate().toString());
			if (!isHeaderOnly) {
				headerValues = message
						.getHeader(lookupStrings[31]);
				// Only the presence of each header counts, not its value.
				AccuseReception
						.setValeur(headerValues != null
								&& headerValues.length > 0);
				headerValues = message
						.getHeader(lookupStrings[35]);
				ConfirmationLecture
						.setValeur(headerValues != null
								&& headerValues.length > 0);
				headerValues = message
						.getHeader(lookupStrings[37]);
				if (headerValues != null
						&& headerValues.length > 0) {
					if (headerValues[0]
							.equalsIgnoreCase(lookupStrings[38])) {
						Confidentialite.setValeur(2);
					} else if (headerValues[0]
							.equalsIgnoreCase(lookupStrings[29])) {
						Confidentialite.setValeur(1);
					} else if (headerValues[0]
							.equalsIgnoreCase(lookupStrings[30])) {
						Confidentialite.setValeur(3);
					} else {
						Confidentialite.setValeur(0);
					}
				}
				headerValues = message
						.getHeader(lookupStrings[40]);
				if (headerValues != null
						&& headerValues.length > 0) {
					Categorie.setValeur(headerValues[0]);
				}
				headerValues = message
						.getHeader(lookupStrings[39]);
				if (headerValues != null
						&& headerValues.length > 0) {
					Reference.setValeur(headerValues[0]);
				}
				headerValues = message
						.getHeader(lookupStrings[41]);
				if (headerValues != null
						&& headerValues.length > 0) {
					if (headerValues[0].equalsIgnoreCase("")) {
						Priorite.setValeur(200);
					} else if (headerValues[0].equalsIgnoreCase("")) {
						Priorite.setValeur(0);
					} else {
						Priorite.setValeur(100);
					}
				} else {
					// Priority headers are tried in a fixed order and the first one present
					// decides: 200 or 0 for the two recognised values, 100 for any other value. If
					// none is present Priorite keeps the 100 set by resetState.
					headerValues = message
							.getHeader(lookupStrings[36]);
					if (headerValues != null
							&& headerValues.length > 0) {
						if (headerValues[0]
								.equalsIgnoreCase(lookupStrings[33])) {
							Priorite.setValeur(200);
						} else if (headerValues[0]
								.equalsIgnoreCase(lookupStrings[34])) {
							Priorite.setValeur(0);
						} else {
							Priorite.setValeur(100);
						}
					} else {
						headerValues = message
								.getHeader(lookupStrings[32]);
						if (headerValues != null
								&& headerValues.length > 0) {
							if (headerValues[0]
									.equalsIgnoreCase(lookupStrings[33])) {
								Priorite.setValeur(200);
							} else if (headerValues[0]
									.equalsIgnoreCase(lookupStrings[34])) {
								Priorite.setValeur(0);
							} else {
								Priorite.setValeur(100);
							}
						}
					}
				}
				// A non-multipart message is parsed as a single part, so a whole message can end
				// up as its own attachment entry.
				if (message.getContent() instanceof Multipart) {
					parseMultipart((Multipart) message.getContent());
				} else {
					parsePart((Part) message);
				}
				MessageID
						.setValeur(((MimeMessage) message).getMessageID());
			}
		}
	}

	/**
	 * Sorts one part: a matching disposition makes it an attachment; the HTML content type used
	 * when sending adds its text to both Message_2 and HTML; the plain type used when sending adds
	 * to both Message_2 and TexteBrut; a nested multipart is parsed part by part; anything else is
	 * an attachment. Texts are appended, so a plain "Hi" followed by an HTML "<b>Hi</b>" leaves
	 * Message_2 as "Hi<b>Hi</b>". A part whose charset cannot be decoded adds nothing.
	 */
	private static void parsePart(Part part) throws MessagingException,
			IOException {
		String disposition = part.getDisposition();
		String contentType = part.getContentType();
		if (disposition == lookupStrings[6]) {
			storeAttachment(part);
		} else {
			if (contentType.startsWith(lookupStrings[5])) {
				try {
					String htmlContent = part.getContent().toString();
					Message_2.setValeur(new StringBuffer()
							.append(Message_2.getString()).append(
									htmlContent).toString());
					HTML.setValeur(new StringBuffer()
							.append(HTML.getString()).append(htmlContent)
							.toString());
				} catch (UnsupportedEncodingException e) {
				}
			} else {
				if (contentType.startsWith(lookupStrings[8])) {
					try {
						String textContent = part.getContent().toString();
						Message_2.setValeur(new StringBuffer()
								.append(Message_2.getString())
								.append(textContent).toString());
						TexteBrut.setValeur(new StringBuffer().append(
								TexteBrut.getString()).append(textContent)
								.toString());
					} catch (UnsupportedEncodingException e) {
					}
				} else {
					if (contentType.startsWith(lookupStrings[7])) {
						Multipart multipart = (Multipart) part.getContent();
						int partCount = multipart.getCount();
						for (int index = 0; index < partCount; index++) {
							parsePart(multipart.getBodyPart(index));
						}
					} else {
						storeAttachment(part);
					}
				}
			}
		}
	}

	/**
	 * Parses each top-level part in order, which keeps body text and attachment numbering in
	 * message order.
	 */
	private static void parseMultipart(Multipart multipart)
			throws MessagingException, IOException {
		int partCount = multipart.getCount();
		for (int index = 0; index < partCount; index++) {
			parsePart(multipart.getBodyPart(index));
		}
	}

	/**
	 * Appends the part and writes its name, content ID, content type and description at the new
	 * 1-based NbAttache position, which keeps Attache and attachmentParts aligned. A part that is
	 * not a MimeBodyPart, such as a whole message, raises ClassCastException on the ID lookup, so
	 * its identifier entry is left unset while the other fields are still filled.
	 */
	private static void storeAttachment(Part attachmentPart)
			throws MessagingException, IOException {
		if (attachmentParts == null) {
			attachmentParts = new ArrayList();
		}
		attachmentParts.add(attachmentPart);
		NbAttache.opInc();
		Attache.get(NbAttache.getInt()).setValeur(
				attachmentPart.getFileName());
		try {
			if (((MimeBodyPart) attachmentPart).getContentID() != null) {
				IdentifiantAttache.get(NbAttache.getInt())
						.setValeur(
								((MimeBodyPart) attachmentPart)
										.getContentID());
			} else {
				IdentifiantAttache.get(NbAttache.getInt()).setValeur(
						"");
			}
		} catch (ClassCastException e) {
		}
		AttacheContentType.get(NbAttache.getInt()).setValeur(
				attachmentPart.getContentType());
		if (attachmentPart.getDescription() != null) {
			AttacheContentDescription.get(NbAttache.getInt())
					.setValeur(attachmentPart.getDescription());
		} else {
			AttacheContentDescription.get(NbAttache.getInt())
					.setValeur("");
		}
	}
	
	/**
	 * Changes the first character only for inputs shorter than two characters; longer inputs pass
	 * through unchanged to xorToString.
	 */
	private static char[] toXorChars(String input) {
		char[] asChars = input.toCharArray();
		if(asChars.length < 2) asChars[0] ^= 9;
		return asChars;
	}
	
	/**
	 * Works on the given array in place, XORing each character with a key chosen by its position
	 * modulo 5, and returns the interned string.
	 */
	private static String xorToString(char[] chars) {
		char[] result = chars;
		for (int i = 0, max = result.length; i < max; i++) {
			result[i] = (char) (result[i] ^ (i % 5 == 0 ? 73 : i % 5 == 1 ? 118 : i % 5 == 2 ? 92 : i % 5 == 3 ? 121 : 9));
		}
		return new String(result).intern();
	}
}
