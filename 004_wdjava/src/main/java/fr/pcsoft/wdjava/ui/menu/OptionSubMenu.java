/*
 * Submenu of a WDOptionMenu that opens only when it has entries, shifts its popup under the XP
 * theme, and picks its font as OptionMenuItem does, keyed on selection rather than arming.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

// Sous-menu d'une option de menu, qui tient compte du thème et de la police
// de son conteneur.
class OptionSubMenu extends JMenu {
	final WDOptionMenu optionMenu;

	OptionSubMenu(WDOptionMenu optionMenu) {
		super();
		this.optionMenu = optionMenu;
	}

	@Override
	public void setPopupMenuVisible(boolean state) {
		try {
			// An empty submenu never shows its popup, whatever state is requested.
			if (this.getMenuComponentCount() == 0) return;
		} catch (NullPointerException ex) {
			throw ex;
		}
		super.setPopupMenuVisible(state);
	}

	@Override
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (NullPointerException ex) {
		}
	}

	@Override
	protected Point getPopupMenuOrigin() {
		Point _origine = super.getPopupMenuOrigin();
		try {
		 // Swing's origin is kept when the option has no theme, the XP theme is off, or the menu
		 // sits directly in a menu bar.
		 if(optionMenu.theme==null) return _origine;
		 if (!optionMenu.theme.isThemeXPActif() || (optionMenu.menu.getParent() instanceof JMenuBar))
				return _origine;
		 Insets _factors = getPopupMenu().getInsets();
		 // Otherwise x moves by 5 minus the left inset and y by 5 minus the right inset; with both
		 // insets at 2 the popup moves 3 right and 3 down.
		 _origine.x += 5 - _factors.left;
		 _origine.y += 5 - _factors.right;
		} catch (NullPointerException ex) {
			throw ex;
		}
		return _origine;
	}

	@Override
	public Font getFont() {
		try {
			if (optionMenu != null) {
				if (optionMenu.getPoliceMenu() != null)
					return optionMenu.getPoliceMenu();
				MenuTheme _themeParent = optionMenu.getConteneurMenu();
				if (_themeParent != null) {
					if (getModel() != null) {
						// A selected submenu takes the hover font unless XP is on; otherwise it
						// takes the rest font.
						if (getModel().isSelected()) {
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
