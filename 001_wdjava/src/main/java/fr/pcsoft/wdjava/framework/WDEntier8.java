/*
 * Holds a 64-bit integer value and implements the same conversions and operators as WDEntier, with
 * the same getValeur() unwrapping and dispatch on getTypeVar() codes. Sums, differences, products
 * and remainders with operands in the integer case groups stay WDEntier8. Divisions yield WDReel
 * or WDMonetaire, and operands in the 19/24/25/28/30 group concatenate into a WDChaine. The
 * bitwise operators read any operand through getLong() and always return WDEntier8. Error texts
 * and type names come from a string table decoded once at class load; opInc and opDec change this
 * instance, and the other operators return new objects.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.DoubleUtil;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier8 extends WDBase
{
  /**
   * Every getter reads this field, and getInt() narrows it to 32 bits, so 4294967297 reads as 1.
   */
  private long m_entier8 = 0;
  
  /**
   * Entries are used by position: 0 by compare, 1 by the division-by-zero errors, 2 by the
   * mismatched-operand errors, 3 by getNomType, 4 by getTypeXMLPourSerialisation and 5 by opMod.
   * This order differs from WDEntier's table.
   */
  private static String[] encodedStrings;
  static
  {
  encodedStrings = new String[] 
  {
  	decodeString(toCharsXor("")),
  	decodeString(toCharsXor("")),
  	decodeString(toCharsXor("")),
  	decodeString(toCharsXor("")),
  	decodeString(toCharsXor("")),
  	decodeString(toCharsXor("")),
  };

  }
  public WDEntier8()
  {
    m_entier8 = 0L;
  }
  
  public WDEntier8(long valeur)
  {
    m_entier8 = valeur;
  }
  
  public WDEntier8(int valeur)
  {
    m_entier8 = valeur;
  }

  public WDEntier8(String valeur)
  {
    setValeur(valeur);
  }
  
  public WDEntier8(double valeur)
  {
    setValeur(valeur);
  }

  public WDEntier8(boolean arg)
  {
    setValeur(arg);
  }
  
  public WDEntier8(WDObjet valeur)
  {
    setValeur(valeur);
  }

  public void setValeur(int valeur)
  {
    m_entier8 = valeur;
  }

  public void setValeur(long valeur)
  {
    m_entier8 = valeur;
  }

  public void setValeur(double arg)
  {
    // The cast truncates toward zero and saturates: 1e20 becomes Long.MAX_VALUE and NaN becomes 0.
    m_entier8 = (long) arg;
  }

  public void setValeur(boolean arg)
  {
    m_entier8 = arg ? 1 : 0;
  }

  public void setValeur(WDObjet arg)
  {
    // The argument is unwrapped before reading, so the 64-bit value of the underlying object is
    // stored.
    arg = arg.getValeur();
    m_entier8 = arg.getLong();
  }

  public void razVariable()
  {
    m_entier8 = 0L;
  }

  public String getNomType()
  {
    return WDMSG.getTypeName(encodedStrings[3]);
  }

  public int getTypeVar()
  {
    // This is the code the case 9 branches test, in this class and in WDEntier, to keep 64-bit
    // results.
    return 9;
  }

  public boolean isEntier()
  {
    return true;
  }

  public boolean isNumerique()
  {
    return true;
  }

  public String getString()
  {
    return Long.toString(m_entier8);
  }

  public int getInt()
  {
    return (int) m_entier8;
  }

  public long getLong()
  {
    return m_entier8;
  }

  public double getDouble()
  {
    return (double) m_entier8;
  }

  public boolean getBoolean()
  {
    return getLong() != 0;
  }

  public BigDecimal getMonetaire()
  {
    // Builds an exact decimal from the long's text, keeping digits that a double would lose above
    // 2^53.
    return new BigDecimal(getString());
  }

  public long getDuree()
  {
    return m_entier8;
  }

  public WDBase opPlus(WDObjet arg)
  {
    arg = arg.getValeur();
    WDBase retour;
    switch (arg.getTypeVar())
    {
      case 1:
      case 8:
      case 9:
      case 27:
        // getLong() is used for every operand in this group, so the sum is always taken in 64
        // bits.
        retour = new WDEntier8(m_entier8 + arg.getLong());
        break;
      case 19:
      case 24:
      case 25:
      case 28:
      case 30:
        retour = new WDChaine(getString() + arg.getString());
        break;
      case 10:
        retour = new WDMonetaire(getMonetaire().add(arg.getMonetaire()));
        break;
      case 12:
        retour = new WDReel(m_entier8 + arg.getDouble());
        break;
      default:
        // In this class the mismatch message sits at index 2 of the table.
        WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[2], "", getNomType(), arg.getNomType()));
        retour = null;
        break;
    }
    return retour;
  }

  public WDBase opPlus(int valeur)
  {
    return new WDEntier8(m_entier8 + valeur);
  }

  public WDBase opPlus(double valeur)
  {
    return new WDReel(m_entier8 + valeur);
  }

  public WDBase opPlus(long valeur)
  {
    return new WDEntier8(m_entier8 + valeur);
  }

  public WDBase opMoins(WDObjet arg)
  {
    arg = arg.getValeur();
    WDBase resultat;
    switch (arg.getTypeVar())
    {
      case 1:
      case 8:
      case 9:
      case 27:
        resultat = new WDEntier8(m_entier8 - arg.getLong());
        break;
      case 10:
        resultat = new WDMonetaire(getMonetaire().subtract(arg.getMonetaire()));
        break;
      case 12:
        resultat = new WDReel(m_entier8 - arg.getDouble());
        break;
      default:
        WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[2], "", getNomType(), arg.getNomType()));
        resultat = null;
        break;
    }
    return resultat;
  }

  public WDBase opMoins(int valeur)
  {
    return new WDEntier8(m_entier8 - valeur);
  }

  public WDBase opMoins(double valeur)
  {
    return new WDReel(m_entier8 - valeur);
  }

  public WDBase opMoins(long valeur)
  {
    return new WDEntier8(m_entier8 - valeur);
  }

  public WDBase opMult(WDObjet arg)
  {
    arg = arg.getValeur();
    WDBase resultat;
    switch (arg.getTypeVar())
    {
      case 1:
      case 8:
      case 9:
      case 27:
        resultat = new WDEntier8(m_entier8 * arg.getLong());
        break;

      case 10:
        resultat = new WDMonetaire(getMonetaire().multiply(arg.getMonetaire()));
        break;
      case 12:
        resultat = new WDReel(m_entier8 * arg.getDouble());
        break;

      default:
        WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[2], "", getNomType(), arg.getNomType()));
        resultat = null;
        break;
    }
    return resultat;
  }

  public WDBase opMult(int valeur)
  {
    // The product is taken in long: 3000000000 times 2 gives 6000000000.
    return new WDEntier8((long)m_entier8 * valeur);
  }

  public WDBase opMult(double valeur)
  {
    return new WDReel(m_entier8 * valeur);
  }

  public WDBase opMult(long valeur)
  {
    return new WDEntier8(m_entier8 * valeur);
  }

  public WDBase opDiv(WDObjet arg)
  {
    arg = arg.getValeur();
    WDBase resultat;
    // This check runs before the type switch, so any operand whose double reading is 0 raises the
    // division message and returns null.
    if (arg.getDouble() == 0)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[1]));
      resultat = null;
    }
    else
    {
      switch (arg.getTypeVar())
      {
        case 1:
        case 8:
        case 9:
        case 12:
          // Always a real quotient: 9 / 4 yields WDReel 2.25.
          resultat = new WDReel(getDouble() / arg.getDouble());
          break;
        case 10:
          // The long becomes a double for the division, so values above 2^53 lose low digits
          // before WDMonetaire receives them.
          resultat = new WDMonetaire(m_entier8 / arg.getDouble());
          break;
        default:
          WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[2], "", getNomType(), arg.getNomType()));
          resultat = null;
          break;
      }
    }
    return resultat;
  }

  public WDBase opDiv(int valeur)
  {
    WDBase resultat;
    if (valeur == 0)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[1]));
      resultat = null;
    }
    else
      resultat = new WDReel(getDouble() / valeur);
    return resultat;
  }

  public WDBase opDiv(double valeur)
  {
    WDBase resultat;
    if (valeur == 0)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[1]));
      resultat = null;
    }
    else
      resultat = new WDReel(getDouble() / valeur);
    return resultat;
  }

  public WDBase opDiv(long valeur)
  {
    WDBase resultat;
    if (valeur == 0)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[1]));
      resultat = null;
    }
    else
      resultat = new WDReel(getDouble() / valeur);
    return resultat;
  }

  public WDBase opInc()
  {
    // Changes this instance and returns it, so every holder of the same reference sees the new
    // value.
    m_entier8++;
    return this;
  }

  public WDBase opDec()
  {
    m_entier8--;
    return this;
  }

  public WDBase opMoinsUnaire()
  {
    return new WDEntier8(-m_entier8);
  }

  public WDBase opMod(WDObjet arg)
  {
    arg = arg.getValeur();
    WDBase resultat;
    if (arg.getDouble() == 0)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[1]));
      resultat = null;
    }
    else
    {
      switch (arg.getTypeVar())
      {
        case 1:
        case 8:
        case 9:
        case 10:
        case 12:
          // The operand is read with getLong(), and Java's % keeps the dividend's sign, so -7 mod
          // 3 gives -1.
          resultat = new WDEntier8(m_entier8 % arg.getLong());
          break;
        default:
          WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[2], encodedStrings[5], getNomType(),
              arg.getNomType()));
          resultat = null;
          break;
      }
    }
    return resultat;
  }

  public WDBase opEtBinaire(WDObjet arg)
  {
    // There is no getValeur() call and no type check here: the operand's getLong() is used as is,
    // and the result is always WDEntier8.
    return new WDEntier8(m_entier8 & arg.getLong());
  }

  public WDBase opEtBinaire(long valeur)
  {
    return new WDEntier8(getLong() & valeur);
  }

  public WDBase opOuBinaire(WDObjet arg)
  {
    return new WDEntier8(m_entier8 | arg.getLong());
  }

  public WDBase opOuBinaire(long valeur)
  {
    return new WDEntier8(getLong() | valeur);
  }

  public WDBase opOuExclusifBinaire(WDObjet arg)
  {
    return new WDEntier8(m_entier8 ^ arg.getLong());
  }

  public WDBase opOuExclusifBinaire(long valeur)
  {
    return new WDEntier8(getLong() ^ valeur);
  }

  protected double compare(WDObjet value)
  {
    value = value.getValeur();
    double resultat;
    switch (value.getTypeVar())
    {
      case 1:
      case 8:
      case 9:
      case 10:
      case 12:
      case 27:
        // Signed difference taken in double: 3 compared with 5 gives -2.0.
        resultat = (double) m_entier8 - value.getDouble();
        break;
      case 19:
      case 28:
      case 30:
        // Compares decimal text lexicographically: 100 against "20" gives '1' - '2' = -1.
        resultat = getString().compareTo(value.getString());
        break;
      default:
        // Other operand types end in InvalidParameterException carrying the text at index 0.
        throw new InvalidParameterException(encodedStrings[0]);

    }
    return resultat;
  }

  public boolean opSup(int valeur)
  {
    return m_entier8 > valeur;
  }

  public boolean opSup(double valeur)
  {
    return m_entier8 > valeur;
  }

  public boolean opSup(long valeur)
  {
    return m_entier8 > valeur;
  }

  public boolean opSupEgal(int valeur)
  {
    return m_entier8 >= valeur;
  }

  public boolean opSupEgal(double valeur)
  {
    return m_entier8 >= valeur;
  }

  public boolean opSupEgal(long valeur)
  {
    return m_entier8 >= valeur;
  }

  public boolean opInf(int valeur)
  {
    return m_entier8 < valeur;
  }

  public boolean opInf(double valeur)
  {
    return m_entier8 < valeur;
  }

  public boolean opInf(long valeur)
  {
    return m_entier8 < valeur;
  }

  public boolean opInfEgal(int valeur)
  {
    return m_entier8 <= valeur;
  }

  public boolean opInfEgal(double valeur)
  {
    return m_entier8 <= valeur;
  }

  public boolean opInfEgal(long valeur)
  {
    return m_entier8 <= valeur;
  }

  public boolean isNull()
  {
    // Reads the field directly, where WDEntier goes through opEgal(0); in both classes zero counts
    // as null.
    return m_entier8 == 0;
  }

  public boolean isNotNull()
  {
    return m_entier8 != 0;
  }

  public boolean opEgal(WDObjet autre)
  {
    autre = autre.getValeur();
    // Real operands use DoubleUtil.areEqual on the two double readings, and getDouble() rounds
    // values beyond 2^53 first.
    if (autre.isReel())
      return DoubleUtil.areEqual(getDouble(),autre.getDouble());
    return super.opEgal(autre);
  }

  public boolean opEgal(int autre)
  {
    return (m_entier8 == autre);
  }

  public boolean opEgal(double autre)
  {
    return DoubleUtil.areEqual(getDouble(),autre);
  }

  public boolean opEgal(long autre)
  {
    return (m_entier8 == autre);
  }

  public boolean opDiff(WDObjet autre)
  {
    autre = autre.getValeur();
    if (autre.isReel())
      return !DoubleUtil.areEqual(getDouble(),autre.getDouble());
    return super.opDiff(autre);
  }

  public boolean opDiff(int autre)
  {
    return (m_entier8 != autre);
  }

  public boolean opDiff(double autre)
  {
    return !DoubleUtil.areEqual(getDouble(),autre);
  }

  public boolean opDiff(long autre)
  {
    return (m_entier8 != autre);
  }
  
  
  public String getTypeXMLPourSerialisation()
  {
    return encodedStrings[4];
  }
  
  // First step of the string decoding: a one-character string is xored on its own
  private static char[] toCharsXor(String str)
  {
  	char[] car = str.toCharArray();
  	if (car.length < 2) car[0]^='+';
  	return car;
  }
  
  // Second step: each character is xored with a key repeating every five positions
  private static String decodeString(char car[])
  {
  	int cle;
  	// Decodes in place: the array returned by toCharsXor is modified and then copied into the new
  	// String.
  	for(int i=0, m=car.length; i<m; i++)
  	{
  		switch(i%5)
  		{
  		case 0: cle = 25; break;
  		case 1: cle = 57; break;
  		case 2: cle = 90; break;
  		case 3: cle = 62; break;
  		default:
  		case 4: cle = 43; break;
  		}
  		car[i]^=cle;
  	}
  	return new String(car).intern();
  }

}
