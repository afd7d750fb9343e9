package fr.pcsoft.wdjava.ws.model;

/**
 * Style d'un binding SOAP.
 */
public enum BindingStyle
{
	/**
	 * DOCUMENT sends whole parameter entities; otherwise parameters are unwrapped or sent as raw
	 * data.
	 */
	RPC, DOCUMENT
}
