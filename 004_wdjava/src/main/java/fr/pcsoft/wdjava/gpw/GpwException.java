/*
 * Exception carrying a numeric code next to its message; getCode returns 0 when only the message
 * constructor was used.
 */
package fr.pcsoft.wdjava.gpw;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class GpwException extends BaseException{
	private int errorCode ;

	GpwException(final String pMessage) {
		super(pMessage);
	}

	GpwException(final int errorCode , final String pMessage){
		this(pMessage) ;
		this.errorCode = errorCode ;
	}
	
	/** {@inheritDoc} */
	@Override
	public int getCode(){
		return errorCode ;
	}
}
