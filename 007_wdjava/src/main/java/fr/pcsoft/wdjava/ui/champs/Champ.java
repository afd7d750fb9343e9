package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ
 */
public abstract class Champ extends ChampBase {
	public void setTailleChamp(int width, int height, boolean force) {
		// The contour is always resized; the container is resized too only when it is a separate
		// component, so both end up the same size.
		contour.setSize(width, height);
		// Dans la majorité des cas, le composant conteneur est également le
		// contour
		if (getCompConteneur() != contour) {
			getCompConteneur().setSize(width, height);
		}
	}
}
