/*
 * Network error type that passes either a method name plus error text, or error text alone, to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class NetworkException extends DetailedException {
	public NetworkException(String nomMethodeEnCours, String erreur) {
		super(nomMethodeEnCours,erreur);
	}
	public NetworkException(String erreur) {
		super(erreur);
	}
}
