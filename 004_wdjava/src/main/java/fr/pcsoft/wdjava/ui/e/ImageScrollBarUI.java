/*
 * Base for scroll bar UIs drawn from a sprite image. Subclasses describe slice positions through
 * the abstract offset and size getters, and the arrow buttons cut their pieces from image using
 * these and the shared size. Listeners added in installUI set hovered and pressed. updateState
 * folds those flags and the drag flag into state and repaints the thumb when state changes. paint
 * forces state to disabled or back to normal from the enabled flag, and ThumbTrackListener
 * replaces the Basic drag handling.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public abstract class ImageScrollBarUI extends BasicScrollBarUI implements Releasable {
   /**
    * Sprite columns, in the order the arrow buttons index them by multiplying a column width.
    */
   protected static final int STATE_NORMAL = 0;
   protected static final int STATE_PRESSED = 1;
   protected static final int STATE_ROLLOVER = 2;
   protected static final int STATE_DISABLED = 3;
   /**
    * Passed as the int array argument of GraphicsUtil.drawStretched by both arrow buttons.
    */
   protected static final int[] EMPTY_ARRAY = new int[0];
   protected static final int SPACING = 4;
   protected static final int PADDING = 8;
   /**
    * Cross-axis size reported by getPreferredSize, resolved once in the constructor.
    */
   private int thickness = 0;
   protected BufferedImage image = null;
   boolean hovered = false;
   boolean pressed = false;
   protected int state = 0;
   /**
    * Starts at 0 by 0 and feeds every geometry getter, so they yield 0 until it is set; none may
    * be called after release sets it to null.
    */
   protected Dimension size = new Dimension();
   protected Color backgroundColor = Color.white;
   protected Color borderColor = Color.white;
   private static final String[] UI_KEYS = {decode(prepare("")), decode(prepare(""))};

   public ImageScrollBarUI(int thickness, BufferedImage image, Color backgroundColor, Color borderColor) {
      this.image = image;
      // 0 means the look and feel's default thickness
      if (thickness == 0) {
         this.thickness = UIManager.getInt(UI_KEYS[1]);
         if (this.thickness <= 0) {
            this.thickness = 16;
         }
      } else {
         this.thickness = thickness;
      }

      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
   }

   /**
    * Drops the image, size and colours; the UI must not paint or compute geometry afterwards.
    */
   public void release() {
      this.image = null;
      this.size = null;
      this.backgroundColor = null;
      this.borderColor = null;
   }

   /**
    * Six image heights per state column; with a height of 12, the pressed column starts at x 72.
    */
   public int getSpriteStride() {
      return this.size.height * 6;
   }

   protected final int getTwiceHeight() {
      return this.size.height * 2;
   }

   protected final int getWidthDim() {
      return this.size.width;
   }

   protected final int getThreeHeight() {
      return this.size.height * 3;
   }

   protected final int getMinSide() {
      return Math.min(this.size.width, this.size.height);
   }

   protected final int getHeightDim() {
      return this.size.height;
   }

   protected final int getTwoThirdsHeight() {
      return this.size.height * 2 / 3;
   }

   protected abstract int getLeftSlice();

   protected final int getImageWidth() {
      return this.size.width;
   }

   protected abstract int getStartOffset();

   protected abstract int getEndOffset();

   protected final int getImageHeight() {
      return this.size.height;
   }

   protected abstract int getSliceHeight();

   protected abstract int getSliceWidth();

   protected abstract int getGapA();

   protected abstract int getGapB();

   final void updateState() {
      int previousState = this.state;
      // Pressed wins when the press landed on the thumb, or when a drag continues while hovered;
      // otherwise hover gives rollover, else normal. updateState never sets disabled; paint does.
      if (!this.pressed && (!this.hovered || !this.isDragging)) {
         if (this.hovered) {
            this.state = 2;
         } else {
            this.state = 0;
         }
      } else {
         this.state = 1;
      }

      // Repaints only on a change, drawing straight onto the scroll bar's Graphics rather than
      // scheduling a repaint.
      if (previousState != this.state) {
         this.paintThumb(this.scrollbar.getGraphics(), this.scrollbar, this.thumbRect);
      }
   }

   public void installUI(JComponent component) {
      super.installUI(component);
      // Listeners are added after super.installUI, which sets scrollbar.
      if (this.scrollbar != null) {
         this.scrollbar.addMouseListener(new ThumbHoverListener(this));
         this.scrollbar.addMouseMotionListener(new ThumbMotionListener(this));
      }

      // When the look and feel supplies a Dimension under key 0, the minimum thumb becomes a
      // square whose side is the smaller side of size.
      if ((Dimension)UIManager.get(UI_KEYS[0]) != null) {
         this.minimumThumbSize = new Dimension(this.getMinSide(), this.getMinSide());
      }
   }

   public Dimension getPreferredSize(JComponent component) {
      Dimension preferredSize = super.getPreferredSize(component);
      if (this.scrollbar.getOrientation() == 1) {
         preferredSize.width = this.thickness;
      } else {
         preferredSize.height = this.thickness;
      }

      return preferredSize;
   }

   public void paint(Graphics g, JComponent component) {
      // Keeps state in step with the enabled flag before the Basic paint draws track and thumb: a
      // disabled bar paints state 3, and re-enabling returns from 3 to normal.
      if (this.scrollbar.isEnabled() && this.state == 3) {
         this.state = 0;
      } else if (!this.scrollbar.isEnabled()) {
         this.state = 3;
      }

      super.paint(g, component);
   }

   protected TrackListener createTrackListener() {
      return new ThumbTrackListener(this);
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 36);
      }

      return chars;
   }

   private static String decode(char[] chars) {
      int length = chars.length;

      // Each char is XORed with one of five constants chosen by index modulo 5, and the result is
      // interned.
      for (int index = 0; index < length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 57;
               break;
            case 1:
               key = 71;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 115;
               break;
            default:
               key = 36;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }

      return new String(chars).intern();
   }
}
