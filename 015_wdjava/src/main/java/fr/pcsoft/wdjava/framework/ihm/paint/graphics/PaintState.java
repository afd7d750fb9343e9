package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

/**
 * Une possibilité d'état de pinceau / remplissage.
 * 
 */
public interface PaintState
{
	void release();


	/**
	 * Renvoie true si c'est un attribut de couleur simple, sinon attribut avancé (empattement/dégradé/texture...).
	 */
	boolean isSolid();


	/**
	 * Renvoie la valeur de transparence du pinceau/remplissage (0=complètement transparent, 255=opaque).
	 */
	int getAlpha();


	/**
	 * Définit la valeur de transparence du pinceau/remplissage (0=complètement transparent, 255=opaque).
	 */
	void setAlpha(int pAlpha);


	/**
	 * Demande d'applications des attributs aux outils de dessins utilisés.
	 */
	void apply();
}
