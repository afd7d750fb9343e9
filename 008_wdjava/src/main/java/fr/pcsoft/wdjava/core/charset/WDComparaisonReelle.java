package fr.pcsoft.wdjava.core.charset;

/**
 * Comparaison de réels à la précision d'affichage.
 */
public class WDComparaisonReelle
{
	public static boolean areEqual(double a, double b)
	{
		// Tolerance is relative above magnitude 1: 1e9 and 1e9 + 0.5 are equal. NaN is never
		// equal.
		return Math.abs(a - b) <= 1e-9 * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
	}
}
