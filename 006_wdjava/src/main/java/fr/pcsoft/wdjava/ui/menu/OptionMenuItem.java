package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

/**
 * Description d'un item de menu.
 */
class OptionMenuItem extends JMenuItem
{
	final WDOptionMenu	optionMenu;

	OptionMenuItem(WDOptionMenu menu)
	{
		super();
		this.optionMenu = menu;
	}

	@Override
	protected void paintComponent(Graphics _graphics)
	{
		// Les NullPointerException levées pendant le dessin sont ignorées
		try
		{
			super.paintComponent(_graphics);
		}
		catch(NullPointerException npe)
		{
		}
	}

	@Override
	public Font getFont()
	{
		// En cas de NullPointerException on revient à la police par défaut
		try
		{
			if(optionMenu != null)
			{
				if(optionMenu.getPoliceMenu() != null)
				{
					return optionMenu.getPoliceMenu();
				}
				else
				{
					MenuStyle conteneurMenu = optionMenu.getConteneurMenu();
					if(conteneurMenu != null)
					{
						if(getModel() != null && getModel().isArmed())
						{
							if(conteneurMenu == null || !conteneurMenu.isThemeXPActif())
							{
								return conteneurMenu.getPoliceSurvol();
							}
						}
						return conteneurMenu.getPoliceRepos();
					}
				}
			}
		}
		catch(NullPointerException npe)
		{
		}
		return super.getFont();
	}

}
