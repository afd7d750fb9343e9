/*
 * Text component for a label. It never accepts focus and turns on antialiasing for fonts above 12
 * points. It handles no mouse input itself and forwards every mouse and motion event to the
 * parent.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.text.TextComponentAlignable;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Composant SWING du libelle.
 */
class LibelleComponent extends TextComponentAlignable {

	private final WDLibelle libelle;

	LibelleComponent(WDLibelle l) {
		libelle = l;
	}
	
    /**
     * Ce composant ne doit pas etre focusable.
     */
    public boolean isFocusable() {
        return false;
    }

    public boolean isRequestFocusEnabled() {
        return false;
    }

    protected void paintComponent(Graphics g) {
        // The test is strict, so a 14-point font is antialiased but a 12-point font is not.
        if (getFont().getSize() > 12) {
            ((Graphics2D) g).setRenderingHint(
                    RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        }

        super.paintComponent(g);
    }
    
	protected void processMouseEvent(MouseEvent e) {
		// Les evenements souris sont transferes au champ parent
        if(WDLibelle.getComposant(libelle).getParent()!=null){
            // The event is converted into the coordinates of the label component's parent and
            // dispatched to the conteneur's parent; nothing is sent when the component has no
            // parent.
            libelle.conteneur.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDLibelle.getComposant(libelle), e, WDLibelle.getComposant(libelle).getParent()));
        }
	}

	/**
	 * Motion and drag events take the same route as plain mouse events, so hovering or dragging on
	 * the label also reaches the parent.
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		// Les evenements souris sont transferes au champ parent
        if(WDLibelle.getComposant(libelle).getParent()!=null){
            libelle.conteneur.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDLibelle.getComposant(libelle), e, WDLibelle.getComposant(libelle).getParent()));
        }
	}

}
