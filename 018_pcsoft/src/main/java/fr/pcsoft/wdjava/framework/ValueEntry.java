/*
 * Entry for a key whose writes create a value of the array's element type, using the array's class
 * constructor and dynamic class. Each write inserts that value under the stored key and position
 * without looking the key up first. Reading through getOrDefault is refused: it reports an error
 * and returns null. isEmpty checks for an existing value by lookup, while countOccurrences hands
 * the counting to the array through compterOccurrencesExterne.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.element.ElementFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe d'implementation d'une entrée dans un tableau associatif.
 * <p>
 * Lors de la création de cette instance, celle-ci est capable d'interroger le
 * type de son conteneur afin de garder le lien.
 * </p>
 */
class ValueEntry
  extends AbstractEntryValue
{

  /**
   * Kept here because the parent's reference to the array is private.
   */
  private final WDTableauAssociatif tableau;

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final WDObjet pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final int pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final long pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final double pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final boolean pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  public ValueEntry(final WDTableauAssociatif ptabAssociatif,
                    final String pClef,
                    final int pposition)
  {
    super(ptabAssociatif, pClef, pposition);
    this.tableau = ptabAssociatif;
  }

  /**
   * No lookup is made here: each call builds a new element and passes a new Entree to
   * insererEntreeExterne. Two setValeur calls on the same entry therefore make two insertion
   * calls.
   */
  @Override
  protected WDObjet createValue()
  {
    final WDObjet oValeur =
      ElementFactory.create(WDTableauAssociatif.lireTypeElement(this.tableau),
                                                         this.tableau.constructeurClasse,
                                                         this.tableau.classeDynamique);
    final WDTableauAssociatif.Entree oEntree = new WDTableauAssociatif.Entree(this.value,oValeur,this.position);
    WDTableauAssociatif.insererEntreeExterne(this.tableau, oEntree);
    return oValeur;
  }

  /**
   * Error text for getOrDefault, built at class load by passing the literal through mapChars and
   * then mapToString.
   */
  private static final String MSG_ERREUR_LECTURE = mapToString(mapChars("")); //$NON-NLS-1$

  /**
   * Callers get null right after the error is reported, so they must handle a null result.
   */
  @Override
  public WDObjet getOrDefault()
  {
    WDAPIJava.reportError(WDMSG.getFormattedMessage(MSG_ERREUR_LECTURE));
    return null;
  }

  @Override
  protected boolean isEmpty()
  {
    return WDTableauAssociatif.lireValeurParCle(this.tableau, this.value, this.position) == null;
  }

  @Override
  protected int countOccurrences()
  {
    // Unlike isEmpty, this does not rely on a single lookup; the array itself counts the entries
    // for this key and position.
    return WDTableauAssociatif.compterOccurrencesExterne(this.tableau, this.value, this.position);
  }
  private static char[] mapChars(String str)
	{
		final char[] tabChars = str.toCharArray();
		if (tabChars.length < 2)
		{
			tabChars[0] = (char) (tabChars[0] ^ 63);
		}
		return tabChars;
	}
	// Decode la chaine par un XOR avec une clef cyclique de 5 valeurs
	private static String mapToString(char[] tabString)
	{
		for (int i = 0, size = tabString.length; i < size; i++)
		{
			final int key;
			switch (i % 5)
			{
				case 0:
					key = 63;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 63;
					break;
			}
			tabString[i] = (char) (tabString[i] ^ key);
		}
		// The result is interned, so equal resulting strings share one instance.
		return new String(tabString).intern();
	}
}
