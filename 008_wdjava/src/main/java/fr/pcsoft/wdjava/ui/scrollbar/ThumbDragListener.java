package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbDragListener extends BasicScrollBarUI.TrackListener
{
	final BaseScrollBarUI ui;

	/**
	 * @param ui
	 */
	protected ThumbDragListener(BaseScrollBarUI ui)
	{
		ui.super();
		this.ui = ui;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI.TrackListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)
			|| SwingUtilities.isMiddleMouseButton(e)
			|| !ui.scrollbar.isEnabled()
			|| ui.getThumbBounds().isEmpty()) {
			return;
		}
		if (ui.isDragging) {
			// Deplacement du curseur par notre propre calcul
			dragThumb(e);
		} else {
			// On utilise l'implementation standard
			super.mouseDragged(e);
		}
	}

	/**
	 * Met a jour le curseur.
	 * @param e
	 */
	private void dragThumb(MouseEvent e) {
		int thumbMin,thumbMax,thumbPos;
		BoundedRangeModel model = ui.scrollbar.getModel();
		Rectangle thumbRect = ui.getThumbBounds();
		if (ui.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			// On calcule les bornes du curseur de defilement
			thumbMin = ui.decrButton.getY() + ui.decrButton.getHeight();
			thumbMax = ui.incrButton.getY() - thumbRect.height;
			// On calcule la position du curseur de defilement
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getY() - offset)));
			ui.setThumbBounds(thumbRect.x, thumbPos, thumbRect.width, thumbRect.height);
		} else {
			if (ui.scrollbar.getComponentOrientation().isLeftToRight()) {
				// On calcule les bornes du curseur de defilement
				thumbMin = ui.decrButton.getX() + ui.decrButton.getWidth();
				thumbMax = ui.incrButton.getX() - thumbRect.width;
			} else {
				// On calcule les bornes du curseur de defilement
				thumbMin = ui.incrButton.getX() + ui.incrButton.getWidth();
				thumbMax = ui.decrButton.getX() - thumbRect.width;
			}
			// On calcule la position du curseur de defilement
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getX() - offset)));
			ui.setThumbBounds(thumbPos, thumbRect.y, thumbRect.width, thumbRect.height);
		}

		if (thumbPos == thumbMax) {
			// On est arrive en fin de parcours
			if (ui.scrollbar.getOrientation() == JScrollBar.VERTICAL || ui.scrollbar.getComponentOrientation().isLeftToRight()) {
				// Defilement dans le sens vertical ou orientation horizontal (gauche -> droite)
				ui.scrollbar.setValue(model.getMaximum() - model.getExtent());
			} else {
				// Defilement dans le sens horizontal (droite -> gauche)
				ui.scrollbar.setValue(model.getMinimum());
			}
			return;
		}

		// On a bouge
		float valueMax = (float) (model.getMaximum() - model.getExtent()) - model.getMinimum();
		float valuePos = thumbPos - thumbMin;
		float thumbRange = thumbMax - thumbMin;
		int value;
		if (ui.scrollbar.getOrientation() == JScrollBar.VERTICAL || ui.scrollbar.getComponentOrientation().isLeftToRight()) {
			// Defilement dans le sens vertical ou orientation horizontal (gauche -> droite)
			value = (int) (0.5 + ((valuePos / thumbRange) * valueMax));
		} else {
			// Defilement dans le sens horizontal (droite -> gauche)
			value = (int) (0.5 + (((thumbMax - thumbPos) / thumbRange) * valueMax));
		}
		ui.scrollbar.setValue(value + model.getMinimum());
	}
}
