/*
 * Holds a 32-bit integer value and implements its conversions, arithmetic, bitwise and comparison
 * operators. Each binary operator first unwraps its operand with getValeur(). It then switches on
 * the operand's getTypeVar() code to pick the result class. Sums, differences and products with an
 * operand whose code is 1, 8, 9 or 27 are taken in long and returned as WDEntier8. Divisions yield
 * WDReel or WDMonetaire, and bitwise results stay WDEntier unless the operand reports 9, the code
 * WDEntier8 returns. opInc and opDec change this instance, the other operators build new objects,
 * and error texts and type names come from a string table built once at class load.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.DoubleUtil;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier extends WDBase
{
   /**
    * The only state of the class: every getter derives from it and every setter overwrites it, so
    * wider inputs are narrowed on the way in.
    */
   int        m_entier;

   /**
    * Entries are used by position: 0 by getHeure, 1 by the mismatched-operand errors, 2 by
    * compare, 3 by the division-by-zero errors, 4 by getTypeXMLPourSerialisation, 5 by opMod and 6
    * by getNomType.
    */
   static private String[] encodedStrings;
   static
   {
    // Each entry passes through toCharsXor and then decodeString, and the order of the entries
    // must match the indexes listed above.
    encodedStrings = new String[] {
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
     decodeString(toCharsXor("")),
    };
   }

   public WDEntier()
   {
      m_entier = 0;
   }

   public WDEntier(int valeur)
   {
      m_entier = valeur;
   }

   public WDEntier(long valeur)
   {
      // Keeps only the low 32 bits: 4294967297L (2^32 + 1) becomes 1, and 2147483648L becomes
      // -2147483648.
      m_entier = (int) valeur;
   }

   public WDEntier(String valeur)
   {
      setValeur(valeur);
   }

   public WDEntier(double valeur)
   {
      setValeur(valeur);
   }

   public WDEntier(boolean valeur)
   {
      setValeur(valeur);
   }

   public WDEntier(WDObjet valeur)
   {
      setValeur(valeur);
   }

   @Override
   public void setValeur(int valeur)
   {
      m_entier = valeur;
   }

   @Override
   public void setValeur(double valeur)
   {
      // Java's cast truncates toward zero and saturates: 2.9 becomes 2, -2.9 becomes -2, 1e10
      // becomes 2147483647 and NaN becomes 0.
      m_entier = (int) valeur;
   }

   @Override
   public void setValeur(long valeur)
   {
      m_entier = (int) valeur;
   }

   @Override
   public void setValeur(boolean valeur)
   {
      m_entier = valeur ? 1 : 0;
   }

   @Override
   public void setValeur(WDObjet valeur)
   {
      // The argument is unwrapped with getValeur() first, so the int reading of the underlying
      // value is what gets stored.
      m_entier = valeur.getValeur().getInt();
   }

   public void razVariable()
   {
      m_entier = 0;
   }

   @Override
   public String getNomType()
   {
      return WDMSG.getTypeName(encodedStrings[6]);
   }

   @Override
   public int getTypeVar()
   {
      // This is the code tested by the case 8 branches in both classes here; WDEntier8 reports 9
      // instead.
      return 8;
   }

   @Override
   public boolean isEntier()
   {
      return true;
   }

   @Override
   public boolean isNumerique()
   {
      return true;
   }

   @Override
   public String getString()
   {
      return String.valueOf(m_entier);
   }

   @Override
   public int getInt()
   {
      return m_entier;
   }

   @Override
   public long getLong()
   {
      return m_entier;
   }

   @Override
   public double getDouble()
   {
      return (double) m_entier;
   }

   @Override
   public boolean getBoolean()
   {
      return (getInt() != 0);
   }

   @Override
   public String getDate()
   {
      // Reads the integer as a serial day number, converts it with ValueConverter and formats it
      // with the day first.
      return ValueConverter.formatDateDayFirst(ValueConverter.dateFromSerial(m_entier));
   }

   @Override
   public String getHeure()
   {
      // Negative values raise the message at index 0 before the value is read as milliseconds.
      if (m_entier < 0)
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[0]));
      return ValueConverter.formatShortDate(ValueConverter.dateFromMilliseconds(m_entier, false));
   }

   @Override
   public BigDecimal getMonetaire()
   {
      // Built from the decimal text rather than from a double, so the amount is exact: 42 gives
      // BigDecimal 42 with scale 0.
      return new BigDecimal(getString());
   }

   @Override
   public long getDuree()
   {
      return m_entier;
   }


   @Override
   public WDBase opPlus(WDObjet objet)
   {
      // Switch on the code of the object getValeur() returns, not on the code of the argument
      // itself.
      objet = objet.getValeur();

      WDBase retour;
      switch (objet.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 27:
            // getLong() makes the sum a long, so 2147483647 + 1 gives 2147483648 in a WDEntier8
            // instead of wrapping.
            retour = new WDEntier8(m_entier + objet.getLong());
            break;
         case 19:
         case 24:
         case 25:
         case 28:
         case 30:
            // Concatenates decimal text: 12 with an operand whose getString() is "ab" gives
            // WDChaine "12ab".
            retour = new WDChaine(getString() + objet.getString());
            break;
         case 10:
            retour = new WDMonetaire(getMonetaire().add(objet.getMonetaire()));
            break;
         case 12:
            retour = new WDReel(m_entier + objet.getDouble());
            break;
         default:
            // Other operand types raise the mismatch message with both type names, and null is
            // returned if raiseError comes back.
            WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], "", getNomType(), objet.getNomType()));
            retour = null;
            break;
      }
      return retour;
   }

   @Override
   public WDBase opPlus(int valeur)
   {
      return new WDEntier8(m_entier + valeur);
   }

   @Override
   public WDBase opPlus(double valeur)
   {
      return new WDReel(m_entier + valeur);
   }

   @Override
   public WDBase opPlus(long valeur)
   {
      return new WDEntier8(m_entier + valeur);
   }

   @Override
   public WDBase opPlus(String valeur)
   {
      return new WDChaine(getString() + valeur);
   }

   @Override
   public WDBase opMoins(WDObjet objet)
   {
      objet = objet.getValeur();
      WDBase retour;
      // Unlike opPlus there is no concatenation case here, so operands in the 19/24/25/28/30 group
      // reach the error branch.
      switch (objet.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 27:
            retour = new WDEntier8(m_entier - objet.getLong());
            break;
         case 10:
            retour = new WDMonetaire(getMonetaire().subtract(objet.getMonetaire()));
            break;
         case 12:
            retour = new WDReel(m_entier - objet.getDouble());
            break;
         default:
            WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], "", getNomType(), objet.getNomType()));
            retour = null;
            break;
      }
      return retour;
   }

   @Override
   public WDBase opMoins(int valeur)
   {
      return new WDEntier8(m_entier - valeur);
   }

   @Override
   public WDBase opMoins(double valeur)
   {
      return new WDReel(m_entier - valeur);
   }

   @Override
   public WDBase opMoins(long valeur)
   {
      return new WDEntier8(m_entier - valeur);
   }

   @Override
   public WDBase opMult(WDObjet objet)
   {
      objet = objet.getValeur();
      WDBase retour;
      switch (objet.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 27:
            retour = new WDEntier8(m_entier * objet.getLong());
            break;
         case 10:
            retour = new WDMonetaire(getMonetaire().multiply(objet.getMonetaire()));
            break;
         case 12:
            retour = new WDReel(m_entier * objet.getDouble());
            break;
         default:
            WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], "", getNomType(), objet.getNomType()));
            retour = null;
            break;
      }
      return retour;
   }

   @Override
   public WDBase opMult(int valeur)
   {
      return new WDEntier8(m_entier * valeur);
   }

   @Override
   public WDBase opMult(double valeur)
   {
      return new WDReel(m_entier * valeur);
   }

   @Override
   public WDBase opMult(long valeur)
   {
      return new WDEntier8(m_entier * valeur);
   }

   @Override
   public WDBase opDiv(WDObjet objet)
   {
      objet = objet.getValeur();
      // The zero test runs before the type switch and uses getDouble(), so a zero operand raises
      // the division message even when its type would be rejected below.
      if (objet.getDouble() == 0.)
      {
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[3]));
         return null;
      }

      WDBase retour;
      switch (objet.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 12:
            // An integer operand still gives a real quotient: 7 / 2 yields WDReel 3.5.
            retour = new WDReel(getDouble() / objet.getDouble());
            break;
         case 10:
            // The quotient is computed as a double before WDMonetaire receives it, so 1 / 3
            // arrives as 0.333… rather than as an exact decimal.
            retour = new WDMonetaire(m_entier / objet.getDouble());
            break;
         default:
            WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], "", getNomType(), objet.getNomType()));
            retour = null;
            break;
      }
      return retour;
   }

   @Override
   public WDBase opDiv(int valeur)
   {
      if (valeur == 0)
      {
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[3]));
         return null;
      }
      return new WDReel(getDouble() / valeur);
   }

   @Override
   public WDBase opDiv(double valeur)
   {
      if (valeur == 0.)
      {
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[3]));
         return null;
      }
      return new WDReel(getDouble() / valeur);
   }

   @Override
   public WDBase opDiv(long valeur)
   {
      if (valeur == 0L)
      {
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[3]));
         return null;
      }
      return new WDReel(getDouble() / valeur);
   }

   @Override
   public WDBase opInc()
   {
      // Changes this instance in place and returns it, unlike the binary operators, which always
      // build a new object.
      m_entier++;
      return this;
   }

   @Override
   public WDBase opDec()
   {
      m_entier--;
      return this;
   }

   @Override
   public WDBase opMoinsUnaire()
   {
      return new WDEntier(-m_entier);
   }

   @Override
   public WDBase opMod(WDObjet objet)
   {
      objet = objet.getValeur();
      if (objet.getDouble() == 0.)
      {
         WDAPIJava.raiseError(WDMSG.getMessage(encodedStrings[3]));
         return null;
      }

      WDBase resultat;
      switch (objet.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 10:
         case 12:
            // Every operand in this group is read through getLong() before the remainder is taken,
            // and Java's % keeps the sign of the dividend, so -7 mod 3 gives -1.
            resultat = new WDEntier8(m_entier % objet.getLong());
            break;
         default:
            // Unlike the other mismatch errors, this one passes the operator label from index 5 as
            // the second argument.
            WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], encodedStrings[5], getNomType(), objet.getNomType()));
            resultat = null;
            break;
      }
      return resultat;
   }

   @Override
   public WDBase opEtBinaire(WDObjet objet)
   {
      objet = objet.getValeur();
      WDBase resultat;
      switch (objet.getTypeVar())
      {
         case 9:
            // An operand reporting code 9 keeps the full 64-bit AND in a WDEntier8: -1 AND
            // 0x100000000 gives 0x100000000.
            resultat = new WDEntier8(getLong() & objet.getLong());
            break;
         default:
            // Other operands are combined in long, and WDEntier(long) then keeps the low 32 bits:
            // 0xFF AND 0x1000000FF gives 0xFF.
            resultat = new WDEntier(m_entier & objet.getLong());
            break;
      }
      return resultat;
   }

   @Override
   public WDBase opEtBinaire(int valeur)
   {
      return new WDEntier(m_entier & valeur);
   }

   @Override
   public WDBase opEtBinaire(long valeur)
   {
      // A long operand always widens the result to WDEntier8.
      return new WDEntier8(getLong() & valeur);
   }

   @Override
   public WDBase opEtBinaire(boolean valeur)
   {
      return new WDEntier(m_entier & (valeur ? 1 : 0));
   }

   @Override
   public WDBase opEtBinaire(double valeur)
   {
      // Both sides are truncated to long before the AND: 6 AND 3.9 becomes 6 AND 3, which is 2.
      return new WDEntier((long) m_entier & (long) valeur);
   }

   @Override
   public WDBase opEtBinaire(String valeur)
   {
      // The text is parsed by ValueConverter.parseLong, and the constructor then narrows the long
      // result to 32 bits.
      return new WDEntier(m_entier & ValueConverter.parseLong(valeur));
   }

   @Override
   public WDBase opOuBinaire(WDObjet objet)
   {
      objet = objet.getValeur();
      WDBase resultat;
      // Same rule as opEtBinaire: only an operand reporting code 9 keeps 64 bits, and all others
      // are narrowed back to int.
      switch (objet.getTypeVar())
      {
         case 9:
            resultat = new WDEntier8(getLong() | objet.getLong());
            break;
         default:
            resultat = new WDEntier(m_entier | objet.getLong());
            break;
      }
      return resultat;
   }

   @Override
   public WDBase opOuBinaire(int valeur)
   {
      return new WDEntier(m_entier | valeur);
   }

   @Override
   public WDBase opOuBinaire(long valeur)
   {
      return new WDEntier8(getLong() | valeur);
   }

   @Override
   public WDBase opOuBinaire(boolean valeur)
   {
      return new WDEntier(m_entier | (valeur ? 1 : 0));
   }

   @Override
   public WDBase opOuBinaire(double valeur)
   {
      return new WDEntier((long) m_entier | (long) valeur);
   }

   @Override
   public WDBase opOuBinaire(String valeur)
   {
      return new WDEntier(m_entier | ValueConverter.parseLong(valeur));
   }

   @Override
   public WDBase opOuExclusifBinaire(WDObjet objet)
   {
      objet = objet.getValeur();
      WDBase resultat;
      // Same two-way choice as for AND and OR: a WDEntier8 result only for code 9.
      switch (objet.getTypeVar())
      {
         case 9:
            resultat = new WDEntier8(getLong() ^ objet.getLong());
            break;
         default:
            resultat = new WDEntier(m_entier ^ objet.getLong());
            break;
      }
      return resultat;
   }

   @Override
   public WDBase opOuExclusifBinaire(int valeur)
   {
      return new WDEntier(m_entier ^ valeur);
   }

   @Override
   public WDBase opOuExclusifBinaire(long valeur)
   {
      return new WDEntier8(getLong() ^ valeur);
   }

   @Override
   public WDBase opOuExclusifBinaire(boolean valeur)
   {
      return new WDEntier(m_entier ^ (valeur ? 1 : 0));
   }

   @Override
   public WDBase opOuExclusifBinaire(double valeur)
   {
      return new WDEntier((long) m_entier ^ (long) valeur);
   }

   @Override
   public WDBase opOuExclusifBinaire(String valeur)
   {
      return new WDEntier(m_entier ^ ValueConverter.parseLong(valeur));
   }

   @Override
   public WDBase opNonBinaire()
   {
      // Flips every bit: 0 becomes -1 and 5 becomes -6.
      return new WDEntier(~m_entier);
   }

   @Override
   public WDBase opDecalageBinaireGauche(int valeur)
   {
      // Java uses only the low five bits of an int shift count, so shifting 1 left by 33 gives 2.
      return new WDEntier(m_entier << valeur);
   }

   @Override
   public WDBase opDecalageBinaireDroite(int valeur)
   {
      // This is an arithmetic shift that copies the sign bit, so -8 shifted right by 1 gives -4.
      return new WDEntier(m_entier >> valeur);
   }

   @Override
   protected double compare(WDObjet value)
   {
      value = value.getValeur();
      switch (value.getTypeVar())
      {
         case 1:
         case 8:
         case 9:
         case 10:
         case 12:
         case 27:
            // Returns a signed difference rather than -1, 0 or 1: 3 compared with 5.5 gives -2.5.
            return (double) m_entier - value.getDouble();
         case 19:
         case 28:
         case 30:
            // Compares decimal text lexicographically, so 10 against "9" gives '1' - '9' = -8 and
            // ranks 10 first.
            return getString().compareTo(value.getString());
         default:
      }
      // The default branch falls out of the switch to reach this throw, which carries the text at
      // index 2.
      throw new InvalidParameterException(encodedStrings[2]);
   }

   @Override
   public boolean opSup(int valeur)
   {
      return m_entier > valeur;
   }

   @Override
   public boolean opSup(double valeur)
   {
      return m_entier > valeur;
   }

   @Override
   public boolean opSup(long valeur)
   {
      return m_entier > valeur;
   }

   @Override
   public boolean opSupEgal(int valeur)
   {
      return m_entier >= valeur;
   }

   @Override
   public boolean opSupEgal(double valeur)
   {
      return m_entier >= valeur;
   }

   @Override
   public boolean opSupEgal(long valeur)
   {
      return m_entier >= valeur;
   }

   @Override
   public boolean opInf(int valeur)
   {
      return m_entier < valeur;
   }

   @Override
   public boolean opInf(double valeur)
   {
      return m_entier < valeur;
   }

   @Override
   public boolean opInf(long valeur)
   {
      return m_entier < valeur;
   }

   @Override
   public boolean opInfEgal(int valeur)
   {
      return m_entier <= valeur;
   }

   @Override
   public boolean opInfEgal(double valeur)
   {
      return m_entier <= valeur;
   }

   @Override
   public boolean opInfEgal(long valeur)
   {
      return m_entier <= valeur;
   }

   @Override
   public boolean isNull()
   {
      // Zero counts as null for this type, so isNull is true exactly when the stored value is 0.
      return opEgal(0);
   }

   @Override
   public boolean isNotNull()
   {
      return opDiff(0);
   }

   @Override
   public boolean opEgal(WDObjet autre)
   {
      autre = autre.getValeur();
      // A real operand is compared through DoubleUtil.areEqual on the two double readings, and
      // other types go to the WDBase comparison.
      if (autre.isReel())
         return DoubleUtil.areEqual(getDouble(),autre.getDouble());
      return super.opEgal(autre);
   }

   @Override
   public boolean opEgal(int autre)
   {
      return (m_entier == autre);
   }

   @Override
   public boolean opEgal(double autre)
   {
      return DoubleUtil.areEqual(getDouble(),autre);
   }

   @Override
   public boolean opEgal(long autre)
   {
      return (m_entier == autre);
   }

   @Override
   public boolean opDiff(WDObjet autre)
   {
      autre = autre.getValeur();
      if (autre.isReel())
         return !DoubleUtil.areEqual(getDouble(),autre.getDouble());
      return super.opDiff(autre);
   }

   @Override
   public boolean opDiff(int autre)
   {
      return (m_entier != autre);
   }

   @Override
   public boolean opDiff(double autre)
   {
      return !DoubleUtil.areEqual(getDouble(),autre);
   }

   @Override
   public boolean opDiff(long autre)
   {
      return (m_entier != autre);
   }


   @Override
   public String getTypeXMLPourSerialisation()
   {
      return encodedStrings[4];
   }

   // First step of the string decoding: a one-character string is xored on its own
   private static char[] toCharsXor(String str)
   {
   	char[] car = str.toCharArray();
   	if (car.length < 2) car[0]^='x';
   	return car;
   }

   // Second step: each character is xored with a key repeating every five positions
   private static String decodeString(char car[])
   {
   	int cle;
   	for(int i=0, m=car.length; i<m; i++)
   	{
   		switch(i%5)
   		{
   		case 0: cle = 'I'; break;
   		case 1: cle = 1; break;
   		case 2: cle = 'x'; break;
   		case 3: cle = '\u007f'; break;
   		default: cle = 'x'; break;
   		}
   		car[i]^=cle;
   	}
   	// intern() returns the pooled instance, so equal decoded entries share one String object.
   	return new String(car).intern();
   }

}
