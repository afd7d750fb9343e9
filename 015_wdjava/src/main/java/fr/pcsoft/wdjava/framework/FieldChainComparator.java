/*
 * Sorts class instances by a chain of reflected fields. The first field's values are compared, and
 * on equality the comparator moves to the next non-null field and recurses; each field has its own
 * ascending or descending flag. The position in the chain is kept in instance fields, which each
 * compare call resets before starting.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.poo.WDInstanceClasse;

import java.lang.reflect.Field;
import java.util.Comparator;

class FieldChainComparator implements Comparator<WDObjet> {
   /**
    * Parallel to ascendingFlags and indexed by fieldIndex; null slots are skipped during the walk.
    */
   private final Field[] fields;
   private final boolean[] ascendingFlags;
   private Field currentField;
   private int fieldIndex;
   private boolean currentAscending;

   public FieldChainComparator(Field[] trieChamp, boolean[] trieAscendant) {
      this.fields = trieChamp;
      this.ascendingFlags = trieAscendant;
      this.currentField = this.fields[0];
      this.currentAscending = this.ascendingFlags[0];
   }

   public int compare(WDObjet first, WDObjet second) {
      // every comparison starts again from the first sort field
      this.fieldIndex = 0;
      this.currentField = this.fields[0];
      this.currentAscending = this.ascendingFlags[0];
      return this.compareFrom(first, second);
   }

   // compares on the current field and moves on to the next field on a tie
   private int compareFrom(WDObjet first, WDObjet second) {
      WDObjet firstValue = null;
      WDObjet secondValue = null;

      try {
         firstValue = (WDObjet)this.currentField.get(first.checkType(WDInstanceClasse.class));
         secondValue = (WDObjet)this.currentField.get(second.checkType(WDInstanceClasse.class));
      } catch (IllegalAccessException ex) {
         // A field that cannot be read makes the pair compare equal.
         return 0;
      }

      // Example: with fields [name, age] and equal names, fieldIndex becomes 1 and the ages decide
      // the order using flag 1.
      if(firstValue.opEgal(secondValue)) {
         if(this.fieldIndex < this.fields.length - 1) {
            ++this.fieldIndex;
            this.currentField = this.fields[this.fieldIndex];
         } else {
            return 0;
         }

         // Skips null slots until a field is found or the last slot is reached.
         while(this.currentField == null) {
            if(this.fieldIndex >= this.fields.length - 1) {
               break;
            }

            ++this.fieldIndex;
            this.currentField = this.fields[this.fieldIndex];
         }

         this.currentAscending = this.ascendingFlags[this.fieldIndex];
         return this.compareFrom(first, second);
      } else {
         // If first is greater on an ascending field, the result is 1; a descending flag flips it
         // to -1.
         return firstValue.opSup(secondValue)?(this.currentAscending?1:-1):(this.currentAscending?-1:1);
      }
   }
}
