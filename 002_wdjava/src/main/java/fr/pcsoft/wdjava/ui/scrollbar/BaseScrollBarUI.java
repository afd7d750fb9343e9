/*
 * Sprite-based scroll bar look shared by ClassicScrollBarUI and WideScrollBarUI. Each subclass
 * constructor fills size from the sprite's dimensions, and the geometry getters scale that unit to
 * find sprite regions. The state field picks which sprite column is drawn: paint sets it to 3
 * while the bar is disabled, and updateThumbState switches it among 0, 1 and 2 from the hovered,
 * armed and dragging flags. dispose clears the sprite, size and colors, so no getter or paint may
 * run after it.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public abstract class BaseScrollBarUI extends BasicScrollBarUI implements Disposable {
	protected final static int UNIT_ZERO = 0;
	
	protected final static int UNIT_ONE = 1;
	protected final static int UNIT_TWO = 2;
	protected final static int UNIT_THREE = 3;
	protected final static int[] NO_OFFSETS = new int[] {};
	protected final static int UNIT_FOUR = 4;
	protected final static int UNIT_EIGHT = 8;
	
	/**
	 * Cross-axis size that getPreferredSize reports; the constructor sets it once.
	 */
	private int preferredThickness = 0;
	protected BufferedImage sprite = null;

	boolean hovered = false;
	boolean armed = false;
	
  /**
   * 0 is normal, 1 pressed or dragged, 2 hovered and 3 disabled. Painting code multiplies it by a
   * per-state stride to reach the matching sprite column; with a stride of 60, state 2 starts at
   * 120.
   */
  protected int state = 0;
    
  protected Dimension size = new Dimension();
  protected Color background = Color.white;
  protected Color thumbColor = Color.white;
	  
	protected abstract int getTrackOffset();
	protected abstract int getArrowLength();
	protected abstract int getTrackWidth();
	protected abstract int getThumbLength();
	protected abstract int getTrackStart();
	protected abstract int getTrackEnd();
	protected abstract int getStartOffset();

	public BaseScrollBarUI(int thickness, BufferedImage sprite, Color trackColor, Color thumbColor) {
		this.sprite = sprite;
		// Zero means use the theme width: an integer read from UIManager under the first lookup
		// key, falling back to 16 when it is absent or not positive.
		if( thickness==0 ) {
			preferredThickness = UIManager.getInt(lookupKeys[0]);
			if( preferredThickness<=0 ) {
				preferredThickness = 16;
			}
		} else {
			preferredThickness = thickness;
		}
		background = trackColor;
		this.thumbColor = thumbColor;
	}
	
	public void dispose() {
		sprite = null;
		size = null;
		background = null;
		thumbColor = null;
	}
	
	public int getTrackLength() {
		return size.height*6;
	}
	
	protected final int getArrowSize() {
	   return size.height*2;
 }
  
	protected final int getThumbWidth() {
	   return size.width;
	}
  
	protected final int getThumbOffset() {
	   return size.height*3;
	}

	protected final int getMinThickness() {
	   return Math.min(size.width, size.height);
	}
  
	protected final int getUnit() {
	    return size.height;
	}

	protected final int getButtonSize() {
	    return (size.height*2/3);
	}

	protected final int getBoxWidth() {
	    return size.width;
	}

	protected final int getUnitHeight() {
	    return size.height;
	}
	
	/**
	 * Armed, or hovered while dragging, gives 1; hover alone gives 2; anything else gives 0. The
	 * thumb is repainted at once through the scrollbar's own graphics, and only when the value
	 * changed, so repeated events with no change draw nothing.
	 */
	final void updateThumbState() {
		int state=this.state;
		if( armed ||
				( hovered && isDragging )) {
			this.state=1;
		} else if( hovered ) {
			this.state=2;
		} else {
			this.state=0;
		}
		if( state!=this.state ) {
			paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
		}
	}
	
  /**
   * Configure the UI for a Scrollbar.
   */
	public void installUI(JComponent c) {
    super.installUI(c);
    if( scrollbar!=null ) {
    	 scrollbar.addMouseListener(new ThumbMouseListener(this));
    	scrollbar.addMouseMotionListener(new ThumbMotionListener(this));
    }
    Dimension dim = (Dimension)UIManager.get(lookupKeys[1]);
    // Only the presence of the UIManager entry under the second key is checked; its value is
    // ignored. The minimum thumb becomes a square of the smaller sprite dimension, so a size of
    // 30×12 gives 12×12. This runs after the subclass constructor has set size.
    if( dim != null) {
    	minimumThumbSize = new Dimension(getMinThickness(),getMinThickness());
    }
  }

  public Dimension getPreferredSize(JComponent c) {
	  Dimension dimension = super.getPreferredSize(c);
	  if (scrollbar.getOrientation() == JScrollBar.VERTICAL) { 
		  dimension.width = preferredThickness;
	  } else { 
		  dimension.height = preferredThickness;
	  } 
	  return dimension;
	} 

	/**
	 * A disabled bar is marked 3 before painting. Once it is enabled again, the leftover 3 is
	 * reset to 0 so the thumb does not keep the disabled column.
	 */
	public void paint(Graphics g, JComponent c) {
		if( scrollbar.isEnabled() &&
				state==3 ) {
			state = 0;
		} else if( !scrollbar.isEnabled() ) {
			state = 3;
		}
		super.paint(g, c);
	}

  protected BasicScrollBarUI.TrackListener createTrackListener() {
    return new TrackDragListener( this);
  }

  private final static String[] lookupKeys = new String[] { decodeKey(encodeKey("")),
																														decodeKey(encodeKey("")) };

  private static char[] encodeKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x63;
    }
    return chars;
  }

  // Restores a lookup key by xoring each char with a rotating mask.
  private static String decodeKey(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 37;
          break;
        case 1:
          mask = 37;
          break;
        case 2:
          mask = 68;
          break;
        case 3:
          mask = 29;
          break;
        default:
          mask = 99;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
