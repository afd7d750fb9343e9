/*
 * Maps each XsdPrimitiveType ordinal to a fixed case number from 1 to 12, so code can switch on
 * primitive types by number. Types that are not listed keep 0. Each assignment is guarded on its
 * own, so a constant missing from the enum at runtime leaves only its slot at 0 and does not stop
 * the class from initializing.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.model.schema.XsdPrimitiveType;

class XsdTypeSwitchMap {
	// case index of each value type, by ordinal
	static final int[] typeIndexes = new int[XsdPrimitiveType.values().length];

	static {
		try {
			// For example, INTEGER maps to 1 and STRING, the last entry, maps to 12. A type added
			// to the enum without an entry here reads as 0.
			typeIndexes[XsdPrimitiveType.INTEGER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.DOUBLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.DECIMAL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.DATE_TIME.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.DATE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.TIME.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.LONG.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.BOOLEAN.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.BASE_64.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.BASE_64_2.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.DURATION.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdPrimitiveType.STRING.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
	}
}
