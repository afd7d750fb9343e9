/*
 * Filters single keystrokes for a dash-separated digit entry followed by a modulo 11 check
 * character. Group one holds at most five digits, and groups one to three together hold nine. A
 * dash is appended after the digit that fills a group. Filling the third group weights all digits,
 * starting at 10, and appends the check digit after a dash. When no single digit fits, only the
 * dash is added, and the user types the last character.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class DashedMod11Formatter implements TextFilter
{
	final FilterState owner;

	DashedMod11Formatter(FilterState state)
	{
		owner = state;
	}

	public String filter(String val, int pos, InputField field)
	{
		int flag = FilterState.checkLast;
		if (val.length() != 1)
		{
			return val;
		}
		char ch = val.charAt(0);
		if (!Character.isDigit(ch) && ch != '-')
		{
			return val;
		}
		String fieldVal = field.getTexteAffiche();
		// The -1 limit keeps a trailing empty group, so text ending in a dash counts as one more
		// group.
		String[] parts = fieldVal.split("-", -1);
		int idx = parts.length - 1;
		int lastLen = parts[idx].length();
		switch (idx)
		{
		case 0:
			if (lastLen == 5 && ch != '-')
			{
				return "";
			}
			if (Character.isDigit(ch) && lastLen == 4)
			{
				String res = val + "-";
				FilterState.getSelection()[0] = fieldVal.length() + 2;
				FilterState.getSelection()[1] = fieldVal.length() + 2;
				return res;
			}
			break;
		case 1:
			if (lastLen == 8 - parts[0].length() && ch != '-')
			{
				return "";
			}
			if (Character.isDigit(ch) && lastLen == 7 - parts[0].length())
			{
				String res = val + "-";
				FilterState.getSelection()[0] = fieldVal.length() + 2;
				FilterState.getSelection()[1] = fieldVal.length() + 2;
				return res;
			}
			break;
		case 2:
			if (lastLen == 9 - (parts[0].length() + parts[1].length()) && ch != '-')
			{
				return "";
			}
			if (Character.isDigit(ch) && lastLen == 8 - (parts[0].length() + parts[1].length()))
			{
				String res = val + "-";
				String joined = StringUtils.replaceAll(
						fieldVal.substring(0, pos) + res + fieldVal.substring(pos),
						"-",
						"");
				// Weighted sum (10 down to 1) for the modulo 11 check digit
				int sum = 0;
				int i = 0;
				int len = joined.length();
				while (i < len)
				{
					char digitChar = joined.charAt(i);
					sum += Character.digit(digitChar, 10) * (10 - i);
					i++;
					if (flag != 0)
					{
						break;
					}
				}
				// Example: sum 200 leaves remainder 2, so 11 - 2 = 9; a remainder of 0 gives 11,
				// which is mapped to 0.
				int mod = 11 - sum % 11;
				if (mod == 11)
				{
					mod = 0;
				}
				// A value of 10 has no single digit, so only the dash is added and the caret is
				// placed after it.
				if (mod != 10)
				{
					res += mod;
					if (flag == 0)
					{
						FilterState.getSelection()[0] = fieldVal.length() + res.length();
						FilterState.getSelection()[1] = fieldVal.length() + res.length();
						return res;
					}
				}
				res += "";
				FilterState.getSelection()[0] = fieldVal.length() + res.length();
				FilterState.getSelection()[1] = fieldVal.length() + res.length();
				return res;
			}
			break;
		case 3:
			// The last group accepts a digit or 'X' (0x58).
			if (!Character.isDigit(ch) && ch != 0x58)
			{
				return "";
			}
			break;
		default:
			break;
		}
		return val;
	}
}
