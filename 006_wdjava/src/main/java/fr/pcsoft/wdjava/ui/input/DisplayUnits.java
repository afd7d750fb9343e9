/*
 * Converts measurements between four unit codes (1 pixel, 2 DIP, 3 inch, 4 point) at a fixed 96
 * dpi. Each converter switches on the unit code and applies a constant factor. For an unknown code
 * it logs through DebugLog and returns the input unchanged, or floored in toPixels.
 * toRoundedPixels dispatches to one of the converters and rounds the result.
 */
package fr.pcsoft.wdjava.ui.input;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class DisplayUnits {
   public static final int UNIT_PIXEL = 1;
   public static final int UNIT_DIP = 2;
   public static final int UNIT_INCH = 3;
   public static final int UNIT_POINT = 4;
   private static final int DEFAULT_DPI = 96;
   private static final float SCALE_FACTOR = 1.0F;
   public static final int SCREEN_DPI = 96;

   /**
    * Always returns the constant 96; the inch branches read the dpi through this method.
    */
   public static final int getScreenDpi() {
      return SCREEN_DPI;
   }

   /**
    * Floors toward negative infinity, so -1.5 pixels gives -2. Inch example: 3 × 96 × 0.013888889
    * ≈ 4, which floors to 4.
    */
   public static final int toPixels(float value, int unit) {
      switch(unit) {
      case 1:
         return (int)Math.floor((double)value);
      case 2:
         return (int)Math.floor((double)(value * 1.0F));
      case 3:
         return (int)Math.floor((double)(value * (float)getScreenDpi() * 0.013888889F));
      case 4:
         return (int)Math.floor((double)(value * 1.0F));
      default:
         DebugLog.logError(errorTag);
         return (int)Math.floor((double)value);
      }
   }

   public static final float toLogicalUnits(float value, int unit) {
      switch(unit) {
      case 1:
         return value / 1.0F;
      case 2:
         return value;
      case 3:
         return value * (float)getScreenDpi() * 0.013888889F / 1.0F;
      case 4:
         return value * 1.0F;
      default:
         DebugLog.logError(errorTag);
         return value;
      }
   }

   public static final float toDipUnits(float value, int unit) {
      switch(unit) {
      case 1:
         return value / 1.0F;
      case 2:
         return value * 1.0F;
      case 3:
         return value * (float)getScreenDpi() * 0.013888889F / 1.0F;
      case 4:
         return value;
      default:
         DebugLog.logError(errorTag);
         return value;
      }
   }

   /**
    * Pixel, DIP and point sources are divided by 1.3333334, so 4 pixels become 3.0; an inch value
    * passes through unchanged.
    */
   public static final float toPointUnits(float value, int unit) {
      switch(unit) {
      case 1:
         return value / 1.3333334F;
      case 2:
         return value * 1.0F / 1.3333334F;
      case 3:
         return value;
      case 4:
         return value * 1.0F / 1.3333334F;
      default:
         DebugLog.logError(errorTag);
         return value;
      }
   }

   /**
    * The third argument picks the converter (1 and 3 use toPixels, 2 uses toLogicalUnits, 4 uses
    * toDipUnits), and the second is passed to it as the unit. Example: (2.6, 2, 2) calls
    * toLogicalUnits(2.6, 2), which gives 2.6 and rounds to 3.0. The pixel branches already receive
    * a whole int, so rounding leaves it as it is.
    */
   public static final float toRoundedPixels(float value, int toUnit, int fromUnit) {
      switch(fromUnit) {
      case 1:
         return (float)Math.round(toPixels(value, toUnit));
      case 2:
         return (float)Math.round(toLogicalUnits(value, toUnit));
      case 3:
         return (float)toPixels(value, toUnit);
      case 4:
         return (float)Math.round(toDipUnits(value, toUnit));
      default:
         DebugLog.logError(errorTag);
         return value;
      }
   }

   /**
    * Interned at class load and passed to DebugLog.logError whenever a unit code is not
    * recognised.
    */
   private static final String errorTag = unmask(unstr(""));

   /**
    * XORs each char in place with a key picked by index modulo 5, then interns the string.
    */
   private static String unmask(char[] buf) {
      int bufLength = buf.length;

      for(int i = 0; bufLength > i; ++i) {
         char ch = buf[i];
         int mask;
         switch(i % 5) {
         case 0:
            mask = 45;
            break;
         case 1:
            mask = 115;
            break;
         case 2:
            mask = 64;
            break;
         case 3:
            mask = 32;
            break;
         default:
            mask = 127;
         }

         buf[i] = (char)(ch ^ mask);
      }

      return (new String(buf)).intern();
   }

   private static char[] unstr(String str) {
      char[] chars = str.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 127);
      }

      return chars;
   }
}
