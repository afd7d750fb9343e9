/*
 * Public filter in the format package's TextFilter style that upper-cases the text in the default
 * locale; null comes back as null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class UpperCaseFormat implements TextFilter {

    final InputMask owner;

    public UpperCaseFormat(InputMask inputMask) { owner = inputMask; }

    public String filter(String text, int index, InputField field) {
        // Index and field are ignored, so every position gets the same treatment.
        return text != null ? text.toUpperCase() : text;
    }
}
