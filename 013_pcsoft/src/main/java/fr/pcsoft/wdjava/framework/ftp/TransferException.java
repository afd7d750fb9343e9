/*
 * Checked exception for transfer problems, carrying only a message.
 */
package fr.pcsoft.wdjava.framework.ftp;

public class TransferException extends fr.pcsoft.wdjava.framework.exception.WDException2 {

	public TransferException(String s) {
		super(s);
	}
}
