/*
 * Defers a selection change of a WDSelecteur by posting a SelecteurChangeTask to the Swing event
 * queue. Only SELECTED events do this, and nothing is posted while the selecteur's
 * ignorerChangement flag is set.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

class SelecteurItemListener implements ItemListener
{
  final WDSelecteur selecteur;

  SelecteurItemListener(WDSelecteur p_selecteur)
  {
    super();
    selecteur = p_selecteur;
  }

  public void itemStateChanged( ItemEvent e )
  {
    if (e.getStateChange() == ItemEvent.SELECTED && !selecteur.ignorerChangement)
    {
      // Traitement differe du changement de selection
      SwingUtilities.invokeLater(new SelecteurChangeTask(this));
    }
  }
}
