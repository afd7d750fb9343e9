/*
 * A submenu bound to a WDOptionMenu that never opens an empty popup and ignores
 * NullPointerExceptions while painting or choosing its font. Its font and popup offset come from
 * the option and its style provider.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

class OptionSubMenu extends JMenu {
	final WDOptionMenu optionMenu;


	OptionSubMenu(WDOptionMenu m) {
		super();
		optionMenu = m;
	}


	/**
	 * Surchargé pour ne pas afficher les pop-up de menu vides.
	 */
	@Override
	public void setPopupMenuVisible(boolean b) {

		try {

			// An empty submenu returns before the super call, both when showing and when hiding
			// its popup.
			if (getMenuComponentCount() == 0) {
				return;
			}
		} catch (NullPointerException npe) {
			throw npe;
		}

		super.setPopupMenuVisible(b);
	}

	/**
	 * Surchargé pour ignorer les NullPointerException levées pendant la peinture.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (NullPointerException npe) {
		}
	}

	/**
	 * Surchargé pour décaler l'origine du popup des sous-menus en thème XP.
	 */
	@Override
	protected Point getPopupMenuOrigin() {
		Point orig = super.getPopupMenuOrigin();

		if (optionMenu.styleProvider == null ||
				!optionMenu.styleProvider.isThemeXPActif() ||
				optionMenu.menuComponent.getParent() instanceof JMenuBar) {
			return orig;
		}

		// In XP theme, for submenus not sitting directly on the menu bar, the popup moves by 5
		// minus an inset: a left inset of 2 gives +3 on x. The y shift uses the right inset.
		orig.x += 5 - getPopupMenu().getInsets().left;
		orig.y += 5 - getPopupMenu().getInsets().right;

		return orig;
	}

	@Override
	public Font getFont() {
		try {
			if (optionMenu == null) {
				return super.getFont();
			}

			// Font order: the option's own font, then the container's hover font when selected
			// without XP theme, else its resting font, then the Swing default.
			if (optionMenu.getPoliceMenu() != null) {
				return optionMenu.getPoliceMenu();
			}
			MenuStyleProvider provider = optionMenu.getConteneurMenu();
			if (provider != null) {
				if (getModel() != null && getModel().isSelected() && !provider.isThemeXPActif()) {
					return provider.getPoliceSurvol();
				} else {
					return provider.getPoliceRepos();
				}
			}
		} catch (NullPointerException npe) {
		}
		return super.getFont();
	}

}
