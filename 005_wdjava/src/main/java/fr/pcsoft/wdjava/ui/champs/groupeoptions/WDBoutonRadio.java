/*
 * A radio option whose button is an OptionRadioButton. Hiding or disabling the selected option
 * moves the field's selection to the next option.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

public class WDBoutonRadio extends OptionGroup
{
	@Override
	protected JToggleButton creerOption()
	{
		return new OptionRadioButton(this);
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if(!visible && compOption.isSelected())
		{
			champ.selectionnerOptionSuivante();
		}
	}

	@Override
	public void setEtat(int state)
	{
		super.setEtat(state);
		// The enabled flag is read after super.setEtat, so it reflects the state just applied.
		if(!getCompOption().isEnabled() && compOption.isSelected())
		{
			champ.selectionnerOptionSuivante();
		}
	}
}
