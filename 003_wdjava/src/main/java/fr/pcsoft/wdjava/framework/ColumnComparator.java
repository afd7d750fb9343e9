package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Classe permettant le tri de colonne de tableau
 */
class ColumnComparator implements Comparator {
   private boolean ascending = true;

   private int column = 0;

   /**
    *
    * @param colonne La colonne servant de clé pour le tri
    * @param ascending ordre croissant ou décroissant
    */
   public ColumnComparator(int colonne, boolean ascending) {
      this.column = colonne;
      this.ascending = ascending;
   }

   public int compare(Object o1, Object o2) {
      WDTableau a1 = (WDTableau) o1;
      WDTableau a2 = (WDTableau) o2;

      if (a1.get(this.column).opEgal(a2.get(this.column)))
         return 0;
      else if (a1.get(this.column).opSup(a2.get(this.column))) {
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
