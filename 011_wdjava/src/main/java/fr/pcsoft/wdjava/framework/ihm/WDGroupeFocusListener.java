/*
 * Focus listener for an option group. When the group itself gains focus, focus passes to the first
 * option, in index order, that is selected or is a checkbox and is also enabled and showing. If no
 * option qualifies, focus moves on to the next component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class WDGroupeFocusListener extends FocusAdapter
{
	private final OptionGroup groupe;
	
	WDGroupeFocusListener(OptionGroup g)
	{
		groupe = g;
	}
	
	public void focusGained(FocusEvent fe)
	{
		// Only the first optionCount entries of the options array are scanned.
		for (int i = 0; i < groupe.optionCount;i++)
		{
			if ((groupe.options[i].estSelectionne()
			|| groupe.options[i].isCaseACocher())
			&& groupe.options[i].getCompPrincipal().isEnabled()
			&& groupe.options[i].getCompPrincipal().isShowing())
			{
				groupe.options[i].getCompPrincipal().requestFocus();
				return;
			}
		}
		groupe.getCompPrincipal().transferFocus();
	}
}
