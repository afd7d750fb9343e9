package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre des masques à motif : le motif du masque valide le texte ; le texte passe tel quel.
 */
class PatternFormatter implements TextFilter
{
	final InputMask mask;

	PatternFormatter(InputMask mask)
	{
		this.mask = mask;
	}

	@Override
	public String filter(String s, int touche, InputField champ)
	{
		return s;
	}
}
