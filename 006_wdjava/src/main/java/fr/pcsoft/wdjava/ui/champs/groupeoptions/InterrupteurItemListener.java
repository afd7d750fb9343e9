package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

/**
 * Ecouteur des changements d'etat d'un interrupteur.
 */
class InterrupteurItemListener implements ItemListener
{
  /** Lien vers l'interrupteur attache a ce listener */
  final WDInterrupteur interrupteur;

  /**
   * Constructeur
   * 
   * @param inter interrupteur a lier
   */
  InterrupteurItemListener(WDInterrupteur inter)
  {
    super();
    interrupteur = inter;
  }

  /**
   * Gestionnaire de changement d'etat de l'objet
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Unlike the selector listener, both selection and deselection are handled, since either
    // changes the switch state.
    if (!interrupteur.ignorerChangement)
    {
      // Traitement differe du changement d'etat
      SwingUtilities.invokeLater(new InterrupteurChangeTask(this));
    }
  }
}
