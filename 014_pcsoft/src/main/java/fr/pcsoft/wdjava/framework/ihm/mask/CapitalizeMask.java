/*
 * Upper-cases the first character of a non-empty insertion made at offset 0, so only the field's
 * leading letter is capitalized; any other input is returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;


class CapitalizeMask implements TextFilter
{
	CapitalizeMask(FilterState owner)
	{
		this.owner = owner;
	}

	final FilterState	owner;

	public String filter(String value, int offset, InputField field)
	{
		if (offset == 0 && value != null && !value.equals(""))
		{
			value = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		}
		return value;
	}
}
