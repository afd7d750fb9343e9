/*
 * Appends a decimal point automatically when a digit is typed at the end of a field whose last
 * character is a digit, and moves the caret past both.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

class DecimalPointTransform implements TextFilter {
    final FilterState owner;

    DecimalPointTransform(FilterState owner) {
        this.owner = owner;
    }

    @Override
    public String filter(String text, int cursor, InputField field) {
        // Only single-character insertions are considered; pastes and deletions pass through
        // unchanged.
        if (text.length() != 1) {
            return text;
        }
        String texteAffiche = field.getTexteAffiche();
        // Skips when text is selected, when the caret is not at the end, when either side is not a
        // digit, or when the displayed text is already 13 or more characters long.
        if (field.getDebutSelection() != field.getFinSelection() || cursor < 1 || cursor != texteAffiche.length() || !Character.isDigit(texteAffiche.charAt(cursor - 1)) || !Character.isDigit(text.charAt(0)) || texteAffiche.length() + 1 >= 14) {
            return text;
        }
        StringBuffer sb = new StringBuffer(text);
        sb.append('.');
        // Example: with "12" shown and the caret at 2, typing "3" returns "3." and puts both
        // selection bounds at 4, past the digit and the point.
        FilterState.getSelection()[0] = field.getDebutSelection() + 2;
        FilterState.getSelection()[1] = field.getDebutSelection() + 2;
        return sb.toString();
    }
}
