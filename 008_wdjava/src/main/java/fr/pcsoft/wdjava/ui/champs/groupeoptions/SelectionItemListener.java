/*
 * Item listener for an option's button. On every selection change of an option that is not
 * released, it recomputes the option's internal state from the group's state. In Vista mode it
 * repaints the panel when that state did not change.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionItemListener implements ItemListener {
   final OptionChamp owner;

   SelectionItemListener(OptionChamp option) {
      this.owner = option;
   }

   public void itemStateChanged(ItemEvent event) {
      // Events that arrive after the option is released are ignored.
      if (!this.owner.isReleased()) {
         int previousEtat = this.owner.etatInterne;
         this.owner.majEtatInterneChamp(this.owner.groupe._getEtat());
         // When the internal state is unchanged, the panel is still repainted in Vista mode, so
         // the selection band follows the button's new selected flag.
         if (this.owner.groupe.isModeVista() && previousEtat == this.owner.etatInterne) {
            this.owner.panelOption.repaint();
         }

      }
   }
}
