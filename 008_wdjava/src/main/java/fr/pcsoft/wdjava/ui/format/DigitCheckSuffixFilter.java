package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class DigitCheckSuffixFilter implements TextFilter {

	final InputMask inputMask;

	DigitCheckSuffixFilter( final InputMask mask ) {
		inputMask = mask;
	}

	public String filter( String curValue, int keyKode, InputField ctrl ) {
		if( curValue.length() != 1 ) {
			// only a single typed character is handled
			return curValue;
		}

		final char c = curValue.charAt( 0 );

		if( !Character.isDigit( c ) ) {
			// must be digit
			return curValue;
		}

		String fullValue = ctrl.getTexteAffiche();
		if( fullValue.length() == 7 && c > '/' && c < ':' ) {
			fullValue = fullValue + curValue; // Append the typed digit to current value
			final int CheckSum = TextFormat.checksum( fullValue ); //Compute Check Sum for the new value

			curValue = curValue + CheckSum; // Append the checksum to current input

			InputMask.selectionBounds[0] = 8;
			InputMask.selectionBounds[1] = 9;
		}

		return curValue;
	}
}
