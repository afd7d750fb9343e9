package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * Interface de description d'un pinceau.
 *
 */
public interface Stroke  {
	/**
	 * Destruction du pinceau
	 */
	public void release();
	/**
	 * Obtient la taille du pinceau.
	 * @return la taille du pinceau
	 */
	public double getWidth();
	/**
	 * Obtient l'extremite du pinceau.
	 */
	public Point2 getPoint();
	/**
	 * Obtient la jointure du trait.
	 */
	public Join getJoin();
	/**
	 * Etat de visibilite du pinceau.
	 */
	public Visibility getVisibility();
	/**
	 * Obtient la couleur d'application du pinceau.
	 * @return la couleur du pinceau.
	 */
	public int getColor();
	/**
	 * Definit le niveau d'opacite du pinceau.
	 * @param pAlpha - le nouvel etat
	 */
	public void setAlpha(final int pAlpha);
	/**
	 * Applique le pinceau au renderer de dessin.
	 */
	public void apply();
}
