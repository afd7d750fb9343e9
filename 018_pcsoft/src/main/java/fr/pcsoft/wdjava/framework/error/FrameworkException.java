package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.framework.exception.WDException2;

public class FrameworkException extends WDException2 {
	public FrameworkException(String s, String s1) {
		super(s, s1);
	}

	public FrameworkException(String s) {
		super(s);
	}
}
