/*
 * Reads the default locale's grouping and decimal separators once, at class load, into public
 * static fields, replacing a no-break space (char 160) grouping separator with an ordinary space.
 */
package fr.pcsoft.wdjava.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DecimalSeparators {

	public static char groupingSeparator = 0;
	
	public static char decimalSeparator = 0;
	
	static {
		initSeparators();
	}
	
	
	private static void initSeparators() {

		DecimalFormatSymbols separators = new DecimalFormat().getDecimalFormatSymbols();
		
		groupingSeparator = separators.getGroupingSeparator();
		if (groupingSeparator == (char) 160) {
			groupingSeparator = ' ';
		}
		decimalSeparator = separators.getDecimalSeparator();
	}
}
