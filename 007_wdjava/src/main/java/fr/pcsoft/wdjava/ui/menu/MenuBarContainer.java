/*
 * Menu theme that also exposes a Swing menu bar and its position.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Point;

import javax.swing.JMenuBar;

public interface MenuBarContainer extends MenuTheme {
   JMenuBar getBarreMenu();

   Point getPositionMenu();
}
