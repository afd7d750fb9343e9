package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitterActionListener implements ActionListener
{
   /** Référence sur l'objet source d'évènement. */
   private final FenetreApplication ref;

   QuitterActionListener(FenetreApplication ref)
   {
      this.ref = ref;
   }

   public void actionPerformed(ActionEvent e)
   {
      WDContexte ctx = WDAppelContexte.getContexte();
      // on termine l'application par le contexte s'il existe, sinon on quitte directement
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
