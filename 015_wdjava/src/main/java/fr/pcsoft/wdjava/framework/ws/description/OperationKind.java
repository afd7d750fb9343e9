package fr.pcsoft.wdjava.framework.ws.description;

/**
 * La forme d'une opération, qui suffixe son nom de recherche (PortTypeOperation.getLookupName).
 */
public enum OperationKind {
	/**
	 * NONE keeps the plain name; ONE and TWO each add their own suffix.
	 */
	NONE, ONE, TWO
}
