/*
 * Abstract store of per-font metrics that subclasses fill through the protected fields while
 * supplying the name, character range and encoding. clearMetrics returns every field to its empty
 * state, and getCharWidth reads either a single fixed width or a width table indexed from
 * getFirstChar.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.support.StringComparator;

public abstract class GlyphMetrics {
   protected float leftBearing;
   protected float rightBearing;
   protected float descent;
   protected float ascent = 0.0F;
   protected float baseline = 0.0F;
   protected float lineHeight = 0.0F;
   protected int[] glyphWidths = null;
   /**
    * -1 after clearing; only a positive value makes getCharWidth bypass glyphWidths.
    */
   protected int fixedWidth = -1;

   protected abstract void ensureLoaded();

   public abstract String getName();

   public abstract int getFirstChar();

   public abstract int getLastChar();

   public abstract FontEncoding getHandle();

   public void reset() {
      this.clearMetrics();
   }

   protected final void clearMetrics() {
      this.ascent = 0.0F;
      this.descent = 0.0F;
      this.rightBearing = 0.0F;
      this.leftBearing = 0.0F;
      this.baseline = 0.0F;
      this.lineHeight = 0.0F;
      this.glyphWidths = null;
      this.fixedWidth = -1;
   }

   /**
    * Only the bearings, descent and ascent count here; baseline, lineHeight and the width table
    * are ignored.
    */
   public final boolean hasMetrics() {
      return this.leftBearing != 0.0F || this.rightBearing != 0.0F || this.descent != 0.0F || this.ascent != 0.0F;
   }

   public final double getDescent() {
      return (double)this.descent;
   }

   public final double getAscent() {
      return (double)this.ascent;
   }

   public final double getLeftBearing() {
      return (double)this.leftBearing;
   }

   public final double getRightBearing() {
      return (double)this.rightBearing;
   }

   public final int getCharWidth(char c) {
      // A positive fixed width applies to every character
      if (this.fixedWidth > 0) {
         return this.fixedWidth;
      } else {
         int firstChar = this.getFirstChar();
         int lastChar = this.getLastChar();
         int code = StringComparator.charCode(c);
         // With getFirstChar 32, code 65 reads glyphWidths[33]; the table must hold getLastChar −
         // getFirstChar + 1 entries, and codes outside the range give 0.
         if (code >= firstChar && code <= lastChar) {
            return this.glyphWidths[code - firstChar];
         } else {
            return 0;
         }
      }
   }
}
