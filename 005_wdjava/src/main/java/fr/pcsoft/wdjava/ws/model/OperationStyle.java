package fr.pcsoft.wdjava.ws.model;

/**
 * Forme des messages d'une opération.
 */
public enum OperationStyle
{
	NONE, SOAP_WRAPPED, SOAP_RESPONSE
}
