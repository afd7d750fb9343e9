/*
 * Text filter that upper-cases only the first character of the text, and only when called for
 * position 0.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class CapitalizeFormat implements TextFilter {

    final InputMask owner;

    CapitalizeFormat(InputMask inputMask) { owner = inputMask; }

    public String apply(String text, int index, ChampAvecLibelle field) {
        // Null, empty text or a nonzero index come back unchanged; "abc" at index 0 becomes "Abc".
        return (index == 0) && (text != null) && (!text.equals("")) ? Character.toUpperCase(text.charAt(0)) + text.substring(1) : text;
    }
}
