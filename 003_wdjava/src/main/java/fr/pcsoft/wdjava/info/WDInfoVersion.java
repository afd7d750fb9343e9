/*
 * Builds the version-number string once at class load by running a char array through toXorChars
 * and then xorToString, and getNumeroVersion hands out that interned string.
 */
package fr.pcsoft.wdjava.info;

public final class WDInfoVersion
{

   public static boolean enabled = false;
   
	private static final String numeroVersion = xorToString(toXorChars(""));

	public static String getNumeroVersion()
	{
		return numeroVersion;
	}

    private static char [] toXorChars(String chars)
	{
		char [] c = chars.toCharArray();
		if (c.length<2 && c.length > 0) c[0] ^= 3;
		return c;
	}
	private static String xorToString(char [] chars)
	{
		char [] c = chars;
		for (int i=0,t=c.length;i<t;i++)
		{
			int n = 0;
			// The XOR key repeats every five characters; for example, index 7 gives 7 % 5 = 2, so
			// that character is XORed with 85.
			switch (i % 5)
			{
				case 0 : n = 85; break;
				case 1 : n = 45; break;
				case 2 : n = 85; break;
				case 3 : n = 117; break;
				default : n = 0x03; break;
			}
			c[i] ^= n;
		}
		return new String(c).intern();
	}
    
}
