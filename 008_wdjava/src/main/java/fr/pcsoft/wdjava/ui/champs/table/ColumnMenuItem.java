/*
 * Checkbox menu item that links one popup menu entry to one table column and takes its font from
 * the owning popup menu. ColumnItemListener reads the column back through getColumn.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.CheckBoxMenuItem;

class ColumnMenuItem
  extends CheckBoxMenuItem
{
   private WDColonne column;
   final TableContextMenu popupMenu;

   protected ColumnMenuItem(TableContextMenu p_TablePopup, WDColonne p_Colonne,boolean p_Active)
   {
      super(p_Active);
      this.popupMenu = p_TablePopup;
      this.column = p_Colonne;
      setFont(popupMenu.font);
   }

   @Override
   public void release()
   {
      super.release();
      // After release, getColumn returns null.
      this.column = null;
   }

   protected WDColonne getColumn()
   {
      return this.column;
   }
}
