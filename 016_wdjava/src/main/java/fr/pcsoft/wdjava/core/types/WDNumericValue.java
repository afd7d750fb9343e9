/*
 * Exposes a numeric value as a double, an int or a BigDecimal, and reports its sign.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

public interface WDNumericValue 
{
	double getDouble();
	
	int getInt();
	
	BigDecimal getBigDecimal();
	
	boolean isNegative();
}
