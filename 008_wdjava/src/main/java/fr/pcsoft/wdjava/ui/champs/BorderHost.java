package fr.pcsoft.wdjava.ui.champs;

/**
 * Composant dont le cadre dépend de l'état (repos, survol, enfoncé...).
 */
public interface BorderHost
{
	/**
	 * ChampBase maps state 4 to 2 and every other state to 1.
	 */
	int getEtatInterne();
}
