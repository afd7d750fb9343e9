/*
 * Drags the thumb of an AbstractScrollBarUI with the left mouse button. It clamps the thumb
 * between the arrow buttons, moves it there, and sets the bar's value in proportion to its
 * position. Other drags, such as those that began on the track, are left to the inherited
 * TrackListener, whose press handling sets isDragging and offset.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Implémentation de base d'un gestionnaire de clic sur une scrollbar pour le
 * LookAndFeel du type {@link AbstractScrollBarUI}.
 * <p>
 * 
 */
public class ThemedThumbDragListener extends BasicScrollBarUI.TrackListener {
	
	final AbstractScrollBarUI scrollBarUI;

	/**
	 * Crée le gestionnaire de glissement du curseur.
	 * 
	 * @param p_scrollBarUI l'instance du {@link AbstractScrollBarUI}
	 */
	protected ThemedThumbDragListener(AbstractScrollBarUI p_scrollBarUI) {
		// The UI instance is the enclosing object that the inner TrackListener class requires.
		p_scrollBarUI.super();
		scrollBarUI = p_scrollBarUI;
	}

	@Override
	public void mouseDragged( MouseEvent e) {
		// Right and middle drags never move the thumb, and they are not passed on either.
		if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
			return;
		}
		if (!scrollBarUI.scrollbar.isEnabled() || scrollBarUI.getThumbBounds().isEmpty()) {
			return;
		}
		if (scrollBarUI.isDragging) {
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
		final BoundedRangeModel model = scrollBarUI.scrollbar.getModel();		

		final Rectangle localRectangle = scrollBarUI.getThumbBounds();
		int i;
		int j;
		int k;
		
		if ( scrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			i = scrollBarUI.decrButton.getY()
					+ scrollBarUI.decrButton.getHeight();
			j = scrollBarUI.incrButton.getY() - localRectangle.height;
			k = Math.min(j, Math.max(i, p_position.getY() - offset));

            scrollBarUI.setThumbBounds(localRectangle.x, k,
                    localRectangle.width, localRectangle.height);
		} else {
			// In a left-to-right bar the decrease button sits on the left; otherwise the increase
			// button does, and the lowest position starts right after it.
			if (scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				i = scrollBarUI.decrButton.getX()
						+ scrollBarUI.decrButton.getWidth();
				j = scrollBarUI.incrButton.getX() - localRectangle.width;
			} else {
				i = scrollBarUI.incrButton.getX()
						+ scrollBarUI.incrButton.getWidth();
				j = scrollBarUI.decrButton.getX() - localRectangle.width;
			}
			// Right to left, with the increase button 16 wide at x = 0, the decrease button at 184
			// and a 40-pixel thumb, this gives i = 16 and j = 144.
			k = Math.min(j, Math.max(i, p_position.getX() - offset));
            scrollBarUI.setThumbBounds(k, localRectangle.y,
                    localRectangle.width, localRectangle.height);
		}
		// At j the value is exactly maximum minus extent, except in a right-to-left bar, where the
		// right end means the minimum.
		if (k == j) {
			if (scrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL
					|| scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				scrollBarUI.scrollbar.setValue( model.getMaximum() - model.getExtent());
			} else {
				scrollBarUI.scrollbar.setValue(model.getMinimum());
			}
		} else {
			float f1 = (float) ( model.getMaximum() - model.getExtent()) - model.getMinimum();
			float f2 = k - i;
			float f3 = j - i;
			int personne;
			if (scrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL
					|| scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				personne = (int) (0.5D + f2 / f3 * f1);
			} else {
				// Right to left, the distance is measured back from j: with k = 40, minimum 0,
				// maximum 100 and extent 20, the value is (int)(0.5 + 104/128 × 80) = 65.
				personne = (int) (0.5D + (j - k) / f3 * f1);
			}
			scrollBarUI.scrollbar.setValue( personne + model.getMinimum());
		}
	}
}
