/*
 * Unchecked error that stores the ElementIhm control given to its constructor and returns it from
 * getControl. Its message and printed text both come from a static string table that toChars and
 * decode build once, at class load. getMessage returns the first entry. Only the PrintStream form
 * of printStackTrace writes anything: it prints the second entry instead of a stack trace. The
 * no-argument and PrintWriter forms print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ControlHolderError extends java.lang.Error
{
	private fr.pcsoft.wdjava.framework.ihm.ElementIhm control = null;

	private final static String[] messages =
		{
		decode( toChars( "")), 
		decode( toChars( ""))
		};
	
	public String getMessage()
	{
		return messages[0];
	}

	public final fr.pcsoft.wdjava.framework.ihm.ElementIhm getControl()
	{
		return control;
	}

	public ControlHolderError( fr.pcsoft.wdjava.framework.ihm.ElementIhm c )
	{
		super();
		control = c;
	}

	public void printStackTrace()
	{
	}

	public void printStackTrace( java.io.PrintStream ps )
	{
		ps.println( messages[1] );
	}

	public void printStackTrace( java.io.PrintWriter pw )
	{
	}

	// déchiffrement des chaînes de la classe
	private static char[] toChars( String s )
	{
		char[] chars = s.toCharArray();
		// Only a one-character string gets this extra XOR, and it happens before the keyed pass in
		// decode.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x70;
		return chars;
	}

	private static String decode( char[] chars )
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Each char is XORed with one of five keys chosen by its index mod 5, so index 7 uses
			// the key of case 2. The result is interned.
			switch (i % 5)
			{
				case 0:
					key = 115;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 99;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 112;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
