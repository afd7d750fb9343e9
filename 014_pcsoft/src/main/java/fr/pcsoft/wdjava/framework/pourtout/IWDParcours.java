package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface IWDParcours
{
   static final int FLAG_NONE=0;
   // Parcours descendant 
   static final int FLAG_DESCENDING=1;
   // Ne tient pas compte des noeuds vides
   static final int FLAG_SKIP_EMPTY=2;
   // Uniquement les éléments sélectionnés
   static final int FLAG_SELECTED_ONLY=4;

   
   public void release();
   
   // Retourne TRUE si l'index de parcours est valide (compris dans les limites du tableau...)
   public boolean testParcours();
   
   // Fin du parcours 
   public void finParcours();
   
   // Retourne la variable de boucle du parcours
   public WDObjet getVariableParcours();

}
