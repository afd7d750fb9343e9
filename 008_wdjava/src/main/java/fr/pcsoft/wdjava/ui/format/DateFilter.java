package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre de date : ne garde que les chiffres et les séparateurs de date.
 */
class DateFilter implements TextFilter
{
	final InputMask mask;

	DateFilter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s == null ? null : s.replaceAll("[^0-9/.-]", "");
	}
}
