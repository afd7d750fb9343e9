package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de téléphone : chiffres, espaces, signe plus, points et tirets.
 */
class PhoneFilter implements TextFilter
{
	final InputMask mask;

	PhoneFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.replaceAll("[^0-9 +.()-]", "");
	}
}
