/*
 * Keyboard navigation for a grid cell editor, mapping keys to table moves. Tab and Enter go to the
 * next cell, Shift+Tab to the previous one, Up and Down to the adjacent row, and Page Up and Page
 * Down to the first and last row. Left and Right are consumed, so the caret cannot leave the field
 * sideways. Escape ends editing and gives focus back to the table.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GridKeyListener extends KeyAdapter {

   private final GridEditorHolder owner;

   GridKeyListener(final GridEditorHolder aParamGridEditorHolder){
      super();
      this.owner=aParamGridEditorHolder;
   }

   @Override
   public void keyPressed(KeyEvent e) {
      // When this flag is false, each matched key returns right after its action and the remaining
      // checks are skipped.
      boolean enabled = DebugFlags.enabled;
      if (e.getKeyCode() == KeyEvent.VK_TAB) {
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
      if (e.getKeyCode() == KeyEvent.VK_DOWN) {
         owner.table.editerCelluleLigneSuivante(e);
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_UP) {
         owner.table.editerCelluleLignePrecedente(e);
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
         // Consuming the event keeps the key from moving the selection horizontally, without any
         // table call.
         e.consume();// on bloque le déplacement horizontal
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_LEFT) {
         e.consume();
         if (!enabled)
            return;
      }
      // Page keys jump the edit to the first or last row rather than scrolling by a page.
      if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
         owner.table.editerCellulePremiereLigne(e);
         if (!enabled)
            return;
      }
      if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
         owner.table.editerCelluleDerniereLigne(e);
         if (!enabled)
            return;
      }
      // Escape forces editing to stop and moves focus back to the table component, then consumes
      // the key.
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
         owner.table.stopperEdition(); // on force l'arrêt
         owner.table.getTable().requestFocusInWindow();// la
                                                        // table reprend
                                                        // le focus
         e.consume();
      }
   }

}
