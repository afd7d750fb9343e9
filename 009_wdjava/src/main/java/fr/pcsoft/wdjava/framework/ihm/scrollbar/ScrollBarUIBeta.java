/*
 * Scroll bar UI on the basic look and feel that always paints track, thumb and ThemedArrowButton
 * arrows in the colours given to the constructor, framed by a border from ArrowBorderFactory. The
 * constructor fixes colours, border, gradient flag and cross-axis thickness. The paint calls read
 * these values, and the buttons read the thumb colour, gradient flag and border back from this UI.
 * Unlike the Windows-based variant, system colours get no special treatment.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;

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

/**
 * UI d'un scrollbar dont le track, le curseur et les flèches sont dessinés avec les couleurs
 * fournies.
 */
@SuppressWarnings("serial")
public class ScrollBarUIBeta
    extends BasicScrollBarUI
{

	private static String[] uiKeys = {decodeChars(toXorChars("")), decodeChars(toXorChars(""))};

	/**
	 * Read directly by ThemedArrowButton to frame each button, and used again around the thumb.
	 */
	protected Border     border = null;
	protected int        style = 1;
	private Color        accentColor = null;
	private boolean      gradientEnabled = false;
	private int          thumbLength = 0;

	public ScrollBarUIBeta(int _style, Color _trackColor, Color _thumbColor, Color _accentColor, Color _borderColor, int _corners, int _width) {

		trackColor = _trackColor;
		thumbColor = _thumbColor;

		accentColor = _accentColor;

		style = _style;

		// On crée notre border
		border = ArrowBorderFactory.createBorder(style, accentColor, _borderColor, _corners, _width);

		// Styles 17 and 18 enable the gradient on the thumb and on both buttons.
		switch (_style) {
			case 17:
			case 18:
				gradientEnabled = true;
				break;
		}

		setThumbLength(0);
	}

	@Override
	public Dimension getPreferredSize(JComponent _paramJComponent) {
		// Replaces only the cross-axis size with thumbLength: width when vertical, height when
		// horizontal.
		Dimension result = super.getPreferredSize(_paramJComponent);
		if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
			result.width = thumbLength;
		else
			result.height = thumbLength;

		return result;
	}

	public Rectangle getThumbRectangle() {
		return super.getThumbBounds();
	}

	/**
	 * Queried by each ThemedArrowButton on every paint.
	 */
	public boolean isGradientEnabled() {
		return gradientEnabled;
	}

	/**
	 * Zero selects the UIManager int under uiKeys[0], falling back to 16 when that is not
	 * positive; other values are used as given.
	 */
	public void setThumbLength(int _thumbLength) {
		if (_thumbLength == 0) {
			thumbLength = UIManager.getInt(uiKeys[0]);
			if (thumbLength <= 0)
				thumbLength = 16;
		}
		else
			thumbLength = _thumbLength;

	}

	protected Color getThumbColor() {
		return thumbColor;
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		// Shadow is the accent darkened twice and highlight the accent itself; both buttons are
		// built alike and differ only by the direction passed in.
		return new ThemedArrowButton(orientation, UIManager.getColor(uiKeys[1]), ColorUtils.darken(ColorUtils.darken(accentColor)), Color.BLACK,
		    accentColor, this);
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new ThemedArrowButton(orientation, UIManager.getColor(uiKeys[1]), ColorUtils.darken(ColorUtils.darken(accentColor)), Color.BLACK,
		    accentColor, this);
	}

	/**
	 * Left empty so installing defaults never replaces the constructor's colours with
	 * look-and-feel ones.
	 */
	@Override
	protected void configureScrollBarColors() {
    // Do nothing
	}

	@Override
	protected void paintThumb(Graphics _g, JComponent c, Rectangle r) {
		// An empty thumb or a disabled bar gets no thumb at all.
		if (r.isEmpty() || !scrollbar.isEnabled())
			return;
		_g.setColor(thumbColor);
		if (gradientEnabled) {
			Graphics2D g2 = (Graphics2D)_g;
			// White starts 15% of the thumb height above its top, reaching thumbColor at the
			// bottom edge.
			g2.setPaint(new GradientPaint(r.x, r.y - r.height * 15f / 100f, Color.WHITE, r.x, (float) r.y + r.height, thumbColor, false));
			g2.fillRect(r.x, r.y, r.width, r.height);

		}
		else {
			// On dessine le thumb
			_g.fillRect(r.x, r.y, r.width, r.height);
		}

		if (border != null) {
			border.paintBorder(c, _g, r.x, r.y, r.width, r.height);
		}
	}

	@Override
	protected void paintTrack(Graphics _g, JComponent c, Rectangle r) {
		// Always a flat fill in trackColor, whatever that colour is.
		_g.setColor(trackColor);
		_g.fillRect(r.x, r.y, r.width, r.height);
	}

	@Override
	protected TrackListener createTrackListener() {
		// The inner listener overrides nothing, so the base track behaviour applies.
		ThumbTrackListenerTwo pTrack = new ThumbTrackListenerTwo();

		return pTrack;
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x32;
		}
		return chars;
	}

	/**
	 * Each character is XORed in place with one of five keys picked by its index modulo 5; the
	 * result is interned.
	 */
	private static String decodeChars(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 50;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	// Listener du track propre à ce scrollbar
	private class ThumbTrackListenerTwo
	    extends TrackListener
	{
	}

}
