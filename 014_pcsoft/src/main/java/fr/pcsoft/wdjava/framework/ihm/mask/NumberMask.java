/*
 * Numeric input mask for an input field. setValue reads a mask built from '9', '0', '+', ',', '%'
 * and '$' characters and turns it into digit counts, a validation regex and a configured
 * DecimalFormat. format and formatWithOptions check each edit against that regex before storing
 * the internal value. formatNumber and formatValue lay a number out over the mask for display, and
 * parseText reduces typed text back to digits, one sign and one decimal separator. Every other
 * method reads the state that compilePattern fills, so setValue runs first; reset then nulls that
 * state.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.StringUtils;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;


public class NumberMask implements MaskFormatter
{
	private static final char	NBSP_CHAR	= (char) 0x00a0;
	private static final String	SHORTCUT_MASK;
	private static final String	ALT_SHORTCUT_MASK;
	private static final String	RAW_SHORTCUT_MASK;

	private String					text						= "";

	/**
	 * Count of '9' and '0' mask characters before the ','. It caps the integer digits of both
	 * format and the validation regex.
	 */
	private int						integerDigits				= 0;
	/**
	 * Count of digit mask characters after the ','. It is used as the maximum number of fraction
	 * digits.
	 */
	private int						totalDigits					= 0;
	/**
	 * Count of digit mask characters on both sides of the ','. Zero selects the fixed no-digit
	 * regex, and advanceIfFull compares typed digits against it.
	 */
	private int						digitCount					= 0;
	private boolean					hasPlusSign					= false;
	private boolean					hasDecimal					= false;
	private String					validationRegex				= "";
	private boolean					valid						= true;
	private DecimalFormat			format						= new DecimalFormat();
	private String					pattern						= "";
	/**
	 * Index in the mask of the first digit character, or -1 until one is seen. formatValue always
	 * keeps separators to the left of this index.
	 */
	private int						firstDigitIndex				= -1;
	/**
	 * Count of '0' characters after the ','. totalDigits minus this count gives the minimum number
	 * of fraction digits.
	 */
	private int						fractionDigits				= 0;

	private InputField				textField;
	private boolean					monetary					= false;
	private boolean					replacing					= false;
	private boolean					percent						= false;
	/**
	 * Set to true only when setValue receives the raw shortcut mask. In that mode parseText
	 * returns input as typed, and formatValue formats the field's own value.
	 */
	private boolean					rawMode						= false;

	/**
	 * setValue replaces this with the default locale's decimal separator. parseText and
	 * formatValue look for it in formatted text, while the mask itself always marks decimals with
	 * ','.
	 */
	private char					decimalSeparator			= ',';

	private static String []		strings;
	
	public NumberMask(InputField textField, boolean monetary)
	{
		this.textField = textField;
		this.monetary = monetary;
	}

	
	@Override
	public void reset()
	{
		text = null;
		validationRegex = null;
		format = null;
		pattern = null;
		textField = null;
	}
	

	@Override
	public void setValue(String value)
	{
		// Each of the three shortcut masks is replaced by a full mask from the strings table
		// before parsing. The raw shortcut also turns on rawMode, and nothing here turns it off
		// again.
		if (value.equals(SHORTCUT_MASK))
		{
			value = strings[9];
		}
		else if (value.equals(ALT_SHORTCUT_MASK))
		{
			value = strings[10];

		}
		else if (value.equals(RAW_SHORTCUT_MASK))
		{
			value = strings[8];

			rawMode = true;
		}

		// This is read before text is overwritten. Only when an earlier mask existed does the
		// field's current value get re-sent, so that it is shown with the new layout.
		boolean hadText = !text.equals("");
		integerDigits = 0;
		totalDigits = 0;
		digitCount = 0;
		hasPlusSign = false;
		hasDecimal = false;
		validationRegex = "";
		valid = true;
		// A fresh DecimalFormat per mask keeps the pattern and digit limits of the previous mask
		// from carrying over.
		format = new DecimalFormat();
		decimalSeparator = format.getDecimalFormatSymbols().getDecimalSeparator();
		pattern = "";
		firstDigitIndex = -1;
		fractionDigits = 0;
		text = value;

		compilePattern(text);

		if (hadText)
		{
			( (ChampConteneur) textField ).setValeur(( ( (ChampConteneur) textField ).getValeur().getString() ));
		}
	}


	/**
	 * Scans the mask once, counting digit characters on each side of the first ',' and recording
	 * the sign and percent flags; it then builds validationRegex and configures format. Example:
	 * "+999,90" gives hasPlusSign true, integerDigits 3, totalDigits 2, fractionDigits 1 and
	 * digitCount 5.
	 */
	private void compilePattern(String pattern_to_use)
	{
		CharacterIterator iterator_text = new StringCharacterIterator(pattern_to_use);
		char char_text = iterator_text.first();

		while (iterator_text.getIndex() < iterator_text.getEndIndex())
		{
			switch (char_text)
			{
				case '+' :
					hasPlusSign = true;
					break;
				case '9' :
					if (firstDigitIndex == -1)
						firstDigitIndex = iterator_text.getIndex();

					if (!hasDecimal)
					{
						integerDigits++;
					}
					else
					{
						totalDigits++;
					}

					digitCount++;
					break;
				case '0' :
					if (firstDigitIndex == -1)
						firstDigitIndex = iterator_text.getIndex();

					if (!hasDecimal)
					{
						integerDigits++;
					}
					else
					{
						fractionDigits++;
						totalDigits++;
					}

					digitCount++;
					break;
				case ',' :
					hasDecimal = true;
					break;
				case '%' :
					if (iterator_text.getIndex() < pattern_to_use.length() - 1 && pattern_to_use.charAt(iterator_text.getIndex()) == '%')
					{
						text = text.substring(0, iterator_text.getIndex()) + text.substring(iterator_text.getIndex() + 1, text.length());

						char_text = iterator_text.next();
					}
					else
					{
						percent = true;
					}

					break;
				case '$' :
					if (iterator_text.getIndex() < pattern_to_use.length() - 1 && pattern_to_use.charAt(iterator_text.getIndex()) == '$')
					{
						text = text.substring(0, iterator_text.getIndex()) + text.substring(iterator_text.getIndex() + 1, text.length());

						char_text = iterator_text.next();
					}
					else
					{
						// Puts the default locale's currency symbol in place of the '$' in the
						// display mask text; pattern_to_use stays as it was scanned.
						text = text.substring(0, iterator_text.getIndex()) + Currency.getInstance(Locale.getDefault()).getSymbol() + text.substring(iterator_text.getIndex() + 1, text.length());
					}

					break;
			}

			char_text = iterator_text.next();
		}

		// A mask with no digit characters gets a fixed regex from the table. Otherwise the regex
		// is assembled from table pieces, the integer digit count and, with a ',', the fraction
		// digit count, with a sign piece in front when '+' was seen.
		if (digitCount == 0)
		{
			validationRegex = strings[6];
		}
		else
		{
			if (hasPlusSign)
			{
				validationRegex = strings[3];
				validationRegex += strings[1] + integerDigits + "";
			}
			else
			{
				validationRegex = strings[1] + integerDigits + "";
			}

			if (hasDecimal)
			{
				validationRegex += strings[4];
				validationRegex += strings[2] + totalDigits + strings[0];
			}
			else
			{
				validationRegex += strings[5];
			}
		}

		pattern = "";
		if (hasDecimal)
		{
			pattern += strings[7];
		}

		format.applyPattern(pattern);
		// Grouping size 0 stops format from adding group separators. The mask's own ' ' and '.'
		// characters place the spacing later, in formatValue.
		format.setGroupingSize(0);
		format.setMaximumIntegerDigits(integerDigits);
		// A minimum of one integer digit makes values below 1 format with a leading zero.
		format.setMinimumIntegerDigits(1);

		if (hasDecimal)
		{
			// Minimum fraction digits equals the number of '9' slots after the ','. Example: for
			// "999,90" that gives a minimum of 1 and a maximum of 2.
			format.setMinimumFractionDigits(totalDigits - fractionDigits);
			format.setMaximumFractionDigits(totalDigits);
		}
	}
	/**
	 * Builds the text the field would show after the edit. If that text fails validationRegex, the
	 * method returns an empty string so the insertion is refused. Otherwise it stores the value as
	 * the internal value and returns the insertion unchanged.
	 */
	@Override
	public String format(InputField field, String new_string, int insert_point, int chars_removed)
	{
		replacing = false;

		String appliance_test = "";
		try
		{
			// When insert_point or chars_removed fall outside the displayed text, substring throws
			// and the insertion is returned without any check.
			appliance_test = field.getTexteAffiche().substring(0, insert_point) + new_string + field.getTexteAffiche().substring(insert_point + chars_removed, field.getTexteAffiche().length());
		}
		catch (StringIndexOutOfBoundsException sioobe)
		{
			return new_string;
		}

		// A refused edit sets valid to false, and in raw mode the whole displayed text is also
		// selected.
		if (!appliance_test.matches(validationRegex))
		{
			valid = false;
			if (rawMode)
			{
				field.selectionnerTout();

			}
			return "";
		}
		valid = true;

		// The ',' typed per the mask becomes '.' for numeric parsing. With a percent mask the
		// stored value is the entry divided by 100, so "15" is stored as "0.15".
		appliance_test = appliance_test.replace(',', '.');
		if (percent)
		{
			appliance_test = String.valueOf(DatabaseNames.toDouble(appliance_test) / 100.0);
		}

		if (this.monetary)
		{
			// Monetary fields store the string produced by WDMonetaire rather than the raw entry.
			textField.modifValeurInterne(( new WDMonetaire(appliance_test) ).getString());
		}
		else
		{
			textField.modifValeurInterne(appliance_test);
		}

		// Runs after the internal value is stored, so moving focus never skips the store.
		advanceIfFull(appliance_test);

		return new_string;
	}

	/**
	 * Does the same check and store as format, but first returns the insertion untouched for a
	 * negative insert point. preserve_selection is recorded in replacing, and the insertion passes
	 * through passThrough, which returns it as it is.
	 */
	@Override
	public String formatWithOptions(InputField field, String new_string, int insert_point, int chars_removed, boolean transcode_for_edition, boolean preserve_selection)
	{

		if (!(insert_point >= 0))
			return new_string;

		replacing = preserve_selection;

		new_string = passThrough(new_string, transcode_for_edition);


		String appliance_test = "";
		try
		{
			appliance_test = field.getTexteAffiche().substring(0, insert_point) + new_string + field.getTexteAffiche().substring(insert_point + chars_removed, field.getTexteAffiche().length());
		}
		catch (StringIndexOutOfBoundsException sioobe)
		{
			return new_string;
		}

		if (!appliance_test.matches(validationRegex))
		{
			valid = false;
			if (rawMode)
			{
				field.selectionnerTout();

			}
			return "";
		}
		valid = true;

		appliance_test = appliance_test.replace(',', '.');
		if (percent)
		{
			appliance_test = String.valueOf(DatabaseNames.toDouble(appliance_test) / 100.0);
		}

		if (this.monetary)
		{
			textField.modifValeurInterne(( new WDMonetaire(appliance_test) ).getString());
		}
		else
		{
			textField.modifValeurInterne(appliance_test);
		}

		advanceIfFull(appliance_test);

		return new_string;
	}

	/**
	 * Lays a number string out over the mask for display. format supplies the digits; the integer
	 * part of the mask is then walked right to left and the fraction part left to right, copying
	 * digits into '9' and '0' slots and turning ' ' and '.' into non-breaking spaces.
	 */
	public String formatValue(String s)
	{
		s = s.replace(',', '.');

		if (rawMode)
		{
			return StringUtils.formatDouble(DatabaseNames.toDouble(( (ChampConteneur) textField ).getString()), 5182);
		}

		double d = 0;

		d = DatabaseNames.toDouble(s);

		
		String ret = format.format(d);

		StringBuffer clean_text = new StringBuffer("");
		String dignal_sign = "";
		// For a negative value, the leading character of the formatted text is removed before the
		// walk.
		if (d < 0)
		{
			dignal_sign = "";
			ret = ret.substring(1, ret.length());
		}

		int base_index = 0;
		char base_char = '\000';

		int clean_index = 0;
		char clean_char = '\000';
		boolean is_end_clean = false;

		{
			// Worked example for the integer part with mask "9 999". If format gives "1234", the
			// result is "1" NBSP "234". If it gives "12", the walk yields "12", because the
			// separator and the remaining '9' slots are dropped once the digits run out.
			if (hasDecimal)
			{
				base_index = text.indexOf(',') - 1;
				clean_index = ret.indexOf(decimalSeparator) - 1;

				// indexOf returning -1 gives -2 here, which means the formatted text has no
				// separator and all of it is integer digits.
				if (clean_index < -1)
				{
					clean_index = ret.length() - 1;
				}
			}
			else
			{
				base_index = text.length() - 1;
				clean_index = ret.length() - 1;
			}

			if (clean_index < 0)
				is_end_clean = true;

			// Walk the integer part of the mask from right to left
			while (base_index >= 0)
			{
				base_char = text.charAt(base_index);
				if (!is_end_clean)
					clean_char = ret.charAt(clean_index);

				if (!is_end_clean && clean_char == '-')
				{
					clean_index--;

				}
				switch (base_char)
				{
					case ' ':
					case '.' :
						// A separator is kept while digits remain. It is also kept at any position
						// left of the first digit slot.
						if (base_index < firstDigitIndex || !is_end_clean)
						{
							clean_text.insert(0, NBSP_CHAR);
						}
						break;
					// '0' slots pad with zeros once the digits are used up, while '9' slots then
					// stay empty.
					case '0':
						if (is_end_clean)
							clean_text.insert(0, '0');
						else
						{
							clean_text.insert(0, clean_char);
							clean_index--;
						}
						break;
					case '9' :
						if (!is_end_clean)
						{
							clean_text.insert(0, clean_char);
							clean_index--;
						}
						break;
					case '+' :
						clean_text.insert(0, dignal_sign);
						break;
					default :
						clean_text.insert(0, base_char);
						break;
				}

				if (!is_end_clean)
				{
					// When clean_index drops below zero, all digits are used. From then on,
					// is_end_clean drives the padding rules above.
					if (clean_index < 0)
					{
						clean_index = 0;
						is_end_clean = true;
					}
				}

				base_index--;
			}
		}

		// The separator is appended only when the formatted text contains one. The mask's fraction
		// slots are then filled from the digits that follow it.
		if (hasDecimal)
		{
			base_index = text.indexOf(',') + 1;

			clean_index = ret.indexOf(decimalSeparator) + 1;

			if (clean_index == 0)
			{
				clean_index = ret.length();
			}
			else
				clean_text.append(decimalSeparator);

			if (clean_index >= ret.length())
			{
				clean_index = 0;
				is_end_clean = true;
			}
			else
				is_end_clean = false;

			// Walk the fractional part of the mask from left to right
			while (base_index < text.length())
			{
				clean_char = 0;
				base_char = text.charAt(base_index);
				if (!is_end_clean)
					clean_char = ret.charAt(clean_index);

				switch (base_char)
				{
					case '+' :
						clean_text.append(dignal_sign);
						break;
					case '0':
					case '9' :
						if (!is_end_clean)
						{
							clean_text.append(clean_char);
							clean_index++;
						}
						break;
					// After the digits run out, '.' and ' ' become ordinary spaces instead of
					// non-breaking ones.
					case '.' :
						if (is_end_clean)
							clean_text.append(' ');
						else
						{
							clean_text.append(NBSP_CHAR);
						}
						break;
					case ' ':
						if (is_end_clean)
							clean_text.append(' ');
						else
						{
							clean_text.append(NBSP_CHAR);
						}
						break;
					default :
						clean_text.append(base_char);
						break;
				}

				if (!is_end_clean)
				{
					if (clean_index >= ret.length())
					{
						clean_index = 0;
						is_end_clean = true;
					}
				}

				base_index++;
			}
		}

		return String.valueOf(clean_text.toString());
	}

	/**
	 * Stores the number as the internal value, using WDMonetaire, WDEntier for whole values or
	 * WDReel, and returns the display text. A percent mask shows the value multiplied by 100.
	 */
	@Override
	public String formatNumber(String s)
	{
		double d = DatabaseNames.toDouble(s);

		if (this.monetary)
		{
			textField.modifValeurInterne(( new WDMonetaire(s) ).getString());
		}
		else
		{
			if (d - (int) d == 0)
			{
				textField.modifValeurInterne(( new WDEntier(d) ).getString());
			}
			else
			{
				textField.modifValeurInterne(( new WDReel(d) ).getString());
			}
		}

		if (percent)
			d = d * 100;

		// Long.toString counts a '-', so a mask with '+' allows one extra character for negative
		// values. Example: mask "999" with 1234 has length 4 > 3 and shows "+++", one '+' per
		// integer slot.
		int integer_digits_used = integerDigits;
		if (hasPlusSign && d < 0)
			integer_digits_used++;

		if (( new Long((long) d) ).toString().length() > integer_digits_used)
		{
			StringBuffer clean_text = new StringBuffer("");
			for (int base_index = 0; base_index < integerDigits; base_index++)
			{
				clean_text.append('+');
			}

			return clean_text.toString();
		}
		else
		{
			return formatValue("" + d);
		}
	}

	/**
	 * Keeps only digits, the first decimalSeparator (turned into '.') and the first '-', then
	 * reformats the result with format. Empty input gives format's rendering of zero.
	 */
	@Override
	public String parseText(String textToParse)
	{
		if (rawMode)
		{
			return textToParse;
		}

		if (textToParse.equals(""))
		{
			return String.valueOf(format.format(0D));
		}

		boolean hasSignSaisi = false;
		boolean hasDecimalSeparator = false;
		boolean decimalSeparatorExist = false;

		String rawValue = "";

		StringBuffer clean_text = new StringBuffer("");

		StringCharacterIterator iterator_clean_text = new StringCharacterIterator(textToParse);
		char char_text = iterator_clean_text.first();

		while (iterator_clean_text.getIndex() < iterator_clean_text.getEndIndex())
		{
			if (Character.isDigit(char_text))
			{
				clean_text.append(char_text);
			}
			else
			{
				if (char_text == decimalSeparator && !decimalSeparatorExist)
				{
					clean_text.append('.');
					decimalSeparatorExist = true;
					hasDecimalSeparator = true;
				}
				else if (char_text == '-' && !hasSignSaisi)
				{
					clean_text.append('-');
					hasSignSaisi = true;
				}
			}

			char_text = iterator_clean_text.next();
		}
		// Example: "12-3" keeps its '-' in the middle, so parseLong throws and the typed text
		// comes back unchanged.
		try
		{
			if (hasDecimalSeparator)
				rawValue = format.format(Double.parseDouble(clean_text.toString()));
			else
				rawValue = format.format(Long.parseLong(clean_text.toString()));
		}
		catch (Exception e)
		{
			rawValue = textToParse;
		}

		return rawValue;
	}

	@Override
	public boolean hasDecimalOrPercent()
	{
		return hasDecimal || percent;
	}

	/**
	 * Holds the outcome of the last format or formatWithOptions check; it is true before any edit.
	 */
	@Override
	public boolean isValid()
	{
		return valid;
	}
	
	private String passThrough(String new_string, boolean transcode_for_edition)
	{
		return new_string;
	}

	public final boolean hasPlusSign()
	{
		return hasPlusSign;
	}

	public final boolean hasDecimal()
	{
		return hasDecimal;
	}

	public final int getCursor()
	{
		return 0;
	}

	public final int getLength()
	{
		return 0;
	}

	/**
	 * Runs only when the field has automatic end of input enabled. Counts the digits before and
	 * after the first '.' or ',' of the stored value. Focus moves on once all digitCount digits
	 * are typed, or once the fraction is full. Example: mask "99,99" with "12.3" stays; "12.34"
	 * moves on, and so does "1.34".
	 */
	private void advanceIfFull(String value)
	{
		if (textField.isFinSaisieAutomatique())
		{
			int integers = 0;
			int decimal = 0;
			boolean in_decimal = false;

			for (int i = 0, length = value.length(); i < length; i++)
			{
				char c = value.charAt(i);
				if (Character.isDigit(c))
				{
					if (in_decimal)
					{
						decimal++;
					}
					else
					{
						integers++;
					}
				}
				else if (c == '.' || c == ',')
				{
					in_decimal = true;
				}
			}

			if (integers + decimal < digitCount && ( !hasDecimal || decimal < totalDigits ))
			{
				return;
			}

			( (ChampConteneur) textField ).transfererFocus();
		}
	}
	

	private static char[] toXorChars(String p_sStr)
	{
		char[] tabClair = p_sStr.toCharArray();
		
		if(tabClair.length < 2)
		{
			tabClair[0] ^= 'T';
		}
		
		return tabClair;
	}
	
	// XOR-decodes an encoded string literal
	private static String xorDecode(char[] p_tabChiffre)
	{
		int nSize = p_tabChiffre.length;
		
		char[] pData = p_tabChiffre;
		
		// The key cycles with a period of five, and the array passed in is changed in place before
		// it becomes an interned String.
		for(int iChar = 0; iChar < nSize; iChar++)
		{
			int nXor;
			switch(iChar % 5)
			{
				case 0:nXor = 2;break;
				case 1:nXor = 62;break;
				case 2:nXor = 100;break;
				case 3:nXor = 71;break;
				default: nXor = 84;break;
			}
			
			pData[iChar] ^= nXor;
		}
		return new String(pData).intern();
	}
	
	/**
	 * At class load, fills the three shortcut masks and the eleven-entry strings table, which
	 * setValue and compilePattern then index by position.
	 */
	static
	{
		ALT_SHORTCUT_MASK = xorDecode(toXorChars(""));
		SHORTCUT_MASK = xorDecode(toXorChars(""));
		RAW_SHORTCUT_MASK = xorDecode(toXorChars(""));
		
		strings = new String[] { xorDecode(toXorChars("")),
								 xorDecode(toXorChars("")),
								 xorDecode(toXorChars(""))
							   , xorDecode(toXorChars(""))
							   , xorDecode(toXorChars(""))
							   , xorDecode(toXorChars(""))
							   ,xorDecode(toXorChars(""))
							   ,xorDecode(toXorChars(""))
							   ,xorDecode(toXorChars(""))
							   ,xorDecode(toXorChars(""))
							   ,xorDecode(toXorChars("")) };
	}
}
