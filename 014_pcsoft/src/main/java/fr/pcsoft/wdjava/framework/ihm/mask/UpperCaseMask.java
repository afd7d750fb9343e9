/*
 * Upper-cases all inserted text using the default locale's rules; null passes through unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;


class UpperCaseMask implements TextFilter
{
	final FilterState	owner;

	UpperCaseMask(FilterState owner)
	{
		this.owner = owner;
	}

	public String filter(String value, int offset, InputField field)
	{
		if (value != null)
		{
			value = value.toUpperCase();
		}
		return value;
	}
}
