package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

/**
 * L'état partagé des parcours de liaison fichier : bypass, lu par les boucles de chargement (faux : parcours normal).
 */
public class NavigationState
{
	/**
	 * Static and shared by every file-bound list; false by default.
	 */
	public static boolean bypass;
}
