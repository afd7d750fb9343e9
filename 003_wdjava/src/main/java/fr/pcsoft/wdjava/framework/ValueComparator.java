package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Classe permettant le tri de collections de valeurs (pas de tableaux)
 */
class ValueComparator implements Comparator {
   private boolean ascending = true;

   /**
    *
    * @param ascending ordre croissant ou décroissant
    */
   public ValueComparator(boolean ascending) {
      this.ascending = ascending;
   }

   public int compare(Object o1, Object o2) {
      WDObjet a1 = (WDObjet) o1;
      WDObjet a2 = (WDObjet) o2;

      if (a1.opEgal(a2))
         return 0;
      else if (a1.opSup(a2)) {
         if (ascending)
            return 1;
         else
            return -1;
      } else {
         if (ascending)
            return -1;
         else
            return 1;
      }
   }
}
