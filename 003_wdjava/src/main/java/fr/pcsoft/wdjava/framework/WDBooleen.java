/*
 * Wraps a single boolean as an operand of the framework's dynamic value model, so it can be read
 * as a number, combined with other values through the op* operator methods and compared with them.
 * Every operator first takes its argument's getValeur() result, then picks a branch by that
 * value's kind (integer, boolean, real, currency, string or date-like). Numeric branches treat
 * true as 1 and false as 0. Any unsupported pairing reports an error through
 * WDAPIJava.signalerErreur with a message formatted from the static stringTable, then returns null
 * or false. The table is filled once at class load by passing each literal through toXorChars and
 * then xorToString.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDBooleen extends WDOperand {
   /**
    * Current boolean state; in this class only the no-arg and boolean constructors and the
    * setValeur overloads assign it, while the int, double, String and WDObjet constructors hand a
    * wrapped value to the WDOperand constructor instead.
    */
   boolean       value;
   /**
    * Message keys and fragments used by getNomType and the error paths, looked up by position, so
    * reordering entries changes which message each call site gets.
    */
   private static String[] stringTable = {
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars(""))                             };

   public WDBooleen() {
      value = false;
   }

   public WDBooleen(boolean v) {
      value = v;
   }

   public WDBooleen(int e) {
      super(new WDEntier(e));
   }

   public WDBooleen(double r) {
      super(new WDReel(r));
   }

   public WDBooleen(String e) {
      super(new WDChaine(e));
   }

   public WDBooleen(WDObjet objet) {
      super(objet);
   }

   public void setValeur(boolean v) {
      value = v;
   }

   public void setValeur(WDObjet objet) {
      // Reads the argument's resolved value as an int, so 0 gives false and any other number, such
      // as 5 or -1, gives true.
      value = objet.getValeur().getInt() != 0;
   }

   public String getNomType() {
      return WDMSG.getMessage(stringTable[0]);
   }

   public int getTypeVar() {
      return 1;
   }

   public boolean isBooleen() {
      return true;
   }

   public boolean isNumerique() {
      return true;
   }

   public String getString() {
      if (value) {
         return "";
      }

      return "";
   }

   public int getInt() {
      // True maps to 1 and false to 0, and every numeric operator branch below works from this
      // mapping.
      if (value) {
         return 1;
      }

      return 0;
   }

   public double getDouble() {
      if (value) {
         return 1;
      }

      return 0;
   }

   public boolean getBoolean() {
      return value;
   }

   public String getDate() {
      // Date, time and date-time reads are not supported for a boolean: each reports an error
      // built from this type's name and the requested kind, then returns null, so callers must not
      // use the result.
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(stringTable[3], WDMSG.getMessage(stringTable[0]), WDMSG.getMessage(stringTable[9])));
      return null;
   }

   public String getHeure() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(stringTable[3], WDMSG.getMessage(stringTable[0]), WDMSG.getMessage(stringTable[2])));
      return null;
   }

   public String getDateHeure() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(stringTable[3], WDMSG.getMessage(stringTable[0]), WDMSG.getMessage(stringTable[4])));
      return null;
   }

   public BigDecimal getMonetaire() {
      return new BigDecimal(getString());
   }

   public WDOperand opPlus(WDObjet objet) {
      WDObjet val = objet.getValeur();
      // Integer or boolean operands give an integer sum, e.g. true + 3 = 1 + 3 = 4 and true + true
      // = 2; string and date-like operands are instead concatenated as text.
      if (val.isEntier() || val.isBooleen()) {
         return new WDEntier(getInt() + val.getInt());
      }
      else
         if (val.isChaine() || val.isDate() || val.isHeure() || val.isDateHeure()) {
            return new WDChaine(getString() + val.getString());
         }

      // Reals, currency and other kinds fall through to here, so adding 2.5 to a boolean reports
      // an error and yields null.
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));

      return null;
   }

   public WDOperand opMoins(WDObjet objet) {
      WDObjet val = objet.getValeur();
      // Subtraction is rejected whatever the operand's kind; opDiv behaves the same way for
      // division.
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));
      return null;
   }

   public WDOperand opMult(WDObjet objet) {
      WDObjet val = objet.getValeur();
      // The result kind follows the operand: true * 3 gives WDEntier 3, true * 2.5 gives WDReel
      // 2.5, and a currency operand is multiplied as a BigDecimal by 1 or 0, so false times any
      // numeric operand yields zero.
      if (val.isEntier() || val.isBooleen()) {
         return new WDEntier(getInt() * val.getInt());
      }
      else
         if (val.isReel()) {
            return new WDReel(getInt() * val.getDouble());
         }
         else
            if (val.isMonetaire()) {
               return new WDMonetaire(val.getMonetaire().multiply(new BigDecimal(getInt())));
            }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));

      return null;
   }

   public WDOperand opDiv(WDObjet objet) {
      WDObjet val = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));
      return null;
   }

   public boolean opSup(WDObjet objet) {
      WDObjet val = objet.getValeur();
      // Against a string, ordering is lexicographic on the two getString() results via
      // String.compareTo.
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) > 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isReel() || val.isMonetaire()) {
            // Numeric operands are ordered by the sign of the difference with the boolean as 1 or
            // 0: true > 0.5 computes 1 - 0.5 = 0.5, which is positive, so the result is true.
            return getInt() - val.getDouble() > 0;
         }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));

      return false;
   }

   public boolean opSupEgal(WDObjet objet) {
      WDObjet val = objet.getValeur();
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) >= 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isReel() || val.isMonetaire()) {
            return getInt() - val.getDouble() >= 0;
         }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], stringTable[7], WDMSG.getMessage(stringTable[0]), val.getNomType()));

      return false;
   }

   public boolean opInf(WDObjet objet) {
      WDObjet val = objet.getValeur();
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) < 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isReel() || val.isMonetaire()) {
            return getInt() - val.getDouble() < 0;
         }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));
      return false;
   }

   public boolean opInfEgal(WDObjet objet) {
      WDObjet val = objet.getValeur();
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) <= 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isReel() || val.isMonetaire()) {
            return getInt() - val.getDouble() <= 0;
         }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], stringTable[6], WDMSG.getMessage(stringTable[0]), val.getNomType()));

      return false;
   }

   public boolean opEgal(WDObjet objet) {
      WDObjet val = objet.getValeur();
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) == 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isMonetaire()) {
            // Integers, booleans and currency are equal only on an exact zero difference, while
            // reals are routed to DoubleComparison.compare in a separate branch.
            return getInt() - val.getDouble() == 0;
         }

         else
            if (val.isReel()) {
               return DoubleComparison.compare(getInt(), val.getDouble());
            }
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], "", WDMSG.getMessage(stringTable[0]),
            val.getNomType()));

      return false;
   }

   public boolean opDiff(WDObjet objet) {
      WDObjet val = objet.getValeur();
      if (val.isChaine()) {
         return getString().compareTo(val.getString()) != 0;
      }
      else
         if (val.isEntier() || val.isBooleen() || val.isMonetaire()) {
            return getInt() - val.getDouble() != 0;
         }
         else
            if (val.isReel()) {
               // Inequality with a real is the negation of the same DoubleComparison.compare test
               // used in opEgal, so the two operators always give opposite answers for reals.
               return !DoubleComparison.compare(getInt(), val.getDouble());
            }

      WDAPIJava.signalerErreur(WDMSG.formatMessage3(stringTable[1], stringTable[8], WDMSG.getMessage(stringTable[0]), val.getNomType()));

      return false;
   }

   public WDOperand opInc() {
      // Increment and decrement are rejected for booleans: both report an error and return null.
      WDAPIJava.signalerErreur(WDMSG.formatSecondary(stringTable[10]));
      return null;
   }

   public WDOperand opDec() {
      WDAPIJava.signalerErreur(WDMSG.formatSecondary(stringTable[5]));
      return null;
   }

   /**
    * Only a one-character string has its character XORed with 30; empty or longer arrays come back
    * unchanged, and the array returned is the new one from toCharArray.
    */
   private static char[] toXorChars(String strValue) {
      char[] charValues = strValue.toCharArray();

      if (charValues.length < 2 && charValues.length > 0) {
         charValues[0] ^= 30;
      }

      return charValues;
   }

   // Decodes an XOR-encoded string using a 5-character rolling key
   private static String xorToString(char[] charValues) {
      int length;
      // The key repeats every five characters, so index 7 uses 7 % 5 = 2 and key 37; combined with
      // toXorChars, a one-character input is XORed with 30 and then 22, a net XOR of 8.
      for (int i = 0, xor; (length = charValues.length) > i; i++) {
         switch (i % 5) {
            default: //0
               xor = 22;
               break;
            case 1:
               xor = 117;
               break;
            case 2:
               xor = 37;
               break;
            case 3:
               xor = 48;
               break;
            case 4:
               xor = 30;
         }
         charValues[i] ^= xor;
      }
      // Interning returns the canonical String instance, so equal table entries share one object.
      return new String(charValues).intern();
   }
}
