/*
 * Contract for an object that shows a context menu from a mouse event and exposes that menu.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.MouseEvent;

public interface ContextMenuOwner {
	void release();
	void afficherMenuContextuel(MouseEvent event);
	Object getPopupMenu();
	String getNomMenu();
}
