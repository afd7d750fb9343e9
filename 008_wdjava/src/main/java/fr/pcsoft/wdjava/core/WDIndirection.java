package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

/**
 * Indirection : un objet désigné par son nom.
 */
public class WDIndirection
{
	/** Le champ de ce nom dans la fenêtre en cours (le mode est ignoré), ou null. */
	public static WDObjet get2(String nom, int mode)
	{
		return rechercherVariableDans(nom, FenetreChamp.getFenetreEnCours(), mode);
	}

	/** Le champ de ce nom dans la fenêtre (le mode est ignoré), ou null. */
	public static WDObjet rechercherVariableDans(String nom, Object conteneur, int mode)
	{
		return conteneur instanceof FenetreChamp ? ((FenetreChamp) conteneur).getChamp(nom) : null;
	}
}
