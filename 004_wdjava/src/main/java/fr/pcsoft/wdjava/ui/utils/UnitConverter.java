/*
 * Converts lengths between four unit types, numbered 1 to 4, using a fixed 96 dpi and a scale
 * factor of 1. Type 3 is points at 72 per inch, so one point is 96/72 = 4/3 pixel, while types 1,
 * 2 and 4 pass values through unchanged or scaled by 1. Each method switches on the source type;
 * an unknown type logs an error and returns the value as given. convertRounded picks the method
 * from the target type.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

public class UnitConverter {
	public static final int UNIT_MODE_1 = 1;
	public static final int UNIT_MODE_2 = 2;
	public static final int UNIT_POINTS = 3;
	public static final int UNIT_MODE_4 = 4;

	private final static int DEFAULT_DPI = 96;
	/**
	 * Multiplying or dividing by this factor leaves the value unchanged while it stays 1.
	 */
	private final static float POINT_SCALE = 1.0f;
	public static final int DPI = DEFAULT_DPI;

	private static final String CONVERSION_ERROR = decodeString( decodeChars("") );

	public final static int getDpi() {
		return DPI;
	}

	public final static int toPixelsInt(float dimention, int type) {
		int pixel = 0;
		switch (type) {
		case UNIT_MODE_1:
			pixel = (int) Math.floor(dimention);
			break;
		case UNIT_MODE_2:
			pixel = (int) Math.floor(dimention * POINT_SCALE);
			break;
		case UNIT_POINTS:
			// Floors after scaling: 10 points give 13.33 pixels and so 13.
			pixel = (int) Math.floor(dimention * DPI * (1 / 72f));
			break;
		case UNIT_MODE_4:
			pixel = (int) Math.floor(dimention * POINT_SCALE);
			break;
		default:
			// Unknown types still yield a floored copy of the input.
			DebugAssert.logError(CONVERSION_ERROR);
			pixel = (int) Math.floor(dimention);
		}
		return pixel;
	}

	public final static float toPixels(float dimention, int type) {
		float pixel = 0;
		switch (type) {
		case UNIT_MODE_1:
			pixel = dimention / POINT_SCALE;
			break;
		case UNIT_MODE_2:
			pixel = dimention;
			break;
		case UNIT_POINTS:
			// Unlike toPixelsInt this keeps the fraction: 10 points give about 13.33.
			pixel = (dimention * DPI * (1 / 72f)) / POINT_SCALE;
			break;
		case UNIT_MODE_4:
			pixel = dimention * POINT_SCALE;
			break;
		default:
			DebugAssert.logError(CONVERSION_ERROR);
			pixel = dimention;
		}
		return pixel;
	}

	public final static float toDevicePixels(float dimention, int type) {
		float pixel = 0;
		switch (type) {
		case UNIT_MODE_1:
			pixel = dimention / POINT_SCALE;
			break;
		case UNIT_MODE_2:
			pixel = dimention * POINT_SCALE;
			break;
		case UNIT_POINTS:
			pixel = (dimention * DPI * (1 / 72f)) / POINT_SCALE;
			break;
		case UNIT_MODE_4:
			pixel = dimention;
			break;
		default:
			DebugAssert.logError(CONVERSION_ERROR);
			pixel = dimention;
		}
		return pixel;
	}

	public final static float toPointsFloat(float dimention, int type) {
		float points = 0;
		switch (type) {
		case UNIT_MODE_1:
			// Inverse of the point conversion: 16 units of type 1 give 16 / (96/72) = 12 points.
			points = dimention / (DPI / 72f);
			break;
		case UNIT_MODE_2:
			points = dimention * POINT_SCALE / (DPI / 72f);
			break;
		case UNIT_POINTS:
			points = dimention;
			break;
		case UNIT_MODE_4:
			points = dimention * POINT_SCALE / (DPI / 72f);
			break;
		default:
			DebugAssert.logError(CONVERSION_ERROR);
			points = dimention;
		}
		return points;
	}

	public final static float convertRounded(float dimention, int extentOriginal, int extentCible) {
		float valeur = 0;
		switch (extentCible) {
		case UNIT_MODE_1:
			// For 11 points, toPixelsInt floors 14.67 to 14 before rounding, while type 2 rounds
			// the same value to 15.
			valeur = Math.round(toPixelsInt(dimention, extentOriginal));
			break;
		case UNIT_MODE_2:
			valeur = Math.round(toPixels(dimention, extentOriginal));
			break;
		case UNIT_POINTS:
			// Points are the only target returned without rounding.
			valeur = toPointsFloat(dimention, extentOriginal);
			break;
		case UNIT_MODE_4:
			valeur = Math.round(toDevicePixels(dimention, extentOriginal));
			break;
		default:
			DebugAssert.logError(CONVERSION_ERROR);
			valeur = dimention;
		}

		return valeur;
	}
	
	private static char[] decodeChars(String chars) {
		char[] out=chars.toCharArray();
		if(out.length<2)
			out[0]^=86;
		return out;
	}

	private static String decodeString(char[] chars) {
		int charsLen=chars.length;
		char[] out=chars;
		char c = 'V';
		for (int i = 0; i < (charsLen=charsLen); i++) {
			switch (i%5) {
			case 0:
				c = (char)8;
				break;
			case 1:
				c = (char)4;
				break;
			case 2:
				c = (char)21;
				break;
			case 3:
				c = 'T';
				break;
			case 4:
				c = 'V';
				break;
			}
			out[i] ^= c;
		}
		return new String(out).intern();
	}
}
