package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Objet d'interface nommé qui a des propriétés : les champs et les fenêtres.
 */
public abstract class PropertyBase extends WDObjet
{
	/** Le nom de l'objet. */
	public abstract String _getNom();

	/** L'élément de ce nom contenu dans l'objet, ou null. */
	public WDObjet getElement(String nomElement)
	{
		// Objects without named sub-elements keep this default.
		return null;
	}
}
