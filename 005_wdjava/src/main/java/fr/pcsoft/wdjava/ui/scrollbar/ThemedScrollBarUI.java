/*
 * Swing UI delegate for JScrollBar that draws a flat track, a thumb filled flat or with a
 * white-to-color gradient, and a border built from the scroll style. Its arrow buttons read the
 * thumb color, border and gradient flag from this object, so the thumb and buttons stay
 * consistent. When the track color is a SystemColor, track colors and painting fall back to the
 * basic look. A custom track listener clamps a dragged thumb between the two buttons and turns its
 * position into a model value. release drops the border and base color.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.color.ColorShades;

/**
 * This Class is used as the UI for JScrollBar component
 */
public class ThemedScrollBarUI extends BasicScrollBarUI implements Releasable
{
    /**
     * Border UI delegate
     */
    protected Border             border      = null;
    /**
     * Scroll Style used to draw scrollbar
     */
    protected int                scrollStyle = 1;

    /**
     * Set when the track color is a SystemColor; configureScrollBarColors and paintTrack then
     * defer to BasicScrollBarUI.
     */
    private boolean              useSystemColors = false;
    /**
     * Used for the border and for the arrow buttons' highlight and their shadow, which is this
     * color darkened twice.
     */
    private Color                baseColor      = null;

    /**
     * Is a gradient painted on thumb
     */
    boolean                  gradientThumb   = false;

    /**
     * ScrollBar thickness
     */
    private int                  thumbThickness  = 0;

    /**
     * Keys used to read UI Manager defauls
     */
    private static final String[] keys         = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
            
    /**
     * Constructor.
     * 
     * @param scrollStyle
     *            Scroll style used to draw the scrollbar
     * @param trackColor
     *            Track color
     * @param thumbColor
     *            Thumb color
     * @param baseColor
     *            Base color of the buttons and border
     * @param borderColor
     *            Border color
     * @param borderType
     *            Border type
     * @param borderThickness
     *            Border thickness
     */
    public ThemedScrollBarUI(final int scrollStyle, Color trackColor, final Color thumbColor, Color baseColor, final Color borderColor, final int borderType, final int borderThickness)
    {
        super();
        // trackColor and thumbColor are inherited fields; configureScrollBarColors keeps these
        // values when colors are installed, restoring only the thumb in the system-color case.
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
        this.baseColor = baseColor;
        this.useSystemColors = trackColor instanceof SystemColor;
        this.scrollStyle = scrollStyle;
        this.border = BorderBuilder.createBorder(scrollStyle, baseColor, borderColor, borderType, borderThickness);
        // Styles 17 and 18 enable the gradient on both the thumb and the arrow buttons.
        if (scrollStyle == 17 || scrollStyle == 18)
        {
            gradientThumb = true;
        }       
        // Zero selects the thickness from UIManager, or 16 when none is set.
        setThumbSize(0);
    }


    @Override
    public void release()
    {
        // A border that is a ReleasableBorder releases its own resources before the reference is
        // dropped.
        if (border != null)
        {
            if (border instanceof ReleasableBorder)
            {
                ((ReleasableBorder)border).release();
            }
            border = null;
        }
        baseColor = null;
    }

    @Override
    public Dimension getPreferredSize(final JComponent c)
    {
        // Only the cross-axis size is replaced: width for a vertical bar, height for a horizontal
        // one; the length comes from the basic UI.
        final Dimension dim = super.getPreferredSize(c);
        if (scrollbar.getOrientation() == Adjustable.VERTICAL)
        {
            dim.width = thumbThickness;
        }
        else
        {
            dim.height = thumbThickness;
        }
        return dim;
    }


    /**
     * Get the thumb bounds.
     * 
     * @return the thumb bounds
     */
    public Rectangle getThumbRect()
    {
        // Public access to the protected thumb bounds.
        return getThumbBounds();
    }


    /**
     * Set the scrollbar thickness; 0 uses the UI Manager default.
     * 
     * @param size
     *            Scrollbar thickness
     */
    public void setThumbSize(final int size)
    {
        if (size == 0)
        {
            // UIManager.getInt returns 0 when the key holds no Integer, so the check below also
            // covers a missing default.
            thumbThickness = UIManager.getInt(keys[1]);
            if (thumbThickness <= 0)
            {
                thumbThickness = 16;
            }
        }
        else
        {
            thumbThickness = size;
        }
    }


    /**
     *Fetch the Thumb Color
     * 
     * @return Color
     */
    protected Color getThumbColor()
    {
        // Also read by ThemedArrowButton to fill the arrow buttons' background.
        return thumbColor;
    }

