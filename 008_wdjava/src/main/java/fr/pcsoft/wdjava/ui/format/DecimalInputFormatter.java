package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

import java.text.DecimalFormat;

/**
 * Mise en forme d'une saisie numérique : le format mémorisé (motif décimal) s'il y en a un.
 */
public class DecimalInputFormatter extends TextInputFormatter
{
	private String formatMemorise = "";

	public DecimalInputFormatter(InputField champ, boolean option)
	{
		super(champ, option);
	}

	public void setStoredFormat(String format)
	{
		formatMemorise = format == null ? "" : format;
	}

	/** La valeur mise en forme par le format mémorisé (sinon telle quelle). */
	public String formatValue(String valeur, boolean affichage, Object options)
	{
		// No pattern, or no value: returned as is.
		if (formatMemorise.length() == 0 || valeur == null)
			return valeur;
		try
		{
			// A decimal comma is accepted: "3,5" reads as 3.5. Spaces inside the number ("1 234")
			// fail to parse.
			return new DecimalFormat(formatMemorise).format(Double.parseDouble(valeur.trim().replace(',', '.')));
		}
		catch (IllegalArgumentException e)
		{
			// Both an unparsable number and an invalid pattern land here, since
			// NumberFormatException is an IllegalArgumentException; the input comes back
			// unchanged.
			return valeur;
		}
	}

	@Override
	public String formatText(String s)
	{
		return formatValue(s, true, null);
	}
}
