package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de texte relatif : le texte saisi tel quel.
 */
class RelativeTextFilter implements TextFilter
{
	final InputMask mask;

	RelativeTextFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
