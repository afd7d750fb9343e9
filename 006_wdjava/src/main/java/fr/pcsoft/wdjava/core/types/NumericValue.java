package fr.pcsoft.wdjava.core.types;

/**
 * Interface for numeric value holders that support integer and double conversions.
 */
public interface NumericValue {
	/**
	 * Gets the value as an int.
	 */
	int getInt();

	/**
	 * Gets the value as a double.
	 */
	double getDouble();

	java.math.BigDecimal getBigDecimal();

	boolean isNull();
}
