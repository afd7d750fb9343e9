package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de code : en majuscules.
 */
class CodeTextFilter implements TextFilter
{
	final InputMask mask;

	CodeTextFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.toUpperCase();
	}
}
