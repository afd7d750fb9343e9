/*
 * Menu item tied to a WDOptionMenu that takes its font from that option or from its container's
 * theme. A NullPointerException raised while painting or looking up the font is caught and not
 * propagated.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JMenuItem;

// Cette classe hérite de JMenuItem et prend la police de l'option de menu
// ou de son conteneur, en se protégeant des instances nulles.
class OptionMenuItem extends JMenuItem {
	final WDOptionMenu optionMenu;

	OptionMenuItem(WDOptionMenu optionMenu) {
		super();
		this.optionMenu = optionMenu;
	}

	@Override
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (NullPointerException ex) {
		}
	}

	@Override
	public Font getFont() {
		try {
			if (optionMenu != null) {
				// The option's own font wins; otherwise an armed item takes the theme's hover font
				// (its rest font under the XP theme) and any other state takes the rest font.
				if (optionMenu.getPoliceMenu() != null)
					return optionMenu.getPoliceMenu();
				MenuTheme _themeParent = optionMenu.getConteneurMenu();
				if (_themeParent != null) {
					if (getModel() != null) {
						if (getModel().isArmed()) {
							if (_themeParent != null) {
								if (_themeParent.isThemeXPActif()) {
									return _themeParent.getPoliceRepos();
								} else {
									return _themeParent.getPoliceSurvol();
								}
							}
						} else {
							if (_themeParent != null) {
								return _themeParent.getPoliceRepos();
							}
						}
					} else {
						if (_themeParent != null) {
							return _themeParent.getPoliceRepos();
						}
					}
				} else {
					return super.getFont();
				}

			} else {
				return super.getFont();
			}
		} catch (NullPointerException ex) {
			return super.getFont();
		}
		return super.getFont();

	}

}
