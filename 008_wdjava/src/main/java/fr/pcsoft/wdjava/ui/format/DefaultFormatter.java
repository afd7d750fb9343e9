package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre par défaut d'un masque : le texte saisi tel quel.
 */
class DefaultFormatter implements TextFilter
{
	final InputMask mask;

	DefaultFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
