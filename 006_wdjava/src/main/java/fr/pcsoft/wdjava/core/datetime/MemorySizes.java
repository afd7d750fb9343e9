/*
 * Fixed byte-size estimates: a set of constants, formulas for strings and byte arrays, and a size
 * for each listed type code.
 */
package fr.pcsoft.wdjava.core.datetime;

public class MemorySizes
{
	public static final int		SIZE_CONSTANT_1	= 16;
	public static final int		SIZE_CONSTANT_2	= 16;
	public static final int		SIZE_CONSTANT_3	= 16;
	public static final int		SIZE_CONSTANT_4	= 12;
	public static final int		SIZE_CONSTANT_5	= 16;
	public static final int		SIZE_CONSTANT_6	= 16;
	public static final int		SIZE_CONSTANT_7	= 16;
	public static final int		SIZE_CONSTANT_8	= 56;
	public static final int		SIZE_CONSTANT_9	= 72;
	public static final int		SIZE_CONSTANT_10	= 24;
	public static final int		SIZE_CONSTANT_11	= 24;
	public static final int		SIZE_CONSTANT_12	= 24;
	public static final int		SIZE_CONSTANT_13	= 4;
	public static final int		SIZE_CONSTANT_14	= 8;

	/**
	 * For example, a 10-character string gives 2*10+38 = 58; null gives 0.
	 */
	static public long stringSize(String pString)
	{
		if (pString == null)
			return 0;
		// Char * nbCar +	additional 38 bytes 
		return 2 * pString.length() + 38;
	}

	/**
	 * Payload plus 14, so 100 bytes give 114; unlike stringSize there is no null case, so the
	 * array must be non-null.
	 */
	static public long byteArraySize(byte[] pByteArray)
	{
		return pByteArray.length + 14;
	}

	// taille associée au code de type, 0 pour un code non listé
	public static int sizeOfType(int pType)
	{
		int nSize;
		nSize = 0;
		// For example, code 24 gives 9, codes 10 and 25 give 10, and codes 17 and 81 give 1; any
		// unlisted code keeps 0.
		switch (pType)
		{
		case 1:
			nSize = 4;
			break;
		case 4:
		case 8:
			nSize = 4;
			break;
		case 5:
		case 9:
		case 14:
			nSize = 8;
			break;
		case 10:
			nSize = 10;
			break;
		case 12:
			nSize = 8;
			break;
		case 16:
		case 19:
			nSize = 4;
			break;
		case 17:
		case 81:
			nSize = 1;
			break;
		case 24:
			nSize = 9;
			break;
		case 25:
			nSize = 10;
			break;
		case 26:
			nSize = 8;
			break;
		case 27:
			nSize = 8;
			break;
		case 28:
			nSize = 4;
			break;
		case 30:
			nSize = 4;
			break;
		case 36:
		case 37:
		case 111:
			nSize = 4;
			break;
		default:
			break;
		}
		return (nSize);
	}

}
