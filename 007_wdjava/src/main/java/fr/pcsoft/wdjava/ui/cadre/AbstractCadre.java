package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * Implémentation de base des cadres : mémorise l'épaisseur et l'état "Mis en évidence".
 */
public abstract class AbstractCadre implements CadreBorder {
	private int thickness;
	private boolean highlighted = false;
	
	/**
	 * Construction incluant la définition de l'épaisseur.
	 * @param thickness l'épaisseur du cadre souhaitée.
	 */
	public AbstractCadre(int thickness) {
		this.thickness = thickness;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.CadreBorder#release()
	 */
	@Override	
	public void release() {
		// Opération vide (à redéfinir dans les classes concrètes en cas d'une nécessaire libération de ressources (images, etc))
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.CadreBorder#setThickness(int)
	 */
	@Override	
	public void setThickness(int thickness) {
		this.thickness = thickness;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.CadreBorder#getThickness()
	 */
	@Override	
	public int getThickness() {
		return thickness;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.CadreBorder#hasThickness()
	 */
	@Override	
	public boolean hasThickness() {
		return ColorUtils.alpha(thickness) > 0;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.CadreBorder#isHighlighted()
	 */
	@Override
	public boolean isHighlighted() {
		return highlighted;
	}
	
	@Override
	public final void setHighlighted(boolean value) {
		highlighted = value;
	}
}
