/*
 * Stateless unchecked error whose message and printed text come from a two-entry static table
 * decoded once, at class load. getMessage returns the second entry, and the PrintStream form of
 * printStackTrace prints the first. The no-argument and PrintWriter forms print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

public class SilentError extends java.lang.Error
{

	private final static String[] messages =
		{
				decode( toChars( "")), 
				decode( toChars( ""))
		};
	
	public String getMessage()
	{
		return messages[1];
	}

	public SilentError()
	{
		super();
	}

	public void printStackTrace()
	{
	}

	public void printStackTrace( java.io.PrintStream ps )
	{
		ps.println( messages[0] );
	}

	public void printStackTrace( java.io.PrintWriter pw )
	{
	}

	// déchiffrement des chaînes de la classe
	private static char[] toChars( String s )
	{
		char[] chars = s.toCharArray();
		// Only a single-character string gets this extra XOR before the keyed pass.
		if (chars.length == 1)
			chars[0] ^= 0x58;
		return chars;
	}

	private static String decode( char[] chars )
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Each char is XORed with a key picked by index mod 5. Index 4 uses the default key
			// 88, and index 9 uses it again. The result is interned.
			switch (i % 5)
			{
				case 0:
					key = 118;
					break;
				case 1:
					key = 87;
					break;
				case 2:
					key = 116;
					break;
				case 3:
					key = 79;
					break;
				default:
					key = 88;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
