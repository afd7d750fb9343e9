/*
 * Defines what any context-menu provider must offer: showing its menu for a mouse event and giving
 * the menu's name.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.MouseEvent;

public interface ContextMenuHost
{
   void afficherMenuContextuel(MouseEvent mouseevent);

   String getNomMenu();
}
