/*
 * Contract for a web service call whose endpoint is set fluently and which returns a call object.
 */
package fr.pcsoft.wdjava.ws;

public interface WebServiceCall {
	WebServiceCall withEndpoint( final String destination );
}
