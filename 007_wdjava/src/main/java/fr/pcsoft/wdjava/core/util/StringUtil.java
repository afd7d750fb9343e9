/*
 * Null-safe emptiness test for strings: null or zero length counts as empty.
 */
package fr.pcsoft.wdjava.core.util;

public class StringUtil
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}
}
