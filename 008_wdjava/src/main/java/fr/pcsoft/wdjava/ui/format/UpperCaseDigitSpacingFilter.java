/*
 * Upper-cases the typed text. When the text is a single digit or space and the displayed text
 * without spaces has 4, 9 or 20 characters, a space is appended and both shared
 * InputMask.selectionBounds are set to the displayed length plus 2.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class UpperCaseDigitSpacingFilter implements TextFilter {
	final InputMask inputMask;

	UpperCaseDigitSpacingFilter( final InputMask mask ) {
		inputMask = mask;
	}

	@Override
	public String filter( String curValue, int keyKode, InputField ctrl ) {
		curValue = curValue.toUpperCase();
		if( curValue.length() == 1 && ( Character.isDigit( curValue.charAt( 0 ) ) || curValue.charAt( 0 ) == ' ' )  ) {
			String fullValue = ctrl.getTexteAffiche();
			String deGroupedValue = TextFormat.replace( fullValue, " ", "" );

			// Adds a group separator once the ungrouped text reaches one of these lengths
			if( deGroupedValue.length() == 4 || deGroupedValue.length() == 9 || deGroupedValue.length() == 20 ) {
				curValue += ' ';
				// For example, with "1234" displayed, typing "5" returns "5 " and both bounds
				// become 6, just past the typed character and the space when typing at the end.
				InputMask.selectionBounds[0] = fullValue.length() + 2;
				InputMask.selectionBounds[1] = fullValue.length() + 2;
			}

		}
		return curValue;
	}
}
