/*
 * Text filter that runs non-null text through TextFormat.normalize and then upper-cases it with
 * the default locale. Null comes back unchanged.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class UppercaseFilter implements TextFilter {

    final InputMask mask;

    UppercaseFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
        if ( s != null ) {
            s = TextFormat.normalize(s).toUpperCase();
        }
        return s;
    }
}
