/*
 * Builds, at class load, an int table indexed by ErrorCategory ordinal that numbers APPLICATION,
 * ERROR, SYSTEM, DEVICE and SCREENSHOT from 1 to 5.
 */
package fr.pcsoft.wdjava.core.erreur.report;

class CategoryOrdinalMap {
	static final int[] categoryOrdinals;
	static {
		// Sized to the loaded enum, so any other category stays 0; a catch skips a constant absent
		// from that enum.
		categoryOrdinals=new int[ErrorCategory.values().length];
		try {
			categoryOrdinals[ErrorCategory.APPLICATION.ordinal()]=1;
		}catch(NoSuchFieldError e) {}
		
		try {
			categoryOrdinals[ErrorCategory.ERROR.ordinal()]=2;
		}catch(NoSuchFieldError e) {}
		
		try {
			categoryOrdinals[ErrorCategory.SYSTEM.ordinal()]=3;
		}catch(NoSuchFieldError e) {}
		
		try {
			categoryOrdinals[ErrorCategory.DEVICE.ordinal()]=4;
		}catch(NoSuchFieldError e) {}
		
		try {
			categoryOrdinals[ErrorCategory.SCREENSHOT.ordinal()]=5;
		}catch(NoSuchFieldError e) {}
	}
}
