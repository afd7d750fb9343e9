package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class ThemedCheckBoxMenuItem extends JCheckBoxMenuItem {

	ThemedMenuItemUI	menuUI	= null;

	/**
	 * Construit son item
	 */
	public ThemedCheckBoxMenuItem(boolean themeXP) {
		super();
		menuUI = new ThemedMenuItemUI(themeXP);
		initUI();
	}

	/**
	 * Construit son item
	 */
	public ThemedCheckBoxMenuItem(ImageIcon icone, boolean themeXP) {
		super();
		menuUI = new ThemedMenuItemUI(icone, themeXP);
		initUI();
	}

	/**
	 * Construit son item
	 */
	public ThemedCheckBoxMenuItem(String libelle, boolean themeXP) {
		super(libelle);
		menuUI = new ThemedMenuItemUI(themeXP);
		initUI();
	}

	/**
	 * Construit son item
	 */
	public ThemedCheckBoxMenuItem(String libelle, ImageIcon icone, boolean themeXP) {
		super(libelle);
		menuUI = new ThemedMenuItemUI(icone, themeXP);
		initUI();
	}

	/**
	 * Libère les ressources de l'objet
	 */
	public void release() {
		if (menuUI != null) {
			menuUI.reset();
			menuUI = null;
		}
	}

	/**
	 * Installe l'UI de l'item et lui donne un fond blanc.
	 */
	private void initUI() {
		if (menuUI != null) {
			setUI(menuUI);
		}
		setBackground(Color.WHITE);
	}
}
