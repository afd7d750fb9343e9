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

	/** Masque d'affichage (JJ, MM, AAAA, HH, mm, SS) et format de la valeur mémorisée. */
	private String masque = "", formatMemorise = "";
	/** Position du curseur après la dernière saisie. */
	private int curseur = -1;

	/** Le masque du système (aucun réglage du système n'est lu) : jour/mois/année, heures:minutes. */
	public void setMasque(String m)
	{
		// Null clears the mask. The system marker becomes a date mask when option is true, and a
		// time mask otherwise.
		masque = m == null ? "" : fr.pcsoft.wdjava.core.WdConstants.USE_SYSTEM_MASK.equals(m) ? (option ? "JJ/MM/AAAA" : "HH:mm") : m;
	}

	/** Une touche tapée (ou un collage) : le texte du champ où le texte saisi remplace la partie donnée,
	 *  ses chiffres posés dans les cases du masque ; sans masque, le texte filtré. */
	@Override
	public String format(InputField component, String text, int start, int length, InputFormatter last)
	{
		// Rebuilds the text as it will be after the edit. With "12/0", start 4, length 0 and "5"
		// typed, this gives "12/05".
		String t = component.getTexteAffiche(), s = text == null ? "" : text, m = masque.trim();
		// A start past the end appends the typed text.
		start = Math.min(start, t.length());
		String brut = t.substring(0, start) + s + t.substring(Math.min(t.length(), start + length));
		if (m.length() == 0)
		{
			// Without a mask, only digits and / : . space - are kept.
			texte = brut.replaceAll("[^0-9/:. -]", "");
			// The cursor goes after the kept characters up to the end of the typed text.
			curseur = Math.min(texte.length(), (t.substring(0, start) + s).replaceAll("[^0-9/:. -]", "").length());
			return texte;
		}
		// Only digits are placed; every letter of the mask is one digit slot. Mask JJ/MM/AAAA with
		// digits 1203 gives "12/03".
		String chiffres = brut.replaceAll("\\D", "");
		int avant = (t.substring(0, start) + s).replaceAll("\\D", "").length(), k = 0;
		StringBuilder sb = new StringBuilder();
		curseur = 0;
		// Stops once digits run out, so the separators after the last digit are not added: digits
		// 12 give "12", not "12/".
		for (int i = 0; i < m.length() && k < chiffres.length(); i++)
		{
			sb.append(Character.isLetter(m.charAt(i)) ? chiffres.charAt(k++) : m.charAt(i));
			// The cursor follows the digits up to the end of the typed text, plus the separators
			// right after them. With 2 of 4 digits before it, the cursor is 3, after the slash.
			if (k <= avant)
				curseur = sb.length();
		}
		texte = sb.toString();
		return texte;
	}

	public void setFormatMemorise(String f)
	{
		formatMemorise = f == null ? "" : f;
	}

	/** Met une valeur au format mémorisé (chiffres) sous le masque ; un texte déjà saisi passe filtré. */
	public String formater(String s, boolean saisie, DateTimeInputFormatter affichage)
	{
		String v = s == null ? "" : s;
		// Only an all-digit value at least as long as the stored format is laid out under the
		// mask; anything else is filtered like unmasked input.
		if (masque.trim().length() > 0 && formatMemorise.length() > 0 && v.matches("\\d+") && v.length() >= formatMemorise.length())
		{
			StringBuilder sb = new StringBuilder(masque.trim());
			for (String jeton : new String[] {"AAAA", "JJ", "MM", "HH", "mm", "SS"})
			{
				// With stored format AAAAMMJJ and value 12345678, mask JJ/MM/AAAA gives
				// "78/56/1234".
				int i = formatMemorise.indexOf(jeton), j = sb.indexOf(jeton);
				if (j >= 0)
					sb.replace(j, j + jeton.length(), i >= 0 && i + jeton.length() <= v.length() ? v.substring(i, i + jeton.length()) : "00".substring(0, Math.min(2, jeton.length())));
			}
			texte = sb.toString();
		}
		else
			texte = v.replaceAll("[^0-9/:. -]", "");
		return texte;
	}

	/** La valeur d'un texte affiché sous le masque, au format mémorisé (AAAAMMJJ...) ; sans masque, le texte. */
	public String getValeurMemorisee(String t)
	{
		String m = masque.trim();
		// A text that does not fill the mask (partial input) is returned unchanged.
		if (m.length() == 0 || formatMemorise.length() == 0 || t.length() != m.length())
			return t;
		StringBuilder sb = new StringBuilder(formatMemorise);
		for (String jeton : new String[] {"AAAA", "JJ", "MM", "HH", "mm", "SS"})
		{
			int i = m.indexOf(jeton), j = sb.indexOf(jeton);
			// Tokens missing from the mask keep their letters in the result. The reverse of the
			// example above: "78/56/1234" gives "12345678".
			if (i >= 0 && j >= 0)
				sb.replace(j, j + jeton.length(), t.substring(i, i + jeton.length()));
		}
		return sb.toString();
	}

	@Override
	public String formater(String valeur, boolean saisie)
	{
		return formater(valeur, saisie, null);
	}

	public String getTexteEdition()
	{
		// The last text produced by format, formater or setText.
		return texte;
	}

	public String getTexteAffichage(DateTimeInputFormatter affichage)
	{
		return texte;
	}

	/** Le curseur après la saisie. */
	public int getDebutSelection()
	{
		// Start and end are equal, giving an empty selection at the cursor. The value is -1 before
		// the first format.
		return curseur;
	}

	public int getFinSelection()
	{
		return curseur;
	}
}
