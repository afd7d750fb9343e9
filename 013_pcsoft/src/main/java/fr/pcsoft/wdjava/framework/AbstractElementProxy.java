/*
 * A reference that stands for the slot of one key in a WDTableauAssociatif. The constructors bring
 * the key to the table's key type and store it with a slot index. Subclasses decide through
 * resolveValue, isAbsent and getOccurrenceCount how that key maps to stored elements. Every setter
 * and unary operator is forwarded to the object resolveValue returns, so a write through the proxy
 * may create the entry. Type queries report the table's element type, and the Occurrence and Vide
 * properties come from the subclass hooks before falling back to WDReference.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.VariableAllocator;
import fr.pcsoft.wdjava.framework.reference.WDReference;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

abstract class AbstractElementProxy
  extends WDReference
{
  /**
   * Holds the key in the table's key type, not an element value; release sets it to null, and the
   * lookups and entries that follow use whatever this field then holds.
   */
  protected WDObjet valeur = null;
  /**
   * Slot index given by the creator and passed unchanged, together with the key, to findElement,
   * countOccurrences and each new Entree.
   */
  protected int position = 0;
  final WDTableauAssociatif tableau;
  private static final String messageKey = xorToString(toXoredChars(""));
  
  private static char[] toXoredChars(String message)
  {
    char[] chars = message.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x64;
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
        c = (char)(c ^ 0x29);
        break;
      case 1: 
        c = (char)(c ^ 0x1B);
        break;
      case 2: 
        c = (char)(c ^ 0x66);
        break;
      case 3: 
        c = (char)(c ^ 0x6D);
        break;
      default: 
        c = (char)(c ^ 0x64);
      }
      chars[i] = c;
    }
    return new String(chars).intern();
  }
  
  /**
   * The key ends up in a variable of the table's key type: a clone when the key already has that
   * type, otherwise a newly allocated keyType variable assigned from key.
   */
  public AbstractElementProxy(WDTableauAssociatif parentTable, WDObjet key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = key;
    // Tests the type of the underlying value from getValeur(), so a reference that wraps a value
    // of the right type also takes the clone path.
    if (this.valeur.getValeur().getTypeVar() == parentTable.keyType) {
      this.valeur = this.valeur.getClone();
    } else {
      this.valeur = VariableAllocator.createVariable(parentTable.keyType);
      this.valeur.setValeur(key);
    }
    this.position = emptySlotIndex;
  }
  
  /**
   * The primitive overloads always allocate a keyType variable and assign the primitive to it,
   * leaving any conversion to that variable's setValeur.
   */
  public AbstractElementProxy(WDTableauAssociatif parentTable, int key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = VariableAllocator.createVariable(parentTable.keyType);
    this.valeur.setValeur(key);
    this.position = emptySlotIndex;
  }
  
  public AbstractElementProxy(WDTableauAssociatif parentTable, long key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = VariableAllocator.createVariable(parentTable.keyType);
    this.valeur.setValeur(key);
    this.position = emptySlotIndex;
  }
  
  public AbstractElementProxy(WDTableauAssociatif parentTable, double key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = VariableAllocator.createVariable(parentTable.keyType);
    this.valeur.setValeur(key);
    this.position = emptySlotIndex;
  }
  
  public AbstractElementProxy(WDTableauAssociatif parentTable, boolean key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = VariableAllocator.createVariable(parentTable.keyType);
    this.valeur.setValeur(key);
    this.position = emptySlotIndex;
  }
  
  public AbstractElementProxy(WDTableauAssociatif parentTable, String key, int emptySlotIndex)
  {
    this.tableau = parentTable;
    this.valeur = VariableAllocator.createVariable(parentTable.keyType);
    this.valeur.setValeur(key);
    this.position = emptySlotIndex;
  }
  
  public void release()
  {
    this.valeur = null;
  }
  
  /**
   * Returns the element that reads and writes act on; a subclass may add an entry to the table as
   * a side effect of this call.
   */
  protected abstract WDObjet resolveValue();
  
  /**
   * Each setter goes through resolveValue, so assigning through a proxy for a missing key adds the
   * entry in subclasses whose resolveValue adds one.
   */
  @Override
  public void setValeur(boolean nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  @Override
  public void setValeur(double nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  @Override
  public void setValeur(int nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  @Override
  public void setValeur(long nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  @Override
  public void setValeur(String nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  @Override
  public void setValeur(WDObjet nValeur)
  {
    resolveValue().setValeur(nValeur);
  }
  
  /**
   * The operators also go through resolveValue, and their result is whatever the resolved element
   * returns.
   */
  @Override
  public WDValue opInc()
  {
    return resolveValue().opInc();
  }
  
  @Override
  public WDValue opDec()
  {
    return resolveValue().opDec();
  }
  
  @Override
  public WDValue opMoinsUnaire()
  {
    return resolveValue().opMoinsUnaire();
  }
  
  /**
   * The message is formatted with the property name and the table's type name, not the element's
   * type name.
   */
  public String getMessageMauvaisePropriete(String nomPropriete)
  {
    return WDMSG.formatMessage(messageKey, nomPropriete, this.tableau.getNomType());
  }
  
  /**
   * Reports the table's element type, so callers see the proxy as an element rather than as a key.
   */
  @Override
  public int getTypeVar()
  {
    return this.tableau.elementType;
  }
  
  public String getNomType()
  {
    return ValueConverter.getTypeName(this.tableau.elementType);
  }
  
  @Override
  public WDObjet getProp(EWDPropriete constPropriete)
  {
    // Index 1 returns getOccurrence and index 2 returns getVide; every other index falls through
    // to WDReference.
    switch (OccurrenceVideJumpMap.occurrenceOrdinalMap[constPropriete.ordinal()])
    {
    case 1: 
      return getOccurrence();
    case 2: 
      return getVide();
    }
    return super.getProp(constPropriete);
  }
  
  /**
   * True when the subclass reports no stored element for this key; a new WDBooleen is built on
   * each call.
   */
  public WDBooleen getVide()
  {
    return new WDBooleen(isAbsent());
  }
  
  protected abstract boolean isAbsent();
  
  public WDEntier getOccurrence()
  {
    return new WDEntier(getOccurrenceCount());
  }
  
  protected abstract int getOccurrenceCount();
}
