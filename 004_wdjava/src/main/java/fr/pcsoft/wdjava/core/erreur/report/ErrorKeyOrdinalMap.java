/*
 * Builds, once at class load, a lookup table from ErrorKey ordinals to fixed case numbers 1 to 25,
 * so a switch can branch on keys by number instead of on the enum's own ordinals. Each mapped key
 * gets a distinct number given by the order of the assignments below. Keys not assigned here keep
 * 0. Each assignment is wrapped on its own, so a key that no longer exists when the enum is loaded
 * is skipped and the other keys are still mapped.
 */
package fr.pcsoft.wdjava.core.erreur.report;

//
// Correspondance entre les ordinaux de l'enum ErrorKey et les cas d'un switch.
//
class ErrorKeyOrdinalMap {
 /**
  * Indexed by ErrorKey.ordinal(), and each value is a case number or 0 when the key is unmapped.
  */
 static final int[] keyOrdinals;
    static {

    	// Sized from the enum loaded at run time, so every ordinal present has a slot even if new
    	// keys are added.
    	keyOrdinals = new int[ErrorKey.values().length];
        // Referencing a constant missing from the loaded enum throws NoSuchFieldError, and the
        // catch turns that into leaving the slot unset.
        try {
        	keyOrdinals[ErrorKey.APP_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.APP_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        
        try {
        	keyOrdinals[ErrorKey.APP_PACKAGE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        
        try {
        	keyOrdinals[ErrorKey.APP_START_DATETIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.APP_FRAMEWORK_VERSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.DEVICE_MODEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.DEVICE_MANUFACTURER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.DEVICE_BRAND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ANDROID_VERSION_NUM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ANDROID_API_LEVEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        
        try {
        	keyOrdinals[ErrorKey.TOTAL_MEMORY_SIZE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        
        try {
        	keyOrdinals[ErrorKey.AVAILABLE_MEM_SIZE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.DISPLAY_DENSITY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        
        try {
        	keyOrdinals[ErrorKey.DISPLAY_RESOLUTION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_DATETIME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_MESSAGE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_SYSTEM_MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_DEBUG_MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_CODE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_THREAD.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_STACK_TRACE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_WL_STACK_TRACE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_WL_FUNCTION.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}

        try {
        	keyOrdinals[ErrorKey.ERROR_WL_PROCESS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}

        try {
        	// SCREENSHOT_PATH takes 25, the highest case number.
        	keyOrdinals[ErrorKey.SCREENSHOT_PATH.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}

    }
}
