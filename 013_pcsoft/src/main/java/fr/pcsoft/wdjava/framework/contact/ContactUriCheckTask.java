/*
 * Runs a contact activity on a given URI as a ResultTask. launch starts the activity for a result,
 * then registers a ContactEditReceiver built with this task for the broadcast that reports the
 * outcome. The URI and activity fields are package-visible for that receiver.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

final class ContactUriCheckTask extends ResultTask {
    final Uri contactUri;
    final Activity activity;

    private static final String[] strings = {decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    ContactUriCheckTask(Uri contactUri, Activity activity) {
        this.contactUri = contactUri;
        this.activity = activity;
    }

    protected void launch() {
        // Lance l'activité sur l'URI du contact puis attend le résultat par diffusion
        final Intent intention = new Intent(strings[1], contactUri);
        ContactEditReceiver contactEditReceiver = new ContactEditReceiver(this);
        // Request code 0x1004 differs from the 0x1005 used by ContactUriQueryTask, so activity
        // results from the two launches can be told apart.
        activity.startActivityForResult(intention, 0x1004);
        activity.registerReceiver(contactEditReceiver, new IntentFilter(strings[0]));
    }

    private static char[] encodeChars(String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x14;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int index = 0;
        for (int length = chars.length; (length = length) > index; index++) {
            chars[index] ^= ((index % 5) == 0) ? 0x5b :
                    (((index % 5) == 1) ? 0x6b :
                            (((index % 5) == 2) ? 0x3b :
                                    (((index % 5) == 3) ? 0x21 :
                                            0x14)));
        }
        return new String(chars).intern();
    }
}
