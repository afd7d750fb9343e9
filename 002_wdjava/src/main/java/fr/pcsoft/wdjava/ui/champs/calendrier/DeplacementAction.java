package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de déplacement implémentée dans le calendrier.
 * 
 */
class DeplacementAction extends AbstractAction
{
  final WDCalendrier calendrier;
  /**
   * Constructeur de l'action.
   * @param _cal Calendrier concerné.
   */
  DeplacementAction(WDCalendrier _cal)
  {
    super();
    calendrier=_cal;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent event)
  {    
    calendrier.deplacement(7);
  }
}
