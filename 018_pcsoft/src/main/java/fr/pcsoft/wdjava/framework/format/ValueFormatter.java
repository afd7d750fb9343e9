/*
 * Provides minimum and maximum selection over arrays of WDObjet values, rounding of numeric values
 * to a given scale, and printf-like number formatting driven by a format text. formatInt and
 * formatDouble pass a non-empty format to parseFormat. parseFormat reads the flags, grouping
 * suffix, conversion letter, width and precision, then dispatches to formatExponent,
 * formatFixedPoint, formatDecimal, formatOctal or formatHex. Each of these builds on
 * formatWithRadix: exponent output uses fixed-point output, and fixed-point output uses decimal
 * output for its integer part. The shared errorMessages array is built when the class is
 * initialized.
 */
package fr.pcsoft.wdjava.framework.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class ValueFormatter {
  /**
   * Built once by toXorChars then decryptChars; parseFormat reports every rejected format with
   * index 0, and roundValue uses index 1 for a negative precision.
   */
  private static String[] errorMessages = new String[]{
      decryptChars(toXorChars("")),
      decryptChars(toXorChars(""))};

  /**
   * The first raw array element is the starting candidate; every element is resolved with
   * getValeur and skipped when that gives null. The current element's type picks the comparison:
   * strings use StringUtil.compare with option 8, other values use opInf. Ties keep the earlier
   * value, so [3, 1, 2] gives 1 and [1, 1] gives the first 1. A null or empty array yields an
   * empty WDChaine.
   */
  public final static WDObjet min( WDObjet[] tValeurs )
  {
    if ( tValeurs == null || tValeurs.length == 0 ) {
      return new WDChaine( "" );
    }
    else 
    {
      WDObjet wdObjetTemp = tValeurs[ 0 ];
      for ( WDObjet element : tValeurs )
      {
        element = element.getValeur();
        if ( element != null )
        {
          if ( element.isChaine() )
          {
            if ( StringUtil.compare( element.getString(), wdObjetTemp.getString(), 8 ) < 0 )
            {
              wdObjetTemp = element;
            }
          }
          else if ( element.opInf( wdObjetTemp ) )
          {
            wdObjetTemp = element;
          }
        }
      }

      return wdObjetTemp;
    }
  }
  
  /**
   * Mirror of min using a greater-than test (StringUtil.compare > 0 or opSup); ties keep the
   * earlier element, so [2, 5, 5] returns the first 5.
   */
  public static WDObjet max( WDObjet[] tValeurs )
  {
     if ( tValeurs == null || tValeurs.length == 0 ) {
      return new WDChaine( "" );
    }
    else 
    {
      WDObjet wdObjetTemp = tValeurs[ 0 ];
      for ( WDObjet element : tValeurs )
      {
        element = element.getValeur();
        if ( element != null )
        {
          if ( element.isChaine() )
          {
            if ( StringUtil.compare( element.getString(), wdObjetTemp.getString(), 8 ) > 0 )
            {
              wdObjetTemp = element;
            }
          }
          else if ( element.opSup( wdObjetTemp ) )
          {
            wdObjetTemp = element;
          }
        }
      }

      return wdObjetTemp;
    } 
  }

  /**
   * roundingMode is passed straight to BigDecimal.setScale, so it takes BigDecimal's rounding-mode
   * constants.
   */
  public final static WDObjet roundValue( WDObjet num, int precision, int roundingMode )
  {
    if (precision<0){
      ErrorReporter.report( WDMSG.getFormattedMessage( errorMessages[1] ) );
    }
    WDObjet r = null;
    // Monetary values are rounded on their own BigDecimal, so no double conversion is involved.
    if(num.isMonetaire()){
      BigDecimal bd = ((WDMonetaire)num).getMonetaire();;
      bd = bd.setScale(precision ,roundingMode);
      r = new WDMonetaire(bd);
    }else{
      // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 with scale 2 and
      // half-up rounding gives 2.68 rather than 2.67.
      BigDecimal bd = BigDecimal.valueOf(num.getDouble());
      bd = bd.setScale(precision ,roundingMode);    
      if(num.isReel()){
        r = new WDReel(bd.doubleValue());
      }else{
        // Values that are neither monetary nor real come back as WDEntier; intValue drops any
        // fraction the scale left, so 7 at precision 2 stays 7.
        r = new WDEntier(bd.intValue());
      }
    }
    return r;
  }

	/**
	 * A null or empty format skips parsing and wraps the int directly; otherwise the int is
	 * widened to double for parseFormat, which may throw NumberFormatException.
	 */
	public final static WDChaine formatInt(int nombre, String chaine) throws NumberFormatException {
		if ( chaine==null || chaine.equals("") ) {
			return( new WDChaine( nombre ) );
		} else {
			return( new WDChaine( parseFormat(nombre,chaine) ) );
		}
	}

	/**
	 * Same shape as formatInt, for a double.
	 */
	public final static WDChaine formatDouble(double nombre, String chaine) throws NumberFormatException {
		if ( chaine==null || chaine.equals("") ) {
			return( new WDChaine( nombre ) );
		} else {
			return( new WDChaine( parseFormat(nombre,chaine) ) );
		}
	}

	/**
	 * Builds the integer digits in base 10, 16 or 8; iSize tracks the displayed width, including a
	 * sign slot and group separators. Decimal digits come from the absolute value, so the sign is
	 * added later. Hex and octal use the long's two's-complement form, so -1 in hex is sixteen 'f'
	 * digits. Any other radix leaves the result empty.
	 */
	private final static String formatWithRadix(boolean jCote, boolean plus, boolean zero, int largeur, int decimales, boolean format3, double nombre, int radix) {
		String sResult = "";
		if ( radix==10){
			sResult = Long.toString(Math.abs((long) nombre),radix);
		}
		if ( radix==16){
			sResult = Long.toHexString((long)nombre);
		}
		if ( radix==8){
			sResult = Long.toOctalString((long)nombre);
		}
		int iSize = sResult.length();
		if ( radix==10 ){
			if ( plus || nombre<0 ){
				iSize++;
			}
			if ( format3 ){
				// Group the digits by three, separated by spaces
				String bufferRes = "";
				iSize+=Math.ceil(sResult.length()/3d );
				for(int i=0;i<Math.ceil(sResult.length()/3d );i++){
					int iDeb = sResult.length() - (3*(i+1));
					if ( iDeb<0 ) {
						iDeb=0;
					}
					bufferRes = sResult.substring(iDeb,sResult.length()-(3*i)) +" "+ bufferRes;
				}
				sResult = bufferRes.substring(0,bufferRes.length()).trim();
				iSize--;
			}
		}
		// Each branch increments iSize whatever it adds to the string, so the loop always ends
		// after largeur-iSize passes. jCote pads on the right; the default branch prepends spaces.
		while ( iSize<largeur ) {
			if ( jCote==true  ) {
			  sResult = sResult + ' ';
			  iSize++;
			}
			else if ( zero ){
	      if ( format3==true && (((sResult.length()+1) % 4 == 0) ) ){
	        sResult = ' ' + sResult;
	      }else{
					sResult = "" +sResult;
	      }
        iSize++;
			}
			else {
        sResult = ' ' + sResult;
        iSize++;
			}
		}
		// Counts the leading padding spaces so that strSigne is inserted between the padding and
		// the digits.
		if ( (plus || nombre<0 ) && radix==10){
			int i=0;
			while( sResult.charAt(i)==' ' && i<iSize ){
				i++;
			}
			String strSigne = "";
			if ( nombre < 0 ){
				strSigne = "";
			}
			sResult = sResult.substring(0,i)+strSigne+sResult.substring(i,sResult.length());
		}
		// A negative hex or octal value keeps only its last largeur characters, so -1 in hex with
		// width 4 becomes "ffff".
		if( radix!=10 && nombre<0 && largeur>0 ){
			sResult = sResult.substring(sResult.length()-largeur,sResult.length());
		}
		return sResult;
	}

	/**
	 * The decimales argument is forwarded as is; only the radix differs between these three
	 * wrappers.
	 */
	private final static String formatDecimal(boolean jCote, boolean plus, boolean zero, int largeur, int decimales, boolean format3, double nombre) {
		return formatWithRadix(jCote,plus,zero,largeur, decimales,format3,nombre,10);
	}

	private final static String formatHex(boolean jCote, boolean plus, boolean zero, int largeur, int decimales, boolean format3, double nombre){
		return formatWithRadix(jCote,plus,zero,largeur, decimales,format3,nombre,16);
	}

	private final static String formatOctal(boolean jCote, boolean plus, boolean zero, int largeur, int decimales, boolean format3, double nombre){
		return formatWithRadix(jCote,plus,zero,largeur, decimales,format3,nombre,8);
	}

  private static final String formatExponent(boolean jCote, boolean plus, boolean zero, int largeurEdit, int decimales, boolean format3, double nombre, char separateurDecimal) {
    double expo = StrictMath.log(Math.abs(nombre))/StrictMath.log(10);
    int exposant=(int)(expo);
    if (exposant==Integer.MIN_VALUE){
      exposant=0;
    }
    double puissance = StrictMath.pow(10,exposant);

    // Width left for the mantissa once the exponent part is accounted for
    int largeurMantisse = largeurEdit;
    // Two characters are reserved for the exponent marker and sign, plus the exponent digits.
    // Exponents below 10, including all negative ones, reserve one more character.
    largeurMantisse-=2;

    if (exposant>=10){
      largeurMantisse-=String.valueOf(Math.abs(exposant)).length();
    }
    else{
      largeurMantisse-=String.valueOf(Math.abs(exposant)).length()+1;
    }
    String resultat = formatFixedPoint(jCote, plus, zero, largeurMantisse, decimales, format3, nombre/puissance, separateurDecimal);

    while (resultat.charAt(resultat.length()-1)==' '){
      resultat = resultat.substring(0,resultat.length()-1);
    }
    resultat += ""+(exposant>=0?"":"");
    if ( exposant<10  ) {
      resultat += "";
    }
    resultat =resultat+Math.abs(exposant);
    while (resultat.length()<largeurEdit){
      if ( jCote ) {
        resultat +=" ";
      } else {
        resultat =" "+resultat;
      }
    }
    return resultat;
  }

  private static final String formatFixedPoint(boolean jCote, boolean plus, boolean zero, int largeurEdit, int decimales, boolean format3, double nombre, char separateurDecimal) {
    // Gets the fraction digits by scaling the fractional part by 10^decimales, rounding and
    // scaling back, then dropping the leading "0." of its text. For 3.14159 with 2 decimals:
    // 0.14159*100=14.159, which rounds to 14; 14/100 gives 0.14, so right is "14".
    double round = Math.round((Math.abs(nombre)-(Math.floor(Math.abs(nombre))))*(StrictMath.pow(10,decimales)))/(StrictMath.pow(10,decimales));
    String left = ""+round;
    String right = left.substring(2,left.length());
    // The integer part is formatted on its own, with the width reduced by the decimals plus one
    // separator character; formatWithRadix truncates the fraction through its long cast.
    left = formatDecimal(jCote, plus, zero, largeurEdit-(decimales+1), decimales, format3, nombre);
    if ( jCote ) {
      while(left.charAt(left.length()-1) ==' ' ){
        left = left.substring(0,left.length()-1);
      }
    }
    while(left.charAt(0) ==' ' ){
      left = left.substring(1);
    }
    if ( decimales>0 ){
      char sep = separateurDecimal;
      left += ""+sep;
      while (right.length()<decimales){
        right +="";
      }
      left += right.substring(0,decimales);
    }
    while(left.length() <largeurEdit ) {
      if ( jCote  ) {
        left = left + (zero?"":" ");
      }else{

        left = (zero?"":" ") + left;
      }
    }
    return left;
  }
  
  /**
   * Format grammar: leading flags, then width and optional precision, a conversion letter, and an
   * optional trailing s or S for three-digit grouping. A width or precision over 100 is rejected.
   */
  private final static String parseFormat(double nombre, String chaineFormat) throws NumberFormatException {
 
    boolean justifier = false;
    boolean plus = false;
    boolean zero = false;
    int largeur = 0;
    int decimales = 0;
    int exposant = 102;
    boolean format3 = false;
    int i = 0;
    boolean ok = false;
    // Leading flags: '-' left-justify, '+' force sign, '0' zero padding
    do {
      ok = false;
      switch ( chaineFormat.charAt(0) )
      {
        case '-':
          justifier = true;
          chaineFormat = chaineFormat.substring(1,chaineFormat.length());
          ok = true;
          break;

        case '+':
          plus = true;
          chaineFormat = chaineFormat.substring(1,chaineFormat.length());
          ok = true;
          break;

        case '0':
          zero = true;
          chaineFormat = chaineFormat.substring(1,chaineFormat.length());
          break;

        default:
          break;
      }
    } while ( ok == true );

    if ( chaineFormat.charAt(chaineFormat.length()-1) == 's' ||
        chaineFormat.charAt(chaineFormat.length()-1) == 'S'  )
    {
      format3 = true;
      chaineFormat = chaineFormat.substring(0,chaineFormat.length()-1);
    }

    // exposant is reused to hold the conversion letter; everything before it is the
    // width/precision text.
    exposant = chaineFormat.charAt(chaineFormat.length()-1);
    String chaineReste = chaineFormat.substring(0,chaineFormat.length()-1);
    if ( exposant != 'd' &&
        exposant != 'e' &&
        exposant != 'f' && exposant != 'o' &&
        exposant != 'x' && exposant != 'D' &&
        exposant != 'E' && exposant != 'F' &&
        exposant != 'O' && exposant != 'X' )
    {
      throw new NumberFormatException( WDMSG.getFormattedMessage( errorMessages[0] ) );
    }
   
    largeur = ( new WDChaine( chaineReste ) ).getInt();
    if ( largeur > 100  )
    {
      throw new NumberFormatException( WDMSG.getFormattedMessage( errorMessages[0] ) );
    }
    // The precision is read from the text after the first separator found; the second branch also
    // switches the separator to a comma. With neither separator, six decimals are used.
    char separateurDecimal = '.';
   
    if ( chaineReste.indexOf( "" ) != -1 )
    {
      chaineReste = chaineReste.substring( chaineReste.indexOf( "" )+1,
          chaineReste.length() );
      decimales = ( new WDChaine( chaineReste ) ).getInt();
    }
    else if ( chaineReste.indexOf( "" ) != -1  )
    {
      separateurDecimal = ',';
      chaineReste = chaineReste.substring( chaineReste.indexOf( "" ) + 1,
          chaineReste.length() );
      decimales = ( new WDChaine( chaineReste ) ).getInt();
    }
    else
    {
      decimales = 6;
    }

    if ( decimales > 100  )
    {
      throw new NumberFormatException(  WDMSG.getFormattedMessage( errorMessages[0] ) );
    }

    if ( ( exposant=='e' ) )
    {
      return formatExponent(justifier, plus, zero,
          largeur, decimales, format3, nombre, separateurDecimal);
    } else if ( ( exposant=='E' ) )
    {
      return formatExponent(justifier, plus, zero,
          largeur, decimales, format3, nombre, separateurDecimal).toUpperCase();
    } else if ( ( exposant=='f' || exposant=='F' ) )
    {
      return formatFixedPoint(justifier, plus, zero,
          largeur, decimales, format3, nombre,  separateurDecimal);
    } else if (  ( exposant=='d' || exposant=='D' ) )
    {
      return formatDecimal(justifier, plus, zero,
          largeur, decimales, format3, Math.round(nombre) );
    } else if (  ( exposant=='o' || exposant=='O' ) )
    {
      return formatOctal(justifier, plus, zero,
          largeur, decimales, format3, nombre );
    } else if ( exposant=='x' )
    {
      return formatHex(justifier, plus, zero,
          largeur, decimales, format3, nombre );
    } else if ( exposant=='X' )
    {
      return formatHex(justifier, plus, zero,
          largeur, decimales, format3, nombre ).toUpperCase();
    }
    return "";
  }
  
  /**
   * Only an array shorter than two characters has its first character XORed with 0x33; longer
   * arrays are returned unchanged.
   */
  private static char[]toXorChars( String s )
  {
    char[] caCacher = s.toCharArray();
    if ( caCacher.length < 2 )
    {
      caCacher[0] = (char)(caCacher[0] ^ 0x33 );
    }
    return caCacher;
  }
 
  // XORs each character with a repeating five-character key
  private final static String decryptChars( char[] caCacher )
  {
    int length = caCacher.length;
    for ( int i=0;i<length;i++ )
    {
      char c = caCacher[i];
      int mask = 0;
      switch (i%5)
      {
        case 0:
          mask = '[';
          break;
        case 1:
          mask = 'R';
          break;
        case 2:
          mask = ',';
          break;
        case 3:
          mask = '?';
          break;
        default:
          mask = '3';
          break;
      }
      caCacher[i] = (char)(c ^ mask);
    }
    // The decoded text is interned, so equal messages share one String instance.
    return new String(caCacher).intern();
  }
}
