/*
 * Focus listener for a choice group that turns raw focus changes into group-level entry and exit
 * events, but only once the window is initialized. The layout-pending flag is set on the first
 * gain and cleared on a real loss, so repeated gains do not re-fire entry. A move to one of the
 * group's own options is not treated as a loss.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ChampFocusListener extends FocusAdapter
{
   private final AbstractChoiceGroup conteneur;

   ChampFocusListener(AbstractChoiceGroup pConteneur)
   {
     conteneur=pConteneur;
   }

   @Override
   public void focusGained(FocusEvent e)
   {
     if((!AbstractChoiceGroup.isLayoutPending(conteneur))
      && conteneur.fenetre!=null
      && conteneur.fenetre.getInit()
        )
     {

       conteneur.priseDeFocus();
       // entreeChamp fires only if the group's focus field is still false after priseDeFocus has
       // run.
       if(!conteneur.focus)
          conteneur.entreeChamp();
       AbstractChoiceGroup.setLayoutPending(conteneur, true);
     }
   }
   @Override
   public void focusLost(FocusEvent e)
   {
     boolean                      stopper=false;

     // Le focus reste dans le groupe s'il passe a l'une de ses options
     for(int i=0;i<conteneur.nombreOptions;i++)
     {
       if( conteneur.options[i].getCompPrincipal()==e.getOppositeComponent())
         {
           stopper=true;
           break;
         }
     }
     if(!stopper && conteneur.fenetre!=null && conteneur.fenetre.getInit())
     {
        // The flag is cleared only on this path, so a loss before the window is initialized leaves
        // it as it was.
        conteneur.perteDeFocus();
        if(!conteneur.focus)
           conteneur.sortieChamp();
        AbstractChoiceGroup.setLayoutPending(conteneur, false);
     }
   }
}
