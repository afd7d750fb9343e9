/*
 * Repaints the table's scroll-pane viewport on every mouse drag, so the visible area is redrawn
 * while the pointer moves.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMotionListener extends MouseMotionAdapter
{
   private final WDTable table;

   TableMotionListener(WDTable table)
   {
      this.table = table;
   }
   
   public void mouseDragged(MouseEvent evt)
   {
      table.scrollPane.getViewport().repaint();
   }
   
}
