/*
 * Formats an int or double from a printf-like specification. The specification has optional '+'
 * and '-' flags, an optional '0' that ends the flags, a width and precision, and one type letter
 * among d, e, f, o and x in either case. An optional trailing s or S groups decimal digits by
 * three. formatNumber parses it and dispatches: formatFixed builds on formatDecimal for the
 * integer part, formatScientific builds on formatFixed for the mantissa, and the decimal, hex and
 * octal cases share formatRadix. An unknown type letter, or a width or precision above 100, raises
 * WDFrameworkException.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;

class NumberFormatter
{
    /**
     * Built once at class load from decodeChars and decryptString; each WDFrameworkException below
     * passes it to WDMSG.formatSecondary.
     */
    private static String sMessageErreur = decryptString(decodeChars(""));

	/**
	 * Radix 10 prints the magnitude of the truncated value, so the sign is handled separately
	 * below. Radix 16 and 8 print the two's-complement bits of the long, so -1 in hex becomes
	 * sixteen 'f' digits.
	 */
	private static String formatRadix( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum ,int _iRadix)
	{
		String numString = "";
		if( _iRadix == 10 )
			numString = Long.toString( StrictMath.abs( (long)pdNum ), _iRadix  );
		if( _iRadix == 16 )
			numString = Long.toHexString( (long)pdNum );
		if( _iRadix == 8 )
			numString = Long.toOctalString( (long)pdNum );

		// iTaille tracks the visible width, including a sign slot that is only spliced in at the
		// end.
		int iTaille = numString.length();
		if( _iRadix == 10 )
		{
			if( pbSigne || pdNum < 0 )
				iTaille++;

			if( pbRegroupe3Par3 )
			{
				String sTemp = "";
				// Cuts groups of three from the right, each followed by a space: "1234567" gives
				// "567 ", then "234 567 ", then "1 234 567 ", trimmed to "1 234 567". iTaille
				// rises by 3 and then drops by 1, one per inner space.
				for( int i = 0; i < StrictMath.ceil( (double)numString.length() / 3 ); i++ )
				{
					int iPos = numString.length() - (3 * (i + 1));
					if( iPos < 0 )
						iPos = 0;
					sTemp = numString.substring( iPos, numString.length() - (3 * i) ) + " " + sTemp;
					iTaille++;
				}
				numString = sTemp.substring( 0, sTemp.length() ).trim();
				iTaille--;
			}
		}

		// Left alignment pads on the right up to the width, which leaves the later loops nothing
		// to do.
		if( iTaille < pnChampMin )
		{
			if( pbAlignGauche )
			{
				while( iTaille < pnChampMin )
				{
					numString += " ";
					iTaille++;
				}
			}

			if( pbRempliParZero )
			{
				while( iTaille < pnChampMin )
				{
					if( pbRegroupe3Par3 && (numString.length() + 1) % 4 == 0 )
						numString = " " + numString;
					else
						numString = "" + numString;
					iTaille++;
				}
			}

			// Right alignment: any width still missing is filled with leading spaces.
			while( iTaille < pnChampMin )
			{
				numString = " " + numString;
				iTaille++;
			}
		}

		if( (pbSigne || pdNum < 0) && _iRadix == 10 )
		{
			// Skips the leading padding so sSigne is spliced in just before the first non-space
			// character.
			int i = 0;
			while( (numString.charAt( i ) == ' ') && i < iTaille )
				i++;

			String sSigne = "";
			if( pdNum >= 0 )
				sSigne = "";
			else
				sSigne = "";

			numString = numString.substring( 0, i ) + sSigne + numString.substring( i, numString.length() );
		}
		else if( _iRadix != 10 )
		{
			// A negative hex or octal value keeps only its last pnChampMin digits, so -1 in hex at
			// width 4 gives "ffff". Padding never stops short of the width, so the string is
			// always at least that long.
			if( pdNum < 0 && pnChampMin > 0 )
				numString = numString.substring( numString.length() - pnChampMin, numString.length() );
		}

		return numString;
	}

    /**
     * Wrappers that fix the radix for formatRadix.
     */
    private static String formatDecimal( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatRadix( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum, 10 );
	}

    private static String formatHex( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatRadix( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum, 16 );
	}

    private static String formatOctal( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatRadix( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum, 8 );
	}

    private static String formatScientific( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		String sNum = null;

		// The exponent is log10 of the magnitude, truncated toward zero: 12345 gives 4, dPuissance
		// 10000 and mantissa 1.2345. Zero gives a log of negative infinity, which the int cast
		// turns into Integer.MIN_VALUE, so it is reset to 0.
		int iPuissance = (int)(StrictMath.log( StrictMath.abs( pdNum ) ) / StrictMath.log( 10 ));
		if( iPuissance == Integer.MIN_VALUE )
			iPuissance = 0;
		double dPuissance = StrictMath.pow( 10, iPuissance );
		// The mantissa gets the total width minus room for the exponent: two characters, one more
		// when the exponent is below 10, and the digits of its magnitude.
		int iChampMin = pnChampMin;
		iChampMin -= 2;
		if( iPuissance < 10 )
			iChampMin--;
		sNum = formatFixed( pbAlignGauche, pbSigne, pbRempliParZero, iChampMin - new StringBuffer()
				.append( "" ).append( StrictMath.abs( iPuissance ) ).toString().length(), piPrecision, pbRegroupe3Par3, pdNum
				/ dPuissance );
		// Trailing padding from the fixed formatting is removed before the exponent is appended.
		while( sNum.charAt( sNum.length() - 1 ) == ' ' )
			sNum = sNum.substring( 0, sNum.length() - 1 );

		sNum = sNum + "" + "";
		if( iPuissance >= 0 )
			sNum = sNum + "";
		else
			sNum = sNum + "";
		if( iPuissance < 10 )
			sNum = sNum + "";
		sNum = sNum + "" + StrictMath.abs( iPuissance );

		// Pads the assembled text to the full width on the side set by the alignment flag.
		while( sNum.length() < pnChampMin )
		{
			if( pbAlignGauche )
				sNum = sNum + " ";
			else
				sNum = " " + sNum;
		}

		return sNum;
	}

    private static String formatFixed( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		String sNum = null;

		double dDecalage = pdNum;
		// The fraction digits come from rounding the fractional part of the magnitude at the
		// precision and dropping the leading "0." of its string form. For 3.14159 at precision 2
		// this gives 0.14, so sPartieDecimal is "14".
		sNum = ""
				+ (StrictMath.round( (StrictMath.abs( pdNum ) - StrictMath.floor( StrictMath
						.abs( pdNum ) )) * StrictMath.pow( 10, piPrecision ) ) / StrictMath
						.pow( 10, piPrecision ));
		String sPartieDecimal = sNum.substring( 2, sNum.length() );
		// The integer part reuses formatDecimal with the width reduced by the precision plus one
		// separator character; formatRadix truncates pdNum, so 3.14159 contributes 3.
		sNum = formatDecimal( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin - (piPrecision + 1), piPrecision, pbRegroupe3Par3, dDecalage );
		if( pbAlignGauche )
		{
			while( sNum.charAt( sNum.length() - 1 ) == ' ' )
				sNum = sNum.substring( 0, sNum.length() - 1 );
		}

		// Padding from formatDecimal is removed, trailing only when left-aligned, and reapplied
		// below once the decimals are attached.
		while( sNum.charAt( 0 ) == ' ' )
			sNum = sNum.substring( 1 );

		if( piPrecision > 0 )
		{
			sNum = sNum + "";

			while( sPartieDecimal.length() < piPrecision )
				sPartieDecimal = sPartieDecimal + "";

			// Cuts the fraction to exactly piPrecision characters.
			sNum += sPartieDecimal.substring( 0, piPrecision );
		}

		while( sNum.length() < pnChampMin )
		{
			if( pbAlignGauche )
				sNum = sNum + " ";
			else
				sNum = " " + sNum;
		}

		return sNum;
	}

    private static String formatTypeD( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatDecimal( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum );
	}

    private static String formatTypeE( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatScientific( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum );
	}

    private static String formatTypeO( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatOctal( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum );
	}

    private static String formatTypeUpperX( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatHex( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum ).toUpperCase();
	}

    private static String formatTypeF( boolean pbAlignGauche, boolean pbSigne, boolean pbRempliParZero, int pnChampMin, int piPrecision, boolean pbRegroupe3Par3, double pdNum )
	{
		return formatFixed( pbAlignGauche, pbSigne, pbRempliParZero, pnChampMin, piPrecision, pbRegroupe3Par3, pdNum );
	}

	// Cette fonction ne s'occupe que de la forme d'une seule formatage
    private static String formatNumber( double pdNum, String psFormatage ) throws fr.pcsoft.wdjava.framework.base.WDFrameworkException
	{
		// Defaults are right-aligned, no forced sign, no zero fill, width and precision 0, and no
		// grouping.
		boolean bAlignGauche = false;
		boolean bSigne = false;
		boolean bRempliParZero = false;
		int iChampMin = 0;
		int iPrecision = 0;
		char caractere = 'f';
		boolean bRegroupe3Par3 = false;

		boolean pbSortieBoucle = false;
		// '+' and '-' may repeat in any order and keep the loop going; any other first character
		// ends it.
		do
		{
			switch( psFormatage.charAt( 0 ) )
			{
				case '0':
					// Le '0' termine la lecture des options
					pbSortieBoucle = false;
					bRempliParZero = true;
					psFormatage = psFormatage.substring( 1, psFormatage.length() );
					break;
				case '+':
					pbSortieBoucle = true;
					bSigne = true;
					psFormatage = psFormatage.substring( 1, psFormatage.length() );
					break;
				case '-':
					pbSortieBoucle = true;
					bAlignGauche = true;
					psFormatage = psFormatage.substring( 1, psFormatage.length() );
					break;
				default:
					pbSortieBoucle = false;
			}
		}
		while( pbSortieBoucle );

		// A trailing s or S switches on grouping and is removed before the type letter is read, so
		// "10ds" means width 10, type d, grouped.
		if( psFormatage.charAt( psFormatage.length() - 1 ) == 's'
				|| psFormatage.charAt( psFormatage.length() - 1 ) == 'S' )
		{
			bRegroupe3Par3 = true;
			psFormatage = psFormatage.substring( 0, psFormatage.length() - 1 );
		}

		caractere = psFormatage.charAt( psFormatage.length() - 1 );
		// Everything between the flags and the type letter holds the width and precision.
		String sFormatage = psFormatage.substring( 0, psFormatage.length() - 1 );

		if( caractere == 'd'
				|| caractere == 'e'
				|| caractere == 'f'
				|| caractere == 'o'
				|| caractere == 'x'
				|| caractere == 'D'
				|| caractere == 'E'
				|| caractere == 'F'
				|| caractere == 'O'
				|| caractere == 'X' )
		{
			WDChaine sChaineFormatage = new WDChaine( sFormatage );
			// The width is whatever WDChaine.getInt yields for that text, and anything above 100
			// is rejected.
			iChampMin = sChaineFormatage.getInt();
			if( iChampMin > 100 )
				throw new fr.pcsoft.wdjava.framework.base.WDFrameworkException( fr.pcsoft.wdjava.framework.ressource.message.WDMSG
						.formatSecondary( sMessageErreur ) );

			// le séparateur (chaîne cachée) lu vide : un format sans longueur ni précision ("d") garde la précision par défaut
			if( sFormatage.length() > 0 && sFormatage.indexOf( "" ) != -1 )
			{
				sFormatage = sFormatage.substring( sFormatage.indexOf( "" ) + 1, sFormatage.length() );
				sChaineFormatage = new WDChaine( sFormatage );
				iPrecision = sChaineFormatage.getInt();
			}
			else if( sFormatage.length() > 0 && sFormatage.indexOf( "" ) != -1 )
			{
				sFormatage = sFormatage.substring( sFormatage.indexOf( "" ) + 1, sFormatage.length() );
				sChaineFormatage = new WDChaine( sFormatage );
				iPrecision = sChaineFormatage.getInt();
			}
			else
				iPrecision = 6;

			if( iPrecision > 100 )
				throw new fr.pcsoft.wdjava.framework.base.WDFrameworkException( fr.pcsoft.wdjava.framework.ressource.message.WDMSG
						.formatSecondary( sMessageErreur ) );
		}
		else
			throw new fr.pcsoft.wdjava.framework.base.WDFrameworkException( fr.pcsoft.wdjava.framework.ressource.message.WDMSG
					.formatSecondary( sMessageErreur ) );

		// 'd' and 'D' round to the nearest whole number first, whereas 'o' and 'x' truncate inside
		// formatRadix; for 'E' and 'X' the finished text is uppercased.
		if( caractere == 'f' || caractere == 'F' )
			return formatFixed( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum );
		else if( caractere == 'e' )
			return formatScientific( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum );
		else if( caractere == 'E' )
			return formatScientific( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum ).toUpperCase();
		else if( caractere == 'o' || caractere == 'O' )
			return formatOctal( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum );
		else if( caractere == 'd' || caractere == 'D' )
			return formatDecimal( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, StrictMath.round( pdNum ) );
		else if( caractere == 'x' )
			return formatHex( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum );
		else if( caractere == 'X' )
			return formatHex( bAlignGauche, bSigne, bRempliParZero, iChampMin, iPrecision, bRegroupe3Par3, pdNum ).toUpperCase();
		else
			return "";
	}

    public static WDChaine formatInt( int i, String pFormatage )
			throws fr.pcsoft.wdjava.framework.base.WDFrameworkException
	{
		WDChaine sResu = null;
		// A null or empty specification skips formatting and wraps the number in a WDChaine
		// directly.
		if( pFormatage != null && !pFormatage.equals( "" ) )
		{
			double dNum = (double)i;
			sResu = new WDChaine( formatNumber( dNum, pFormatage ) );
		}
		else
		{
			sResu = new WDChaine( i );
		}
		return sResu;
	}

    public static WDChaine formatDouble( double i, String pFormatage )
			throws fr.pcsoft.wdjava.framework.base.WDFrameworkException
	{
		WDChaine sResu = null;
		// Same rule as formatInt: a null or empty specification means no formatting.
		if( pFormatage != null && !pFormatage.equals( "" ) )
		{
			sResu = new WDChaine( formatNumber( i, pFormatage ) );
		}
		else
		{
			sResu = new WDChaine( i );
		}
		return sResu;
	}
    /**
     * Changes only a one-character string, XORing that character with 0x61; longer or empty
     * strings come back unchanged.
     */
    private static char[] decodeChars( String _s )
    {
      char[] res = _s.toCharArray();
      if( res.length < 2 && res.length > 0 ) {
        res[ 0 ] ^= 0x61;
      }
      return res;
    }
      
    /**
     * XORs each character in place with one of five constants chosen by index modulo 5, changing
     * the caller's array, and returns the interned string.
     */
    private static String decryptString( char[] _ac )
    {
        char[] ac = _ac;
        for( int i = 0, n = ac.length; i < n; i++ )
            switch( i % 5 )
                {
                    case 0:
                        ac[ i ] ^= 11;
                        break;
                        
                    case 1:
                        ac[ i ] ^= 121;
                        break;
                        
                    case 2:
                        ac[ i ] ^= 93;
                        break;
                        
                    case 3:
                        ac[ i ] ^= 58;
                        break;
                        
                    default:
                        ac[ i ] ^= 97;
                    }
        
        return new String( ac ).intern();
    }
}
