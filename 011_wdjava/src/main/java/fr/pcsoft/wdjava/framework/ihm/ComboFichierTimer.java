/*
 * Timer callback that reads the combo's source file in growing batches, adding to the element
 * count and scroll range until a batch comes back short.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class ComboFichierTimer implements ActionListener
{
   private final WDComboFichier fichierCombo;

   ComboFichierTimer(WDComboFichier combo)
   {
      fichierCombo = combo;
   }

   public void actionPerformed(ActionEvent event)
   {
      // Batch size is 1.5 times the current count, with a floor of 1000: 400 elements asks for
      // 1500, and 2000 elements asks for 3000.
      long l = Math.max(1000, WDComboFichier.getNbElementInterne(fichierCombo));
      l = (long)(l * 1.5D);
      try
      {
         long l1 = WDComboFichier.getFichierSource(fichierCombo).getConnexion().tableVirtualMove(WDComboFichier.getFichierSource(fichierCombo).getIdentifiantFichier(), WDComboFichier.getRubriqueParcourueObjet(fichierCombo).getIdentifiantRubrique(), l, 0);
         // Moins d'éléments que demandé : le parcours est terminé
         if (l1 < l)
         {
            // This makes the current tick the last one; its partial count is still added below.
            WDComboFichier.getMinuterie(fichierCombo).stop();
            WDComboFichier.setMinuterie(fichierCombo, null);
         }
         WDComboFichier.ajouterNbElement(fichierCombo, l1);
         // Scroll range is the element count times the fixed element height in pixels.
         fichierCombo.scrollPaneListe.getVerticalScrollBar().setMaximum(WDComboFichier.getNbElementInterne(fichierCombo) * fichierCombo.hauteurElement);
      }
      catch (RemoteException e)
      {
         // On a remote or JNI failure the error is reported and the timer keeps running, so the
         // next tick tries again.
         WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
      }
      catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
   }
}
