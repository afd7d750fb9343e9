/*
 * Paints one horizontal scrollbar arrow button using the owner's shared thumb image, which holds
 * one band per visual state. paint first fills the button with the owner's background color and
 * picks a state from the button model. It then cuts a state-specific background tile and stretches
 * it over the button width and track height. Finally it cuts the arrow glyph for that state and
 * centres it. EAST-facing buttons read from the trailing tile and the alternate glyph row.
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
 * Horizontal button drawn from the scrollbar image for decrement and increment triggers.
 *
 */
class LeftArrowButton extends BaseArrowButton {
	/**
	 * Hides the base class owner field with the horizontal type; the constructor stores the same
	 * object in both.
	 */
	final HorizontalScrollBarUI owner; 
	
	/**
	 * Constructor.
	 *
	 * @param scrollBarUI
	 *            Associated {@code HorizontalScrollBarUI}
	 * @param direction
	 *            Value indicating direction
	 */
	public LeftArrowButton(final HorizontalScrollBarUI scrollBarUI, final int direction) {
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
			// Disabled wins over pressed, and a selected or armed model wins over rollover.
			state = AbstractScrollBarUI.STATE_DISABLED;
		} else if (getModel().isSelected() || getModel().isArmed()) {
			state = AbstractScrollBarUI.STATE_PRESSED;
		} else if (getModel().isRollover()) {
			state = AbstractScrollBarUI.STATE_ROLLOVER;
		}

		// paint button background
		BufferedImage layoutImage = null;

		// Background tiles lie one state offset apart horizontally: with a thumb height of 10 the
		// offset is 60, so a pressed button (state 1) reads from x 60 and a rollover one (state 2)
		// from x 120.
		int offset = owner.getStateOffset() * state;

		if (direction == SwingConstants.EAST) {
			offset += owner.getTrailingInset();
		}

		layoutImage = ImageUtils.getSubImage((Image) owner.thumbImage, offset, 0,
				owner.getArrowHeight(), owner.getBoundsWidth());

		ImageUtils.drawStretchedImage((Graphics2D) graphics, layoutImage,
				AbstractScrollBarUI.EMPTY_INTS, getWidth(),
				(int) owner.trackRect.getHeight(), 8, 8, 4, 4);
		layoutImage.flush();

		// paint button
		int buttonOffset = owner.getImageWidth() * state;
		int yOffset = owner.getImageOffset();

		if (direction == SwingConstants.EAST) {
			yOffset = owner.getAltImageOffset();
		}

		layoutImage = ImageUtils.getSubImage((Image) owner.thumbImage, buttonOffset,
				yOffset, owner.getImageWidth(),
				owner.getImageHeight());

		graphics.drawImage(layoutImage,
				(getWidth() - owner.getImageWidth()) / 2,
				(getHeight() - owner.getImageHeight()) / 2, null);
		layoutImage.flush();
	}
}
