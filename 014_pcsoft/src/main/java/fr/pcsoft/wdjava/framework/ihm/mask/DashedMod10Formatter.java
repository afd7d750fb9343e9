/*
 * Filters single keystrokes for a dash-separated digit entry that ends with a modulo 10 check
 * digit. The displayed text is split on dashes, and the group count tells which group is being
 * typed. A digit is refused once its group is full, and the digit that fills a group gets a dash
 * appended, with the caret moved through FilterState.getSelection. Filling the fourth group
 * computes the check digit and appends it after a dash.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class DashedMod10Formatter implements TextFilter
{
	final FilterState owner;

	DashedMod10Formatter(FilterState state)
	{
		owner = state;
	}

	/**
	 * Returning "" rejects the keystroke; inputs other than one digit or dash pass through
	 * unchanged.
	 */
	public String filter(String val, int pos, InputField field)
	{
		int flag = FilterState.checkLast;
		if (val.length() != 1)
		{
			return val;
		}
		char c = val.charAt(0);
		if (!Character.isDigit(c) && c != '-')
		{
			return val;
		}
		String fieldVal = field.getTexteAffiche();
		// The -1 limit keeps a trailing empty group. Example: "123-45" gives parts ["123","45"],
		// idx 1 and lastLen 2.
		String[] parts = fieldVal.split("-", -1);
		int idx = parts.length - 1;
		int lastLen = parts[idx].length();
		switch (idx)
		{
		case 0:
			if (lastLen == 3 && c != '-')
			{
				return "";
			}
			if (Character.isDigit(c) && lastLen == 2)
			{
				String res = val + "-";
				// The caret goes past the typed digit and the added dash: for a two-character
				// field it moves to 4.
				FilterState.getSelection()[0] = fieldVal.length() + 2;
				FilterState.getSelection()[1] = fieldVal.length() + 2;
				return res;
			}
			break;
		case 1:
			if (lastLen == 5 && c != '-')
			{
				return "";
			}
			if (Character.isDigit(c) && lastLen == 4)
			{
				String res = val + "-";
				FilterState.getSelection()[0] = fieldVal.length() + 2;
				FilterState.getSelection()[1] = fieldVal.length() + 2;
				return res;
			}
			break;
		case 2:
			// Groups two and three share eight digits, so this group's limit depends on the length
			// of group two.
			if (lastLen == 8 - parts[1].length() && c != '-')
			{
				return "";
			}
			if (Character.isDigit(c) && lastLen == 7 - parts[1].length())
			{
				String res = val + "-";
				FilterState.getSelection()[0] = fieldVal.length() + 2;
				FilterState.getSelection()[1] = fieldVal.length() + 2;
				return res;
			}
			break;
		case 3:
			if (lastLen == 9 - (parts[1].length() + parts[2].length()) && c != '-')
			{
				return "";
			}
			if (Character.isDigit(c) && lastLen == 8 - (parts[1].length() + parts[2].length()))
			{
				String res = val + "-";
				// joined holds every digit, with the new one inserted at pos and all dashes
				// removed.
				String joined = StringUtils.replaceAll(
						fieldVal.substring(0, pos) + res + fieldVal.substring(pos),
						"-",
						"");
				// Alternating weights 1 and 3 for the modulo 10 check digit
				int sum = 0;
				int i = 0;
				int len = joined.length();
				while (i < len)
				{
					char digitChar = joined.charAt(i);
					if (i % 2 == 0)
					{
						sum += Character.digit(digitChar, 10);
						if (flag != 0)
						{
							sum += Character.digit(digitChar, 10) * 3;
						}
					}
					else
					{
						sum += Character.digit(digitChar, 10) * 3;
					}
					i++;
					if (flag != 0)
					{
						break;
					}
				}
				// Example: sum 47 gives 10 - 7 = 3; a sum that is a multiple of 10 gives 10, which
				// is mapped to 0.
				int mod = 10 - sum % 10;
				if (mod == 10)
				{
					mod = 0;
				}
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
		case 4:
			// After the check digit, only digits are accepted.
			if (!Character.isDigit(c))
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
