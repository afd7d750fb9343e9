/*
 * Submenu bound to a WDOptionMenu. It stays closed when it has no children and ignores
 * null-pointer errors while painting. Under the XP theme it shifts its popup, and it picks fonts
 * like OptionMenuItem but keyed on selection.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

class OptionSubMenu extends JMenu {

	final WDOptionMenu optionMenu;
	
	OptionSubMenu(WDOptionMenu optionMenu) {
		this.optionMenu=optionMenu;
	}
	//-------------------------------------------------------------------------//
	// Substitution de fonctions                                               //
	//-------------------------------------------------------------------------//
	@Override
	public void setPopupMenuVisible(boolean b) {
		// With no child components the call returns at once, for either value of b, so an empty
		// submenu never shows its popup.
		if (getMenuComponentCount()==0)
			return;
		super.setPopupMenuVisible(b);
	}

	@Override
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (NullPointerException e) {
			// Erreur de dessin ignoree
		}
	}

	@Override
	protected Point getPopupMenuOrigin() {
		Point p = super.getPopupMenuOrigin();
		// Without a container the default origin is kept.
		if (optionMenu.getConteneurMenu() == null)
			return p;
		// The popup moves only under the XP theme, and only when the option's component is not
		// placed directly in a menu bar. It moves by 5 less the popup insets, so with a left inset
		// of 1, x grows by 4.
		if (optionMenu.getConteneurMenu().isThemeXPActif() && !(optionMenu.getComposant().getParent() instanceof JMenuBar)) {
			JPopupMenu menu = this.getPopupMenu();
			Insets _insets = menu.getInsets();
			p.x += 5 - _insets.left;
			p.y += 5 - _insets.right;
		}
		return p;
	}
	
	@Override
	public Font getFont() {
		try {
			if (optionMenu == null)
				return super.getFont();
			if (optionMenu.getPoliceMenu()!=null)
				return optionMenu.getPoliceMenu();
			MenuContainer _conteneur = optionMenu.getConteneurMenu();
			if (_conteneur == null)
				return super.getFont();
			// A JMenu reports that it is open through selection rather than arming, so the hover
			// font follows isSelected.
			if (this.getModel() != null && this.getModel().isSelected())
				return (_conteneur != null && _conteneur.isThemeXPActif() ? _conteneur.getPoliceRepos() : _conteneur.getPoliceSurvol());
			else
				return (_conteneur.getPoliceRepos());
		} catch (NullPointerException e) {
			// Any null met along the way falls back to the default Swing font.
			return super.getFont();
		}
	}
}
