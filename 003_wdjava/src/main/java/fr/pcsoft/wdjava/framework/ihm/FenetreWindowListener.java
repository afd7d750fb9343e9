/*
 * Connects window events to a WDFenetre. Closing goes through the cancel button when that button
 * can be used. Opening puts focus on the current navigable field. Activation updates the call
 * context for this window, except while another window is still initialising.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.FocusManager;
import javax.swing.JComponent;

class FenetreWindowListener extends WindowAdapter
{
   private final WDFenetre fenetre;

   FenetreWindowListener(WDFenetre _fenetre)
   {
      fenetre=_fenetre;
   }


   public void windowClosing(WindowEvent e)
   {
      // The cancel button is clicked only if it exists, is showing and is enabled, so its own code
      // handles the close. Otherwise the window closes directly.
      if(WDFenetre.getBoutonAbandon(fenetre)!=null && WDFenetre.getBoutonAbandon(fenetre).getCompPrincipal().isShowing() && WDFenetre.getBoutonAbandon(fenetre).getCompPrincipal().isEnabled())
      {
         WDFenetre.getBoutonAbandon(fenetre).clicSurBoutonGauche();
      }
      else
      {
         fenetre.ferme();
      }
   }

   public void windowOpened(WindowEvent e)
   {
      // Nothing happens when the window has no navigable fields or the current index holds no
      // field.
      if (fenetre.getNbChampNavigable()!=0 && fenetre.getChampNavigable(fenetre.getIndiceChampCourant())!=null)
      {
         ChampAbstrait cha=fenetre.getChampNavigable(fenetre.getIndiceChampCourant());
         JComponent c=cha.getCompPrincipal();
         if (false==c.isEnabled() ||
               false==c.isShowing() || 
               false==cha.estNavigable())
         {
            // If the current field is disabled, hidden or not navigable, focus goes to the next
            // component after it instead.
            FocusManager.getCurrentKeyboardFocusManager().focusNextComponent(c);
         }
         else
         {
            c.requestFocus();
         }
      }
   }

   public void windowActivated(WindowEvent e)
   {
      // une fenêtre ouverte dont le code d'initialisation tourne (pas encore affichée) reste la fenêtre en cours
      WDFenetre enCours = WDAppelContexte.getContexte().getFenetreEnCours();
      if (enCours != null && enCours != fenetre && enCours.estOuverte() && !enCours.getFenetre().isShowing())
         return;
      fenetre.majContexte();
   }


}
