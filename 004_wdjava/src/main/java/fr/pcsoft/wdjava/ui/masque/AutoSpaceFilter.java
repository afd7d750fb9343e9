/*
 * Uppercases text typed into an input field and, when a single digit or space arrives while the
 * field's displayed text (spaces removed) has 4, 9 or 20 characters, appends a space and moves the
 * MaskEditor's caret and anchor past it.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.InputField;

class AutoSpaceFilter implements TextFilter {

    final MaskEditor this0;

    AutoSpaceFilter(MaskEditor editor) {
        this.this0 = editor;
    }

    public String filter(String text, int position, InputField field) {
        text = text.toUpperCase();
        // Empty or multi-character input, such as a paste, is returned uppercased with no space
        // added.
        if (text.length() != 1) {
            return text;
        } else {
            char typed = text.charAt(0);
            if (!Character.isDigit(typed) && typed != 32) {
                return text;
            } else {
                String displayed = field.getTexteAffiche();
                String compact = StringComparator.replace(displayed, " ", "");
                // Append a separating space at the end of each group and move the caret past it
                if (compact.length() == 4 || compact.length() == 9 || compact.length() == 20) {
                    text = text + ' ';
                    // Example: displayed "1234" has compact length 4, so typing "5" returns "5 "
                    // and caret and anchor both become 6.
                    this.this0.caretPosition = displayed.length() + 2;
                    this.this0.anchorPosition = displayed.length() + 2;
                }

                return text;
            }
        }
    }
}
