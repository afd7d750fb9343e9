/*
 * While the shape's listener is inactive, mouse and mouse-motion events go to the parent of the
 * shape's component instead of being handled here. Their coordinates are converted from the
 * shape's drawing area. With an active listener, normal Swing processing applies.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Composant forme pour transfert des événements souris.
 */
class ForwardingFormeComponent extends FormeComponent {

	/**
	 * The same shape as the superclass field, kept here because that field is private to
	 * FormeComponent.
	 */
	private final WDForme forme2;
	
	/**
	 * constructeur
	 */
	ForwardingFormeComponent(WDForme pForme) {
		super(pForme);
		forme2 = pForme;
	}

	@Override
	protected void processMouseEvent(MouseEvent pEvent) {
		if (!WDForme.isEcouteurActive(forme2)) {
			// With no parent there is nowhere to forward the event, so it is dropped.
			if (forme2.composant.getParent() == null) {
				return;
			}
			forme2.composant.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDForme.getZoneDessin(forme2), pEvent, forme2.composant.getParent()));
			if(!ObjetWDBase.isTriMultiple){
				return;
			}
		}
		super.processMouseEvent(pEvent);
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent pEvent) {
		if (!WDForme.isEcouteurActive(forme2)) {
			if (forme2.composant.getParent() == null) {
				return;
			}
			forme2.composant.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDForme.getZoneDessin(forme2), pEvent, forme2.composant.getParent()));
			if(!ObjetWDBase.isTriMultiple){
				return;
			}
		}
		super.processMouseMotionEvent(pEvent);
	}
}
