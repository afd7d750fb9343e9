/*
 * Sorts WDObjet instances that hold PooElement objects by a list of reflected fields, each with
 * its own direction in ascendingFlags at the same index. compare reads the current field from both
 * objects. On equality it advances fieldIndex, skipping null fields, and recurses; once the result
 * is decided it calls resetKey. The current field and direction are instance state shared across
 * calls. The constructor reads index 0 of both arrays, so they must be non-empty.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.poo.PooElement;

import java.lang.reflect.Field;
import java.util.Comparator;

class FieldComparator
  implements Comparator<WDObjet>
{
  private final Field[] fields;
  private final boolean[] ascendingFlags;
  /**
   * These three fields track the key in use during one comparison and are reset to index 0 after
   * every decided result.
   */
  private Field currentField;
  private int fieldIndex;
  private boolean currentAscending;
  
  public FieldComparator(Field[] fields, boolean[] ascendingFlags)
  {
    this.fields = fields;
    this.ascendingFlags = ascendingFlags;
    this.currentField = this.fields[0];
    this.currentAscending = this.ascendingFlags[0];
  }
  
  // Goes back to the first sort field once a comparison is decided.
  private void resetKey()
  {
    this.fieldIndex = 0;
    this.currentField = this.fields[0];
    this.currentAscending = this.ascendingFlags[0];
  }
  
  public int compare(WDObjet o1, WDObjet o2)
  {
    WDObjet a = null;
    WDObjet b = null;
    try
    {
      a = (WDObjet)this.currentField.get(o1.checkType(PooElement.class));
      b = (WDObjet)this.currentField.get(o2.checkType(PooElement.class));
    }
    catch (IllegalAccessException e)
    {
      resetKey();
      return 0;
    }
    if (a.opEgal(b))
    {
      if (this.fieldIndex < this.fields.length - 1)
      {
        this.fieldIndex += 1;
        this.currentField = this.fields[this.fieldIndex];
      }
      else
      {
        resetKey();
        return 0;
      }
      // Skip the sort fields that are not set
      do
      {
        if (this.currentField != null) {
          break;
        }
        if (this.fieldIndex < this.fields.length - 1)
        {
          this.fieldIndex += 1;
          this.currentField = this.fields[this.fieldIndex];
        }
        else
        {
          break;
        }
      } while (this.currentField == null);
      // The direction is taken from the flag at the new index before the recursive call compares
      // that field.
      this.currentAscending = this.ascendingFlags[this.fieldIndex];
      return compare(o1, o2);
    }
    // The direction is saved first because resetKey overwrites currentAscending with flag 0.
    // Example: fields {name, age} with flags {true, false} and equal names: ages 30 and 25 are
    // compared descending, so the result is -1.
    boolean ascending = this.currentAscending;
    resetKey();
    if (a.opSup(b)) {
      if (ascending) {
        return 1;
      }
      return -1;
    }
    if (ascending) {
      return -1;
    }
    return 1;
  }
}
