/*
 * Error that carries the UI component it concerns, which getTarget returns. Its message and the
 * text printed to a PrintStream are two constant strings, decoded once at class load by toXorChars
 * and then xorDecode. The no-argument and PrintWriter stack-trace printers print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ComposantBase;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ControlError extends java.lang.Error
{
	private ComposantBase target = null;

	private static final String[] encodedStrings=new String[] {

		xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	public ControlError(ComposantBase target)
	{
		super();
		this.target = target;
	}

	public String getMessage()
	{
		return encodedStrings[0];
	}

	public final ComposantBase getTarget()
	{
		return target;
	}

	public void printStackTrace()
	{
		// Message non affiché
	}

	public void printStackTrace(PrintStream _writer)
	{
		_writer.println(encodedStrings[1]);
	}

	public void printStackTrace(PrintWriter _writer)
	{
		// Message non affiché
	}
	private static char[] toXorChars(String s)
	{
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x3d;
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char chars[])
	{
		// Each char is XORed with a mask picked by its index modulo 5, so index 7 uses 27 and
		// index 5 uses 19. The array is changed in place and then turned into an interned string.
		for (int i = 0, j = chars.length; j > i; i++)
		{
			char c = chars[i];
			int mask;
			switch (i % 5)
			{
				default :

					mask = 61;
					break;
				case 0:
					mask = 19;
					break;
				case 1:
					mask = 13;
					break;
				case 2:
					mask = 27;
					break;
				case 3:
					mask = 123;
					break;
				case 4:
					mask = 61;
			}
			chars[i] = (char) (c ^ mask);
		}

		return (new String(chars)).intern();
	}
}
