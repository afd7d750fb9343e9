/*
 * Unchecked error that carries an ElementIhm so that code catching it can give that control focus
 * through focusControl. After clearControl drops the reference, focusControl does nothing. The
 * message and printed text come from a static table that toChars and decode build once, at class
 * load. Only the PrintStream form of printStackTrace writes anything, one table entry; the other
 * two forms print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

public class FocusableError extends java.lang.Error
{
	private ElementIhm control = null;
	

	private final static String[] messages =
		{
				decode( toChars( "")), 
				decode( toChars( ""))
		};

	public String getMessage()
	{
		return messages[0];
	}

	public FocusableError(ElementIhm c)
	{
		super();
		control = c;
	}
	
	public void clearControl()
	{
		control = null;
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
	
	/**
	 * A null control is skipped. Otherwise prendreFocus runs, and any WDFrameworkException it
	 * throws propagates to the caller.
	 */
	public void focusControl() throws fr.pcsoft.wdjava.framework.base.WDFrameworkException
	{
		if (control!=null)
			control.prendreFocus();
	}

	// déchiffrement des chaînes de la classe
	private static char[] toChars( String s )
	{
		char[] chars = s.toCharArray();
		// The extra XOR applies only to strings exactly one character long.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x6f;
		return chars;
	}

	private static String decode( char[] chars )
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// The key cycles every five chars by index mod 5: index 0 uses 91 and index 5 uses 91
			// again. The decoded text is interned.
			switch (i % 5)
			{
				case 0:
					key = 91;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 79;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 111;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
