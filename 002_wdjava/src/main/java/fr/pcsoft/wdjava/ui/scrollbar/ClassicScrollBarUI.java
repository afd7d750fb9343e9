/*
 * Classic sprite scroll bar that reads its sprite as 24 units wide, made of four six-unit state
 * blocks, and three box widths tall. paintTrack fills the track with the stored color and
 * stretches a tile over it. paintThumb stretches the current state's thumb tile over the thumb
 * bounds and centers a grip glyph. Both arrow buttons are ClassicArrowButton instances that read
 * the same sprite through these getters.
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

public class ClassicScrollBarUI extends BaseScrollBarUI {
  protected int getTrackOffset() {
      return size.width+(size.height*2/3);
   
  }

  protected int getStartOffset() {
      return 0;
  }

	protected int getArrowLength() {
	    return size.height*5;
	}
  
	protected int getTrackWidth() {
	    return (size.height*2/3);
	}

	protected int getThumbLength() {
	    return (size.width*2/3);
	}

	protected int getTrackStart() {
	    return size.width;
	}

	protected int getTrackEnd() {
	    return size.width+(size.width*4/3);
	}

	public ClassicScrollBarUI(int thickness,BufferedImage sprite, Color trackColor, Color thumbColor) {
		super(thickness, sprite, trackColor, thumbColor);
		
		// A 288×90 sprite gives a unit of 12 and a box width of 30. A state block is then 72 wide,
		// and the state-2 thumb tile starts at 36 + 144 = 180.
		size.height = (sprite.getWidth() / 24);
		size.width = sprite.getHeight() / 3;
	}
	
	/**
	 * Raises the minimum thumb to at least 16 wide and 8 tall, on top of the square that installUI
	 * sets.
	 */
	protected Dimension getMinimumThumbSize() {
		Dimension dimension = super.getMinimumThumbSize(); 
		dimension.height = Math.max(8, dimension.height);
		dimension.width = Math.max(16, dimension.width);
    return dimension;
  }


  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
      return;
    }
    // The thumb tile starts three units into the current state's six-unit block.
    int w = getThumbOffset() + getTrackLength() * state;
    Image im = sprite;
   
    BufferedImage icon = AffichageEllipse.getSubImage(im, w,
                                        0, getArrowSize(),
                                        getThumbWidth());
    // Drawing happens in thumb-local coordinates, and the translate is undone at the end so later
    // painting is not shifted.
    g.translate( (int) thumbBounds.getX(), (int) thumbBounds.getY());
    AffichageEllipse.drawStretched( ( (Graphics2D) g), icon, NO_OFFSETS,
                    (int) thumbBounds.getWidth(),
                    (int) thumbBounds.getHeight(), UNIT_EIGHT,
                    UNIT_EIGHT, UNIT_FOUR, UNIT_FOUR);
    icon.flush();
    // This local hides the size field for the rest of the method. Here it is the grip edge, two
    // thirds of a unit, and also the grip glyph's column step for each state.
    int size = getButtonSize();
    w = (size) * state;
    icon = AffichageEllipse.getSubImage(im, w, getTrackOffset(), size, size);
    g.drawImage(icon,
                (int) (thumbBounds.getWidth() - size) / 2,
                (int) (thumbBounds.getHeight() - size) / 2,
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
    // The track tile is always taken one unit in, whatever the state, so the track looks the same
    // on hover or press.
    BufferedImage icon = AffichageEllipse.getSubImage(im, getUnit(),
                                        0, getArrowSize(),
                                        getThumbWidth());
    g.translate( (int) trackBounds.getX(), (int) trackBounds.getY());
    AffichageEllipse.drawStretched( ( (Graphics2D) g), (BufferedImage) icon,
                    NO_OFFSETS,
                    (int) trackBounds.getWidth(),
                    (int) trackBounds.getHeight(),
                    UNIT_EIGHT, UNIT_EIGHT,
                    UNIT_FOUR,
                    UNIT_FOUR);
    g.translate( - (int) trackBounds.getX(),
                - (int) trackBounds.getY());
    icon.flush();
  }


  protected JButton createIncreaseButton(int orientation)
  {
      return new ClassicArrowButton(this,orientation);
  }

  protected JButton createDecreaseButton(int orientation)
  {
      return new ClassicArrowButton(this, orientation);
  }
}
