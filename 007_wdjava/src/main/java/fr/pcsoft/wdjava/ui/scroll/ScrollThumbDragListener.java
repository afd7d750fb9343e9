/*
 * Turns mouse drags on a scroll bar's thumb into pixel-accurate thumb moves and model values, for
 * an ArrowStyle UI. mouseDragged ignores right and middle buttons, disabled bars and empty thumbs.
 * While the UI reports a thumb drag it runs dragThumb; otherwise the inherited TrackListener
 * handles the event. dragThumb clamps the thumb between the two arrow buttons, which swap roles on
 * right-to-left horizontal bars. It then writes the matching value back to the scroll bar.
 */
package fr.pcsoft.wdjava.ui.scroll;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Listener associé au drag du thumb.
 */
public class ScrollThumbDragListener extends BasicScrollBarUI.TrackListener
{
	final ArrowStyle arrowStyle;

	/**
	 * ui.super() binds this inner TrackListener to the given UI, whose scroll bar, buttons and
	 * thumb bounds are read on every drag.
	 */
	protected ScrollThumbDragListener(final ArrowStyle ui)
	{
		ui.super();
		arrowStyle = ui;
	}
	
	@Override
	public void mouseDragged(java.awt.event.MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
			return;
		}
		if (arrowStyle.scrollbar.isEnabled() && !arrowStyle.getThumbBounds().isEmpty()) {
			// isDragging is set by the inherited press handling when the press lands on the thumb.
			if (arrowStyle.isDragging) {
				dragThumb(e);
			} else {
				super.mouseDragged(e);
			}
		}
	}
	
	private void dragThumb(MouseEvent e)
	{
		BoundedRangeModel model = arrowStyle.scrollbar.getModel();
		Rectangle r = arrowStyle.getThumbBounds();
		int thumbMin, thumbMax, thumbPos;

		if (arrowStyle.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			thumbMin = arrowStyle.decrButton.getY() + arrowStyle.decrButton.getHeight();
			thumbMax = arrowStyle.incrButton.getY() - r.height;
			// offset is the grab point's distance from the thumb edge, kept from the press, so the
			// thumb does not jump under the cursor. The position is clamped to the space between
			// the buttons.
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getY() - offset)));
			arrowStyle.setThumbBounds(r.x, thumbPos, r.width, r.height);
		} else {
			if (arrowStyle.scrollbar.getComponentOrientation().isLeftToRight()) {
				thumbMin = arrowStyle.decrButton.getX() + arrowStyle.decrButton.getWidth();
				thumbMax = arrowStyle.incrButton.getX() - r.width;
			} else {
				thumbMin = arrowStyle.incrButton.getX() + arrowStyle.incrButton.getWidth();
				thumbMax = arrowStyle.decrButton.getX() - r.width;
			}
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getX() - offset)));
			arrowStyle.setThumbBounds(thumbPos, r.y, r.width, r.height);
		}
		
		// Calcul du nouveau flottant
		if (thumbPos == thumbMax) {
			// Suppression des erreurs d'arrondi pour le maximum
			if (arrowStyle.scrollbar.getOrientation() ==  JScrollBar.VERTICAL
					|| arrowStyle.scrollbar.getComponentOrientation().isLeftToRight()) {
				// Vertical and left-to-right bars end at maximum minus extent, the largest value
				// the model accepts. A right-to-left horizontal bar has its decrease end on the
				// right, so that end maps to the minimum.
				arrowStyle.scrollbar.setValue(model.getMaximum() - model.getExtent());
			} else {
				arrowStyle.scrollbar.setValue(model.getMinimum());
			}
		} else {
			// Calcul de la valeur à positionner dans le modèle
			float trackLength = (float) (model.getMaximum() - model.getExtent()) - model.getMinimum();
			// thumbRange is never zero on this path, because thumbPos equals thumbMax whenever the
			// two bounds coincide.
			float thumbLength = thumbPos - thumbMin;
			float thumbRange = thumbMax - thumbMin;
			int value;

			if (arrowStyle.scrollbar.getOrientation() ==  JScrollBar.VERTICAL
					|| arrowStyle.scrollbar.getComponentOrientation().isLeftToRight()) {
				// Adding 0.5 rounds to nearest. For example, minimum 0, maximum 100 and extent 20
				// give trackLength 80. With thumbMin 16, thumbMax 116 and thumbPos 66, the
				// fraction is 50/100, so 40.5 becomes 40.
				value = (int) (0.5 + ((thumbLength / thumbRange) * trackLength));
			} else {
				// Right-to-left bars measure from the right end. With the same numbers, thumbPos
				// 26 gives (116 - 26) / 100 × 80 = 72.
				value = (int) (0.5 + ((thumbMax - thumbPos) / thumbRange * trackLength));
			}
			// The computed value is relative to the start of the range, so the model minimum is
			// added back.
			arrowStyle.scrollbar.setValue(value + model.getMinimum());
		}
	}
}
