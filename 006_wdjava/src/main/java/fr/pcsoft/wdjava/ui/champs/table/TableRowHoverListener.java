/*
 * Tracks the row under the mouse so the table can paint a hover highlight on it, and passes each
 * move to the table's own handler first. A drag clears the hovered row.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableRowHoverListener extends MouseMotionAdapter {
  /**
   * Propriétaire.
   */
  final WDTable table;

  /**
   * Constructeur.
   */
  TableRowHoverListener(WDTable table)
  {
    super();
    this.table = table;
  }

  @Override
  public void mouseMoved(final MouseEvent e) {
    table.gestionMouvementSouris(e);
    if (table.selectionBanner != null && table.afficherBandeauSelection()) {
      int row = table.jTable.rowAtPoint(e.getPoint());
      // Work happens only when the pointer enters a different valid row, and the banner must exist
      // and be enabled.
      if (row >= 0 && row != table.hoverRow) {
        Rectangle rectLigne1 = table.jTable.getCellRect(row, -1, true);
        Rectangle rectLigne2 = null;
        if (table.hoverRow >= 0) {
          rectLigne2 = table.jTable.getCellRect(table.hoverRow, -1, true);
        }
        else {
          rectLigne2 = rectLigne1;
        }
        table.hoverRow = row;
        // Rows that are selected or being edited get no hover highlight, so hoverRow is set to -1.
        if (table.isLigneSelectionnee(table.hoverRow, false) || table.jTable.getEditingRow()==table.hoverRow)
          table.hoverRow = -1;
        // One repaint covers both the old and the new row. An old row at y=40 and a new row at
        // y=100, each 20 high, repaint y=40 with a height of 80.
        table.jTable.repaint(Math.min((int)rectLigne1.getX(),(int)rectLigne2.getX()), Math.min((int)rectLigne1.getY(),(int)rectLigne2.getY()),table.jTable.getWidth(), (int)((Math.max(rectLigne1.getHeight(), rectLigne2.getHeight()) + Math.abs(rectLigne1.getY()- rectLigne2.getY()))));
      }
    }
  }

  @Override
  public void mouseDragged(MouseEvent e)
  {
    // Dragging cancels the hover highlight without any repaint.
    table.hoverRow = -1;
  }
}
