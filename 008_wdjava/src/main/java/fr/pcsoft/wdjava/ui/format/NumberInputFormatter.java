package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Mise en forme d'une saisie numérique : format d'affichage (format mémorisé) et format d'édition
 * (le nombre sans séparateurs).
 */
public class NumberInputFormatter extends DecimalInputFormatter implements FormatReel
{
	public NumberInputFormatter(InputField champ, boolean option)
	{
		super(champ, option);
	}

	/** Réel pour une saisie monétaire ou décimale (option), entier sinon. */
	@Override
	public boolean isReel()
	{
		// Fixed at construction.
		return option;
	}

	public String formater(String s)
	{
		return formatText(s);
	}

	/** Le texte affiché remis en nombre à éditer. */
	public String versFormatEdition(String s)
	{
		// Strips spaces and non-breaking spaces used as thousands separators: "1 234,50" gives
		// "1234,50". Commas and dots stay.
		return s == null ? "" : s.replaceAll("[\\s\\u00a0]", "");
	}

	public String versFormatAffichage(String s)
	{
		return formatText(s);
	}
}
