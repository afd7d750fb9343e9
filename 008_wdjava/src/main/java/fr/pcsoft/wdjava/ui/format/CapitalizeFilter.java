/*
 * Text filter that upper-cases only the first character, and only when i is 0 and the text is
 * non-null and non-empty.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

class CapitalizeFilter implements TextFilter {

    final InputMask mask;

    CapitalizeFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
        if ( i == 0 && s != null && !s.equals( "" ) ) {
        	char	firstChar=s.charAt(0);
        	// Example: "paris" at i = 0 becomes "Paris"; the rest keeps its case.
        	s=Character.toUpperCase(firstChar)+s.substring(1);
        }
        return s;
    }
}
