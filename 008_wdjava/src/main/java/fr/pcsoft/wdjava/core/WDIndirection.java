package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

/**
 * Indirection : un objet désigné par son nom.
 */
public class WDIndirection
{
	/** La fenêtre (mode 1) ou le champ de ce nom ("FENETRE.CHAMP", sinon dans la fenêtre en cours), ou null. */
	public static ChampBase get(String nom, int mode)
	{
		if (mode == 1)
			return WDProjet.getInstance().getFenetre(nom);
		// Only the text before the first dot names the window. With no dot (p = -1), or a leading
		// dot, the search uses the current window.
		int p = nom.indexOf('.');
		FenetreChamp f = p > 0 ? WDProjet.getInstance().getFenetre(nom.substring(0, p)) : FenetreChamp.getFenetreEnCours();
		return f == null ? null : f.getChamp(nom.substring(p + 1));
	}

	/** Le champ de ce nom dans la fenêtre en cours (le mode est ignoré), ou null. */
	public static WDObjet get2(String nom, int mode)
	{
		return rechercherVariableDans(nom, FenetreChamp.getFenetreEnCours(), mode);
	}

	/** Le champ de ce nom dans la fenêtre (le mode est ignoré), ou null. */
	public static WDObjet rechercherVariableDans(String nom, Object conteneur, int mode)
	{
		// Any holder other than a window gives null.
		return conteneur instanceof FenetreChamp ? ((FenetreChamp) conteneur).getChamp(nom) : null;
	}
}
