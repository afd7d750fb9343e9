package fr.pcsoft.wdjava.ui.champs.image;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Panneau de forward des mouseEvent
 */
class ImageMouseForwardPanel extends ImagePaintPanel {

	private final WDChampImage champImage;

	ImageMouseForwardPanel(final WDChampImage pChampImage) {
		super(pChampImage);
		champImage = pChampImage;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(final MouseEvent pE) {
		// Le champ n'est pas clicable, l'évènement souris est transmis au parent.
		if (champImage.isClicable() == false) {
			if (champImage.layeredPane.getParent() != null) {
				champImage.layeredPane.getParent().dispatchEvent(
					SwingUtilities.convertMouseEvent(champImage.imagePanel, pE, champImage.layeredPane.getParent()));
			}
		} else {
			// La source est associée à un clic sur notre champ, on la traite normalement.
			super.processMouseEvent(pE);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseMotionEvent(final MouseEvent pE) {
		if (champImage.isClicable() == false) {
			// 2.1)Le champ image n'est pas clicable, le mouseMotion doit remonter au parent.
			if (champImage.layeredPane.getParent() != null) {
				champImage.layeredPane.getParent().dispatchEvent(
					SwingUtilities.convertMouseEvent(champImage.imagePanel, pE, champImage.layeredPane.getParent()));
			}

		} else {
			// 1) Le champ est clicable, on traite le MouseMotion normalement.
			super.processMouseMotionEvent(pE);
		}
	}
}
