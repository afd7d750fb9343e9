/*
 * A key proxy that reuses the stored element when findElement finds one for the key and position.
 * getRefProxy never adds anything: a missing key yields the table's defaultElement. resolveValue
 * adds an entry holding a newly allocated element on a miss, and later calls find that element.
 * isAbsent and getOccurrenceCount look the key up again on each call, so they follow the table's
 * current contents, and the occurrence count is only ever 0 or 1.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.VariableAllocator;

class EntryProxy
  extends AbstractElementProxy
{
  /**
   * Shadows the superclass field of the same name; every constructor sets both to the same
   * parentTable.
   */
  final WDTableauAssociatif tableau;
  
  public EntryProxy(WDTableauAssociatif parentTable, WDObjet key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public EntryProxy(WDTableauAssociatif parentTable, int key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public EntryProxy(WDTableauAssociatif parentTable, long key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public EntryProxy(WDTableauAssociatif parentTable, double key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public EntryProxy(WDTableauAssociatif parentTable, boolean key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public EntryProxy(WDTableauAssociatif parentTable, String key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public WDObjet getRefProxy()
  {
    // The lookup is repeated on every call and its result is not kept, so the answer reflects the
    // table as it is at that moment.
    WDObjet existing = this.tableau.findElement(this.valeur, this.position);
    if (existing != null) {
      return existing;
    }
    return this.tableau.defaultElement;
  }
  
  @Override
  protected WDObjet resolveValue()
  {
    WDObjet existing = this.tableau.findElement(this.valeur, this.position);
    if (existing != null) {
      return existing;
    }
    // The element is allocated with the table's element type and descriptor, then stored in an
    // Entree with the key and position. It is returned so that the caller's write lands in the
    // stored element.
    WDObjet objet = VariableAllocator.createVariableWithAllocator(this.tableau.elementType, this.tableau.elementDescriptor);
    WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(this.valeur, objet, this.position);
    this.tableau.addEntry(entree);
    return objet;
  }
  
  @Override
  protected boolean isAbsent()
  {
    return this.tableau.findElement(this.valeur, this.position) == null;
  }
  
  @Override
  protected int getOccurrenceCount()
  {
    return this.tableau.findElement(this.valeur, this.position) == null ? 0 : 1;
  }
}
