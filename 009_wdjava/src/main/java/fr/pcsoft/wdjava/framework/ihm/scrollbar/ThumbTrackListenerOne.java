package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbTrackListenerOne extends BasicScrollBarUI.TrackListener {
  private final ScrollBarUIAlpha owner ;

  protected ThumbTrackListenerOne(ScrollBarUIAlpha pOwner) {
    pOwner.super();
    owner = pOwner;
  }

  public void mouseDragged(MouseEvent e) {

    // Dragging with the right or middle mouse button is ignored
    if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
      return;
    }

    if (!ScrollBarUIAlpha.getScrollBar(owner).isEnabled() || ScrollBarUIAlpha.getThumbFrame(owner).isEmpty()) {
      return;
    }

    if (ScrollBarUIAlpha.isDraggingOf(owner)) {
      moveThumb(e);
    } else {
      super.mouseDragged(e);
    }

  }

  /**
   * Moves the thumb to follow the mouse while it is dragged and updates the
   * value of the scrollbar accordingly.
   */
  private void moveThumb(MouseEvent ev) {

    BoundedRangeModel thumbValues = ScrollBarUIAlpha.getBar(owner).getModel();
    Rectangle thumbRect = ScrollBarUIAlpha.getThumbSpan(owner);

    int thumbStartP;
    int thumbEndP;
    int thumbMoveTo;

    // Check which way the scrollbar is oriented, then move the thumb along the track
    if (ScrollBarUIAlpha.getSourceBar(owner).getOrientation() == Adjustable.VERTICAL) {

      // Top and bottom of the track
      thumbStartP = ScrollBarUIAlpha.getDecreaseButtonA(owner).getY() + ScrollBarUIAlpha.getDecreaseButtonB(owner).getHeight();
      thumbEndP = ScrollBarUIAlpha.getIncreaseButtonA(owner).getY() - thumbRect.height;

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getY() - offset));
      ScrollBarUIAlpha.applyThumbBounds(owner, thumbRect.x, thumbMoveTo, thumbRect.width, thumbRect.height);

    } else {

      // Left and right sides of the track, side by side placement depends on track direction
      if (ScrollBarUIAlpha.getThumbBar(owner).getComponentOrientation().isLeftToRight()) {
        thumbStartP = ScrollBarUIAlpha.getDecreaseButtonC(owner).getX() + ScrollBarUIAlpha.getDecreaseButtonD(owner).getWidth();
        thumbEndP = ScrollBarUIAlpha.getIncreaseButtonB(owner).getX() - thumbRect.width;
      } else {
        thumbStartP = ScrollBarUIAlpha.getIncreaseButtonC(owner).getX() + ScrollBarUIAlpha.getIncreaseButtonD(owner).getWidth();
        thumbEndP = ScrollBarUIAlpha.getDecreaseButtonE(owner).getX() - thumbRect.width;
      }

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getX() - offset));
      ScrollBarUIAlpha.applyThumbBoundsAt(owner, thumbMoveTo, thumbRect.y, thumbRect.width, thumbRect.height);
    }

    // Update the value of the scrollable component
    if (thumbMoveTo == thumbEndP) {

      // At the end of the track: maximum value, or minimum for a right-to-left horizontal bar
      if (ScrollBarUIAlpha.getTrackBar(owner).getOrientation() == Adjustable.VERTICAL || ScrollBarUIAlpha.getBarForLeft(owner).getComponentOrientation().isLeftToRight()) {
        ScrollBarUIAlpha.getBarForRight(owner).setValue(thumbValues.getMaximum() - thumbValues.getExtent());
      } else {
        ScrollBarUIAlpha.getBarForStart(owner).setValue(thumbValues.getMinimum());
      }

    } else {

      float valueMax = (float) (thumbValues.getMaximum() - thumbValues.getExtent()) - thumbValues.getMinimum();
      float valueRange = thumbMoveTo - thumbStartP;
      float trackRange = thumbEndP - thumbStartP;

      int value;
      if (ScrollBarUIAlpha.getBarForEnd(owner).getOrientation() == Adjustable.VERTICAL || ScrollBarUIAlpha.getBarOfUI(owner).getComponentOrientation().isLeftToRight()) {
        value = (int) (0.5 + (valueRange / trackRange * valueMax));
      } else {
        value = (int) (0.5 + ((thumbEndP - thumbMoveTo) / trackRange * valueMax));
      }
      ScrollBarUIAlpha.getBarOfOwner(owner).setValue(value + thumbValues.getMinimum());

    }

  }

}
