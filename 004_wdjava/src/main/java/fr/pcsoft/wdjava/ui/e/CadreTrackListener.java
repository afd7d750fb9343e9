/*
 * Replaces the Basic thumb-drag handling for CadreScrollBarUI. While a thumb drag is in progress,
 * it moves the thumb itself, clamped between the two arrow buttons, and turns the new position
 * into a scroll bar value. Other drags go to the base TrackListener. That listener also supplies
 * offset, the distance recorded when the thumb was pressed.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class CadreTrackListener extends BasicScrollBarUI.TrackListener {
   final CadreScrollBarUI ui;

   protected CadreTrackListener(CadreScrollBarUI ui) {
      // TrackListener is an inner class of BasicScrollBarUI, so it must be created against the
      // owning UI instance.
      ui.super();
      this.ui = ui;
   }

   public void mouseDragged(MouseEvent event) {
      // Only left-button drags on an enabled bar with a visible thumb are handled; all others are
      // ignored.
      if (!SwingUtilities.isRightMouseButton(event) && !SwingUtilities.isMiddleMouseButton(event)) {
         if (this.ui.scrollbar.isEnabled() && !this.ui.getThumbBounds().isEmpty()) {
            if (this.ui.isDragging) {
               this.dragThumb(event);
            } else {
               super.mouseDragged(event);
            }
         }
      }
   }

   private void dragThumb(MouseEvent event) {
      BoundedRangeModel model = this.ui.scrollbar.getModel();
      Rectangle thumb = this.ui.getThumbBounds();
      int minPos = 0;
      int maxPos = 0;
      int thumbPos = 0;
      if (this.ui.scrollbar.getOrientation() == 1) {
         // Thumb travel runs from the bottom edge of the decrease button to the top of the
         // increase button minus the thumb height, and the pointer minus offset is clamped into
         // that range.
         minPos = this.ui.decrButton.getY() + this.ui.decrButton.getHeight();
         maxPos = this.ui.incrButton.getY() - thumb.height;
         thumbPos = Math.min(maxPos, Math.max(minPos, event.getY() - this.offset));
         this.ui.setThumbBounds(thumb.x, thumbPos, thumb.width, thumb.height);
      } else {
         if (this.ui.scrollbar.getComponentOrientation().isLeftToRight()) {
            minPos = this.ui.decrButton.getX() + this.ui.decrButton.getWidth();
            maxPos = this.ui.incrButton.getX() - thumb.width;
         } else {
            // Right-to-left horizontal bars place the increase button on the left, so the bounds
            // swap.
            minPos = this.ui.incrButton.getX() + this.ui.incrButton.getWidth();
            maxPos = this.ui.decrButton.getX() - thumb.width;
         }

         thumbPos = Math.min(maxPos, Math.max(minPos, event.getX() - this.offset));
         this.ui.setThumbBounds(thumbPos, thumb.y, thumb.width, thumb.height);
      }

      // At the end stop the value snaps to the exact limit rather than a rounded one: maximum
      // minus extent, or the minimum for right-to-left horizontal bars. When minPos is not below
      // maxPos the clamp always yields maxPos, so the division below never sees a zero track
      // length.
      if (thumbPos == maxPos) {
         if (this.ui.scrollbar.getOrientation() != 1 && !this.ui.scrollbar.getComponentOrientation().isLeftToRight()) {
            this.ui.scrollbar.setValue(model.getMinimum());
         } else {
            this.ui.scrollbar.setValue(model.getMaximum() - model.getExtent());
         }
      } else {
         float valueRange = (float)(model.getMaximum() - model.getExtent()) - model.getMinimum();
         float thumbOffset = (float)(thumbPos - minPos);
         float trackLength = (float)(maxPos - minPos);
         int value;
         if (this.ui.scrollbar.getOrientation() != 1 && !this.ui.scrollbar.getComponentOrientation().isLeftToRight()) {
            // Adding 0.5 before truncating rounds to the nearest value. For a track 16..116, thumb
            // at 66, and model 0..200 with extent 20, this gives 50 / 100 * 180 = 90.
            // Right-to-left measures from the far end instead.
            value = (int)(0.5 + (double)((float)(maxPos - thumbPos) / trackLength * valueRange));
         } else {
            value = (int)(0.5 + (double)(thumbOffset / trackLength * valueRange));
         }

         this.ui.scrollbar.setValue(value + model.getMinimum());
      }
   }
}
