/*
 * Paints a Basic-look scroll bar with a flatly filled track, a flat or gradient thumb with a
 * BorderFactory2 border, and PlainArrowButton arrows. The constructor stores the track, thumb and
 * base colors, turns on the gradient for button styles 17 and 18, and sets the thickness through
 * setScrollSize(0). getPreferredSize applies that thickness. configureScrollBarColors is empty, so
 * the Basic defaults never replace the constructor colors.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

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

import fr.pcsoft.wdjava.framework.ihm.image2.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;

public class PlainScrollBarUI extends BasicScrollBarUI {

	/**
	 * Drawn over the thumb in paintThumb; when it is null, the border is skipped.
	 */
	protected Border border = null;

	protected int buttonStyle = 1;

	/**
	 * Couleur de base des boutons et de la bordure
	 */
	private Color baseColor = null;

	/**
	 * True only for button styles 17 and 18; exposed through isGradientThumb.
	 */
	private boolean gradientThumb = false;

	/**
	 * Épaisseur de la barre de défilement
	 */
	private int scrollSize = 0;

	/**
	 * trackColor and thumbColor are inherited BasicScrollBarUI fields, set here directly instead
	 * of from UIManager defaults.
	 */
	public PlainScrollBarUI(final int buttonStyle, final Color trackColor, final Color thumbColor, final Color color, final Color borderColor, final int insets, final int arc) {
		super();
		this.trackColor = trackColor;
		this.thumbColor = thumbColor;
		this.baseColor = color;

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
	 * Vertical bars take scrollSize as width and horizontal bars as height; legacyMode sets both
	 * for vertical bars.
	 */
	public Dimension getPreferredSize(final JComponent c) {
		final Dimension d = super.getPreferredSize(c);
		if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			d.width = scrollSize;
			if (!BaseScrollBarUI.legacyMode) {
				return d;
			}
		}
		d.height = scrollSize;
		return d;
	}

	public Rectangle getThumbRect() {
		return getThumbBounds();
	}

	public boolean isGradientThumb() {
		return gradientThumb;
	}

	/**
	 * Index 0 is the color given to both arrow buttons, index 1 the default thickness.
	 */
	private static String[] lookupKeys = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	/**
	 * A nonzero size is kept as given; for 0, a positive UIManager value wins, otherwise the size
	 * is 16, or 0 in legacyMode.
	 */
	public void setScrollSize(int size) {
		if (size==0) {
			scrollSize = UIManager.getInt(PlainScrollBarUI.lookupKeys[1]);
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
	 * Both buttons share the same colors; baseColor must be non-null because getRGB is called on
	 * it.
	 */
	protected JButton createIncreaseButton(int orientation) {
		return new PlainArrowButton(orientation,
				UIManager.getColor(PlainScrollBarUI.lookupKeys[0]),
				ColorFactory.deriveColor(ColorFactory.deriveColor(baseColor.getRGB()).getRGB()),
				Color.black,
				baseColor, this);
	}

	protected JButton createDecreaseButton(int orientation) {
		return new PlainArrowButton(orientation,
				UIManager.getColor(PlainScrollBarUI.lookupKeys[0]),
				ColorFactory.deriveColor(ColorFactory.deriveColor(baseColor.getRGB()).getRGB()),
				Color.black,
				baseColor, this);
	}

	/**
	 * Left empty so that BasicScrollBarUI.installDefaults keeps the colors given to the
	 * constructor.
	 */
	protected void configureScrollBarColors() {
		// EMPTY
	}

	/**
	 * Empty bounds and disabled bars draw nothing. The gradient starts white 15% of the height
	 * above the top and reaches thumbColor at the bottom, so a height of 20 starts it at y - 3.
	 */
	protected void paintThumb(final Graphics g, final JComponent c, final Rectangle thumbBounds) {
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		g.setColor(thumbColor);
		if (gradientThumb) {
			final Graphics2D g2 = (Graphics2D) g;
			g2.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y - (thumbBounds.height * 15f) / 100, Color.white,
					thumbBounds.x, thumbBounds.y + thumbBounds.height, thumbColor, false));
			g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
			if (BaseScrollBarUI.legacyMode) {
				g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
			}
		} else {
			g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
		if (border!=null) {
			border.paintBorder(c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
	}

	/**
	 * Paint the track background
	 */
	protected void paintTrack(final Graphics g, final JComponent c, final Rectangle bounds) {
		// The track is always filled with trackColor; system colors get no special handling here.
		g.setColor(trackColor);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	protected BasicScrollBarUI.TrackListener createTrackListener() {
		return new PlainTrackListener(this);
	}

	// Décodage des clés UIManager
	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 2;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key picked by index mod 5 (81, 10, 91, 48, 2); interning makes
	 * equal keys share one String.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 48;
					break;
				default:
					key = 2;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
