/*
 * Shared base for scroll bar UIs painted from a sprite image. It holds the image, a cell size that
 * subclasses fill in, two colors and an interaction state that picks sprite variants. Mouse
 * listeners added in installUI set the rollover and pressed flags through the static accessors;
 * updateState then maps those flags to a state and repaints the thumb when the state changes.
 * paint switches the state to STATE_DISABLED while the bar is disabled. Every derived size is a
 * multiple of thumbSize, so subclass constructors must set thumbSize before any sizing or painting
 * happens.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public abstract class ImageScrollBarBase extends BasicScrollBarUI implements Refreshable {
	/**
	 * Global switch read here and by the other scroll bar classes. It changes the thickness
	 * fallback, the state mapping, the preferred size and the paint path.
	 */
	public static boolean legacyLayout=false;
	
    /**
     * State values double as sprite column indexes: subclasses multiply state by a cell width or
     * block length.
     */
    protected static final int STATE_NORMAL   = 0x00;
    protected static final int STATE_HOVER    = 0x01;
    protected static final int STATE_PRESSED  = 0x02;
    protected static final int STATE_DISABLED = 0x03;
    protected static final int STATE_SELECTED = 0x04;
    protected static final int[] EMPTY_INTS = new int[] {};
    protected static final int MAX_SIZE = 0x08;
	private static final String _strings[];

    static {
    	String s="";
    	_strings=new String[]{
    			decodeString(decodeChars(s)),
    			decodeString(decodeChars(s))
    	};
    }

    /**
     * Cross-axis size that getPreferredSize reports.
     */
    private int    barThickness=0;
    /**
     * Image contenant les sprites du scrollbar.
     */
    protected BufferedImage image = null;

    private boolean rollover=false;
    private boolean pressed=false;
    protected int state = STATE_NORMAL;
    protected Dimension thumbSize = new Dimension();
    protected Color color = Color.white;
    protected Color altColor = Color.white;

    public ImageScrollBarBase(final int thickness, final BufferedImage img, final Color trackColor, final Color thumbColor)
    {
        image = img;
        // A thickness of 0 means "take it from UIManager". UIManager.getInt yields 0 for a missing
        // key, so the code then falls back to 16; under legacyLayout the fallback stays at the
        // passed 0.
        if (thickness==0) {
			barThickness=UIManager.getInt(_strings[1]);
			if (barThickness<=0) {
				barThickness=16;
				if (legacyLayout) {
					barThickness=thickness;
				}
		    }
    	} else {
            barThickness=thickness;
    	}
        
        color = trackColor;
        altColor = thumbColor;
    }

	@Override
	public void refresh() {
        // Drops the image, cell size and colors. Every getter and paint method dereferences these
        // fields, so no sizing or painting may follow a refresh.
        image = null;
        thumbSize = null;
		color = null;
		altColor = null;
	}

    /**
     * Six cell heights; with a cell height of 16 this is 96.
     */
    public int getTotalLength() { return thumbSize.height * 6; }

    /**
     * MAX_SIZE / 4 is 2, so this is two cell heights.
     */
    protected final int getButtonLength() { return thumbSize.height * (MAX_SIZE / 0x04); }
    protected final int getThumbWidth()   { return thumbSize.width; }
    protected final int getLongLength()   { return thumbSize.height * 3; }
    protected final int getMinDimension() { return Math.min(thumbSize.width, thumbSize.height); }

    protected final int getThumbHeight() { return thumbSize.height; }
    /**
     * Works out to height * 2 / 3 with integer division; a cell height of 16 gives 32 / 3 = 10.
     */
    protected final int getArrowSize() { return thumbSize.height * (0x04 - MAX_SIZE / 0x04) / 0x03; }
    protected abstract int getArrowOffset();

    protected final int getBaseWidth()  { return thumbSize.width; }
    protected abstract int getStartInset();
    protected abstract int getSpacing();

    protected final int getBaseHeight() { return thumbSize.height; }
    protected abstract int getTrackOffset();
    protected abstract int getInsetWidth();
    protected abstract int getTrackSpan();
    protected abstract int getEndOffset();

    private void updateState() {
    	
        final int currentState = state;
		// A press, or rollover during a thumb drag, maps to STATE_HOVER; rollover alone maps to
		// STATE_PRESSED; anything else maps to STATE_NORMAL. Under legacyLayout every case gives
		// STATE_NORMAL.
		if (pressed||(rollover&&this.isDragging)) {
			state = STATE_HOVER;
			if (legacyLayout) {
				state = STATE_NORMAL;
			}
		} else if (rollover) {
			state = STATE_PRESSED;
			if (legacyLayout) {
				state = STATE_NORMAL;
			}
		} else {
			state = STATE_NORMAL;
		}

        // Repaints only when the state changed, drawing straight onto scrollbar.getGraphics()
        // outside the normal repaint cycle.
        if (currentState != state) {
            paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
        }
    }

    @Override
    public void installUI(final JComponent c) {
        // super runs first because it sets the scrollbar field that the listener setup needs.
        super.installUI(c);

        if (scrollbar != null) {
            scrollbar.addMouseListener (new ScrollBarMouseListener(this));
            scrollbar.addMouseMotionListener(new ScrollBarMotionListener(this));
        }

        // When UIManager holds a value under this key, the minimum thumb becomes a square of the
        // smaller cell dimension.
        if ((Dimension) UIManager.get(_strings[0]) != null) {
            //install min thumbSize
            minimumThumbSize = new Dimension(getMinDimension(), getMinDimension());
        }
    }

	@Override
	public Dimension getPreferredSize(JComponent c) {
		final Dimension d = super.getPreferredSize(c);
        // A vertical bar gets the thickness as its width, a horizontal bar as its height; under
        // legacyLayout a vertical bar gets both.
        if(scrollbar.getOrientation() == JScrollBar.VERTICAL)
        {
        		d.width = barThickness;
        		if (!legacyLayout) {
        			return d;
        		}
        }
        d.height = barThickness;
		return d;
	}

    @Override
	public void paint(final Graphics g, final JComponent c) {
        // A bar enabled again after being disabled goes back to STATE_NORMAL before painting.
        if (scrollbar.isEnabled() && (state == STATE_DISABLED)) {
        	state = STATE_NORMAL;
        	if (!legacyLayout) {
        		super.paint(g, c);
        		return;
        	}
        }
        // Subclass paintThumb methods return early for a disabled bar, so only the track and
        // buttons appear.
        if (!scrollbar.isEnabled()) {
        	state = STATE_DISABLED;
        }
        super.paint(g,c);
    }

    @Override
    protected TrackListener createTrackListener() {
        // Swaps the default track listener for ThumbDragListener.
        return new ThumbDragListener(this);
    }

    // Accessors to the protected state, used by the listeners
    static boolean setRollover(final ImageScrollBarBase sb, final boolean value) { return sb.rollover = value; }
    static boolean setPressed(final ImageScrollBarBase sb, final boolean value)  { return sb.pressed = value; }
    static void refreshState(final ImageScrollBarBase sb)                        { sb.updateState(); }

    static Rectangle getThumbRectForRollover(final ImageScrollBarBase sb) { return sb.getThumbBounds(); }
    static Rectangle getThumbRectForPress(final ImageScrollBarBase sb)    { return sb.getThumbBounds(); }
    static Rectangle getThumbRectForMotion(final ImageScrollBarBase sb)   { return sb.getThumbBounds(); }
    static JScrollBar getScrollBar(final ImageScrollBarBase sb)           { return sb.scrollbar; }
    static Rectangle getThumbRectOf(final ImageScrollBarBase sb)          { return sb.getThumbBounds(); }
    static boolean isDraggingOf(final ImageScrollBarBase sb)              { return sb.isDragging; }
    static JScrollBar getScrollBarRef(final ImageScrollBarBase sb)        { return sb.scrollbar; }
    static Rectangle getThumbRectRef(final ImageScrollBarBase sb)         { return sb.getThumbBounds(); }
    static JScrollBar getScrollBarHolder(final ImageScrollBarBase sb)     { return sb.scrollbar; }
    static JButton getDecrButton(final ImageScrollBarBase sb)             { return sb.decrButton; }
    static JButton getDecrButtonRef(final ImageScrollBarBase sb)          { return sb.decrButton; }
    static JButton getIncrButton(final ImageScrollBarBase sb)             { return sb.incrButton; }
    static void setThumbBoundsOf(final ImageScrollBarBase sb, final int x, final int y, final int width, final int height) { sb.setThumbBounds(x, y, width, height); }
    static JScrollBar getScrollBarForDirection(final ImageScrollBarBase sb) { return sb.scrollbar; }
    static JButton getLeadingDecrButton(final ImageScrollBarBase sb)      { return sb.decrButton; }
    static JButton getLeadingDecrButtonRef(final ImageScrollBarBase sb)   { return sb.decrButton; }
    static JButton getTrailingIncrButton(final ImageScrollBarBase sb)     { return sb.incrButton; }
    static JButton getRightToLeftIncrButton(final ImageScrollBarBase sb)  { return sb.incrButton; }
    static JButton getRightToLeftIncrButtonRef(final ImageScrollBarBase sb) { return sb.incrButton; }
    static JButton getRightToLeftDecrButton(final ImageScrollBarBase sb)  { return sb.decrButton; }
    static void setThumbBoundsAt(final ImageScrollBarBase sb, final int x, final int y, final int width, final int height) { sb.setThumbBounds(x, y, width, height); }
    static JScrollBar getScrollBarAtEnd(final ImageScrollBarBase sb)      { return sb.scrollbar; }
    static JScrollBar getScrollBarDirectionAtEnd(final ImageScrollBarBase sb) { return sb.scrollbar; }
    static JScrollBar getScrollBarToMaximum(final ImageScrollBarBase sb)  { return sb.scrollbar; }
    static JScrollBar getScrollBarToMinimum(final ImageScrollBarBase sb)  { return sb.scrollbar; }
    static JScrollBar getScrollBarForRatio(final ImageScrollBarBase sb)   { return sb.scrollbar; }
    static JScrollBar getScrollBarDirectionForRatio(final ImageScrollBarBase sb) { return sb.scrollbar; }
    static JScrollBar getScrollBarToValue(final ImageScrollBarBase sb)    { return sb.scrollbar; }

	// Decoding of the string constants
		private static char[] decodeChars(final String value) {
			final char[] tab=value.toCharArray();
			if (tab.length<2) {
				tab[0] ^= 0x29;
			}
			return tab;
		}

		/**
		 * XORs each character in place with a key that cycles over five values by index modulo 5,
		 * then interns the resulting string.
		 */
		private static String decodeString(char[] value) {
	        for(int i=0,len=value.length;i<len;i++)
	        {
	        	char m;
	        	switch(i % 5)
	        	{
	        		case 0: m=126; break;
	        		case 1: m=72; break;
	        		case 2: m=39; break;
	        		case 3: m=24; break;
	        		default: m=41; break;
	        	}
	            value[i] ^= m;
	        }
	        return new String(value).intern();
		}
}
