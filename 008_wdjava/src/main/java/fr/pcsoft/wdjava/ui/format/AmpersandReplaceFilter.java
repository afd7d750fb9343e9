/*
 * Input filter that rewrites "&" to "1" in the incoming text through TextFormat.replace, and
 * passes a null value through unchanged.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class AmpersandReplaceFilter implements TextFilter {
	final InputMask inputMask;

	AmpersandReplaceFilter( final InputMask mask ) {
		inputMask = mask;
	}

	public String filter( String curValue, int keyKode, InputField ctrl ) {
		return curValue != null ? TextFormat.replace( curValue, "&", "1" ) : curValue;
	}
}
