package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre alphabétique : ne garde que les lettres et les espaces.
 */
class AlphaFilter implements TextFilter
{
	final InputMask mask;

	AlphaFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.replaceAll("[^\\p{L} ]", "");
	}
}
