/*
 * Scroll bar UI painted with plain colors and a border instead of sprites. The constructor stores
 * the track and thumb colors, builds the thumb border through FabriqueCadre for the given style
 * and turns on a gradient thumb for styles 17 and 18. initThickness sets the cross-axis size with
 * the same rules as ImageScrollBarBase. The arrow buttons are ArrowButton instances colored from a
 * UIManager color and a shaded highlight, and thumb dragging goes to ImageTrackListener through
 * the static accessors. refresh releases the border and the button resources.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.border.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.border.ImagePainter;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ImageScrollBarUI extends BasicScrollBarUI implements Refreshable {
	private static final String strings[];

	static {
		String s="";
		strings=new String[]{
			decodeString(decodeChars(s)),
			decodeString(decodeChars(s))
		};
	}
	/**
	 * Drawn over the thumb fill; it is null after refresh, and paintThumb then skips it.
	 */
	protected Border border=null;
	protected int style=1;
	private Color highlightColor=null;
	private boolean gradient=false;

	private int barThickness=0;


	public ImageScrollBarUI(int style, Color trackColor, Color thumbColor, Color thumbHighlightColor, Color thumbDarkShadowColor, int minimumThumbSize, int maximumThumbSize) {
		this.trackColor=trackColor;
		this.thumbColor=thumbColor;
		highlightColor=thumbHighlightColor;
		this.style=style;
		
		border=FabriqueCadre.createBorder(style,thumbHighlightColor,thumbDarkShadowColor,minimumThumbSize,maximumThumbSize);
		if (style==17 || style==18) {
			gradient=true;
		}
		// The thickness is resolved once here from UIManager or the default; callers may call
		// initThickness again with an explicit value.
		initThickness(0);
	}

	@Override
    public void refresh() {
		// An ImagePainter border is released before the reference is dropped.
		if (border!=null) {
			if (border instanceof ImagePainter) {
				((ImagePainter)border).release();
			}
			border=null;
		}
		// Only buttons that are ArrowButton instances are released; the button references
		// themselves are kept.
		if (incrButton!=null) {
		    if (incrButton instanceof ArrowButton) {
		        ((ArrowButton)incrButton).release();
		    }
		}
		if (decrButton!=null) {
            if (decrButton instanceof ArrowButton) {
                ((ArrowButton)decrButton).release();
            }
		}
		// createIncreaseButton and createDecreaseButton dereference highlightColor, so buttons
		// must not be recreated after a refresh.
		highlightColor=null;
	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		final Dimension d = super.getPreferredSize(c);
        if(scrollbar.getOrientation() == JScrollBar.VERTICAL)
        {
        		d.width = barThickness;
        		if (!ImageScrollBarBase.legacyLayout) {
        			return d;
        		}
        }
        d.height = barThickness;
		return d;
	}

	/**
	 * Public wrapper so outside code can read the protected thumb bounds.
	 */
	public Rectangle getThumbRect() {
		return getThumbBounds();
	}

	/**
	 * Dis si le dessin des barres de scroll doit être fait avec un fond en dégradé.
	 * 
	 * @return <code>true</code> si le fond du dessin des barres de scroll est en dégradé.
	 */
	public boolean isGradient() {
		return gradient;
	}

	public void initThickness(int thickness) {
		// Same rules as ImageScrollBarBase: 0 reads UIManager with a fallback of 16, or 0 under
		// legacyLayout; any other value is used as given.
		if (thickness==0) {
			this.barThickness=UIManager.getInt(strings[1]);
			if (this.barThickness<=0) {
				this.barThickness=16;
				if (ImageScrollBarBase.legacyLayout) {
					this.barThickness=thickness;
				}
			}
		} else {
			this.barThickness=thickness;
		}
	}

	protected Color getThumbColor() {
		return thumbColor;
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		// The second color is highlightColor shaded twice through ColorUtil.shade. highlightColor
		// must be non-null when BasicScrollBarUI installs its components.
		return new ArrowButton(orientation,UIManager.getColor(strings[0]),ColorUtil.shade(ColorUtil.shade(highlightColor.getRGB()).getRGB()),Color.black,highlightColor,this);
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new ArrowButton(orientation,UIManager.getColor(strings[0]),ColorUtil.shade(ColorUtil.shade(highlightColor.getRGB()).getRGB()),Color.black,highlightColor,this);
	}

	/**
	 * Left empty so the colors passed to the constructor are kept; the inherited version would
	 * replace thumbColor and trackColor with look-and-feel defaults.
	 */
	@Override
	protected void configureScrollBarColors() {
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		
		g.setColor(thumbColor);
		if (gradient) {
			final Graphics2D g2 = (Graphics2D)g;
			// The gradient runs from white at 15% of the height above the thumb top to thumbColor
			// at its bottom edge. For y=0 and height 100, white sits at y=-15, so the top edge is
			// already slightly tinted.
			final GradientPaint gradientPaint= new GradientPaint(thumbBounds.x,thumbBounds.y-(thumbBounds.height*15.0f)/100.0f,Color.white,thumbBounds.x,(float)thumbBounds.y+thumbBounds.height,thumbColor,false);
			g2.setPaint(gradientPaint);
			g2.fillRect(thumbBounds.x,thumbBounds.y,thumbBounds.width,thumbBounds.height);
			if (ImageScrollBarBase.legacyLayout) {
				g.fillRect(thumbBounds.x,thumbBounds.y,thumbBounds.width,thumbBounds.height);
			}
		} else {
			g.fillRect(thumbBounds.x,thumbBounds.y,thumbBounds.width,thumbBounds.height);
		}
		// The border is drawn after the fill so it stays on top.
		if(border != null)
		{
			border.paintBorder(c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width,thumbBounds.height);
		}
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		// The track is a flat fill with no sprite and no empty-bounds check.
		g.setColor(trackColor);
		g.fillRect(trackBounds.x,trackBounds.y,trackBounds.width,trackBounds.height);
	}

	@Override
	protected TrackListener createTrackListener() {
		// Installs ImageTrackListener, which positions the thumb itself while dragging.
		return new ImageTrackListener(this);
	}

	// Accessors to the protected state, used by ImageTrackListener
	static JScrollBar getScrollBar(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static Rectangle getThumbRectOf(ImageScrollBarUI ui) {
		return ui.getThumbBounds();
	}

	static boolean isDraggingOf(ImageScrollBarUI ui) {
		return ui.isDragging;
	}

	static JScrollBar getScrollBarRef(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static Rectangle getThumbRectRef(ImageScrollBarUI ui) {
		return ui.getThumbBounds();
	}

	static JScrollBar getScrollBarHolder(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JButton getDecrButton(ImageScrollBarUI ui) {
		return ui.decrButton;
	}

	static JButton getDecrButtonRef(ImageScrollBarUI ui) {
		return ui.decrButton;
	}

	static JButton getIncrButton(ImageScrollBarUI ui) {
		return ui.incrButton;
	}

	static void setThumbBoundsOf(ImageScrollBarUI ui, int x, int y, int width, int height) {
		ui.setThumbBounds(x, y, width, height);
	}

	static JScrollBar getScrollBarForDirection(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JButton getLeadingDecrButton(ImageScrollBarUI ui) {
		return ui.decrButton;
	}

	static JButton getLeadingDecrButtonRef(ImageScrollBarUI ui) {
		return ui.decrButton;
	}

	static JButton getTrailingIncrButton(ImageScrollBarUI ui) {
		return ui.incrButton;
	}

	static JButton getRightToLeftIncrButton(ImageScrollBarUI ui) {
		return ui.incrButton;
	}

	static JButton getRightToLeftIncrButtonRef(ImageScrollBarUI ui) {
		return ui.incrButton;
	}

	static JButton getRightToLeftDecrButton(ImageScrollBarUI ui) {
		return ui.decrButton;
	}

	static void setThumbBoundsAt(ImageScrollBarUI ui, int x, int y, int width, int height) {
		ui.setThumbBounds(x, y, width, height);
	}

	static JScrollBar getScrollBarAtEnd(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarDirectionAtEnd(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarToMaximum(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarToMinimum(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarForRatio(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarDirectionForRatio(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	static JScrollBar getScrollBarToValue(ImageScrollBarUI ui) {
		return ui.scrollbar;
	}

	// Decoding of the string constants
		private static char[] decodeChars(final String value) {
			// Applies an XOR with 1 to the first character when the array is shorter than two
			// characters.
			final char[] tab=value.toCharArray();
			if (tab.length<2) {
				tab[0] ^= 1;
			}
			return tab;
		}

		/**
		 * XORs each character in place with a key cycling over five values by index modulo 5, then
		 * interns the result.
		 */
		private static String decodeString(char[] value) {
	        for(int i=0,len=value.length;i<len;i++)
	        {
	        	char m;
	        	switch(i % 5)
	        	{
	        		case 0: m=126; break;
	        		case 1: m=38; break;
	        		case 2: m=52; break;
	        		case 3: m=58; break;
	        		default: m=1; break;
	        	}
	            value[i] ^= m;
	        }
	        return new String(value).intern();
		}
}
