/*
 * Check-box menu item of a table context menu that keeps the column options it stands for and
 * takes its font from that menu when it is built.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;

class MenuCheckBoxItem extends WDCheckBoxMenuItemSysteme
{
   private ColumnOptions itemModel;
   private final TableContextMenu menuOwner;

   protected MenuCheckBoxItem(TableContextMenu menu,ColumnOptions options,boolean selectionne)
   {
      super(selectionne);
      this.menuOwner = menu;
      itemModel = options;
      setFont(TableContextMenu.getPolice(this.menuOwner));
   }
   
   protected ColumnOptions getItemModel()
   {
      return itemModel;
   }
}
