/*
 * A check-box option whose button is a CheckBoxOption bound to it, and which reports itself as a
 * check box.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

public class WDCaseACocher extends OptionChamp
{
	@Override
	protected JToggleButton creerOption()
	{
		return new CheckBoxOption(this);
	}

	@Override
	public boolean isCaseACocher()
	{
		return true;
	}
}
