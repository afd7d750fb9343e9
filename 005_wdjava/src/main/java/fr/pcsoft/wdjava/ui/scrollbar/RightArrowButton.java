/*
 * Paints one vertical scrollbar arrow button using the owner's shared thumb image. paint fills the
 * button with the owner's background color and derives a state from the button model. It then cuts
 * a background tile whose column depends on the state and whose row depends on direction, and
 * stretches it over the track width and button height. Last, it cuts and centres the arrow glyph
 * for that state. SOUTH-facing buttons use the trailing tile row and the alternate glyph row.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.ui.image.ImageUtils;

/**
 * Vertical button drawn from the scrollbar image for decrement and increment triggers.
 *
 */
class RightArrowButton extends BaseArrowButton {

	/**
	 * Hides the base class owner field with the vertical type; the constructor stores the same
	 * object in both.
	 */
	final VerticalScrollBarUI owner;
	/**
	 * Constructor.
	 *
	 * @param scrollBarUI
	 *            Associated {@code VerticalScrollBarUI}
	 * @param direction
	 *            Value indicating direction
	 */
	public RightArrowButton(final VerticalScrollBarUI scrollBarUI, final int direction) {
		super(scrollBarUI, direction);
		owner = scrollBarUI;
	}

	 /**
     * {@inheritDoc}
     *
     * @param graphics
     *            {@inheritDoc}
     */
    @Override
	public void paint(final Graphics graphics) {
		// get params
		Color color = graphics.getColor();
		int state = AbstractScrollBarUI.STATE_NORMAL;

		// paint background
		graphics.setColor(owner.backgroundColor);

		graphics.fillRect(0, 0, getWidth(), getHeight());

		graphics.setColor(color);

		// get button state
		if (!isEnabled()) {
			state = AbstractScrollBarUI.STATE_DISABLED;
		} else if (getModel().isSelected() || getModel().isArmed()) {
			state = AbstractScrollBarUI.STATE_PRESSED;
		} else if (getModel().isRollover()) {
			state = AbstractScrollBarUI.STATE_ROLLOVER;
		}

		// paint button background
		BufferedImage layoutImage = null;

		// Unlike the horizontal button, direction selects the tile row here: leading inset for the
		// decrease end, trailing inset for SOUTH.
		int insetOffset = owner.getLeadingInset();

		if (direction == SwingConstants.SOUTH) {
			insetOffset = owner.getTrailingInset();
		}

		// States are laid out in columns one bounds width apart: with a width of 16, a rollover
		// button (state 2) reads from x 32.
		int xOffset = owner.getBoundsWidth() * state;

		layoutImage = ImageUtils.getSubImage((Image) owner.thumbImage, xOffset, insetOffset,
				owner.getBoundsWidth(), owner.getArrowHeight());

		ImageUtils.drawStretchedImage((Graphics2D) graphics, layoutImage,
				AbstractScrollBarUI.EMPTY_INTS, (int) owner.trackRect.getWidth(),
				getHeight(), 4, 4, 8, 8);
		layoutImage.flush();

		// paint button
		int offset = owner.getImageWidth() * state;
		int yOffset = owner.getImageOffset();

		if (direction == SwingConstants.SOUTH) {
			yOffset = owner.getAltImageOffset();
		}

		layoutImage = ImageUtils.getSubImage((Image) owner.thumbImage, offset, yOffset,
				owner.getImageWidth(), owner.getImageHeight());

		graphics.drawImage(layoutImage,
				(getWidth() - owner.getImageWidth()) / 2,
				(getHeight() - owner.getImageHeight()) / 2, null);
		layoutImage.flush();
	}
}
