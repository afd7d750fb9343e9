/*
 * Puts a space before the characters at indices 3, 6 and 9 of the filtered text, so at most the
 * first ten characters are grouped in threes.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;


class GroupingMask implements TextFilter
{
	final FilterState	owner;

	GroupingMask(FilterState owner)
	{
		this.owner = owner;
	}

	public String filter(String value, int offset, InputField field)
	{
		int length = value.length();
		// Three extra capacity covers the at most three spaces the loop can add.
		StringBuffer buffer = new StringBuffer(length + 3);
		for (int i = 0; i < length; i++)
		{
			char ch = value.charAt(i);
			// Example: "1234567890123" becomes "123 456 789 0123", because index 12 is past the
			// limit of 9 and gets no space.
			if (i > 0 && i % 3 == 0 && i <= 9)
			{
				buffer.append(' ');
			}
			buffer.append(ch);
		}
		return buffer.toString();
	}
}
