package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie2;

/**
 * Fenêtre vue du gestionnaire de focus : le champ suivant ou précédent dans l'ordre de navigation.
 */
public interface FenetreWindow
{
	ChampSaisie2 getChampNavigableSuivant();

	ChampSaisie2 getChampNavigablePrecedent();
}
