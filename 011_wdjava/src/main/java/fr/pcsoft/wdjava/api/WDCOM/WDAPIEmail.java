/*
 * Wraps JavaMail so that mail can be handled through static calls: it opens POP3 folder sessions
 * and SMTP transport sessions, sends a message built from the public static fields, and reads
 * messages back into those same fields. The public fields act as one shared register. Before
 * sending, callers fill the recipient, sender, body and attachment fields. Each read first clears
 * them with resetState and then refills them through readMessage, fillMessageFields, extractPart
 * and addAttachment. Sessions, read positions and the last message read are kept in private static
 * maps and fields keyed by the lowercased user name, so a session must be opened before any read,
 * delete, size or send call that names it. Failures are reported through Erreur, and through
 * lastErrorMessage for code 2, and emailMsgErreur turns a code into text.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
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

public class WDAPIEmail
{

    /**
     * Set by fillMessageFields during a full read when the message has the header looked up
     * through encodedStrings[38]. Cleared to false by resetState.
     */
    public static WDBooleen AccuseReception = new WDBooleen();
    /**
     * Same rule as AccuseReception, but for the header looked up through encodedStrings[31].
     */
    public static WDBooleen ConfirmationLecture = new WDBooleen();
    /**
     * Bare address of the first From address of the message just read. It is set to empty when the
     * message has no From address.
     */
    public static WDChaine AdresseExpediteur = new WDChaine();
    /**
     * Attachment names, indexed from 1. On send, setMessageBody reads entries 1..NbAttache as file
     * paths. On read, addAttachment writes each part's file name, so Attache(i) matches
     * attachmentParts.get(i - 1). resetState rebuilds the array with the same constructor
     * arguments, so any change here must be made there too.
     */
    public static WDTableauSimple Attache = new WDTableauSimple(
            1, new int[] {
            0
            }
    	, 0, 19);
    /**
     * Filled from the first value of the header looked up through encodedStrings[28] during a full
     * read.
     */
    public static WDChaine Categorie = new WDChaine();
    /**
     * Copy recipients, indexed from 1 and counted by NbCc. On send, empty entries are skipped. On
     * read, fillMessageFields writes each CC address as text.
     */
    public static WDTableauSimple Cc = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * Sent as blind copies by addBccRecipients, counted by NbCci. No read path fills this array.
     */
    public static WDTableauSimple Cci = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * A second source of blind-copy addresses, counted by NbBcc. On send it is merged with Cci
     * into the same BCC list.
     */
    public static WDTableauSimple Bcc = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * 0 when the header is absent or unmatched, and 1, 2 or 3 when its value matches one of three
     * table entries in fillMessageFields.
     */
    public static WDEntier Confidentialite = new WDEntier(0);
    /**
     * Set to the text form of the message's sent date, not the date the server received it.
     */
    public static WDChaine DateReception = new WDChaine();
    /**
     * Main recipients, indexed from 1 and counted by NbDestinataire. On send, an empty entry makes
     * the whole send fail with code 66.
     */
    public static WDTableauSimple Destinataire = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * True when there is no current message. This happens after a session opens, after a read runs
     * past the last message, or after a requested message is deleted. The next-message readers
     * restart at message 1 when it is true, and the no-argument delete does nothing.
     */
    public static WDBooleen EnDehors = new WDBooleen();
    /**
     * Last error code. 0 means no error. 2 means the text is in lastErrorMessage. emailMsgErreur
     * maps the other codes it knows to messages.
     */
    public static WDEntier Erreur = new WDEntier();
    /**
     * On send, setSender takes the array's string value as the From address. On read,
     * fillMessageFields stores the full text of the first From address here.
     */
    public static WDTableauSimple Expediteur = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * HTML body. On send it selects the HTML branches of setMessageBody. On read, extractPart
     * appends each HTML part to it.
     */
    public static WDChaine HTML = new WDChaine("");
    /**
     * Content-ID of each read attachment at the same index as Attache, or empty when the part has
     * none.
     */
    public static WDTableauSimple IdentifiantAttache = new WDTableauSimple(
            1, new int[] {
            1
            }
    		, 0, 19);
    /**
     * Main body text. On send it is the plain text part. On read, extractPart appends both the
     * text parts and the HTML parts to it, in part order.
     */
    public static WDChaine Message_2 = new WDChaine();
    /**
     * Number of attachments. On send it must not exceed Attache.getNbElement(). On read it is
     * incremented once per part found by addAttachment.
     */
    public static WDEntier NbAttache = new WDEntier();
    public static WDEntier NbCc = new WDEntier();
    public static WDEntier NbCci = new WDEntier();
    public static WDEntier NbBcc = new WDEntier();
    public static WDEntier NbDestinataire = new WDEntier();
    /**
     * Priority, 100 by default. fillMessageFields sets it to 200, 0 or 100 from the first priority
     * header present.
     */
    public static WDEntier Priorite = new WDEntier(100);
    public static WDChaine Source = new WDChaine();
    public static WDChaine Sujet = new WDChaine();
    /**
     * Optional per-attachment content type. On send, entry i is added as a header only if the
     * array has at least i elements and the entry is not blank.
     */
    public static WDTableauSimple AttacheContentType = new WDTableauSimple(
            1, new int[] {
            0
            }
    		, 0, 19);
    /**
     * Optional per-attachment description, applied under the same length and blank rules as
     * AttacheContentType.
     */
    public static WDTableauSimple AttacheContentDescription = new WDTableauSimple(
            1, new int[] {
            0
            }
    		, 0, 19);
    /**
     * Message-ID of the last fully read message, taken from the MimeMessage.
     */
    public static WDChaine MessageID = new WDChaine("");
    public static WDChaine Reference = new WDChaine("");
    /**
     * Concatenation of the plain text parts only, unlike Message_2, which also receives HTML
     * parts.
     */
    public static WDChaine TexteBrut = new WDChaine("");

    /**
     * One JavaMail session built from the system properties at class load. All stores and
     * transports here come from it.
     */
    private static Session mailSession = Session.getInstance(System.getProperties(), null);
    /**
     * Detail text returned by emailMsgErreur(2). It comes from the nested exception when one
     * exists, otherwise from the exception itself.
     */
    private static String lastErrorMessage = "";

    /**
     * Open POP3 folders keyed by lowercased user name. It is created lazily on the first
     * successful open, so every reader checks for null.
     */
    private static HashMap openFolders = null;
    /**
     * Connected SMTP transports keyed by lowercased user name, also created lazily.
     */
    private static HashMap openTransports = null;
    /**
     * Current read position per session, as a 1-based WDEntier that readers change in place, so
     * skips made inside readMessage persist.
     */
    private static HashMap folderPositions = null;

    /**
     * Last message read successfully. The no-argument delete and size calls act on it, and
     * resetState sets it to null.
     */
    private static Message currentMessage = null;
    /**
     * Parts found by addAttachment in the same order as Attache, so position i - 1 here matches
     * Attache(i).
     */
    private static ArrayList attachmentParts = null;


    /**
     * Opens the POP3 folder first, then the SMTP transport, and both are stored under the same
     * user name. It returns true only when both are open. EnDehors is set to true so that the
     * first "next" read starts at message 1.
     */
    public static WDBooleen emailOuvreSession(String user, String password, String popServer, String smtpServer, int popPort, int smtpPort)
    {

        EnDehors.setValeur(true);
        Erreur.setValeur(0);

        if (openFolderSession(popServer, popPort, user, password))
        {

            if (openTransportSession(smtpServer, smtpPort, user, password))
            {
                return new WDBooleen(true);
            }
            else
            {
                // Rolls back the POP3 side when SMTP fails, so a failed combined open leaves no
                // half session under this user.
                closeFolderSession(user);
            }

        }

        return new WDBooleen(false);

    }

    /**
     * Overloads differ only in which server and port arguments they fill in: one server serves
     * both protocols, the POP3 port defaults to 110 and the SMTP port to 25.
     */
    public static WDBooleen emailOuvreSession(String user, String password, String server, int popPort, int smtpPort)
    {
        return emailOuvreSession(user, password, server, server, popPort, smtpPort);
    }

    public static WDBooleen emailOuvreSession(String user, String password, String server, String smtpServer, int popPort)
    {
        return emailOuvreSession(user, password, server, smtpServer, popPort, 25);
    }

    public static WDBooleen emailOuvreSession(String user, String password, String server)
    {
        return emailOuvreSession(user, password, server, server, 110, 25);
    }

    public static WDBooleen emailOuvreSession(String user, String password, String popServer, String smtpServer)
    {
        return emailOuvreSession(user, password, popServer, smtpServer, 110, 25);
    }

    public static WDBooleen emailOuvreSession(String user, String password, String server, int port)
    {
        return emailOuvreSession(user, password, server, server, port, 25);
    }

    /**
     * English-named aliases that forward unchanged to the matching emailOuvreSession overload.
     */
    public static WDBooleen emailStartSession(String user, String password, String popServer, String smtpServer, int popPort, int smtpPort)
    {
        return emailOuvreSession(user, password, popServer, smtpServer, popPort, smtpPort);
    }

    public static WDBooleen emailStartSession(String user, String password, String server, int popPort, int smtpPort)
    {
        return emailOuvreSession(user, password, server, popPort, smtpPort);
    }

    public static WDBooleen emailStartSession(String user, String password, String popServer, String smtpServer, int popPort)
    {
        return emailOuvreSession(user, password, popServer, smtpServer, popPort);
    }

    public static WDBooleen emailStartSession(String user, String password, String popServer, String smtpServer)
    {
        return emailOuvreSession(user, password, popServer, smtpServer);
    }

    public static WDBooleen emailStartSession(String user, String password, String server, int port)
    {
        return emailOuvreSession(user, password, server, port);
    }

    public static WDBooleen emailStartSession(String user, String password, String server)
    {
        return emailOuvreSession(user, password, server);
    }

    public static WDBooleen emailOuvreSessionSMTP(String user, String password, String smtpServer)
    {
        return emailOuvreSessionSMTP(user, password, smtpServer, 25);
    }

    /**
     * Opens only the SMTP transport under the user name. Errors are reported through Erreur and
     * lastErrorMessage as in openTransportSession.
     */
    public static WDBooleen emailOuvreSessionSMTP(String user, String password, String smtpServer, int smtpPort)
    {

        EnDehors.setValeur(true);
        Erreur.setValeur(0);
        return new WDBooleen(openTransportSession(smtpServer, smtpPort, user, password));

    }

    /**
     * Connects with an empty password on port 25.
     */
    public static WDBooleen emailOuvreSessionSMTP(String user, String smtpServer)
    {
        return emailOuvreSessionSMTP(user, "", smtpServer, 25);
    }

    public static WDBooleen emailOuvreSessionSMTP(String user, String smtpServer, int smtpPort)
    {
        return emailOuvreSessionSMTP(user, "", smtpServer, 25);
    }

    public static WDBooleen emailStartSMTPSession(String user, String password, String smtpServer, int smtpPort)
    {
        return emailOuvreSessionSMTP(user, password, smtpServer, smtpPort);
    }

    public static WDBooleen emailStartSMTPSession(String user, String password, String smtpServer)
    {
        return emailOuvreSessionSMTP(user, password, smtpServer);
    }

    public static WDBooleen emailStartSMTPSession(String user, String smtpServer, int smtpPort)
    {
        return emailOuvreSessionSMTP(user, smtpServer, smtpPort);
    }

    public static WDBooleen emailStartSMTPSession(String user, String smtpServer)
    {
        return emailOuvreSessionSMTP(user, smtpServer);
    }

    /**
     * Opens only the POP3 folder, with Erreur set as in openFolderSession. The read position
     * starts at 1.
     */
    public static WDBooleen emailOuvreSessionPOP3(String user, String password, String popServer, int popPort)
    {

        EnDehors.setValeur(true);
        Erreur.setValeur(0);
        return new WDBooleen(openFolderSession(popServer, popPort, user, password));

    }

    public static WDBooleen emailOuvreSessionPOP3(String user, String password, String popServer)
    {
        return emailOuvreSessionPOP3(user, password, popServer, 110);
    }

    public static WDBooleen emailStartPOP3Session(String user, String password, String popServer, int popPort)
    {
        return emailOuvreSessionPOP3(user, password, popServer, popPort);
    }

    public static WDBooleen emailStartPOP3Session(String user, String password, String popServer)
    {
        return emailOuvreSessionPOP3(user, password, popServer);
    }


    /**
     * Sends through the SMTP transport registered under smtpSessionName. The message is built from
     * the public fields in a fixed order: recipients, sender, copies, blind copies, body. The
     * first step that fails stops the build and the call returns false without sending.
     */
    public static WDBooleen emailEnvoieMessage(String smtpSessionName, int flag)
    {

        EnDehors.setValeur(true);
        Erreur.setValeur(0);
        // Flag bits are tested separately: bit 1 requests an acknowledgment and bit 2 includes a
        // message ID. For example, flag 3 sets both and flag 2 sets only the second.
        boolean requestAcknowledgment = (flag & 1) == 1;
        boolean includeMessageID = (flag & 2) == 2;
        boolean resultOK = false;
        Transport smtpSession = null;
        // getOpenTransport reports an error and returns null or a disconnected transport when none
        // is usable. On null, the send is skipped and false is returned.
        smtpSession = getOpenTransport(smtpSessionName, WDMSG.getMessage(encodedStrings[2]));
        if (smtpSession != null)
        {
            MimeMessage emailMessage = new MailMessage(mailSession, requestAcknowledgment, includeMessageID);

            resultOK = true;
            // The loop stops as soon as a step returns false. With no recipients, for example,
            // step 1 fails and the sender and body are never checked.
            for (int i = 1; resultOK && (i <= 5); i++)
                switch (i)
                {
                    case 1:
                        resultOK = addRecipients(emailMessage);
                        break;
                    case 2:
                        resultOK = setSender(emailMessage);
                        break;
                    case 3:
                        resultOK = addCcRecipients(emailMessage);
                        break;
                    case 4:
                        resultOK = addBccRecipients(emailMessage);
                        break;
                    case 5:
                        resultOK = setMessageBody(emailMessage);
                        break;
                    default:
                        resultOK = false;
                        break;
                }

            try
            {
                if (resultOK)
                {
                    // The subject is set and saveChanges is called only after all steps succeed,
                    // so the headers are up to date when the message is sent to every TO, CC and
                    // BCC address.
                    emailMessage.setSubject(Sujet.getString());
                    emailMessage.saveChanges();
                    smtpSession.sendMessage(emailMessage, emailMessage.getAllRecipients());
                }
            }
            catch (MessagingException e)
            {
                // On a send failure, code 2 is set and the nested exception's text is preferred,
                // because it usually carries the server's reply.
                Erreur.setValeur(2);
                Exception ce = e.getNextException();
                if (ce != null)
                {
                    lastErrorMessage = ce.getMessage();
                    return new WDBooleen(false);
                }
                else
                {
                    lastErrorMessage = e.getMessage();
                    return new WDBooleen(false);
                }
            }

        }

        return new WDBooleen(resultOK);

    }

    public static WDBooleen emailEnvoieMessage(String smtpSessionName)
    {
        return emailEnvoieMessage(smtpSessionName, 0);
    }

    public static WDBooleen emailSendMessage(String smtpSessionName, int flag)
    {
        return emailEnvoieMessage(smtpSessionName, flag);
    }

    public static WDBooleen emailSendMessage(String smtpSessionName)
    {
        return emailEnvoieMessage(smtpSessionName);
    }

    /**
     * Maps an Erreur code to message text. Code 0 and unknown codes give empty text, code 2 gives
     * lastErrorMessage, and codes 11 and 55 share one message. A null result from WDMSG is turned
     * into empty text.
     */
    public static WDChaine emailMsgErreur(int errorCode)
    {
        String errorMessage = "";
        switch (errorCode)
        {
            case 0:
                errorMessage = "";
                break;
            case 2:
                errorMessage = lastErrorMessage;
                break;
            case 3:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[13]);
                break;
            case 11:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[22]);
                break;
            case 51:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[12]);
                break;
            case 53:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[19]);
                break;
            case 55:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[22]);
                break;
            case 57:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[11]);
                break;
            case 60:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[18]);
                break;
            case 63:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[15]);
                break;
            case 64:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[17]);
                break;
            case 66:
                // Code 66 builds its message from a format with two labels filled in, rather than
                // from a fixed text.
                errorMessage = WDMSG.formatMessage(encodedStrings[14],
                                                   WDMSG.getLabel(encodedStrings[21]),
                                                   WDMSG.getLabel(encodedStrings[16]));
                break;
            case 69:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[20]);
                break;
            case 11001:
                errorMessage = WDMSG.getFormattedMessage(encodedStrings[10]);
                break;
        }

        if (errorMessage == null)
        {
            errorMessage = "";
        }
        return new WDChaine(errorMessage);
    }

    public static WDChaine emailMsgError(int errorCode)
    {
        return emailMsgErreur(errorCode);
    }

    /**
     * Clears every public field back to its default and drops the current message and its
     * attachments, without touching open sessions.
     */
    public static void emailRAZ()
    {
        resetState();
    }

    public static void emailReset()
    {
        emailRAZ();
    }


    /**
     * Returns the folder's message count, which includes messages flagged deleted in this session.
     * It returns -1 with code 2 on a server error.
     */
    public static WDEntier emailNbMessage(String sessionName)
    {
        Erreur.setValeur(0);
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[44]));
        try
        {
            int nbMessage = mailSession.getMessageCount();
            return new WDEntier(nbMessage);
        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception ce = e.getNextException();
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDEntier(-1);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDEntier(-1);
            }
        }
    }

    /**
     * Clears the fields, then reads from position 1 using the session's stored WDEntier. If
     * message 1 is flagged deleted, readMessage advances that same object, so the stored position
     * ends on the message actually read.
     */
    public static WDBooleen emailLitPremier(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[54]));
        resetState();
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
        currentMessageIndex.setValeur(1);
        return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));

    }

    public static WDBooleen emailReadFirst(String sessionName)
    {
        return emailLitPremier(sessionName);
    }

    /**
     * EnDehors is tested before resetState runs, because resetState sets it to false. After an
     * open or after reaching the end, the read restarts at 1. Otherwise the position moves one
     * forward, for example from 4 to read message 5.
     */
    public static WDBooleen emailLitSuivant(String sessionName)
    {

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[53]));
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());

        if (!EnDehors.getBoolean())
        {
            resetState();
            currentMessageIndex.opInc();
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));
        }
        else
        {
            resetState();
            currentMessageIndex.setValeur(1);
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));
        }

    }

    public static WDBooleen emailReadNext(String sessionName)
    {
        return emailLitSuivant(sessionName);
    }

    /**
     * Reads the message whose number equals the folder count, for example message 12 of 12. If it
     * is flagged deleted, readMessage steps past the end and sets EnDehors.
     */
    public static WDBooleen emailLitDernier(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[9]));
        resetState();
        try
        {
            int nbMessage = mailSession.getMessageCount();
            WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
            currentMessageIndex.setValeur(nbMessage);
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));

        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception nested = e.getNextException();
            if (nested != null)
            {
                lastErrorMessage = nested.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }

    }

    public static WDBooleen emailReadLast(String sessionName)
    {
        return emailLitDernier(sessionName);
    }

    /**
     * Moves the stored position back one and reads that message unless EnDehors is set. When
     * EnDehors is set, it returns true without reading.
     */
    public static WDBooleen emailLitPrecedent(String sessionName)
    {

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[55]));
        resetState();
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());

        if (!EnDehors.getBoolean())
        {
            currentMessageIndex.opDec();
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));
        }
        else
        {
            return new WDBooleen(true);
        }

    }

    public static WDBooleen emailReadPrevious(String sessionName)
    {
        return emailLitPrecedent(sessionName);
    }

    /**
     * Works like emailLitPremier but passes true to readMessage, so fillMessageFields fills only
     * the sender, recipients, subject and date.
     */
    public static WDBooleen emailLitEntetePremier(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[61]));
        resetState();
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
        currentMessageIndex.setValeur(1);
        return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));
    }

    public static WDBooleen emailReadFirstHeader(String sessionName)
    {
        return emailLitEntetePremier(sessionName);
    }

    /**
     * Header-only counterpart of emailLitSuivant. It advances the stored position by one, or
     * restarts at 1, and reads with the header flag set.
     */
    public static WDBooleen emailLitEnteteSuivant(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[40]));
        resetState();
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
        if (!EnDehors.getBoolean())
        {
            currentMessageIndex.opInc();
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));
        }
        else
        {
            currentMessageIndex.setValeur(1);
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));
        }
    }

    public static WDBooleen emailReadNextHeader(String sessionName)
    {
        return emailLitEnteteSuivant(sessionName);
    }

    /**
     * Header-only counterpart of emailLitDernier. It positions on the last message number reported
     * by the folder.
     */
    public static WDBooleen emailLitEnteteDernier(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[41]));
        resetState();
        try
        {
            int nbMessage = mailSession.getMessageCount();
            WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
            currentMessageIndex.setValeur(nbMessage);
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));

        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception nested = e.getNextException();
            if (nested != null)
            {
                lastErrorMessage = nested.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }
    }

    public static WDBooleen emailReadLastHeader(String sessionName)
    {
        return emailLitEnteteDernier(sessionName);
    }

    /**
     * Header-only counterpart of emailLitPrecedent. It steps the stored position back one and
     * leaves the fields empty when EnDehors is set.
     */
    public static WDBooleen emailLitEntetePrecedent(String sessionName)
    {
        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[43]));
        resetState();
        WDEntier currentMessageIndex = (WDEntier) folderPositions.get(sessionName.toLowerCase());
        if (!EnDehors.getBoolean())
        {
            currentMessageIndex.opDec();
            return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));
        }
        else
        {
            return new WDBooleen(true);
        }
    }

    public static WDBooleen emailReadPreviousHeader(String sessionName)
    {
        return emailLitEntetePrecedent(sessionName);
    }

    /**
     * Flags message number messageNumber as deleted only when it lies in 1..count. Out-of-range
     * numbers change nothing and still return true. The message is removed from the server only
     * when the folder is later closed with expunge.
     */
    public static WDBooleen emailSupprimeMessage(String sessionName, int messageNumber)
    {

        EnDehors.setValeur(true);
        Erreur.setValeur(0);

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[3]));

        try
        {
            int nbMessage = mailSession.getMessageCount();
            if ((messageNumber > 0) && (messageNumber <= nbMessage))
            {
                Message messageToDelete = mailSession.getMessage(messageNumber);
                messageToDelete.setFlag(Flags.Flag.DELETED, true);
            }

        }
        catch (MessagingException e)
        {
            Exception ce = e.getNextException();
            Erreur.setValeur(2);
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }

        return new WDBooleen(true);

    }

    /**
     * Flags the last message read as deleted. It returns true immediately when EnDehors says there
     * is no current message. The session lookup serves only to report a missing or closed session.
     */
    public static WDBooleen emailSupprimeMessage(String sessionName)
    {

        if (EnDehors.getBoolean())
        {
            return new WDBooleen(true);
        }

        EnDehors.setValeur(true);
        Erreur.setValeur(0);
        getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[3]));

        try
        {

            if (currentMessage != null)
            {
                currentMessage.setFlag(Flags.Flag.DELETED, true);
            }

        }
        catch (MessagingException e)
        {
            Exception ce = e.getNextException();
            Erreur.setValeur(2);
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }

        return new WDBooleen(true);

    }

    public static WDBooleen emailDeleteMessage(String sessionName, int messageNumber)
    {
        return emailSupprimeMessage(sessionName, messageNumber);
    }

    public static WDBooleen emailDeleteMessage(String sessionName)
    {
        return emailSupprimeMessage(sessionName);
    }

    /**
     * Reads one message by number without moving the session's stored position, because
     * readMessage gets a fresh WDEntier. A deleted or out-of-range message sets EnDehors and
     * returns true with the fields left cleared.
     */
    public static WDBooleen emailLitMessage(String sessionName, int messageNumber)
    {

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[23]));
        resetState();

        try
        {
            Message requestedMessage = mailSession.getMessage(messageNumber);
            if (requestedMessage.isSet(Flags.Flag.DELETED))
            {
                EnDehors.setValeur(true);
                return new WDBooleen(true);
            }
            else
            {
                WDEntier currentMessageIndex = new WDEntier(messageNumber);
                return new WDBooleen(readMessage(mailSession, currentMessageIndex, false));
            }
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            EnDehors.setValeur(true);
            return new WDBooleen(true);
        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception ce = e.getNextException();
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }

    }

    public static WDBooleen emailReadMessage(String sessionName, int messageNumber)
    {
        return emailLitMessage(sessionName, messageNumber);
    }

    /**
     * Same lookup rules as emailLitMessage, but fills only the header fields.
     */
    public static WDBooleen emailLitEnteteMessage(String sessionName, int messageNumber)
    {

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[62]));
        resetState();

        try
        {
            Message requestedMessage = mailSession.getMessage(messageNumber);
            if (requestedMessage.isSet(Flags.Flag.DELETED))
            {
                EnDehors.setValeur(true);
                return new WDBooleen(true);
            }
            else
            {
                WDEntier currentMessageIndex = new WDEntier(messageNumber);
                return new WDBooleen(readMessage(mailSession, currentMessageIndex, true));
            }
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            EnDehors.setValeur(true);
            return new WDBooleen(true);
        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception ce = e.getNextException();
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDBooleen(false);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDBooleen(false);
            }
        }

    }

    public static WDBooleen emailReadMessageHeader(String sessionName, int messageNumber)
    {
        return emailLitEnteteMessage(sessionName, messageNumber);
    }

    /**
     * Closes both the folder and the transport registered under sessionName, since combined
     * sessions store both under one user name. A name that has only one side simply skips the
     * other.
     */
    public static void emailFermeSession(String sessionName)
    {
        Erreur.setValeur(0);
        closeFolderSession(sessionName);
        closeTransportSession(sessionName);
    }

    public static void emailCloseSession(String sessionName)
    {
        emailFermeSession(sessionName);
    }

    /**
     * Reads a timeout held in milliseconds in a system property and returns it in seconds, for
     * example "30000" gives 30. When the property is absent it returns Integer.MAX_VALUE.
     */
    public static WDEntier emailLitTimeOut()
    {
        String javaAdapterTimeout = System.getProperty(encodedStrings[7]);
        if (javaAdapterTimeout != null)
        {
            return new WDEntier(new WDEntier(javaAdapterTimeout).getInt() / 1000);
        }
        else
        {
            return new WDEntier(Integer.MAX_VALUE);
        }
    }

    public static WDEntier emailGetTimeOut()
    {
        return emailLitTimeOut();
    }

    /**
     * Stores delay * 1000 as text in two system properties, for example 30 becomes "30000". A
     * delay of 0 or below is reported through WDAPIJava.reportError. Delays above 2147483 seconds
     * overflow the int multiplication.
     */
    public static void emailChangeTimeOut(int delay)
    {
        if (delay <= 0)
        {
            String texteErreur = WDMSG.formatMessage(encodedStrings[4],
                                                     WDMSG.getMessage(encodedStrings[5]))
                    + "\n" + WDMSG.getFormattedMessage(encodedStrings[6]);
            WDAPIJava.reportError(texteErreur);
        }

        Properties javaAdapterProperties = System.getProperties();
        javaAdapterProperties.put(encodedStrings[8], "" + delay * 1000);
        javaAdapterProperties.put(encodedStrings[7], "" + delay * 1000);
    }


    public static void emailSetTimeOut(int delay)
    {
        emailChangeTimeOut(delay);
    }

    /**
     * Writes the content of the attachment whose name matches messageName (case ignored) to
     * saveName. It works only after a full read has filled attachmentParts. A blank name returns
     * true at once, and no attachments or no match sets code 55.
     */
    public static WDBooleen emailSauveFichierAttache(String messageName, String saveName)
    {

        Erreur.setValeur(0);
        if (messageName.trim().equals(""))
        {
            return new WDBooleen(true);
        }
        if (attachmentParts == null)
        {
            Erreur.setValeur(55);
            return new WDBooleen(false);
        }

        InputStream partInputStream = null;
        File tmpFile = null;

        // Scans Attache from 1 to NbAttache and takes the part at i - 1, relying on addAttachment
        // keeping both lists in step.
        for (int i = 1; i <= NbAttache.getInt(); i++)
        {
            if (Attache.get(i).getString().equalsIgnoreCase(messageName))
            {

                try
                {
                    partInputStream = ((Part) attachmentParts.get(i - 1)).getInputStream();
                    tmpFile = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(saveName));
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);

                    BufferedInputStream bis = new BufferedInputStream(partInputStream);
                    // Copies in 1 KB blocks until read returns -1, then flushes before closing so
                    // the buffered tail reaches the file.
                    byte[] buff = new byte[1024];
                    int readCount;
                    while ((readCount = bis.read(buff)) != -1)
                    {
                        bos.write(buff, 0, readCount);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                    partInputStream.close();
                }
                catch (Exception e)
                {
                    // A copy failure only sets Erreur to 51. The method still returns true below,
                    // so callers see copy failures through Erreur.
                    Erreur.setValeur(51);
                }

                return new WDBooleen(true);
            }
        }
        Erreur.setValeur(55);
        return new WDBooleen(false);
    }

    public static WDBooleen emailSaveAttachment(String messageName, String saveName)
    {
        return emailSauveFichierAttache(messageName, saveName);
    }

    public static WDBooleen emailSaveAttachement(String messageName, String saveName)
    {
        return emailSauveFichierAttache(messageName, saveName);
    }

    /**
     * Measures a message by serializing it in full, headers included, into memory and counting the
     * bytes, so large messages are held entirely in memory. An out-of-range number gives code 60
     * and -1.
     */
    public static WDEntier emailTailleMessage(String sessionName, int messageNumber)
    {

        Folder mailSession = getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[42]));
        Erreur.setValeur(0);
        try
        {
            Message targetMessage = mailSession.getMessage(messageNumber);
            if (targetMessage == null)
            {
                return new WDEntier(-1);
            }
            ByteArrayOutputStream messageSize = new ByteArrayOutputStream();
            targetMessage.writeTo(messageSize);
            int length = messageSize.size();
            messageSize.close();
            return new WDEntier(length);
        }
        catch (IOException ie)
        {
            return new WDEntier(-1);
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            Erreur.setValeur(60);
            return new WDEntier(-1);
        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception ce = e.getNextException();
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDEntier(-1);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDEntier(-1);
            }
        }

    }

    /**
     * Measures the last message read, with the same serialization. Without a current message it
     * sets code 57 and EnDehors and returns -1.
     */
    public static WDEntier emailTailleMessage(String sessionName)
    {

        getOpenFolder(sessionName, WDMSG.getMessage(encodedStrings[42]));
        Erreur.setValeur(0);
        try
        {
            if (currentMessage != null)
            {
                ByteArrayOutputStream messageSize = new ByteArrayOutputStream();
                currentMessage.writeTo(messageSize);
                int length = messageSize.size();
                messageSize.close();
                return new WDEntier(length);
            }
            else
            {
                Erreur.setValeur(57);
                EnDehors.setValeur(true);
                return new WDEntier(-1);
            }

        }
        catch (IOException ie)
        {
            return new WDEntier(-1);
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            Erreur.setValeur(60);
            return new WDEntier(-1);
        }
        catch (MessagingException e)
        {
            Erreur.setValeur(2);
            Exception ce = e.getNextException();
            if (ce != null)
            {
                lastErrorMessage = ce.getMessage();
                return new WDEntier(-1);
            }
            else
            {
                lastErrorMessage = e.getMessage();
                return new WDEntier(-1);
            }
        }

    }

    public static WDEntier emailMessageLength(String sessionName, int messageNumber)
    {
        return emailTailleMessage(sessionName, messageNumber);
    }

    public static WDEntier emailMessageLength(String sessionName)
    {
        return emailTailleMessage(sessionName);
    }

    /**
     * Closes every folder with expunge, then its store, then every transport. The first
     * MessagingException silently ends the loop. Map entries are left in place, and a later open
     * finds them closed and reconnects.
     */
    public static void fermerSessionOuvertes()
    {
        try
        {
            if (openFolders != null)
            {
                Iterator listFolder = openFolders.values().iterator();
                while (listFolder.hasNext())
                {
                    Folder currentFolder = (Folder) listFolder.next();
                    if (currentFolder != null)
                    {
                        Store folderStore = currentFolder.getStore();
                        currentFolder.close(true);
                        folderStore.close();
                    }
                }
            }

            if (openTransports != null)
            {
                Iterator listTransport = openTransports.values().iterator();
                while (listTransport.hasNext())
                {
                    Transport currentTransport = (Transport) listTransport.next();
                    if (currentTransport != null)
                    {
                        currentTransport.close();
                    }
                }
            }
        }
        catch (MessagingException me)
        {
        }
    }

