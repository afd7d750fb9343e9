package fr.pcsoft.wdjava.core.support;

/**
 * Tests sur les tableaux.
 */
public class ArrayUtils
{
	public static boolean isEmpty(Object[] tableau)
	{
		return tableau == null || tableau.length == 0;
	}
}
