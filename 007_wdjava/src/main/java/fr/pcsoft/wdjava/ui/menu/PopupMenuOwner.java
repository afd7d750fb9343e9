/*
 * Contract for objects that show a context menu on a mouse event and expose that menu and its
 * name.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.MouseEvent;

public interface PopupMenuOwner {
   void release();

   void afficherMenuContextuel(MouseEvent event);

   Object getPopupMenu();

   String getNomMenu();
}
