package fr.pcsoft.wdjava.framework.ihm;

public interface XYInfoProvider extends PositionProvider {
	/**
	 * Retourne l'information associée à la position passée en paramètre.
	 *
	 * @param x
	 *            int the x
	 * @param y
	 *            int the y
	 * @param decorationFirst
	 *            boolean the decoration first
	 * @return l'information associée à la position
	 */
	public int getInfoXY( int x , int y , boolean decorationFirst );

}
