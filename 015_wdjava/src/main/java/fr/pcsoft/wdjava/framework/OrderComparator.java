/*
 * Compares two WDObjet values with their own equality and greater-than operators, returning 0 when
 * they are equal and otherwise 1 or -1, with the sign reversed when ascending is false.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class OrderComparator implements Comparator {
   private boolean ascending = true;

   public OrderComparator(boolean sensCroissant) {
      this.ascending = sensCroissant;
   }

   public int compare(Object first, Object second) {
      WDObjet left = (WDObjet)first;
      WDObjet right = (WDObjet)second;
      // Example: 5 against 3 in descending order gives opSup true, so the result is -1 and 5 sorts
      // first.
      return left.opEgal(right)?0:(left.opSup(right)?(this.ascending?1:-1):(this.ascending?-1:1));
   }
}
