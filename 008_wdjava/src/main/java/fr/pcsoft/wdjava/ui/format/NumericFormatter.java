package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre numérique : chiffres, signe et séparateur décimal.
 */
class NumericFormatter implements TextFilter
{
	final InputMask mask;

	NumericFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.replaceAll("[^0-9+,.-]", "");
	}
}
