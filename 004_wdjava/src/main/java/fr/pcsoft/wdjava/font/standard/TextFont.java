/*
 * Describes a font as a GlyphMetrics source plus style bits, an integer size and a baseline
 * offset, and scales the metrics by size / 1000. Bold and italic come from the resolved
 * StandardFont2 metrics, while underline and strikethrough are only bits kept here. measureWidth
 * sums per-character widths, and wrapText uses it to break text into lines within a width limit.
 * Equality and hashing depend on the font name alone.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class TextFont implements FontSpec {
   private static final String[] strings;

   private static final int UNITS_PER_EM = 1000;
   private GlyphMetrics font;
   // Bit flags: 1 bold, 2 italic, 4 underline, 8 strikethrough
   protected int style = 0;
   protected int size = 12;
   private double baseline = 0;

   /**
    * For StandardFont2 the table value for the font's ordinal sets the bits: 1 to 3 bold, 4 to 6
    * bold and italic, 7 to 9 italic; any other value or metrics type leaves style at 0.
    */
   TextFont(GlyphMetrics metrics) {
      this.font = metrics;
      if (this.font instanceof StandardFont2) {
         switch (BoldFontIndexMap.indexByFont[((StandardFont2)this.font).getFontName().ordinal()]) {
            case 1:
            case 2:
            case 3:
               this.style |= 1;
               break;
            case 4:
            case 5:
            case 6:
               this.style |= 1;
               this.style |= 2;
               break;
            case 7:
            case 8:
            case 9:
               this.style |= 2;
         }
      }

   }

   /**
    * Bold and italic reach style through the resolved metrics and the first constructor; underline
    * and strikethrough are added afterwards, and the size is truncated, so 10.7 becomes 10.
    */
   TextFont(String name, float size, boolean bold, boolean italic, boolean underline, boolean strikethrough, int baseline) {
      this(StandardFont2.resolveFont(name, bold, italic, StandardFont.HELVETICA));
      if (underline) {
         this.style |= 4;
      }

      if (strikethrough) {
         this.style |= 8;
      }

      this.size = (int)size;
      this.baseline = (double)baseline;
   }

   public void reset() {
   }

   public GlyphMetrics getMetrics() {
      return this.font;
   }

   public final void setSize(float size) {
      this.size = (int)size;
   }

   public final double getBaseline() {
      return this.baseline;
   }

   /**
    * Any change in the value, underline or strikethrough included, re-resolves StandardFont2
    * metrics from the current name; going from 1 to 5 re-resolves with bold on and italic off.
    */
   public final void setStyle(int style) {
      if (this.style != style) {
         if (this.font instanceof StandardFont2) {
            StandardFont2 resolved = StandardFont2.resolveFont(this.getName(), (style & 1) == 1, (style & 2) == 2, (StandardFont)null);
            this.font = resolved;
         }

         this.style = style;
      }
   }

   private final boolean isLayoutBased() {
      return this.font instanceof StandardFont2;
   }

   /**
    * With baseline 200, lineHeight 1200 and size 10 this is 200 × 10 / −1000 + 12 / 2 = −2 + 6 =
    * 4.
    */
   public final double getAscent() {
      return this.font.baseline * this.size / -1000.0F + this.getLineHeight() / 2.0D;
   }

   public final double getLineHeight() {
      return this.font.lineHeight * this.size / 1000.0F;
   }

   /**
    * Lowercasing matches the case-insensitive equals; size and style are ignored, so fonts of
    * different sizes compare equal.
    */
   @Override
   public int hashCode() {
      return this.getName().toLowerCase().hashCode();
   }

   @Override
   public boolean equals(Object other) {
      return other != null && other instanceof TextFont ? this.getName().equalsIgnoreCase(((TextFont)other).getName()) : false;
   }

   @Override
   public String toString() {
      return strings[0] + this.getName() + "";
   }

   public boolean isSpecification() {
      return false;
   }

   public String getName() {
      return this.font.getName();
   }

   public int getSize() {
      return this.size;
   }

   public boolean isBold() {
      return (this.style & 1) == 1;
   }

   public boolean isItalic() {
      return (this.style & 2) == 2;
   }

   public boolean isUnderline() {
      return (this.style & 4) == 4;
   }

   public boolean isStrikethrough() {
      return (this.style & 8) == 8;
   }

   public final int getStyle() {
      return this.style;
   }

   public final double getAscentSize() {
      return this.font.getAscent() * (float)this.size / 1000.0D;
   }

   /**
    * Uses the right-bearing value; with ascent 700, right bearing −200 and size 10, getTextHeight
    * gives 7 − (−2) = 9.
    */
   public final double getDescentSize() {
      return this.font.getRightBearing() * (float)this.size / 1000.0D;
   }

   public final double getTextHeight() {
      return this.getAscentSize() - this.getDescentSize();
   }

   /**
    * Widths are added only for StandardFont2 metrics, so any other metrics measure 0; widths 500
    * and 600 at size 10 give 1100 × 10 / 1000 = 11.
    */
   public double measureWidth(String text) {
      if (StringComparator.isEmpty(text)) {
         return 0.0D;
      } else {
         double width = 0.0D;
         boolean layoutBased = this.isLayoutBased();
         int length = text.length();

         for(int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (layoutBased) {
               width += (double)this.font.getCharWidth(c);
            }
         }

         return width * (float)this.size / 1000.0D;
      }
   }

   public List<String> wrapText(String text, double maxWidth) {
      LinkedList lines = new LinkedList();
      if (StringComparator.isEmpty(text)) {
         return lines;
      } else {
         double lineWidth = 0.0D;
         boolean firstLine = true;
         StringBuilder line = new StringBuilder((int)(maxWidth / this.measureWidth("")));
         // Delimiters come back as tokens of their own, so they are measured and placed like
         // words.
         StringTokenizer tokenizer = new StringTokenizer(text, strings[1], true);

         while(tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            int index;
            // A newline closes the line even when it is empty, so blank lines survive as empty
            // strings, and firstLine is set again so the next line keeps its leading space.
            if (token.length() == 1 && token.charAt(0) == '\n') {
               lines.add(this.trimLeadingSpace(line.toString(), firstLine));
               line.setLength(0);
               lineWidth = 0.0D;
               firstLine = true;
            } else {
               double tokenWidth = this.measureWidth(token);
               // A token that fits joins the line; a token wider than the whole limit is split by
               // character, and any other token starts a new line.
               if (lineWidth + tokenWidth <= maxWidth) {
                  line.append(token);
                  lineWidth += tokenWidth;
               } else if (tokenWidth > maxWidth) {
                  // The token alone is too wide: split it character by character
                  if (line.length() > 0) {
                     lines.add(this.trimLeadingSpace(line.toString(), firstLine));
                     firstLine = false;
                     line.setLength(0);
                     lineWidth = 0.0D;
                  }

                  int charCount = token.length();

                  for(index = 0; index < charCount; ++index) {
                     char c = token.charAt(index);
                     double charWidth = this.measureWidth(String.valueOf(c));
                     if (lineWidth + charWidth <= maxWidth) {
                        line.append(c);
                        lineWidth += charWidth;
                     } else {
                        lines.add(this.trimLeadingSpace(line.toString(), firstLine));
                        firstLine = false;
                        line.setLength(0);
                        line.append(c);
                        lineWidth = charWidth;
                     }
                  }
               } else {
                  if (line.length() > 0) {
                     lines.add(this.trimLeadingSpace(line.toString(), firstLine));
                     firstLine = false;
                     line.setLength(0);
                  }

                  line.append(token);
                  lineWidth = tokenWidth;
               }
            }
         }

         // Only a non-empty remainder is added, so text ending in a newline yields no trailing
         // empty line.
         if (line.length() > 0) {
            lines.add(this.trimLeadingSpace(line.toString(), firstLine));
         }

         return lines;
      }
   }

   /**
    * Drops one leading space from lines that do not follow the start or a newline: " f" becomes
    * "f" there but stays " f" on a first line.
    */
   private final String trimLeadingSpace(String line, boolean firstLine) {
      if (!firstLine && line.length() > 0 && line.charAt(0) == ' ') {
         line = line.substring(1);
      }

      return line;
   }

   static {
      strings = new String[]{xorDecode(xorChars("")), xorDecode(xorChars(""))};
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      int first;
      if (chars.length < 2) {
         first = 0;
         chars[first] = (char)(chars[0] ^ 14);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      int length = chars.length;
      char[] result = chars;

      for(int i = 0; (length = length) > i; ++i) {
         int index = i;
         char current = result[i];
         byte key;
         switch (i % 5) {
            case 0:
               key = 84;
               break;
            case 1:
               key = 57;
               break;
            case 2:
               key = 41;
               break;
            case 3:
               key = 103;
               break;
            default:
               key = 14;
         }

         result[index] = (char)(current ^ key);
      }

      return (new String(result)).intern();
   }
}
