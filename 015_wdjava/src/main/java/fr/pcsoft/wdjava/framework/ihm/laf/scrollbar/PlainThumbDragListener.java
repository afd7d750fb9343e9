/*
 * Moves the thumb of a PlainScrollBarUI while the left mouse button drags it. It keeps the thumb
 * between the two arrow buttons and turns its pixel position into a model value. Drags that did
 * not start on the thumb go to the inherited TrackListener, whose press handling sets isDragging
 * and the offset subtracted here from the mouse position.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class PlainThumbDragListener extends BasicScrollBarUI.TrackListener {
	
	final PlainScrollBarUI plainScrollBarUI;

	/**
	 * Crée le gestionnaire de glissement du curseur.
	 * 
	 * @param p_plainScrollBarUI l'instance du {@link PlainScrollBarUI}
	 */
	protected PlainThumbDragListener(PlainScrollBarUI p_plainScrollBarUI) {
		// TrackListener is an inner class of BasicScrollBarUI, so the UI instance must be supplied
		// as the enclosing object.
		p_plainScrollBarUI.super();
		plainScrollBarUI = p_plainScrollBarUI;
	}

	@Override
	public void mouseDragged( MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
			return;
		}
		if (!plainScrollBarUI.scrollbar.isEnabled() || plainScrollBarUI.getThumbBounds().isEmpty()) {
			return;
		}
		// isDragging is set by the inherited press handling only when the press lands on the
		// thumb.
		if (plainScrollBarUI.isDragging) {
			moveThumb(e);
		} else {
			super.mouseDragged(e);
		}
	}

	/**
	 * Déplace l'élément de défilement jusqu'à la position de la souris.
	 * <p>
	 * 
	 * @param p_position
	 *            l'événement souris du glissement.
	 */
	private void moveThumb( MouseEvent p_position) {
		final BoundedRangeModel model = plainScrollBarUI.scrollbar.getModel();		

		final Rectangle localRectangle = plainScrollBarUI.getThumbBounds();
		int i;
		int j;
		int k;
		
		// i and j are the lowest and highest thumb positions and k the clamped one: a decrease
		// button at y 0 and 16 tall, the increase button at 184 and a 40-pixel thumb give i = 16
		// and j = 144, and a mouse at 100 with offset 10 gives k = 90.
		if ( plainScrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			i = plainScrollBarUI.decrButton.getY()
					+ plainScrollBarUI.decrButton.getHeight();
			j = plainScrollBarUI.incrButton.getY() - localRectangle.height;
			k = Math.min(j, Math.max(i, p_position.getY() - offset));

            plainScrollBarUI.setThumbBounds(localRectangle.x, k,
                    localRectangle.width, localRectangle.height);
		} else {
			if (plainScrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				i = plainScrollBarUI.decrButton.getX()
						+ plainScrollBarUI.decrButton.getWidth();
				j = plainScrollBarUI.incrButton.getX() - localRectangle.width;
			} else {
				i = plainScrollBarUI.incrButton.getX()
						+ plainScrollBarUI.incrButton.getWidth();
				j = plainScrollBarUI.decrButton.getX() - localRectangle.width;
			}
			k = Math.min(j, Math.max(i, p_position.getX() - offset));
            plainScrollBarUI.setThumbBounds(k, localRectangle.y,
                    localRectangle.width, localRectangle.height);
		}
		// At the far end the exact end value is set instead of a rounded one; this branch is also
		// taken whenever j ≤ i, so f3 is never 0 in the division below.
		if (k == j) {
			if (plainScrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL
					|| plainScrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				plainScrollBarUI.scrollbar.setValue( model.getMaximum() - model.getExtent());
			} else {
				plainScrollBarUI.scrollbar.setValue(model.getMinimum());
			}
		} else {
			float f1 = (float) ( model.getMaximum() - model.getExtent()) - model.getMinimum();
			float f2 = k - i;
			float f3 = j - i;
			int personne;
			if (plainScrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL
					|| plainScrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				// With minimum 0, maximum 100, extent 20 and the numbers above: 0.5 + 74/128 × 80
				// = 46.75, so the value becomes 46.
				personne = (int) (0.5D + f2 / f3 * f1);
			} else {
				personne = (int) (0.5D + (j - k) / f3 * f1);
			}
			plainScrollBarUI.scrollbar.setValue( personne + model.getMinimum());
		}
	}
}
