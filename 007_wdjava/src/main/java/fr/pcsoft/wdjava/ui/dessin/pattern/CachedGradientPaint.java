package fr.pcsoft.wdjava.ui.dessin.pattern;

import java.awt.Color;
import java.awt.GradientPaint;

/**
 * Pinceau à gradient avec information de cache
 *
 */
public class CachedGradientPaint
	extends GradientPaint
	implements CachedPaint
{

	/** La clé du pinceau */
	private long key = 0;

	/**
	 * Constructeur
	 * @param iKey information de clé du paint
	 * @param iLength longueur du gradient
	 * @param iColor1 couleur de départ utilisée
	 * @param iColor2 couleur finale utilisée
	 */
	public CachedGradientPaint(long iKey, int iLength,
			int iColor1, int iColor2) {
		super(0, 0, new Color(iColor1), 0, iLength, new Color(iColor2), true);
		key = iKey;
	}

	/**
	 * Libérer les ressources allouées par le pinceau (aucune ici)
	 */
	public void flush2() {

	}

	/**
	 * @see fr.pcsoft.wdjava.ui.dessin.pattern.CachedPaint#getKey()
	 **********************************************************************
	 */
	public long getKey() {
		return key;
	}

}
