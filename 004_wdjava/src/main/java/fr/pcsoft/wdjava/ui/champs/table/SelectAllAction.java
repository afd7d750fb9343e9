/*
 * Action that selects every row of the table, but only when it allows multiple selection.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction
{
  final WDTable table;

  SelectAllAction(WDTable wdTable)
  {
    table = wdTable;
  }

   public void actionPerformed(ActionEvent actionevent)
  {
    // Single-selection tables ignore the action.
    if (table.isMultiselection())
    {
      table.selectionnerTout(false);
    }
  }
}
