/*
 * Lays out text inside the rectangle left, top, right, bottom, wrapping each paragraph to the
 * rectangle's width with LineBreakMeasurer and aligning it with the bit flags in alignment.
 * measureHeight and draw both normalize line breaks to "\n" and split the text into paragraphs.
 * They then pass each paragraph to countFittingChars or drawLine, which share cursorY and
 * textHeight. measureHeight fills textHeight, which drawLine reads for vertical alignment, so the
 * centered and bottom offsets assume it was measured first.
 */
package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

/**
 * Element de texte, gérant l'habillage de texte multiple
 */
class TextBlock extends DrawElement {
   private final RenderContext host;
   private FontStyle textStyle;
   private String text = "";
   private float left = 0;
   private float top = 0;
   private float right = 0;
   private float bottom = 0;
   /**
    * Bits 1 and 2 give horizontal centering and right alignment, and bits 8 and 16 give vertical
    * centering and bottom alignment. The default 4 sets none of them, so text starts at the left
    * and top.
    */
   private int alignment = 4;
   /**
    * Stays 0 until measureHeight runs, and draw does not reset it.
    */
   private float textHeight = 0.0F;
   private float cursorX;
   private float cursorY;
   private static final String[] escapes = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

   public TextBlock(RenderContext host, int left, int top, int right, int bottom) {
      this.host = host;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Returns how many characters fit, summed over paragraphs. Each call to countFittingChars
    * starts again at top, so the bottom limit is checked per paragraph and not for the whole text.
    */
   public int measureHeight() {
      int ncars = 0;
      this.text = this.text.replaceAll(escapes[0],"\n");
      this.text = this.text.replaceAll("\r","\n");
      this.cursorX = this.left;
      this.cursorY = this.top;
      if (this.text != null && !this.text.equals("")) {
         // String.split drops trailing empty strings, so a space keeps the final blank line. For
         // example "a\n" becomes "a\n " and splits into "a" and " ".
         if (this.text.endsWith("\n")) {
            this.text += " ";
         }
         String[] lines = this.text.split("\n");
         this.textHeight = 0.0F;
         for (int i = 0; i < lines.length; i++) {
            // A blank paragraph is measured as one space so that it still adds a line's height.
            if (lines[i].equals("")) {
               ncars += this.countFittingChars(" ");
            } else {
               ncars += this.countFittingChars(lines[i]);
            }
         }
      }
      return ncars;
   }

   public int countFittingChars(String str) {
      this.cursorX = this.left;
      this.cursorY = this.top;
      int ncars = 0;
      this.textStyle = this.host.getFontStyle();
      AttributedString as = this.textStyle.toAttributedString(str);
      FontRenderContext frc = new FontRenderContext(null, true, true);
      LineBreakMeasurer measurer = new LineBreakMeasurer(as.getIterator(), frc);
      float y = this.top;
      float boundsX = this.right - this.left;
      while (measurer.getPosition() < as.getIterator().getEndIndex()) {
         TextLayout layout = measurer.nextLayout(boundsX);
         float dy = layout.getAscent() + layout.getLeading();
         y += dy;
         // The height is added before the bottom check, so it also includes the first line that
         // does not fit.
         this.textHeight += dy + layout.getDescent();
         dy = layout.getDescent();
         // A line counts only if its descent ends at or above bottom. The first line that
         // overflows stops this paragraph.
         if (y + dy > this.bottom) {
            break;
         }
         ncars += layout.getCharacterCount();
         y += dy;
         if (measurer.getPosition() >= as.getIterator().getEndIndex()) {
            this.cursorY = y;
         }
      }
      return ncars;
   }

   @Override
   public void draw(Graphics2D graphics) {
      if (graphics != null) {
         this.text = this.text.replaceAll(escapes[0],"\n");
         this.text = this.text.replaceAll("\r","\n");
         this.cursorX = this.left;
         this.cursorY = this.top;
         if (graphics != null) {
            if (this.text == null || this.text.equals("")) {
               return;
            }
            FontRenderContext frc = new FontRenderContext(null, true, true);
            if (this.text.endsWith("\n")) {
               this.text += " ";
            }
            String[] lines = this.text.split("\n");
            for (int i = 0; i < lines.length; i++) {
               if (lines[i].equals("")) {
                  this.drawLine(graphics, " ", frc);
               } else {
                  this.drawLine(graphics, lines[i], frc);
               }
            }
         }
      }
   }

   /**
    * Starts at cursorY, which the previous paragraph left just below its last line, so paragraphs
    * stack downward.
    */
   public void drawLine(Graphics2D graphics, String str, FontRenderContext frc) {
      this.textStyle = this.host.getFontStyle();
      AttributedString as = this.textStyle.toAttributedString(str);
      LineBreakMeasurer measurer = new LineBreakMeasurer(as.getIterator(), frc);
      float advance = 0.0F;
      float x = this.cursorX;
      float y = this.cursorY;
      // Vertical alignment: bottom (16) or centered (8)
      if ((this.alignment & 16) == 16) {
         // With top 0, bottom 100 and textHeight 40, the text is moved down by 60.
         y += this.bottom - this.top - this.textHeight;
      } else if ((this.alignment & 8) == 8) {
         // The abs keeps the offset positive even when the text is taller than the box. A box of
         // 100 with text of 140 still moves down by 20.
         y = (float)(y + Math.abs((this.bottom - this.top - this.textHeight) / 2.0));
      }
      float boundsX = this.right - this.left;
      float boundsY = 0.0F;
      int curCar = 0;
      while (measurer.getPosition() < as.getIterator().getEndIndex()) {
         TextLayout layout = measurer.nextLayout(boundsX);
         y += layout.getAscent();
         boundsY = layout.getDescent();
         if (y + boundsY > this.bottom) {
            break;
         }
         // Horizontal alignment: centered (1) or right (2)
         if ((this.alignment & 1) == 1) {
            // With a width of 200 and a visible advance of 120, the slack is 80, so x is left + 40
            // when centered and left + 80 when right-aligned. Left-aligned lines keep x at
            // cursorX.
            advance = (float)(boundsX - layout.getVisibleAdvance());
            x = this.left + (int)(advance / 2.0);
         } else {
            if ((this.alignment & 2) == 2) {
               advance = (float)(boundsX - layout.getVisibleAdvance());
               x = this.left + (int)advance;
            }
         }
         layout.draw(graphics, x, y);
         curCar += layout.getCharacterCount();
         y += boundsY + layout.getLeading();
         if (measurer.getPosition() >= as.getIterator().getEndIndex()) {
            // Only the paragraph's last drawn line updates cursorY, placing it below that line's
            // descent and leading.
            this.cursorY = y;
         }
      }
   }

   public void setTextStyle(FontStyle fontText) {
      this.textStyle = fontText;
   }

   public void setText(String text) {
      this.text = Base64Codec.replace(text, "\t", escapes[1]);
   }

   public void setAlignment(int alignment) {
      this.alignment = alignment;
   }

   @Override
   public boolean fitsInPage() {
      return this.host.fits(this);
   }

   @Override
   public boolean isInline() {
      return true;
   }

   private static char[] decodeChars(String value) {
      char[] result = value.toCharArray();
      if (result.length < 2) {
         result[0] ^= 28;
      }

      return result;
   }

   private static String decodeString(char[] result) {
      int length = result.length;
      for (int i = 0; i < length; i++) {
         // Each character is XORed with a key that repeats every five positions, and the resulting
         // string is interned.
         result[i] ^= (char)(i % 5 == 0 ? 'C' : (i % 5 == 1 ? '[' : (i % 5 == 2 ? ')' : (i % 5 == 3 ? 's' : '\u001c'))));
      }
      return new String(result).intern();
   }
}
