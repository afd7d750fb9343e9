package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Base UI for themed JScrollBar.
 *
 */
public abstract class AbstractScrollBarUI extends BasicScrollBarUI implements Releasable
{
    /**
     * Scrollbar thickness
     **/
    private int thickness = 0;
   

    /**
     * Image used to draw arrows and thumb grip
     **/
    protected BufferedImage              thumbImage = null;
    
    /**
     * state of the mouse cursor relative to the scroller thumb
     **/
    boolean thumbHovered = false;
    boolean thumbPressed = false;

    // image state constants used to determine the sub-image that
    // represents the current state of the button
    /** Value indicating arrow/thumb should be drawn using normal image. **/
    protected static final int              STATE_NORMAL    = 0;
    /** Value indicating arrow/thumb should be drawn using pressed image. **/
    protected static final int              STATE_PRESSED   = 1;
    /** Value indicating arrow/thumb should be drawn using rollover image. **/
    protected static final int              STATE_ROLLOVER  = 2;
    /** Value indicating arrow/thumb should be drawn using disabled image. **/
    protected static final int              STATE_DISABLED  = 3;
    protected static final int STATE_ARMED     = 4;
    protected static final int MAX_STATES       = 8;

    /**
     * State of the thumb.
     **/
    protected int thumbState    = STATE_NORMAL;

    /**
     * Object used to define arrow and thumb dimensions
     **/
    protected Dimension thumbSize       = new Dimension();

    /**
     * ScrollBar colors
     **/
    protected Color backgroundColor = Color.white;
    protected Color highlightColor   = Color.white;
    
    /**
     * Empty int array passed when drawing the stretched button images
     **/
    protected static final int[] EMPTY_INTS = new int[0];
    
    /**
     * Keys used to read UI Manager defauls
     */
    private static final String[] keys         = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    
    /**
     * Constructs an {@code AbstractScrollBarUI} object.
     *
     * @param tns Image used to obtain images, dimensions, etc
     * @param backgroundColor Background color for arrow area
     * @param highlightColor Highlight color
     * @param thickness scrollBar thickness
     */
    public AbstractScrollBarUI(final int thickness, final BufferedImage tns, final Color backgroundColor, final Color highlightColor)
    {
        super();
        this.thumbImage = tns;
        
        if (thickness == 0)
        {
            this.thickness = UIManager.getInt(keys[0]);
            if (this.thickness <= 0)
            {
                this.thickness = 16;
            }
        }
        else
        {
            this.thickness = thickness;
        }
        
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public void release()
    {
        thumbImage = null;
        thumbSize = null;
        backgroundColor = null;
        highlightColor = null;
    }

    /**
     * Get the image offset between two button states
     *
     * @return six times thumb height
     */
    public int getStateOffset()
    {
        return 6 * thumbSize.height;
    }


    /**
     * @return two times thumb height
     */
    protected final int getCapLength()
    {
        return 2 * thumbSize.height;
    }


    /**
     * @return thumb width
     */
    protected final int getOuterWidth()
    {
        return thumbSize.width;
    }


    /**
     * @return three times thumb height
     */
    protected final int getThumbSpanHeight()
    {
        return 3 * thumbSize.height;
    }


    /**
     * @return smallest of height &amp; width of minimum thumb dimension
     */
    protected final int getMinDimension()
    {
        return Math.min(thumbSize.width, thumbSize.height);
    }


    /**
     * @return thumb height
     */
    protected final int getBoundsHeight()
    {
        return thumbSize.height;
    }


    /**
     * Get two-thirds the height
     *
     * @return result of two times thumb height divided by 3
     */
    protected final int getTwoThirdsHeight()
    {
        return 2 * thumbSize.height / 3;
    }

    // get the starting offset(s) within an image where arrow/thumb button
    // image(s) can be retrieved

    protected abstract int getButtonSize();

    /**
     * @return thumb width
     */
    protected final int getBoundsWidth()
    {
        return thumbSize.width;
    }


    /**
     * @return offset in the image of the decrease button background
     */
    protected abstract int getLeadingInset();


    /**
     * @return offset in the image of the increase button background
     */
    protected abstract int getTrailingInset();


    /**
     * @return thumb height
     */
    protected final int getArrowHeight()
    {
        return thumbSize.height;
    }


    /**
     * @return height of the arrow image
     */
    protected abstract int getImageHeight();


    /**
     * @return width of the arrow image
     */
    protected abstract int getImageWidth();


    /**
     * Get the starting offset within an image where the decrease arrow image can be retrieved
     *
     * @return the offset in the image of the decrease arrow image
     */
    protected abstract int getImageOffset();


    /**
     * Get the starting offset within an image where the increase arrow image can be retrieved
     *
     * @return the offset in the image of the increase arrow image
     */
    protected abstract int getAltImageOffset();

    /**
     * Update the thumb state and repaint the thumb when it changed.
     *
     */
    final void updateThumbState() {
		// start off w/prior state
		int prevState = thumbState;

		// update state
		if (thumbPressed || (thumbHovered && isDragging)) {
			thumbState = STATE_PRESSED;
		} else if (thumbHovered) {
			thumbState = STATE_ROLLOVER;
		} else {
			thumbState = STATE_NORMAL;
		}

		if (prevState != thumbState) {
			paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
		}
	}

    /**
     * @param c The components which will be scrolled
     */
    @Override
    public void installUI(final JComponent c)
    {
        super.installUI(c);
        if (scrollbar != null)
        {
            scrollbar.addMouseListener(new ThumbHoverListener(this));
            scrollbar.addMouseMotionListener(new ThumbMotionListener(this));
        }
        final Dimension thumbSize = (Dimension)UIManager.get(keys[1]);
        if (thumbSize != null)
        {
            minimumThumbSize = new Dimension(getMinDimension(), getMinDimension());
        }
    }
   


    @Override
    public Dimension getPreferredSize(final JComponent c)
    {
        final Dimension dim = super.getPreferredSize(c);
        if (scrollbar.getOrientation() == Adjustable.VERTICAL)
        {
            dim.width = thickness;
        }
        else
        {
            dim.height = thickness;
        }
        return dim;
    }
   
    /**
     * Paint the {@code JScrollBar} components.
     *
     * @param g Used for drawing
     */
    @Override
    public void paint(final Graphics g, final JComponent c)
    {
        if (scrollbar.isEnabled() && thumbState == STATE_DISABLED)
        {
            thumbState = STATE_NORMAL;
        }
        else if (!scrollbar.isEnabled())
        {
            thumbState = STATE_DISABLED;
        }

        super.paint(g, c);
    }
    
    @Override
    protected BasicScrollBarUI.TrackListener createTrackListener()
    {
        return new ScrollTrackDragListener(this);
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
        	arr[0]^=9;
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
            switch (i%5) {
                case 0:arr[i]^=82;
                break;
                case 1:arr[i]^=101;
                break;
                case 2:arr[i]^=65;
                break;
                case 3:arr[i]^=18;
                break;
                default:arr[i]^=9;
                break;
            }         
        }
        return new String(arr).intern();
    }

