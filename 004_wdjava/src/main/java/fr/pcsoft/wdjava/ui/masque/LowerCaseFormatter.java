/*
 * Lowercases the typed text with String.toLowerCase(), which uses the default locale's rules. A
 * null input is returned as null, and the caret and the field are ignored.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Convertit la saisie en minuscules
 * 
 */
class LowerCaseFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;

	LowerCaseFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(final String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		String cResult = _word;
		if(cResult != null)
		{
			return cResult.toLowerCase();
		}
		return cResult;
	}
}
