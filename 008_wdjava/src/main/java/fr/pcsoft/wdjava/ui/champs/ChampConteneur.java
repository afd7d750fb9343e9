package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui contient d'autres champs.
 */
public interface ChampConteneur
{
	/**
	 * Hands each contained field to the visitor; callers here always pass dansTab as true.
	 */
	void parcourirChamp(ChampListener visiteur, boolean dansTab);
}
