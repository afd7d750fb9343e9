/*
 * Swing action that hides the popup returned by the static WDCalendrier.getPopup() whenever it is
 * performed.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HidePopupAction extends AbstractAction
 {
   final WDCalendrier calendrier;

   HidePopupAction(WDCalendrier cal)
   {
      super();
      calendrier = cal;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      WDCalendrier.getPopup().setVisible(false);
   }

 }
