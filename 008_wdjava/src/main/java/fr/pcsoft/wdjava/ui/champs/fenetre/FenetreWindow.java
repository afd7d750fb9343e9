package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

/**
 * Fenêtre vue du gestionnaire de focus : le champ suivant ou précédent dans l'ordre de navigation.
 */
public interface FenetreWindow
{
	ChampNavigable getChampNavigableSuivant();

	/**
	 * The counterpart of getChampNavigableSuivant, walking the navigation order backwards.
	 */
	ChampNavigable getChampNavigablePrecedent();
}
