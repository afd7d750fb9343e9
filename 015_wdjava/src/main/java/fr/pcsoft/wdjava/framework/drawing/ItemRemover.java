/*
 * Removes itself from the shared RenderContext's item list when painted and lowers the context's
 * item count by one, but only when a graphics is given. Every call first records in the context
 * whether this pass has a graphics. toString returns a constant string built once at class
 * initialization.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

public class ItemRemover extends DrawElement {
	RenderContext context;
	// Encoded string, decoded at class initialization
	private static final String encoded = decodeString(decodeChars(""));

	public ItemRemover(final RenderContext context) {
		this.context = context;
	}

	@Override
	public void paint(Graphics2D liGraph) {
		// A null graphics still updates the on-screen state but leaves the item in the list.
		context.setOnScreen(liGraph != null);
		if(liGraph != null) {
			// Once painted on screen, the item removes itself from the context
			context.getItems().remove(ItemRemover.this);
			// The count is lowered to match the item just removed.
			context.setCount(context.getCount()-1);
		}
	}

	@Override
	public boolean isReady() {
		return this.context.isReady(this);
	}

	@Override
	public String toString() {
		return encoded;
	}

	@Override
	public boolean isPaintable() {
		return true;
	}

	/**
	 * The first character is XORed with a fixed value only when the input is shorter than two
	 * characters; longer input is returned unchanged.
	 */
	private static char[] decodeChars(final String acParam) {
		final char[] lcData = acParam.toCharArray();
		if (lcData.length < 2) {
			lcData[0] = (char) (lcData[0] ^ (char) 57);
		}
		return lcData;
	}

	/**
	 * XORs each character in place with one of five key values picked by its position modulo 5,
	 * then returns the interned result.
	 */
	private static String decodeString(final char[] acParam) {
		final char[] lcParam = acParam;
		for (int i = 0, np = lcParam.length; i < np; ++i) {
			lcParam[i] = (char) (lcParam[i] ^ (char) (switch (i % 5) {
				case 0 -> 55;
				case 1 -> 18;
				case 2 -> 17;
				case 3 -> 96;
				default -> 57;
			}));
		}
		return new String(lcParam).intern();
	}

}
