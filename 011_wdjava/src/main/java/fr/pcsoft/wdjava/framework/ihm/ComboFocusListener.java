package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ComboFocusListener extends FocusAdapter
{
   private final WDCombo combo;

   ComboFocusListener(WDCombo combo)
   {
      this.combo = combo;
   }
   
   public void focusGained(FocusEvent evt)
   {  
      // On récupère le contexte d'appel
      WDAppelContexte lap_Contexte = WDAppelContexte.getContexte();
      // On prévient le contexte de ce changement de focus
      lap_Contexte.setChampFocus(combo);  
      combo.selectionParProgrammation = false;
      
      // On n'envoit le focus que quand la fenetre est initialisée
      if ((evt.getOppositeComponent() == null 
          || !evt.getOppositeComponent().equals(combo.comboBox)) 
          && combo.fenetre != null)
      {
         if (combo.fenetre.getFinOuverture())
         {
            // On appel le PCode approprié
            combo.appelPCode(11);
            if (!combo.perteFocusTemporaire)
            {
               // On appel le PCode "Sur focus"
               combo.appelPCode(15);
            }
            // On propage l'événement au panel de la combo
            combo.propagerEvenementFocus(evt,0);
         }         
      } 
   }

   public void focusLost(FocusEvent evt)
   {
      // On ne traite la perte du focus que quand la fenetre est initialisée
      if ((evt.getOppositeComponent() == null 
          || !evt.getOppositeComponent().equals(combo.comboBox))
          && combo.fenetre != null)
      {
         if (combo.fenetre.getFinOuverture())
         {
            // On appel le PCode approprié puis on sauvegarde si c'est une perte temporaire du focus
            combo.appelPCode(12);
            combo.perteFocusTemporaire = evt.isTemporary();
            if (!combo.perteFocusTemporaire)
            {
               // On appel le PCode "Hors focus"
               combo.appelPCode(16);
            }
            // On propage l'événement au panel de la combo
            combo.propagerEvenementFocus(evt,1);               
         }         
      }
      
      combo.selectionParProgrammation = true;
   }
}
