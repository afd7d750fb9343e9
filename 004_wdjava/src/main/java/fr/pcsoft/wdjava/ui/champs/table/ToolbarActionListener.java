/*
 * Shows the table's context menu on any action event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

class ToolbarActionListener implements ActionListener
{
  final WDTable table;

  ToolbarActionListener(WDTable wdTable)
  {
    table = wdTable;
  }
  
  public void actionPerformed(ActionEvent actionevent)
  {
    // The action event is not a mouse event, so null is passed instead.
    table.contextMenu.showContextMenu((MouseEvent) null);
  }
}
