package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui peut s'afficher dans une fenêtre surgissante.
 */
public interface ChampAffichable
{
	/**
	 * ChampBase only sets a flag that isReleased reports; it does not detach its panel.
	 */
	void release();
}
