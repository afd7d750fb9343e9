/*
 * Filters one typed character for a dash-separated digit code. The shown text is split on dashes,
 * and the number of groups and the length of the last group decide whether the key is dropped,
 * kept, or followed by an automatic dash. When the fourth dash is added, a check digit weighted
 * 1/3 is appended as well. Every insertion moves the shared MaskEditor caret and length to the end
 * of the text.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Insère les tirets entre les groupes de chiffres d'un code et calcule son chiffre de contrôle
 * 
 */
class DashedCodeFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;

	DashedCodeFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		if(_word.length() != 1)
		{
			return _word;
		}
		char current = _word.charAt(0);
		if(!Character.isDigit(current) && current != '-')
		{
			return _word;
		}
		final String label = _champ.getTexteAffiche();
		// A limit of -1 keeps trailing empty groups, so "12-" gives count 1 and a last group of
		// length 0.
		final String[] split = label.split("-", -1);
		int count = split.length - 1;
		int number = split[count].length();
		// Each case drops further digits once its group is full and adds a dash one digit earlier.
		// Group 0 is full at 3 and gets a dash after its second digit. Group 1 is full at 5. The
		// limits for groups 2 and 3 shrink by the lengths of the earlier groups: with group 1 of
		// length 4, group 2 gets its dash at 7 - 4 = 3.
		switch(count)
		{
			case 0:
				if(number == 5 - 2 && current != '-')
				{
					_word = "";
					break;
				}
				if(Character.isDigit(current) && number == 16 - 14)
				{
					_word += '-';
					maskEditor_.caretPosition = label.length() + 2;
					maskEditor_.textLength = label.length() + 2;
				}
				break;
			case 1:
				if(number == 12 - 7 && current != '-')
				{
					_word = "";
					break;
				}
				if(Character.isDigit(current) && number == 13 - 9)
				{
					_word += '-';
					maskEditor_.caretPosition = label.length() + 2;
					maskEditor_.textLength = label.length() + 2;
				}
				break;
			case 2:
				if(number == 24 - 16 - split[1].length() && current != '-')
				{
					_word = "";
					break;
				}
				if(Character.isDigit(current) && number == 25 - 18 - split[1].length())
				{
					_word += '-';
					maskEditor_.caretPosition = label.length() + 2;
					maskEditor_.textLength = label.length() + 2;
				}
				break;
			case 3:
				if(number == 25 - 16 - (split[1].length() + split[2].length()) && current != '-')
				{
					_word = "";
					break;
				}
				if(Character.isDigit(current) && number == 26 - 18 - (split[1].length() + split[2].length()))
				{
					_word += '-';
					// Builds the text as it will read after insertion at the caret, then strips
					// the dashes so that only digits are weighted.
					String look = label.substring(0, _caretPosition) + _word + label.substring(_caretPosition);
					String last = fr.pcsoft.wdjava.core.support.StringComparator.replaceAll(look, "-", "");
					int i = 0;
					int total = 0;
					int length = last.length();
					// Pondération alternée 1 / 3 des chiffres
					while(i < length)
					{
						char car2 = last.charAt(i);
						// Digits at even indexes count once and digits at odd indexes count three
						// times. For example, "1234" gives 1 + 6 + 3 + 12 = 22, so the check digit
						// is 10 - 2 = 8.
						if(i % 2 == 0)
						{
							total += Character.digit(car2, 16 - 6);
						}
						else
						{
							total += Character.digit(car2, 15 - 5) * (11 - 8);
						}
						i++;
					}
					int checkDigit = 16 - 6 - total % (25 - 15);
					// A total that is a multiple of 10 yields 10, which is turned into 0 here.
					if(checkDigit == 15 - 5)
					{
						checkDigit = 21 / 7 - 3;
					}
					final String tail = _word + (checkDigit == 20 / 2 ? "" : "" + checkDigit);
					_word = tail;
					maskEditor_.caretPosition = label.length() + tail.length();
					maskEditor_.textLength = label.length() + tail.length();
				}
				break;
			case 4:
				// After the fourth dash, only digits are accepted.
				if(!Character.isDigit(current))
				{
					_word = "";
				}
				break;
			default:
				break;
		}
		return _word;
	}
}
