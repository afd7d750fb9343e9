/*
 * Extends the Windows scrollbar UI with colours fixed at construction. The thumb is a flat or
 * gradient fill outlined with a BorderFactory2 border. The arrows are GradientArrowButton
 * instances that take their fill, gradient setting and border from this object. The track is
 * either a flat fill or, for a system track colour, the inherited painting. systemColorTrack is
 * decided once in the constructor and drives both configureScrollBarColors and paintTrack.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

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

import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.border.DisposableBorder;
import fr.pcsoft.wdjava.framework.ihm.color.ColorSpec;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

public class ThemedScrollBarUI extends WindowsScrollBarUI implements Disposable {
	protected Border border = null;
	
	protected int style = 1;
	
	/**
	 * True when trackColor is a SystemColor or a ColorSpec whose isSystem() is true; then the
	 * inherited colour setup and track painting apply.
	 */
	private boolean systemColorTrack = false;	
	private Color buttonColor = null;
	/**
	 * Package-visible so GradientArrowButton paints its arrows with the same gradient as the
	 * thumb; set only for styles 17 and 18.
	 */
	boolean gradientThumb = false;
	private int scrollBarSize = 0;
	
	/**
	 * UIManager keys: the first gives the arrow button background colour, and the second gives the
	 * default thickness.
	 */
	private static final String[] cp = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	};	
	
	public ThemedScrollBarUI( int style, Color trackColor, Color thumbColor, Color buttonColor, Color lineColor, int cornerType, int thumbLength) {
		this.trackColor = trackColor;
		this.thumbColor = thumbColor;
		this.buttonColor = buttonColor;
        this.systemColorTrack = (trackColor instanceof SystemColor) || (trackColor instanceof ColorSpec && ((ColorSpec)trackColor).isSystem()); 
		this.style = style;
		
		this.border = BorderFactory2.createBorder( style, buttonColor, lineColor, cornerType, thumbLength);
		
		// Les styles 17 et 18 dessinent le curseur en dégradé
		if (  style == 17 || style == 18) {
			gradientThumb = true;
		}
		setScrollBarSize(0);
	}

	/**
	 * Only the border is released; buttonColor is cleared too, so createIncreaseButton and
	 * createDecreaseButton must not run afterwards.
	 */
	public void dispose() {
		if ( this.border != null) {
			if ( this.border instanceof DisposableBorder) {
				((DisposableBorder)border).dispose();
			}
			this.border = null;
		}
		this.buttonColor = null;
	}
	
	@Override
	public Dimension getPreferredSize( JComponent c) {
		final Dimension dim = super.getPreferredSize( c);
		// Only the thickness is replaced; a horizontal bar with a size of 16 gets height 16, and
		// its length comes from the inherited size.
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

	/**
	 * Zero reads the thickness from UIManager and falls back to 16 when that gives 0 or less; any
	 * other value, including a negative one, is stored unchanged.
	 */
	public void setScrollBarSize(int scrollBarSize) {
	    if ( scrollBarSize ==0) {
	        this.scrollBarSize = UIManager.getInt(ThemedScrollBarUI.cp[1]);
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
		// The colours fill BasicArrowButton's background, shadow, dark shadow and highlight: the
		// UIManager colour, buttonColor derived twice, black, and buttonColor; this UI is both the
		// gradient and the style source.
		return new GradientArrowButton( this, p_orientation,
				UIManager.getColor(ThemedScrollBarUI.cp[0]),
				ColorConverter.deriveColor( ColorConverter.deriveColor(buttonColor.getRGB()).getRGB()), Color.black, buttonColor, this);
	}

	@Override
	protected JButton createDecreaseButton(int p_orientation) {
		return new GradientArrowButton( this, p_orientation,
				UIManager.getColor(ThemedScrollBarUI.cp[0]),
				ColorConverter.deriveColor(ColorConverter.deriveColor(buttonColor.getRGB()).getRGB()), Color.black, buttonColor, this);
	}
	
	@Override
	protected void configureScrollBarColors() {
		// For a system track the inherited setup reloads the colours, but thumbColor is saved and
		// restored so the constructor's thumb colour survives; otherwise the constructor's colours
		// stay untouched.
		if ( this.systemColorTrack) {
			final Color litColor = this.thumbColor;
			super.configureScrollBarColors();
			this.thumbColor = litColor;
		}
	}	

	@Override
	protected void paintThumb( Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}		
		g.setColor(thumbColor);
		if ( gradientThumb) {
			final Graphics2D graph = (Graphics2D) g;
			// The gradient runs from white, 15% of the thumb height above the top, to thumbColor
			// at the bottom: a thumb at y = 10 that is 60 tall starts it at y = 1.
			graph.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y
					- thumbBounds.height * 15f / 100f, Color.white, 
					thumbBounds.x, (float) thumbBounds.y + thumbBounds.height, thumbColor,
					false));
			graph.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
					thumbBounds.height);
		} else {
			g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
		if ( this.border != null) {
			this.border.paintBorder( c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
	}
	
	@Override
	protected void paintTrack( Graphics g, JComponent c, Rectangle trackBounds) {
		// A system track colour is left to the Windows painting; any other colour gets a flat
		// fill.
		if (this.systemColorTrack) {
			super.paintTrack( g, c, trackBounds);
		} else {
			g.setColor( trackColor);
			g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
		}	    
	}	
	
	@Override
	protected BasicScrollBarUI.TrackListener createTrackListener() {
		return new ThemedTrackListener(this);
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
			chars[0] ^= 'i';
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
		// XORs each character in place with a key chosen by its index modulo 5, and returns the
		// interned string.
		int i = 0;
		final int len = chars.length;
		for (char[] result = chars; i < len; i++) {
			final char[] target = result;
			final int j = i;
			final int current = target[j];
			int k;
			switch (i % 5) {
			case 0:
				k = 31;
				break;
			case 1:
				k = 49;
				break;
			case 2:
				k = 20;
				break;
			case 3:
				k = 95;
				break;
			default:
				k = 105;
			}
			target[j] = ((char) (current ^ k));
		}
		return new String(chars).intern();
	}	
}
