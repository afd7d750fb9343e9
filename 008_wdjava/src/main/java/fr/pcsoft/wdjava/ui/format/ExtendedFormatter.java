package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre des masques étendus : le texte saisi tel quel.
 */
class ExtendedFormatter implements TextFilter
{
	final InputMask mask;

	ExtendedFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
