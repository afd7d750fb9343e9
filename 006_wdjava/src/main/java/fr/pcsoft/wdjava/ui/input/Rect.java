/*
 * Mutable integer rectangle stored as left, top, right and bottom edges, with width and height
 * derived as differences. Setters write the edges directly and never reorder them, so a rectangle
 * can be empty or inverted. contains reports no point inside such a rectangle, and intersects uses
 * strict comparisons, so rectangles that only share an edge do not intersect.
 */
package fr.pcsoft.wdjava.ui.input;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class Rect implements Cloneable {
   private int left = 0;
   private int top = 0;
   private int right = 0;
   private int bottom = 0;

   public Rect() {
   }

   /**
    * other must not be null, because its fields are read directly.
    */
   public Rect(Rect other) {
      this.copyFrom(other);
   }

   public Rect(int left, int top, int right, int bottom) {
      this.setBounds(left, top, right, bottom);
   }

   @Override
   public Rect clone() {
      try {
         return (Rect)super.clone();
      } catch (CloneNotSupportedException e) {
         DebugLog.logException(errorTag, e);
         return this;
      }
   }

   public final int getLeft() {
      return this.left;
   }

   public final void setLeft(int left) {
      this.left = left;
   }

   public final int getTop() {
      return this.top;
   }

   public final void setTop(int top) {
      this.top = top;
   }

   public final int getRight() {
      return this.right;
   }

   public final void setRight(int right) {
      this.right = right;
   }

   public final int getBottom() {
      return this.bottom;
   }

   public final void setBottom(int bottom) {
      this.bottom = bottom;
   }

   /**
    * Negative when right is less than left; no setter normalises the edges.
    */
   public final int getWidth() {
      return this.right - this.left;
   }

   public final int getHeight() {
      return this.bottom - this.top;
   }

   public final void setBounds(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final void copyFrom(Rect other) {
      this.left = other.left;
      this.top = other.top;
      this.right = other.right;
      this.bottom = other.bottom;
   }

   /**
    * Example: (10, 20, 30, 40) gives right 40 and bottom 60.
    */
   public final void setLocationAndSize(int left, int top, int width, int height) {
      this.left = left;
      this.top = top;
      this.right = this.left + width;
      this.bottom = this.top + height;
   }

   /**
    * With keepSize, right and bottom shift by the change in left and top, which has to be computed
    * before those are overwritten. Example: edges 10,10,50,30 moved to (20, 0) become 20,0,60,20.
    */
   public final void setTopLeft(int left, int top, boolean keepSize) {
      if(keepSize) {
         this.right += left - this.left;
         this.bottom += top - this.top;
      }

      this.left = left;
      this.top = top;
   }

   public final void setSize(int width, int height) {
      this.right = this.left + width;
      this.bottom = this.top + height;
   }

   public final int getCenterX() {
      // Parsed as (left + right) >> 1, an arithmetic shift that rounds toward negative infinity:
      // 10 and 15 give 12, and -3 and 0 give -2.
      return this.left + this.right >> 1;
   }

   public final int getCenterY() {
      return this.top + this.bottom >> 1;
   }

   public static final boolean intersects(Rect firstRect, Rect secondRect) {
      return firstRect.left < secondRect.right
         && secondRect.left < firstRect.right
         && firstRect.top < secondRect.bottom
         && secondRect.top < firstRect.bottom;
   }

   /**
    * Left and top edges are inclusive, right and bottom exclusive: for 0,0,10,10, x = 0 is inside
    * and x = 10 is not.
    */
   public final boolean contains(float x, float y) {
      return this.left < this.right
         && this.top < this.bottom
         && x >= (float)this.left
         && x < (float)this.right
         && y >= (float)this.top
         && y < (float)this.bottom;
   }

   private static final String errorTag = unmask(unstr(""));

   private static String unmask(char[] data) {
      int length = data.length;

      for(int i = 0; length > i; ++i) {
         char current = data[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 67;
            break;
         case 1:
            key = 31;
            break;
         case 2:
            key = 23;
            break;
         case 3:
            key = 73;
            break;
         default:
            key = 17;
         }

         data[i] = (char)(current ^ key);
      }

      return (new String(data)).intern();
   }

   private static char[] unstr(String source) {
      char[] chars = source.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 17);
      }

      return chars;
   }
}
