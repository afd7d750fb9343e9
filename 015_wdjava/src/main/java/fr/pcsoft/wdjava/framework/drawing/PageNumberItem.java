/*
 * Sets one cursor coordinate of the shared RenderContext when painted: the x cursor when forward
 * is true, otherwise the y cursor, both to the stored index. The index is given directly or
 * converted by the context from a double. toString joins one of two strings built at class
 * initialization with the index.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

class PageNumberItem extends DrawElement {
	private final RenderContext context;
	private final int index;
	private boolean forward = true;
	// Encoded strings, decoded at class initialization
	private static final String[] strings = new String[] { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	public PageNumberItem(final RenderContext renderContext, double lfPageNo, boolean lbForward) {
		this.context = renderContext;
		// The conversion happens once, at construction, and its result is kept as the index.
		index = this.context.convert(lfPageNo);
		this.forward = lbForward;
	}

	public PageNumberItem(final RenderContext renderContext, int liPageNo, boolean lbForward) {
		this.context = renderContext;
		this.index = liPageNo;
		this.forward = lbForward;
	}

	@Override
	public void paint(Graphics2D liGraph) {
		// Runs even with a null graphics, so the cursor also moves in passes that have none.
		if(forward)
			context.setX(index);
		else
			context.setY(index);
	}

	@Override
	public boolean isReady() {
		return this.context.isReady(this);
	}

	@Override
	public String toString() {
		if(forward) {
			// Forward items use strings[1], the others strings[0].
			return strings[1] + index;
		} else {
			return strings[0] + index;
		}
	}

	@Override
	public boolean isPaintable() {
		return false;
	}

	/**
	 * The first character is XORed with a fixed value only when the input is shorter than two
	 * characters.
	 */
	private static char[] decodeChars(final String acParam) {
		final char[] lcData = acParam.toCharArray();
		if (lcData.length < 2) {
			lcData[0] = (char) (lcData[0] ^ (char) 42);
		}
		return lcData;
	}

	/**
	 * XORs each character in place with one of five key values picked by its position modulo 5,
	 * then interns the result.
	 */
	private static String decodeString(final char[] acParam) {
		final char[] lcParam = acParam;
		for (int i = 0, np = lcParam.length; i < np; ++i) {
			lcParam[i] = (char) (lcParam[i] ^ (char) (switch (i % 5) {
				case 0 -> 114;
				case 1 -> 106;
				case 2 -> 98;
				case 3 -> 7;
				default -> 42;
			}));
		}
		return new String(lcParam).intern();
	}

}
