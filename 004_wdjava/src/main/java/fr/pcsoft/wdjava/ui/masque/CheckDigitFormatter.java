/*
 * Appends a check digit when a single digit is typed into a field that already shows seven
 * characters. It then moves the shared MaskEditor caret and length to the new end. Any other
 * keystroke is returned unchanged.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Ajoute le chiffre de contrôle lorsque le huitième chiffre est saisi
 * 
 */
class CheckDigitFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;

	CheckDigitFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(final String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		String outString = _word;
		if(outString.length() != 1)
		{
			return outString;
		}
		char current = outString.charAt(0);
		if(!Character.isDigit(current))
		{
			return outString;
		}
		final String label = _champ.getTexteAffiche();
		if(label.length() != 14 - 7)
		{
			return outString;
		}
		if(current > '0' - 1 && current < '9' + 1)
		{
			// The digit is computed over the seven shown characters plus the typed one. The caret
			// is then set to 8 and the length to 9 (15 - 6).
			int checkDigit = fr.pcsoft.wdjava.core.support.StringComparator.computeCheckDigit(label + _word);
			outString += checkDigit;
			maskEditor_.caretPosition = 15 - 7;
			maskEditor_.textLength = 15 - 6;
		}
		return outString;
	}
}
