/*
 * Draws a scroll bar from one sprite image cut into a grid of equal cells. The constructor derives
 * the cell size from the image, and the offset overrides say where the thumb, track and arrow
 * sprites sit in that grid. paintThumb and paintTrack crop those regions and stretch them over the
 * bounds that BasicScrollBarUI computes. The interaction state kept by the base class picks the
 * grid column for the thumb and its centered arrow. The arrow buttons are GridArrowButton
 * instances, which can reach the track bounds through getTrackRectOf.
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

public class GridScrollBarUI extends ImageScrollBarBase {

    public GridScrollBarUI(final int thickness,final BufferedImage image, final Color color, final Color altColor)
    {
        super(thickness,image,color,altColor);
        // Runs after super so that thumbSize already exists. MAX_SIZE is 8, so the image holds 4
        // cells across and 8 down; a 64x128 image gives 16x16 cells.
        thumbSize.width  = image.getWidth()  / (MAX_SIZE / 0x02); // 4 across
        thumbSize.height = image.getHeight() / MAX_SIZE; // 8 down
    }

    /**
     * Returns the minimum size of the scrollbar thumb.
     */
    @Override
	protected Dimension getMinimumThumbSize()
    {
        // Raises the inherited minimum to at least 16 high and 8 wide, so a tiny cell size cannot
        // yield an unusable thumb.
        final Dimension min = super.getMinimumThumbSize();
        min.height  = Math.max(0x10, min.height);
        min.width = Math.max(0x08, min.width);
        return min;
    }

    /**
     * Row of the arrow sprites: twice getLongLength plus one arrow size. With a cell height of 16
     * that is 96 + 10 = 106.
     */
    @Override
    protected int getArrowOffset() { return getLongLength() * 2 + getArrowSize(); }

    @Override
    protected int getStartInset() { return 0; }

    @Override
    protected int getSpacing() { return getThumbHeight() * 5; }

    @Override
    protected int getInsetWidth() { return getThumbWidth() * 2 / 3; }

    @Override
    protected int getTrackOffset() { return getBaseHeight() * 2 / 3; }

    @Override
    protected int getTrackSpan() { return getLongLength() * 2; }

    @Override
    protected int getEndOffset() { return getLongLength() * 2 + getBaseHeight() * 4 / 3; }

    @Override
    protected void paintThumb(final Graphics g, final JComponent c, final Rectangle bounds) 
    {
        // A disabled bar gets no thumb at all, because the base paint sets STATE_DISABLED in that
        // case.
        if (bounds.isEmpty() || (!scrollbar.isEnabled())) {
            return;
        }

        // Each state value 0 to 4 selects one cell-wide column, so the thumb sprite changes with
        // hover and press.
        int xOffset = getThumbWidth() * state;
        // The thumb sprite starts three cell heights down and is getButtonLength (two cells) tall.
        int yOffset = getLongLength();
        final BufferedImage img;
                
        img = GraphicsUtils.cropImage(image,xOffset, yOffset, getThumbWidth(), getButtonLength());
        // Translating lets the nine-slice and arrow draw from the origin. The matching negative
        // translate at the end must stay, or later painting on this Graphics is shifted.
        g.translate((int)bounds.getX(), (int)bounds.getY());
        GraphicsUtils.drawNineSlice((Graphics2D)g,img,EMPTY_INTS,(int)bounds.getWidth(), (int)bounds.getHeight(),0x04,0x04,0x08,0x08);
        img.flush();
        int arrSize = getArrowSize();
        xOffset = arrSize * state;
        final BufferedImage arrow = GraphicsUtils.cropImage(image,xOffset,getArrowOffset(),arrSize,arrSize);
        // Centers the arrow inside the thumb. For a 16x40 thumb with a 10-pixel arrow, it is drawn
        // at (3, 15).
        g.drawImage(arrow,(int)(int)(bounds.getWidth() - arrSize) /2,(int)(int)(bounds.getHeight() - arrSize) /2,null);
        arrow.flush();
        // Revert translate
        g.translate(-(int)bounds.getX(), -(int)bounds.getY());
    }

    @Override
    protected void paintTrack(final Graphics g, final JComponent c, final Rectangle bounds) {
        if (bounds.isEmpty()) {
            return;
        }

        // Fills with altColor first so that transparent pixels of the sprite show that color, then
        // restores the caller's color.
        final Color previousColor = g.getColor();
        g.setColor(altColor);
        g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);
        g.setColor(previousColor);

        // The track sprite always comes from column 0, one cell height down, whatever the state.
        final int yOffset = getThumbHeight();
        final BufferedImage track = GraphicsUtils.cropImage(image,0x00,yOffset,getThumbWidth(),getButtonLength());
        g.translate((int)bounds.getX(), (int)bounds.getY());
        GraphicsUtils.drawNineSlice((Graphics2D)g,track,EMPTY_INTS,(int)bounds.getWidth(), (int)bounds.getHeight(),0x04,0x04,0x08,0x08);
        // Revert translate
        g.translate(-(int)bounds.getX(), -(int)bounds.getY());
        track.flush();
    }

    @Override
    protected JButton createIncreaseButton(final int orientation) {
        return new GridArrowButton(this, orientation);
    }

    @Override
    protected JButton createDecreaseButton(final int orientation) {
        return new GridArrowButton(this,orientation);
    }

    // Accessor to the track bounds, used by the arrow buttons
    static Rectangle getTrackRectOf(final GridScrollBarUI sb) {
        return sb.trackRect;
    }
}
