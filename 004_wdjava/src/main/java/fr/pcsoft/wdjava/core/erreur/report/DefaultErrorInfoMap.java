/*
 * Concrete ErrorInfoMap keyed by ErrorKey, built only within this package.
 */
package fr.pcsoft.wdjava.core.erreur.report;

public class DefaultErrorInfoMap extends ErrorInfoMap {
	DefaultErrorInfoMap() { super(ErrorKey.class); }
}
