/*
 * Receives the broadcast that ends the interaction launched by ContactUriQueryTask. It passes a
 * returned identifier to that task when the status is RESULT_OK, and in every case unregisters
 * itself and signals the task's end.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactInsertReceiver extends BroadcastReceiver {
    final ContactUriQueryTask owner;
    private static final String[] strings = {decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    ContactInsertReceiver(ContactUriQueryTask owner) {
        this.owner = owner;
    }

    public void onReceive(Context contexte, Intent intention) {
        try {
            // A status other than RESULT_OK, or a missing status extra (read as 0), leaves the
            // task without a result. An OK status with no identifier extra yields -1.
            if (intention.getIntExtra(strings[0], 0) == Activity.RESULT_OK) {
                owner
                        .setResult(Long.valueOf(intention.getLongExtra(strings[1], -1)));
            }
        } finally {
            // Placed in finally so the receiver is removed and the waiting task is released even
            // if setResult throws.
            owner.activity.unregisterReceiver(this);
            owner.notifyEnd();
        }
    }

    private static char[] encodeChars(String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x19;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int index = 0;
        for (int length = chars.length; (length = length) > index; index++) {
            chars[index] ^= ((index % 5) == 0) ? 0x2e :
                    (((index % 5) == 1) ? 0x4d :
                            (((index % 5) == 2) ? 0x48 :
                                    (((index % 5) == 3) ? 0x20 :
                                            0x19)));
        }
        return new String(chars).intern();
    }
}
