/*
 * Groups small mutable geometry value types: float and int rectangles, float and int sizes, float
 * and int points, and a text block that ties a float rectangle to a run of character indices.
 * Rectangles store their four edges rather than an origin and a size, so width and height are
 * found by subtraction, and the size setters move right and bottom relative to the current left
 * and top. Rect converts to and from WDRectangle, which works by origin and size, and RectF.toRect
 * narrows to ints by truncation. Rect and Size can also be read from a byte array of little-endian
 * ints. The toString methods of TextBlock, RectF, Rect, PointF and Point join field values with
 * labels from a per-class static string table that is filled once in a static initializer.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.LittleEndianInputStream;
import fr.pcsoft.wdjava.core.support.StreamUtils;
import fr.pcsoft.wdjava.core.types.WDRectangle;

import java.io.Closeable;
import java.io.IOException;

public class WDGraphicObjects {

    /**
     * Pairs a rectangle with a run of characters: firstCharIndex is the first index in the run and
     * charCount is its length.
     */
    public static final class TextBlock implements Cloneable {
        private RectF rect;
        private int firstCharIndex;
        private int charCount;
        private static final String[] strings;
        
        {
        	this.rect = new RectF();
            // A new block starts with index -1 and count 0, so getLastCharIndex gives -2 until set
            // is called.
            this.firstCharIndex = -1;
            this.charCount = 0;
        }

        public final RectF getRect() {
            return this.rect;
        }

        public final int getFirstCharIndex() {
            return this.firstCharIndex;
        }

        /**
         * Inclusive end of the run: a first index of 10 and a count of 3 give 12. With a count of
         * 0 the result is one below the first index.
         */
        public final int getLastCharIndex() {
            return this.firstCharIndex + this.charCount - 1;
        }

        public final int getCharCount() {
            return this.charCount;
        }

        /**
         * Copies the four values of rect into this block's own RectF rather than keeping the
         * caller's object, so later changes to the argument do not reach this block.
         */
        public final void set(final RectF rect, final int firstCharIndex, final int charCount) {
            this.rect.set(rect);
            this.firstCharIndex = firstCharIndex;
            this.charCount = charCount;
        }

        public final void set(final float left, final float top, final float right, final float bottom, final int firstCharIndex, final int charCount) {
            this.rect.set(left, top, right, bottom);
            this.firstCharIndex = firstCharIndex;
            this.charCount = charCount;
        }

        /**
         * super.clone copies the rect reference, so the copy gets its own RectF clone and the two
         * blocks can then be moved independently. If cloning fails, the error is logged and this
         * same instance is returned.
         */
        public TextBlock clone() {
        	try {
        		final TextBlock clone = (TextBlock)super.clone();
                clone.rect = this.rect.clone();
                return clone;
            }
        	catch(CloneNotSupportedException ex) {
        		DebugAssert.logError(strings[0], ex);
        	}
        	return TextBlock.this;
        }

        public boolean equals(final Object textBlock) {
            if (this == textBlock) {
                return true;
            }
            if (textBlock == null || this.getClass() != textBlock.getClass()) {
                return false;
            }
            final TextBlock textBlock2 = (TextBlock)textBlock;
            return this.rect.equals(textBlock2.rect) && this.firstCharIndex == textBlock2.firstCharIndex && this.charCount == textBlock2.charCount;
        }

        /**
         * Folds the rect hash, then the count, then the index, with multiplier 31. It uses the
         * same three fields as equals, so equal blocks get equal hashes.
         */
        public int hashCode() {
            return (31 * this.rect.hashCode() + this.charCount) * 31 + this.firstCharIndex;
        }

        @Override
        public String toString() {
            // Entry 2 of the label table serves as the separator before both the index and the
            // count.
            return TextBlock.strings[1] + this.rect.toString() + TextBlock.strings[2] + this.firstCharIndex + TextBlock.strings[2] + this.charCount + "";
        }

        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= ';';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? ';' : '|') : 'P' ) : '\"' ) : '\\' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = new String[] {decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")) };
        }
    }

	/**
	 * Float rectangle stored as four edges, all starting at zero. No method enforces left <= right
	 * or top <= bottom, so an inverted rectangle can exist and shows a negative width or height.
	 */
	public static final class RectF implements Cloneable {

        private float left;
        private float top;
        private float right;
        private float bottom;
		private static final String[] strings;
		
		{
		    this.left = 0.00f;
	        this.top = 0.00f;
	        this.right = 0.00f;
	        this.bottom = 0.00f;
		}

        public RectF() {
            
        }

        /**
         * Copies the edges by value, and set reads the fields of the argument directly.
         */
        public RectF(final RectF rectF) {
            this.set(rectF);
        }

        public RectF(final float left, final float top, final float right, final float bottom) {
            this.set(left, top, right, bottom);
        }

        /**
         * A shallow clone is a full copy here because every instance field is a primitive float.
         * On failure the error is logged and this is returned.
         */
        public RectF clone() {
            try {
                return (RectF)super.clone();
            }
            catch (CloneNotSupportedException ex) {
            	DebugAssert.logError(RectF.strings[0], ex);
                return this;
            }
        }

        public final float getLeft() {
            return this.left;
        }

        public final void setLeft(final float left) {
            this.left = left;
        }

        public final float getTop() {
            return this.top;
        }

        public final void setTop(final float top) {
            this.top = top;
        }

        public final float getRight() {
            return this.right;
        }

        public final void setRight(final float right) {
            this.right = right;
        }

        public final float getBottom() {
            return this.bottom;
        }

        public final void setBottom(final float bottom) {
            this.bottom = bottom;
        }

        /**
         * Computed on each call from the edges: left 10 and right 4 give -6.
         */
        public final float getWidth() {
            return this.right - this.left;
        }

        public final float getHeight() {
            return this.bottom - this.top;
        }

        public final void set(final float left, final float top, final float right, final float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final void set(final RectF rectF) {
            this.left = rectF.left;
            this.top = rectF.top;
            this.right = rectF.right;
            this.bottom = rectF.bottom;
        }

        /**
         * Takes the origin first, then the width n and the height n2. Right and bottom are
         * computed from the new left and top, so (5, 2, 10, 3) gives right 15 and bottom 5.
         */
        public final void setSizeAndLocation(final float left, final float top, final float n, final float n2) {
            this.left = left;
            this.top = top;
            this.right = this.left + n;
            this.bottom = this.top + n2;
        }

        /**
         * Moves the top-left corner to (n, n2). With b true the whole rectangle is translated and
         * keeps its size: left 5 and right 15 moved to n 20 give right 30. With b false only left
         * and top change, so the width and height shrink or grow by the shift.
         */
        public final void setLocation(final float n, final float n2, final boolean b) {
            if (b) {
                this.right += n - this.left;
                this.bottom += n2 - this.top;
            }
            this.left = n;
            this.top = n2;
        }

        /**
         * Keeps left and top and moves right and bottom, so the width becomes n and the height
         * becomes n2.
         */
        public final void setSize(final float n, final float n2) {
            this.right = this.left + n;
            this.bottom = this.top + n2;
        }

        /**
         * The comparisons are strict, so rectangles that only share an edge, such as a right edge
         * of 10 and a left edge of 10, do not intersect. An empty or inverted rectangle intersects
         * nothing.
         */
        public static boolean intersects(final RectF rectF, final RectF rectF2) {
            return rectF.left < rectF2.right && rectF2.left < rectF.right && rectF.top < rectF2.bottom && rectF2.top < rectF.bottom;
        }

        /**
         * Half-open test: points on the left and top edges are inside, points on the right and
         * bottom edges are not. An empty or inverted rectangle contains no point.
         */
        public final boolean contains(final float n, final float n2) {
            return this.left < this.right && this.top < this.bottom && n >= this.left && n < this.right && n2 >= this.top && n2 < this.bottom;
        }

        /**
         * Shifts all four edges by the same amounts, so the width and height stay the same.
         */
        public void offset(final float n, final int n2) {
            this.left += n;
            this.top += n2;
            this.right += n;
            this.bottom += n2;
        }

        /**
         * Compares the edges with float ==, so 0.0f equals -0.0f and a NaN edge never equals
         * itself.
         */
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final RectF rectF = (RectF)o;
            return this.left == rectF.left && this.top == rectF.top && this.right == rectF.right && this.bottom == rectF.bottom;
        }

        public int hashCode() {
            // Edges equal to zero, including -0.0f, hash as 0, which matches equals treating both
            // zeros alike. The four edges are then folded with multiplier 31.
            return ((31 * (31 * (31 * ((this.left != 0.0f) ? Float.floatToIntBits(this.left) : 0) + ((this.top != 0.0f) ? Float.floatToIntBits(this.top) : 0)) + ((this.right != 0.0f) ? Float.floatToIntBits(this.right) : 0))) + ((this.bottom != 0.0f) ? Float.floatToIntBits(this.bottom) : 0));
        }

        @Override
        public String toString() {
            // Uses label entries 3, 2, 1 and 2 in that order. Entry 0 is used only when cloning
            // fails.
            return RectF.strings[3] + this.left + RectF.strings[2] + this.top + RectF.strings[1] + this.right + RectF.strings[2] + this.bottom + "";
        }

        /**
         * The int casts truncate toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
         */
        public Rect toRect() {
            return new Rect((int)this.left, (int)this.top, (int)this.right, (int)this.bottom);
        }

        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= '\n';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? '\n' : '0') : '=' ) : '<' ) : '#' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = new String[] {decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")) };
        }
    }
	
    /**
     * Integer counterpart of RectF with the same edge model. It adds conversion to and from
     * WDRectangle, center helpers and a byte-array constructor.
     */
    public static final class Rect implements Cloneable {
        private int left;
        private int top;
        private int right;
        private int bottom;
        private static final String[] strings;
        
        {
        	this.left = 0;
            this.top = 0;
            this.right = 0;
            this.bottom = 0;
        }

        public Rect() {

        }

        public Rect(final Rect rect) {
            this.set(rect);
        }

        public Rect(final int n, final int n2, final int n3, final int n4) {
            this.set(n, n2, n3, n4);
        }

        /**
         * Reads four little-endian ints as left, top, width and height, not as four edges: the
         * values 10, 20, 30, 40 give right 40 and bottom 60. All four reads are evaluated before
         * setSizeAndLocation runs, so a failed read logs the error and leaves every edge at zero.
         */
        public Rect(final byte[] array) {
            LittleEndianInputStream littleEndianInputStream = null;
            try {
                littleEndianInputStream = new LittleEndianInputStream(array);
                this.setSizeAndLocation(littleEndianInputStream.readInt(), littleEndianInputStream.readInt(), littleEndianInputStream.readInt(), littleEndianInputStream.readInt());
            }
            catch (IOException ex) {
            	DebugAssert.logError(Rect.strings[1], ex);
            }
            finally {
            	// Runs whether or not the read succeeded, so the stream is closed on both paths.
            	StreamUtils.closeQuietly((Closeable) littleEndianInputStream);
            }
        }

        /**
         * WDRectangle holds an origin and a size, so right and bottom are the origin plus the
         * width and height: x 5 with width 10 gives right 15.
         */
        public static final Rect createFromRectWL(final WDRectangle wdRectangle) {
            final int xCoord = wdRectangle.getXCoord();
            final int yCoord = wdRectangle.getYCoord();
            return new Rect(xCoord, yCoord, xCoord + wdRectangle.getWidth(), yCoord + wdRectangle.getHeight());
        }

        /**
         * Every instance field is an int, so the shallow clone is a full copy. On failure the
         * error is logged and this is returned.
         */
        public Rect clone() {
            try {
                return (Rect)super.clone();
            }
            catch (CloneNotSupportedException ex) {
            	DebugAssert.logError(Rect.strings[0], ex);
                return this;
            }
        }
        
        public final int getLeft() {
            return this.left;
        }

        public final void setLeft(final int left) {
            this.left = left;
        }

        public final int getTop() {
            return this.top;
        }

        public final void setTop(final int top) {
            this.top = top;
        }

        public final int getRight() {
            return this.right;
        }

        public final void setRight(final int right) {
            this.right = right;
        }

        public final int getBottom() {
            return this.bottom;
        }

        public final void setBottom(final int bottom) {
            this.bottom = bottom;
        }

        public final int getWidth() {
            return this.right - this.left;
        }

        public final int getHeight() {
            return this.bottom - this.top;
        }

        public final void set(final int left, final int top, final int right, final int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final void set(final Rect rect) {
            this.left = rect.left;
            this.top = rect.top;
            this.right = rect.right;
            this.bottom = rect.bottom;
        }

        /**
         * Arguments are left, top, width and height, and right and bottom are the int sums of
         * these. The sums wrap around on overflow for very large values.
         */
        public final void setSizeAndLocation(final int left, final int top, final int n, final int n2) {
            this.left = left;
            this.top = top;
            this.right = this.left + n;
            this.bottom = this.top + n2;
        }

        /**
         * Same rule as RectF.setLocation: b true translates the rectangle and keeps its size, b
         * false moves only the top-left corner.
         */
        public final void setLocation(final int n, final int n2, final boolean b) {
            if (b) {
                this.right += n - this.left;
                this.bottom += n2 - this.top;
            }
            this.left = n;
            this.top = n2;
        }

        public final void setSize(final int n, final int n2) {
            this.right = this.left + n;
            this.bottom = this.top + n2;
        }

        /**
         * Addition binds tighter than the shift, so this is (left + right) >> 1. The arithmetic
         * shift rounds toward negative infinity: 0 and 5 give 2, and -5 and 0 give -3.
         */
        public final int getCenterX() {
            return this.left + this.right >> 1;
        }

        public final int getCenterY() {
            return this.top + this.bottom >> 1;
        }

        /**
         * Strict comparisons, so rectangles that only touch along an edge do not intersect.
         */
        public static boolean intersects(final Rect rect, final Rect rect2) {
            return rect.left < rect2.right && rect2.left < rect.right && rect.top < rect2.bottom && rect2.top < rect.bottom;
        }

        /**
         * Accepts float coordinates so a fractional point can be tested against integer edges: 9.5
         * is inside a rectangle whose right edge is 10, and 10.0 is outside.
         */
        public final boolean contains(final float n, final float n2) {
            return this.left < this.right && this.top < this.bottom && n >= this.left && n < this.right && n2 >= this.top && n2 < this.bottom;
        }

        public void offset(final int n, final int n2) {
            this.left += n;
            this.top += n2;
            this.right += n;
            this.bottom += n2;
        }

        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final Rect rect = (Rect)o;
            return this.left == rect.left && this.top == rect.top && this.right == rect.right && this.bottom == rect.bottom;
        }

        public int hashCode() {
            // Folds left, top, right and bottom in that order with multiplier 31, using the same
            // fields as equals.
            return 31 * (31 * (31 * this.left + this.top) + this.right) + this.bottom;
        }

        /**
         * Passes left, top and the derived width and height, which reverses createFromRectWL, so a
         * round trip keeps the same edges.
         */
        public final WDRectangle toRectWL() {
            return new WDRectangle(this.left, this.top, this.getWidth(), this.getHeight());
        }

        @Override
        public String toString() {
            // Uses label entries 3, 2, 4 and 2 in that order.
            return Rect.strings[3] + this.left + Rect.strings[2] + this.top + Rect.strings[4] + this.right + Rect.strings[2] + this.bottom + "";
        }

        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= 'm';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? 'm' : 'n') : ' ' ) : '9' ) : 'T' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = new String[] {decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")) , decodeString(toKeyChars("")) , decodeString(toKeyChars("")) };
        }
    }

    /**
     * Pair of a float width and a float height with value equality, and no label table.
     */
    public static final class SizeF {
        private float width;
        private float height;
        
        public SizeF(final float width, final float height) {
            this.width = width;
            this.height = height;
        }

        public final void set(final float width, final float height) {
            this.width = width;
            this.height = height;
        }

        public final float getWidth() {
            return this.width;
        }

        public float getHeight() {
            return this.height;
        }
        
        /**
         * Uses instanceof rather than a class check, which gives the same result here because
         * SizeF is final.
         */
        public boolean equals(final Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (o instanceof SizeF) {
                final SizeF size = (SizeF)o;
                return this.width == size.width && this.height == size.height;
            }
            return false;
        }

        @Override
        public String toString() {
            return this.width + "" + this.height;
        }

        @Override
        public int hashCode() {
            // XOR of the raw float bits of width and height, so swapping the two values gives the
            // same hash.
            return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
        }
    }
	
    /**
     * Pair of an int width and an int height. It can be read from bytes and converted between
     * units in place.
     */
    public static final class Size {
        private int width;
        private int height;
        private static final String strings;

        public Size(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Reads the width, then the height, as little-endian ints. If the second read fails, the
         * width already read is kept, the height stays 0 and the error is logged.
         */
        public Size(final byte[] array) {
            LittleEndianInputStream littleEndianInputStream = null;
            try {
                littleEndianInputStream = new LittleEndianInputStream(array);
                this.width = littleEndianInputStream.readInt();
                this.height = littleEndianInputStream.readInt();
            }
            catch (IOException ex) {
            	DebugAssert.logError(Size.strings, ex);
            }
            finally {
            	StreamUtils.closeQuietly((Closeable) littleEndianInputStream);
            }
        }
        
        public final void set(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        /**
         * Passes each dimension through UnitConverter.convertRounded with the codes i and j,
         * floors the result to an int and overwrites this instance. It returns this so calls can
         * be chained.
         */
        public final Size convertUnit(final int i, final int j) {
            this.width = (int)Math.floor(UnitConverter.convertRounded(this.width, i, j));
            this.height = (int)Math.floor(UnitConverter.convertRounded(this.height, i, j));
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (o instanceof Size) {
                final Size size = (Size)o;
                return this.width == size.width && this.height == size.height;
            }
            return false;
        }

		@Override
        public String toString() {
            return this.width + "" + this.height;
        }

        @Override
        public int hashCode() {
            // Rotates the width by 16 bits before the XOR with the height, so swapped values
            // usually hash differently: width 1 and height 2 give 65538, while width 2 and height
            // 1 give 131073.
            return (this.width << 16 | this.width >>> 16) ^ this.height;
        }
        
        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= '0';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? '0' : 'o') : 'D' ) : '6' ) : ';' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = decodeString(toKeyChars(""));
        }
    }
	
    /**
     * Mutable float point. Unlike the rectangle classes it is not final.
     */
    public static class PointF {
        private float x;
        private float y;
        private static final String[] strings;

        public PointF() {
            this.x = 0.0f;
            this.y = 0.0f;
        }
        
        public PointF(final float x, final float y) {
            this.x = x;
            this.y = y;
        }

        public PointF(final PointF pointF) {
            this.x = pointF.x;
            this.y = pointF.y;
        }

        public void set(final float x, final float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final void offset(final float n, final float n2) {
            this.x += n;
            this.y += n2;
        }

        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final PointF pointF = (PointF)o;
            // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike
            // the == used by RectF and SizeF.
            return Float.compare(pointF.x, this.x) == 0 && Float.compare(pointF.y, this.y) == 0;
        }

        public int hashCode() {
            // Both 0.0f and -0.0f hash as 0, because -0.0f != 0.0f is false. Points that are equal
            // under equals still get equal hashes.
            return 31 * ((this.x != 0.0f) ? Float.floatToIntBits(this.x) : 0) + ((this.y != 0.0f) ? Float.floatToIntBits(this.y) : 0);
        }

        @Override
        public String toString() {
            // Uses label entry 1 before x and entry 0 before y.
            return PointF.strings[1] + this.x + PointF.strings[0] + this.y + "";
        }

        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= 'C';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? 'C' : ')') : '\u001d' ) : '\u001d' ) : 'H' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = new String[] {decodeString(toKeyChars("")), decodeString(toKeyChars("")) };
        }
    }
	
    /**
     * Mutable int point with value equality.
     */
    public static class Point {
        private int x;
        private int y;
        private static final String[] strings;

        public Point() {
            this.x = 0;
            this.y = 0;
        }

        public Point(final int x, final int y) {
            this.x = x;
            this.y = y;
        }

        public Point(final Point point) {
            this.x = point.x;
            this.y = point.y;
        }

        public void set(final int x, final int y) {
            this.x = x;
            this.y = y;
        }

        public final int getX() {
            return this.x;
        }

        public final int getY() {
            return this.y;
        }

        public final void offset(final int n, final int n2) {
            this.x += n;
            this.y += n2;
        }

        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final Point point = (Point)o;
            return this.x == point.x && this.y == point.y;
        }

        public int hashCode() {
            // Folds x and y with multiplier 31: (1, 2) gives 33 and (2, 1) gives 63.
            return 31 * this.x + this.y;
        }

        @Override
        public String toString() {
            // Uses label entry 1 before x and entry 0 before y.
            return Point.strings[1] + this.x + Point.strings[0] + this.y + "";
        }
        
        private static char[] toKeyChars(final String s) {
            final char[] charArray = s.toCharArray();
            if (charArray.length < 2) {
                charArray[0] ^= ':';
            }
            return charArray;
        }
        
        // XORs each char in place with a repeating five-char key
        private static String decodeString(final char[] keys) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                keys[i] ^= (char)( i % 5 != 0 ? ( i % 5 != 1 ? 
                		( i % 5 != 2 ? ( i % 5 != 3 ? ':' : '\u0016') : '@' ) : '^' ) : 'N' );
            }
            return new String(keys).intern();
        }

        static {
        	strings = new String[] {decodeString(toKeyChars("")), decodeString(toKeyChars("")) };
        }
    }

}
