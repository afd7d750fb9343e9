/*
 * When a choice group gains focus, hands the focus on to the first option that is selected or is a
 * checkbox and whose main component is enabled and showing. If no option qualifies, focus moves on
 * past the group's own main component. When ElementIhm.controle is nonzero, only option 0 is
 * examined before focus is transferred onward.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ChampFirstFocusListener extends FocusAdapter
{
   private final AbstractChoiceGroup conteneur;
   
   ChampFirstFocusListener(AbstractChoiceGroup pConteneur)
   {
     conteneur=pConteneur;
   }
   
   @Override
   public void focusGained(FocusEvent e)
   {
     boolean                      entreeDeChamp;
     int                              i=0;
                             
                             for(i=0;i<conteneur.nombreOptions;i++)
                             {
                               entreeDeChamp=(conteneur.options[i].estSelectionne()
                                                           || conteneur.options[i].isCaseACocher())
                                          && conteneur.options[i].getCompPrincipal().isEnabled()
                                          && conteneur.options[i].getCompPrincipal().isShowing();
                                          
                               // Returning here skips the final transferFocus, so focus stays on
                               // the chosen option.
                               if (entreeDeChamp)
                               {
                                 conteneur.options[i].getCompPrincipal().requestFocus(); 
                                 return;
                               }
                               if(ElementIhm.controle!=0)
                                 break;
                             }
                             conteneur.getCompPrincipal().transferFocus();
   }
}
