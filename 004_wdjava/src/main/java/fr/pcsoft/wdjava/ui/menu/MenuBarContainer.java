package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JMenuBar;

public interface MenuBarContainer extends MenuTheme {
	/**
	 * Permet d'obtenir la barre de menu de ce menu principal
	 * @return Composant qui représente la barre de menu
	 */
	JMenuBar getBarreMenu();
	java.awt.Point getPositionMenu();
}
