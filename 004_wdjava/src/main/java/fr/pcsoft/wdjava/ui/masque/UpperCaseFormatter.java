/*
 * Returns the field text passed through StringComparator.normalize and then uppercased; null comes
 * back as null.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.InputField;

class UpperCaseFormatter implements TextFilter {


    final MaskEditor this0;

    UpperCaseFormatter(MaskEditor editor) {
        this.this0 = editor;
    }

    public String filter(String text, int position, InputField field) {
        return text != null ? StringComparator.normalize(text).toUpperCase() : text;
    }
}
