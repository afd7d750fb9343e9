package fr.pcsoft.wdjava.ui.cadre;

import java.awt.image.BufferedImage;

import fr.pcsoft.wdjava.ui.champs.StateSource;

/**
 * Un cadre dessiné d'une image (un état par colonne de l'image).
 */
public interface ImageBorder
{
	/**
	 * Replaces the image whose columns give the border's states.
	 */
	void setImage(BufferedImage image);

	BufferedImage getImage();

	/**
	 * The number of states, one per column of the image.
	 */
	int getStateCount();

	/**
	 * The source's getEtatInterne gives the rank of the state drawn.
	 */
	void setStateSource(StateSource source);
}
