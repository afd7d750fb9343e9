/*
 * Track listener for ColoredScrollBarUI that takes over thumb dragging. It moves the thumb itself
 * between the two arrow buttons and turns the thumb position into a model value. Right and middle
 * button drags are ignored, and drags made while not dragging the thumb go to the inherited
 * handler.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbDragListener extends BasicScrollBarUI.TrackListener{
  final ColoredScrollBarUI owner;
  protected ThumbDragListener(ColoredScrollBarUI owner) {
  	// Qualified superclass call: TrackListener is an inner class of BasicScrollBarUI, so it must
  	// be bound to the owning UI instance.
  	owner.super();
  	this.owner=owner;
  }

  public void mouseDragged(MouseEvent e) {
      if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
          return;
      }
      if( owner.scrollbar.isEnabled() && !owner. getThumbBounds().isEmpty() ) {
	      if (owner.isDragging) {
	          moveThumb(e);
	      } else {
	          super.mouseDragged(e);
	      }
      }
  }

  /**
   * Moves the thumb to follow the mouse and updates the scrollbar value accordingly.
   */
  private void moveThumb(MouseEvent e) {
      BoundedRangeModel boundedRangeModel = owner.scrollbar.getModel();
      Rectangle thumbR = owner. getThumbBounds();
      int thumbMin;
      int thumbMax;
      int clickOffset;
      int thumbPos;

      if (this.owner.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
          // The thumb can travel from the end of the decrease button to the start of the increase
          // button minus its own length; horizontal right-to-left bars swap the two buttons.
          thumbMin = owner.decrButton.getY() +owner. decrButton.getHeight();
          thumbMax = owner.incrButton.getY() - thumbR.height;
          clickOffset = e.getY();
      }
      else {
          if (owner.scrollbar.getComponentOrientation().isLeftToRight()) {
          	thumbMin = owner.decrButton.getX() + owner.decrButton.getWidth();
          	thumbMax = owner.incrButton.getX() - thumbR.width;
          } else {
          	thumbMin = owner.incrButton.getX() + owner.incrButton.getWidth();
          	thumbMax = owner.decrButton.getX() - thumbR.width;
          }
          clickOffset = e.getX();
      }
      if (owner.scrollbar.getOrientation() == JScrollBar.VERTICAL) {
          // offset is the inherited press position inside the thumb, so the grab point stays under
          // the cursor while clamping keeps the thumb between the buttons.
          thumbPos = Math.min(thumbMax, Math.max(thumbMin, (clickOffset - offset)));
          owner.setThumbBounds(thumbR.x, thumbPos, thumbR.width, thumbR.height);
      } else {
          thumbPos = Math.min(thumbMax, Math.max(thumbMin, (clickOffset - offset)));
          owner.setThumbBounds(thumbPos, thumbR.y, thumbR.width, thumbR.height);
      }

      // Update the scrollbar.
      if (thumbPos == thumbMax) {
          if (owner.scrollbar.getOrientation() == JScrollBar.VERTICAL || 
          		owner.scrollbar.getComponentOrientation().isLeftToRight()) {
              owner.scrollbar.setValue(boundedRangeModel.getMaximum() - boundedRangeModel.getExtent());
          } else {
              owner.scrollbar.setValue(boundedRangeModel.getMinimum());
          }
     } else {
         float valueMax = (float)(boundedRangeModel.getMaximum() - boundedRangeModel.getExtent());
         float valueRange = valueMax - (float)boundedRangeModel.getMinimum();
         float thumbValueRange = (float)(thumbPos - thumbMin);
         float thumbRange = (float)(thumbMax - thumbMin);
         int value;
         if (owner.scrollbar.getOrientation() == JScrollBar.VERTICAL || 
         		owner.scrollbar.getComponentOrientation().isLeftToRight()) {
             // Take minimum 0, maximum 100, extent 20, thumbMin 16, thumbMax 216 and thumbPos 116.
             // The thumb is 100/200 along a value range of 80, which gives 40 after the +0.5
             // rounding; right-to-left bars measure from thumbMax instead.
             value = (int)(0.5 + ((thumbValueRange/thumbRange) * valueRange));
         } else {
             value = (int)(0.5 + (((thumbMax - thumbPos)/thumbRange) * valueRange));
         }
         owner.scrollbar.setValue(value + boundedRangeModel.getMinimum());
     }
  }
}
