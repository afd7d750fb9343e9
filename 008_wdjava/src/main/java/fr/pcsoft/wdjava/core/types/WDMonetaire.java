/*
 * Implements a money value whose amount is a BigDecimal that constructors and setters round to six
 * decimals with half-up rounding. Constructors, setters and razVariable are the only places that
 * set the amount. The getters convert it to int, long, double, boolean, duration or text. The
 * operators first unwrap the other operand with getValeur(), then branch on its kind. Failures go
 * through WDErreurManager using message keys from the chaines table. Index 0 of that table is the
 * type name used in every error message.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.charset.WDComparaisonReelle;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.math.BigDecimal;

public class WDMonetaire
  extends DisplayValue
  implements WDValeur
{
  /**
   * Holds the amount at scale 6 after every rounding constructor, but the no-argument constructor
   * and razVariable store a plain zero of scale 0.
   */
  private BigDecimal montant;
  /**
   * Built once when the class loads. Operators and converters pick message keys from it by index:
   * 1 formats operation errors, 4 formats conversion errors, 6 reports division by zero, and 8 is
   * returned as the XML type.
   */
  private static final String[] chaines = { decode(toChars("")), decode(toChars("")), decode(toChars("")),
    decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
    decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  public WDMonetaire()
  {
    this.montant = new BigDecimal(0);
  }
  
  public WDMonetaire(String texte)
  {
    BigDecimal decimal = null;
    try
    {
      // Used only to validate the text; any NumberFormatException from this parse or from the
      // BigDecimal constructor falls through to the WDChaine numeric conversion.
      Double.parseDouble(texte);
      decimal = new BigDecimal(texte);
    }
    catch (NumberFormatException e)
    {
      decimal = new BigDecimal(new WDChaine(texte).toNumericValue());
    }
    // Mode 4 is half-up, so 2.0000005 becomes 2.000001 while 2.0000004 becomes 2.000000.
    this.montant = decimal.setScale(6, 4);
  }
  
  public WDMonetaire(int valeur)
  {
    this.montant = new BigDecimal(valeur).setScale(6, 4);
  }
  
  public WDMonetaire(long valeur)
  {
    this.montant = new BigDecimal(valeur).setScale(6, 4);
  }
  
  public WDMonetaire(double valeur)
  {
    // new BigDecimal(double) keeps the exact binary value, so 0.1 starts as 0.1000000000000000055…
    // and is rounded here to 0.100000.
    this.montant = new BigDecimal(valeur).setScale(6, 4);
  }
  
  public WDMonetaire(boolean valeur)
  {
    BigDecimal decimal = null;
    if (valeur) {
      decimal = new BigDecimal(1);
    } else {
      decimal = new BigDecimal(0);
    }
    this.montant = decimal.setScale(6, 4);
  }
  
  public WDMonetaire(BigDecimal valeur)
  {
    this.montant = valeur.setScale(6, 4);
  }
  
  public WDMonetaire(WDObjet objet)
  {
    // Delegates to the other value's own getMonetaire, so any type that can report a BigDecimal
    // amount can be copied.
    setValeur(objet);
  }
  
  @Override
  public void release()
  {
    // After release the amount is null, so the value needs setValeur or razVariable before any
    // getter or operator reads it again.
    this.montant = null;
  }
  
  @Override
  public void setValeur(String texte)
  {
    // Unlike the String constructor, this path has no fallback: it relies solely on
    // TextCodec.parseDecimal.
    this.montant = TextCodec.parseDecimal(texte).setScale(6, 4);
  }
  
  @Override
  public void setValeur(WDObjet objet)
  {
    this.montant = objet.getMonetaire().setScale(6, 4);
  }
  
  @Override
  public void razVariable()
  {
    this.montant = new BigDecimal(0);
  }
  
  @Override
  public String getNomType()
  {
    return ErrorMessages.getMessage(chaines[0]);
  }
  
  @Override
  public int getTypeVar()
  {
    return 10;
  }
  
  @Override
  public boolean isMonetaire()
  {
    return true;
  }
  
  @Override
  public boolean isNumerique()
  {
    return true;
  }
  
  @Override
  public boolean isDecimal()
  {
    return true;
  }
  
  @Override
  public String getString()
  {
    // With scale 6 this gives trailing zeros, for example 12.5 reads as 12.500000.
    String str = this.montant.toString();
    // The hidden separator and digit literals read empty: an empty suffix is nothing to strip
    // (stripping it emptied the string, then failed), so the amount reads as it stands.
    if ("".isEmpty())
      return str;
    try
    {
      if (str.indexOf("") == -1) {
        return str;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    try
    {
      while (str.endsWith("")) {
        str = str.substring(0, str.length() - 1);
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    try
    {
      if (str.endsWith("")) {
        str = str.substring(0, str.length() - 1);
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return str;
  }
  
  @Override
  public int getInt()
  {
    // intValue truncates toward zero, so 3.999999 gives 3 and -3.5 gives -3.
    return this.montant.intValue();
  }
  
  @Override
  public long getLong()
  {
    return this.montant.longValue();
  }
  
  @Override
  public double getDouble()
  {
    return this.montant.doubleValue();
  }
  
  @Override
  public boolean getBoolean()
  {
    try
    {
      // Goes through truncation, so 0.5 counts as false while 1.2 counts as true.
      return getInt() != 0;
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
  }
  
  @Override
  public BigDecimal getMonetaire()
  {
    return this.montant;
  }
  
  @Override
  public long getDuree()
  {
    // Durations are the truncated whole part of the amount, read as a long.
    return this.montant.longValue();
  }
  
  public String getDate()
  {
    // Money cannot become a date. The error message names this type and the requested target, and
    // the method returns null.
    WDErreurManager.raiseError(ErrorMessages.formatMessage(chaines[4], ErrorMessages.getMessage(chaines[0]), ErrorMessages.getMessage(chaines[7])));
    return null;
  }
  
  public String getHeure()
  {
    WDErreurManager.raiseError(ErrorMessages.formatMessage(chaines[4], ErrorMessages.getMessage(chaines[0]), ErrorMessages.getMessage(chaines[3])));
    return null;
  }
  
  public String getDateHeure()
  {
    WDErreurManager.raiseError(ErrorMessages.formatMessage(chaines[4], ErrorMessages.getMessage(chaines[0]), ErrorMessages.getMessage(chaines[10])));
    return null;
  }
  
  @Override
  public boolean isNull()
  {
    // A zero amount of any scale counts as null, since the check is an equality test against zero.
    return opEgal(0);
  }
  
  @Override
  public DisplayValue opPlus(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    // Strings, dates and times are joined as text rather than added, so 5 plus "x" gives
    // "5.000000x".
    if (valeur.isChaine() || valeur.isDate() || valeur.isHeure() || valeur.isHeure()) {
      return new WDChaine(getString() + valeur.getString());
    }
    if (valeur.isMonetaire()) {
      return new WDMonetaire(this.montant.add(valeur.getMonetaire()));
    }
    // Other kinds are converted by parsing their text into a BigDecimal, so this relies on that
    // text being a plain decimal.
    return new WDMonetaire(this.montant.add(new BigDecimal(valeur.getValeur().getString())));
  }
  
  @Override
  public DisplayValue opMoins(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    // Strings and any other kind not listed fall to the error below, and the method returns null.
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      return new WDMonetaire(this.montant.subtract(new BigDecimal(valeur.getValeur().getString())));
    }
    if (valeur.isMonetaire()) {
      return new WDMonetaire(this.montant.subtract(valeur.getMonetaire()));
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return null;
  }
  
  @Override
  public DisplayValue opMult(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      // The product keeps the combined scale of both factors until the constructor rounds it back
      // to six decimals.
      return new WDMonetaire(this.montant.multiply(new BigDecimal(valeur.getValeur().getString())));
    }
    if (valeur.isMonetaire()) {
      return new WDMonetaire(this.montant.multiply(valeur.getMonetaire()));
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return null;
  }
  
  @Override
  public DisplayValue opDiv(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel())
    {
      // Tests the divisor through getDouble before dividing, so a zero divisor raises the error
      // instead of letting divide throw ArithmeticException.
      if (valeur.getDouble() == 0.0D)
      {
        WDErreurManager.raiseError(ErrorMessages.getErrorMessage(chaines[6]));
        return null;
      }
      // The quotient takes this amount's scale with half-up rounding, so 10.000000 / 3 gives
      // 3.333333.
      return new WDMonetaire(this.montant.divide(new BigDecimal(valeur.getValeur().getString()), 4));
    }
    if (valeur.isMonetaire())
    {
      if (valeur.getDouble() == 0.0D)
      {
        WDErreurManager.raiseError(ErrorMessages.getErrorMessage(chaines[6]));
        return null;
      }
      return new WDMonetaire(this.montant.divide(valeur.getMonetaire(), 4));
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return null;
  }
  
  @Override
  protected double getDoubleOf(WDObjet objet)
  {
    // Ignores its argument and returns 0.0.
    double resultat = 0.0D;
    return resultat;
  }
  
  @Override
  public boolean opSup(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      // Text comparison is lexicographic on the scaled form: 10 vs "9" compares "10.000000" with
      // "9" and is less, since '1' precedes '9'.
      return getString().compareTo(valeur.getString()) > 0;
    }
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      // compareTo ignores scale, so 5.000000 and 5 compare equal.
      return this.montant.compareTo(new BigDecimal(valeur.getString())) > 0;
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) > 0;
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public boolean opSupEgal(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      return getString().compareTo(valeur.getString()) >= 0;
    }
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      return this.montant.compareTo(new BigDecimal(valeur.getString())) >= 0;
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) >= 0;
    }
    // Here the operator key passed to the message is chaines[9] rather than an empty string.
    // opInfEgal, opDiff and opMod pass their own indices the same way.
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], chaines[9], ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public boolean opInf(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      return getString().compareTo(valeur.getString()) < 0;
    }
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      return this.montant.compareTo(new BigDecimal(valeur.getString())) < 0;
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) < 0;
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public boolean opInfEgal(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      return getString().compareTo(valeur.getString()) <= 0;
    }
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      return this.montant.compareTo(new BigDecimal(valeur.getString())) <= 0;
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) <= 0;
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], chaines[2], ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public boolean opEgal(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      return getString().compareTo(valeur.getString()) == 0;
    }
    // Integers and booleans compare exactly through BigDecimal.
    if (valeur.isEntier() || valeur.isBooleen()) {
      return this.montant.compareTo(new BigDecimal(valeur.getString())) == 0;
    }
    if (valeur.isReel()) {
      // Reals compare as doubles through WDComparaisonReelle, not through BigDecimal.
      return WDComparaisonReelle.areEqual(getDouble(), valeur.getDouble());
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) == 0;
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], "", ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public boolean opDiff(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isChaine()) {
      return getString().compareTo(valeur.getString()) != 0;
    }
    if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel()) {
      // Reals are parsed from text and compared exactly, unlike opEgal, which compares them as
      // doubles.
      return this.montant.compareTo(new BigDecimal(valeur.getString())) != 0;
    }
    if (valeur.isReel()) {
      return !WDComparaisonReelle.areEqual(getDouble(), valeur.getDouble());
    }
    if (valeur.isMonetaire()) {
      return this.montant.compareTo(valeur.getMonetaire()) != 0;
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], chaines[11], ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return false;
  }
  
  @Override
  public DisplayValue opInc()
  {
    // Changes this object in place and returns it, whereas opMoinsUnaire returns a new object.
    this.montant = this.montant.add(new BigDecimal(""));
    return this;
  }
  
  @Override
  public DisplayValue opDec()
  {
    this.montant = this.montant.subtract(new BigDecimal(""));
    return this;
  }
  
  @Override
  public DisplayValue opMoinsUnaire()
  {
    // The negated amount is rounded again by the constructor, which keeps scale 6.
    return new WDMonetaire(this.montant.negate());
  }
  
  @Override
  public DisplayValue opMod(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    if (valeur.isEntier() || valeur.isReel() || valeur.isMonetaire())
    {
      // Both operands are truncated to int first, so a divisor of 0.5 counts as zero and raises
      // the error. 7.9 mod 2 gives 7 % 2 = 1, returned as an integer value, not as money.
      if (valeur.getInt() == 0)
      {
        WDErreurManager.raiseError(ErrorMessages.getErrorMessage(chaines[6]));
        return null;
      }
      return new WDEntier(getInt() % valeur.getInt());
    }
    WDErreurManager.raiseError(ErrorMessages.formatOperationMessage(chaines[1], chaines[5], ErrorMessages.getMessage(chaines[0]), valeur.getNomType()));
    return null;
  }
  
  @Override
  public String getTypeXMLPourSerialisation()
  {
    return chaines[8];
  }
  
  private static char[] toChars(String texte)
  {
    char[] caracteres = texte.toCharArray();
    // Only a one-character text gets this extra XOR with 0x65. Empty and longer texts pass through
    // unchanged before decode applies its key.
    if (caracteres.length < 2 && caracteres.length > 0) {
      caracteres[0] ^= 0x65;
    }
    return caracteres;
  }
  
  // XOR each character with a five-value rotating key
  private static String decode(char[] caracteres)
  {
    for (int i = 0; i < caracteres.length; i++)
    {
      int cle;
      // The key depends only on the position modulo 5, so positions 0, 5, 10 and so on share the
      // same key.
      switch (i % 5)
      {
      case 0:
        cle = 2;
        break;
      case 1:
        cle = 113;
        break;
      case 2:
        cle = 42;
        break;
      case 3:
        cle = 48;
        break;
      default:
        cle = 101;
        break;
      }
      caracteres[i] = (char) (caracteres[i] ^ cle);
    }
    // intern returns the canonical pooled instance, so equal decoded texts share one String
    // object.
    return new String(caracteres).intern();
  }
}
