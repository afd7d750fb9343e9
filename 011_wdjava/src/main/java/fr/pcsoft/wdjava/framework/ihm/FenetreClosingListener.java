/*
 * Ends the whole application while the application window is being closed. If a WDContexte is
 * current, its terminerApplication does the shutdown; with no context the JVM is stopped at once
 * with exit status 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FenetreClosingListener extends WindowAdapter
{
   /** Référence sur l'objet source d'évènement. */
   private final FenetreApplication ref;

   FenetreClosingListener(FenetreApplication ref)
   {
      this.ref = ref;
   }

   // la fermeture de la fenêtre Application arrête l'application
   public void windowClosing(WindowEvent e)
   {
      WDContexte ctx = WDAppelContexte.getContexte();
      if (ctx != null)
      {
         ctx.terminerApplication();
      }
      else
      {
         System.exit(0);
      }
   }
}
