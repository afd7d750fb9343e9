/*
 * Track listener for DraggableScrollBarUI. It ignores drags with the right or middle button, on a
 * disabled scroll bar or on an empty thumb. When the UI asks for custom dragging, it moves the
 * thumb and value itself; otherwise it leaves the drag to the base listener. It reaches the scroll
 * bar, thumb, buttons and track only through DraggableScrollBarUI's static accessors. The
 * inherited offset, the grab point inside the thumb, keeps the thumb from jumping under the
 * pointer.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ScrollBarTrackListener extends BasicScrollBarUI.TrackListener {

  final private DraggableScrollBarUI scrollBarUI;

  protected ScrollBarTrackListener(DraggableScrollBarUI xiScrollBarUI) {
    // Inner-class construction: the base listener is bound to the given UI instance.
    xiScrollBarUI.super();
    scrollBarUI = xiScrollBarUI;
  }

  public void mouseDragged(MouseEvent e) {
    if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
      return;
    }

    // Dragging only does something on an enabled bar whose thumb has a non-empty size.
    if (!(DraggableScrollBarUI.scrollbarForEnabledCheck(scrollBarUI).isEnabled()
        && !DraggableScrollBarUI.thumbForEmptyCheck(scrollBarUI).isEmpty())) {
      return;
    }
    if (DraggableScrollBarUI.isCustomDrag(scrollBarUI)) {

      scrollToMouse(e);
    } else {
      super.mouseDragged(e);
    }

  }

  private void scrollToMouse(MouseEvent e) {
    BoundedRangeModel model = DraggableScrollBarUI.scrollbarForModel(scrollBarUI).getModel();
    Rectangle thumbR = DraggableScrollBarUI.thumbForDrag(scrollBarUI);
    int trackLength;
    int trackStart;
    int thumbMin;
    int thumbMax;
    int thumbPos;

    if (DraggableScrollBarUI.scrollbarForOrientation(scrollBarUI).getOrientation() == JScrollBar.VERTICAL) {
      // The vertical track runs from the bottom of the start button to the top of the end button.
      // The thumb is clamped to that range minus its own height.
      trackStart = DraggableScrollBarUI.startButtonForVerticalY(scrollBarUI).getY()
          + DraggableScrollBarUI.startButtonForVerticalHeight(scrollBarUI).getHeight();
      trackLength = DraggableScrollBarUI.endButtonForVerticalY(scrollBarUI).getY() - trackStart;

      thumbMin = trackStart;
      thumbMax = thumbMin + trackLength - (thumbR.height);
      thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getY() - offset)));
      DraggableScrollBarUI.setVerticalThumbBounds(scrollBarUI, thumbR.x, thumbPos, thumbR.width, thumbR.height);
      trackLength = DraggableScrollBarUI.trackForVerticalHeight(scrollBarUI).height;
    } else {
      if (DraggableScrollBarUI.scrollbarForDirection(scrollBarUI).getComponentOrientation().isLeftToRight()) {
        trackStart = DraggableScrollBarUI.startButtonForLtrX(scrollBarUI).getX()
            + DraggableScrollBarUI.startButtonForLtrWidth(scrollBarUI).getWidth();
        trackLength = DraggableScrollBarUI.endButtonForLtrX(scrollBarUI).getX() - trackStart;

        thumbMin = trackStart;
        thumbMax = thumbMin + trackLength - (thumbR.width);
      } else {
        // Right-to-left horizontal bars take both limits straight from the button edges.
        thumbMin = DraggableScrollBarUI.startButtonForRtlX(scrollBarUI).getX()
            + DraggableScrollBarUI.startButtonForRtlWidth(scrollBarUI).getWidth();
        thumbMax = DraggableScrollBarUI.endButtonForRtlX(scrollBarUI).getX() - (thumbR.width);
      }
      thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getX() - offset)));
      DraggableScrollBarUI.setHorizontalThumbBounds(scrollBarUI, thumbPos, thumbR.y, thumbR.width, thumbR.height);
      trackLength = DraggableScrollBarUI.trackForHorizontalWidth(scrollBarUI).width;
    }

    // Reaching the far end snaps to the extreme value. This includes the case where thumbMax is
    // not above thumbMin, so the division below always has a positive thumbRange. Right-to-left
    // horizontal bars snap to the minimum instead.
    if (thumbPos == thumbMax) {
      if (DraggableScrollBarUI.scrollbarForEndOrientation(scrollBarUI).getOrientation() == JScrollBar.VERTICAL
          || DraggableScrollBarUI.scrollbarForEndDirection(scrollBarUI).getComponentOrientation().isLeftToRight()) {
        DraggableScrollBarUI.scrollbarForMaximumValue(scrollBarUI).setValue(model.getMaximum() - model.getExtent());
      } else {
        DraggableScrollBarUI.scrollbarForMinimumValue(scrollBarUI).setValue(model.getMinimum());
      }
      return;
    }

    // The thumb offset is mapped proportionally onto the value range and rounded by adding 0.5.
    // For example, with minimum 0, maximum 110 and extent 10, valueMax is 100. A thumb 25 of 100
    // pixels along gives 25, or 75 when the bar is right-to-left.
    float valueMax = model.getMaximum() - model.getExtent();
    float valueRange = valueMax - model.getMinimum();
    float thumbValue = thumbPos - thumbMin;
    float thumbRange = thumbMax - thumbMin;
    int value;

    if (DraggableScrollBarUI.scrollbarForValueOrientation(scrollBarUI).getOrientation() == JScrollBar.VERTICAL
        || DraggableScrollBarUI.scrollbarForValueDirection(scrollBarUI).getComponentOrientation().isLeftToRight()) {
      value = (int) (0.5 + ((thumbValue / thumbRange) * valueRange));
    } else {
      value = (int) (0.5 + (((thumbRange - thumbValue) / thumbRange) * valueRange));
    }

    DraggableScrollBarUI.scrollbarForValue(scrollBarUI).setValue(value + model.getMinimum());
  }
}
