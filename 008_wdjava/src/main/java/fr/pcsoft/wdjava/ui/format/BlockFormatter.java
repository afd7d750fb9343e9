package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre des masques par blocs : le texte saisi tel quel.
 */
class BlockFormatter implements TextFilter
{
	final InputMask mask;

	BlockFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
