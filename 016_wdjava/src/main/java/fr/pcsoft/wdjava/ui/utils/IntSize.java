package fr.pcsoft.wdjava.ui.utils;

public class IntSize
{

   public int width = 0;
   public int height = 0;

   public IntSize() {
   }

   public IntSize(int w, int h) {
      width = w;
      height = h;
   }

/**
 * Donne la largeur
 * @return largeur
 */
   public int getWidth() {
      return width;
   }

/**
 * Donne la hauteur 
 * @return hauteur
 */
   public int getHeight() {
      return height;
   }

/**
 * Définit la taille
 * @param w : largeur
 * @param h : hauteur
 */
   public final void setSize(int w, int h) {
      width = w;
      height = h;
   }

   @Override
   public String toString() {
      return String.valueOf(width) + g_separ + String.valueOf(height);
   }

   // Decodes an obfuscated string
   private static final String decodeString(char[] c) {
      final char[] ckey = new char[] { 10, 63, 91, 49, 23 };
      for (int i = 0; i < c.length; i++) {
         c[i] = (char) (c[i] ^ ckey[i % 5]);
      }
      return new String(c).intern();
   }

   private static final char[] decodeChars(String s) {
      char[] output = s.toCharArray();
      if (output.length == 1)
         output[0] = (char) (output[0] ^ 0x17);
      return output;
   }

   private static final String g_separ = decodeString(decodeChars(""));
}
