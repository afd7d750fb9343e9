/*
 * Shape canvas that passes each mouse and mouse-motion event up to the parent of the owner's
 * panel, converted into that parent's coordinates, so that clicks on a shape reach what lies
 * beneath it. Once the owner's ecouteurActif flag is set, events are processed normally by this
 * component.
 */
package fr.pcsoft.wdjava.ui.champs.forme;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ForwardingCanvas extends FormeCanvas {
	final WDForme owner;

	ForwardingCanvas(WDForme vOwner) {
		super(vOwner);
		owner = vOwner;
	}

	@Override
	protected void processMouseEvent(MouseEvent vEvenement) {
		if (!owner.ecouteurActif) {
			// dispatcher le MouseEvent vers le composant parent
			if (owner.panneau.getParent() != null) {
				MouseEvent parentEvent = SwingUtilities.convertMouseEvent(owner.canvas, vEvenement,
						owner.panneau.getParent());
				owner.panneau.getParent().dispatchEvent(parentEvent);
			}
		} else {
			super.processMouseEvent(vEvenement);
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent vEvenement) {
		if (!owner.ecouteurActif) {
			// dispatcher le MouseEvent vers le composant parent
			if (owner.panneau.getParent() != null) {
				MouseEvent parentEvent = SwingUtilities.convertMouseEvent(owner.canvas, vEvenement,
						owner.panneau.getParent());
				owner.panneau.getParent().dispatchEvent(parentEvent);
			}
		} else {
			super.processMouseMotionEvent(vEvenement);
		}
	}
}
