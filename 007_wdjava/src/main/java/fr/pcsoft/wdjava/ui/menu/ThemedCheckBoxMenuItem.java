/*
 * Check-box menu item that installs a MenuItemUI built from the XP flag and an optional icon, and
 * gives the item a white background.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;


public class ThemedCheckBoxMenuItem extends JCheckBoxMenuItem {
	MenuItemUI ui = null;

	public ThemedCheckBoxMenuItem( boolean avecThemeXP) {

		super();
		this.ui = new MenuItemUI( avecThemeXP );
		applyTheme();
	}

	public ThemedCheckBoxMenuItem( ImageIcon icone, boolean avecThemeXP) {

		super();
		this.ui = new MenuItemUI( icone, avecThemeXP );
		applyTheme();
	}

	public ThemedCheckBoxMenuItem( String libelle, boolean avecThemeXP) {

		super( libelle );
		this.ui = new MenuItemUI( avecThemeXP );
		applyTheme();
	}

	public ThemedCheckBoxMenuItem( String libelle, ImageIcon icone, boolean avecThemeXP) {

		super( libelle );
		this.ui = new MenuItemUI( icone, avecThemeXP );
		applyTheme();
	}

	/**
	 * Resets the UI's icon and theme and drops the reference, while the UI stays installed on the
	 * item; a second call does nothing.
	 */
	public void dispose() {

		if( this.ui != null ) {
			this.ui.reset();
			this.ui = null;
		}
	}

	private void applyTheme() {

		if( this.ui != null ) {
			this.setUI( this.ui );
		}
		// The white background is set even when no UI was installed.
		this.setBackground( Color.WHITE );
	}

}