// private methods

    private static boolean openFolderSession(String popServer, int popPort, String user, String password)
    {
        // An entry that is still open and connected under this user is reused as is. A stale one
        // is closed and removed before a new connection is made.
        try
        {
            if (openFolders != null)
            {
                Folder currentSession = (Folder) (openFolders.get(user.toLowerCase()));
                if (currentSession != null)
                {
                    if (currentSession.isOpen() && currentSession.getStore().isConnected())
                    {
                        return true;
                    }
                    else
                    {
                        closeFolderSession(user.toLowerCase());
                    }
                }
            }
            // else open connection
            Store mailStore = mailSession.getStore(encodedStrings[26]);
            // Connects the store using the store type given by encodedStrings[26] from the shared
            // mailSession.
            mailStore.connect(popServer, popPort, user, password);
            if (mailStore.isConnected())
            {
                if (openFolders == null)
                {
                    openFolders = new HashMap();
                }
                // Opens the folder named by encodedStrings[25] under the store's default folder.
                // If that folder is unavailable, the call fails with code 3.
                Folder defaultUserFolder = mailStore.getDefaultFolder();
                if (defaultUserFolder != null)
                {
                    defaultUserFolder = defaultUserFolder.getFolder(encodedStrings[25]);
                }
                if (defaultUserFolder != null)
                {
                    if (!defaultUserFolder.isOpen())
                    {
                        // READ_WRITE is needed so that emailSupprimeMessage can set the deleted
                        // flag. Opening read-only would make setFlag fail.
                        defaultUserFolder.open(Folder.READ_WRITE);
                    }
                    openFolders.put(user.toLowerCase(), defaultUserFolder);

                    if (folderPositions == null)
                    {
                        folderPositions = new HashMap();
                    }
                    // Each fresh connection resets the read position to 1, replacing any earlier
                    // entry for the same user.
                    folderPositions.put(user.toLowerCase(), new WDEntier(1));

                    // Associer le concept de session mail au contexte

                    WDContexte currentContext = WDAppelContexte.getContexte();
                    if (currentContext != null)
                    {
                        // Notifies the current call context that a mail session is open, when a
                        // context exists.
                        currentContext.sessionMailOuverte();
                    }

                    return true;
                }
                else
                {
                    Erreur.setValeur(3);
                    return false;
                }
            }
            else
            {
                Erreur.setValeur(3);
                return false;
            }


        }
        catch (AuthenticationFailedException e)
        {
            Erreur.setValeur(63);
            return false;
        }
        catch (MessagingException e)
        {
            // A nested UnknownHostException gives code 11001 and any other nested cause gives code
            // 3. Only an exception without a cause keeps its text in lastErrorMessage with code 2.
            Exception nested = e.getNextException();
            if (nested != null)
            {
                if (nested instanceof UnknownHostException)
                {
                    Erreur.setValeur(11001);
                }
                else
                {
                    Erreur.setValeur(3);
                }
                return false;
            }
            else
            {
                Erreur.setValeur(2);
                lastErrorMessage = e.getMessage();
                return false;
            }
        }
    }

    private static boolean openTransportSession(String smtpServer, int smtpPort, String user, String password)
    {
        // Reuses a connected transport registered under this user. A disconnected one is closed
        // and replaced by a new connection.
        try
        {
            if (openTransports != null)
            {
                Transport currentSession = (Transport) (openTransports.get(user.toLowerCase()));
                if (currentSession != null)
                {
                    if (currentSession.isConnected())
                    {
                        return true;
                    }
                    else
                    {
                        closeTransportSession(user.toLowerCase());
                    }
                }
            }

            // else open connection

            Transport mailTransport = mailSession.getTransport(encodedStrings[56]);
            // Connects a transport of the type given by encodedStrings[56] with the given
            // credentials. The empty password from the short SMTP overloads is passed through
            // here.
            mailTransport.connect(smtpServer, smtpPort, user, password);

            if (mailTransport.isConnected())
            {
                if (openTransports == null)
                {
                    openTransports = new HashMap();
                }
                openTransports.put(user.toLowerCase(), mailTransport);

                // Associer le concept de session mail au contexte

                WDContexte currentContext = WDAppelContexte.getContexte();
                if (currentContext != null)
                {
                    currentContext.sessionMailOuverte();
                }

                return true;
            }
            else
            {
                Erreur.setValeur(3);
                return false;
            }


        }
        catch (AuthenticationFailedException e)
        {
            Erreur.setValeur(64);
            return false;
        }
        catch (MessagingException e)
        {
            Exception nested = e.getNextException();
            if (nested != null)
            {
                if (nested instanceof UnknownHostException)
                {
                    Erreur.setValeur(11001);
                }
                else
                {
                    Erreur.setValeur(3);
                }
                return false;
            }
            else
            {
                Erreur.setValeur(2);
                lastErrorMessage = e.getMessage();
                return false;
            }
        }
    }

    /**
     * Closes the folder with expunge, so messages flagged deleted are removed, then closes its
     * store and drops the map entries. Any exception sets code 2 and leaves the entries in place.
     */
    private static void closeFolderSession(String user)
    {
        if (openFolders == null)
        {
            return;
        }
        Folder currentSession = (Folder) (openFolders.get(user.toLowerCase()));
        if (currentSession != null)
        {
            try
            {
                Store currentStore = currentSession.getStore();
                if (currentSession.isOpen())
                {
                    currentSession.close(true);
                }
                currentStore.close();
                openFolders.remove(user.toLowerCase());
                if (folderPositions != null)
                {
                    folderPositions.remove(user);
                }
            }
            catch (Exception e)
            {
                Erreur.setValeur(2);
                lastErrorMessage = e.getMessage();
                return;
            }
        }
    }

    /**
     * Closes the transport if it is still connected and removes it from the map. Failures set code
     * 2 and keep the entry.
     */
    private static void closeTransportSession(String user)
    {
        if (openTransports == null)
        {
            return;
        }
        Transport currentSession = (Transport) (openTransports.get(user.toLowerCase()));
        if (currentSession != null)
        {
            try
            {
                if (currentSession.isConnected())
                {
                    currentSession.close();
                }
                openTransports.remove(user.toLowerCase());
            }
            catch (Exception e)
            {
                Erreur.setValeur(2);
                lastErrorMessage = e.getMessage();
                return;
            }
        }


    }

    /**
     * Looks up a transport by lowercased name, treating null as empty. If it is missing or
     * disconnected, it reports an error naming context and the session, and still returns what it
     * found, which may be null.
     */
    private static Transport getOpenTransport(String smtpSessionName, String context)
    {
        if (smtpSessionName == null)
            smtpSessionName = "";
        Transport smtpSession = null;
        if (openTransports != null)
        {
            smtpSession = (Transport) (openTransports.get(smtpSessionName.toLowerCase()));
        }
        if ((smtpSession == null) || (!smtpSession.isConnected()))
        {
            String texteErreur = WDMSG.formatMessage(encodedStrings[4],
                                                     context)
                    + "\n" + WDMSG.formatMessage(encodedStrings[24], smtpSessionName);
            WDAPIJava.reportError(texteErreur);
        }

        return smtpSession;
    }

    /**
     * Folder counterpart of getOpenTransport. It reports an error when the folder is missing or
     * closed and returns the lookup result unchanged.
     */
    private static Folder getOpenFolder(String sessionName, String context)
    {

        if (sessionName == null)
            sessionName = "";
        Folder mailSession = null;
        if (openFolders != null)
        {
            mailSession = (Folder) (openFolders.get(sessionName.toLowerCase()));
        }

        if ((mailSession == null) || (!mailSession.isOpen()))
        {
            String texteErreur =
                    WDMSG.formatMessage(encodedStrings[4],
                                        context)
                            + "\n" +
                            WDMSG.formatMessage(encodedStrings[24],
                                                sessionName);
            WDAPIJava.reportError(texteErreur);
        }

        return mailSession;

    }

    /**
     * Sets From from the string value of Expediteur. A blank value is reported through
     * WDAPIJava.reportError, and an unparsable address sets code 69. Either way it returns false.
     */
    private static boolean setSender(Message emailMessage)
    {
        try
        {
            if (Expediteur.getString().trim().equals(""))
            {
                WDAPIJava.reportError(WDMSG.getMessage(encodedStrings[2])
                                    + "\n" +
                                    WDMSG.getFormattedMessage(encodedStrings[60]));
                return false;
            }
            else
            {
                try
                {
                    InternetAddress from = new InternetAddress(Expediteur.getString());
                    emailMessage.setFrom(from);
                    return true;
                }
                catch (AddressException ae)
                {
                    Erreur.setValeur(69);
                    return false;
                }

            }
        }
        catch (Exception e)
        {
            Erreur.setValeur(2);
            lastErrorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * Adds Destinataire entries 1..NbDestinataire as TO addresses. A count of 0 is reported, an
     * empty entry gives code 66 and a bad address gives code 69. The final check ensures at least
     * one TO address was set.
     */
    private static boolean addRecipients(Message emailMessage)
    {
        try
        {
            if (NbDestinataire.opEgal(0))
            {
                WDAPIJava.reportError(WDMSG.getMessage(encodedStrings[2])
                                    + "\n" + WDMSG.formatMessage(encodedStrings[1],
                                                                 WDMSG.getLabel(encodedStrings[0]),
                                                                 ""));
                return false;
            }
            else
            {
                int i = 1;
                while (i <= NbDestinataire.getInt())
                {
                    String recipientName = Destinataire.get(i).getString();
                    if (recipientName.equals(""))
                    {
                        Erreur.setValeur(66);
                        return false;
                    }
                    else
                    {
                        try
                        {
                            InternetAddress recipient = new InternetAddress(recipientName);
                            emailMessage.addRecipient(Message.RecipientType.TO, recipient);
                            // The index advances only after a successful add. Every other branch
                            // returns, so the loop always ends.
                            i++;
                        }
                        catch (AddressException ae)
                        {
                            Erreur.setValeur(69);
                            return false;
                        }
                    }
                }
                if (emailMessage.getRecipients(Message.RecipientType.TO) == null)
                {
                    Erreur.setValeur(66);
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            Erreur.setValeur(2);
            lastErrorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * Adds Cc entries 1..NbCc as CC addresses, skipping empty ones. Only an unparsable address
     * stops the send, with code 69.
     */
    private static boolean addCcRecipients(Message emailMessage)
    {
        try
        {
            for (int i = 1; i <= NbCc.getInt(); i++)
            {
                String recipientName = Cc.get(i).getString();
                if (!recipientName.equals(""))
                {
                    try
                    {
                        InternetAddress recipient = new InternetAddress(recipientName);
                        emailMessage.addRecipient(Message.RecipientType.CC, recipient);
                    }
                    catch (AddressException ae)
                    {
                        Erreur.setValeur(69);
                        return false;
                    }
                }
            }
            return true;
        }
        catch (Exception e)
        {
            Erreur.setValeur(2);
            lastErrorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * Both Cci (counted by NbCci) and Bcc (counted by NbBcc) go into the same BCC list. Empty
     * entries are skipped in each array.
     */
    private static boolean addBccRecipients(Message emailMessage)
    {
        try
        {
            for (int i = 1; i <= NbCci.getInt(); i++)
            {
                String recipientName = Cci.get(i).getString();
                if (!recipientName.equals(""))
                {
                    try
                    {
                        InternetAddress recipient = new InternetAddress(recipientName);
                        emailMessage.addRecipient(Message.RecipientType.BCC, recipient);
                    }
                    catch (AddressException ae)
                    {
                        Erreur.setValeur(69);
                        return false;
                    }
                }
            }

            for (int i = 1; i <= NbBcc.getInt(); i++)
            {
                String recipientName = Bcc.get(i).getString();
                if (!recipientName.equals(""))
                {
                    try
                    {
                        InternetAddress recipient = new InternetAddress(recipientName);
                        emailMessage.addRecipient(Message.RecipientType.BCC, recipient);
                    }
                    catch (AddressException ae)
                    {
                        Erreur.setValeur(69);
                        return false;
                    }
                }
            }
            return true;
        }
        catch (Exception e)
        {
            Erreur.setValeur(2);
            lastErrorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * Chooses the body layout. Without attachments, text alone or HTML alone becomes a single
     * content, both become one multipart with text first, and neither becomes empty text content.
     * With attachments, one multipart holds the text, the HTML and then each file.
     */
    private static boolean setMessageBody(Message emailMessage)
    {
        String html = HTML.getString();
        String text = Message_2.getString();
        MimeBodyPart textPart = null;
        MimeBodyPart htmlPart = null;
        try
        {
            if (NbAttache.opInf(1))
            {
                // no attachment
                if (html.equals("") && !text.equals(""))
                { // text only
                    emailMessage.setContent(text, encodedStrings[45]);
                    return true;
                }
                else if (!html.equals(""))
                {
                    if (text.equals(""))
                    { // html only
                        emailMessage.setContent(html, encodedStrings[47]);
                        return true;
                    }
                    else
                    { // both html & text
                        // The text part is added before the HTML part. Keep that order if the body
                        // layout changes.
                        Multipart multipText = new MimeMultipart(encodedStrings[46]);
                        textPart = new MimeBodyPart();
                        textPart.setContent(text, encodedStrings[45]);
                        htmlPart = new MimeBodyPart();
                        htmlPart.setContent(html, encodedStrings[47]);
                        multipText.addBodyPart(textPart);
                        multipText.addBodyPart(htmlPart);
                        emailMessage.setContent(multipText);
                        return true;
                    }
                }
                else
                { // best we can do is default the content to empty text
                    emailMessage.setContent("", encodedStrings[45]);
                    return true;
                }
            }
            else
            {
                // manage message with attachments
                // init necessary variables
                Multipart multipAttach = new MimeMultipart(encodedStrings[46]);
                if (!text.equals(""))
                {
                    textPart = new MimeBodyPart();
                    textPart.setContent(text, encodedStrings[45]);
                    multipAttach.addBodyPart(textPart);
                }
                if (!html.equals(""))
                {
                    htmlPart = new MimeBodyPart();
                    htmlPart.setContent(html, encodedStrings[47]);
                    multipAttach.addBodyPart(htmlPart);
                }

                // parse through attachments

                if (NbAttache.getInt() > Attache.getNbElement())
                {
                    String texteErreur = WDMSG.formatMessage(encodedStrings[4],
                                                             WDMSG.getMessage(encodedStrings[2]))
                            + "\n" +
                            WDMSG.formatMessage(encodedStrings[49],
                                                WDMSG.getLabel(encodedStrings[50]),
                                                NbAttache.getInt() + "",
                                                WDMSG.getLabel(encodedStrings[52]),
                                                Attache.getNbElement() + "");
                    WDAPIJava.reportError(texteErreur);
                    return false;
                }

                for (int i = 1; i <= NbAttache.getInt(); i++)
                {
                    // Each path is resolved through WDAPIFichier. A missing path or a directory
                    // fails the whole send with code 11 before anything is sent.
                    File attachmentFile = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(Attache.get(i).getString()));
                    if (!attachmentFile.exists() || !attachmentFile.isFile())
                    {
                        Erreur.setValeur(11);
                        return false;
                    }
                    BodyPart attachPart = new MimeBodyPart();
                    FileDataSource fileDataSource = new FileDataSource(attachmentFile);
                    attachPart.setDataHandler(new DataHandler(fileDataSource));
                    DataHandler dataHandler = new DataHandler(fileDataSource);
                    attachPart.setFileName(attachmentFile.getName());
                    multipAttach.addBodyPart(attachPart);

                    // Headers are added only where the optional arrays reach index i. For example,
                    // with NbAttache 2 and one content type, only attachment 1 gets that header.
                    if ((AttacheContentType.getNbElement() >= i) && !AttacheContentType.get(i).getString().trim().equals(""))
                    {
                        attachPart.addHeader(encodedStrings[51], AttacheContentType.get(i).getString());
                    }

                    if ((AttacheContentDescription.getNbElement() >= i) && !AttacheContentDescription.get(i).getString().trim().equals(""))
                    {
                        attachPart.addHeader(encodedStrings[48], AttacheContentDescription.get(i).getString());
                    }
                }

                emailMessage.setContent(multipAttach);
                return true;

            }
        }
        catch (MessagingException me)
        {
            Erreur.setValeur(2);
            lastErrorMessage = me.getMessage();
            return false;
        }
    }

// lire les messages

    private static void resetState()
    {

        // Public arrays are replaced by new instances rather than emptied, so a reference obtained
        // earlier keeps the previous message's values. Counters return to 0, Priorite to 100 and
        // EnDehors to false.
        AccuseReception.setValeur(false);
        ConfirmationLecture.setValeur(false);
        AdresseExpediteur.setValeur("");
        Attache = new WDTableauSimple(
                1, new int[] {
                0
                }
        	, 0, 19);
        AttacheContentDescription = new WDTableauSimple(
                1, new int[] {
                0
                }
        		, 0, 19);
        AttacheContentType = new WDTableauSimple(
                1, new int[] {
                0
                }
        		, 0, 19);
        Categorie.setValeur("");
        Cc = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
        Cci = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
        Bcc = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
        Confidentialite.setValeur(0);
        DateReception.setValeur("");
        Destinataire = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
        EnDehors.setValeur(false);
        Erreur.setValeur(0);
        Expediteur = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
        HTML.setValeur("");
        IdentifiantAttache = new WDTableauSimple(
                1, new int[] {
                1
                }
        		, 0, 19);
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
        // Clearing these two fields stops a later delete, size or save call from acting on a
        // message or attachments from an earlier read.
        currentMessage = null;
        attachmentParts = null;

    }

    private static boolean readMessage(Folder mailSession, WDEntier messageNumber, boolean isHeader)
    {
        Message targetMessage = null;
        try
        {
            // Starts from the given position and skips messages flagged deleted by incrementing
            // messageNumber in place. The caller's stored position therefore ends on the message
            // actually read, for example 3 becomes 5 when 3 and 4 are deleted.
            targetMessage = mailSession.getMessage(messageNumber.getInt());
            // skip messages flagged as deleted
            while (targetMessage.isSet(Flags.Flag.DELETED))
            {
                messageNumber.opInc();
                targetMessage = mailSession.getMessage(messageNumber.getInt());
            }
            if (targetMessage == null)
            {
                Erreur.setValeur(60);
                EnDehors.setValeur(true);
                return false;
            }
            // currentMessage is set only after the fields were filled without an exception, so a
            // failed read leaves it null from resetState.
            fillMessageFields(targetMessage, isHeader);
            currentMessage = targetMessage;
        }
        catch (IOException ie)
        {
            Erreur.setValeur(53);
            EnDehors.setValeur(true);
            return false;
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            EnDehors.setValeur(true);
            return true;
        }
        catch (Exception ex)
        {
            Erreur.setValeur(2);
            lastErrorMessage = ex.getMessage();
            EnDehors.setValeur(true);
            return false;
        }
        return true;
    }

    /**
     * Copies the message's properties into the public fields. When areAllPropertiesFiled is true,
     * only the sender, CC and TO recipients, subject and date are filled. When it is false, flags,
     * classification, category, reference, priority, body, attachments and Message-ID are filled
     * too.
     */
    private static void fillMessageFields(Message targetMessage, boolean areAllPropertiesFiled) throws IOException, MessagingException
    {
        Address[] sender = null;
        InternetAddress currentSender = null;
        Address[] recipients = null;
        String[] tmpHeaderText = null;

        // fill in properties
        if (targetMessage != null)
        {
            EnDehors.setValeur(false);
            // from
            sender = targetMessage.getFrom();
            if ((sender != null) && (sender.length > 0))
            {
                // Only the first From address is used, and it is cast to InternetAddress.
                currentSender = (InternetAddress) sender[0];
                AdresseExpediteur.setValeur(currentSender.getAddress());
                Expediteur.setValeur(currentSender.toString());
            }
            else
            {
                AdresseExpediteur.setValeur("");
            }
            // cc
            recipients = targetMessage.getRecipients(Message.RecipientType.CC);
            if ((recipients != null) && (recipients.length > 0))
            {
                for (int i = 0; i < recipients.length; i++)
                {
                    // Arrays are indexed from 1, so recipient i of the message goes to entry i +
                    // 1.
                    Cc.get(i + 1).setValeur(recipients[i].toString());
                }
                NbCc.setValeur(recipients.length);
            }
            // destinataire
            recipients = targetMessage.getRecipients(Message.RecipientType.TO);
            if ((recipients != null) && (recipients.length > 0))
            {
                for (int i = 0; i < recipients.length; i++)
                    Destinataire.get(i + 1).setValeur(recipients[i].toString());
                NbDestinataire.setValeur(recipients.length);
            }

            // topic
            Sujet.setValeur(targetMessage.getSubject());
            // message date
            DateReception.setValeur(targetMessage.getSentDate().toString());

            // header derived properties, skipped when only the header is read
            if (!areAllPropertiesFiled)
            {
                tmpHeaderText = targetMessage.getHeader(encodedStrings[38]);
                AccuseReception.setValeur((tmpHeaderText != null) && (tmpHeaderText.length > 0));
                tmpHeaderText = targetMessage.getHeader(encodedStrings[31]);
                ConfirmationLecture.setValeur((tmpHeaderText != null) && (tmpHeaderText.length > 0));
                tmpHeaderText = targetMessage.getHeader(encodedStrings[33]);
                if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                {
                    // The first value of the header is compared, ignoring case, with three table
                    // entries, giving 2, 1 or 3. Any other value gives 0.
                    if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[30]))
                    {
                        Confidentialite.setValeur(2);
                    }
                    else if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[39]))
                    {
                        Confidentialite.setValeur(1);
                    }
                    else if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[34]))
                    {
                        Confidentialite.setValeur(3);
                    }
                    else
                    {
                        Confidentialite.setValeur(0);
                    }
                }
                tmpHeaderText = targetMessage.getHeader(encodedStrings[28]);
                if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                {
                    Categorie.setValeur(tmpHeaderText[0]);
                }
                tmpHeaderText = targetMessage.getHeader(encodedStrings[36]);
                if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                {
                    Reference.setValeur(tmpHeaderText[0]);
                }
                tmpHeaderText = targetMessage.getHeader(encodedStrings[35]);
                // Priority comes from the first of three headers that is present. Later headers
                // are consulted only when earlier ones are absent, and when none is present
                // Priorite keeps 100 from resetState.
                if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                {
                    if (tmpHeaderText[0].equalsIgnoreCase(""))
                    {
                        Priorite.setValeur(200);
                    }
                    else if (tmpHeaderText[0].equalsIgnoreCase(""))
                    {
                        Priorite.setValeur(0);
                    }
                    else
                    {
                        Priorite.setValeur(100);
                    }
                }
                else
                {
                    tmpHeaderText = targetMessage.getHeader(encodedStrings[27]);
                    if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                    {
                        if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[32]))
                        {
                            Priorite.setValeur(200);
                        }
                        else if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[37]))
                        {
                            Priorite.setValeur(0);
                        }
                        else
                        {
                            Priorite.setValeur(100);
                        }
                    }
                    else
                    {
                        tmpHeaderText = targetMessage.getHeader(encodedStrings[29]);
                        if ((tmpHeaderText != null) && (tmpHeaderText.length > 0))
                        {
                            if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[32]))
                            {
                                Priorite.setValeur(200);
                            }
                            else if (tmpHeaderText[0].equalsIgnoreCase(encodedStrings[37]))
                            {
                                Priorite.setValeur(0);
                            }
                            else
                            {
                                Priorite.setValeur(100);
                            }
                        }
                    }
                }
                // extract message text & attachments
                if (targetMessage.getContent() instanceof Multipart)
                {
                    extractMultipart((Multipart) targetMessage.getContent());
                }
                else
                {
                    extractPart((Part) targetMessage);
                }
                // The cast relies on the folder returning MimeMessage instances.
                MessageID.setValeur(((MimeMessage) targetMessage).getMessageID());
            }
        }
    }

    /**
     * Sorts one part. Without a disposition, the content type prefix decides: HTML or text is
     * appended to the body fields, a nested multipart is walked recursively, and anything else
     * becomes an attachment. With a disposition, only the two listed values make an attachment,
     * and other parts are ignored.
     */
    private static void extractPart(Part currentPart) throws MessagingException, IOException
    {
        String disposition = currentPart.getDisposition();
        String contentType = currentPart.getContentType();

        String currentText = null;
        // NULL disposition
        if (disposition == null)
        {
            if (contentType.startsWith(encodedStrings[47]))
            {
                try
                {
                    currentText = currentPart.getContent().toString();
                    // Text is appended, not assigned, so parts accumulate. For example, a text
                    // part "Hi" then an HTML part "<p>Hi</p>" leave Message_2 as "Hi<p>Hi</p>".
                    Message_2.setValeur(Message_2.getString() + currentText);
                    HTML.setValeur(HTML.getString() + currentText);
                }
                catch (UnsupportedEncodingException uee)
                {
                }
            }
            else if (contentType.startsWith(encodedStrings[45]))
            {
                try
                {
                    currentText = currentPart.getContent().toString();
                    Message_2.setValeur(Message_2.getString() + currentText);
                    TexteBrut.setValeur(TexteBrut.getString() + currentText);
                }
                catch (UnsupportedEncodingException uee)
                {
                }
            }
            else if (contentType.startsWith(encodedStrings[58]))
            {
                // Recursion handles nested multiparts at any depth, each part going through the
                // same rules.
                Multipart multpart = (Multipart) currentPart.getContent();
                int count = multpart.getCount();
                for (int i = 0; i < count; i++)
                {
                    extractPart(multpart.getBodyPart(i));
                }
            }
            else
            {
                addAttachment(currentPart);
            }
        }
        else if ((disposition.equalsIgnoreCase(encodedStrings[57])) || (disposition.equalsIgnoreCase(encodedStrings[59])))
        {
            addAttachment(currentPart);
        }
    }


    private static void extractMultipart(Multipart mpart) throws MessagingException, IOException
    {
        int count = mpart.getCount();
        for (int i = 0; i < count; i++)
        {
            extractPart(mpart.getBodyPart(i));
        }
    }


    /**
     * Appends the part and increments NbAttache first, then uses the new count as the 1-based
     * index. The third attachment, for example, sets Attache(3) and is attachmentParts.get(2).
     */
    private static void addAttachment(Part currentPart) throws MessagingException, IOException
    {
        if (attachmentParts == null)
        {
            attachmentParts = new ArrayList();
        }
        attachmentParts.add(currentPart);
        NbAttache.opInc();
        Attache.get(NbAttache.getInt()).setValeur(currentPart.getFileName());
        try
        {
            // Content-ID is read only from MimeBodyPart. For other part types the
            // ClassCastException is ignored and IdentifiantAttache keeps its reset value at that
            // index.
            if (((MimeBodyPart) currentPart).getContentID() != null)
            {
                IdentifiantAttache.get(NbAttache.getInt()).setValeur(((MimeBodyPart) currentPart).getContentID());
            }
            else
            {
                IdentifiantAttache.get(NbAttache.getInt()).setValeur("");
            }
        }
        catch (ClassCastException cce)
        {
        }

        AttacheContentType.get(NbAttache.getInt()).setValeur(currentPart.getContentType());
        if (currentPart.getDescription() != null)
            AttacheContentDescription.get(NbAttache.getInt()).setValeur(currentPart.getDescription());
        else
            AttacheContentDescription.get(NbAttache.getInt()).setValeur("");
    }

    /**
     * Changes only a string of exactly one character, whose character is XORed with 0x1a. Longer
     * and empty strings come back as their unchanged character arrays.
     */
    private static char[] xorChars(String text)
    {
        char[] sourceChars = text.toCharArray();

        if (sourceChars.length < 2 && sourceChars.length > 0)
            sourceChars[0] = (char) (sourceChars[0] ^ 0x1a);

        return sourceChars;
    }

    /**
     * Modifies the given array in place, XORing each character with one of five constants chosen
     * by position modulo 5. For example, position 7 uses the key for 7 % 5 = 2, 0x68. The result
     * is interned.
     */
    private static String decodeString(char[] byteArray)
    {

        char[] cs = byteArray;

        for (int i = 0, count = cs.length; i < count; ++i)
        {

            char c = cs[i];

            switch (i % 5)
            {
                case 0:
                {
                    c ^= (char) 0x51;
                    break;
                }
                case 1:
                {
                    c ^= (char) 0x5f;
                    break;
                }
                case 2:
                {
                    c ^= (char) 0x68;
                    break;
                }
                case 3:
                {
                    c ^= (char) 0x12;
                    break;
                }
                default:
                {
                    c ^= (char) 0x1a;
                    break;
                }
            }

            cs[i] = c;
        }

        return new String(cs).intern();

    }

    // Object encoded strings

    private static String[] encodedStrings = { decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars(""))
    };


    public static int counter = 0;

}
