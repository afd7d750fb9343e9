/*
 * Indexed lookup that hands out one WDProcedure per integer slot, kept in the owner's map reached
 * through ProcedureOwner.access$000 and access$002. The first get creates the map. Each new slot
 * gets a ProcedureCallback tied to this table and that index, so later calls with the same index
 * return the same procedure object.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDVoid;

import java.util.HashMap;

class ProcedureTable extends WDVoid {
    final ProcedureOwner owner;
    private static final String lookupKey = decodeXor(toXorChars(""));

    ProcedureTable(ProcedureOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public WDObjet get(int idx) {
        // The map is created on first use, not in the constructor.
        if (ProcedureOwner.access$000(owner) == null) {
            ProcedureOwner.access$002(owner, new HashMap<Integer, WDProcedure>());
        }
        WDProcedure procedure = (WDProcedure) ProcedureOwner.access$000(owner).get(idx);
        // Example: get(3) twice builds a callback with id 3 once, and the second call returns the
        // cached procedure.
        if (procedure == null) {
            // The callback gets no method or target object, only this table, lookupKey as its code
            // and the slot index.
            ProcedureCallback callback = new ProcedureCallback(this, lookupKey,
                    null, null, idx);
            procedure = new WDProcedure(callback);
            ProcedureOwner.access$000(owner).put(idx, procedure);
        }
        return procedure;
    }

    /**
     * Same scheme as ProcedureCallback's helpers but with its own keys; the resulting lookupKey is
     * the code given to each new callback.
     */
    private static char[] toXorChars(String code) {
        char[] chars = code.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) ((int) (chars[0] ^ 'g'));
        }
        return chars;
    }

    private static String decodeXor(char[] chars) {
        int length = chars.length;
        char[] result = chars;

        for (int idx = 0; idx < length; ++idx) {
            int c = -100;
            switch (idx % 5) {
            case 0:
                c = 'q';
                break;
            case 1:
                c = 'x';
                break;
            case 2:
                c = 'A';
                break;
            case 3:
                c = 'k';
                break;
            case 4:
                c = 'g';
                break;
            }
            result[idx] = (char) ((int) (result[idx] ^ c));
        }
        return new String(result).intern();
    }
}
