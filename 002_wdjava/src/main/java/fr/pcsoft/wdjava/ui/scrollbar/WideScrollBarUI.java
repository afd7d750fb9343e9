/*
 * Sprite scroll bar that reads its sprite as four box-width state columns and eight units along
 * the second coordinate. Along that coordinate, the arrow tiles sit at 0 and 5 units, the track
 * tile at 1, the thumb tile at 3, the arrow glyphs from 6, and the grip glyph at 6 plus two
 * thirds. paintTrack and paintThumb draw from these offsets, and WideArrowButton reads the same
 * offsets through the getters.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

import fr.pcsoft.wdjava.ui.image.AffichageEllipse;

public class WideScrollBarUI extends BaseScrollBarUI {
  protected int getTrackOffset() {
      return getTrackLength() + (getUnitHeight() * 2 / 3);
  }

  protected int getStartOffset() {
  	return 0;
  }
  
	protected int getArrowLength() {
	    return getUnitHeight()*5;
	}
	
	protected int getTrackWidth() {
	    return (getBoxWidth()*2/3);
	}

	protected int getThumbLength() {
	    return (getUnitHeight()*2/3);
	}	
	protected int getTrackStart() {
	    return getTrackLength();
	}

	protected int getTrackEnd() {
	    return getTrackLength() + (getUnitHeight()*4/3);
	}

	public WideScrollBarUI(int thickness, BufferedImage sprite, Color trackColor, Color thumbColor) {
		super(thickness, sprite, trackColor, thumbColor);
		// An 80×96 sprite gives a box width of 20 and a unit of 12. The thumb tile then sits at 36
		// and is 24 long, and the grip glyph is 8 square at 80 with an 8-wide step per state.
		size.width = sprite.getWidth() / 4;
		size.height = sprite.getHeight() / 8;
	}
	
	/**
	 * Raises the minimum thumb to at least 8 wide and 16 tall, the reverse of the classic variant.
	 */
	protected Dimension getMinimumThumbSize() {
		Dimension dimension = super.getMinimumThumbSize(); 
		dimension.height = Math.max(16, dimension.height);
		dimension.width = Math.max(8, dimension.width);
    return dimension;
  }


  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
      return;
    }
    // The thumb column moves one box width per state, and the tile is read three units along.
    int start = getThumbWidth() * state;
    Image im = sprite;
   
    BufferedImage icon = AffichageEllipse.getSubImage(im, start,
                                        getThumbOffset(), getThumbWidth(),
                                        getArrowSize());
    g.translate( (int) thumbBounds.getX(), (int) thumbBounds.getY());
    AffichageEllipse.drawStretched( ( (Graphics2D) g), icon, NO_OFFSETS,
                    (int) thumbBounds.getWidth(),
                    (int) thumbBounds.getHeight(), UNIT_FOUR,
                    UNIT_FOUR, UNIT_EIGHT, UNIT_EIGHT);
    icon.flush();
    // The grip glyph column steps by the glyph's own edge, two thirds of a unit, for each state.
    start = getButtonSize() * state;
    icon = AffichageEllipse.getSubImage(im, start, getTrackOffset(), getButtonSize(),
                                        getButtonSize());
    g.drawImage(icon,
                (int) (thumbBounds.getWidth() - getButtonSize()) / 2,
                (int) (thumbBounds.getHeight() - getButtonSize()) / 2,
                null);
    icon.flush();
    g.translate(- (int) thumbBounds.getX(),
                - (int) thumbBounds.getY());
  }

  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    if (trackBounds.isEmpty()) {
      return;
    }
    Color saveColor = g.getColor();
    g.setColor(thumbColor);
    g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width,
               trackBounds.height);
    g.setColor(saveColor);

    Image im = sprite;
    // The track tile always comes from the first column, so the track ignores state.
    BufferedImage icon = AffichageEllipse.getSubImage(im, 0,
                                        getUnit(), getThumbWidth(),
                                        getArrowSize());
    g.translate( (int) trackBounds.getX(), (int) trackBounds.getY());
    AffichageEllipse.drawStretched( ( (Graphics2D) g), (BufferedImage) icon,
                    NO_OFFSETS,
                    (int) trackBounds.getWidth(),
                    (int) trackBounds.getHeight(),
                    UNIT_FOUR, UNIT_FOUR, UNIT_EIGHT,UNIT_EIGHT);
    g.translate( - (int) trackBounds.getX(),
                - (int) trackBounds.getY());
    icon.flush();
  }

  protected JButton createIncreaseButton(int orientation)
  {
      return new WideArrowButton(this,orientation);
  }

  protected JButton createDecreaseButton(int orientation)
  {
      return new WideArrowButton(this, orientation);
  }
}
