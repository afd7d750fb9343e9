/*
 * A popup menu that keeps a reference to the WDMenuContextuel that created it and never accepts
 * focus.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JPopupMenu;

class ContextPopupMenu extends JPopupMenu
{
   private final WDMenuContextuel menuContextuel;

   ContextPopupMenu(WDMenuContextuel menuContextuel)
   {
      this.menuContextuel = menuContextuel;
   }

   /**
    * Returning false keeps the popup from taking keyboard focus away from the component it was
    * shown over.
    */
   public boolean isFocusable()
   {
      return false;
   }
}
