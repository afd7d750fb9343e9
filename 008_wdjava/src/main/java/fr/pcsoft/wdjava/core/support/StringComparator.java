package fr.pcsoft.wdjava.core.support;

/**
 * Tests sur les chaînes.
 */
public class StringComparator
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/** Comparaison de deux chaînes selon les options de comparaison (celle de TextFormat). */
	public static int compare(String a, String b, int option)
	{
		// Result is always -1, 0 or 1; bit 1 of option ignores case.
		return fr.pcsoft.wdjava.core.charset.TextFormat.compare(a, b, option);
	}
}
