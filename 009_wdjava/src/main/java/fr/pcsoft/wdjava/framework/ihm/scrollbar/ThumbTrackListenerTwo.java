package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbTrackListenerTwo extends BasicScrollBarUI.TrackListener {

  private final ScrollBarUIBeta owner ;

  protected ThumbTrackListenerTwo(ScrollBarUIBeta pOwner) {
    pOwner.super();
    owner = pOwner;
  }

  public void mouseDragged(MouseEvent e) {

    // Dragging with the right or middle mouse button is ignored
    if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
      return;
    }

    if (!ScrollBarUIBeta.getScrollBar(owner).isEnabled() || ScrollBarUIBeta.getThumbFrame(owner).isEmpty()) {
      return;
    }

    if (ScrollBarUIBeta.isDraggingOf(owner)) {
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

    BoundedRangeModel thumbValues = ScrollBarUIBeta.getBar(owner).getModel();
    Rectangle thumbRect = ScrollBarUIBeta.getThumbSpan(owner);

    int thumbStartP;
    int thumbEndP;
    int thumbMoveTo;

    // Check which way the scrollbar is oriented, then move the thumb along the track
    if (ScrollBarUIBeta.getSourceBar(owner).getOrientation() == Adjustable.VERTICAL) {

      // Top and bottom of the track
      thumbStartP = ScrollBarUIBeta.getDecreaseButtonA(owner).getY() + ScrollBarUIBeta.getDecreaseButtonB(owner).getHeight();
      thumbEndP = ScrollBarUIBeta.getIncreaseButtonA(owner).getY() - thumbRect.height;

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getY() - offset));
      ScrollBarUIBeta.applyThumbBounds(owner, thumbRect.x, thumbMoveTo, thumbRect.width, thumbRect.height);

    } else {

      // Left and right sides of the track, side by side placement depends on track direction
      if (ScrollBarUIBeta.getThumbBar(owner).getComponentOrientation().isLeftToRight()) {
        thumbStartP = ScrollBarUIBeta.getDecreaseButtonC(owner).getX() + ScrollBarUIBeta.getDecreaseButtonD(owner).getWidth();
        thumbEndP = ScrollBarUIBeta.getIncreaseButtonB(owner).getX() - thumbRect.width;
      } else {
        thumbStartP = ScrollBarUIBeta.getIncreaseButtonC(owner).getX() + ScrollBarUIBeta.getIncreaseButtonD(owner).getWidth();
        thumbEndP = ScrollBarUIBeta.getDecreaseButtonE(owner).getX() - thumbRect.width;
      }

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getX() - offset));
      ScrollBarUIBeta.applyThumbBoundsAt(owner, thumbMoveTo, thumbRect.y, thumbRect.width, thumbRect.height);
    }

    // Update the value of the scrollable component
    if (thumbMoveTo == thumbEndP) {

      // At the end of the track: maximum value, or minimum for a right-to-left horizontal bar
      if (ScrollBarUIBeta.getTrackBar(owner).getOrientation() == Adjustable.VERTICAL || ScrollBarUIBeta.getBarForLeft(owner).getComponentOrientation().isLeftToRight()) {
        ScrollBarUIBeta.getBarForRight(owner).setValue(thumbValues.getMaximum() - thumbValues.getExtent());
      } else {
        ScrollBarUIBeta.getBarForStart(owner).setValue(thumbValues.getMinimum());
      }

    } else {

      float valueMax = (float) (thumbValues.getMaximum() - thumbValues.getExtent()) - thumbValues.getMinimum();
      float valueRange = thumbMoveTo - thumbStartP;
      float trackRange = thumbEndP - thumbStartP;

      int value;
      if (ScrollBarUIBeta.getBarForEnd(owner).getOrientation() == Adjustable.VERTICAL || ScrollBarUIBeta.getBarOfUI(owner).getComponentOrientation().isLeftToRight()) {
        value = (int) (0.5 + (valueRange / trackRange * valueMax));
      } else {
        value = (int) (0.5 + ((thumbEndP - thumbMoveTo) / trackRange * valueMax));
      }
      ScrollBarUIBeta.getBarOfOwner(owner).setValue(value + thumbValues.getMinimum());

    }

  }

}
