package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Mise en forme d'une saisie de date ou d'heure : ne garde que les chiffres et les séparateurs ;
 * le texte d'édition est le dernier texte mis en forme.
 */
public class DateTimeInputFormatter extends TextInputFormatter implements FormatMasque
{
	public DateTimeInputFormatter(InputField champ, boolean option)
	{
		super(champ, option);
	}

	public String formater(String s, boolean saisie, DateTimeInputFormatter affichage)
	{
		texte = s == null ? "" : s.replaceAll("[^0-9/:. -]", "");
		return texte;
	}

	@Override
	public String formater(String valeur, boolean saisie)
	{
		return formater(valeur, saisie, null);
	}

	public String getTexteEdition()
	{
		return texte;
	}

	public String getTexteAffichage(DateTimeInputFormatter affichage)
	{
		return texte;
	}

	/** Pas de sélection imposée. */
	public int getDebutSelection()
	{
		return -1;
	}

	public int getFinSelection()
	{
		return -1;
	}
}
