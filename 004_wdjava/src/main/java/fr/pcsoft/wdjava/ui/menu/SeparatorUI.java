package fr.pcsoft.wdjava.ui.menu;

import javax.swing.plaf.basic.BasicSeparatorUI;

public class SeparatorUI extends BasicSeparatorUI
{

	/**
	 * Crée le délégué UI d'un séparateur de menu.
	 * @param xpTheme indique si le thème XP est utilisé (non exploité).
	 */
	public SeparatorUI(boolean xpTheme)
	{
		super();
	}
}
