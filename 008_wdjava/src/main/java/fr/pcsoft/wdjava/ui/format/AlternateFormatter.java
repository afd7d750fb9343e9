package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre du masque alternatif : le texte saisi tel quel.
 */
class AlternateFormatter implements TextFilter
{
	final InputMask mask;

	AlternateFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
