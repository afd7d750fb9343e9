package fr.pcsoft.wdjava.framework.ws.description;

/**
 * La forme d'une opération, qui suffixe son nom de recherche (Operation2.getLookupName).
 */
public enum OperationKind {
	NONE, ONE, TWO
}
