package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de texte par segments : le texte saisi tel quel.
 */
class SegmentTextFilter implements TextFilter
{
	final InputMask mask;

	SegmentTextFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
