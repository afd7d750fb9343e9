/*
 * Mouse listener that ends the table's cell editing on a left click.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class TableMouseListener extends MouseAdapter
{
  final WDTable table;

  TableMouseListener(WDTable wdTable)
  {
    table = wdTable;
  }

  @Override
  public void mouseClicked(MouseEvent mouseevent)
  {
    // Other buttons, or clicks with no edit in progress, are ignored.
    if (SwingUtilities.isLeftMouseButton(mouseevent) && table.jTable.isEditing())
    {
      table.stopperEdition();
    }
  }
}
