/*
 * Starts a contact activity on a provider URI and collects an identifier through
 * ContactInsertReceiver. On success the receiver stores a Long result on this task, then always
 * unregisters itself from activity and calls notifyEnd. The creation flag only chooses between two
 * intent actions.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

final class ContactUriQueryTask extends ResultTask {
    /**
     * true selects the intent action in strings[2], false the one in strings[1].
     */
    final boolean creation;
    final Uri providerUri;
    final Activity activity;

    private static final String[] strings = {decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    ContactUriQueryTask(boolean creation, Uri providerUri, Activity activity) {
        this.creation = creation;
        this.providerUri = providerUri;
        this.activity = activity;
    }

    protected void launch() {
        final Intent interaction =
                new Intent(creation ? strings[2] : strings[1], providerUri);
        ContactInsertReceiver contactInsertReceiver = new ContactInsertReceiver(this);
        activity.startActivityForResult(interaction, 0x1005);
        // The receiver later unregisters itself through this same activity field, so the activity
        // used here must stay the one stored in the task.
        activity.registerReceiver(contactInsertReceiver, new IntentFilter(strings[0]));
    }

    private static char[] encodeChars(String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x6b;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int index = 0;
        for (int length = chars.length; (length = length) > index; index++) {
            chars[index] ^= ((index % 5) == 0) ? 0x4e :
                    (((index % 5) == 1) ? 0x12 :
                            (((index % 5) == 2) ? 0x5c :
                                    (((index % 5) == 3) ? 0x24 :
                                            0x6b)));
        }
        return new String(chars).intern();
    }
}
