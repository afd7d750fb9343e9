/*
 * Error with no state of its own. Its message and its PrintStream output are two constant strings
 * decoded at class load. The no-argument and PrintWriter stack-trace printers print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ReportingError extends java.lang.Error
{
	private static final String[] encodedStrings=new String[] {

		xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	public String getMessage()
	{
		return encodedStrings[1];
	}

	public void printStackTrace()
	{
		// Message non affiché
	}

	public void printStackTrace(PrintStream _writer)
	{
		_writer.println(encodedStrings[0]);
	}

	public void printStackTrace(PrintWriter _writer)
	{
		// Message non affiché
	}
	private static char[] toXorChars(String s)
	{
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x52;
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char chars[])
	{
		// Index modulo 5 picks the mask 42, 63, 27, 63 or 82 for positions 0 to 4, so index 6 gets
		// 63. Each char is XORed in place.
		for (int i = 0, j = chars.length; j > i; i++)
		{
			char c = chars[i];
			int mask;
			switch (i % 5)
			{
				default :

					mask = 82;
					break;
				case 0:
					mask = 42;
					break;
				case 1:
					mask = 63;
					break;
				case 2:
					mask = 27;
					break;
				case 3:
					mask = 63;
					break;
				case 4:
					mask = 82;
			}
			chars[i] = (char) (c ^ mask);
		}

		return (new String(chars)).intern();
	}
}
