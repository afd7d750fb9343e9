package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class FenetreFocusListener extends FocusAdapter
{
   private final WDFenetre fenetre;

   FenetreFocusListener(WDFenetre fenetre)
   {
      this.fenetre = fenetre;
   }
   
   public void focusGained(FocusEvent evt)
   {
      // On récupère le contexte d'appel
      WDAppelContexte lap_contexte = WDAppelContexte.getContexte();
      // On prévient le contexte de ce changement de focus
      lap_contexte.setChampFocus(fenetre);
      
      if (fenetre.ouvertureTerminee)
      {
         // On appelle le PCode de la fenêtre une fois les événements en attente traités
         SwingUtilities.invokeLater(new FenetreFocusTask(this));
      }
      else
      {
         fenetre.focusEnAttente = true;
      }
   }
      
   
   public void focusLost(FocusEvent evt)
   {
      if (fenetre.ouvertureTerminee)
      {
         // On appel le PCode approprié
         fenetre.appelPCode(12);
      }
   }

   static WDFenetre getFenetre(FenetreFocusListener listener)
   {
      return listener.fenetre;
   }
}
