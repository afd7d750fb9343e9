/*
 * Stands in for the canvas so that, until a mouse listener is enabled on the forme, its mouse and
 * motion events go to the parent of the forme's panel, letting clicks pass through the shape to
 * what lies beneath.
 */
package fr.pcsoft.wdjava.ui.champs.forme;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FormeMouseForwarder extends FormeCanvas {
	final WDForme forme;

	FormeMouseForwarder(WDForme forme) {
		super(forme);
		this.forme = forme;
	}

    @Override
	protected void processMouseEvent(MouseEvent evt) {
		if (forme.ecouteurActif) {
			super.processMouseEvent(evt);
        } else {
			if (forme.panneau.getParent() != null)
				forme.panneau.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(forme.canvas, evt, forme.panneau.getParent()));
		}
	}
    
    @Override
	protected void processMouseMotionEvent(MouseEvent evt) {
        if (forme.ecouteurActif)
			super.processMouseMotionEvent(evt);
        else {
			if (forme.panneau.getParent() != null)
				forme.panneau.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(forme.canvas, evt, forme.panneau.getParent()));
		}
	}
}
