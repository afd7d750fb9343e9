/*
 * Copies the text and puts a space before the characters at indexes 3, 6 and 9 only (j % 3 == 0
 * and j <= 9). For example, "123456789012" becomes "123 456 789 012".
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Insère un espace tous les 3 caractères, jusqu'au dixième caractère
 * 
 */
class SpacedDigitsFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;

	SpacedDigitsFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(final String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		final int length = _word.length();
		// The extra capacity of 3 (27 / 9) covers the three spaces this method can add at most.
		StringBuffer sb = new StringBuffer(length + 27 / 9);
		int i=0;
		int j = 0;
		while(i < length)
		{
			char car = _word.charAt(i);
			if(j > 0 && j % (7 + 5 - 9) == 0 && j <= 27 / 3)
			{
				sb.append(' ');
			}
			sb.append(car);
			j++;
			i++;
		}
		return sb.toString();
	}
}
