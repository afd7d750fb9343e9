/*
 * Placeholder platform hooks: reports no support and offers no default directory.
 */
package fr.pcsoft.wdjava.core.application;

import java.io.File;

public class PlatformStub {
	public static final boolean isSupported() {
		return false;
	}
	
	public static final File getDefaultDirectory() {
		return null;
	}
}
