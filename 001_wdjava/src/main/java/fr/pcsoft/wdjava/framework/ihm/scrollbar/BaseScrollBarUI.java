/*
 * Supplies a Swing scroll-bar look whose thickness comes from the constructor or from a UIManager
 * integer, and whose thumb moves between normal, rollover, selected and non-selectable states.
 * installUI attaches thumb mouse and motion listeners that are handed this UI, and
 * createTrackListener swaps in its own track listener. updateThumbState derives the state from the
 * mouse flags and the inherited isDragging, and repaints the thumb on a change. Subclasses supply
 * the button, arrow, gap and inset sizes, while the final getters derive lengths from
 * thumbDimension. The static legacyMode flag, which the other scroll-bar classes also read,
 * redirects several branches.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public abstract class BaseScrollBarUI extends BasicScrollBarUI {

	/**
	 * State codes held in thumbState; paint sets NON_SELECTABLE for a disabled bar.
	 */
	protected static final int NORMAL = 0x00;
	protected static final int SELECTED = 0x01;
	protected static final int ROLLOVER = 0x02;
	protected static final int NON_SELECTABLE = 0x03;
	protected static final int EMPTY_INTS[] = new int[] {};
	protected static final int QUAD_UNIT = 0x04;
	protected static final int OCTO_UNIT = 0x08;

	/**
	 * la largeur de la barre
	 */
	private int thumbSize = 0;

	protected BufferedImage thumbImage = null;

	/**
	 * Indique si la souris est sur la barre de défilement
	 */
	private boolean mouseOver = false;
	/**
	 * Indique si le clic souris est pressé sur la barre de défilement
	 */
	private boolean mousePressed = false;

	/**
	 * One of the four state codes above, written by updateThumbState and paint.
	 */
	protected int thumbState = BaseScrollBarUI.NORMAL;

	/**
	 * Every size helper below is derived from this; a 16x12 dimension gives getDoubleHeight 24,
	 * getLargeSize 72, getTwoThirdsHeight 8 and getMinDimension 12.
	 */
	protected Dimension thumbDimension = new Dimension();

	protected Color thumbColor2 = Color.white;
	protected Color borderColor = Color.white;

	/**
	 * Shared switch read by every scroll-bar UI class here; when true, the thickness fallback,
	 * state choice and preferred size take their alternate branches.
	 */
	public static boolean legacyMode = false;

	/**
	 * Two UIManager keys built once at class load; index 1 is read as the default thickness and
	 * index 0 is tested in installUI.
	 */
	private static String[] lookupKeys = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	/**
	 * A size of 0 asks UIManager for the thickness; a non-positive answer (getInt gives 0 for a
	 * missing key) falls back to 16, or back to 0 in legacyMode.
	 */
	public BaseScrollBarUI(int size, BufferedImage thumbImage, Color tc, Color borderColor) {
		this.thumbImage = thumbImage;
		if (size == 0) {
			thumbSize = UIManager.getInt(BaseScrollBarUI.lookupKeys[1]);
			if (thumbSize <= 0) {
				thumbSize = 16;
				if (BaseScrollBarUI.legacyMode) {
					thumbSize = size;
				}
			}
		} else {
			thumbSize = size;
		}
		thumbColor2 = tc;
		this.borderColor = borderColor;
	}


	public int getLargeSize() {
		return thumbDimension.height * 6;
	}

	protected final int getDoubleHeight() {
		return thumbDimension.height * 2;
	}

	protected final int getWidthUnit() {
		return thumbDimension.width;
	}

	protected final int getTripleHeight() {
		return thumbDimension.height * 3;
	}

	protected final int getMinDimension() {
		return Math.min(thumbDimension.width, thumbDimension.height);
	}

	protected final int getHeightUnit() {
		return thumbDimension.height;
	}

	/**
	 * Integer division truncates: a height of 10 gives 6.
	 */
	protected final int getTwoThirdsHeight() {
		return thumbDimension.height * 2 / 3;
	}

	protected abstract int getButtonLength();

	protected final int getWidthUnit2() {
		return thumbDimension.width;
	}

	protected abstract int getArrowSize();

	protected abstract int getArrowSize2();

	protected final int getHeightUnit2() {
		return thumbDimension.height;
	}

	protected abstract int getGapSize();

	protected abstract int getGapSize2();

	protected abstract int getInsetSize();

	protected abstract int getInsetSize2();

	/**
	 * Pressing, or hovering while dragging, gives SELECTED unless legacyMode; hovering alone gives
	 * ROLLOVER, or NORMAL in legacyMode. Repainting only on a change avoids redrawing the thumb on
	 * every mouse event.
	 */
	private void updateThumbState() {
		final int oldState = thumbState;

		if ((mousePressed || (mouseOver && isDragging)) && !BaseScrollBarUI.legacyMode) {
			thumbState = BaseScrollBarUI.SELECTED;
		} else if (mouseOver) {
			thumbState = BaseScrollBarUI.ROLLOVER;
			if (BaseScrollBarUI.legacyMode) {
				thumbState = BaseScrollBarUI.NORMAL;
			}
		} else {
			thumbState = BaseScrollBarUI.NORMAL;
		}

		if (oldState != thumbState) {
			paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
		}
	}

	/**
	 * Installs this UI delegate on the specified component.  This method will be called
	 * when this UI is set as the UI delegate of the specified component. This method is invoked by <code>JComponent.setUI</code>
	 */
	public void installUI(JComponent c) {
		// super.installUI sets the scrollbar field, so it must run before the listeners are
		// attached.
		super.installUI(c);
		if (scrollbar != null) {
			scrollbar.addMouseListener(new ThumbMouseListener(this));
			scrollbar.addMouseMotionListener(new ThumbMouseMotionListener(this));
		}
		// Only when UIManager holds a Dimension under this key does the minimum thumb become a
		// square of the smaller side of thumbDimension.
		if ((Dimension) UIManager.get(BaseScrollBarUI.lookupKeys[0]) != null) {
			minimumThumbSize = new Dimension(getMinDimension(), getMinDimension());
		}
	}

	/**
	 * Vertical bars take thumbSize as width and horizontal bars as height; in legacyMode a
	 * vertical bar gets both.
	 */
	public Dimension getPreferredSize(final JComponent c) {
		Dimension d = super.getPreferredSize(c);
		if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			d.width = thumbSize;
			if (!BaseScrollBarUI.legacyMode) {
				return d;
			}
		}
		d.height = thumbSize;
		return d;
	}


	/**
	 * A bar that was disabled keeps NON_SELECTABLE until it is repainted while enabled, which
	 * resets it to NORMAL.
	 */
	public void paint(final Graphics g, final JComponent c) {
		if (scrollbar.isEnabled() && thumbState == BaseScrollBarUI.NON_SELECTABLE) {
			thumbState = BaseScrollBarUI.NORMAL;
			if (!BaseScrollBarUI.legacyMode) {
				super.paint(g, c);
				return;
			}
		}
		// Marking a disabled bar lets the state survive until it is enabled again.
		if (!scrollbar.isEnabled()) {
			thumbState = BaseScrollBarUI.NON_SELECTABLE;
		}
		super.paint(g, c);
	}

	protected BasicScrollBarUI.TrackListener createTrackListener() {
		return new BaseTrackListener(this);
	}

	// Décodage des clés UIManager
	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x49;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key picked by index mod 5 (20, 122, 41, 59, 73), so index 6 uses
	 * 122; interning makes equal keys share one String.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 59;
					break;
				default:
					key = 73;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
