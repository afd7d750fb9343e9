/*
 * Shows a named popup menu at a mouse event and hands out the menu.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public interface ContextMenuProvider
{
	public void afficherMenuContextuel(MouseEvent pEvent);
	public JPopupMenu getPopupMenu();
	public String getNomMenu();
}
