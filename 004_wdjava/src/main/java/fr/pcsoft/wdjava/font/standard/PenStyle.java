/*
 * Stroke settings that, when apply runs, append one line of graphics-state operators to the owner
 * page's content stream. The scale is written as the line width and also stretches the dot and
 * dash lengths of the pattern. The cap and join enums are mapped to the integer codes written
 * before the 'J' and 'j' operators.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.dessin.graphics.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.StrokeStyle;
import fr.pcsoft.wdjava.util.NumberUtils;

class PenStyle implements StrokeStyle {
   private final float widthFactor;
   private final float dashFactor;
   private double scale;
   private CapStyle cap;
   private DashStyle dashStyle;
   private JoinStyle join;
   /**
    * Canvas whose page receives the operators; copies from copy() share this reference, because
    * Object.clone copies fields shallowly.
    */
   final PdfCanvas owner;
   private static final String strings = xorDecode(xorChars(""));

   public PenStyle(PdfCanvas owner, double scale) {
      this.widthFactor = 0.85F;
      this.dashFactor = 2.88F;
      this.scale = 1.0D;
      this.cap = CapStyle.BUTT;
      this.dashStyle = DashStyle.CONTINUOUS;
      this.join = JoinStyle.MITER;
      this.owner = owner;
      this.scale = scale;
   }

   public PenStyle(PdfCanvas owner, double scale, DashStyle dashStyle, CapStyle cap, JoinStyle join) {
      this.widthFactor = 0.85F;
      this.dashFactor = 2.88F;
      this.scale = 1.0D;
      this.cap = CapStyle.BUTT;
      this.dashStyle = DashStyle.CONTINUOUS;
      this.join = JoinStyle.MITER;
      this.owner = owner;
      this.scale = scale;
      this.cap = cap;
      this.dashStyle = dashStyle;
      this.join = join;
   }

   /**
    * Returns a field-by-field clone; if cloning is refused, the exception is logged and this same
    * instance comes back, so callers may receive a shared object.
    */
   public StrokeStyle copy() {
      try {
         return (StrokeStyle)this.clone();
      } catch (CloneNotSupportedException e) {
         DebugAssert.logError(e);
         return this;
      }
   }

   public void reset() {
   }

   public int getMiterLimit() {
      return 255;
   }

   public void setAlpha(int alpha) {
   }

   /**
    * The scale given to the constructor is the value written with the 'w' operator.
    */
   public double getWidth() {
      return this.scale;
   }

   public CapStyle getCap() {
      return this.cap;
   }

   public DashStyle getDashStyle() {
      return this.dashStyle;
   }

   public JoinStyle getJoin() {
      return this.join;
   }

   /**
    * cap, dashStyle and join must be non-null here, since switching on a null enum throws
    * NullPointerException.
    */
   public void apply() {
      int capCode;
      // BUTT and any other value give 0, ROUNDED 1, SQUARE 2.
      switch (this.cap) {
         case ROUNDED:
            capCode = 1;
            break;
         case SQUARE:
            capCode = 2;
            break;
         default:
            capCode = 0;
      }

      // Lengths grow with the scale: at scale 2 the products are 0.85 × 2 and 2.88 × 2, about 1.7
      // and 5.76, before NumberUtils.round with 2.
      double dot = this.scale == 1.0D ? (double)0.85F : NumberUtils.round((double)0.85F * this.scale, 2);
      double dash = this.scale == 1.0D ? (double)2.88F : NumberUtils.round((double)2.88F * this.scale, 2);
      String pattern = "";
      // CONTINUOUS and any other style leave the pattern empty; at scale 2, DASH gives "5.76
      // 5.76", DOTTED alternates dot and dash, and DOT_AND_DASH gives dash, dash, dot, dash.
      switch (this.dashStyle) {
         case DASH:
            pattern = new StringBuilder().append(dash).append(' ').append(dash).toString();
            break;
         case DOTTED:
            pattern = new StringBuilder().append(dot).append(' ').append(dash).append(' ').append(dot).append(' ').append(dash).toString();
            break;
         case DOT_AND_DASH:
            pattern = new StringBuilder().append(dash).append(' ').append(dash).append(' ').append(dot).append(' ').append(dash).toString();
      }

      int joinCode;
      // ROUND gives 1, BEVEL 2, MITER and any other value 0.
      switch (this.join) {
         case ROUND:
            joinCode = 1;
            break;
         case BEVEL:
            joinCode = 2;
            break;
         default:
            joinCode = 0;
      }

      // Emits line width, dash pattern, cap and join operators
      this.owner.page.getContentStream().append(this.scale).append(' ').append('w').append(' ').append("").append(pattern).append(strings).append(' ').append(capCode).append(' ').append('J').append(' ').append(joinCode).append(' ').append('j').append('\n');
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      int first;
      if (chars.length < 2) {
         first = 0;
         chars[first] = (char)(chars[0] ^ 108);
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
               key = 120;
               break;
            case 1:
               key = 121;
               break;
            case 2:
               key = 116;
               break;
            case 3:
               key = 125;
               break;
            default:
               key = 108;
         }

         result[index] = (char)(current ^ key);
      }

      return (new String(result)).intern();
   }
}
