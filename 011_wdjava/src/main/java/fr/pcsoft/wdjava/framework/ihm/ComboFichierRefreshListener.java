package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.Timer;

class ComboFichierRefreshListener implements ActionListener
{
   /** Référence sur l'objet source d'évènement. */
   private final WDComboFichier ref;

   ComboFichierRefreshListener(WDComboFichier ref)
   {
      this.ref = ref;
   }

   public void actionPerformed(ActionEvent e)
   {
      try
      {
         long tl = WDComboFichier.getFichierSource(ref).getGestionnaire().getNbEnrWhileFilling(
               WDComboFichier.getFichierSource(ref).getIdentifiant());
         // Une valeur positive ou nulle indique la fin du remplissage : on arrête la minuterie
         if (tl >= 0)
         {
            WDComboFichier.getMinuterie(ref).stop();
            WDComboFichier.setMinuterie(ref, (Timer) null);
         }
         WDComboFichier.setNbElement(ref, Math.abs((int) tl));
         ref.panneauDefilement.getVerticalScrollBar().setMaximum(
               WDComboFichier.getNbElementInterne(ref) * ref.hauteurElement);
      }
      catch (RemoteException e1)
      {
         // Mode distribué : l'accès à la base de données s'est mal passé
         WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e1);
      }
      catch (WDSerializableException e1)
      {
         WDAPISQL.erreurJNI(e1);
      }
   }
}
