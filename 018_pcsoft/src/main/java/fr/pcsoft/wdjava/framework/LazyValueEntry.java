/*
 * Entry for a key that may not exist yet. Reads return the existing value when lireValeurParCle
 * finds one. Writes create and insert a value only on first use. When the key is absent,
 * getOrDefault falls back to the array's container instead of inserting. isEmpty and
 * countOccurrences only look the key up, never insert, and the count is 0 or 1.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.element.ElementFactory;

class LazyValueEntry
  extends AbstractEntryValue
{
  /**
   * Kept here because the parent's reference to the array is private.
   */
  private final WDTableauAssociatif tableau;

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final WDObjet pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final int pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final long pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final double pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final boolean pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public LazyValueEntry(final WDTableauAssociatif ptabAssociatif,
                        final String pClef,
                        final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  /**
   * With the key absent this returns lireConteneur(tableau) and leaves the array unchanged.
   */
  @Override
  public WDObjet getOrDefault()
  {
    final WDObjet oValeurExistante = WDTableauAssociatif.lireValeurParCle(this.tableau, this.value, this.position);
    if (oValeurExistante != null)
    {
      return oValeurExistante;
    }
    return WDTableauAssociatif.lireConteneur(this.tableau);
  }

  /**
   * The lookup comes first, so repeated writes through this entry reuse one stored value. Only a
   * miss creates an element of the array's element type, using the array's class constructor and
   * dynamic class, and inserts it under this key and position.
   */
  @Override
  protected WDObjet createValue()
  {
    final WDObjet oValeurExistante = WDTableauAssociatif.lireValeurParCle(this.tableau, this.value, this.position);
    if (oValeurExistante != null)
    {
      return oValeurExistante;
    }

    final WDObjet oValeur =
        ElementFactory.create(WDTableauAssociatif.lireTypeElement(this.tableau),
                                                           this.tableau.constructeurClasse,
                                                           this.tableau.classeDynamique);
    final WDTableauAssociatif.Entree oEntree = new WDTableauAssociatif.Entree(this.value,oValeur,this.position);
    WDTableauAssociatif.insererEntreeExterne(this.tableau, oEntree);
    return oValeur;
  }

  @Override
  protected boolean isEmpty()
  {
    return WDTableauAssociatif.lireValeurParCle(this.tableau, this.value, this.position) == null;
  }

  @Override
  protected int countOccurrences()
  {
    // A single lookup is made, so the result is 0 (not found) or 1 (found).
    return WDTableauAssociatif.lireValeurParCle(this.tableau, this.value, this.position) == null ? 0 : 1;
  }

}
