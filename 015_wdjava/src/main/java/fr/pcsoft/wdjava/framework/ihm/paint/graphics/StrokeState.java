package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

/**
 * Une possibilité d'état de crayon / stylo.
 * 
 */
public interface StrokeState
{
	public static final int	CAP_BUTT	= 0;
	public static final int	CAP_ROUND	= 1;
	public static final int	CAP_SQUARE	= 2;

	public static final int	JOIN_MITER	= 0;
	public static final int	JOIN_ROUND	= 1;
	public static final int	JOIN_BEVEL	= 2;


	/**
	 * Renvoie la largeur (avec virgule) du crayon.
	 */
	float getWidth();


	/**
	 * Renvoie le type de terminaison du crayon.
	 */
	int getCap();


	/**
	 * Renvoie le type d'action entre les liaisons de segment.
	 */
	int getJoin();


	/**
	 * Renvoie la limite d'épaississement de la jointure entre deux segments.
	 */
	float getMiterLimit();


	/**
	 * Renvoie la valeur de transparence du pinceau/remplissage (0=complètement transparent, 255=opaque).
	 */
	int getAlpha();


	/**
	 * Définit la valeur de transparence du pinceau/remplissage (0=complètement transparent, 255=opaque).
	 */
	void setAlpha(int pAlpha);


	void release();


	void apply();
}
