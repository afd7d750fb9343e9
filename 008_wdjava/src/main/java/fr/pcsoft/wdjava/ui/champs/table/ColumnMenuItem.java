package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.CheckMenuItem;

class ColumnMenuItem
  extends CheckMenuItem
{
   private WDColonne column;
   final TablePopupMenu popupMenu;

   protected ColumnMenuItem(TablePopupMenu p_TablePopup, WDColonne p_Colonne,boolean p_Active)
   {
      super(p_Active);
      this.popupMenu = p_TablePopup;
      this.column = p_Colonne;
      setFont(popupMenu.menuFont);
   }

   @Override
   public void release()
   {
      // After release, getColumn() returns null.
      super.release();
      this.column = null;
   }

   protected WDColonne getColumn()
   {
      return this.column;
   }
}