    @Override
    protected JButton createIncreaseButton(final int orientation)
    {
        // The increase and decrease buttons are built identically; orientation sets only the arrow
        // direction, and this UI is passed both as owner and as the source of thumb color and
        // border.
        return new ThemedArrowButton(this, orientation, UIManager.getColor(keys[0]), ColorShades.darken(ColorShades.darken(baseColor.getRGB()).getRGB()), Color.black, baseColor, this);
    }


    @Override
    protected JButton createDecreaseButton(final int orientation)
    {
        return new ThemedArrowButton(this, orientation, UIManager.getColor(keys[0]), ColorShades.darken(ColorShades.darken(baseColor.getRGB()).getRGB()), Color.black, baseColor, this);
    }


    @Override
    protected void configureScrollBarColors()
    {
        // With system colors the basic UI reloads its UIManager colors, which would overwrite the
        // thumb color, so it is saved and put back. Otherwise nothing runs and the constructor's
        // colors stay in place.
        if (useSystemColors)
        {
            final Color newThumbColor = thumbColor;
            super.configureScrollBarColors();
            thumbColor = newThumbColor;
        }
    }

    @Override
    protected void paintThumb(final Graphics g, final JComponent c, final Rectangle thumbBounds)
    {
        // An empty thumb or a disabled scrollbar draws no thumb, so only the track shows.
        if (thumbBounds.isEmpty() || !this.scrollbar.isEnabled())
        {
            return;
        }

        g.setColor(thumbColor);

        if (gradientThumb)
        {
            // The gradient starts white 15% of the thumb height above its top and reaches the
            // thumb color at its bottom: for y 20 and height 40, white sits at y 14 and full color
            // at y 60.
            GradientPaint paint = new GradientPaint(thumbBounds.x, thumbBounds.y - thumbBounds.height * 15.0F / 100.0F, Color.white, thumbBounds.x, (float) thumbBounds.y + thumbBounds.height, thumbColor, false);
            ((Graphics2D) g).setPaint(paint);
            ((Graphics2D) g).fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
        }
        else
        {
            g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
        }

        if (border != null)
        {
            // The border is drawn after the fill so it stays on top.
            border.paintBorder(c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
        }
    }

    @Override
    protected void paintTrack(final Graphics g, final JComponent c, final Rectangle trackBounds)
    {
        if (useSystemColors)
        {
            super.paintTrack(g, c, trackBounds);
        }
        else
        {
            g.setColor(trackColor);

            g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
        }
    }

    /**
     * Replaces the basic track listener so thumb drags use the clamped mapping below.
     */
    @Override
    protected BasicScrollBarUI.TrackListener createTrackListener()
    {
        return new ThemedTrackDragListener(this);
    }
    
    /**
     * Convertir une string en tableau de char "scramblé".
     *
     * @param str chaine
     * @return tableau de char "scramblé"
     */
    private static char[] toXorChars(final String str){
        char [] arr = str.toCharArray();
        if (arr.length < 2 && arr.length > 0)
        {
        	// Only a one-character string has its first character XORed here; longer strings pass
        	// through unchanged.
        	arr[0]^=84;
        }
        return arr;
    }
    
    /**
     * Decode une chaine.
     *
     * @param arr chaine "scramblé"
     * @return chaine non "scramblé"
     */
    private static String xorDecode(final char [] arr){
        int length = arr.length;
        for(int i=0;i<length;++i){
            // Each character is XORed with one of five fixed values chosen by its position modulo
            // 5; the result is interned and stored once in keys when the class loads.
            switch (i%5) {
                case 0:arr[i]^=11;
                break;
                case 1:arr[i]^=35;
                break;
                case 2:arr[i]^=126;
                break;
                case 3:arr[i]^=91;
                break;
                default:arr[i]^=84;
                break;
            }         
        }
        return new String(arr).intern();
    }

    /**
     * This Class is used as BasicScrollBarUI.TrackListener in ThemedScrollBarUI
     * class
     * 
     */
    public static class ThemedTrackDragListener extends BasicScrollBarUI.TrackListener
    {
        final ThemedScrollBarUI owner;

        /**
         * Constructor.
         * 
         * @param ui
         *            the {@code ThemedScrollBarUI}
         */
        protected ThemedTrackDragListener(final ThemedScrollBarUI ui)
        {
            // TrackListener is an inner class of BasicScrollBarUI, so the qualified super call
            // binds it to ui.
            ui.super();
            owner = ui;
        }


        @Override
        public void mouseDragged(final MouseEvent me)
        {
            // Only left-button drags on an enabled scrollbar move the thumb.
            if (SwingUtilities.isRightMouseButton(me)
                    || SwingUtilities.isMiddleMouseButton(me)
                    || !(owner.scrollbar.isEnabled()))
            {
                return;
            }

            if (owner.getThumbBounds().isEmpty())
            {
                // Thumb is zero size
                return;
            }

            // drag thumb
            if (owner.isDragging)
            {
                // isDragging is set by the inherited press handling when the press lands on the
                // thumb; other drags keep the basic behaviour.
                dragThumbTo(me);
            }
            else
            {
                super.mouseDragged(me);
            }
        }


        /**
         * Drag the thumb to the position indicated by {@code me}.
         * 
         * @param me
         *            Point indicating desired thumb location
         */
        private void dragThumbTo(final MouseEvent me)
        {
            final BoundedRangeModel model = owner.scrollbar.getModel();
            // Read before setThumbBounds, so the old width and height are reused for the new
            // bounds.
            final Rectangle thumbRect = owner.getThumbBounds();
            int curRectPos;
            int curRectEnd;
            int thumbPos;

            // The thumb may travel from the end of the decrease button to the start of the
            // increase button minus its own height. offset is the inherited press point inside the
            // thumb, so the thumb does not jump under the cursor. Example: decrease button at y 0,
            // height 16, gives 16; increase button at y 200 with thumb height 40 gives 160; mouse
            // y 100 with offset 10 gives 90.
            if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL)
            {
                // thumb bounds are bounds bounded up by decrease and
                // increase buttons
                curRectPos = owner.decrButton.getY() + owner.decrButton.getHeight();
                curRectEnd = owner.incrButton.getY() - thumbRect.height;

                // figure out thumb position
                thumbPos = Math.min(curRectEnd,
                        Math.max(curRectPos, me.getY() - offset));

                owner.setThumbBounds(thumbRect.x, thumbPos, thumbRect.width,
                        thumbRect.height);
            }
            else
            {
                if (owner.scrollbar.getComponentOrientation().isLeftToRight())
                {
                    curRectPos = owner.decrButton.getX()
                            + owner.decrButton.getWidth();
                    curRectEnd = owner.incrButton.getX() - thumbRect.width;
                }
                else
                {
                    // In right-to-left layout the increase button is on the left, so the travel
                    // range runs from it to the decrease button.
                    curRectPos = owner.incrButton.getX()
                            + owner.incrButton.getWidth();
                    curRectEnd = owner.decrButton.getX() - thumbRect.width;
                }

                // figure out thumb position
                thumbPos = Math.min(curRectEnd,
                        Math.max(curRectPos, me.getX() - offset));

                owner.setThumbBounds(thumbPos, thumbRect.y, thumbRect.width,
                        thumbRect.height);
            }

            // check thumb position
            if (thumbPos == curRectEnd)
            {
                // Reaching the end of the range sets the value exactly rather than by ratio. A
                // vertical or left-to-right bar goes to maximum minus extent. A right-to-left bar
                // goes to the minimum, because its end lies on the right. When the range is zero
                // or negative, the clamp lands on the end, so this branch also avoids a division
                // by zero.
                if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL
                        || owner.scrollbar.getComponentOrientation()
                                .isLeftToRight())
                {
                    owner.scrollbar
                            .setValue(model.getMaximum() - model.getExtent());
                }
                else
                {
                    owner.scrollbar.setValue(model.getMinimum());
                }
            }
            else
            {
                // scroll
                final float percentage;

                // determine percentage using adjusted max
                final float adjMax = (float) (model.getMaximum()
                        - model.getExtent()) - (float) model.getMinimum();

                final float span = thumbPos - curRectPos;

                // cached bounds span
                final float rectSpan = curRectEnd - curRectPos;

                if (owner.scrollbar
                        .getOrientation() == Adjustable.VERTICAL)
                {
                    percentage = span / rectSpan;
                }
                else
                {
                    if (owner.scrollbar.getComponentOrientation()
                            .isLeftToRight())
                    {
                        percentage = span / rectSpan;
                    }
                    else
                    {
                        // Right-to-left position is measured back from the right end, so moving
                        // left raises the value.
                        percentage = (curRectEnd - thumbPos)
                                / rectSpan;
                    }
                }

                // Adding 0.5 rounds to nearest before the minimum is added. Continuing the
                // examples: span 74 over 144 gives 0.514, times 80 is 41.1, so the value becomes
                // 41.
                owner.scrollbar
                        .setValue((int) (0.5 + percentage * adjMax) + model
                                .getMinimum());
            }
        }
    }
}
