/*
 * Redirects mouse and mouse-motion events from a shape's drawing component to the parent of the
 * shape's container whenever the shape has no active listener, so clicks fall through to whatever
 * lies beneath. When a listener is active, normal Swing processing runs instead.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Composant d'une forme : les evenements souris sont renvoyes au parent
 * lorsque la forme ne les traite pas elle-meme.
 */
class FormeComposantDessin extends FormeComposant {

	private final WDForme forme;

	FormeComposantDessin(WDForme forme) {
		super(forme);
		this.forme = forme;
	}

	protected void processMouseEvent(MouseEvent e) {
		if (!WDForme.estEcouteurActif(forme)) {
			// Without a parent the event is simply dropped.
			if (forme.conteneur.getParent() != null) {
				// The converted event has coordinates relative to the parent, so the parent sees
				// the same screen point the user clicked.
				MouseEvent evt = SwingUtilities.convertMouseEvent(
						WDForme.getComposantForme(forme), e,
						forme.conteneur.getParent());
				forme.conteneur.getParent().dispatchEvent(evt);
			}
		} else {
			super.processMouseEvent(e);
		}
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (!WDForme.estEcouteurActif(forme)) {
			if (forme.conteneur.getParent() != null) {
				MouseEvent evt = SwingUtilities.convertMouseEvent(
						WDForme.getComposantForme(forme), e,
						forme.conteneur.getParent());
				forme.conteneur.getParent().dispatchEvent(evt);
			}
		} else {
			super.processMouseMotionEvent(e);
		}
	}
}
