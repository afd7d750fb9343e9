package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

/**
 * L'écouteur des événements de l'application qu'un rendu en liste inscrit (aucun fichier ne dit lesquels).
 */
class RendererApplicationListener extends ApplicationListener
{
	/**
	 * The renderer passed in is not kept.
	 */
	RendererApplicationListener(ListRenderer renderer)
	{
	}
}
