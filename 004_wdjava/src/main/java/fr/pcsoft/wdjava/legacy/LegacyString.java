/*
 * A BaseException subclass that only passes its message to the parent.
 */
package fr.pcsoft.wdjava.legacy;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class LegacyString extends BaseException {

	public LegacyString(String message) {
		super(message);
	}

}
