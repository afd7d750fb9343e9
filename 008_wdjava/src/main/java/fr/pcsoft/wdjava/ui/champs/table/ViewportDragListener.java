/*
 * On every mouse drag event, repaints the whole viewport of the table's scroll pane.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ViewportDragListener
  extends MouseMotionAdapter
{
   final WDTable table;

   ViewportDragListener(WDTable table)
   {
      this.table = table;
   }
   @Override
   public void mouseDragged(MouseEvent e)
   {
      table.scrollPane.getViewport().repaint();
   }
}
