/*
 * Represents one key of a WDTableauAssociatif as a ValueHolder. It stores that key converted to
 * the array's key type, together with a position. Writes, increments and negation are all sent to
 * the WDObjet that the subclass's createValue() returns, so each subclass decides whether an
 * existing value is reused or a new entry is inserted. Type information and error messages come
 * from the owning array's element type. Emptiness and occurrence counts are likewise left to
 * subclasses through isEmpty and countOccurrences.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.element.ElementFactory;
import fr.pcsoft.wdjava.framework.element.ValueHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

abstract class AbstractEntryValue
  extends ValueHolder
{

  /**
   * Message template used by getMessageMauvaisePropriete, built once at class load by passing the
   * literal through mapChars and then mapToString.
   */
  private static final String MSG_MAUVAISE_PROPRIETE = mapToString(mapChars("")); //$NON-NLS-1$


  /**
   * Key of this entry; after construction it is an element of the array's key type, and release()
   * sets it to null.
   */
  protected WDObjet value = null;

  /**
   * Passed through unchanged to every lookup and insertion that subclasses make with this key.
   */
  protected int position = 0;

  /**
   * Owning array; it supplies both the key type used by the constructors and the element type
   * reported by getTypeVar and getNomType.
   */
  private final WDTableauAssociatif tableau;

  /**
   * When pvalue already has the array's key type, a clone of it is stored; if OperationResult.flag
   * is nonzero after the clone, a fresh key-typed element is built and pvalue is copied into it.
   * Any other type is converted the same way, e.g. an integer key given to a string-keyed array
   * becomes a new string element set from that integer.
   */
  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final WDObjet pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = pvalue;
    // On traite le fait que la clef ne possede pas exactement le meme type
    if (this.value.getValeur().getTypeVar() == WDTableauAssociatif.lireTypeCle(ptabAssociatif))
    {
      this.value = pvalue.getClone();
      if (OperationResult.flag != 0)
      {
        this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
        this.value.setValeur(pvalue);
      }
    }
    else
    {
      this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
      this.value.setValeur(pvalue);
    }

    this.position = pposition;
  }
  /**
   * The primitive overloads skip the clone path: each one creates a key-typed element and assigns
   * the value to it.
   */
  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final int pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
    this.value.setValeur(pvalue);
    this.position = pposition;
  }
  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final long pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
    this.value.setValeur(pvalue);

    this.position = pposition;
  }
  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final double pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
    this.value.setValeur(pvalue);

    this.position = pposition;
  }

  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final boolean pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
    this.value.setValeur(pvalue);

    this.position = pposition;
  }

  public AbstractEntryValue(final WDTableauAssociatif ptabAssociatif,
                            final String pvalue,
                            final int pposition)
  {
    super();
    this.tableau = ptabAssociatif;

    this.value = ElementFactory.create(WDTableauAssociatif.lireTypeCle(ptabAssociatif));
    this.value.setValeur(pvalue);

    this.position = pposition;
  }

  /**
   * Drops only the key; the array link and the position are kept.
   */
  @Override
  public void release()
  {
    this.value = null;
  }

  /**
   * Permet de retrouver la valeur associee a cette implementation.
   * <p>
   * Si l'element n'existe pas, il sera alors automatiquement creee pour cette
   * clef.
   * </p>
   *
   * @return un objet WLangage quelconque (jamais <code>null</code>).
   */
  protected abstract WDObjet createValue();

  /**
   * Every setter resolves its target through createValue(), so the subclass controls whether an
   * existing value is updated or a new one is created.
   */
  @Override
  public void setValeur(final boolean pbValeur)
  {
    this.createValue().setValeur(pbValeur);
  }

  @Override
  public void setValeur(final double pdValeur)
  {
    this.createValue().setValeur(pdValeur);
  }

  @Override
  public void setValeur(final int pnValeur)
  {
    this.createValue().setValeur(pnValeur);
  }

  @Override
  public void setValeur(final long plValeur)
  {
    this.createValue().setValeur(plValeur);
  }

  @Override
  public void setValeur(final String psValeur)
  {
    this.createValue().setValeur(psValeur);
  }

  @Override
  public void setValeur(final WDObjet poValeur)
  {
    this.createValue().setValeur(poValeur);
  }

  @Override
  public void razVariable()
  {
    // Le RaZ ne fait rien ici
  }

  /**
   * Increment, decrement and unary minus act on the target that createValue() yields and return
   * that target's result.
   */
  @Override
  public OperationResult opInc()
  {
    return this.createValue().opInc();
  }

  @Override
  public OperationResult opDec()
  {
    return this.createValue().opDec();
  }

  @Override
  public OperationResult opMoinsUnaire()
  {
    return this.createValue().opMoinsUnaire();
  }

  /**
   * Fills the template with the property name and the array's type name, not the entry's own type
   * name.
   */
  @Override
  public String getMessageMauvaisePropriete(final String pnomPropriete)
  {
    return WDMSG.getMessageWithTwoArgs(MSG_MAUVAISE_PROPRIETE,pnomPropriete, this.tableau.getNomType());
  }

  /**
   * Reports the array's element type, not the key type held in value.
   */
  @Override
  public int getTypeVar()
  {
    return WDTableauAssociatif.lireTypeElement(this.tableau);
  }

  /**
   * The name is derived from the element type through ValueConverter.getErrorMessage.
   */
  @Override
  public String getNomType()
  {
    return ValueConverter.getErrorMessage(WDTableauAssociatif.lireTypeElement(this.tableau));
  }

  /**
   * getVide and getOccurrence wrap the subclass answers from isEmpty and countOccurrences in
   * WLangage objects.
   */
  @Override
  public WDBooleen getVide()
  {
    return new WDBooleen(this.isEmpty());
  }

  protected abstract boolean isEmpty();

  @Override
  public WDEntier getOccurrence()
  {
    return new WDEntier(this.countOccurrences());
  }

  protected abstract int countOccurrences();
  private static char[] mapChars(String str)
	{
		final char[] tabChars = str.toCharArray();
		if (tabChars.length < 2)
		{
			tabChars[0] = (char) (tabChars[0] ^ 78);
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
					key = 52;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 102;
					break;
				default:
					key = 78;
					break;
			}
			tabString[i] = (char) (tabString[i] ^ key);
		}
		// The result is interned, so equal resulting strings share one instance.
		return new String(tabString).intern();
	}
}
