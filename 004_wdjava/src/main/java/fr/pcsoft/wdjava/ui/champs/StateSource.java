package fr.pcsoft.wdjava.ui.champs;

/**
 * Ce qui donne l'état d'affichage (rang de l'image d'un cadre à plusieurs états).
 */
public interface StateSource
{
	/**
	 * The rank of the state to draw, for the current display.
	 */
	int getEtatInterne();
}
