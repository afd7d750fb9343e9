package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Une valeur du type Numérique (précision décimale) : elle crée une valeur de son type.
 */
public interface WDNumerique extends NumericValue
{
	/**
	 * Makes a new value of the implementing type from a decimal.
	 */
	WDObjet create(BigDecimal valeur);
}
