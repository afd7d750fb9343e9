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
	public static String getString(String... valeurs)
	{
		if (valeurs.length == 0)
			return "";
		int i = getIndiceLangue();
		return valeurs[i >= 0 && i < valeurs.length ? i : 0];
	}

	/** Rang de la langue en cours parmi les langues du projet (celui de la langue par défaut si elle n'y est pas). */
	public static int getIndiceLangue()
	{
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet == null)
			return 0;
		int[] langues = projet.getLangues();
		int nation = WDAPIVM.nation().getInt();
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == nation)
				return i;
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == projet.getLangueDefaut())
				return i;
		return 0;
	}
}
