package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de texte étendu : le texte saisi tel quel.
 */
class ExtendedTextFilter implements TextFilter
{
	final InputMask mask;

	ExtendedTextFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
