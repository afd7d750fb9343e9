package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;

/**
 * Visiteur des éléments d'un conteneur de champs.
 */
public interface ChampListener
{
	/**
	 * Called once per child; the window's walks recurse into any child that is itself a container.
	 */
	void onChildAdded(PropertyBase fils);

	void onElementAdded(IChamp champ);
}
