package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.text.Normalizer;

/**
 * Fonctions W-Langage sur les chaînes.
 */
public class WDAPIChaine
{
	public static int flowFlag;

	// options de comparaison
	private static final int SANS_CASSE = 1, SANS_PONCTUATION = 2, SANS_ACCENT = 4, SANS_ESPACE = 16;

	/**
	 * Compare deux chaînes selon les options ; renvoie -1, 0 ou 1.
	 */
	public static WDEntier chaineCompare(String s1, String s2, int options)
	{
		return new WDEntier(Integer.signum(normaliser(s1, options).compareTo(normaliser(s2, options))));
	}

	private static String normaliser(String s, int options)
	{
		if ((options & SANS_ACCENT) != 0)
			s = supprimerAccent(s);
		if ((options & SANS_CASSE) != 0)
			s = s.toLowerCase();
		if ((options & SANS_ESPACE) != 0)
			s = s.replaceAll("\\s+", "");
		if ((options & SANS_PONCTUATION) != 0)
			s = s.replaceAll("\\p{Punct}", "");
		return s;
	}

	/** Les éléments d'une liste, un par ligne (011 : ZipArchive). */
	public static String[] split(String liste)
	{
		return liste.split("\r\n|\r|\n");
	}

	// 011
	public static WDChaine sansAccent(WDChaine s)
	{
		return new WDChaine(supprimerAccent(s.getString()));
	}

