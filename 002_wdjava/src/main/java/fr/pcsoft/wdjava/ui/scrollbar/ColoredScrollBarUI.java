/*
 * Flat-color scroll bar. It fills the track with the track color and the thumb with a solid or
 * gradient thumb color, draws a style border over the thumb, and sizes the cross axis from a
 * thickness setting. When the track color is a system color, Swing's default track painting and
 * color setup are used, and only the supplied thumb color is kept. Dragging goes through
 * ThumbDragListener, and the arrow buttons are TrackArrowButton instances colored from the
 * highlight color.
 */
package fr.pcsoft.wdjava.ui.scrollbar;


import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.color.TransparentColor;
import fr.pcsoft.wdjava.ui.border.BorderFactory2;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;

public class ColoredScrollBarUI extends BasicScrollBarUI implements Disposable {
	/**
	 * Border that BorderFactory2 builds for the style; it is painted over the thumb, and dispose
	 * releases it and drops it.
	 */
	protected Border border=null;
	protected int style = 1;
	private boolean useSystemPaint = false;
	private Color highlightColor=null;
	boolean gradient = false;
	private int thickness=0;
	
	public ColoredScrollBarUI(int style, Color trackColor, Color thumbColor, 
			Color highlightColor,Color shadowColor,int inc, int size) {
		this.trackColor = trackColor;
		this.thumbColor = thumbColor;
		this.highlightColor = highlightColor;
		// True for a SystemColor or for a TransparentColor flagged as a system color; then
		// configureScrollBarColors and paintTrack defer to BasicScrollBarUI.
		this.useSystemPaint = trackColor instanceof SystemColor || 
			(trackColor instanceof TransparentColor && ((TransparentColor)trackColor).isSystemColor());
		this.style = style;
		this.border = BorderFactory2.createBorder(style, highlightColor, shadowColor, inc, size);
		
		// styles 17 and 18 paint the thumb with a gradient
		gradient = style==17 ||
			style==18;
		setThickness(0);
	}
	
	public void dispose() {
		if( border!=null ) {
			if( border instanceof ReleasableBorder) {
				((ReleasableBorder)border).release();
			}
			border=null;
		}
		highlightColor=null;
	}

	public Dimension getPreferredSize(JComponent c) {
	  Dimension dimension = super.getPreferredSize(c);
	  if (scrollbar.getOrientation() == JScrollBar.VERTICAL) { 
		  dimension.width = thickness;
	  } else { 
		  dimension.height = thickness;
	  } 
	  return dimension;
	} 

	public Rectangle getThumbRect() {
		return getThumbBounds();
	}
	public void setThickness(int thickness) {
		// Zero reads an integer from UIManager under the second lookup key and falls back to 16
		// when it is absent or not positive. So setThickness(0) with no entry gives 16, while
		// setThickness(20) gives 20.
		if( thickness==0 ) {
			this.thickness = UIManager.getInt(lookupKeys[1]);
			if( this.thickness<=0 ) {
				this.thickness = 16;
			}
		} else {
			this.thickness = thickness;
		}
	}
	
	protected Color getThumbColor() {
		return thumbColor;
	}

  protected JButton createIncreaseButton(int orientation) {
    // The face color comes from UIManager under the first key, and the edge color is the highlight
    // color shaded twice. highlightColor must be non-null here, and dispose clears it, so buttons
    // have to be created before dispose.
    JButton button = new TrackArrowButton(this, orientation, UIManager.getColor(lookupKeys[0]),
                                               ColorConverter.shade(ColorConverter.shade(highlightColor.getRGB()).getRGB()),
                                               Color.black,highlightColor, this);
    return button;
  }

  protected JButton createDecreaseButton(int orientation) {
    JButton button = new TrackArrowButton(this, orientation,UIManager.getColor(lookupKeys[0]),
                                          ColorConverter.shade(ColorConverter.shade(highlightColor.getRGB()).getRGB()),
                                          Color.black,highlightColor, this);
    return button;
  }
	/**
	 * BasicScrollBarUI calls this while installing its defaults. For system colors the defaults
	 * load and then the supplied thumb color is put back; otherwise nothing loads, so the
	 * constructor's colors stay.
	 */
	protected void configureScrollBarColors(){
		if( useSystemPaint ) {
			Color saved = thumbColor;
			super.configureScrollBarColors();
			thumbColor=saved;
		}
	}
	
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		Color color = thumbColor;
		g.setColor(color);
		if( gradient ) {
			final float h=15.f;
			Graphics2D g2d = (Graphics2D)g;
			// Non-cyclic vertical gradient from white, placed 15% of the thumb height above its
			// top, to the thumb color at its bottom. For y 40 and height 100 the white point is at
			// 25 and the full color at 140, so the visible top is already slightly tinted.
			GradientPaint gp = new GradientPaint(
					thumbBounds.x,thumbBounds.y-(h*thumbBounds.height/100),
					Color.white,
					thumbBounds.x,thumbBounds.y+thumbBounds.height,
					color,
					false
				);
			g2d.setPaint(gp);
			g2d.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		} else {
			g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
		if( border!=null ) {
			border.paintBorder(c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
	}
	
  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
  	if( useSystemPaint ) {
  		super.paintTrack(g, c, trackBounds);
  	} else {
  		g.setColor(trackColor);
  		g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width,trackBounds.height);
  	}
  }

  protected BasicScrollBarUI.TrackListener createTrackListener() {
    return new ThumbDragListener(this);
  }
  private final static String[] lookupKeys = new String[] { decodeKey(encodeKey("")),
																														decodeKey(encodeKey("")) };

  private static char[] encodeKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 6;
    }
    return chars;
  }

  // Restores a lookup key by xoring each char with a rotating mask.
  private static String decodeKey(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 38;
          break;
        case 1:
          mask = 49;
          break;
        case 2:
          mask = 91;
          break;
        case 3:
          mask = 54;
          break;
        default:
          mask = 6;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
