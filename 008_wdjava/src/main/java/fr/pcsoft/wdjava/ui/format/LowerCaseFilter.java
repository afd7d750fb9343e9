/*
 * Input filter that lower-cases the incoming text with String.toLowerCase in the default locale,
 * and passes a null value through unchanged.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

class LowerCaseFilter implements TextFilter {
	final InputMask inputMask;

	LowerCaseFilter( final InputMask mask ) {
		inputMask = mask;
	}

	@Override
	public String filter( String curValue, int keyKode, InputField ctrl ) {
		return curValue != null ? curValue.toLowerCase() : curValue;
	}
}
