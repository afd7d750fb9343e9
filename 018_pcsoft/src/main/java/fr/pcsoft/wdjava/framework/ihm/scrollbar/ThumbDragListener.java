/*
 * Handles mouse drags on a scroll bar managed by PrimaryScrollBarUI, moving the thumb by hand and
 * computing the scroll value from its pixel position. mouseDragged filters the event, then
 * positionThumb clamps the thumb between the arrow buttons, writes the new bounds through the
 * owner's static accessors and scales the position onto the model range. The static
 * PrimaryScrollBarUI.flowFlag, also read by ThumbDragHandler, selects whether inherited drag
 * handling runs too and which branches positionThumb follows.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThumbDragListener extends BasicScrollBarUI.TrackListener {
    private final  PrimaryScrollBarUI owner;
    /**
     * Créé une nouvelle instance de la classe {@link ThumbDragListener}.
     * @param	parent	propriétaire de la classe <code>ThumbDragListener</code>.
     */
    protected ThumbDragListener(PrimaryScrollBarUI parent){
        // The qualified call is required because TrackListener is an inner class of
        // BasicScrollBarUI and needs its enclosing UI instance.
        parent.super();
        owner = parent;
    }
    
    /**
     *  (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicScrollBarUI.TrackListener#mouseDragged(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        // Only drags not made with the right or middle button are processed.
        if ((!SwingUtilities.isRightMouseButton(e)) && 
            (!SwingUtilities.isMiddleMouseButton(e))) {
            // Nothing happens, not even inherited handling, when the bar is disabled or the thumb
            // rectangle is empty.
            if ((PrimaryScrollBarUI.scrollbarForDrag(owner).isEnabled()) && (!PrimaryScrollBarUI.thumbBoundsForDrag(owner).isEmpty())) {
                if (PrimaryScrollBarUI.isDraggingThumb(owner)) {
                    positionThumb(e);
                    // If flowFlag is false a thumb drag ends here; if true, or when no thumb drag
                    // is in progress, the inherited TrackListener.mouseDragged runs as well.
                    if (!PrimaryScrollBarUI.flowFlag){
                        return;
                    }
                }
                super.mouseDragged(e);
            }
        }
    }
    
    private void positionThumb(MouseEvent e) {
        // Captured once so all branches below agree for this event.
        boolean flag = PrimaryScrollBarUI.flowFlag;
        BoundedRangeModel localBoundedRangeModel = PrimaryScrollBarUI.scrollbarForModel(owner).getModel();
        Rectangle localRectangle = PrimaryScrollBarUI.thumbBoundsForPosition(owner);
        int thumbMin;
        int thumbMax;
        int thumbPos;
        positioning: {
            // Orientation 1 is SwingConstants.VERTICAL; the lower limit is the bottom edge of the
            // top button.
            if (PrimaryScrollBarUI.scrollbarForVerticalCheck(owner).getOrientation() == 1) {
                thumbMin = PrimaryScrollBarUI.topButtonForY(owner).getY() + PrimaryScrollBarUI.topButtonForHeight(owner).getHeight();
                // position limite : le bouton du dessous moins la hauteur du pouce
                thumbMax = PrimaryScrollBarUI.bottomButtonForY(owner).getY() - localRectangle.height;
                // Subtracting the inherited offset keeps the grip point under the cursor; e.g. min
                // 16, max 116, mouse Y 10, offset 4 clamps to 16.
                thumbPos = Math.min(thumbMax, Math.max(thumbMin, e.getY() - offset));
                PrimaryScrollBarUI.setThumbBoundsVertical(owner,
                    localRectangle.x,
                    thumbPos,
                    localRectangle.width,
                    localRectangle.height);
                // With flowFlag true the block continues into the horizontal code, which
                // recomputes the limits and position from X coordinates.
                if (!flag) {
                    break positioning;
                }
            }
            if (PrimaryScrollBarUI.scrollbarForHorizontalCheck(owner).getComponentOrientation().isLeftToRight()) {
                thumbMin = PrimaryScrollBarUI.leftButtonForX(owner).getX() + PrimaryScrollBarUI.leftButtonForWidth(owner).getWidth();
                thumbMax = PrimaryScrollBarUI.rightButtonForX(owner).getX() - localRectangle.width;
                if (flag) {
                    thumbMin = PrimaryScrollBarUI.leftButtonForXRtl(owner).getX() + PrimaryScrollBarUI.leftButtonForWidthRtl(owner).getWidth();
                    thumbMax = PrimaryScrollBarUI.rightButtonForXRtl(owner).getX() - localRectangle.width;
                }
            } else {
                thumbMin = PrimaryScrollBarUI.leftButtonForXRtl(owner).getX() + PrimaryScrollBarUI.leftButtonForWidthRtl(owner).getWidth();
                thumbMax = PrimaryScrollBarUI.rightButtonForXRtl(owner).getX() - localRectangle.width;
            }
            thumbPos = Math.min(thumbMax, Math.max(thumbMin, e.getX() - offset));
            PrimaryScrollBarUI.setThumbBoundsHorizontal(owner,
                thumbPos,
                localRectangle.y,
                localRectangle.width,
                localRectangle.height);
        }
        // pouce en butée : valeur extrême (maximum, ou minimum de droite à gauche)
        if (thumbPos == thumbMax) {
            // At the end stop a vertical or left-to-right bar takes maximum minus extent; the
            // minimum is set otherwise, or afterwards as well when flowFlag is true.
            if ((PrimaryScrollBarUI.scrollbarForEndOrientation(owner).getOrientation() == 1) || 
                (PrimaryScrollBarUI.scrollbarForEndDirection(owner).getComponentOrientation().isLeftToRight())) {
                PrimaryScrollBarUI.scrollbarForMaximum(owner).setValue(localBoundedRangeModel.getMaximum() - 
                                         localBoundedRangeModel.getExtent());
                if (!flag)
                    return;
            }
            PrimaryScrollBarUI.scrollbarForMinimum(owner).setValue(localBoundedRangeModel.getMinimum());
            if (!flag)
                return;
        }
        // Span of reachable values; e.g. minimum 10, maximum 110, extent 10 gives 90.
        float f1 = (float) (localBoundedRangeModel.getMaximum() - 
          localBoundedRangeModel.getExtent()) - 
          localBoundedRangeModel.getMinimum();
        
        float f2 = thumbPos - thumbMin;
        float f3 = thumbMax - thumbMin;
        int value;
        // Direct mapping for vertical and left-to-right bars: thumbMin 0, thumbMax 100, thumbPos
        // 50 gives 0.5 plus 45, truncated to 45; right-to-left measures from thumbMax instead.
        if ((PrimaryScrollBarUI.scrollbarForValueOrientation(owner).getOrientation() == 1) || 
            (PrimaryScrollBarUI.scrollbarForValueDirection(owner).getComponentOrientation().isLeftToRight())) {
            value = (int) (0.5D + f2 / f3 * f1);
            // With flowFlag true the mirrored formula overrides the direct one.
            if (flag)
                value = (int) (0.5D + (thumbMax - thumbPos) / f3 * f1);                
        } else {
            value = (int) (0.5D + (thumbMax - thumbPos) / f3 * f1);
        }
        // The computed value is relative, so the model minimum is added back, e.g. 45 plus 10
        // gives 55.
        PrimaryScrollBarUI.scrollbarForValue(owner).setValue(value + 
                            localBoundedRangeModel.getMinimum());
    }
}
