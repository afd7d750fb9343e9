package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * DateConverter is a static converter tool for String, Date, Integer, Long, Double, BigDecimal, duration and booleans
 */
public class DateConverter {
   // Static var used by date converters
	static private GregorianCalendar calendar = null;
	static private SimpleDateFormat timeFormat = null;
	static private SimpleDateFormat dateTimeFormat = null;
	static private SimpleDateFormat compactDateFormat = null;

	static public int errorCount = 0;

	/**
	 * Provides a practical conversion from a String to an int: optional sign followed by digits, the rest is ignored
	 */
	public static final int parseInt(String parString) {
		int result = 0;
		int sign = 1;
		int pos = 0;

		char buffer[] = parString.trim().toCharArray();
		if (buffer.length != 0) {
			if (buffer[pos]=='+') { pos++; sign=1; }
			else if (buffer[pos]=='-') { pos++; sign=-1; }
			else sign = 1;
			for (;pos<buffer.length && Character.isDigit(buffer[pos]); pos++) {
				result = result*10+Character.digit(buffer[pos],10);
			}
		}
		return result*sign;
	}

	/**
	 * Converts a String into a BigDecimal, falling back on the WinDev string conversion when the value is not a plain number
	 */
	public static final BigDecimal parseBigDecimal(String parString) {
		BigDecimal result;
		try {
			Double.parseDouble(parString);
			result = new BigDecimal(parString);
		} catch (NumberFormatException e) {
			result = new BigDecimal(new WDChaine(parString).atof());
		}
		return result;
	}

	/**
	 * Provides a practical conversion from a String to a long: optional sign followed by digits, the rest is ignored
	 */
	public static final long parseLong(String parString) {
		long result = 0L;
		int sign = 1;
		int pos = 0;

		char buffer[] = parString.trim().toCharArray();
		if (buffer.length != 0) {
			if (buffer[pos]=='+') { pos++; sign=1; }
			else if (buffer[pos]=='-') { pos++; sign=-1; }
			else sign = 1;
			for (;pos<buffer.length && Character.isDigit(buffer[pos]); pos++) {
				result = result*10L+Character.digit(buffer[pos],10);
			}
		}
		return result*sign;
	}
	
	/**
	 * Provides an optimized practical conversion from a String to a Double without creating a Double Object
	 */
	public static final double parseDouble(String parString)  {
		double result = 0;     // Stores the result
		int decimalPlace = 0;   // Number of digits after the decimal point
		int sign = 1;          // Final sign

		/* Position in the string */
		int pos = 0;
		int exponent = 0;
		int exp_sign = 1;

		char buffer[] = parString.trim().toCharArray();
		if (buffer.length != 0) {
			if (buffer[pos]=='+') { sign=1; pos++; }
			else if (buffer[pos]=='-') {sign=-1; pos++; }
			else sign = 1;
			for (;pos<buffer.length && Character.isDigit(buffer[pos]); pos++) {
				result = result*10+Character.digit(buffer[pos],10);
			}
			if (pos<buffer.length && buffer[pos]=='.') {++pos;}
			for( ;pos<buffer.length && Character.isDigit(buffer[pos]);pos++) {
				result = result*10+Character.digit(buffer[pos],10);
				decimalPlace++;
			}
			if (pos<buffer.length && (buffer[pos]=='e' || buffer[pos]=='E' || buffer[pos]=='d' || buffer[pos]=='D')) {
				++pos;
				if (pos<buffer.length && buffer[pos]=='+') { exp_sign=1; pos++; }
				else if (pos<buffer.length && buffer[pos]=='-') {exp_sign=-1; pos++; }
				else exp_sign = 1;
				for( ;pos<buffer.length && Character.isDigit(buffer[pos]);pos++) {
					exponent = exponent*10+Character.digit(buffer[pos],10);
				}
				exponent *= exp_sign;
			}
		}

		return ((result*sign) * Math.pow(10.0,exponent-decimalPlace));
	}


	/** @return an empty byte array */
	static public byte[] encodeIntBytes(int i) {
		return new byte[0];
	}

	/** @return an empty byte array */
	static public byte[] encodeLongBytes(long l) {
		return new byte[0];
	}

	/**
	 * @param b boolean input
	 * @return a one byte array holding 1 for true and 0 for false
	 */
	static public byte[] encodeBooleanBytes(boolean b) {
		return new byte[]{b? (byte)1 : 0};
	}


	static public byte[] encodeDoubleBytes(double d) {
		return encodeLongBytes(Double.doubleToLongBits(d));
	}

