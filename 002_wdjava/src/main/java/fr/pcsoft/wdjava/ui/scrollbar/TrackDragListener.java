/*
 * Handles drags on a BaseScrollBarUI track. When the inherited press handler has started a thumb
 * drag, it moves the thumb between the arrow buttons and converts its position to a model value;
 * any other drag goes to BasicScrollBarUI.TrackListener. It depends on isDragging and offset from
 * the inherited mousePressed.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Classe utilisee pour gerer le deplacement de l'ascenseur.<br>
 * 
 *
 */
public class TrackDragListener extends BasicScrollBarUI.TrackListener {
	final BaseScrollBarUI scrollBarUI;

	protected TrackDragListener( BaseScrollBarUI p_scrollbarui ) {
		// The qualified super call ties this inner-class listener to the given UI.
		p_scrollbarui.super();
		scrollBarUI = p_scrollbarui;
	}

	/** {@inheritDoc} **/
	@Override
	public void mouseDragged( MouseEvent e ) {
		// Right and middle drags are ignored.
		if( SwingUtilities.isRightMouseButton( e ) || SwingUtilities.isMiddleMouseButton( e ) ) {
			return;
		}
		// A disabled bar or a zero-size thumb cannot be dragged.
		if( !scrollBarUI.scrollbar.isEnabled() || scrollBarUI.getThumbBounds().isEmpty() ) {
			return;
		}
		if( scrollBarUI.isDragging ) {
			dragThumb( e );
		} else {
			super.mouseDragged( e );
		}
	}

	private void dragThumb( MouseEvent mouseevent ) {
		BoundedRangeModel RM = scrollBarUI.scrollbar.getModel();
		Rectangle r = scrollBarUI.getThumbBounds();

		int thumbPosMin;
		int thumbPosMax;
		int thumbPos;
		if( scrollBarUI.scrollbar.getOrientation() == JScrollBar.VERTICAL ) {
			// The thumb may travel from the bottom of the decrease button down to the top of the
			// increase button minus its own height; offset keeps the grab point under the pointer.
			thumbPosMin = scrollBarUI.decrButton.getY() + scrollBarUI.decrButton.getHeight();
			thumbPosMax = scrollBarUI.incrButton.getY() - r.height;
			thumbPos = Math.min( thumbPosMax, Math.max( thumbPosMin, (mouseevent.getY() - offset) ) );
			scrollBarUI.setThumbBounds( r.x, thumbPos , r.width, r.height );
		} else {
			if( scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight() ) {
				thumbPosMin = scrollBarUI.decrButton.getX() + scrollBarUI.decrButton.getWidth();
				thumbPosMax = scrollBarUI.incrButton.getX() - r.width;
			} else {
				// Right-to-left horizontal bars place the increase button on the left, so the ends
				// come from the opposite buttons.
				thumbPosMin = scrollBarUI.incrButton.getX() + scrollBarUI.incrButton.getWidth();
				thumbPosMax = scrollBarUI.decrButton.getX() - r.width;
			}
			thumbPos = Math.min( thumbPosMax, Math.max( thumbPosMin, (mouseevent
					.getX() - offset) ) );
			scrollBarUI.setThumbBounds( thumbPos , r.y, r.width, r.height );
		}

		// Reaching the far end sets the exact end value; if the buttons leave no travel, the clamp
		// also lands here, so thumbRange below is always positive.
		if( thumbPos == thumbPosMax ) {
			if( scrollBarUI.scrollbar.getOrientation() != JScrollBar.VERTICAL &&
			    !scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight() ) {
				scrollBarUI.scrollbar.setValue( RM.getMinimum() );
			} else {
				scrollBarUI.scrollbar.setValue( RM.getMaximum() - RM.getExtent() );
			}
		} else {
			// Example: minimum 10, maximum 60, extent 10 gives valueMax 40; a thumb a quarter of
			// the way along maps to (int)(0.5 + 10) = 10, and 20 after the minimum is added.
			float valueMax = (float)(RM.getMaximum() - RM.getExtent()) - RM.getMinimum();
			float valueRange = thumbPos - thumbPosMin;
			float thumbRange = thumbPosMax - thumbPosMin;
			int value;
			if( scrollBarUI.scrollbar.getOrientation() != JScrollBar.VERTICAL &&
			    !scrollBarUI.scrollbar.getComponentOrientation().isLeftToRight() ) {
				// For right-to-left the distance is measured from the right end, so moving left
				// increases the value.
				value = (int)(0.5 + ((thumbPosMax - thumbPos) / thumbRange * valueMax));
			} else {
				value = (int)(0.5 + (valueRange / thumbRange * valueMax));
			}
			scrollBarUI.scrollbar.setValue( value + RM.getMinimum() );
		}
	}
}
