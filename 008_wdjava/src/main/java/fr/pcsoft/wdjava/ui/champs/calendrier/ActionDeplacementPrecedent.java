/*
 * Swing action that calls deplacement(-1) on its calendar each time it fires; WDCalendrier binds
 * it to the left-arrow keys.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionDeplacementPrecedent extends AbstractAction
{
  final WDCalendrier calendrier;
  
  ActionDeplacementPrecedent(WDCalendrier _calendrier)
  {
    super();
    calendrier=_calendrier;
  }

  public void actionPerformed(ActionEvent _actionEvent)
  {
    calendrier.deplacement(-1);        
  }
}
