/*
 * Text filter that, when one digit is typed at the end of text that already ends in a digit,
 * appends '.' after it and sets both InputMask.matchBounds entries.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

class DecimalPointFilter implements TextFilter {

    final InputMask mask;

    DecimalPointFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
    	int		length = s.length();
        if ( length != 1 ) {
            return s;
        }
        String contenu = field.getTexteAffiche();
        // Example: display "12", no selection, i = 2, typing "3" returns "3." because 2 + 1 < 14;
        // at 13 displayed characters no dot is added. i >= 1 keeps charAt(i - 1) in range.
        if(field.getDebutSelection()==field.getFinSelection()&&i>=1&&i==contenu.length()&&
        	Character.isDigit( contenu.charAt( i - 1 ) ) && Character.isDigit( s.charAt( 0 ) ) && 
        	contenu.length()+1<14){
        	s+='.';

        	// Both bounds become getDebutSelection() + 2, the position after the digit and the
        	// dot.
        	InputMask.matchBounds [0] = field.getDebutSelection()+2;
        	InputMask.matchBounds [1] = field.getDebutSelection()+2;
        }

        return s;
    }
}
