/*
 * Copies the text and puts a space before every third character with no upper limit, so "1234567"
 * becomes "123 456 7".
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Objet permettant de gerer le separateur tous les 3 caractères
 * 
 */
class TripleGroupFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;

	TripleGroupFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(final String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		final int length = _word.length();
		// The capacity hint adds only 2 (28 / 14). StringBuffer grows by itself when more spaces
		// are added.
		StringBuffer sb = new StringBuffer(length + 28 / 14);
		int i=0;
		int j = 0;
		while(i < length)
		{
			char car = _word.charAt(i);
			if(j > 0 && j % (15 - 12) == 0)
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
