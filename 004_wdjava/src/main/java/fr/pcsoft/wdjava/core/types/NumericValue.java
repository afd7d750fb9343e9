package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

/**
 * Interface indiquant la capacité d'être traité en valeur numérique.
 * <br>
 */
public interface NumericValue
{
	/**
	 * Retourne la valeur en double correspondante à la valeur numérique
	 * @return la valeur en double
	 */
	double getDouble();
	/**
	 * Retourne la valeur en entier correspondante à la valeur numérique
	 * @return la valeur entière.
	 */
	int    getInt();
	/**
	 * Retourne la valeur en BigDecimal correspondante à la valeur numérique
	 * @return la valeur numérique en BigDecimal
	 */
	BigDecimal getBigDecimal();
	
	/**
	 * Indique si la valeur est nulle.
	 * @return <i>TRUE</i> si la valeur est nulle, sinon <i>FALSE</i>.
	 */
	boolean isNull();
}
