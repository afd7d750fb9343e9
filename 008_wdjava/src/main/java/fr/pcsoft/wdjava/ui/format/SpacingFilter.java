/*
 * Collapses each run of spaces in typed text to one space, ignoring key and field.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre d'espacement : pas d'espaces en double.
 */
class SpacingFilter implements TextFilter
{
	final InputMask mask;

	SpacingFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		// Null text passes through as null.
		return s == null ? null : s.replaceAll(" {2,}", " ");
	}
}
