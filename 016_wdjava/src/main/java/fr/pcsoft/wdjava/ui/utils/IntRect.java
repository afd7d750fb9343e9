/*
 * Mutable integer rectangle stored as left, top, right and bottom edges. contains and intersects
 * treat right and bottom as exclusive. Width, height and centre are derived from the edges rather
 * than stored, and an instance can be copied field by field or cloned.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class IntRect implements Cloneable {
  
  
  public IntRect() {
    
  }

  public IntRect(IntRect src) {
    copyFrom(src);    
  }

  public IntRect(int x1, int y1, int x2, int y2) {
    setBounds(x1, y1, x2, y2);
  }
  
  /**
   * Object.clone copies every field, which is a full copy since all fields are ints. If cloning
   * ever failed, the exception is logged and this same instance is returned.
   */
  @Override
  public IntRect clone() {
    try {
      return (IntRect)super.clone();
    } catch (CloneNotSupportedException e) {
      DebugLog.logException(TAG, e);
    }
    return this;
  }
  
  public final int getLeft() {
    return left;
  }
  
  public final void setLeft(int v) {
    left = v;
  }
  
  
  public final int getTop() {
    return top;
  }
  
  public final void setTop(int v) {
    top = v;
  }
  
  public final int getRight() {
    return right;
  }
  
  public final void setRight(int v) {
    right = v;
  }
  
  public final int getBottom() {
    return bottom;
  }
  
  public final void setBottom(int v) {
    bottom = v;
  }
  
  public final int getWidth() {
    return right-left;
  }
  
  public final int getHeight() {
    return bottom-top;
  }

  public final int getCenterX() {
    // Shifting right by one halves the sum, rounding toward negative infinity: left -3 and right 0
    // give -2.
    return (left+right)>>1;
  }

  public final int getCenterY() {
    return (top+bottom)>>1;
  }
  
  public final void setBounds(int x1, int y1, int x2, int y2) {
    left = x1;
    top = y1;
    right = x2;
    bottom = y2;
  }
  
  public final void copyFrom(IntRect src) {
    left = src.left;
    top = src.top;
    right = src.right;
    bottom = src.bottom;
  }

  public final void setLeftTopSize(int x, int y, int w, int h) {
    left = x;
    top = y;
    right = left+w;
    bottom = top+h;
    
  }

  /**
   * With keepsize, right and bottom are shifted before left and top change, which keeps the size:
   * (0,0,10,5) moved to (3,4) becomes (3,4,13,9). Without it, only the top-left corner moves and
   * the size changes.
   */
  public final void moveTo(int x, int y, boolean keepsize) {
    if (keepsize) {
      right += x-left;
      bottom += y-top;
    }
    left = x;
    top = y;
  }

  /**
   * Keeps the top-left corner and derives right and bottom from it.
   */
  public final void setSize(int w, int h) {
    right = left+w;
    bottom = top+h;
  }
  
  /**
   * Strict comparisons mean rectangles that only share an edge do not intersect, e.g. (0,0,10,10)
   * and (10,0,20,10).
   */
  public static final boolean intersects(IntRect a, IntRect b) {
    return a.left < b.right && b.left < a.right
        && a.top < b.bottom && b.top < a.bottom;
  }
  
  public final boolean contains(float x, float y) {    
    // Left and top edges are inside and right and bottom are not. An empty or inverted rectangle
    // contains no point.
    return left < right && top < bottom  // check for empty first
        && x >= left && x < right && y >= top && y < bottom;    
  }
                
  private int left = 0;
  private int top = 0;
  private int right = 0;
  private int bottom = 0;  
      
  /**
   * Tag used in the debug log when cloning fails.
   */
  private static final String TAG = decodeString(decodeChars(""));  

  
  // Decodes an obfuscated string
  private static final String decodeString(char[] c) {
      final char[] ckey = new char[] { 0x25, 0x01, 0x3c, 0x62, 0x62 };
      char[] ac1 = c;
      char[] ac2 = ac1;
      for (int ai2 = 0, i = ac2.length; i > ai2; ai2++) {
         int ai1 = 0;
         switch (ai2 % 5) {
          case 0:  ai1 = ckey[0]; break;
          case 1:  ai1 = ckey[1];  break;
          case 2:  ai1 = ckey[2];  break;
          case 3:  ai1 = ckey[3];  break;
          default: ai1 = ckey[4]; break;
          }
         ac2[ai2] = (char)(ac1[ai2] ^ ai1);
          }
      return new String(ac2).intern();
   }
  private static final char[] decodeChars(String s) {      
    char[] output = s.toCharArray();
    if((output.length) < 2)
       output[(0)] = (char) (output[(0)] ^ 0x62);      

    return output;
   }

  
}
