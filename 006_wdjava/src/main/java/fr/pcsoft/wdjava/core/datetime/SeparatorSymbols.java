/*
 * Reads the default locale's grouping and decimal separators once, when the class loads, into
 * public static fields.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SeparatorSymbols
{
	public static char groupingSeparator = 0;
	public static char decimalSeparator = 0;
	
	static
	{
		initSeparators();
	}
	
	private static void initSeparators()
	{
		// A DecimalFormat built with no arguments uses the default locale, so the fields reflect
		// the locale at class load and are never refreshed.
		DecimalFormat nFormat = new DecimalFormat();
		DecimalFormatSymbols nDecimalSymbols = nFormat.getDecimalFormatSymbols();
		groupingSeparator = nDecimalSymbols.getGroupingSeparator();
		// remplacer l'espace insécable par un blanc normal.
		if (groupingSeparator == '\u00a0')
			groupingSeparator = ' ';
		decimalSeparator = nDecimalSymbols.getDecimalSeparator();
	}
}
