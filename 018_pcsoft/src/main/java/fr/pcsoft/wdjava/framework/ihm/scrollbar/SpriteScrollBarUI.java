/*
 * Paints a scroll bar from a sprite image whose variants are laid out across its width, unlike the
 * grid version, which stacks them downward. The constructor derives the cell size from the image,
 * and the overrides place the arrow row and track geometry. The state kept by ImageScrollBarBase
 * selects a block of getTotalLength pixels for the thumb and an arrow-sized column for the arrow.
 * The buttons are SpriteArrowButton instances, which can reach the track bounds through
 * getTrackRectOf.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

public class SpriteScrollBarUI extends ImageScrollBarBase {

    public SpriteScrollBarUI(final int thickness,final BufferedImage image, final Color color1, final Color color2) 
    {
        super(thickness,image,color1,color2);
        // The cell height is the image width divided by 24 and the cell width is the image height
        // divided by 3; a 384x48 image gives 16x16 cells.
        thumbSize.height = image.getWidth() / (MAX_SIZE * 3);
        thumbSize.width  = image.getHeight()  / 0x03;
    }

    /**
     * Returns the minimum size of the scrollbar thumb.
     */
    @Override
	protected Dimension getMinimumThumbSize()
    {
        // Raises the inherited minimum to at least 8 high and 16 wide.
        final Dimension min = super.getMinimumThumbSize();
        min.height = Math.max(0x08, min.height);
        min.width  = Math.max(0x10, min.width);
        return min;
    }

    @Override
    protected int getArrowOffset() { return getThumbWidth() + getArrowSize(); }

    @Override
    protected int getStartInset() { return 0; }

    @Override
    protected int getSpacing() { return getThumbHeight() * 5; }

    @Override
    protected int getInsetWidth() { return getArrowSize(); }

    @Override
    protected int getTrackOffset() { return getBaseWidth() * 2 / 3; }

    @Override
    protected int getTrackSpan() { return getBaseWidth(); }

    @Override
    protected int getEndOffset() { return getBaseWidth() + getBaseWidth() * 4 / 3; }

    @Override
    protected void paintThumb(final Graphics g, final JComponent c, final Rectangle bounds) {
        if (bounds.isEmpty() || (!scrollbar.isEnabled())) {
            return;
        }

        // Each state occupies a block of six cell heights after a lead-in of three. With a cell
        // height of 16 and state 1, the thumb sprite starts at x = 48 + 96 = 144 and is 32 wide
        // and one cell width tall.
        final int leftXOffset = getLongLength() + getTotalLength() * state;
        final BufferedImage ul = GraphicsUtils.cropImage(image,leftXOffset,0x00,getButtonLength(),getThumbWidth());

        // The translate is undone at the end, so later painting on this Graphics keeps its origin.
        g.translate((int)bounds.getX(), (int)bounds.getY());
        GraphicsUtils.drawNineSlice((Graphics2D)g,ul,EMPTY_INTS,(int)bounds.getWidth(), (int)bounds.getHeight(),0x08,0x08,0x04,0x04);
        ul.flush();

        final int arrSize = getArrowSize();
        final int xOffset = arrSize * state;
        final BufferedImage arrow = GraphicsUtils.cropImage(image,xOffset,getArrowOffset(),arrSize,arrSize);
        // Centers the state's arrow sprite inside the thumb bounds.
        g.drawImage(arrow,(int)(int)(bounds.getWidth() - arrSize) /2,(int)(int)(bounds.getHeight() - arrSize) /2,null);
        arrow.flush();
        
        // Revert translate
        g.translate(-(int)bounds.getX(), -(int)bounds.getY());
    }

    @Override
    protected void paintTrack(final Graphics g,final JComponent c,final Rectangle bounds) {
        if (bounds.isEmpty()) {
            return;
        }

        // altColor fills the track first so it shows through transparent sprite pixels; the
        // caller's color is restored afterwards.
        final Color previousColor = g.getColor();
        g.setColor(altColor);
        g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);
        g.setColor(previousColor);

        // The track sprite sits one cell height in from the left edge, at row 0, and does not
        // change with state.
        final int spriteXOffset = getThumbHeight();
        final BufferedImage track = GraphicsUtils.cropImage(image,spriteXOffset,0,getButtonLength(),getThumbWidth());
        g.translate((int)bounds.getX(), (int)bounds.getY());
        GraphicsUtils.drawNineSlice((Graphics2D)g,track,EMPTY_INTS,(int)bounds.getWidth(), (int)bounds.getHeight(),0x08,0x08,0x04,0x04);
        // Revert translate
        g.translate(-(int)bounds.getX(), -(int)bounds.getY());
        track.flush();
    }

    @Override
    protected JButton createIncreaseButton(final int orientation) {
        return new SpriteArrowButton(this,orientation);
    }

    @Override
    protected JButton createDecreaseButton(final int orientation) {
        return new SpriteArrowButton(this,orientation);
    }

    // Accessor to the track bounds, used by the arrow buttons
    static Rectangle getTrackRectOf(final SpriteScrollBarUI sb) {
        return sb.trackRect;
    }
}
