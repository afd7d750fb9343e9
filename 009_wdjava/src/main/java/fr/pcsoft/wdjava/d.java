/*
 * Writes optional debug lines to standard output. Each call to a prints a timestamped message and,
 * for an exception, its class, message and top stack frame. Output is switched on once, at class
 * load, by testing whether a file exists at a path held in the string table.
 */
package fr.pcsoft.wdjava;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class d
{

	private static final boolean a;
	private static SimpleDateFormat b;
	private static String[] z = null;

	static
	{
		String[] strings0 = new String[7];
		strings0[6] = z(z(""));
		strings0[0] = z(z(""));
		strings0[2] = z(z(""));
		strings0[3] = z(z(""));
		strings0[1] = z(z(""));
		strings0[4] = z(z(""));
		strings0[5] = z(z(""));
		z = strings0;
		// Must follow the assignment of z, because b reads z[6]. The result is fixed for the life
		// of the class, so creating the file later has no effect.
		a = b(); // debug output is on when the marker file exists
		b = null;
	}

	public final static void a(String message, Exception exception)
	{
		if(!a) return;
		System.out.println(z[4].toString() + a() + z[2].toString() + message);
		if(exception != null)
		{
			System.out.println(z[3].toString() + exception.getClass());
			System.out.println(z[1].toString() + exception.getMessage());
			if(exception.getStackTrace() != null)
			{
				System.out.println(z[0].toString() + exception.getStackTrace()[0]);
			}
		}
	}

	private final static String a()
	{
		// The formatter is created lazily on first use and reused afterwards.
		if(b == null) b = new SimpleDateFormat(z[5].toString());
		return b.format(new Date(System.currentTimeMillis()));
	}

	private final static boolean b()
	{
		File flagFile = new File(z[6].toString());
		return flagFile.exists();
	}

	private static char[] z(String string)
	{
		char[] tmp = string.toCharArray();
		if(tmp.length < 2)
			tmp[0] = (char)(tmp[0] ^ 16);
		return tmp;
	}

	// XOR each character with a key chosen by its position modulo 5
	private static String z(char[] tmp)
	{
		int len;
		for(int i = 0, len2 = tmp.length; len2 > i; i++)
			tmp[i] = (char)(tmp[i] ^ ((len = i % 5) != 0 ? len != 1 ? len != 2 ? len != 3 ? 16 : 76 : 101 : 113 : 98));
		return new String(tmp).intern();
	}
}
