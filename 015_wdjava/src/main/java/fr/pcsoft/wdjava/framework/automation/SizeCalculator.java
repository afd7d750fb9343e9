/*
 * Estimates memory footprint from fixed per-type figures. It covers strings, byte arrays and
 * numeric type codes.
 */
package fr.pcsoft.wdjava.framework.automation;

public class SizeCalculator {

	/**
	 * Of these figures, sizeOfString reads only TAILLE_OBJECT and TAILLE_INTEGER.
	 */
	public static final int	TAILLE_DOUBLE		= 16;
	public static final int	TAILLE_FLOAT		= 16;
	public static final int	TAILLE_LONG			= 16;
	public static final int	TAILLE_BYTE			= 12;										
	public static final int	TAILLE_INTEGER		= 16;
	public static final int	TAILLE_BOOLEAN		= 16;
	public static final int	TAILLE_SHORT		= 16;
	public static final int	TAILLE_BIGINTEGER	= 56;
	public static final int	TAILLE_BIGDECIMAL	= 72;	
	public static final int	TAILLE_DATE			= 24;
	public static final int	TAILLE_TIME			= 24;
	public static final int	TAILLE_TIMESTAMP	= 24;
	
	public static final int	TAILLE_REFERENCE	= 4;
	public static final int	TAILLE_OBJECT		= 8;	
	
	/**
	 * A null string counts as 0. Otherwise the size is 8 + 16 + 2 per char + 14, so "abc" gives
	 * 44.
	 */
	public static long sizeOfString(String s) {
		if(s == null) {
			return 0;
		}
		return TAILLE_OBJECT + TAILLE_INTEGER + (2*s.length()) + 14;
	}
	
	public static long sizeOfBytes(byte[] b) {
		// The array length plus a fixed 14.
		return b.length + 14;
	}
	
	/**
	 * Maps each listed type code to a size, for example 10 gives 10 and 17 gives 1. Any code not
	 * listed returns 0.
	 */
	public static int sizeOfType(int type) {
		int taille = 0;
		switch (type) {
		case 1:
			taille = 4;
			break;
		case 4:
		case 8:
			taille = 4;
			break;
		case 5:
		case 9:
		case 14:
			taille = 8;
			break;
		case 10:
			taille = 10;
			break;
		case 12:
			taille = 8;
			break;
		case 16:
		case 19:
			taille = 4;
			break;
		case 17:
		case 81:
			taille = 1;
			break;
		case 24:
			taille = 9;
			break;
		case 37:
		case 111:
			taille = 4;
			break;
		case 26:
			taille = 8;
			break;
		case 30:
			taille = 4;
			break;
		case 27:
			taille = 8;
			break;
		case 25:
			taille = 10;
			break;
		case 28:
			taille = 4;
			break;
		}
		return taille;
	}

}
