/*
 * Checked exception for listing problems, carrying only a message.
 */
package fr.pcsoft.wdjava.framework.ftp;

public class ListingException extends fr.pcsoft.wdjava.framework.exception.WDException2 {

	public ListingException(String s) {
		super(s);
	}
}
