/*
 * Integer rectangle stored as left, top, right and bottom edges, with width and height derived as
 * right minus left and bottom minus top. It can be built from edges, copied from another Rect, or
 * read from a byte array as four little-endian ints holding position and size. The helpers move,
 * resize, center and test intersection or containment, and they treat right and bottom as
 * exclusive.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.LittleEndianInputStream;
import fr.pcsoft.wdjava.core.support.StreamUtils;

import java.io.Closeable;
import java.io.IOException;

public final class Rect implements Cloneable {
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	
	/**
	 * Log messages: entry 1 for a failed byte-array read, entry 0 for a failed clone.
	 */
	private static final String[] messages = {
			decodeString( decodeChars("") ),
			 decodeString( decodeChars("") ),
	};

	public Rect() {
		super();
	}

	/**
	 * Constructeur de recopie.
	 * @param rectangle
	 */
	public Rect(Rect rectangle) {
		super();
		copyFrom(rectangle);
	}

	public Rect(int x1, int y1, int x2, int y2) {
		super();
		setBounds(x1, y1, x2, y2);
	}

	public Rect(byte[] rect) {
		LittleEndianInputStream stream = null;
		try {
			stream = new LittleEndianInputStream(rect);
			// Arguments evaluate left to right, so the bytes are read as left, top, width, height;
			// ints 10, 20, 30, 40 give edges 10, 20, 40, 60.
			setPositionAndSize(stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt());
		} catch (IOException e) {
			// All four edges stay zero on failure, because setPositionAndSize runs only once all
			// four reads succeed.
			DebugAssert.logError(messages[1],e);
		} finally {
			StreamUtils.close((Closeable) stream);
		}
	}

	@Override
	public Rect clone() {
		// Only int fields, so the shallow copy from Object.clone is a full copy; this instance
		// stays the result if cloning fails.
		Rect out=this;
		try {
			out=(Rect) super.clone();
		} catch (CloneNotSupportedException e) {
			DebugAssert.logError(messages[0],e);
		}
		return out;
	}
	
	public final int getLeft() {
		return left;
	}

	public final void setLeft(int left) {
		this.left = left;
	}

	public final int getTop() {
		return top;
	}

	public final void setTop(int top) {
		this.top = top;
	}

	public final int getRight() {
		return right;
	}

	public final void setRight(int right) {
		this.right = right;
	}

	public final int getBottom() {
		return bottom;
	}

	public final void setBottom(int bottom) {
		this.bottom = bottom;
	}

	/**
	 * Can be negative, since no setter keeps right at or beyond left.
	 */
	public final int getWidth() {
		return (this.right - this.left);
	}

	public final int getHeight() {
		return (this.bottom - this.top);
	}

	public final void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public final void copyFrom(Rect rect) {
		this.left = rect.left;
		this.top = rect.top;
		this.right = rect.right;
		this.bottom = rect.bottom;
	}

	public final void setPositionAndSize(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.right = this.left + width;
		this.bottom = this.top + height;
	}

	public final void moveTo(int x, int y, boolean lockSize) {
		if (lockSize) {
			// With lockSize the far edges shift by the same delta and keep the size: left 10,
			// right 50, moveTo(30, y, true) gives right 70, width 40; without it right stays 50
			// and width drops to 20.
			this.right += x - this.left;
			this.bottom += y - this.top;
		}
		this.left = x;
		this.top = y;
	}

	public final void setSize(int width, int height) {
		this.right = this.left + width;
		this.bottom = this.top + height;
	}

	public final int getCenterX() {
		// The shift rounds toward negative infinity: edges -3 and 0 give -2, not -1.
		return ((this.left + this.right) >> 1);
	}

	public final int getCenterY() {
		return ((this.top + this.bottom) >> 1);
	}

	public final static boolean intersects(Rect r1, Rect r2) {
		// Strict comparisons, so rectangles that only share an edge do not intersect: x ranges
		// 0..10 and 10..20 give false.
		return ((r1.left < r2.right) && (r2.left < r1.right) && (r1.top < r2.bottom) && (r2.top < r1.bottom));
	}

	public final boolean contains(float x, float y) {
		// Empty or inverted rectangles contain nothing; a point on the left or top edge is inside,
		// one on the right or bottom edge is not.
		return ((this.left < this.right) && (this.top < this.bottom) && (x >= this.left) && (x < this.right) && (y >= this.top) && (y < this.bottom));
	}

	private static char[] decodeChars(String chars) {
		char[] out=chars.toCharArray();
		if(out.length<2)
			out[0]^=56;
		return out;
	}

	private static String decodeString(char[] chars) {
		int charsLen=chars.length;
		char[] out=chars;
		char c = '8';
		for (int i = 0; i < (charsLen=charsLen); i++) {
			switch (i%5) {
			case 0:
				c = 'A';
				break;
			case 1:
				c = 'Q';
				break;
			case 2:
				c = 'p';
				break;
			case 3:
				c = 't';
				break;
			case 4:
				c = '8';
				break;
			}
			out[i] ^= c;
		}
		return new String(out).intern();
	}
}
