package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.model.schema.XsdValueType;

class XsdTypeSwitchMap {
	// case index of each value type, by ordinal
	static final int[] typeIndexes = new int[XsdValueType.values().length];

	static {
		try {
			typeIndexes[XsdValueType.INTEGER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.DOUBLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.DECIMAL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.DATE_TIME.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.DATE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.TIME.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.LONG.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.BOOLEAN.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.BASE_64.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.BASE_64_2.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.DURATION.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndexes[XsdValueType.STRING.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
	}
}
