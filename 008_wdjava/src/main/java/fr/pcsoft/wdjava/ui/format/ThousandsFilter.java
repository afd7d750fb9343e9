/*
 * Text filter that inserts a space before the 4th, 7th and 10th characters, grouping in threes
 * from the left, and never inserts more than three spaces.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

class ThousandsFilter implements TextFilter {

    final InputMask mask;

    ThousandsFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
        int j = s.length();
        StringBuffer stringbuffer = new StringBuffer( j + 3 );
        int k = 0;
        for ( int l = 0; l < j; l++ ) {
            char c = s.charAt( l );
            // Here k is the number of characters already copied. Example: "1234567" becomes "123
            // 456 7". Because k <= 9, text of 12 or more characters still gets only three spaces,
            // which matches the j + 3 buffer capacity.
            if ( k > 0 && k % 3 == 0 && k <= 9 ) {
                stringbuffer.append( ' ' );
            }
            stringbuffer.append( c );
            k++;
        }
        return stringbuffer.toString();
    }
}
