/*
 * Closes the shared calendar popup when it loses activation and copies the chosen value back to
 * the source field.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class CalendarCloseListener extends WindowAdapter
{
  final Champ champSource;
  final WDCalendrier calendar;

  CalendarCloseListener(WDCalendrier cal,Champ c)
  {
    super();
    this.calendar = cal;
    this.champSource = c;
  }

  @Override
  public void windowDeactivated(WindowEvent evt)
  {
    WDCalendrier.fenetreCalendrier.setVisible(false);
    // Unregistering keeps a later deactivation from running this listener again.
    WDCalendrier.fenetreCalendrier.removeWindowListener(this);
    
    final WDObjet valeur = this.calendar.getValeur();
    
    // The field is updated, and its event queued on the Swing event thread, only when the value
    // changed; focus returns in every case.
    if(this.champSource.getValeur().opDiff(valeur))
    {
      this.champSource.setValeur(valeur);
      SwingUtilities.invokeLater(new ChampSourceEventRunnable(this));
    }
    
    this.champSource.prendreFocus();
  }
}
