package fr.pcsoft.wdjava.database.sqlformat;

import fr.pcsoft.wdjava.core.context.WDContexteState;

/**
 * Parcours du fichier d'une fenêtre par les actions prédéfinies (premier, précédent, suivant,
 * dernier) ; fourni par l'accès aux données du projet.
 */
public interface GestionParcours extends WDContexteState
{
	/**
	 * One call per browsing action, on the named file and item.
	 */
	boolean executerAction(int action, String fichier, String rubrique);
}
