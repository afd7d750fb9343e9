/*
 * An Error whose message and printed trace come from a static two-string table built when the
 * class loads. printStackTrace with no argument or with a PrintWriter prints nothing; only the
 * PrintStream variant writes a line.
 */
package fr.pcsoft.wdjava.core.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ErrorStub extends Error
{   
   @SuppressWarnings("nls")
   @Override
   public String getMessage()
   {
      return ErrorStub.msg[0];
   }

   @Override
   public void printStackTrace()
   {
      // Aucune trace affichée
   }

   @SuppressWarnings("nls")
   @Override
   public void printStackTrace(PrintStream ps)
   {
      // Prints msg[1] in place of a stack trace, while getMessage returns msg[0].
      ps.println(ErrorStub.msg[1]);
   }

   @Override
   public void printStackTrace(PrintWriter pw)
   {
      // Aucune trace affichée
   }

   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      // An empty array is left untouched; a single character is XOR-ed with 0x4f.
      if (chars.length < 2 && chars.length > 0)
      {
         chars[0] ^= 0x4f;
      }
      return chars;
   }

   /**
    * XORs each character in place with keys cycling through 101, 104, 115, 71 and 79 by index
    * modulo 5, then returns the interned string.
    */
   private static String decodeString(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 101;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 115;
            break;
         case 3:
            key = 71;
            break;
         default:
            key = 79;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   ////////////////////////////////////////////////////////////////////////
   
   private static final String[] msg =
   {
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
   };
}
