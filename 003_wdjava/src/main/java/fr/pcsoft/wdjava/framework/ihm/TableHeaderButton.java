/*
 * Header button with an icon that never takes focus by click, so pressing it leaves focus where it
 * was.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.Icon;
import javax.swing.JButton;

class TableHeaderButton extends JButton
{
   private final WDTable table;

   TableHeaderButton(WDTable _table, Icon icone)
   {
      super(icone);
      table=_table;
   }

   public boolean isRequestFocusEnabled() 
   {
      return false; 
   }
}
