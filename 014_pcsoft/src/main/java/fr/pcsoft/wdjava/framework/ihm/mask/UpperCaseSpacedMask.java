/*
 * Upper-cases inserted text. When a single digit or space is typed while the displayed text holds
 * 4, 9 or 20 non-space characters, it appends a space and moves the shared selection bounds.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;


class UpperCaseSpacedMask implements TextFilter
{
	final FilterState	owner;

	UpperCaseSpacedMask(FilterState owner)
	{
		this.owner = owner;
	}

	public String filter(String value, int offset, InputField field)
	{
		String uppercased = value.toUpperCase();
		if (uppercased.length() == 1)
		{
			char ch = uppercased.charAt(0);
			if (Character.isDigit(ch) || ch == ' ')
			{
				String text = field.getTexteAffiche();
				String stripped = StringUtils.replace(text, " ", "");
				if (stripped.length() == 4 || stripped.length() == 9 || stripped.length() == 20)
				{
					uppercased = uppercased + ' ';
					// Both bounds are set to the text length plus 2, which is just past the typed
					// character and the added space when typing at the end.
					FilterState.selectionBounds()[0] = text.length() + 2;
					FilterState.selectionBounds()[1] = text.length() + 2;
				}
			}
		}
		return uppercased;
	}
}
