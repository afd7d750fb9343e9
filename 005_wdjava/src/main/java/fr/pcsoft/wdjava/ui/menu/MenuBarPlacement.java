/*
 * Menu container that also supplies a menu bar and a position for its menus.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Point;

import javax.swing.JMenuBar;

public interface MenuBarPlacement extends MenuContainer {

	JMenuBar getBarreMenu();
	
	Point getPositionMenu();
	
}
