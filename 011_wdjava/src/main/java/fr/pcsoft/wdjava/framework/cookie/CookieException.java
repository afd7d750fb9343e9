/*
 * Checked exception that carries only a message string for cookie errors.
 */
package fr.pcsoft.wdjava.framework.cookie;

public class CookieException extends Exception {
	
	public CookieException(String _string){
		super(_string);
		
		
	}

}
