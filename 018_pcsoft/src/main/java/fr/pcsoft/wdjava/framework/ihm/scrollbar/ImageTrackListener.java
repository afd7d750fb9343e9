/*
 * Handles thumb dragging for ImageScrollBarUI. While a drag is active it places the thumb itself,
 * clamped between the two arrow buttons, and turns that position into a scroll bar value. Other
 * mouse handling falls through to BasicScrollBarUI.TrackListener. Protected state is read through
 * ImageScrollBarUI's static accessors.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ImageTrackListener extends BasicScrollBarUI.TrackListener
{
	protected ImageTrackListener(ImageScrollBarUI bui)
    {
		// The qualified super call binds this inner-class listener to the given UI instance.
		bui.super();
		owner = bui;
    }
	
	private final ImageScrollBarUI owner;

    public void mouseDragged(MouseEvent e)
    {
        // Only the left button drags; right and middle drags are ignored.
        if(SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e))
            return;
        if(!ImageScrollBarUI.getScrollBar(owner).isEnabled()
           || ImageScrollBarUI.getThumbRectOf(owner).isEmpty())
            return;
        // Outside legacyLayout the inherited handler is skipped during a drag so that it cannot
        // reposition the thumb a second time.
        if(ImageScrollBarUI.isDraggingOf(owner))
        {
            positionThumb(e);
            if (!ImageScrollBarBase.legacyLayout) {
            	return;
            }
        }
        super.mouseDragged(e);
    }

    private void positionThumb(MouseEvent e)
    {
    	boolean legacyLayout=ImageScrollBarBase.legacyLayout;
        int
            min = 0,
            max = 0,
            pos = 0;
        BoundedRangeModel scrollModel = ImageScrollBarUI.getScrollBarRef(owner).getModel();
        Rectangle thumbRect = ImageScrollBarUI.getThumbRectRef(owner);
        placement:
        {
            // On a vertical bar the thumb's top may range from the decrement button's bottom edge
            // to the increment button's top minus the thumb height. offset is the inherited
            // distance from the pointer to the thumb origin, recorded on press.
            if(ImageScrollBarUI.getScrollBarHolder(owner).getOrientation() == JScrollBar.VERTICAL)
            {
                min = ImageScrollBarUI.getDecrButton(owner).getY() + ImageScrollBarUI.getDecrButtonRef(owner).getHeight();
                max = ImageScrollBarUI.getIncrButton(owner).getY() - thumbRect.height;
                pos = Math.min(max, Math.max(min, e.getY() - offset));
                ImageScrollBarUI.setThumbBoundsOf(owner, thumbRect.x, pos, thumbRect.width, thumbRect.height);
                if (!legacyLayout) {
                	break placement;
                }
            }
            // In right-to-left orientation the buttons swap sides, so the range is taken from the
            // increment button on the left and the decrement button on the right.
            if(ImageScrollBarUI.getScrollBarForDirection(owner).getComponentOrientation().isLeftToRight())
            {
                min = ImageScrollBarUI.getLeadingDecrButton(owner).getX() + ImageScrollBarUI.getLeadingDecrButtonRef(owner).getWidth();
                max = ImageScrollBarUI.getTrailingIncrButton(owner).getX() - thumbRect.width;
                if (legacyLayout) {
					min = ImageScrollBarUI.getRightToLeftIncrButton(owner).getX()+ImageScrollBarUI.getRightToLeftIncrButtonRef(owner).getWidth();
		            max = ImageScrollBarUI.getRightToLeftDecrButton(owner).getX() - thumbRect.width;
				}
            } else
            {
                min = ImageScrollBarUI.getRightToLeftIncrButton(owner).getX() + ImageScrollBarUI.getRightToLeftIncrButtonRef(owner).getWidth();
                max = ImageScrollBarUI.getRightToLeftDecrButton(owner).getX() - thumbRect.width;
            }
            // Clamps the pointer position into the range; with min 16, max 84 and a pointer at 100
            // after the offset, pos becomes 84.
            pos = Math.min(max, Math.max(min, e.getX() - offset));
            ImageScrollBarUI.setThumbBoundsAt(owner, pos, thumbRect.y, thumbRect.width, thumbRect.height);
        }
        // At the far end the value is set directly to maximum - extent (minimum in right-to-left),
        // so rounding cannot leave it short. When the track is only as long as the thumb, min
        // equals max and this branch returns before the division below outside legacyLayout.
        if(pos == max)
        {
            if(ImageScrollBarUI.getScrollBarAtEnd(owner).getOrientation() == JScrollBar.VERTICAL || ImageScrollBarUI.getScrollBarDirectionAtEnd(owner).getComponentOrientation().isLeftToRight())
            {
                ImageScrollBarUI.getScrollBarToMaximum(owner).setValue(scrollModel.getMaximum() - scrollModel.getExtent());
                if (!legacyLayout) {
                	return;
                }
            }
            ImageScrollBarUI.getScrollBarToMinimum(owner).setValue(scrollModel.getMinimum());
            if (!legacyLayout) {
            	return;
            }
        }
        // Maps the thumb position linearly onto the value range. With min 16, max 84, pos 50 and a
        // value range of 90: 0.5 + 34 / 68 * 90 = 45.5, giving 45. Right-to-left measures from
        // max, so the value rises as the thumb moves left.
        float valueMax = (float)(scrollModel.getMaximum() - scrollModel.getExtent()) - scrollModel.getMinimum();
        float posMax = max - min;
        float pos2 = pos - min;
        int value;
        if(ImageScrollBarUI.getScrollBarForRatio(owner).getOrientation() == JScrollBar.VERTICAL || ImageScrollBarUI.getScrollBarDirectionForRatio(owner).getComponentOrientation().isLeftToRight())
        {
            value = (int)(0.5 + pos2 / posMax * valueMax);
            if (legacyLayout) {
                value = (int)(0.5 + (max - pos) / posMax * valueMax);
            }
        } else
        {
            value = (int)(0.5 + (max - pos) / posMax * valueMax);
        }
        ImageScrollBarUI.getScrollBarToValue(owner).setValue(value + scrollModel.getMinimum());
    }
}
