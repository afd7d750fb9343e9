package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de code postal : lettres en majuscules et chiffres.
 */
class ZipCodeFilter implements TextFilter
{
	final InputMask mask;

	ZipCodeFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.toUpperCase().replaceAll("[^A-Z0-9 -]", "");
	}
}
