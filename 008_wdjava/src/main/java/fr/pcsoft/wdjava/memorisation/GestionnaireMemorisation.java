package fr.pcsoft.wdjava.memorisation;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.util.prefs.Preferences;

/**
 * Mémorisation de la valeur des champs d'une exécution à l'autre (préférences de l'utilisateur,
 * par projet, fenêtre et champ).
 */
public class GestionnaireMemorisation
{
	/**
	 * A single instance; all values go to the user preferences of the current project.
	 */
	private static final GestionnaireMemorisation storage = new GestionnaireMemorisation();

	public static GestionnaireMemorisation getStorage()
	{
		return storage;
	}

	private static String cle(ChampBase champ)
	{
		String fen = champ.getFenetreMere() == null ? "" : champ.getFenetreMere().getNom().getString();
		// The window name and the field name joined by '.'. A field without a window gives
		// ".name".
		return fen + "." + champ.getNom().getString();
	}

	private static Preferences noeud()
	{
		WDProjet p = WDProjet.getInstance();
		// Characters other than letters, digits and '_' become '_', so "Mon projet" and
		// "Mon-projet" share a node.
		return Preferences.userRoot().node("wdjava/" + (p == null ? "" : p.getNomProjet().replaceAll("[^A-Za-z0-9_]", "_")));
	}

	public void memoriser(ChampBase champ, String valeur)
	{
		// Preferences rejects a null value, keys over 80 characters and values over 8192
		// characters.
		noeud().put(cle(champ), valeur);
	}

	/** La valeur mémorisée, ou null. */
	public String recuperer(ChampBase champ)
	{
		return noeud().get(cle(champ), null);
	}
}
