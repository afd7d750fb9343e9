/*
 * Replaces BasicScrollBarUI painting with colours fixed at construction. The track is a flat fill,
 * and the thumb is a flat or gradient fill outlined with a BorderFactory2 border. Both arrow
 * buttons are PlainArrowButton instances built from buttonColor. Thumb drags go through
 * PlainThumbDragListener, which reads this object's thumb bounds and buttons. getPreferredSize
 * applies the thickness stored by setScrollBarSize, and dispose() releases the border and buttons
 * and clears buttonColor.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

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

import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.border.DisposableBorder;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

public class PlainScrollBarUI extends BasicScrollBarUI implements Disposable {
	
	/**
	 * Painted over the thumb after its fill; it may be null, and it is null after dispose(), in
	 * which case the thumb has no outline.
	 */
	protected Border border = null;
	
	protected int style = 1;
	
	private Color buttonColor = null;
	private boolean gradientThumb = false;
	private int scrollBarSize = 0;
	
	/**
	 * UIManager keys: the first gives the default thickness, and the second gives the colour
	 * handed to each arrow button.
	 */
	private static final String[] cp = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	};	
	
	/**
	 * The colours go straight into BasicScrollBarUI's trackColor and thumbColor, and
	 * configureScrollBarColors is emptied below, so installing the UI keeps them.
	 */
	public PlainScrollBarUI( int style, Color trackColor, Color thumbColor,
			Color buttonColor, Color lineColor, int cornerType, int thumbLength) {
		this.trackColor = trackColor;
		this.thumbColor = thumbColor;
		this.buttonColor = buttonColor;
		this.style = style;

		this.border = BorderFactory2.createBorder( style, buttonColor,
				lineColor, cornerType, thumbLength);
		
		// Les styles 17 et 18 dessinent le curseur en dégradé
		if (  style == 17 || style == 18) {
			gradientThumb = true;
		}
		setScrollBarSize(0);
	}

	public void dispose() {
		if ( this.border != null) {
			if ( this.border instanceof DisposableBorder) {
				((DisposableBorder)border).dispose();
			}
			this.border = null;
		}
		if ( this.incrButton != null && this.incrButton instanceof PlainArrowButton) {
			((PlainArrowButton)this.incrButton).dispose();
		}
		if ( this.decrButton != null && this.decrButton instanceof PlainArrowButton) {
			((PlainArrowButton)this.decrButton).dispose();
		}
		this.buttonColor = null;
	}
	
	@Override
	public Dimension getPreferredSize( JComponent c) {
		Dimension dim = super.getPreferredSize( c);
		// Only the thickness is replaced and the inherited computation keeps the length; a
		// vertical bar with a size of 16 gets width 16.
		if ( scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			dim.width = scrollBarSize;
		} else {
			dim.height = scrollBarSize;
		}		
		return dim;

	}

	public Rectangle currentThumbRect() {
		return getThumbBounds();
	}

	public boolean isGradientThumb() {
		return gradientThumb;
	}

	/**
	 * Zero means the UIManager value, falling back to 16 when that is 0 or less, as
	 * UIManager.getInt gives 0 for a missing key; any other value is stored as is.
	 */
	public void setScrollBarSize(int scrollBarSize) {
	    if ( scrollBarSize ==0) {
	        this.scrollBarSize = UIManager.getInt(PlainScrollBarUI.cp[0]);
    		if ( this.scrollBarSize <=0) {
    			this.scrollBarSize = 16;
    		}	        
	    } else {
	        this.scrollBarSize = scrollBarSize;
	    }
	}

	protected Color getThumbColor() {
		return thumbColor;
	}

	@Override
	protected JButton createIncreaseButton(int p_orientation) {
		// buttonColor must be non-null, so buttons can only be created before dispose(); the third
		// argument is buttonColor passed twice through ColorConverter.deriveColor.
		return new PlainArrowButton( p_orientation,
				UIManager.getColor(PlainScrollBarUI.cp[1]),
				ColorConverter.deriveColor( ColorConverter.deriveColor(this.buttonColor.getRGB()).getRGB()), Color.black, this.buttonColor, this);
	}

	@Override
	protected JButton createDecreaseButton(int p_orientation) {
		return new PlainArrowButton(p_orientation,
				UIManager.getColor(PlainScrollBarUI.cp[1]),
				ColorConverter.deriveColor(ColorConverter.deriveColor(this.buttonColor.getRGB()).getRGB()), Color.black, this.buttonColor, this);
	}
	
	/**
	 * The inherited version reloads track and thumb colours from UIManager defaults while the UI
	 * is installed, which would overwrite the constructor's colours.
	 */
	@Override
	protected void configureScrollBarColors() {
		// On ne calcule pas les couleurs puisqu'on les connait ...
	}	

	@Override
	protected void paintThumb( Graphics g, JComponent c, Rectangle thumbBounds) {
		// Nothing is drawn for an empty thumb or a disabled bar, so a disabled bar shows only its
		// track.
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}		
		g.setColor(thumbColor);
		if ( gradientThumb) {
			Graphics2D graph = (Graphics2D) g;
			// White sits 15% of the thumb height above its top and thumbColor at its bottom: a
			// thumb at y = 40 that is 100 tall blends from y = 25 to y = 140.
			graph.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y
					- thumbBounds.height * 15f / 100f, Color.white, 
					thumbBounds.x, (float) thumbBounds.y + thumbBounds.height, thumbColor,
					false));
			graph.fillRect( thumbBounds.x, thumbBounds.y, thumbBounds.width,
					thumbBounds.height);
		} else {
			g.fillRect( thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
		if ( border != null) {
			border.paintBorder( c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
	}
	
	@Override
	protected void paintTrack( Graphics g, JComponent c, Rectangle trackBounds) {
		g.setColor( trackColor);
		g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);		
	}	
	
	@Override
	protected TrackListener createTrackListener() {
		// Swaps in PlainThumbDragListener so thumb drags use its clamped positioning.
		return new PlainThumbDragListener(this);
	}
	
	/**
	 * Permet de convertir une chaine {@link String} sous forme de {@link Array}
	 * de {@link Character} avec un code furtif sur le {@link Character}.
	 * 
	 * @param value
	 *            la {@link String} d'origine.
	 *          
	 * @return l'instance de l'objet {@link Array} de {@link Character}.
	 */
	private static char[] decodeChars( String value) {
		final char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 24;
		}
		return chars;
	}

	/**
	 * Permet de obtenir une chaine {@link String} sous forme de {@link Array}
	 * de {@link Character} avec un code furtif sur le {@link Character}.
	 * 
	 * @param chars
	 *            l'instance de l'objet {@link Array} de {@link Character}.
	 * @return la {@link String} d'origine.
	 */
	private static String decodeString(char[] chars) {
		// Each character is XOR-ed in place with one of five keys, picked by its index modulo 5,
		// and the resulting string is interned.
		int i = 0;
		final int len = chars.length;
		for (char[] result = chars; i < len; i++) {
			final char[] target = result;
			final int j = i;
			final int current = target[j];
			int k;
			switch (i % 5) {
			case 0:
				k = 84;
				break;
			case 1:
				k = 67;
				break;
			case 2:
				k = 1;
				break;
			case 3:
				k = 43;
				break;
			default:
				k = 24;
			}
			target[j] = ((char) (current ^ k));
		}
		return new String(chars).intern();
	}
}
