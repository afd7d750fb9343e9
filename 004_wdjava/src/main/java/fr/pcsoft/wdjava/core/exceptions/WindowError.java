/*
 * Error that carries the window it concerns, returned by getWindow. Its message and printed trace
 * come from a static two-string table. Only printStackTrace(PrintStream) produces output, and it
 * prints msg[1] instead of a stack trace.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.ui.ListItem;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Exception lié à la manipulation des fenêtres.
 *
 */
public class WindowError extends Error
{
	/**
	 * Holds the window passed to the constructor, which getWindow returns unchanged, null
	 * included.
	 */
	private ListItem m_fenetre = null;
	
	public WindowError(ListItem fenetre)
	{
		m_fenetre = fenetre;
	}
	
	@SuppressWarnings("nls")
   @Override
	public String getMessage()
	{
	   return WindowError.msg[0];
	}

	public final ListItem getWindow()
	{
		return m_fenetre;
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
		ps.println(WindowError.msg[1]);
	}

	@Override
	public void printStackTrace(PrintWriter pw)
	{
		// Aucune trace affichée
	}

   /**
    * Returns the characters, XOR-ing the first one with 0x4b when there are fewer than two.
    */
   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x4b;
      }
      return chars;
   }

   /**
    * XORs each character in place with keys cycling through 39, 23, 123, 27 and 75 by index modulo
    * 5 (index 6 uses 23), then returns the interned string.
    */
   private static String decodeString(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 39;
            break;
         case 1:
            key = 23;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 27;
            break;
         default:
            key = 75;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

	////////////////////////////////////////////////////////////////////////
   // Message d'erreur
   private static final String[] msg =
   {
      decodeString(encodeChars("")), // WindowError.msg[0]
      decodeString(encodeChars("")), // WindowError.msg[1]
   };
}
