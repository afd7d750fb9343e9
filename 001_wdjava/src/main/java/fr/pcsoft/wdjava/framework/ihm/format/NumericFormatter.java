/*
 * Drives a numeric edit mask. setPattern maps a few special codes to stored masks, clears all
 * state, and has parsePattern derive the digit counts, a validation regex and a DecimalFormat; it
 * must run before the other methods, which depend on what it builds. replaceText and
 * replaceTextFiltered splice the typed text into the field, accept it only if the whole result
 * matches the regex, and then push the value to the value holder. formatValue lays a number over
 * the mask for display, formatAndSet stores a value and then formats it, and stripFormatting turns
 * display text back into a formatted number.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.AbstractTextField;
import fr.pcsoft.wdjava.framework.ihm.EditableComponent;

import java.math.BigDecimal;
import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class NumericFormatter implements MaskedInput {

	/**
	 * formatValue declares a local int with the same name, which hides this constant inside that
	 * method.
	 */
	private static final char nbsp = (char)0xa0;	
	/**
	 * setPattern compares the incoming pattern with these three codes and swaps in a stored mask
	 * when one matches.
	 */
	private static final String currencyCode;
	private static final String percentCode;
	private static final String nullCode;

	/**
	 * Holds the active mask; parsePattern may shorten it or substitute the currency symbol while
	 * it scans.
	 */
	private String text;
	private int integerDigits;
	/**
	 * Counts the digit placeholders after ',' only, so it is the fraction width, and it becomes
	 * the format's maximum fraction digits.
	 */
	private int totalDigits;
	private int digitCount;
	private boolean signed;
	private boolean hasDecimals;
	/**
	 * A regex that the whole candidate field text must match for an edit to be accepted.
	 */
	private String matchPattern;
	private boolean valid;
	private DecimalFormat format;
	private String pattern;

	/**
	 * Index in the mask of the first '9' or '0', or -1 if there is none; formatValue keeps
	 * separators that sit before it.
	 */
	private int firstDigitIndex ;
	/**
	 * Counts the '0' placeholders after ','; the format's minimum fraction digits is totalDigits
	 * minus this count.
	 */
	private int fractionCount ;

	private AbstractTextField valueHolder;
	private boolean monetary;
	private boolean skipPrefix;
	private boolean percent;
	/**
	 * Set when the pattern equals nullCode and never cleared by setPattern. It makes rejected
	 * edits select all text and makes formatValue and stripFormatting skip the mask.
	 */
	private boolean selectAllOnError;
	/**
	 * Starts as ',' and is replaced in setPattern by the default locale's separator.
	 */
	private char decimalSeparator;
	@SuppressWarnings("all")
	private static String[] strings;
	/**
	 * Decodes the three codes and the eleven mask and regex pieces once, at class load; the other
	 * methods only index into them.
	 */
	static
	{
		nullCode = 		xorDecode(toXorChars(""));
		percentCode = 	xorDecode(toXorChars(""));
		currencyCode = 	xorDecode(toXorChars(""));
									
		
		strings = 	 new String[]{ xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars("")) ,
					    			xorDecode(toXorChars(""))
					    			};
		
	}

	/**
	 * Leaves text empty, so the first setPattern call does not push the held value back through
	 * the holder.
	 */
	public NumericFormatter( AbstractTextField valueHolder, boolean isMonetary) {
		text = "";		
		integerDigits = 0;
		totalDigits = 0;
		digitCount = 0;
		signed = false;
		hasDecimals = false;
		matchPattern = "";
		valid = true;
		format = new DecimalFormat();
		pattern = "";
		firstDigitIndex = -1;
		fractionCount = 0;

		skipPrefix = false;
		percent = false;
		selectAllOnError = false;
		decimalSeparator = ',';

		this.valueHolder = valueHolder;
		monetary = isMonetary;
	}

	public void setPattern(String p) {

		if (p.equals(currencyCode)) {
			p = strings[1];
		} else {
			if (p.equals(percentCode)) {
				p = strings[0];
			} else {
				if (p.equals(nullCode)) {
					p = strings[2];
					selectAllOnError = true;
				}
			}
		}		

		// Is true only when a mask was already applied, so changing masks re-sends the current
		// value to reformat it.
		boolean modifPattern = !text.equals("");
		integerDigits = 0;
		totalDigits = 0;
		digitCount = 0;
		signed = false;
		hasDecimals = false;
		matchPattern = "";
		valid = true;
		format = new DecimalFormat();
		decimalSeparator = format.getDecimalFormatSymbols().getDecimalSeparator();
		pattern = "";
		firstDigitIndex = -1;
		fractionCount = 0;

		text = p;

		// parsePattern reads the original pattern but may rewrite text, so from here on text can
		// differ from p.
		parsePattern(text);

		if (modifPattern)
			valueHolder.setValeur(valueHolder.getValeur().getString());

	}

	/**
	 * Walks the mask once. '+' marks it as signed, '9' and '0' count as integer or fraction digits
	 * depending on whether ',' has been seen, and ','. switches to the fraction. For example,
	 * "+999,00" gives signed, 3 integer digits, 2 fraction digits, fractionCount 2 and digitCount
	 * 5.
	 */
	private void parsePattern(String pat) {
		CharacterIterator iterator = new StringCharacterIterator(pat);
		char car = iterator.first();

		while (iterator.getIndex() < iterator.getEndIndex()) {
			switch (car) {
			case '+': {
				signed = true;
				break;

			}
			case '9':
			case '0': {
				if (firstDigitIndex == -1)
					firstDigitIndex = iterator.getIndex();

				if (!hasDecimals)
					integerDigits++;
				else {
					totalDigits++;
					if (car == '0')
						fractionCount++;
				}

				digitCount++;
				break;
			}
			case ',': {
				hasDecimals = true;
				break;
			}
			case '%': {
				// The current character is already '%', so only the position decides the case. A
				// '%' that is not last is cut from text and the following character is skipped. A
				// '%' in last position marks the field as percent.
				if (iterator.getIndex() < pat.length() - 1
						&& pat.charAt(iterator.getIndex()) == '%') {
					text = ( new StringBuffer( text.substring(0,
								iterator.getIndex()) ) )
								.append( text.substring(iterator.getIndex() + 1,
								text.length()) ).toString(); 
					iterator.next();
				} else
					percent = true;
				break;
			}
			case '$': {
				// A '$' that is not last is cut from text and the following character is skipped.
				// A '$' in last position is replaced by the default locale's currency symbol.
				if (iterator.getIndex() < pat.length() - 1
						&& pat.charAt(iterator.getIndex()) == '$') {
					text =     ( new StringBuffer( text.substring(0,
								iterator.getIndex()) ) )
								.append( text.substring(iterator.getIndex() + 1,
								text.length()) ).toString();
					iterator.next();
				} else
					text = new StringBuffer( text.substring(0,
							iterator.getIndex()) )
							.append( Currency.getInstance( Locale
									.getDefault()).getSymbol() )
							.append( text.substring( iterator.getIndex() + 1,
							text.length() )).toString();
				break;
			}
			}
			car = iterator.next();
		}
		// With no digit placeholders a fixed regex is used. Otherwise the regex is built by
		// joining fixed pieces with the integer digit count and, when there are decimals, the
		// fraction digit count, with a sign prefix when the mask is signed.
		if (digitCount == 0)
			matchPattern = strings[9];
		else {
			if (signed) {
				matchPattern = strings[4];
				matchPattern = matchPattern + strings[7] + integerDigits + "";
			} else
				matchPattern = strings[7] + integerDigits + "";

			if (hasDecimals) {
				matchPattern = matchPattern + strings[6];

				matchPattern = matchPattern + strings[10]
						+ totalDigits + strings[3];
			} else
				matchPattern = matchPattern + strings[5];
		}

		// Grouping is turned off and at least one integer digit is always shown. The fraction
		// bounds are set only for masks that contain ','.
		pattern = "";
		if (hasDecimals) {
			pattern = pattern + strings[8];
		}

		format.applyPattern(pattern);
		format.setGroupingSize(0);
		format.setMaximumIntegerDigits(integerDigits);
		format.setMinimumIntegerDigits(1);
		if (hasDecimals) {
			format.setMinimumFractionDigits(totalDigits - fractionCount);
			format.setMaximumFractionDigits(totalDigits);
		}
	}

	/**
	 * Splices text over nbChar characters at position in the current edit text; for example, "12"
	 * with "3" inserted at 2 gives "123". If the indices are out of range, text is returned
	 * without checking. A match stores the value and returns text, which accepts the edit; a
	 * mismatch returns "", which rejects it.
	 */
	public String replaceText(EditableComponent ihm, String text, int position,
			int nbChar) {
		skipPrefix = false;
		String newText = "";
		String modifiedString = "";

		try {
			String contenuComp = ihm.getEditTexte();

			modifiedString = contenuComp.substring(0, position) + text
					+ contenuComp.substring(position + nbChar,
							contenuComp.length());
		} catch (StringIndexOutOfBoundsException e) {
			return text;
		}


		if (modifiedString.matches(matchPattern)) {
			valid = true;
			// Commas become dots before conversion. Percent values are divided by 100, and
			// monetary values pass through WDMonetaire before reaching the holder.
			modifiedString = modifiedString.replace(',', '.');
			if (percent)
				modifiedString  = new WDReel(modifiedString).opDiv(100).getString();
			if (monetary)
				valueHolder.modifValeur( new WDMonetaire(modifiedString ).getString());
			else
				valueHolder.modifValeur(modifiedString);

			return text;
		} else {
			valid = false;

			if (selectAllOnError)
				ihm.selectionnerTout();
	
			return newText;
		}
	}

	/**
	 * Works like replaceText, but a negative position returns text at once, and the leading
	 * character is filtered first unless inhibit or skipInsert is set.
	 */
	public String replaceTextFiltered(EditableComponent ihm, String text,
			int position, int nbChar, boolean inhibit, boolean skipInsert) {
		if ( position < 0 )
			return text;
		
		skipPrefix = skipInsert;
		String filteredText = filterLeadingChar(text, inhibit);
		String newText = "";

		String modifiedString = "";

		try {
			String contenuComp = ihm.getEditTexte();

			modifiedString = contenuComp.substring(0, position) + filteredText
					+ contenuComp.substring(position + nbChar,
							contenuComp.length());
		} catch (StringIndexOutOfBoundsException e) {
			return filteredText;
		}
		

		if (modifiedString.matches(matchPattern)) {
			valid = true;
			modifiedString = modifiedString.replace(',', '.');
			if (percent)
				modifiedString = new WDReel(modifiedString).opDiv(100).getString();
				// This check runs whether or not percent is set, despite its indentation.
				if (monetary)
					this.valueHolder.modifValeur( new WDMonetaire(modifiedString ).getString());
				else
					this.valueHolder.modifValeur(modifiedString);

			return filteredText;
		} else {
			valid = false;

			if (selectAllOnError)
				ihm.selectionnerTout();
	
			return newText;
		}
	}

	/**
	 * Fills the integer part of the mask from right to left with characters of the DecimalFormat
	 * output, then fills the fraction part from left to right. For example, with mask "000" and
	 * value "12", the output "12" fills the last two places, and the exhausted first '0' gets a
	 * '0', giving "012".
	 */
	public String formatValue(String value) {
		value = value.replace(',', '.');
		double dbl;

		// In select-all mode the mask is ignored, and the holder's current value is formatted
		// instead of the argument.
		if (selectAllOnError)
			return StringUtils.formatNumber(ValueConverter.parseDouble(valueHolder.getString()), 5182);

		if (monetary)
			dbl = (new BigDecimal(value)).doubleValue();
		else
			dbl = ValueConverter.parseDouble(value);

		String formattedValue = format.format(dbl);
		StringBuffer returnedValue = new StringBuffer("");
		String negChar = "";

		// Drops the leading character of a negative result; negChar stays empty, so '+' places
		// insert nothing.
		if (dbl < 0) {
			negChar = "";
			formattedValue = formattedValue.substring(1, formattedValue.length());
		}

		// minusOffset is the read position in the formatted value, moving left, and the local nbsp
		// is the mask position. valueIndex stays 0, so each character is inserted at the front.
		int minusOffset = 0;
		int nbsp = 0;
		int valueIndex = 0;
		if (hasDecimals) {
			nbsp = text.indexOf(',') - 1;
			minusOffset = formattedValue.indexOf(decimalSeparator) - 1;

			// indexOf returns -1 when there is no separator, which gives -2 here, so reading
			// starts from the last character instead.
			if (minusOffset  < -1)
			{
				minusOffset  = formattedValue.length() - 1;
			}
		} else {
			nbsp = text.length() - 1;
			minusOffset = formattedValue.length() - 1;
		}

		boolean end = minusOffset  < 0;

		while (nbsp >= 0) {
			char maskChar = text.charAt(nbsp);

			char valChar = 0;
			if (!end)
				valChar = formattedValue.charAt(minusOffset );

			// A '-' at the read position is skipped over, so the sign is never copied into a digit
			// place.
			if (!end && valChar == '-')
				minusOffset --;

			switch(maskChar)
			{
				case '9' : 
					if (!end) 
					{
						// Caractere valide
						returnedValue.insert(valueIndex, valChar);

						// Caractere suivant
						minusOffset --;
					}
			break;
			case '0' : 
				if (!end) 
				{
					// Caractere valide
					returnedValue.insert(valueIndex, valChar);
	
					// Caractere suivant
					minusOffset --;
				}
				else
					returnedValue.insert(valueIndex,'0'); //$NON-NLS-1$
				
			break;
			case '+' : 
				returnedValue.insert(valueIndex, negChar);

			break;
			case ' ' : case '.' : 
				// separators are dropped before the first digit once the value is exhausted
				if (nbsp < firstDigitIndex || !end) 
					returnedValue.insert(valueIndex, '\u00a0');
			break;
			default :
				returnedValue.insert(valueIndex, maskChar);
			}

			// On verifie si la valeur est finie
			if (!end && minusOffset   < 0) {
				end = true;
				minusOffset  = 0;
			}

			// Caractere suivant du masque
			nbsp--;
		}

		// Affichage des decimales
		if (hasDecimals) {
			// minusOffset is reused as the mask index after ',' and valueIndex as the read index
			// after the separator. If the formatted value has no separator, no digits are read and
			// no separator is appended.
			minusOffset  = text.indexOf(',') + 1;
			valueIndex = formattedValue.indexOf(decimalSeparator) + 1;
			if (valueIndex == 0) {
				valueIndex = formattedValue.length();
			} else
				returnedValue.append(decimalSeparator);

			end = valueIndex >= formattedValue.length();

			while (minusOffset  < text.length()) {
				char maskChar = text.charAt(minusOffset );
				char valChar = 0;
				if (!end)
					valChar = formattedValue.charAt(valueIndex);

				switch(maskChar)
				{
				case '9' : case '0' :
					if (!end) 
					{
						// Caractere valide
						returnedValue.append(valChar);
	
						// Caractere suivant
						valueIndex++;
					}

				break;
				case '+' : 
					returnedValue.append(negChar);

				break;
				// Fraction separators become non-breaking spaces while digits remain, and plain
				// spaces after.
				case '.' : case ' ' :
					if (!end)
						returnedValue.append('\u00a0');
					else
						returnedValue.append(' ');
				break;

				default :
					returnedValue.append(maskChar);

				}

				// On verifie si la valeur est finie
				if (!end && valueIndex >= formattedValue.length()) {
					end = true;
					valueIndex = 0;
				}

				// Caractere suivant du masque
				minusOffset ++;
			}
		}

		return returnedValue.toString();
	}

	/**
	 * Stores the value in the holder first: monetary values go through WDMonetaire, whole numbers
	 * through WDEntier and others through WDReel. It then formats the number for display,
	 * multiplied by 100 for percent masks.
	 */
	public String formatAndSet(String value) 
	{

		double dbl = ValueConverter.parseDouble(value);

		if (monetary)
		{
			valueHolder.modifValeur(
					new WDMonetaire(value )
					.getString()
					);
		}
		else
		{
			if (dbl - (int) dbl ==0)
				valueHolder.modifValeur(
						new WDEntier(dbl)
						.getString()
						);
			else
				valueHolder.modifValeur(
						new WDReel(dbl)
						.getString()
						);
		}

		if (percent)
			dbl = dbl * (double) 100;

		int nbOfDigits = integerDigits;

		if (signed && dbl < 0)
			nbOfDigits++;

		String pureNumberPart = Long.toString((long) dbl);

		// Checks whether the integer part fits, with one extra place for a negative signed value.
		// For example, with 3 integer digits, 1234.5 gives "1234", which is 4 characters long, so
		// "+++" is returned as the overflow display.
		if (pureNumberPart.length() > nbOfDigits) {
			StringBuffer returnedValue = new StringBuffer("");
			for (int i = 0; i < integerDigits; i++)
				returnedValue.append('+');
			return returnedValue.toString();
		}

		return formatValue("" + dbl); 
	}

	public String stripFormatting(String text) 
	{
		if (selectAllOnError)
			return text;

		// Empty text shows zero through the display format.
		if(text.equals("")) return format.format(0.0);

		char cur;
		boolean minus = false;
		boolean point = false;
		boolean usePoint = false;

		StringBuffer StringBuffer = new StringBuffer("");
		String formattedValue = "";
		StringCharacterIterator iterator = new StringCharacterIterator(text);

		cur = iterator.first();

		while (iterator.getIndex() < iterator.getEndIndex()) {
			if (Character.isDigit(cur))
				StringBuffer.append(cur);

			// Keeps the digits, the first decimal separator converted to '.', and the first '-' at
			// the place where it occurs. For example, "1 234,5" becomes "1234.5", while "12-"
			// gives "12-", fails to parse, and is returned unchanged.
			if (cur == decimalSeparator && !point) {
				StringBuffer.append('.');
				point = true;
				usePoint = true;
			}

			if (cur == '-' && !minus) {
				StringBuffer.append('-');
				minus = true;
			}

			cur = iterator.next();
		}
		// Parses as a double only when a separator was seen and as a long otherwise. Any parse
		// failure returns the input text as it was.
		try {
			if (usePoint) {
				double dbl = Double.parseDouble(StringBuffer.toString());
				formattedValue = format.format(dbl);
			} else {
				long lg = Long.parseLong(StringBuffer.toString());
				formattedValue = format.format(lg);
			}
		} catch (Exception e) {
			return text;
		}

		return formattedValue;
	}

	/**
	 * Reports decimals for percent masks even when the mask has no ','.
	 */
	public boolean hasDecimals()
	{
		return hasDecimals || percent;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * Returns the value unchanged when inhibit or skipPrefix is set, or when it is empty. A value
	 * that starts with one of the listed characters is replaced by "", so the whole inserted text
	 * is rejected.
	 */
	private String filterLeadingChar(String value, boolean inhibit)
	{
		if(inhibit || skipPrefix)
			return value;
		if(value.length()>0)
		{
			switch(value.charAt(0))
			{
				case '(':  return "";
				// Both branches return "", so a leading '-' is dropped whether or not the mask is
				// signed.
				case '-':  if (signed) 
							return "";
						return "";

				case '_': return "";
	
				case '\'': return "";
	
				case '\"': return "";
	
				case '\u00e9' : return "";
	
				case '\u00e8' : return "";
	
				case '\u00e7' : return "";
	
				case '\u00e0' : return "";
	
				case '&':  return "";
	
			}
		}
		return value;
	}

	public final boolean isSigned()
	{
		return signed;
	}
	public final boolean hasDecimalPoint()
	{
		return hasDecimals;
	}
	public final int getZeroMax()
	{
		return 0;
	}
	public final int getZeroMin()
	{
		return 0;
	}
	/**
	 * Turns a one-character input into its XOR with 23; longer input is returned unchanged.
	 */
	@SuppressWarnings("all")
	private static char[] toXorChars(String value)
	{
		char []chars = value.toCharArray();
		if(chars.length<2)
		{
			char car = chars[0];
			car ^= 23;
			chars[0] = car;
		}
		return chars;
	}
	@SuppressWarnings("all")
	private static String xorDecode(char []chars)
	{
		// XORs each character with a key chosen by its index modulo 5 and interns the decoded
		// string.
		for (int i = 0,c=chars.length; i < c; i++) {
			char car = chars[i];
			switch(i%5)
			{
				case 0:car ^= 48; break;
				case 1:car ^= 62; break;
				case 2:car ^= 100; break;
				case 3:car ^= 44; break;
				default:car ^= 23; break;
			}
			chars[i] = car;
		}
		return new String(chars).intern();
	}
}
