package fr.pcsoft.wdjava.framework.assertion;

public class WDAssert {

	private static boolean assertionActive = false;
	
	public static final boolean isAssertionActive() {
		return assertionActive;
	}
	
	public static final void setAssertionActive(boolean pActive) {
		assertionActive = pActive;
	}
	
}
