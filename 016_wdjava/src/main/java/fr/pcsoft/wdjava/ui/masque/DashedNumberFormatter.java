/*
 * Splits digits typed into a field into dash-separated blocks, one keystroke at a time. It refuses
 * a character that would overflow the block being filled and adds a dash when a block fills. When
 * the fourth block fills it also appends a computed check digit. The block being filled is read
 * from the field's displayed text, and the caret is moved by writing the shared
 * InputMask.selection array.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

class DashedNumberFormatter implements InputFormatter {
    final InputMask this$0;

    DashedNumberFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        // Only single-character input is inspected; pasted text and characters other than digits
        // and '-' pass unchanged.
        if (str.length() != 1) {
            return str;
        }
        char charAt = str.charAt(0);
        if (!Character.isDigit(charAt) && charAt != '-') {
            return str;
        }
        String texteAffiche = odVar.getTexteAffiche();
        // The -1 limit keeps trailing empty pieces, so text ending in '-' counts the new empty
        // block; the dash count is the block index and the last piece's length its fill.
        String[] split = texteAffiche.split("-", -1);
        int length = split.length - 1;
        int length2 = split[length].length();
        switch (length) {
            case 0:
                // Block 0 takes three digits and a fourth is refused by returning empty text;
                // typing '3' after "12" returns "3-" and puts the caret at 2 + 2 = 4, past the
                // dash.
                if (length2 == 3 && charAt != '-') {
                    return "";
                }
                if (Character.isDigit(charAt) && length2 == 2) {
                    String str2 = str + '-';
                   InputMask.selection[0] = texteAffiche.length() + 2;
                   InputMask.selection[1] = texteAffiche.length() + 2;
                    return str2;
                }
                break;
            case 1:
                if (length2 == 5 && charAt != '-') {
                    return "";
                }
                if (Character.isDigit(charAt) && length2 == 4) {
                    String str3 = str + '-';
                   InputMask.selection[0] = texteAffiche.length() + 2;
                   InputMask.selection[1] = texteAffiche.length() + 2;
                    return str3;
                }
                break;
            case 2:
                // This limit shrinks as block 1 grows, so blocks 1 and 2 together hold eight
                // digits.
                if (length2 == 8 - split[1].length() && charAt != '-') {
                    return "";
                }
                if (Character.isDigit(charAt) && length2 == 7 - split[1].length()) {
                    String str4 = str + '-';
                   InputMask.selection[0] = texteAffiche.length() + 2;
                   InputMask.selection[1] = texteAffiche.length() + 2;
                    return str4;
                }
                break;
            case 3:
                // Blocks 1 to 3 together hold nine digits before the check digit is added.
                if (length2 == 9 - (split[1].length() + split[2].length()) && charAt != '-') {
                    return "";
                } else if (Character.isDigit(charAt) && length2 == 8 - (split[1].length() + split[2].length())) {
                    String str5 = str + '-';
                    // The new text is inserted at caret i and the dashes are stripped. Even
                    // positions weigh 1 and odd positions weigh 3, so "12" sums to 1 + 2*3 = 7 and
                    // gets check digit 10 - 7 = 3; a sum ending in 0 gets 0.
                    String a = StringUtils.replace(texteAffiche.substring(0, i) + str5 + texteAffiche.substring(i), "-", "");
                    int i2 = 0;
                    int length3 = a.length();
                    for (int i3 = 0; i3 < length3; i3++) {
                        char charAt2 = a.charAt(i3);
                        if (i3 % 2 == 0) {
                            i2 += Character.digit(charAt2, 10);
                        } else {
                            i2 += Character.digit(charAt2, 10) * 3;
                        }
                    }
                    int i4 = 10 - (i2 % 10);
                    if (i4 == 10) {
                        i4 = 0;
                    }
                    if (i4 != 10) {
                        str5 = str5 + i4;
                    } else {
                        str5 = str5 + "";
                    }
                   // The caret lands after the typed digit, the dash and the check digit.
                   InputMask.selection[0] = texteAffiche.length() + str5.length();
                   InputMask.selection[1] = texteAffiche.length() + str5.length();
                    return str5;
                }
                break;
            case 4:
                // The last block accepts only digits.
                if (!Character.isDigit(charAt)) {
                    return "";
                }
                break;
        }
        return str;
    }
}
