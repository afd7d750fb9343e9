/*
 * A mouse adapter that only holds its OptionChamp and overrides no handler.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

class OptionMouseAdapter extends MouseAdapter
{
	final OptionChamp group;

	OptionMouseAdapter(OptionChamp group)
	{
		this.group = group;
	}
}
