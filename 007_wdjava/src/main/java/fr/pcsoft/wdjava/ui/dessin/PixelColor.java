/*
 * Holds the colour of one pixel from a PixelSource and writes any later colour change back to that
 * same pixel. The position constructor reads the current colour through getCouleurPixel. If that
 * read fails, it logs the error, uses colour 0 and leaves the position at -1. Assigning another
 * PixelColor also copies that value's coordinates, so later changes reach the new position.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.UiException;

class PixelColor extends WDCouleurWL {
	final PixelSource owner;
	private static final String logMessage;
	/**
	 * The value -1 marks an unbound position; it stays that way with the owner-only constructor or
	 * after a failed read.
	 */
	private int pixelX = -1;
	private int pixelY = -1;

	/**
	 * Constructor.
	 */
	public PixelColor(PixelSource owner) {
		this.owner = owner;
	}

	/**
	 * Constructor.<br>
	 * Creation from the pixel at the given position.
	 * @param owner
	 * @param pixelX
	 * @param pixelY
	 */
	public PixelColor(PixelSource owner, int pixelX, int pixelY) {
		this.owner = owner;
		try {
			color = owner.getCouleurPixel(pixelX, pixelY);
			// The coordinates are stored only after the read succeeds, so a failing pixel is never
			// bound.
			this.pixelX = pixelX;
			this.pixelY = pixelY;
		} catch (UiException e) {
			DebugLog.logException(logMessage, e);
			color = 0;
		}
	}

	@Override
	public void setValeur(WDObjet o) {
		// Only a PixelColor source carries coordinates; for other values the current position is
		// kept and only the colour is assigned.
		PixelColor color = o.checkType(PixelColor.class);
		if (null != color) {
			this.pixelX = color.pixelX;
			this.pixelY = color.pixelY;
		}
		super.setValeur(o);
	}

	@Override
	protected void notifyColorChanged(int newColor) {
		super.notifyColorChanged(newColor);
		// Runs after the base notification so the owner gets the colour already applied; with an
		// unbound position it receives -1, -1.
		this.owner.updatePixel(newColor, pixelX, pixelY);
	}

	private static char[] toXorChars(final String message) {
		final char[] modifiableBuffer = message.toCharArray();
		if (modifiableBuffer.length < 2) {
			modifiableBuffer[0] = (char) (modifiableBuffer[0] ^ 0x25);
		}
		return modifiableBuffer;
	}

	private static String decodeXor(final char[] modifiableBuffer) {
		for (int idx = 0, length = modifiableBuffer.length; idx < length; idx++) {
			modifiableBuffer[idx] = (char) (modifiableBuffer[idx] ^ switch (idx % 5) {
				case 0 ->
						0x21;
				case 1 ->
						0x62;
				case 2 ->
						0x3c;
				case 3 ->
						0x4c;
				default ->
						0x25;
			});
		}
		return new String(modifiableBuffer).intern();
	}
	static {
		logMessage = decodeXor(toXorChars(""));
	}
}
