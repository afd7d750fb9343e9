/*
 * Tracks which row the mouse is over so the table can draw a selection band, storing the row in
 * table.hoveredRow; dragging resets it to -1. Each move first goes through the table's own
 * gestionMouvementSouris.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowHoverListener
  extends MouseMotionAdapter
{
   final WDTable table;
   RowHoverListener(WDTable table)
   {
      this.table = table;
   }
   @Override
   public void mouseMoved(MouseEvent e)
   {
      table.gestionMouvementSouris(e);
      if(table.selectionBand != null)
      {
         if(table.afficherBandeauSelection())
         {
            // rowAtPoint gives -1 outside every row, and hoveredRow is then left unchanged.
            int nouvelleLigne = table.swingTable.rowAtPoint(e.getPoint());
            if(nouvelleLigne >= 0)
            {
               if(nouvelleLigne != table.hoveredRow)
               {
                  Rectangle rect1 = table.swingTable.getCellRect(nouvelleLigne,-1,true);
                  Rectangle rect2 = null;
                  // With no previous hovered row, only the new row's area is repainted.
                  if(table.hoveredRow >= 0)
                  {
                     rect2 = table.swingTable.getCellRect(table.hoveredRow,-1,true);
                  }
                  else
                  {
                     rect2  = rect1;
                  }
                  table.hoveredRow = nouvelleLigne;
                  // Selected rows and the row being edited get no band, so hoveredRow is set to -1
                  // for them.
                  if(table.isLigneSelectionnee(table.hoveredRow,false)  ||  table.swingTable.getEditingRow() == table.hoveredRow)
                  {
                     table.hoveredRow = -1;
                  }
                  // Repaints one full-width strip that covers both the old and the new row. For 20
                  // px rows at y=40 and y=100, the strip starts at y=40 with height 60+20=80.
                  table.swingTable.repaint(Math.min((int) rect1.getX(),(int) rect2.getX()),Math.min((int) rect1.getY(),(int) rect2.getY()),table.swingTable.getWidth(),(int) (Math.abs(rect1.getY()-rect2.getY())+Math.max(rect1.getHeight(),rect2.getHeight())));
               }
            }
         }
      }
   }
   @Override
   public void mouseDragged(MouseEvent e)
   {
      table.hoveredRow = -1;
   }
}
