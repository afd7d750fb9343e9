package fr.pcsoft.wdjava.ui.champs.image;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Spécialisation de ImagePanel pour forwarder les évènements souris vers le composant parent.
 */
class ImageMouseForwardPanel extends ImagePanel {
	
	/**
	 * Objet WDChampImage parent.
	 */
	final WDChampImage champImage;

	/**
	 * champImage here shadows the identical field of ImagePanel; both refer to the same object.
	 */
	ImageMouseForwardPanel(WDChampImage image) {
		super(image);
		champImage = image;
	}

	/**
	 * Traitement des évènements souris.
	 */
	@Override
	protected void processMouseEvent(MouseEvent e) {
		// When the image is not clickable the event is converted from composantSouris to the
		// parent's coordinates and redispatched, so the control underneath receives it.
		if (!champImage.isClicable()) {
			// Si le composant n'gère pas la souris, on passe les évènements souris au composant
			// dessous.
			if (champImage.composant.getParent() != null) {
				// A component without a parent has nowhere to forward to, so the event is dropped.
				champImage.composant.getParent().dispatchEvent(
						SwingUtilities.convertMouseEvent(champImage.composantSouris, e, champImage.composant.getParent()));
			}
		}
		else {
			// La super classe s'occupe de tout.
			super.processMouseEvent(e);
		}
	}

	/**
	 * Traitement des évènements de mouvement suris.<br>
	 * Idem Mouse.
	 * 
	 * @param e
	 *            Evènement.
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		// Motion events follow the same rule as mouse events, so hover and drag also pass through
		// a non-clickable image.
		if (!champImage.isClicable()) {
			// Si le composant n'gère pas la souris, on passe les évènements souris au composant
			// dessous.
			if (champImage.composant.getParent() != null) {
				champImage.composant.getParent().dispatchEvent(
						SwingUtilities.convertMouseEvent(champImage.composantSouris, e, champImage.composant.getParent()));
			}
		}
		else {
			// La super classe s'occupe de tout.
			super.processMouseMotionEvent(e);
		}
	}

}
