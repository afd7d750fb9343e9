/*
 * Numeric input mask. reset parses the mask into digit counts, a validation regex and a
 * DecimalFormat. The edit hooks then accept or reject each keystroke by matching the text the
 * field would hold against that regex. Accepted text gets a dot decimal, is divided by 100 for
 * percent masks and is pushed into the host as a monetary or plain value. formatNumber and
 * formatText go the other way and lay a stored number back onto the mask characters for display.
 * In the mask, '0' and '9' are digits, ',' splits integer from fraction digits, '+' asks for a
 * sign and '%' marks a percent.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.ControlHost;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;

import javax.swing.text.JTextComponent;

public class NumericFormatter implements MaskHandler{
	private static final char NBSP='\u00A0';
	private String				mask				= "";
	private int					integerDigits		= 0;
	private int					fractionDigits		= 0;
	private int					totalDigits			= 0;
	private boolean				showSign			= false;
	private boolean				grouping			= false;
	private String				validPattern		= "";
	private boolean				valid				= true;
	private DecimalFormat		format				= new DecimalFormat();

	private String				formatPattern		= "";
	private int					decimalPosition		= -1;
	private int					zeroDigits			= 0;
	private ControlHost 		valueHolder;
	private boolean				monetary			= false;
	private boolean				overwrite			= false;
	private boolean				percent				= false;
	public static boolean		enabled				= false;
	private static String[]		literals			= new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))};

	public NumericFormatter(ControlHost field,boolean monetaryVal) {
		this.valueHolder=field;
		this.monetary=monetaryVal;
	}
	
	public void reset(String p_mask) {
		// Taken from the previous mask: only a formatter that already had a mask sets the host's
		// current value again after the new mask is parsed.
		boolean numeric=!mask.equals("");
		integerDigits		= 0;
		fractionDigits		= 0;
		totalDigits			= 0;
		showSign			= false;
		grouping			= false;
		validPattern		= "";
		valid				= true;
		format				= new DecimalFormat();
		formatPattern		= "";
		decimalPosition		= -1;
		zeroDigits			= 0;
		if (p_mask.equals(literals[7]))
			p_mask=literals[8];
		mask=p_mask;
		applyFormat(mask);
		if (numeric)
			valueHolder.setValeur(valueHolder.getValeur().getString());
	}

	/**
	 * Example: mask "999 999,00" gives integerDigits 6, fractionDigits 2, zeroDigits 2 and
	 * decimalPosition 0 (the index of the first digit character); the space is not counted.
	 */
	private void applyFormat(String mask) {
		CharacterIterator maskIter = new StringCharacterIterator(mask);
		char maskChar = maskIter.first();
		while (maskIter.getIndex() < maskIter.getEndIndex()) {
			switch (maskChar) {
				case '0':
					if (decimalPosition == -1)
						decimalPosition = maskIter.getIndex();
					// Digits count as integer digits until a ',' is seen; after it, a '0' is
					// counted in zeroDigits as well as fractionDigits.
					if (grouping == false)
						integerDigits++;
					else {
						zeroDigits++;
						fractionDigits++;
					}
					totalDigits++;
					break;
				case '9':
					if (decimalPosition == -1)
						decimalPosition = maskIter.getIndex();
					if (grouping == false)
						integerDigits++;
					else
						fractionDigits++;
					totalDigits++;
					break;
				case '+':
					showSign = true;
					break;
				case ',':
					grouping = true;
					break;
				case '%':
					// "%%" is an escaped percent: one '%' is removed from the stored mask and the
					// second is skipped, so it never sets percent.
					if (maskIter.getIndex() < mask.length() - 1 && mask.charAt(maskIter.getIndex() + 1) == '%') {
						this.mask = this.mask.substring(0, maskIter.getIndex()) + this.mask.substring(maskIter.getIndex() + 1, this.mask.length());
					maskIter.next(); // ignorer le caract re suivant
					} else {
						percent = true;
					}
					break;
			}
			maskChar = maskIter.next();
		}
		// With no digit character, fixed literal 6 becomes the pattern; otherwise the pattern is
		// built from literals with the integer and fraction counts inserted as numbers.
		if (totalDigits == 0)
			validPattern = literals[6];
		else {
			if (showSign) {
				validPattern = literals[1];
				validPattern += literals[0] + integerDigits + "";
			}
			else
				validPattern = literals[0] + integerDigits + "";
			if (grouping) {
				validPattern += literals[3];
				validPattern += literals[5] + fractionDigits + literals[2];
			}
		}
		formatPattern = "";
		if (grouping)
			formatPattern += literals[4];
		format.applyPattern(formatPattern);
		// Grouping size 0 turns off thousands grouping; there are at most integerDigits integer
		// digits and always at least one.
		format.setGroupingSize(0);
		format.setMaximumIntegerDigits(integerDigits);
		format.setMinimumIntegerDigits(1);
		// The minimum fraction digits equal the number of '9's after the comma, and the maximum
		// equals all fraction digits; for "999,00" that is 0 and 2.
		if (grouping) {
			format.setMinimumFractionDigits(fractionDigits - zeroDigits);
			format.setMaximumFractionDigits(fractionDigits);
		}
	}

	/**
	 * Builds the text the field would hold after replacing length characters at offset. If that
	 * text fails the regex, valid is cleared and "" is returned, so the edit is dropped. Otherwise
	 * ',' becomes '.', percent masks divide by 100 (so "25" is stored as 0.25), the host receives
	 * the value, and the replacement is returned for insertion.
	 */
	public String replaceRange(JTextComponent textLabel,String replacement, int offset, int length) {
		overwrite=false;
		String newstr="";
		try {
			newstr= textLabel.getText().substring(0, offset) + replacement + textLabel.getText().substring(offset+length, textLabel.getText().length());
		} catch (StringIndexOutOfBoundsException e) {
			return replacement;
		}
		if (newstr.matches(validPattern) == false) {
			valid = false;
			return "";
		}
		else {
			valid = true;
			newstr=newstr.replace(',', '.');
			if (percent)
				newstr=new WDReel(newstr).opDiv(100).getString();
			if (monetary)
				valueHolder.modifValeur(new WDMonetaire(newstr).getString());
			else
				valueHolder.modifValeur(newstr);
			return replacement;
		}
	}

	/**
	 * Runs the same check and host update as replaceRange, with three differences: a negative
	 * offset passes the text straight through, klf is kept in overwrite, and filterLeading may
	 * empty the text first.
	 */
	public String insertFiltered(JTextComponent textLabel,String str, int offset,int length, boolean onrelease,boolean klf) {
		if(offset<0)
			return str;
		overwrite=klf;
		str = filterLeading(str, onrelease);
		String newstr="";
		try {
			newstr= textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length());
		} catch (StringIndexOutOfBoundsException e) {
			return str;
		}
		if (newstr.matches(validPattern) == false) {
			valid = false;
			return "";
		}
		else {
			valid = true;
			newstr=newstr.replace(',', '.');
			if (percent)
				newstr=new WDReel(newstr).opDiv(100).getString();
			if (monetary)
				valueHolder.modifValeur(new WDMonetaire(newstr).getString());
			else
				valueHolder.modifValeur(newstr);
			return str;
		}
	}

	/**
	 * Digits are laid onto the mask leftward from the character left of ',' (or from the mask's
	 * end), then rightward from the character after ','. Example: with mask "999 999,00" and
	 * formatted text "1234,5", the left pass places 4, 3 and 2, turns the space into a
	 * non-breaking space, places 1 and writes nothing for the two spare '9's, giving "1 234". The
	 * right pass appends ",5" and nothing for the unfilled '0'.
	 */
	public String formatText(String str) {
		str=str.replace(',', '.');
		double doubleval=0;
		if(monetary)
			doubleval=new WDMonetaire(str).getDouble();
		else
			doubleval=new WDChaine(str).getDouble();
		String formatted = format.format(doubleval);
		StringBuffer formattedBuffer = new StringBuffer("");
		boolean keepGoing;
		char maskChar;
		char strChar;
		String sign = "";
		if (doubleval < 0) {
			sign = "";
			formatted = formatted.substring(1, formatted.length());
		}
		int startPosition = 0;
		int i = 0;
		if (grouping) {
			startPosition = mask.indexOf(',') - 1;
			i = formatted.indexOf(',') - 1;
			// When the formatted text has no ',', indexOf gives -1 and i becomes -2, so the whole
			// text is treated as integer digits.
			if (i < -1) 
				i=formatted.length()-1;
		}
		else {
			startPosition = mask.length() -1;
			i = formatted.length() - 1;
		}
		keepGoing = i >= 0;
		while (startPosition >= 0) {
			maskChar = mask.charAt(startPosition);
			strChar = 0;
			if (keepGoing)
				strChar = formatted.charAt(i);
			if (keepGoing && strChar == '-')
				i--;
			switch (maskChar) {
				// After the digits run out, a '0' pads a '0' on the left and a '9' adds nothing.
				case '0':
					if (keepGoing) {
						formattedBuffer.insert(0, strChar);
						i--;
					} else
						formattedBuffer.insert(0, '0');
					break;
				case '9':
					if (keepGoing) {
						formattedBuffer.insert(0, strChar);
						i--;
					}
					break;
				case ' ':
				case '.':
					// A space or '.' becomes a non-breaking space while digits remain, or when it
					// lies left of the mask's first digit position; separators between unused
					// leading '9's are dropped.
					if (startPosition < decimalPosition || keepGoing)
						formattedBuffer.insert(0, NBSP);
					break;
				case '+':
					formattedBuffer.insert(0, sign);
					break;
				default:
					formattedBuffer.insert(0, maskChar);
					break;
			}
			if (keepGoing == true && i < 0) {
				keepGoing = false;
				i = 0;
			}
			startPosition--;
		}
		if (grouping) {
			startPosition = mask.indexOf(',') + 1;
			i = formatted.indexOf(',') + 1;
			if (i == 0) 
				i=formatted.length();
			else 
				formattedBuffer.append(',');
			keepGoing = true;
			if (i >= formatted.length())
				keepGoing = false;
			while (startPosition < mask.length()) {
				maskChar = mask.charAt(startPosition);
				strChar = 0;
				if (keepGoing)
					strChar = formatted.charAt(i);
				switch (maskChar) {
					case '0':
					case '9':
						if (keepGoing) {
							formattedBuffer.append(strChar);
							i++;
						}
						break;
					case ' ':
					case '.':
						if (keepGoing)
							formattedBuffer.append(NBSP);
						else
							formattedBuffer.append(' ');
						break;
					case '+':
						formattedBuffer.append(sign);
						break;
					default:
						formattedBuffer.append(maskChar);
						break;
				}
				if (keepGoing == true && i >= formatted.length()) {
					keepGoing = false;
					i = 0;
				}
				startPosition++;
			}
		}
		return formattedBuffer.toString();
	}

	/**
	 * Stores the value in the host first, as a monetary string, a whole integer or a real, then
	 * multiplies percent values by 100 for display only. If the integer part has more characters
	 * than integerDigits, the result is a row of integerDigits '+' marks. For example, with 3
	 * integer digits, 1234 gives "+++". So does -123, unless the mask has '+', which allows one
	 * more character for the minus sign.
	 */
	public String formatNumber(String str) {
		double doubleval=new WDChaine(str).getDouble();
		if (monetary)
			valueHolder.modifValeur(new WDMonetaire(str).getString());
		else
			if (doubleval-(int)doubleval==0)
				valueHolder.modifValeur(new WDEntier(doubleval).getString());
			else
				valueHolder.modifValeur(new WDReel(doubleval).getString());
		if (percent)
			doubleval=doubleval*100;
		int maxdigit=integerDigits;
		if (showSign&&doubleval<0)
			maxdigit++;
		if (new Long((long)doubleval).toString().length() > maxdigit) {
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < integerDigits; i++)
				sb.append('+');
			return sb.toString();
		} else
			return formatText("" + doubleval);
	}

	/**
	 * Keeps digits, turns the first ',' into '.', keeps the first '-' where it appears, and drops
	 * everything else. So "-1 234,5" becomes "-1234.5" and is formatted as a double, while text
	 * without ',' is parsed as a long. If parsing fails, the input is returned unchanged; empty
	 * input formats 0.
	 */
	public String parseNumber(String input) {
		if (input.equals(""))
			return format.format(0.0);
		boolean periodFound = false;
		boolean signFound = false;
		StringBuffer number = new StringBuffer("");
		CharacterIterator iter = new StringCharacterIterator(input);
		char character = iter.first();
		while (iter.getIndex() < iter.getEndIndex()) {
			if (Character.isDigit(character))
				number.append(character);
			else
				if (character == ',' && periodFound == false) {
					number.append('.'); // toujours un point en base US
					periodFound = true;
				} else
					if (character == '-' && signFound == false) {
						number.append('-');
						signFound = true;
					}
			character = iter.next();
		}
		String formatted="";
		try {
			if (periodFound) {
				double doubleval = Double.parseDouble(number.toString());
				formatted = format.format(doubleval);
			} else {
				long longval = Long.parseLong(number.toString());
				formatted = format.format(longval);
			}
		} catch (Exception e) {
			return input;
		}
		return formatted;
	}

	public boolean hasSeparators() {
		return grouping||percent;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * While typing and not in overwrite mode, text that starts with '-' or with one of these
	 * characters (the unshifted digit-row keys of a French AZERTY keyboard) is replaced by "". On
	 * release or in overwrite mode the text is kept.
	 */
	private String filterLeading(String str, boolean onrelease) {
		if (onrelease == false && overwrite == false)
			if (str.length() > 0)
				switch (str.charAt(0)) {
					case '(':
					case 'à':
					case 'ç':
					case 'è':
					case 'é':
					case '\'':
					case '"':
					case '&':
					case '_':
						return "";
					case '-':
						if (showSign == true)
							return "";
						else
							return "";
				}
		return str;
	}

	private static char[] decodeChars(final String s){
		char ac[] = s.toCharArray();
		if(ac.length<2)
			ac[0] = (char)(ac[0] ^ 0x58);
		return ac;
	}
	
	/**
	 * Each character is XORed in place with one of five keys, chosen by its index modulo 5, and
	 * the interned string is returned.
	 */
	private static String decodeString(final char[] ac){
		int l;
		int i;
		l=ac.length;
		for(i=0; i<l; i++){
			int key;
			switch(i % 5){
				case 0:
					key = 100;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 85;
					break;
				default:
					key = 88;
					break;
			}
			ac[i] = (char)(ac[i] ^ key);
		}
		return new String(ac).intern();
	}
}
