/*
 * Filters single keystrokes in a decimal field. A '.' typed straight after a trailing '.' is
 * dropped. Off Android, two specific pairs of displayed text and typed digit are replaced by
 * decoded text, with a preset selection written to InputMask.selection. All other input passes
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

class DecimalInputFormatter implements InputFormatter {
    final InputMask this$0;
    /**
     * Indexes 1 and 3 are compared with the displayed text; indexes 0 and 2 are their
     * replacements.
     */
    private static final String[] labels = {xorDecodeToString(toCharArrayXor("")), xorDecodeToString(toCharArrayXor("")), xorDecodeToString(toCharArrayXor("")), xorDecodeToString(toCharArrayXor(""))};

    DecimalInputFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        if (str.length() != 1) {
            return str;
        }
        char charAt = str.charAt(0);
        if (!Character.isDigit(charAt) && charAt != '.') {
            return str;
        }
        String texteAffiche = odVar.getTexteAffiche();
        int length = texteAffiche.length();
        // The point is refused only when nothing is selected and the caret is at the very end, so
        // a point typed elsewhere still goes through.
        if (charAt == '.' && length > 0 && texteAffiche.charAt(length - 1) == '.' && odVar.getDebutSelection() == odVar.getFinSelection() && odVar.getFinSelection() == length) {
            return "";
        }
        if (DeviceUtils.getPlatform() == PlatformType.ANDROID) {
            return str;
        }
        // Typing '7' on labels[1] yields labels[0] with characters 3 to 9 selected; typing '2' on
        // labels[3] yields labels[2] with 3 to 8 selected.
        if (texteAffiche.equals(labels[1]) && charAt == '7') {
           str = labels[0];
           InputMask.selection[0] = 3;
           InputMask.selection[1] = 9;
            return str;
        } else if (!texteAffiche.equals(labels[3]) || charAt != '2') {
            return str;
        } else {
            str = labels[2];
           InputMask.selection[0] = 3;
           InputMask.selection[1] = 8;
            return str;
        }
    }

    private static char[] toCharArrayXor(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ ':');
        }
        return charArray;
    }

    /**
     * The key cycles 127, 70, 95, 60, 58 by position modulo 5, and the result is interned.
     */
    private static String xorDecodeToString(char[] cArr) {
        int key = 58;
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 60;
                    break;
                case 4:
                    key = 58;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ key);
        }
        return new String(cArr).intern();
    }
}
