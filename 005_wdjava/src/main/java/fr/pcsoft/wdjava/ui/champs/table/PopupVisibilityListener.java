package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Met a jour le menu contextuel de la table (colonnes, options de copie) avant son affichage.
 */
class PopupVisibilityListener implements PopupMenuListener
{
   final TableContextMenu menu;
   final WDTable table;

   PopupVisibilityListener(TableContextMenu menu, WDTable table)
   {
      this.menu = menu;
      this.table = table;
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e)
   {
      // The state is refreshed each time just before display, so the menu matches the table at
      // that moment. Closing or cancelling needs no work.
      menu.updateMenuState();
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
   {
   }

   public void popupMenuCanceled(PopupMenuEvent e)
   {
   }
}
