/*
 * Lowercases typed text with the default locale and passes null through; the caret position and
 * field are ignored.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditField;

class LowerCaseFormatter implements InputFormatter {
    final InputMask this$0;

    LowerCaseFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        return str != null ? str.toLowerCase() : str;
    }
}
