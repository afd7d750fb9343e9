/*
 * On each tab change, gives focus to the tab strip. Then, unless selectionEnCours marks a change
 * made by WDOnglet itself, it calls appelPCode with 17.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.PropertyBase;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OngletChangeListener implements ChangeListener {
   final WDOnglet onglet;

   OngletChangeListener(WDOnglet onglet) {
      this.onglet = onglet;
   }

   public void stateChanged(ChangeEvent event) {
      this.onglet.onglets.grabFocus();
      if (!this.onglet.selectionEnCours) {
         this.onglet.appelPCode(17);
      }

   }
}