	public static String supprimerAccent(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/**
	 * Complète la chaîne à la longueur donnée avec le caractère donné (espace par défaut), ou la tronque.
	 */
	public static WDChaine complete(String s, int longueur, String caractere)
	{
		if (s.length() >= longueur)
			return new WDChaine(s.substring(0, longueur));
		StringBuilder sb = new StringBuilder(s);
		char c = caractere == null || caractere.length() == 0 ? ' ' : caractere.charAt(0);
		while (sb.length() < longueur)
			sb.append(c);
		return new WDChaine(sb.toString());
	}

	public static WDChaine complete(String s, int longueur)
	{
		return complete(s, longueur, "");
	}

	/**
	 * Ajoute le séparateur de répertoire en fin de chemin s'il n'y est pas.
	 */
	public static WDChaine completeRep(String chemin)
	{
		return new WDChaine(chemin.endsWith(File.separator) || chemin.length() == 0 ? chemin : chemin + File.separator);
	}

	public static WDChaine gauche(String s, int longueur)
	{
		return new WDChaine(s.substring(0, Math.max(0, Math.min(longueur, s.length()))));
	}

	// 011
	public static WDEntier chaineCompare(WDObjet s1, WDObjet s2, int options)
	{
		return chaineCompare(s1.getString(), s2.getString(), options);
	}

	public static String supprimerAccent_fast(String s)
	{
		return supprimerAccent(s);
	}

	/** Remplace %1, %2... du modèle par les paramètres. */
	public static WDChaine chaineConstruit(WDObjet modele, String[] parametres)
	{
		String s = modele.getString();
		for (int i = parametres.length; i > 0; i--)
			s = s.replace("%" + i, parametres[i - 1]);
		return new WDChaine(s);
	}

	public static WDEntier asc(String s)
	{
		return new WDEntier(s.length() == 0 ? 0 : s.charAt(0));
	}

	public static WDChaine minuscule(WDObjet s)
	{
		return new WDChaine(s.getString().toLowerCase());
	}

	public static WDChaine gauche(WDObjet s, int longueur)
	{
		return gauche(s.getString(), longueur);
	}

	public static WDChaine droite(WDObjet s, int longueur)
	{
		String t = s.getString();
		return new WDChaine(t.substring(Math.max(0, t.length() - Math.max(0, longueur))));
	}

	// 001 : fonctions de chaînes de la forme plus récente (positions à partir de 1 ; options 1 sans casse, 2 depuis la fin)
	public static WDEntier position(WDObjet chaine, WDObjet recherche) { return position(chaine, recherche, 1, 0); }
	public static WDEntier position(WDObjet chaine, WDObjet recherche, int depart) { return position(chaine, recherche, depart, 0); }
	public static WDEntier position(WDObjet chaine, WDObjet recherche, int depart, int options)
	{
		String s = chaine.getString(), r = recherche.getString();
		if ((options & 1) != 0) { s = s.toLowerCase(); r = r.toLowerCase(); }
		if (r.length() == 0) return new WDEntier(0);
		int i = (options & 2) != 0 ? s.lastIndexOf(r, depart > 1 ? depart - 1 : s.length()) : s.indexOf(r, Math.max(depart - 1, 0));
		return new WDEntier(i + 1);
	}
	public static WDChaine remplace(WDObjet chaine, WDObjet ancien, WDObjet nouveau) { return remplace(chaine, ancien, nouveau, 0); }
	public static WDChaine remplace(WDObjet chaine, WDObjet ancien, WDObjet nouveau, int options)
	{
		String s = chaine.getString(), a = ancien.getString();
		if (a.length() == 0) return new WDChaine(s);
		if ((options & 1) == 0) return new WDChaine(s.replace(a, nouveau.getString()));
		return new WDChaine(java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(a), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE)
				.matcher(s).replaceAll(java.util.regex.Matcher.quoteReplacement(nouveau.getString())));
	}
	/** Morceau n (à partir de 1) de la chaîne coupée au séparateur (tabulation par défaut) ; EOT (caractère 4) au-delà du dernier. */
	public static WDChaine extraitChaine(WDObjet chaine, int rang) { return extraitChaine(chaine, rang, new WDChaine("\t")); }
	public static WDChaine extraitChaine(WDObjet chaine, int rang, WDObjet separateur)
	{
		String s = chaine.getString(), sep = separateur.getString();
		if (rang < 1 || sep.length() == 0) return new WDChaine(rang == 1 ? s : "\u0004");
		int debut = 0;
		for (int n = 1; n < rang; n++)
		{
			int i = s.indexOf(sep, debut);
			if (i < 0) return new WDChaine("\u0004");
			debut = i + sep.length();
		}
		int fin = s.indexOf(sep, debut);
		return new WDChaine(fin < 0 ? s.substring(debut) : s.substring(debut, fin));
	}
	public static WDEntier taille(WDObjet chaine) { return new WDEntier(chaine.getString().length()); }
	public static WDChaine majuscule(WDObjet chaine) { return new WDChaine(chaine.getString().toUpperCase()); }
	public static WDChaine sansEspace(WDObjet chaine) { return new WDChaine(chaine.getString().trim()); }
	public static WDEntier asc(WDObjet chaine) { return asc(chaine.getString()); }
	/** Valeur numérique du début de la chaîne (0 sans chiffre). */
	public static WDReel val(WDObjet chaine)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)").matcher(chaine.getString());
		return new WDReel(m.find() ? Double.parseDouble(m.group().trim().replace(',', '.')) : 0);
	}

	// 009
	public static WDChaine sansAccent(WDObjet s)
	{
		return new WDChaine(supprimerAccent(s.getString()));
	}

	public static WDChaine extraitChaine(WDObjet s, int occurrence, String separateur)
	{
		return extraitChaine(s, occurrence, new WDChaine(separateur));
	}

	// 017, 018: the later shape's string functions
	public static WDChaine caract(int code) { return new WDChaine(String.valueOf((char) code)); }
	public static WDChaine milieu(WDObjet chaine, int depart) { return milieu(chaine, depart, chaine.getString().length()); }
	/** Les nbCaracteres caractères à partir de la position depart (1 pour le premier). */
	public static WDChaine milieu(WDObjet chaine, int depart, int nbCaracteres)
	{
		String s = chaine.getString();
		int debut = Math.min(Math.max(depart - 1, 0), s.length());
		return new WDChaine(s.substring(debut, (int) Math.min((long) debut + Math.max(nbCaracteres, 0), s.length())));
	}
	public static WDChaine repete(WDObjet chaine, int nbRepetitions) { return new WDChaine(chaine.getString().repeat(Math.max(nbRepetitions, 0))); }
	public static WDChaine inverse(WDObjet chaine) { return new WDChaine(new StringBuilder(chaine.getString()).reverse().toString()); }
	public static WDChaine decompleteRep(String chemin)
	{
		return new WDChaine(chemin.length() > 1 && chemin.endsWith(File.separator) ? chemin.substring(0, chemin.length() - 1) : chemin);
	}
	public static WDChaine sansCaractere(String chaine, String caracteres)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : chaine.toCharArray())
			if (caracteres.indexOf(c) < 0)
				sb.append(c);
		return new WDChaine(sb.toString());
	}
	public static WDBooleen verifieExpressionReguliere(WDObjet chaine, String expression) { return new WDBooleen(chaine.getString().matches(expression)); }
	public static WDEntier chaineOccurrence(WDObjet chaine, WDObjet recherche) { return chaineOccurrence(chaine, recherche, 0); }
	/** Nombre d'occurrences (sans chevauchement) de recherche dans chaine; SANS_CASSE ignore la casse. */
	public static WDEntier chaineOccurrence(WDObjet chaine, WDObjet recherche, int options)
	{
		int n = 0;
		for (int i = positionOccurrence(chaine.getString(), recherche.getString(), 1, options); i >= 0; n++)
			i = positionOccurrence(chaine.getString(), recherche.getString(), n + 2, options);
		return new WDEntier(n);
	}
	/** Position (1 pour le premier caractère) de la occurrence-ième recherche dans chaine, 0 si elle n'y est pas. */
	public static WDEntier positionOccurrence(WDObjet chaine, WDObjet recherche, int occurrence)
	{
		return new WDEntier(positionOccurrence(chaine.getString(), recherche.getString(), occurrence, 0) + 1);
	}
	private static int positionOccurrence(String chaine, String recherche, int occurrence, int options)
	{
		if ((options & SANS_CASSE) != 0)
		{
			chaine = chaine.toLowerCase();
			recherche = recherche.toLowerCase();
		}
		int i = -1;
		for (int n = 0; n < occurrence && recherche.length() > 0; n++)
		{
			i = chaine.indexOf(recherche, n == 0 ? 0 : i + recherche.length());
			if (i < 0)
				return -1;
		}
		return recherche.length() > 0 ? i : -1;
	}
	public static WDEntier tailleCommune(WDObjet chaine1, WDObjet chaine2) { return tailleCommune(chaine1, chaine2, 0); }
	/** Nombre de caractères communs au début des deux chaînes; SANS_CASSE ignore la casse. */
	public static WDEntier tailleCommune(WDObjet chaine1, WDObjet chaine2, int options)
	{
		String a = chaine1.getString(), b = chaine2.getString();
		if ((options & SANS_CASSE) != 0)
		{
			a = a.toLowerCase();
			b = b.toLowerCase();
		}
		int n = 0;
		while (n < a.length() && n < b.length() && a.charAt(n) == b.charAt(n))
			n++;
		return new WDEntier(n);
	}
}
