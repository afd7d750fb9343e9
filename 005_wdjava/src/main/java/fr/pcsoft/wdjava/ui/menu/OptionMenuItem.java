/*
 * Menu item bound to a WDOptionMenu that takes its font from the option or the option's container,
 * and ignores null-pointer errors while painting.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

class OptionMenuItem extends JMenuItem {

	final WDOptionMenu optionMenu;
	
	OptionMenuItem(WDOptionMenu optionMenu) {
		this.optionMenu=optionMenu;
	}
//-------------------------------------------------------------------------//
// Substitution de fonctions                                               //
//-------------------------------------------------------------------------//
	@Override
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (NullPointerException e) {
			// Erreur de dessin ignoree
		}
	}

	@Override
	public Font getFont() {
		try {
			// Swing can call getFont from the superclass constructor, before optionMenu is
			// assigned, so null must be checked first.
			if (optionMenu == null)
				return super.getFont();
			// A font set on the option wins. Otherwise an armed item uses the container's rest
			// font under the XP theme and its hover font without it, and an unarmed item uses the
			// rest font.
			if (optionMenu.getPoliceMenu()!=null)
				return optionMenu.getPoliceMenu();
			MenuContainer _conteneur = optionMenu.getConteneurMenu();
			if (_conteneur == null)
				return super.getFont();
			if (this.getModel() != null && this.getModel().isArmed())
				return (_conteneur != null && _conteneur.isThemeXPActif() ? _conteneur.getPoliceRepos() : _conteneur.getPoliceSurvol());
			else
				return (_conteneur.getPoliceRepos());
		} catch (NullPointerException e) {
			// Any null met along the way falls back to the default Swing font.
			return super.getFont();
		}
	}
}
