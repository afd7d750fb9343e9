package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.errors.DetailedException;

public class WDException2 extends DetailedException {
	public WDException2(String msg) {
		super(msg);
	}
}
