/*
 * A key proxy whose resolveValue never looks anything up. Each call allocates an element, wraps it
 * in an Entree with the key and position, passes it to addEntry and returns it. Reading by
 * reference is refused: getRefProxy raises an error through WDErreurManager with the message
 * stored under messageKey. Presence is checked with findElement, while the occurrence count comes
 * from countOccurrences rather than being limited to 0 or 1 as in EntryProxy.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.VariableAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class NewEntryProxy
  extends AbstractElementProxy
{
  /**
   * Shadows the superclass field; every constructor sets both to the same parentTable.
   */
  final WDTableauAssociatif tableau;
  private static final String messageKey = xorToString(toXoredChars(""));
  
  private static char[] toXoredChars(String message)
  {
    char[] chars = message.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x41;
    }
    return chars;
  }
  
  // Reverses the XOR masking of a constant string.
  private static String xorToString(char[] chars)
  {
    char[] source;
    int j = (source = chars).length;
    for (int i = 0; i < j; i++)
    {
      char c = source[i];
      switch (i % 5)
      {
      case 0: 
        c = (char)(c ^ 0x69);
        break;
      case 1: 
        c = (char)(c ^ 0x29);
        break;
      case 2: 
        c = (char)(c ^ 0x66);
        break;
      case 3: 
        c = (char)(c ^ 0x57);
        break;
      default: 
        c = (char)(c ^ 0x41);
      }
      chars[i] = c;
    }
    return new String(chars).intern();
  }
  
  /**
   * The position parameter has the same role as emptySlotIndex in the other overloads.
   */
  public NewEntryProxy(WDTableauAssociatif parentTable, WDObjet key, int position)
  {
    super(parentTable, key, position);
    this.tableau = parentTable;
  }
  
  public NewEntryProxy(WDTableauAssociatif parentTable, int key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public NewEntryProxy(WDTableauAssociatif parentTable, long key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public NewEntryProxy(WDTableauAssociatif parentTable, double key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public NewEntryProxy(WDTableauAssociatif parentTable, boolean key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  public NewEntryProxy(WDTableauAssociatif parentTable, String key, int emptySlotIndex)
  {
    super(parentTable, key, emptySlotIndex);
    this.tableau = parentTable;
  }
  
  @Override
  protected WDObjet resolveValue()
  {
    // No lookup is made, so every write or operator call through this proxy passes a new Entree
    // with a newly allocated element to addEntry.
    WDObjet objet = VariableAllocator.createVariableWithAllocator(this.tableau.elementType, this.tableau.elementDescriptor);
    WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(this.valeur, objet, this.position);
    this.tableau.addEntry(entree);
    return objet;
  }
  
  public WDObjet getRefProxy()
  {
    // null is returned only when raiseError returns normally.
    WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
    return null;
  }
  
  @Override
  protected boolean isAbsent()
  {
    return this.tableau.findElement(this.valeur, this.position) == null;
  }
  
  @Override
  protected int getOccurrenceCount()
  {
    // Unlike isAbsent, the count is taken from the table's countOccurrences for this key and
    // position.
    return this.tableau.countOccurrences(this.valeur, this.position);
  }
}
