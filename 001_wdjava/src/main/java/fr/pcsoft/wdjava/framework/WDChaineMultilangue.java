package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Texte multilingue des descriptions générées : une valeur par langue du projet, dans l'ordre de
 * ses langues (setLangueProjet) ; la langue en cours est celle que Nation a choisie.
 */
public class WDChaineMultilangue
{
	/**
	 * An empty argument list gives an empty string. A rank past the given values falls back to the
	 * first value; for example, rank 2 with two values gives valeurs[0].
	 */
	public static String getString(String... valeurs)
	{
		if (valeurs.length == 0)
			return "";
		int i = getIndiceLangue();
		return valeurs[i >= 0 && i < valeurs.length ? i : 0];
	}

	/**
	 * Langue du projet de chaque nation : les langues du projet (setLangueProjet) ne sont pas
	 * numérotées comme les nations (Nation) ; français : nation 5, langue 1 ; allemand : nation 1,
	 * langue 3 (GH_HQVIS : langues {1, 3}, textes français puis allemands, Nation(5) et Nation(1)).
	 */
	private static final int[][] LANGUE_DE_NATION = { { 5, 1 }, { 1, 3 } };

	/** Rang de la langue en cours parmi les langues du projet (celui de la langue par défaut si elle n'y est pas). */
	public static int getIndiceLangue()
	{
		// With no project in progress, the first value is used.
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet == null)
			return 0;
		int[] langues = projet.getLangues();
		// A nation missing from LANGUE_DE_NATION leaves langue at -1, which matches no project
		// language, so the default language's rank is used.
		int nation = WDAPIVM.nation().getInt(), langue = -1;
		for (int[] nl : LANGUE_DE_NATION)
			if (nl[0] == nation)
				langue = nl[1];
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == langue)
				return i;
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == projet.getLangueDefaut())
				return i;
		// If neither language is among the project's languages, the first value is used.
		return 0;
	}
}
