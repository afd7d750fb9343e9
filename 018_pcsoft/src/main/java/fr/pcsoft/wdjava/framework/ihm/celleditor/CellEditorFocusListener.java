/*
 * Handles focus changes on a cell editor. When the editor gains focus, its column is recorded as
 * the project's focused field and keyboard focus traversal is turned off, so Tab keys reach the
 * editor's own key listeners. When the editor loses focus, traversal is turned back on before the
 * table is asked to stop editing. The cast requires the current keyboard focus manager to be a
 * WDKeyboardFocusManager.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.focus.WDKeyboardFocusManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

class CellEditorFocusListener extends FocusAdapter {

   /**
    * Supplies the column that is reported as focused and the table whose editing is stopped.
    */
   private final CellEditorHolder owner;

   CellEditorFocusListener(final CellEditorHolder aParamComboCellEditor){
      super();
      this.owner=aParamComboCellEditor;
   }

   public void focusGained(FocusEvent e) {
      WDProjet.getInstance().setChampFocus(this.owner.colonne);
      ((WDKeyboardFocusManager) FocusManager
            .getCurrentKeyboardFocusManager()).setFocusTraversalEnabled(false);

   }

   /**
    * Traversal is re-enabled first, so focus movement works again even if stopping the edit fails.
    */
   public void focusLost(FocusEvent e) {

      ((WDKeyboardFocusManager) FocusManager
            .getCurrentKeyboardFocusManager()).setFocusTraversalEnabled(true);
      this.owner.table.stopperEditionSurPerteFocus(e);
   }


}
