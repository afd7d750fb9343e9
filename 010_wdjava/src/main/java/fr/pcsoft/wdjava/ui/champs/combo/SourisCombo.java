/*
 * Handles the mouse over the combo. A right click shows the combo's context menu if one is set; a
 * WDMenuContextuel is first given the combo's name as the field that opened it. Entering and
 * leaving set the survol hover flag and then refresh the combo's internal state.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SourisCombo extends MouseAdapter {
      final WDCombo combo;

      SourisCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void mouseClicked(MouseEvent evt) {
         if (SwingUtilities.isRightMouseButton(evt)) {
            if (combo.menuContextuel != null) {
               // Other menu types are shown without being told which field opened them.
               if( combo.menuContextuel instanceof WDMenuContextuel)
               {
                  WDMenuContextuel contextuel = (WDMenuContextuel)combo.menuContextuel;
                  contextuel.setNomChampOuverture(combo.getNom().getString());
               }
               combo.menuContextuel.afficherMenuContextuel(evt);
            }
         }
      }

      public void mouseEntered(MouseEvent e) {
         combo.survol = true;
         combo.majEtatInterneChamp(combo.etatChamp);
         
      }

      public void mouseExited(MouseEvent e) {
         combo.survol = false;
         combo.majEtatInterneChamp(combo.etatChamp);
      }
   }
