/*
 * Drag handling for the ThemedScrollBarUI thumb: mouse motion becomes a clamped thumb position and
 * a matching model value. Right and middle buttons, disabled bars and empty thumbs are ignored.
 * Drags started on the thumb go to dragThumb, and the rest fall through to the inherited
 * TrackListener. The thumb's travel is bounded by the two arrow buttons, which trade places on
 * right-to-left horizontal bars. At the far end the value is set exactly; elsewhere it is scaled
 * from the pixel position.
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
public class ThumbTrackDragListener extends BasicScrollBarUI.TrackListener
{
	final ThemedScrollBarUI scrollBarUI;

	/**
	 * ui.super() creates the inner TrackListener on this UI, the same instance later read for its
	 * scroll bar, buttons and thumb.
	 */
	protected ThumbTrackDragListener(final ThemedScrollBarUI ui)
	{
		ui.super();
		scrollBarUI = ui;
	}
	
	@Override
	public void mouseDragged(java.awt.event.MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
			return;
		}
		if (scrollBarUI.scrollbar.isEnabled() && !scrollBarUI.getThumbBounds().isEmpty()) {
			// The inherited press handler sets isDragging when the press falls inside the thumb.
			if (scrollBarUI.isDragging) {
				dragThumb(e);
			} else {
				super.mouseDragged(e);
			}
		}
	}

	private void dragThumb(MouseEvent e)
	{
		BoundedRangeModel model = scrollBarUI.scrollbar.getModel();
		Rectangle r = scrollBarUI.getThumbBounds();
		int thumbMin, thumbMax, thumbPos;

		if (scrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			thumbMin = scrollBarUI.decrButton.getY() + scrollBarUI.decrButton.getHeight();
			thumbMax = scrollBarUI.incrButton.getY() - r.height;
			// offset keeps the cursor at its original grab point on the thumb, and the position
			// cannot leave the span between the buttons.
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getY() - offset)));
			scrollBarUI.setThumbBounds(r.x, thumbPos, r.width, r.height);
		} else {
			if (scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				thumbMin = scrollBarUI.decrButton.getX() + scrollBarUI.decrButton.getWidth();
				thumbMax = scrollBarUI.incrButton.getX() - r.width;
			} else {
				thumbMin = scrollBarUI.incrButton.getX() + scrollBarUI.incrButton.getWidth();
				thumbMax = scrollBarUI.decrButton.getX() - r.width;
			}
			thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getX() - offset)));
			scrollBarUI.setThumbBounds(thumbPos, r.y, r.width, r.height);
		}
		
		// Calcul du nouveau flottant
		if (thumbPos == thumbMax) {
			// Suppression des erreurs d'arrondi pour le maximum
			if (scrollBarUI.scrollbar.getOrientation() ==  JScrollBar.VERTICAL
					|| scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				// Vertical and left-to-right bars end at maximum minus extent. Right-to-left
				// horizontal bars start on the right, so that end is the minimum.
				scrollBarUI.scrollbar.setValue(model.getMaximum() - model.getExtent());
			} else {
				scrollBarUI.scrollbar.setValue(model.getMinimum());
			}
		} else {
			// Calcul de la valeur à positionner dans le modèle
			float trackLength = (float) (model.getMaximum() - model.getExtent()) - model.getMinimum();
			float thumbLength = thumbPos - thumbMin;
			// Positive here, since equality with thumbMax was handled above.
			float thumbRange = thumbMax - thumbMin;
			int value;

			if (scrollBarUI.scrollbar.getOrientation() ==  JScrollBar.VERTICAL
					|| scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight()) {
				// For example, model 10 to 110 with extent 20 gives trackLength 80. With thumbMin
				// 16, thumbMax 116 and thumb at 41, 0.5 + 0.25 × 80 = 20.5 becomes 20, and the
				// value set is 30.
				value = (int) (0.5 + ((thumbLength / thumbRange) * trackLength));
			} else {
				// Right-to-left bars count from the right end instead, so the thumb's distance
				// from thumbMax is scaled.
				value = (int) (0.5 + ((thumbMax - thumbPos) / thumbRange * trackLength));
			}
			// The scaled offset is shifted back onto the model's range by its minimum.
			scrollBarUI.scrollbar.setValue(value + model.getMinimum());
		}
	}
}
