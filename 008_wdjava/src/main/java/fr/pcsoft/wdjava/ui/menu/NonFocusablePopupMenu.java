/*
 * Popup menu kept with its owning WDMenuContextuel; isFocusable always returns false, so the popup
 * can never hold keyboard focus.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JPopupMenu;

class NonFocusablePopupMenu extends JPopupMenu
{
   final WDMenuContextuel menuContextuel;

   /**
    * @param menuContextuel
    */
   NonFocusablePopupMenu(WDMenuContextuel menuContextuel)
   {
      super();
      this.menuContextuel = menuContextuel;
   }

   /* (non-Javadoc)
    * @see javax.swing.JComponent#isFocusable()
    */
   @Override
   public boolean isFocusable()
   {
      return false;
   }
}
