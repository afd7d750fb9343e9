/*
 * Hides the table's search area as soon as a mouse button is pressed on the component this
 * listener is registered on.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableBarreHorizontaleMouseAdapter
      extends MouseAdapter {

   private final WDTable table;

   TableBarreHorizontaleMouseAdapter(final WDTable __table) {
      table = __table;
   }

   @Override
   public void mousePressed(final MouseEvent e) {
      table.cacherZoneDeRecherche();
   }
}
