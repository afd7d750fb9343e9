/*
 * Check-box menu entry tied to one table column, which getItem returns. Its font is taken from the
 * owning context menu when the entry is built.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JCheckBoxMenuItem;

class ColumnMenuItem extends JCheckBoxMenuItem
{
   private TableColumnField item;
   private final TableContextMenu menu;

   protected ColumnMenuItem( TableContextMenu _menu, TableColumnField column )
   {
      super();
      menu=_menu;
      item=column;
      this.setFont(TableContextMenu.getFont(menu));
   }

   protected TableColumnField getItem()
   {
      return item;
   }
}
