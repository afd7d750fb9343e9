package fr.pcsoft.wdjava.framework.ihm.display;

/**
 * L'environnement d'exécution que lisent les temporisations et l'affichage : le compteur des fonctions
 * exécutées en mode dégradé (0 : mode normal).
 */
public class WDEnvironnement
{
	/**
	 * A static counter; 0 by default, which means normal mode.
	 */
	public static int EXECUTION_FONCTIONS_PRETTY_BUGGEES;
}
