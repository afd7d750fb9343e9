/*
 * Orders rows of a two-dimensional array on several columns in turn. compare reads the first key
 * from colonnes, and compareFrom compares the two rows on that column; on a tie it moves index to
 * the next key and recurses. index is shared between calls, so every exit resets it to 0 and the
 * next comparison starts again from the first key.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Classe permettant le tri sur plusieurs colonnes
 */
class ColumnsComparator implements Comparator {

   /**
    * Each entry is a column number whose sign gives the direction. For example, {2, -1} sorts
    * ascending on column 2, then descending on column 1 for ties, and 0 counts as ascending.
    */
   private int[] colonnes;

   private int index = 0;

   public ColumnsComparator(int[] colonnes) {
      this.colonnes = colonnes;
   }

   public int compare(Object o1, Object o2) {
      int colonne = Math.abs(this.colonnes[index]);
      boolean ordreCroissant = this.colonnes[index] >= 0;
      
      return this.compareFrom(o1, o2, colonne, ordreCroissant);
   }

   public int compareFrom(Object o1, Object o2, int colonne, boolean ordreCroissant) {
      WDTableau a1 = (WDTableau) o1;
      WDTableau a2 = (WDTableau) o2;

      if (a1.get(colonne).opEgal(a2.get(colonne))) {
         if (index < this.colonnes.length - 1) {
            index++;
            colonne = this.colonnes[index];
            ordreCroissant = colonne >= 0;
            return this.compareFrom(o1, o2, Math.abs(colonne), ordreCroissant);
         } else {
            // All keys tied, so the rows are equal and the key position goes back to the first
            // entry.
            index = 0;
            return 0;
         }
      } else {
         index = 0; // doit être à 0 même si sortie par un return
         if (a1.get(colonne).opSup(a2.get(colonne))) {
            if (ordreCroissant)
               return 1;
            else
               return -1;
         } else {
            if (ordreCroissant)
               return -1;
            else
               return 1;
         }
      }
   }
}
