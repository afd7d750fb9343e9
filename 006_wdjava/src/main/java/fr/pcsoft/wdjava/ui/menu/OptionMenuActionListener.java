/*
 * Runs an option's handlers when it is chosen, unless its etat equals 1. It first calls appelPCode
 * with code 32, then executes the option's procedure if there is one.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action déclenchée quand une option de menu est choisie.
 */
class OptionMenuActionListener implements ActionListener
{
	final WDOptionMenu	optionMenu;

	OptionMenuActionListener(WDOptionMenu menu)
	{
		this.optionMenu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent _event)
	{
		if(optionMenu.etat != 1)
		{
			optionMenu.appelPCode(32);
			if(optionMenu.procedure != null)
			{
				WDObjet[] params = null;
				// The procedure receives the option's parametre as its only argument, or an empty
				// argument array when parametre is null.
				if(optionMenu.parametre != null)
				{
					params = new WDObjet[] {optionMenu.parametre};
				}
				else
				{
					params = new WDObjet[] {};
				}
				optionMenu.procedure.execute(1, params);
			}
		}
	}
}
