/*
 * Watches the shared calendar window and, when it loses activation, hides it and stops listening
 * to it. If the calendar's value differs from the source field's value, it copies the value into
 * the field and schedules an ActionDifferee on the Swing event thread. It then gives focus back to
 * the field.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class FermetureFenetreCalendrier extends WindowAdapter {
   final ChampBase champSource;
   final WDCalendrier calendrier;

   FermetureFenetreCalendrier(WDCalendrier calendrier, ChampBase chp) {
      this.calendrier = calendrier;
      this.champSource = chp;
   }

   public void windowDeactivated(WindowEvent e) {
      WDCalendrier.getFenetreCalendrier().setVisible(false);
      // The listener detaches itself so that a later deactivation of the same window does not run
      // it again for this source field.
      WDCalendrier.getFenetreCalendrier().removeWindowListener(this);

      WDObjet oVal = calendrier.getValeur();
      if (champSource.getValeur().opDiff(oVal)) {
         champSource.setValeur(oVal);
         // The deferred action is queued only when the value actually changed.
         SwingUtilities.invokeLater(new ActionDifferee(this));
      }
      champSource.prendreFocus();
   }
}
