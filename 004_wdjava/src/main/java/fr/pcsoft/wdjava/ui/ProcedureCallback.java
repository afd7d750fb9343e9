/*
 * Callback behind a procedure slot created by ProcedureTable.get. When invoked, it compares the
 * current context entry's id with the slot id through DebugAssert. It then hands the entry and the
 * arguments to ProcedureOwner.access$100 on the table's owner and returns that result. Its own
 * lookupKey, built by the two static helpers at class load, is the message given to that
 * comparison.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexteEntry;
import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.lang.reflect.Method;

class ProcedureCallback extends WDCallback {
    /**
     * The slot index from ProcedureTable.get, expected to equal the running entry's id.
     */
    final int traitementId;
    final ProcedureTable procedureTable;
    private static final String lookupKey = decodeXor(toXorChars(""));

    ProcedureCallback(ProcedureTable procedureTable, String code,
            Method method, Object object, int id) {
        super(code, method, object);
        this.procedureTable = procedureTable;
        this.traitementId = id;
    }

    @Override
    public int getNbParametres() {
        return -1;
    }

    @Override
    protected WDObjet executerCallback(int arg1, BaseException arg2, WDObjet... objets) {
        WDContexteEntry contexteEntry = WDAppelContexte.getContexte().getEntreeCourante();
        // The arguments in objets are forwarded as received, together with the current entry.
        DebugAssert.assertEquals(contexteEntry.getId(), traitementId, lookupKey);
        return ProcedureOwner.access$100(procedureTable.owner, contexteEntry, objets);
    }

    /**
     * Flips the first character with a fixed key when the input has fewer than two characters,
     * then returns the same array, changed in place.
     */
    private static char[] toXorChars(String code) {
        char[] chars = code.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) ((int) (chars[0] ^ '<'));
        }

        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, then returns the
     * interned string of the result.
     */
    private static String decodeXor(char[] chars) {
        int length = chars.length;
        char[] result = chars;

        for (int idx = 0; idx < length; ++idx) {
            int c = -100;
            switch (idx % 5) {
            case 0:
                c = '\026';
                break;
            case 1:
                c = 112;
                break;
            case 2:
                c = '!';
                break;
            case 3:
                c = '\u007f';
                break;
            case 4:
                c = '<';
                break;
            }
            result[idx] = (char) ((int) (result[idx] ^ c));
        }
        return new String(result).intern();
    }
}
