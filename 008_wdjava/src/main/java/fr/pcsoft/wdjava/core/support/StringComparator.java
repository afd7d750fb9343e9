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
}
