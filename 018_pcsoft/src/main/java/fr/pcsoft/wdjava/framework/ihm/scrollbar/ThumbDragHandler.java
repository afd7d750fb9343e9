/*
 * Handles mouse drags on a scroll bar managed by SecondaryScrollBarUI, moving the thumb by hand
 * and deriving the scroll value from its pixel position. mouseDragged screens the event, then
 * calls positionThumb, which clamps the thumb between the two arrow buttons, stores the new bounds
 * through the owner's static accessors and maps the clamped position onto the model range. The
 * static PrimaryScrollBarUI.flowFlag, shared with ThumbDragListener, decides whether the inherited
 * drag handling also runs and which branches positionThumb takes.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbDragHandler extends BasicScrollBarUI.TrackListener {
    private final  SecondaryScrollBarUI owner;
    /**
     * Créé une nouvelle instance de la classe {@link ThumbDragHandler}.
     * @param	parent	propriétaire de la classe <code>ThumbDragHandler</code>.
     */
    protected ThumbDragHandler(SecondaryScrollBarUI parent){
        // TrackListener is an inner class of BasicScrollBarUI, so its constructor must be
        // qualified with the enclosing UI instance.
        parent.super();
        owner = parent;
    }
    
    /**
     *  (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicScrollBarUI.TrackListener#mouseDragged(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        // Right and middle button drags are ignored entirely.
        if ((!SwingUtilities.isRightMouseButton(e)) && 
            (!SwingUtilities.isMiddleMouseButton(e))) {
            // A disabled bar or an empty thumb rectangle skips all handling, including the
            // inherited one.
            if ((SecondaryScrollBarUI.scrollbarForDrag(owner).isEnabled()) && (!SecondaryScrollBarUI.thumbBoundsForDrag(owner).isEmpty())) {
                if (SecondaryScrollBarUI.isDraggingThumb(owner)) {
                    positionThumb(e);
                    // With flowFlag false a thumb drag is handled here alone; otherwise, or when
                    // the thumb is not being dragged, the inherited TrackListener.mouseDragged
                    // also runs.
                    if (!PrimaryScrollBarUI.flowFlag){
                        return;
                    }
                }
                super.mouseDragged(e);
            }
        }
    }
    
    private void positionThumb(MouseEvent e) {
        // Read once so every branch below sees the same value for this event.
        boolean flag = PrimaryScrollBarUI.flowFlag;
        BoundedRangeModel localBoundedRangeModel = SecondaryScrollBarUI.scrollbarForModel(owner).getModel();
        Rectangle localRectangle = SecondaryScrollBarUI.thumbBoundsForPosition(owner);
        int thumbMin;
        int thumbMax;
        int thumbPos;
        positioning: {
            // Orientation 1 is SwingConstants.VERTICAL; the thumb travels from the bottom of the
            // top button to the top of the bottom button minus its height.
            if (SecondaryScrollBarUI.scrollbarForVerticalCheck(owner).getOrientation() == 1) {
                thumbMin = SecondaryScrollBarUI.topButtonForY(owner).getY() + SecondaryScrollBarUI.topButtonForHeight(owner).getHeight();
                // position limite : le bouton du dessous moins la hauteur du pouce
                thumbMax = SecondaryScrollBarUI.bottomButtonForY(owner).getY() - localRectangle.height;
                // offset is the inherited gap between the press point and the thumb origin, so the
                // thumb keeps its grip; e.g. min 16, max 116, mouse Y 200, offset 4 clamps to 116.
                thumbPos = Math.min(thumbMax, Math.max(thumbMin, e.getY() - offset));
                SecondaryScrollBarUI.setThumbBoundsVertical(owner,
                    localRectangle.x,
                    thumbPos,
                    localRectangle.width,
                    localRectangle.height);
                // When flowFlag is true control falls through into the horizontal code, which
                // recomputes thumbMin, thumbMax and thumbPos from X coordinates.
                if (!flag) {
                    break positioning;
                }
            }
            if (SecondaryScrollBarUI.scrollbarForHorizontalCheck(owner).getComponentOrientation().isLeftToRight()) {
                thumbMin = SecondaryScrollBarUI.leftButtonForX(owner).getX() + SecondaryScrollBarUI.leftButtonForWidth(owner).getWidth();
                thumbMax = SecondaryScrollBarUI.rightButtonForX(owner).getX() - localRectangle.width;
                if (flag) {
                    thumbMin = SecondaryScrollBarUI.leftButtonForXRtl(owner).getX() + SecondaryScrollBarUI.leftButtonForWidthRtl(owner).getWidth();
                    thumbMax = SecondaryScrollBarUI.rightButtonForXRtl(owner).getX() - localRectangle.width;
                }
            } else {
                thumbMin = SecondaryScrollBarUI.leftButtonForXRtl(owner).getX() + SecondaryScrollBarUI.leftButtonForWidthRtl(owner).getWidth();
                thumbMax = SecondaryScrollBarUI.rightButtonForXRtl(owner).getX() - localRectangle.width;
            }
            thumbPos = Math.min(thumbMax, Math.max(thumbMin, e.getX() - offset));
            SecondaryScrollBarUI.setThumbBoundsHorizontal(owner,
                thumbPos,
                localRectangle.y,
                localRectangle.width,
                localRectangle.height);
        }
        // pouce en butée : valeur extrême (maximum, ou minimum de droite à gauche)
        if (thumbPos == thumbMax) {
            // At the far end a vertical or left-to-right bar gets maximum minus extent, the
            // largest value the model can show; the minimum is set otherwise, or additionally when
            // flowFlag is true.
            if ((SecondaryScrollBarUI.scrollbarForEndOrientation(owner).getOrientation() == 1) || 
                (SecondaryScrollBarUI.scrollbarForEndDirection(owner).getComponentOrientation().isLeftToRight())) {
                SecondaryScrollBarUI.scrollbarForMaximum(owner).setValue(localBoundedRangeModel.getMaximum() - 
                                         localBoundedRangeModel.getExtent());
                if (!flag)
                    return;
            }
            SecondaryScrollBarUI.scrollbarForMinimum(owner).setValue(localBoundedRangeModel.getMinimum());
            if (!flag)
                return;
        }
        // Usable value span; e.g. minimum 0, maximum 200, extent 20 gives 180.
        float f1 = (float) (localBoundedRangeModel.getMaximum() - 
          localBoundedRangeModel.getExtent()) - 
          localBoundedRangeModel.getMinimum();
        
        float f2 = thumbPos - thumbMin;
        float f3 = thumbMax - thumbMin;
        int value;
        // Vertical and left-to-right bars measure from thumbMin: thumbMin 16, thumbMax 116,
        // thumbPos 41 gives 25/100*180 plus 0.5, truncated to 45; the mirrored form measures from
        // thumbMax, giving 135.
        if ((SecondaryScrollBarUI.scrollbarForValueOrientation(owner).getOrientation() == 1) || 
            (SecondaryScrollBarUI.scrollbarForValueDirection(owner).getComponentOrientation().isLeftToRight())) {
            value = (int) (0.5D + f2 / f3 * f1);
            // With flowFlag true the mirrored formula replaces the direct one.
            if (flag)
                value = (int) (0.5D + (thumbMax - thumbPos) / f3 * f1);                
        } else {
            value = (int) (0.5D + (thumbMax - thumbPos) / f3 * f1);
        }
        // value is relative to the minimum, so adding it back puts it in the model range.
        SecondaryScrollBarUI.scrollbarForValue(owner).setValue(value + 
                            localBoundedRangeModel.getMinimum());
    }
}
