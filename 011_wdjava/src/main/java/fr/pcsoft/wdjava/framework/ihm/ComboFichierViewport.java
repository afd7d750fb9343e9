package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

/**
 * Viewport de la combo fichier.
 */
class ComboFichierViewport extends JViewport {
	private final WDComboFichier combo;

	ComboFichierViewport(WDComboFichier c) {
		combo = c;
	}
	
	/**
	 * Redefinit la longueur de maniere a afficher une longueur adaptee
	 */
	public Dimension getViewSize() {
		Dimension dimension = super.getViewSize();
		// The height is the element count times the element height. For example, 12 elements of 20
		// px give 240.
		dimension.height = WDComboFichier.getNbElementInterne(combo) * combo.hauteurElement;
		return dimension;
	}

	/**
	 * Ne selectionner que le 0
	 * 
     * @see javax.swing.JViewport#setViewPosition(java.awt.Point)
	 */
	public void setViewPosition(Point p) {
		// The caller's point is modified in place, with its vertical offset forced to 0.
		p.y = 0; 
		super.setViewPosition(p);  	
	}
	    
    public Point getViewPosition() {
        Point p = super.getViewPosition();
        // On conserve la position verticale de la barre de defilement.
        if (combo.scrollPane!=null && !combo.scrollPane.getVerticalScrollBar().getValueIsAdjusting())
            p.y = combo.scrollPane.getVerticalScrollBar().getValue();   
        return p;
    }

}
