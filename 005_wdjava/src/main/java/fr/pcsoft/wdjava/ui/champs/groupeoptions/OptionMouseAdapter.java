package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

class OptionMouseAdapter extends MouseAdapter
{
	final OptionGroup group;

	OptionMouseAdapter(OptionGroup group)
	{
		this.group = group;
	}
}
