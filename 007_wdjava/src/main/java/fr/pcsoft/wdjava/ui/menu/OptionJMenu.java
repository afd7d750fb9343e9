/*
 * Swing menu bound to a WDOptionMenu whose theme and font settings it reads. A submenu with no
 * children never opens its popup, null-reference failures while painting are swallowed, the popup
 * is shifted in XP style, and the font comes from the option's own font, then the theme, then
 * Swing.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

class OptionJMenu extends JMenu {
	final WDOptionMenu optionMenu;

	OptionJMenu( WDOptionMenu optionMenu) {

		super();
		this.optionMenu = optionMenu;
	}

	@Override
	public void setPopupMenuVisible( boolean b) {
		try {

			// With no children the call returns before reaching the superclass, even when b is
			// false.
			if( getMenuComponentCount() == 0 ) {
				return;
			}
			super.setPopupMenuVisible( b );
		} catch( NullPointerException e ) {
			throw e;
		}
	}

	@Override
	protected void paintComponent( Graphics g) {

		try {
			super.paintComponent( g );
		} catch( NullPointerException e ) {
		}
	}

	@Override
	protected Point getPopupMenuOrigin() {

		Point p = super.getPopupMenuOrigin();

		// Only in XP style and outside a menu bar is the origin moved by 5 minus the popup insets.
		if( optionMenu.menuTheme != null && optionMenu.menuTheme.isThemeXPActif() && ! (optionMenu.menuComponent.getParent() instanceof JMenuBar) ) {
			Insets i = getPopupMenu().getInsets();
			p.x += 5 - i.left;
			p.y += 5 - i.right;
		}

		return p;
	}

	@Override
	public Font getFont() {

		// optionMenu is still null if this runs during the superclass constructor, so Swing's font
		// is used then.
		if( optionMenu != null ) {
			try {
				if( optionMenu.getPoliceMenu() != null )
					return optionMenu.getPoliceMenu();

				MenuTheme theme = optionMenu.getConteneurMenu();
				// A selected item uses the rest font in XP style and the hover font otherwise; an
				// unselected item uses the rest font.
				if( theme != null && this.getModel() != null && this.getModel().isSelected() ) {
					if( theme != null && theme.isThemeXPActif() ) {
						return theme.getPoliceRepos();
					} else {
						return theme.getPoliceSurvol();
					}
				} else {
					if( theme != null ) {
						return theme.getPoliceRepos();
					}
				}
			} catch( NullPointerException e ) {
				return super.getFont();
			}
		}
		return super.getFont();

	}

}
