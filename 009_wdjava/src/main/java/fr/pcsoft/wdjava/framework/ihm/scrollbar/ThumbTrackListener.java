package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbTrackListener extends BasicScrollBarUI.TrackListener {
  private final ImageScrollBarUI owner ;

  protected ThumbTrackListener(ImageScrollBarUI pOwner) {
    pOwner.super();
    owner = pOwner;
  }

  public void mouseDragged(MouseEvent e) {

    // Dragging with the right or middle mouse button is ignored
    if (SwingUtilities.isRightMouseButton(e) || SwingUtilities.isMiddleMouseButton(e)) {
      return;
    }

    if (!ImageScrollBarUI.getScrollBar(owner).isEnabled() || ImageScrollBarUI.getThumbFrame(owner).isEmpty()) {
      return;
    }

    if (ImageScrollBarUI.isDraggingOf(owner)) {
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

    BoundedRangeModel thumbValues = ImageScrollBarUI.getBar(owner).getModel();
    Rectangle thumbRect = ImageScrollBarUI.getThumbSpan(owner);

    int thumbStartP;
    int thumbEndP;
    int thumbMoveTo;

    // Check which way the scrollbar is oriented, then move the thumb along the track
    if (ImageScrollBarUI.getSourceBar(owner).getOrientation() == Adjustable.VERTICAL) {

      // Top and bottom of the track
      thumbStartP = ImageScrollBarUI.getDecreaseButtonA(owner).getY() + ImageScrollBarUI.getDecreaseButtonB(owner).getHeight();
      thumbEndP = ImageScrollBarUI.getIncreaseButtonA(owner).getY() - thumbRect.height;

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getY() - offset));
      ImageScrollBarUI.applyThumbBounds(owner, thumbRect.x, thumbMoveTo, thumbRect.width, thumbRect.height);

    } else {

      // Left and right sides of the track, side by side placement depends on track direction
      if (ImageScrollBarUI.getThumbBar(owner).getComponentOrientation().isLeftToRight()) {
        thumbStartP = ImageScrollBarUI.getDecreaseButtonC(owner).getX() + ImageScrollBarUI.getDecreaseButtonD(owner).getWidth();
        thumbEndP = ImageScrollBarUI.getIncreaseButtonB(owner).getX() - thumbRect.width;
      } else {
        thumbStartP = ImageScrollBarUI.getIncreaseButtonC(owner).getX() + ImageScrollBarUI.getIncreaseButtonD(owner).getWidth();
        thumbEndP = ImageScrollBarUI.getDecreaseButtonE(owner).getX() - thumbRect.width;
      }

      thumbMoveTo = Math.min(thumbEndP, Math.max(thumbStartP, ev.getX() - offset));
      ImageScrollBarUI.applyThumbBoundsAt(owner, thumbMoveTo, thumbRect.y, thumbRect.width, thumbRect.height);
    }

    // Update the value of the scrollable component
    if (thumbMoveTo == thumbEndP) {

      // At the end of the track: maximum value, or minimum for a right-to-left horizontal bar
      if (ImageScrollBarUI.getTrackBar(owner).getOrientation() == Adjustable.VERTICAL || ImageScrollBarUI.getBarForLeft(owner).getComponentOrientation().isLeftToRight()) {
        ImageScrollBarUI.getBarForRight(owner).setValue(thumbValues.getMaximum() - thumbValues.getExtent());
      } else {
        ImageScrollBarUI.getBarForStart(owner).setValue(thumbValues.getMinimum());
      }

    } else {

      float valueMax = (float) (thumbValues.getMaximum() - thumbValues.getExtent()) - thumbValues.getMinimum();
      float valueRange = (thumbMoveTo - thumbStartP);
      float trackRange = (thumbEndP - thumbStartP);

      int value;
      if (ImageScrollBarUI.getBarForEnd(owner).getOrientation() == Adjustable.VERTICAL || ImageScrollBarUI.getBarOfUI(owner).getComponentOrientation().isLeftToRight()) {
        value = (int) (0.5 + ((valueRange / trackRange) * valueMax));
      } else {
        value = (int) (0.5 + (((thumbEndP - thumbMoveTo) / trackRange) * valueMax));
      }
      ImageScrollBarUI.getBarOfOwner(owner).setValue(value + thumbValues.getMinimum());

    }

  }

}
