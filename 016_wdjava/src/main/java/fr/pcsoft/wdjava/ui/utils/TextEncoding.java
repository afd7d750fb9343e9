/*
 * Describes a text encoding by its byte-order-mark signature, a display name returned by toString
 * and a charset name, shared as static constants. Each construction raises the class-wide
 * maxLength to the longest mark seen. getMaxLength therefore gives the number of leading bytes
 * needed to compare against every mark.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.file.ByteSignature;

final class TextEncoding extends ByteSignature {

   private TextEncoding(byte[] byteOrderMark, String encodingName, String charsetName) {
      super(byteOrderMark);
      // This runs while the static constants are created, so getMaxLength is complete only after
      // class initialization finishes.
      maxLength = Math.max(maxLength, byteOrderMark.length);
      this.name = encodingName;
      this.charsetName = charsetName;      
		}

   public static final int getMaxLength() {
      return maxLength;
      }
	
   @Override
   public String toString() {
      return name;
      }
   
   public final String getCharsetName() {
      return charsetName;
      }
   
	/**
	 * All four constants have empty marks, so on their own they leave maxLength at zero.
	 */
	public static final TextEncoding NONE = new TextEncoding(new byte[] {}, decodeString(decodeChars("")), decodeString(decodeChars("")));      
   public static final TextEncoding DEFAULT = new TextEncoding(new byte[] {}, decodeString(decodeChars("")), decodeString(decodeChars("")));
   public static final TextEncoding BINARY = new TextEncoding(new byte[] {}, decodeString(decodeChars("")), decodeString(decodeChars("")));
   public static final TextEncoding UNKNOWN = new TextEncoding(new byte[] {}, decodeString(decodeChars("")), decodeString(decodeChars("")));
	 
   private String name;
   private String charsetName;
   
   // no initializer: the constants above update it during class initialization
   private static int maxLength;
   

   // Decodes an obfuscated string
   private static final String decodeString(char[] c) {
      final char[] ckey = new char[] { 0x30, 0x7c, 0x76, 0x0a, 0x7e };
      for (int i = 0; i < c.length; i++) {
         c[i] = (char) (c[i] ^ ckey[i % 5]);
      }
      return new String(c).intern();
      }
   
   private static final char[] decodeChars(String s) {      
      
      char[] output = s.toCharArray();
      if((output.length) < 2)
         output[(0)] = (char) (output[(0)] ^ 0x7e);      

      return output;
      }
      
   }
