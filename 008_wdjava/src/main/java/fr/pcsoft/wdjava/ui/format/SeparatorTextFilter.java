package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de texte à séparateurs : le texte saisi tel quel.
 */
class SeparatorTextFilter implements TextFilter
{
	final InputMask mask;

	SeparatorTextFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
