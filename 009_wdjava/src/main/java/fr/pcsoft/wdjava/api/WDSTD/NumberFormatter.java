/*
 * Formats int and double values from a printf-like pattern into WDChaine text. formatInt and
 * formatDouble send non-empty patterns to formatWithPattern, which reads flags ('-', '+', '0'), a
 * width, an optional precision, an optional trailing 's' or 'S' for thousands grouping and a
 * conversion letter, then dispatches. Decimal, hex and octal all go through formatRadix;
 * formatFixed builds its integer part with formatDecimal and formatExponent builds its mantissa
 * with formatFixed, so padding rules stack across these calls.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class NumberFormatter {
	
	/**
	 * Error message key used for all three pattern errors in formatWithPattern: a bad conversion
	 * letter, a width above 100 and a precision above 100.
	 */
	private static String strings=decodeChars(xorChars(""));



	
	/**
	 * Digits come from truncating val to long; decimal uses the absolute value and counts the sign
	 * slot in lenExt, while hex and octal use Long's unsigned two's-complement text, so -1 gives
	 * sixteen hex digits.
	 */
	private static String formatRadix(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val, int radix) {

		String s = "";
		if (radix == 10)
			s = Long.toString(StrictMath.abs((long) val), radix);
		else if (radix == 16)
			s = Long.toHexString((long) val);
		else if (radix == 8)
			s = Long.toOctalString((long) val);

		// lenExt is the displayed length used to decide padding, counting the sign slot and
		// grouping spaces, so it can differ from s.length().
		int lenExt = s.length();
		if (radix == 10) {
			if (isSigne || val < 0)
				lenExt++;
			if (espacesMilliers) {
				int index;
				String s1 = "";
				// Takes groups of three digits from the right with a space after each, then trims
				// the last space: "1234567" yields "1 234 567" and lenExt 7 + 3 - 1 = 9.
				for (int i = 0; i < StrictMath.ceil(s.length() / 3.); i++) {
					index = s.length() - (3 * (i + 1));
					if (index < 0)
						index = 0;
					s1 = s.substring(index, s.length() - 3 * i) + " " + s1;
					lenExt++;
				}
				s = s1.substring(0, s1.length()).trim();
				lenExt--;
			}
		}
		if (lenExt < desiredFieldWidth) {
			if (isLeftJustify) {
				for (; lenExt < desiredFieldWidth; lenExt++)
					s = s + " ";
			} else {
				if (isLeading0) {
					for (; lenExt < desiredFieldWidth; lenExt++) {
						// When s's length plus one is a multiple of four, as after a full group
						// such as "234", a space is put in front before padding continues.
						if (espacesMilliers
								&& ((s.length() + 1) % 4 == 0)) {
							s = " " + s;
						} else {
							s = "" + s;
						}
					}
				} else {
					for (; lenExt < desiredFieldWidth; lenExt++)
						s = " " + s;
				}
			}
		}

		if ((isSigne || val < 0) && (radix == 10)) {
			// Finds the first non-space character so the sign text is placed after any padding
			// spaces, next to the digits.
			int index = 0;
			while ((s.charAt(index) == ' ') && (index < lenExt)) {
				index++;
			}
			String r = "";
			if (val < 0)
				r = "";
			s = (String) (s.substring(0, index) + r + s.substring(index, s
					.length()));
		} else if (radix != 10 && val < 0 && desiredFieldWidth > 0) {
			// Negative hex or octal text is long, so with a width given only its last
			// desiredFieldWidth characters are kept: -1 in hex with width 4 becomes "ffff".
			s = s.substring(s.length() - desiredFieldWidth, s.length());
		}
		return s;
	}
	private static String formatDecimal(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val) {

		return formatRadix(isLeftJustify, isSigne, isLeading0, desiredFieldWidth,
				precision, espacesMilliers, val, 10);
	}
	
	private static String formatHex(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val) {
		return formatRadix(isLeftJustify, isSigne, isLeading0, desiredFieldWidth,
				precision, espacesMilliers, val, 16);
	}
	
	private static String formatOctal(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val) {

		return formatRadix(isLeftJustify, isSigne, isLeading0, desiredFieldWidth,
				precision, espacesMilliers, val, 8);
	}
	private static String formatExponent(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val, char pointChar) {
		int exponent;
		String valTemp;
		double val10;

		// The exponent is log10 of |val| truncated toward zero: 12345 gives 4 and mantissa 1.2345,
		// while 0.05 gives -1 and mantissa 0.5. For 0 the log is negative infinity, whose int cast
		// is Integer.MIN_VALUE, so it is reset to 0.
		exponent = (int) (StrictMath.log(StrictMath.abs(val)) / StrictMath
				.log(10));
		if (exponent == -2147483648)
			exponent = 0;
		val10 = StrictMath.pow(10, exponent);
		// Reserves width for the exponent part: two characters, one more when the exponent is
		// below 10, and the digit count of |exponent| subtracted in the call below.
		int mantissaWidth = desiredFieldWidth - 2;
		if (exponent < 10) {
			mantissaWidth = mantissaWidth - 1;
		}
		valTemp = formatFixed(isLeftJustify, isSigne, isLeading0, mantissaWidth
				- Integer.toString(StrictMath.abs(exponent)).length(), precision,
				espacesMilliers, val / val10, pointChar);
		// Trailing padding of the mantissa is dropped so the exponent text follows it directly;
		// the whole result is padded back to desiredFieldWidth at the end.
		while (valTemp.charAt(valTemp.length() - 1) == ' ') {
			valTemp = valTemp.substring(0, valTemp.length() - 1);

		}

		valTemp += "";
		if (exponent >= 0) {
			valTemp += "";
		} else {
			valTemp += "";
		}
		if (exponent < 10) {
			valTemp += "";
		}
		valTemp += StrictMath.abs(exponent);

		while (valTemp.length() < desiredFieldWidth) {
			if (isLeftJustify) {
				valTemp = valTemp + " ";
			} else {
				valTemp = " " + valTemp;
			}
		}
		return valTemp;

	}
	
	private static String formatFixed(boolean isLeftJustify, boolean isSigne,
			boolean isLeading0, int desiredFieldWidth, int precision,
			boolean espacesMilliers, double val, char pointChar) {

		double valTemp = val;
		// Keeps only the fractional part of |val| rounded to precision digits: 3.14159 with
		// precision 2 gives 0.14, and the text after its leading "0." is "14".
		val = StrictMath.round((StrictMath.abs(val) - StrictMath.floor(StrictMath
				.abs(val)))
				* (StrictMath.pow(10, precision))) / (StrictMath.pow(10, precision));
		String suffix = new StringBuffer().append(val).toString();
		suffix = suffix.substring(2, suffix.length());
		// The integer part comes from the unrounded value, with room left for the point and the
		// fraction digits; its spaces are stripped next and padding is redone at the end.
		String prefix = formatDecimal(isLeftJustify, isSigne, isLeading0,
				desiredFieldWidth - (precision + 1), precision, espacesMilliers,
				valTemp);
		if (isLeftJustify) {
			while (prefix.charAt(prefix.length() - 1) == ' ') {
				prefix = prefix.substring(0, prefix.length() - 1);
			}
		}
		while (prefix.charAt(0) == ' ') {
			prefix = prefix.substring(1);
		}
		if (precision > 0) {
			String result = new StringBuffer().append(prefix)
					.append(pointChar).toString();

			while (suffix.length() < precision) {
				suffix = suffix + "";
			}
			result = new StringBuffer().append(result).append(suffix.substring(0, precision)).toString();
			prefix = result;
		}
		while (prefix.length() < desiredFieldWidth) {
			if (isLeftJustify)
				prefix = prefix + ((isLeading0) ? "" : " ");

			else
				prefix = ((isLeading0) ? "" : " ") + prefix;
		}
		return prefix;
	}
	private static String formatWithPattern(double val, String pattern) throws WDException {
		
		boolean isLeftJustify = false;
		boolean isSigne = false;
		boolean isLeading0 = false;
		int desiredFieldWidth = 0;
		int precision = 0;
		char conversion = 'f';
		boolean espacesMilliers = false;
		int indexPoint = 0;
		boolean done = false;

		// '-' and '+' keep the loop scanning, but a '0' is consumed and ends it, so flags written
		// after the '0' are not read as flags.
		do {
			switch (pattern.charAt(0)) {
			case '-':
				isLeftJustify = true;
				pattern = pattern.substring(1, pattern.length());
				done = true;
				break;
			case '+':
				isSigne = true;
				pattern = pattern.substring(1, pattern.length());
				done = true;
				break;
			case '0':
				isLeading0 = true;
				pattern = pattern.substring(1, pattern.length());
				done = false;
				break;
			default:
				done = false;
			}
		} while (done);

		// The grouping suffix is removed before the conversion letter is read, so it must be the
		// last character of the pattern.
		if ((pattern.charAt(pattern.length() - 1) == 's')
				|| (pattern.charAt(pattern.length() - 1) == 'S')) {
			espacesMilliers = true;
			pattern = pattern.substring(0, pattern.length() - 1);
		}

		conversion = pattern.charAt(pattern.length() - 1);
		String sub = pattern.substring(0, pattern.length() - 1);
		if (!(conversion == 'd' || conversion == 'e' || conversion == 'f'
				|| conversion == 'o' || conversion == 'x' || conversion == 'D'
				|| conversion == 'E' || conversion == 'F' || conversion == 'O' || conversion == 'X')) {
			throw new WDException(
					WDMSG.getErrorMessage(strings));
		}

		desiredFieldWidth = new WDChaine(sub).getInt();
		if (desiredFieldWidth>100) {
			throw new WDException(
					WDMSG.getErrorMessage(strings));
		}
		char pointChar = 0x2E;
		// The text after the first marker gives the precision with '.' as the point; the second
		// marker also switches the point to ','; with neither, precision defaults to 6.
		if (sub.indexOf("") != -1) {
			sub = sub.substring(sub.indexOf("") + 1, sub.length());
				precision = new WDChaine(sub).getInt();

		} else if (sub.indexOf("") != -1) {
			pointChar =0x2C;
			sub = sub.substring(sub.indexOf("") + 1, sub.length());
			precision = new WDChaine(sub).getInt();
		} else {

			precision = 6;
		}
		if (precision>100) {
			throw new WDException(
					WDMSG.getErrorMessage(strings));
		}
		if (conversion == 'f' || conversion == 'F') {
			return formatFixed(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val, pointChar);
		}

		if (conversion == 'e' ) {

			return formatExponent(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val,  pointChar);

		}
		if (conversion == 'E') {

			return formatExponent(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val, pointChar).toUpperCase();
			
			
		}
		if (conversion == 'o' || conversion == 'O') {

			return formatOctal(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val);
		}

		if ((conversion == 'd')||(conversion == 'D')) {

			// 'd' rounds to the nearest whole number before formatRadix truncates, so 2.6 prints
			// as 3 rather than 2.
			val = StrictMath.round(val);
			return formatDecimal(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val);
		}
		if (conversion == 'x') {
			return formatHex(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val);
		}
		if ((conversion == 'X')) {
			return formatHex(isLeftJustify, isSigne, isLeading0,
					desiredFieldWidth, precision, espacesMilliers, val).toUpperCase();
		}
		
		return "";
	}
	
	/**
	 * A null or empty pattern skips formatting and wraps the int directly; otherwise the int is
	 * widened to double for formatWithPattern.
	 */
	public static WDChaine formatInt(int val, String pattern) throws WDException {
		if (pattern == null || pattern.equals(""))
			return new WDChaine(val);

		return new WDChaine(formatWithPattern(val, pattern));

	}

	public static WDChaine formatDouble(double val, String pattern) throws WDException {
		if (pattern == null || pattern.equals(""))
			return new WDChaine(val);

			return new WDChaine(formatWithPattern(val, pattern));

	}
	// Decodes the obfuscated string constants
	private static char[] xorChars(String s)
	{
		char[] cs=s.toCharArray();
		if(cs.length<2)
		cs[0]^=59;
		return cs;
	}	
	private static String decodeChars(char[] cs)
	{
		for (int i=0;i<cs.length;i++)
		cs[i]^=new int[]{107,48,38,35,59}[i%5];
		return new String(cs).intern();
	}
	
}
