/*
 * Builds an Android Intent for composing an email and starts it from the current activity. When
 * send receives arguments, one recipient, a subject and a body come from them; with no arguments,
 * the recipients, Cc, merged Cci/Bcc lists, subject, message and attachments are read from
 * WDAPIEmail's shared state. The action is chosen by attachment count: a multi-send action is
 * tried when there are two or more attachments and an activity resolves it, otherwise the
 * single-send action is used and must resolve. Every action name, extra key and the MIME type are
 * read from static fields that the static initializer fills through toXorChars and decodeChars at
 * class load.
 */
package fr.pcsoft.wdjava.framework.email;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.ArrayList;

public class EmailIntentSender {
    /**
     * Eight decoded values, read by position in send; for example index 0 is the extra key for
     * attachment URIs and index 6 the key for the main recipient array.
     */
    private static final String[] strings;
    private static final String multiSendAction;
    private static final String mimeType;

    public static final void send(String... params) throws FrameworkException {
        Intent intent = new Intent();
        intent.setType(mimeType);
        // A non-empty params array takes the short path; null or zero-length params read
        // everything from WDAPIEmail instead.
        if (params != null && params.length > 0) {
            intent.setAction(strings[2]);
            // The recipient is wrapped in a one-element array, with a null first argument becoming
            // "".
            String[] arr = new String[]{params[0] != null ? params[0] : ""};
            intent.putExtra(strings[6], arr);
            // A missing or null subject becomes "" and is then skipped, so send("x") sets only the
            // recipient extra.
            String subject = params.length > 1 ? params[1] != null ? params[1] : "" : "";
            if (!subject.equals("")) {
                intent.putExtra(strings[1], subject);
            }

            String body = params.length > 2 ? params[2] != null ? params[2] : "" : "";
            if (!body.equals("")) {
                intent.putExtra(strings[4], body);
            }
        } else {
            boolean multiSend = false;
            // Multi-send is kept only if some activity resolves it; otherwise control falls
            // through to the single-send check below.
            if (WDAPIEmail.NbAttache.getInt() > 1) {
                intent.setAction(multiSendAction);
                if (intent.resolveActivity(ActiviteContext.getCurrent().getPackageManager()) != null) {
                    multiSend = true;
                }
            }

            if (!multiSend) {
                intent.setAction(strings[2]);
                ComponentName component = intent.resolveActivity(ActiviteContext.getCurrent().getPackageManager());
                // Only the single-send path checks resolution before throwing; the multi-send path
                // has already resolved an activity.
                if (component == null) {
                    throw new FrameworkException(WDMSG.getMessage(strings[3]));
                }
            }

            int count = WDAPIEmail.NbDestinataire.getInt();
            int i;
            if (count > 0) {
                String[] recipients = new String[count];

                // WDAPIEmail lists are 1-based, so item i is stored at i - 1.
                for(i = 1; i <= count; ++i) {
                    recipients[i - 1] = WDAPIEmail.Destinataire.get(i).getString();
                }

                intent.putExtra(strings[6], recipients);
            }

            count = WDAPIEmail.NbCc.getInt();
            if (count > 0) {
                String[] ccRecipients = new String[count];

                for(i = 1; i <= count; ++i) {
                    ccRecipients[i - 1] = WDAPIEmail.Cc.get(i).getString();
                }

                intent.putExtra(strings[7], ccRecipients);
            }

            // Cci and Bcc entries share one array, Cci first: with NbCci 2 and NbBcc 1, Bcc item 1
            // lands at 1 + 2 - 1 = 2.
            count = WDAPIEmail.NbCci.getInt() + WDAPIEmail.NbBcc.getInt();
            if (count > 0) {
                String[] bccRecipients = new String[count];
                int cciCount = WDAPIEmail.NbCci.getInt();

                int j;
                for(j = 1; j <= cciCount; ++j) {
                    bccRecipients[j - 1] = WDAPIEmail.Cci.get(j).getString();
                }

                int bccCount = WDAPIEmail.NbBcc.getInt();

                for(j = 1; j <= bccCount; ++j) {
                    bccRecipients[j + cciCount - 1] = WDAPIEmail.Bcc.get(j).getString();
                }

                intent.putExtra(strings[5], bccRecipients);
            }

            String text = WDAPIEmail.Sujet.getString();
            if (!text.equals("")) {
                intent.putExtra(strings[1], text);
            }

            text = WDAPIEmail.Message.getString();
            if (!text.equals("")) {
                intent.putExtra(strings[4], text);
            }

            int attachmentCount;
            if (multiSend) {
                attachmentCount = WDAPIEmail.NbAttache.getInt();
                ArrayList uris = new ArrayList(attachmentCount);

                // Empty paths and files that do not exist are skipped, and the extra is added only
                // if at least one URI remains.
                for(int n = 1; n <= attachmentCount; ++n) {
                    text = WDAPIEmail.Attache.get(n).getString();
                    if (!text.equals("")) {
                        File att = PathResolver.resolve(text);
                        if (att.exists()) {
                            uris.add(Uri.fromFile(att));
                        }
                    }
                }

                if (uris.size() > 0) {
                    intent.putParcelableArrayListExtra(strings[0], uris);
                }
            } else if (WDAPIEmail.NbAttache.getInt() > 0) {
                text = WDAPIEmail.Attache.get(1).getString();
                if (!text.equals("")) {
                    File file = PathResolver.resolve(text);
                    if (file.exists()) {
                        intent.putExtra(strings[0], Uri.fromFile(file));
                    }
                }
            }
        }

        ActiviteContext.getCurrent().startActivity(intent);
    }

    /**
     * A one-character input is XORed with 28 before decoding; longer inputs pass through
     * unchanged.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 28);
        }

        return chars;
    }

    // Reverses the five-value XOR mask applied to the stored strings.
    private static String decodeChars(char[] chars) {
        char[] buffer = chars;
        int length = chars.length;

        // Each character is XORed in place with a key picked by its position modulo 5; position 7
        // gives 7 % 5 = 2 and so uses key 8.
        for(int i = 0; length > i; ++i) {
            char[] target = buffer;
            int index = i;
            char current = buffer[i];
            byte key;
            switch(i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 28;
            }

            target[index] = (char)(current ^ key);
        }

        // The decoded text is interned, so equal results share one String instance.
        return (new String(buffer)).intern();
    }

    static {
        // Runs once at class load, before any call to send can read these fields.
        String[] values = new String[8];
        multiSendAction = decodeChars(toXorChars(""));
        mimeType = decodeChars(toXorChars(""));
        values[0] = decodeChars(toXorChars(""));
        values[1] = decodeChars(toXorChars(""));
        values[2] = decodeChars(toXorChars(""));
        values[3] = decodeChars(toXorChars(""));
        values[4] = decodeChars(toXorChars(""));
        values[5] = decodeChars(toXorChars(""));
        values[6] = decodeChars(toXorChars(""));
        values[7] = decodeChars(toXorChars(""));
        strings = values;
    }
}
