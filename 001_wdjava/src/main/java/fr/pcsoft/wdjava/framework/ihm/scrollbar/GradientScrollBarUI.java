/*
 * Paints a Windows-look scroll bar with a flat or gradient thumb, a border from BorderFactory2
 * over the thumb, and a track either painted by the Windows look or filled flat. The constructor
 * stores the colors, records whether the track color is a system color, turns on the gradient for
 * button styles 17 and 18, and sets the thickness through setScrollSize(0). getPreferredSize then
 * applies that thickness. When the track is a system color, configureScrollBarColors keeps the
 * thumb color given to the constructor. Arrow buttons are ScrollArrowButton instances built from
 * baseColor.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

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

import fr.pcsoft.wdjava.framework.ihm.image2.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.swing.color.ColorWrapper;

public class GradientScrollBarUI extends WindowsScrollBarUI {
	/**
	 * Built from buttonStyle and drawn over the thumb in paintThumb; when it is null, no border is
	 * drawn.
	 */
	protected Border border = null;

	protected int buttonStyle = 1;

	/**
	 * Indique si la couleur de fond est une couleur système
	 */
	private boolean systemTrack = false;

	/**
	 * Couleur de base des boutons et de la bordure
	 */
	private Color baseColor = null;

	/**
	 * True only for button styles 17 and 18.
	 */
	private boolean gradientThumb = false;

	/**
	 * Épaisseur de la barre de défilement
	 */
	private int scrollSize = 0;

	public GradientScrollBarUI(final int buttonStyle, final Color track, final Color thumbColor, final Color color, final Color borderColor, final int insets, final int arc) {

		super();
		this.trackColor = track;
		this.thumbColor = thumbColor;
		this.baseColor = color;

		// True for a SystemColor, or for a ColorWrapper that reports a system color; decides who
		// paints the track and whether the Windows defaults are loaded.
		systemTrack = (trackColor instanceof SystemColor) || ((trackColor instanceof ColorWrapper) && ((ColorWrapper) trackColor).isSystemColor());

		this.buttonStyle = buttonStyle;
		border = BorderFactory2.createBorder(buttonStyle, color, borderColor, insets, arc);

		switch (buttonStyle) {
			case 17:
			case 18: {
				gradientThumb = true;
				break;
			}
		}
		setScrollSize(0);
	}

	/**
	 * Vertical bars take scrollSize as width and horizontal bars as height; in legacyMode a
	 * vertical bar gets both.
	 */
	public Dimension getPreferredSize(final JComponent c) {
		Dimension d = super.getPreferredSize(c);
		if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			d.width = scrollSize;
			if (!BaseScrollBarUI.legacyMode) {
				return d;
			}
		}
		d.height = scrollSize;
		return d;
	}

	/**
	 * Makes the protected thumb bounds reachable from outside the UI.
	 */
	public Rectangle getThumbRect() {
		return getThumbBounds();
	}

	/**
	 * Index 0 is read as the default thickness, index 1 as the color given to both arrow buttons.
	 */
	private static String[] lookupKeys = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	/**
	 * A nonzero size is kept as given. For 0, a positive UIManager value wins; otherwise the size
	 * is 16, or 0 in legacyMode. setScrollSize(20) gives 20, and setScrollSize(0) with the key
	 * unset gives 16.
	 */
	public void setScrollSize(int size) {
		if (size==0) {
			scrollSize = UIManager.getInt(GradientScrollBarUI.lookupKeys[0]);
			if (scrollSize>0)  {
				return;
			}
			scrollSize = 16;
			if (!BaseScrollBarUI.legacyMode) {
				return;
			}
		}
		scrollSize = size;
	}

	protected Color getThumbColor() {
		return thumbColor;
	}

	/**
	 * Both buttons get the same colors, and baseColor must be non-null because getRGB is called on
	 * it.
	 */
	protected JButton createIncreaseButton(int orientation) {
		return new ScrollArrowButton(this, orientation,
				UIManager.getColor(GradientScrollBarUI.lookupKeys[1]),
				ColorFactory.deriveColor(ColorFactory.deriveColor(baseColor.getRGB()).getRGB()),
				Color.black,
				baseColor, this);
	}

	protected JButton createDecreaseButton(int orientation) {
		return new ScrollArrowButton(this, orientation,
				UIManager.getColor(GradientScrollBarUI.lookupKeys[1]),
				ColorFactory.deriveColor(ColorFactory.deriveColor(baseColor.getRGB()).getRGB()),
				Color.black,
				baseColor, this);
	}

	/**
	 * Lets the Windows look load its colors, then puts back the constructor's thumb color; for a
	 * non-system track, the constructor colors stay untouched.
	 */
	protected void configureScrollBarColors() {
		if (systemTrack) {
			final Color tempColor = thumbColor;
			super.configureScrollBarColors();
			thumbColor = tempColor;
		}
	}

	/**
	 * Nothing is drawn for empty bounds or a disabled bar. The gradient starts white 15% of the
	 * height above the top and reaches thumbColor at the bottom; a height of 40 starts it at y -
	 * 6.
	 */
	protected void paintThumb(final Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		g.setColor(thumbColor);

		if (gradientThumb) {
			final Graphics2D g2 = (Graphics2D) g;
			g2.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y - (thumbBounds.height * 15f) / 100, Color.white,
					thumbBounds.x, thumbBounds.y + thumbBounds.height, thumbColor, false));
			g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
					thumbBounds.height);
			if (BaseScrollBarUI.legacyMode) {
				g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
						thumbBounds.height);
			}
		} else {
			g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
					thumbBounds.height);
		}
		if (border!=null) {
			border.paintBorder(c, g, thumbBounds.x, thumbBounds.y,
					thumbBounds.width, thumbBounds.height);
		}
	}

	/**
	 * Scroll bar background (via the system)
	 */
	protected void paintTrack(final Graphics g, final JComponent c, final Rectangle bounds) {
		// Delegates system tracks to the Windows look; in legacyMode the flat fill below is also
		// painted.
		if (systemTrack) {
			super.paintTrack(g, c, bounds);
			if (!BaseScrollBarUI.legacyMode) {
				return;
			}
		}
		g.setColor(trackColor);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	protected TrackListener createTrackListener() {
		return new GradientTrackListener(this);
	}

	// Décodage des clés UIManager
	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6f;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key picked by index mod 5 (95, 99, 111, 97, 111); interning makes
	 * equal keys share one String.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 95;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 111;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
