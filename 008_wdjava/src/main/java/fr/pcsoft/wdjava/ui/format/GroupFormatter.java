package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre des masques groupés : le texte saisi tel quel (les groupes sont posés par le masque).
 */
class GroupFormatter implements TextFilter
{
	final InputMask mask;

	GroupFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