    /** The thumb bounds, for this package's listeners. */
    @Override
    protected Rectangle getThumbBounds()
    {
        return super.getThumbBounds();
    }

    /**
     * Listener used to process mouse drags on the thumb.
     *
     */
    public static class ScrollTrackDragListener extends BasicScrollBarUI.TrackListener {
    	final AbstractScrollBarUI owner;
    	/**
    	 * Constructor.
    	 *
    	 * @param ui the {@code AbstractScrollBarUI}
    	 */
    	protected ScrollTrackDragListener(final AbstractScrollBarUI ui) {
    		ui.super();
    		owner = ui;
    	}

    	@Override
    	public void mouseDragged(final MouseEvent me) {
    		if (SwingUtilities.isRightMouseButton(me)
    				|| SwingUtilities.isMiddleMouseButton(me)
    				|| !(owner.scrollbar.isEnabled())) {
    			return;
    		}

    		if (owner.getThumbBounds().isEmpty()) {
    			// Thumb is zero size
    			return;
    		}

    		// drag thumb
    		if (owner.isDragging) {
    			dragThumbTo(me);
    		} else {
    			super.mouseDragged(me);
    		}
    	}

    	/**
    	 * Drag the thumb to the position indicated by {@code me}.
    	 *
    	 * @param me
    	 *            Point indicating desired thumb location
    	 */
    	private void dragThumbTo(final MouseEvent me) {
    		final BoundedRangeModel model = owner.scrollbar.getModel();
    		final Rectangle thumbRect = owner.getThumbBounds();
    		final int curRectPos;
    		final int curRectEnd;
    		int thumbPos;

    		if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL) {
    			// thumb bounds are bounds bounded up by decrease and
    			// increase buttons
    			curRectPos = owner.decrButton.getY() + owner.decrButton.getHeight();
    			curRectEnd = owner.incrButton.getY() - thumbRect.height;

    			// figure out thumb position
    			thumbPos = Math.min(curRectEnd,
    					Math.max(curRectPos, me.getY() - offset));

    			owner.setThumbBounds(thumbRect.x, thumbPos, thumbRect.width,
    					thumbRect.height);
    		} else {
    			if (owner.scrollbar.getComponentOrientation().isLeftToRight()) {
    				curRectPos = owner.decrButton.getX()
    						+ owner.decrButton.getWidth();
    				curRectEnd = owner.incrButton.getX() - thumbRect.width;
    			} else {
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
    		if (thumbPos == curRectEnd) {
    			if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL
    					|| owner.scrollbar.getComponentOrientation()
    							.isLeftToRight()) {
    				owner.scrollbar.setValue(
    						model.getMaximum() - model.getExtent());
    			} else {
    				owner.scrollbar.setValue(model.getMinimum());
    			}
    		} else {
    			// scroll
    			final float percentage;

    			// determine percentage using adjusted max
    			final float adjMax = (float) (model.getMaximum()
    					- model.getExtent()) - (float) model.getMinimum();

    			final float span = thumbPos - curRectPos;

    			// cached bounds span
    			final float rectSpan = curRectEnd - curRectPos;

    			if (owner.scrollbar
    					.getOrientation() == Adjustable.VERTICAL) {
    				percentage = span / rectSpan;
    			} else {
    				if (owner.scrollbar.getComponentOrientation()
    						.isLeftToRight()) {
    					percentage = span / rectSpan;
    				} else {
    					percentage = (curRectEnd - thumbPos)
    							/ rectSpan;
    				}
    			}

    			owner.scrollbar
    					.setValue((int) (0.5 + percentage * adjMax) + model
    							.getMinimum());
    		}
    	}
    }
}
