/*
 * Uppercases typed text and, for a single digit or space, appends a space after every fourth
 * non-space character, moving the caret past it through InputMask.selection.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

class UpperCaseSpacingFormatter implements InputFormatter {
    final InputMask this$0;

    UpperCaseSpacingFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        String upperCase = str.toUpperCase();
        if (upperCase.length() != 1) {
            return upperCase;
        }
        char charAt = upperCase.charAt(0);
        if (!Character.isDigit(charAt) && charAt != ' ') {
            return upperCase;
        }
        String texteAffiche = odVar.getTexteAffiche();
        String a = StringUtils.replace(texteAffiche, " ", "");
        // With "ABC" shown, typing '4' returns "4 " and puts the caret at 3 + 2 = 5; from 42
        // non-space characters on, no space is added.
        if (a.length() % 4 != 3 || a.length() >= 42) {
            return upperCase;
        }
        String str2 = upperCase + ' ';
       InputMask.selection[0] = texteAffiche.length() + 2;
       InputMask.selection[1] = texteAffiche.length() + 2;
        return str2;
    }
}
