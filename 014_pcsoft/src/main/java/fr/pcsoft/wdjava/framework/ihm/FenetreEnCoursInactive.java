/*
 * Value object whose value is a boolean telling whether the current window of the calling context
 * is inactive.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

final class FenetreEnCoursInactive extends WDVoid
{
   public FenetreEnCoursInactive()
   {

   }

   @Override
   public WDObjet getValeur()
   {
      WDAbstractFenetre f = WDAppelContexte.getContexte().getFenetreEnCours();
      if (f!=null)
         return new WDBooleen(!f.bActive);
      // With no current window the answer is false, so "no window" reads the same as "active
      // window".
      return new WDBooleen(false);
   }
   
}
