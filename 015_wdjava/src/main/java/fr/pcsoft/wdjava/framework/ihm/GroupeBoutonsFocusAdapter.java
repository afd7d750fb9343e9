/*
 * When the group gains focus, it passes focus to the first of its nbOptions options that is
 * selected or a checkbox, and is also enabled and showing. If no option qualifies, focus moves on
 * to the next component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupeBoutonsFocusAdapter extends FocusAdapter
{
	final GroupeChamps groupeChamps;
	/**
	 * @param groupeChamps
	 */
	GroupeBoutonsFocusAdapter(GroupeChamps groupeChamps)
	{
		super();
		this.groupeChamps = groupeChamps;
	}
	public void focusGained(FocusEvent event)
	{
		for(int i = 0;i<groupeChamps.nbOptions;i++)
		{
			if((groupeChamps.options[i].isSelectionnee() || groupeChamps.options[i].isCaseACocher()) 
					&& groupeChamps.options[i].getCompOption().isEnabled() 
					&& groupeChamps.options[i].getCompOption().isShowing()
			  )
			{
				groupeChamps.options[i].getCompOption().requestFocus();
				return;
			}
		}
		groupeChamps.getCompPrincipal().transferFocus();
	}

}
