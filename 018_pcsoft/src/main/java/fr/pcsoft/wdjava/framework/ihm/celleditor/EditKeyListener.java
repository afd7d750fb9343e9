/*
 * Keyboard navigation for a combo cell editor. Tab moves to the next cell, Shift+Tab to the
 * previous one, and Enter to the next one. Escape stops editing, gives focus back to the table and
 * consumes the event so no other listener handles it.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditKeyListener extends KeyAdapter {

   private final ComboCellEditor owner;

   EditKeyListener(final ComboCellEditor aParamDelegate){
      super();
      owner=aParamDelegate;
   }

   @Override
   public void keyPressed(KeyEvent e) {
      // When this flag is false, handling returns after the first key that matches. When it is
      // true, later checks still run, so Shift+Tab also reaches editerCelluleSuivante.
      boolean enabled = DebugFlags.enabled;
      if (e.getKeyCode() == KeyEvent.VK_TAB) {
         // Equality with SHIFT_MASK means only Shift on its own counts as moving backwards; Shift
         // combined with Ctrl or Alt falls through to forward movement.
         if (e.getModifiers() == InputEvent.SHIFT_MASK) {
            owner.table.editerCellulePrecedente(e);
            if (!enabled)
               return;
         }
         owner.table.editerCelluleSuivante(e);
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
         owner.table.editerCelluleSuivante(e);
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                  owner.table.stopperEdition(); // on force l'arrêt
                  owner.table.getTable().requestFocusInWindow();// la
                                                                 // table reprend
                                                                 // le focus
         e.consume();
      }
   }

}
