/*
 * Refreshes the table's context menu each time it is about to be shown. Cancel and hide need no
 * action.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class MenuPopupListener implements PopupMenuListener
{
   private final TableContextMenu menu;

   MenuPopupListener(TableContextMenu _menu)
   {
      menu=_menu;
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e)
   {
      TableContextMenu.refreshMenu(menu);
   }

   public void popupMenuCanceled(PopupMenuEvent e)
   {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
   {
   }

}
