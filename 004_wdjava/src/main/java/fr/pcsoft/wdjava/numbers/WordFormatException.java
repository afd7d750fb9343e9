/*
 * Exception for word-formatting errors, passing its message to BaseException.
 */
package fr.pcsoft.wdjava.numbers;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class WordFormatException extends BaseException {

	public WordFormatException(String message) {
		super(message);
	}

}
