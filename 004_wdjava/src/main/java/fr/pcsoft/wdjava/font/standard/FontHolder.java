/*
 * Pairs a TextFont with an int flag value and a ColorValue that starts as ColorValue.getDefault();
 * reset sets the font and the colour to null but keeps the flags.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.print.DrawingStyle;
import fr.pcsoft.wdjava.ui.colour.ColorValue;

public class FontHolder implements DrawingStyle {
   private int index;
   private TextFont font;
   private ColorValue handle = ColorValue.getDefault();

   FontHolder(TextFont font) {
      this.font = font;
   }

   public void reset() {
      this.font = null;
      this.handle = null;
   }

   public TextFont getFont() {
      return this.font;
   }

   /**
    * Stores the value as given, with no check on its bits.
    */
   public void setFlags(int flags) {
      this.index = flags;
   }

   public int getFlags() {
      return this.index;
   }

   public void setAlignment(ColorValue value) {
      this.handle = value;
   }

   public ColorValue getAlignment() {
      return this.handle;
   }
}