	/**
	 * Utilitary method that checks if a string starts like a number, like "+12", "0.15e-02" or "-1.e3"
	 */
	public static boolean isNumeric(String aString) {
		if(aString == null || aString.equals("")) {
			return false;
		}
		char c = aString.charAt(0);
		if(Character.isDigit(c)) {
			return true;
		}
		switch(c) {
		default:
			return false;

		case 45: // '-'
		case 43: // '+'
			if(aString.length() > 1) {
				char c1 = aString.charAt(1);
				if(Character.isDigit(c1)) {
					return true;
				}
				if(c1 == '.') {
					return aString.length() > 2 && Character.isDigit(aString.charAt(2));
				}
			}
			return false;

		case 46: // '.'
			break;
		}
		return aString.length() > 1 && Character.isDigit(aString.charAt(1));
	}

	private static String[] strings = {
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")) };

	
	/** @return le format utilis&eacute; pour la mise en forme des dates avec l'heure */
	static private SimpleDateFormat getTimeFormat() {
		if( timeFormat == null ) {
			timeFormat = new SimpleDateFormat(strings[0x23]);
		}
		return timeFormat;
	}

	/**
	 * @return le format permettant la mise en forme des dates-heures
	 */
	static private SimpleDateFormat getDateTimeFormat() {
		if( dateTimeFormat == null ) {
			dateTimeFormat = new SimpleDateFormat(strings[0x21]);
		}
		return dateTimeFormat;
	}

	/**
	 * @return le format permettant la mise en forme des dates au format compact
	 */
	static private SimpleDateFormat getCompactDateFormat() {
		if( compactDateFormat == null ) {
			compactDateFormat = new SimpleDateFormat(strings[0x24]);
		}
		return compactDateFormat;
	}

	/**
	 * Transforme une date en objet String (date sous forme d'une chaine)
	 */
	static public final String formatTimestamp( Date date ) {
		if( date == null ) {
			return strings[0x00];
		}
		return getTimeFormat().format(date);
	}

	/**
	 * Transforme une date-heure en objet String (date sous forme d'une chaine)
	 */
	static public final String formatDateTimeCompact( Date date ) {
		if( date == null ) {
			return strings[0x01];
		}
		return getDateTimeFormat().format(date).substring(0,14);
	}

	/**
	 * Transforme une date-heure en objet String
	 */
	static public final String formatDateTime( Date date ) {
		if( date == null ) {
			return strings[0x01];
		}
		return getDateTimeFormat().format(date);
	}

	/**
	 * Converts a year/month date into string representation.
	 * @param date to format
	 * @return a String of 6 chars
	 */
	static public final String formatYearMonth( Date date ) {
		if( date == null ) {
			return strings[0x02];
		}
		return getCompactDateFormat().format(date).substring(0,6);
	}

	/**
	 * Formats a date using the compact format, keeping 8 chars.
	 */
	static public final String formatDateCompact( Date date ) {
		if( date == null ) {
			return strings[0x00];
		}
		return getCompactDateFormat().format(date).substring(0,8);
	}

	/**
	 * Formats a date using the compact format.
	 */
	static public final String formatDate( Date date ) {
		if( date == null ) {
			return strings[0x00];
		}
		return getCompactDateFormat().format(date);
	}

	////////////////////////////////////////////////////////////////////////
	/**
	 * Converts a date into a day count.
	 * @param year Year
	 * @param month month
	 * @param day day
	 * @return Number of days since 01/jan/1800
	 */
	static public final int toDayNumber( int year, int month, int day ) {
		GregorianCalendar calendarParDefaut = getCalendar();
		
		// (ex: 01/01/1800 is day number 1)
		
		// Convert to day number
		int jours = (year-1)/4 - (year-1)/100 + ((year-1)/400) - 436;  // number of leap days
		int annees = (year-1800) - jours;
		
		// Add days for months and days
		calendarParDefaut.clear();
		calendarParDefaut.set(year, month-1, day);
		int joursEnplus = calendarParDefaut.get(GregorianCalendar.DAY_OF_YEAR);
		
		// Correction des dates ant&eacute;rieures &agrave; la r&eacute;forme gr&eacute;gorienne
		int correctif=0;
		if (year<=1582 && month<=11 && day<=4) {
			int cent = (year-1500)/100;
			correctif = 10-(cent-cent/4);
		}
	
		return jours*366 + annees*365 + joursEnplus + correctif;
	}

	/**
	 * @return le calendrier utilis&eacute; pour les conversions de date WinDev (calendrier gr&eacute;gorien fran&ccedil;ais)
	 */
	static public final GregorianCalendar getCalendar() {
		if( calendar == null ) {
			calendar = new GregorianCalendar(Locale.FRANCE); 
		}
		return calendar;
	}

	/**
	 * Formats a number into a string having a specified total length using zeroes before the number as padding if needed.
	 * The string is returned as is if its length is greater than or equal to the specified length.
	 * @param number the number to pad
	 * @param totalLen Total wanted length
	 * @return String padded number
	 */
	static public String padNumber(int number, int totalLen) {
		String result = String.valueOf( number );
		int resultLen = result.length();
		if( resultLen >= totalLen) {
			return result;
		}
	
		StringBuffer toReturn= new StringBuffer( totalLen );
		for(int i=0, fin=totalLen-resultLen; i<fin; i++) {
			toReturn.append('0');
		}
		toReturn.append( result );
		return toReturn.toString();
	}

	/**
	 * Creates a duration object from a string and a reference format (WinDev duration format).<br>
	 * The reference format and the value are both read from their end.<br>
	 *<br>
	 * Each unit of the duration to be found in the reference format must match with :<br>
	 * <ul>
     *  <li>J : number of days (all the digits found in the value)</li> 
     *  <li>H : hours</li>
     *  <li>M : minutes </li>
     *  <li>S : seconds</li>
     *  <li>L : milliseconds</li>
     *  <li>+ : sign position, a "-" at this position in the value makes the duration negative</li>
	 *</ul>
	 * 
	 * Any other character of the reference format is skipped together with one character of the value.
	 * 
	 * @param date a string representing the value
	 * @param referenceFormat the reference format of the date 
	 * @return the constructed duration
	 */
	static public WDDuree parseDuration(String date, String referenceFormat) {
		int sign = 1;
		int referenceLength = referenceFormat.length();
		int sourceLength = date.length();
		
		// Default value for an empty format
		if (referenceLength == 0) {
			return new WDDuree();
		}

		int days = 0;
		int minutes = 0;
		int secondes = 0;
		int millisecondes = 0;
		int hours = 0;
		
		// Parse the given format and read the string in reverse order (common use)
		referenceLength--;
		sourceLength--;
		while( referenceLength >= 0 ) {
			char currentChar = referenceFormat.charAt(referenceLength);

			if( sourceLength < 0 ) {
				break;
			}
				switch(currentChar) {
					// Parse the minutes digits
					case 'M':
						if ((referenceLength>=1) && (referenceFormat.indexOf(strings[0x27],referenceLength-1)==referenceLength-1)) {
							minutes = parseInt(date.substring(Math.max(0,sourceLength-1),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength-=2;
							referenceLength-=2;
						} else {
							sourceLength--;
							referenceLength--;
						}
						break;
					// Parse the hours digits
					case 'H':
						if ((referenceLength>=1) && (referenceFormat.indexOf(strings[0x29],referenceLength-1)==referenceLength-1)) {
							hours = parseInt(date.substring(Math.max(0,sourceLength-1),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength-=2;
							referenceLength-=2;
						} else {
							sourceLength--;
							referenceLength--;
						}
						break;
					// Parse the days unit
					case 'J':
						StringBuffer digits = new StringBuffer();
						// Reads the number of days
						while(sourceLength>=0 && Character.isDigit(date.charAt(sourceLength))) {
							digits.append(date.charAt(sourceLength));
							sourceLength--;
						}
						days = parseInt(digits.reverse().toString());
						referenceLength--;
						break;
					// Parse the secondes digits
					case 'S':
						if ((referenceLength>=1) && (referenceFormat.indexOf(strings[0x25],referenceLength-1)==referenceLength-1)) {
							secondes = parseInt(date.substring(Math.max(0,sourceLength-1),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength-=2;
							referenceLength-=2;
						} else {
							sourceLength--;
							referenceLength--;
						}
						break;
					// Parse the milliseconds digits
					case 'L':
						if ((referenceLength>=2) && (referenceFormat.indexOf(strings[0x26],referenceLength-2)==referenceLength-2)) {
							millisecondes = parseInt(date.substring(Math.max(sourceLength-2,0),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength-=3;
							referenceLength-=3;
						}
						else if ((referenceLength>=1) && (referenceFormat.indexOf(strings[0x28],referenceLength-1)==referenceLength-1)) {
							millisecondes = 10*parseInt(date.substring(Math.max(0,sourceLength-1),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength-=2;
							referenceLength-=2;
						} else {
							millisecondes = 100*parseInt(date.substring(Math.max(0,sourceLength),Math.min(sourceLength+1,sourceLength+1)));
							sourceLength--;
							referenceLength--;
						}
						break;
					// Parse the negative sign
					case '+':
						if (sourceLength>=0 && date.indexOf('-',sourceLength)==sourceLength) {
							sign=-1;
						}
						sourceLength--;
						referenceLength--;
						break;
					// All other chars are ignored
					default:
						sourceLength--;
						referenceLength--;
			}
		}
		return new WDDuree(days, hours, minutes, secondes, millisecondes, sign);
	}

	/**
	 * Permet de r&eacute;cup&eacute;rer une date &agrave; partir d'un num&eacute;ro de jour (le 01/01/1800 &eacute;tant le jour 1)<br>
	 * en corrigeant les dates ant&eacute;rieures &agrave; la r&eacute;forme gr&eacute;gorienne.<br>
	 * 
	 * @param valeurSource num&eacute;ro du jour
	 * @return la date correspondant au num&eacute;ro de jour
	 */
	public static Date fromDayOffset(int valeurSource) {
		
		GregorianCalendar cal = getCalendar();
		
		// Set the date to 01/01/1800 and add the number of days
		cal.clear();
		cal.set(GregorianCalendar.YEAR,1800);
		cal.set(GregorianCalendar.MONTH,0);
		cal.set(GregorianCalendar.DAY_OF_MONTH,1);
		cal.add(GregorianCalendar.DATE,valeurSource-1);
		
		// Si la date générée est antérieure à 1582, ou en 1582 jusqu'au mois 10 (base 0) et au jour 4,
		// alors corriger la date
		int correctif=0;
		if ((cal.get(GregorianCalendar.YEAR)<1582) ||
			(cal.get(GregorianCalendar.YEAR)==1582 && cal.get(GregorianCalendar.MONTH)<=10 && cal.get(GregorianCalendar.DATE)<=4) ) {
			int cent = (cal.get(GregorianCalendar.YEAR)-1500)/100;
			correctif = 10-(cent-cent/4) ;
		}
		// Appliquer la correction
		cal.add(GregorianCalendar.DATE,-correctif);
		
		// Get the new date
		return cal.getTime();
	}

	/**
	 * Permet de r&eacute;cup&eacute;rer une date &agrave; partir d'une dur&eacute;e ajout&eacute;e &agrave; l'origine du calendrier.<br>
	 * 
	 * @param valeurSource dur&eacute;e &agrave; ajouter
	 * @param estMilliSec true si la dur&eacute;e est en millisecondes, false si elle est en centi&egrave;mes de seconde
	 * @return la date obtenue
	 */
	public static Date fromDurationUnits( long valeurSource , boolean estMilliSec) {
		GregorianCalendar cal = getCalendar();
		
		// Reset the calendar
		cal.clear();
		
		// Ajout par tranches pour rester dans la plage d'un int
		int ajoutPartiel;
		do {
			if (valeurSource>Integer.MAX_VALUE) {
				ajoutPartiel = Integer.MAX_VALUE;
				valeurSource-=Integer.MAX_VALUE;
			}
			else {
				ajoutPartiel = (int)valeurSource;
				valeurSource=0;
			}
			if (!estMilliSec) {
				cal.add(GregorianCalendar.MILLISECOND,ajoutPartiel*10);
			} else {
				cal.add(GregorianCalendar.MILLISECOND,ajoutPartiel);
				
			}
		} while(valeurSource>0);
		
		// Get the new date
		return cal.getTime();
	}

	/**
	 * Provides a string conversion from a double.
	 * @param d value to convert
	 * @param maxDigits maximum number of digits kept
	 */
	static public String encodeDouble(double d, int maxDigits) {
		String toReturn;
		if( Double.isInfinite(d) ) {
			toReturn = strings[0x22];
		} else {
			// Work on the absolute value
			String sign = "";
			if(d<0) {
				sign = "";
				d = Math.abs(d);
			}
			
			NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
			format.setGroupingUsed(false);
			String intVal = format.format(d);
			String intValTemp = intVal;
			int index =0 ;
			if (( index = intValTemp.indexOf("")) !=-1 ) {
				intValTemp = intValTemp.substring(0,index);
			}
			
			int len = intValTemp.length();
			// Too many digits: round and pad the result
			if (len>maxDigits) {
				String fullFloat =  intValTemp.substring(0,maxDigits)+""+intValTemp.substring(maxDigits,intValTemp.length());
				long longValue = Math.round(Double.parseDouble(fullFloat));
				return sign+WDAPIChaine.complete(new WDChaine(Long.toString(longValue)),fullFloat.length()-1,"").getString();
			}
			
			format.setMaximumFractionDigits(maxDigits-intValTemp.length());
			format.setMinimumFractionDigits(0);
			intVal = format.format(d);
			return sign+intVal;
		}
		return toReturn;
	}

	static public String getErrorMessage(int errCode) {
		String msg;
		// Get its error message
		switch( errCode ) {
			case 1 :
				msg = WDMSG.getFormattedMessageC(strings[0x10]);
				break;
			case 8 :
				msg = WDMSG.getFormattedMessageC(strings[0x16]);
				break;
			case 9 :
				msg = WDMSG.getFormattedMessageC(strings[0x07]);
				break;
			case 10 :
				msg = WDMSG.getFormattedMessageC(strings[0x1e]);
				break;
			case 12 :
				msg = WDMSG.getFormattedMessageC(strings[0x09]);
				break;
			case 17 :
			case 19 :
			case 21 :
			case 22 :
			case 23 :
			case 28 :
				msg = WDMSG.getFormattedMessageC(strings[0x0f]);
				break;
			case 20 :
				msg = WDMSG.getFormattedMessageC(strings[0x1f]);
				break;
			case 24 :
				msg = WDMSG.getFormattedMessageC(strings[0x04]);
				break;
			case 25 :
				msg = WDMSG.getFormattedMessageC(strings[0x1a]);
				break;
			case 26 :
				msg = WDMSG.getFormattedMessageC(strings[0x0b]);
				break;
			case 27 :
				msg = WDMSG.getFormattedMessageC(strings[0x0a]);
				break;
			case 30 :
				msg = WDMSG.getFormattedMessageC(strings[0x0d]);
				break;
			case 34 :
				msg = WDMSG.getFormattedMessageC(strings[0x06]);
				break;
			case 36 :
				msg = WDMSG.getFormattedMessageC(strings[0x15]);
				break;
			case 37 :
				msg = WDMSG.getFormattedMessageC(strings[0x18]);
				break;
			case 70 :
				msg = WDMSG.getFormattedMessageC(strings[0x20]);
				break;
			case 1001 :
				msg = WDMSG.getFormattedMessageC(strings[0x19]);
				break;
			case 1002 :
				msg = WDMSG.getFormattedMessageC(strings[0x1c]);
				break;
			case 1003 :
				msg = WDMSG.getFormattedMessageC(strings[0x05]);
				break;
			case 1004 :
				msg = WDMSG.getFormattedMessageC(strings[0x03]);
				break;
			case 1005 :
				msg = WDMSG.getFormattedMessageC(strings[0x1c]);
				break;
			case 1006 :
				msg = WDMSG.getFormattedMessageC(strings[0x03]);
				break;
			case 1007 :
				msg = WDMSG.getFormattedMessageC(strings[0x08]);
				break;
			case 1008 :
				msg = WDMSG.getFormattedMessageC(strings[0x13]);
				break;
			case 1009 :
				msg = WDMSG.getFormattedMessageC(strings[0x0e]);
				break;
			case 1010:
				msg = WDMSG.getFormattedMessageC(strings[0x11]);
				break;
			case 1011:
				msg = WDMSG.getFormattedMessageC(strings[0x14]);
				break;
			case 1012:
				msg = WDMSG.getFormattedMessageC(strings[0x1b]);
				break;
			case 1013 :
				msg = WDMSG.getFormattedMessageC(strings[0x0c]);
				break;
			case 1014:
				msg = WDMSG.getFormattedMessageC(strings[0x17]);
				break;
			case 1015:
				msg = WDMSG.getFormattedMessageC(strings[0x1d]);
				break;
			default:
				msg = WDMSG.getFormattedMessageC(strings[0x12]);
		}
		return msg;
	}


	static private char[] encodeChars(String text) {
		char[] toReturn = text.toCharArray();
		if( toReturn.length < 2 ) {
			toReturn[0] = (char)(toReturn[0]^0x2C);
		}
		return toReturn;
	}

	static private String decodeString(char[] chars) {
		for( int i=0, fin=chars.length; i<fin; i++ ) {
			int key;
			switch( i%5 ) {
				case 0: key = 38; break;
				case 1: key = 58; break;
				case 2: key = 77; break;
				case 3: key = 90; break;
				default: key = 44;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String(chars).intern();
	}
	
}
