/*
 * Handles tab selection changes: unless the tab control has marked the change as its own, it
 * signals a modification and calls appelPCode with 17 on the control and on its parent window.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.WDWindow;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OngletChangeListener implements ChangeListener 
{
  final WDOnglet onglet;

   OngletChangeListener(WDOnglet onglet) {
     super();
     this.onglet = onglet;
   }

   public void stateChanged(ChangeEvent e) {
     onglet.tabbedPane.grabFocus();
     // OngletTabbedPane and WDOnglet raise evenementIgnore around tab adds, removes and selections
     // done in code, so those changes skip these handlers.
     if (!onglet.evenementIgnore) {
       onglet.onModifChamp();
       onglet.appelPCode(17);
       if (onglet.parent != null) {
         // on transmet l'événement à la fenêtre contenant l'onglet
         ((WDWindow)onglet.parent).appelPCode(17);
       }
     }
   }
 }
