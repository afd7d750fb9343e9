package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.exception.WDFonctionException;

import java.util.ArrayList;

/**
 * Outils sur les chaînes. Les positions et numéros de ligne sont comptés à partir de 0.
 */
public class StringUtils
{
	/**
	 * Vrai si la chaîne est nulle ou vide.
	 */
	public static boolean isEmpty(final String chaine) {
		return chaine == null || chaine.length() == 0;
	}

	/**
	 * La chaîne sans accents, ligatures comprises (æ, œ, ß).
	 */
	public static String removeAccentsExtended(final String chaine) {
		return TextFormat.removeAccents(chaine).replace("æ", "ae").replace("Æ", "AE").replace("œ", "oe").replace("Œ", "OE").replace("ß", "ss");
	}

	/**
	 * La taille en octets écrite dans l'unité qui lui convient (o, Ko, Mo, Go, To : par 1024).
	 */
	public static String formatSize(final long taille, final int mode) {
		final String[] unites = {"o", "Ko", "Mo", "Go", "To"};
		double valeur = taille;
		int unite = 0;
		// Divides by 1024 until the value is under 1024 or the unit is To. 1536 gives 1.5 Ko, and
		// 3000000 gives 2.86 Mo.
		while (Math.abs(valeur) >= 1024 && unite < unites.length - 1) {
			valeur /= 1024;
			unite++;
		}
		// Bytes keep the exact integer. Other units get two decimals, with trailing zeros and a
		// bare separator removed. The default locale may write a comma, hence [.,]. 1024 gives "1
		// Ko".
		return (unite == 0 ? Long.toString(taille) : String.format("%.2f", valeur).replaceAll("[.,]?0+$", "")) + " " + unites[unite];
	}

	/**
	 * Le type Unicode du premier caractère (Character.getType) ; 0 pour une chaîne vide.
	 */
	public static int characterType(final String chaine) {
		return chaine.length() > 0 ? Character.getType(chaine.charAt(0)) : 0;
	}

	/**
	 * Le type Unicode du caractère à cette position (à partir de 1) ; 0 hors de la chaîne.
	 */
	public static int characterOccurrenceType(final String chaine, final int position) {
		return position >= 1 && position <= chaine.length() ? Character.getType(chaine.charAt(position - 1)) : 0;
	}

	/**
	 * Le nombre de mots (suites de lettres ou de chiffres).
	 */
	public static int wordCount(final String chaine) {
		int n = 0;
		boolean dansMot = false;
		for (int i = 0; i < chaine.length(); i++) {
			// A word starts at each letter or digit that follows anything else, so "a-b c1" counts
			// 3.
			boolean lettre = Character.isLetterOrDigit(chaine.charAt(i));
			if (lettre && !dansMot)
				n++;
			dansMot = lettre;
		}
		return n;
	}

	/**
	 * La chaîne avec l'ajout inséré à cette position (bornée à la chaîne).
	 */
	public static String insert(final String chaine, final String ajout, final int position) {
		// A negative position inserts at the start; a position past the end appends.
		int p = Math.max(0, Math.min(position, chaine.length()));
		return chaine.substring(0, p) + ajout + chaine.substring(p);
	}

	/**
	 * La chaîne sans les caractères à partir de cette position.
	 */
	public static String deleteAt(final String chaine, final int position, final int nombre) {
		// An out-of-range position returns the string unchanged. The count is cut at the end, so
		// deleteAt("abcdef", 4, 10) gives "abcd".
		if (position < 0 || position >= chaine.length())
			return chaine;
		return chaine.substring(0, position) + chaine.substring(Math.min(chaine.length(), position + nombre));
	}

	/**
	 * Le début de la ligne dans la chaîne (sa fin si finDeLigne) ; -1 si la chaîne a moins de lignes.
	 */
	public static int lineToPosition(final String chaine, final int ligne, final boolean finDeLigne) {
		int debut = 0;
		for (int l = 0; l < ligne; l++) {
			int fin = chaine.indexOf('\n', debut);
			if (fin < 0)
				return -1;
			debut = fin + 1;
		}
		if (!finDeLigne)
			return debut;
		int fin = chaine.indexOf('\n', debut);
		// The end stops before "\r\n" as well as "\n". The last line ends at the string's end.
		return fin < 0 ? chaine.length() : (fin > debut && chaine.charAt(fin - 1) == '\r' ? fin - 1 : fin);
	}

	/**
	 * La ligne où se trouve la position ; -1 hors de la chaîne.
	 */
	public static int positionToLine(final String chaine, final int position) {
		if (position < 0 || position >= chaine.length())
			return -1;
		int ligne = 0;
		// Counts the newlines before the position, so a newline belongs to the line it ends.
		for (int i = 0; i < position; i++)
			if (chaine.charAt(i) == '\n')
				ligne++;
		return ligne;
	}

	/**
	 * Le texte de la ligne, sans sa fin de ligne ; "" si la chaîne a moins de lignes.
	 */
	public static String extractLine(final String chaine, final int ligne) {
		int debut = lineToPosition(chaine, ligne, false);
		return debut < 0 ? "" : chaine.substring(debut, lineToPosition(chaine, ligne, true));
	}

	/**
	 * La chaîne découpée à chacun des séparateurs, en tableau de chaînes (options de décodage : celles de TextFormat.format).
	 */
	public static WDObjet split(final WDObjet source, final WDObjet[] separateurs, final int decodage) throws WDFonctionException {
		// At least one separator is required. Empty separators never match.
		if (separateurs.length == 0)
			throw new WDFonctionException("");
		ArrayList<WDObjet> morceaux = new ArrayList<WDObjet>();
		String reste = source.getString();
		while (true) {
			int premier = -1, longueur = 0;
			for (WDObjet separateur : separateurs) {
				String sep = separateur.getString();
				int p = sep.length() > 0 ? reste.indexOf(sep) : -1;
				// The earliest match wins. On a tie the separator listed first is kept, because a
				// later one must be strictly earlier.
				if (p >= 0 && (premier < 0 || p < premier)) {
					premier = p;
					longueur = sep.length();
				}
			}
			String morceau = premier < 0 ? reste : reste.substring(0, premier);
			morceaux.add(new WDChaine(decodage != 0 ? TextFormat.format(morceau, decodage) : morceau));
			if (premier < 0)
				break;
			// Adjacent separators and one at the end give empty pieces: "a;;b;" split on ";" gives
			// a, "", b, "".
			reste = reste.substring(premier + longueur);
		}
		return new WDTableauSimple(morceaux, WDChaine.getTypeDescriptor());
	}
}
