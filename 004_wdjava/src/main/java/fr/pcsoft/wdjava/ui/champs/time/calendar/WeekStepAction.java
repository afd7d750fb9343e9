/*
 * Swing action that, whenever performed, calls the calendar's deplacement with 7.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class WeekStepAction extends AbstractAction
 {
   final WDCalendrier calendrier;

   WeekStepAction(WDCalendrier cal)
   {
      super();
      calendrier = cal;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      calendrier.deplacement(7);
   }

 }
