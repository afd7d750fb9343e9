/*
 * Forwards every mouse move over the table to gestionMouvementSouris; drags are not forwarded.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMouseMotionListener extends MouseMotionAdapter
{
   private final WDTable table;

   TableMouseMotionListener(WDTable _table)
   {
      table=_table;
   }

   public void mouseMoved(MouseEvent e)
   {
      table.gestionMouvementSouris(e);
   }
}
