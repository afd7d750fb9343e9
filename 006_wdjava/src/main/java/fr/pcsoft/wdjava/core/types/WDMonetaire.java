/*
 * A monetary number type that keeps its value as a BigDecimal at six decimal places, rounded
 * half-up, and implements the runtime's conversions, arithmetic and comparisons for it. Each
 * constructor and setValeur pass their input through setScale(6, ROUND_HALF_UP), and every binary
 * arithmetic result is wrapped in a new instance, which rescales it the same way. Binary operators
 * first replace the other operand by getValeur() and then branch on its kind. Integer, boolean and
 * real operands are converted through their string text, monetary operands through getMonetaire,
 * and other kinds raise an error through WDErreurManager. Type names and message keys come from
 * the static STRINGS table via MessageFormatter.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.DoubleUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

public class WDMonetaire extends WDTypeSimple implements ITypeNumerique  {

   
   /**
    * The current value, held at scale 6 by the constructors and setters; release() sets it to
    * null, and every getter and operator dereferences it.
    */
   private java.math.BigDecimal amount;
   
   public WDMonetaire() {
      amount= new java.math.BigDecimal(0);
   }
   
   /**
    * Text that Double.parseDouble accepts is read directly as a BigDecimal; any other text is
    * reduced to the numeric part that WDChaine.getNumericString extracts.
    */
   public WDMonetaire(String p_valeur) {

      java.math.BigDecimal s;

      try {
         // The parsed double is discarded: the call only decides which branch builds the
         // BigDecimal, through the exception it may throw.
         Double.parseDouble(p_valeur);
         s = new java.math.BigDecimal(p_valeur);   
      } catch(NumberFormatException e) {
         s = new java.math.BigDecimal(new WDChaine(p_valeur).getNumericString());
      }

      // Rounding example: "1.2345675" becomes 1.234568 under ROUND_HALF_UP.
      amount=s.setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }
   
   public WDMonetaire(int p_valeur) {
      amount=new java.math.BigDecimal(p_valeur).setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }
   
   public WDMonetaire(long p_valeur) {
      amount=new java.math.BigDecimal(p_valeur).setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   public WDMonetaire(double p_valeur) {
      // new BigDecimal(double) keeps the exact binary expansion, so 0.1 starts as
      // 0.1000000000000000055511151231257827... and only the rounding to scale 6 brings it to
      // 0.100000.
      amount=new java.math.BigDecimal(p_valeur).setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   public WDMonetaire(boolean p_valeur) {
      java.math.BigDecimal s;

      // true maps to 1.000000 and false to 0.000000.
      if(p_valeur)
         s = new java.math.BigDecimal(1);
      else
         s = new java.math.BigDecimal(0);

      amount=s.setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   public WDMonetaire(java.math.BigDecimal p_valeur) {
      amount=p_valeur.setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   public WDMonetaire(WDObjet p_valeur) {
      setValeur(p_valeur);
   }

   @Override
   public void release() {
      amount=null;
   }

   @Override
   public void setValeur(String p_valeur) {
      // Unlike the String constructor, this setter parses through NumberUtils.parseBigDecimal and
      // then rescales to six decimals.
      amount=NumberUtils.parseBigDecimal(p_valeur).setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   @Override
   public void setValeur(WDObjet p_valeur) {
      // BigDecimal is immutable, so later changes to the source object cannot alter the value
      // stored here.
      amount=p_valeur.getMonetaire().setScale(6,java.math.BigDecimal.ROUND_HALF_UP);
   }

   @Override
   public void razVariable() {
      amount=new java.math.BigDecimal(0);
   }

   @Override
   public String getNomType() {
      return MessageFormatter.getText(WDMonetaire.STRINGS[1]);
   }

   @Override
   public int getTypeVar() {
      return 10;
   }

   @Override
   public boolean isMonetaire() {
      return true;
   }

   @Override
   public boolean isDecimal() {
      return true;
   }

   /**
    * Text form used for concatenation and for comparisons against strings; it starts from
    * BigDecimal.toString of the six-decimal amount and is then trimmed at its end.
    */
   @Override
   public String getString() {
      String s;

      s = amount.toString();

      if (s.indexOf("") != -1) {
         // retire les caractères de fin
         while (s.endsWith("")) {
            s = s.substring(0, s.length() - 1);
         }
         s = s.endsWith("") ? s.substring(0, s.length() - 1) : s;
      }

      return s;
   }

   @Override
   public int getInt() {
      // intValue truncates toward zero, so 3.999999 gives 3 and -2.5 gives -2.
      return amount.intValue();
   }

   @Override
   public long getLong() {
      return amount.longValue();
   }

   @Override
   public double getDouble() {
      return amount.doubleValue();
   }

   @Override
   public boolean getBoolean() {

      // Truth is judged on the truncated integer, so an amount of 0.5 counts as false.
      return getInt()!=0;
   }

   @Override
   public java.math.BigDecimal getMonetaire() {
      return amount;
   }

   @Override
   public long getDuree() {
      // A duration is the integer part of the amount, truncated like getLong.
      return amount.longValue();
   }

   @Override
   public String getDate() {
      // Date, time and date-time views are not supported: each raises an error naming this type
      // and the requested one, then returns null.
      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[8],MessageFormatter.getText(WDMonetaire.STRINGS[1]),MessageFormatter.getText(WDMonetaire.STRINGS[10])));
      return null;
   }

   @Override
   public String getHeure() {
      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[8],MessageFormatter.getText(WDMonetaire.STRINGS[1]),MessageFormatter.getText(WDMonetaire.STRINGS[7])));
      return null;

   }

   @Override
   public String getDateHeure() {
      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[8],MessageFormatter.getText(WDMonetaire.STRINGS[1]),MessageFormatter.getText(WDMonetaire.STRINGS[11])));
      return null;
   }

   @Override
   public boolean isNull() {
      // The null value of this type is zero.
      return opEgal(0);
   }

   @Override
   public WDTypeSimple opPlus(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      // With a text, date or time operand the result is a string: an amount of 2 plus "x" gives
      // the trimmed text of 2.000000 followed by x.
      if (p_autreOp.isChaine() || p_autreOp.isDate() || p_autreOp.isHeure() || p_autreOp.isHeure())
         return new WDChaine(getString()+p_autreOp.getString());

      if (p_autreOp.isMonetaire()) {
         return new WDMonetaire(amount.add(p_autreOp.getMonetaire()));
      }

      // Other operands go through their string text, which BigDecimal must be able to parse or a
      // NumberFormatException is thrown.
      return new WDMonetaire(amount.add(new java.math.BigDecimal(p_autreOp.getValeur().getString())));
   }

   @Override
   public WDTypeSimple opMoins(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      // Building the BigDecimal from the operand's text avoids the binary expansion of a double,
      // so 10 - 2.5 gives exactly 7.500000.
      if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return new WDMonetaire(amount.subtract(new java.math.BigDecimal(p_autreOp.getValeur().getString())));

      if (p_autreOp.isMonetaire()) {
         return new WDMonetaire(amount.subtract(p_autreOp.getMonetaire()));
      }

      // Any other kind, such as text, raises an error naming both types and returns null, so
      // callers must expect a null result.
      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return null;
   }

   @Override
   public WDTypeSimple opMult(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      // Example: 1.500000 × 3 gives 4.500000. A product of two amounts has scale 12, and the
      // constructor brings it back to 6.
      if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return new WDMonetaire(amount.multiply(new java.math.BigDecimal(p_autreOp.getValeur().getString())));
      
      if (p_autreOp.isMonetaire()) {
         return new WDMonetaire(amount.multiply(p_autreOp.getMonetaire()));
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return null;
   }

   @Override
   public WDTypeSimple opDiv(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel()) {
         // Zero is tested on the double value before dividing, so the division-by-zero message is
         // raised instead of an ArithmeticException from BigDecimal.divide.
         if (p_autreOp.getDouble()==0) {
            WDErreurManager.raiseError(MessageFormatter.getMessage(WDMonetaire.STRINGS[4]));
            return null;
         }
         
         // divide(divisor, 4) uses rounding mode 4, ROUND_HALF_UP, and keeps the dividend's scale
         // of 6, so 10 ÷ 3 gives 3.333333.
         return new WDMonetaire(amount.divide(  new java.math.BigDecimal(p_autreOp.getValeur().getString()),4));
      }
      
      if (p_autreOp.isMonetaire()) {
         if (p_autreOp.getDouble()==0) {
            WDErreurManager.raiseError(MessageFormatter.getMessage(WDMonetaire.STRINGS[4]));
            return null;
         }
         return new WDMonetaire(amount.divide(  p_autreOp.getMonetaire(),4));
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return null;
   }

   @Override
   protected double toDoubleOperand(WDObjet p_autreOp) {
      // Always returns 0; none of this class's operators call it.
      return 0;
   }

   @Override
   public boolean opSup(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      // Against a string, the comparison is between texts rather than numbers: an amount of 10 is
      // not greater than "9" because '1' sorts before '9'.
      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) > 0;
      }

      else if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) > 0 ;

      else if (p_autreOp.isMonetaire())  {
         // compareTo ignores scale, so 2.000000 and 2.0 compare as equal.
         return amount.compareTo(p_autreOp.getMonetaire()) > 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public boolean opSupEgal(WDObjet p_autreOp) {

      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) >= 0;
      }

      else if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) >= 0 ;
      
      else if (p_autreOp.isMonetaire())  {
         return amount.compareTo(p_autreOp.getMonetaire()) >= 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],WDMonetaire.STRINGS[5],MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public boolean opInf(WDObjet p_autreOp) {

      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) < 0;
      }
      else if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return (amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) < 0);

      else if (p_autreOp.isMonetaire())  {
         return amount.compareTo(p_autreOp.getMonetaire()) < 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public boolean opInfEgal(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) <= 0;
      }

      else if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return (amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) <= 0);

      else if (p_autreOp.isMonetaire())  {
         return amount.compareTo(p_autreOp.getMonetaire()) <= 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],WDMonetaire.STRINGS[2],MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public boolean opEgal(WDObjet p_autreOp) {
      // Integers, booleans and amounts are compared exactly with compareTo, while reals compare on
      // double values through DoubleUtils.areEqual.
      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) == 0;
      }
      else if (p_autreOp.isEntier() || p_autreOp.isBooleen())
         return amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) == 0 ;
      else if (p_autreOp.isReel())
         return DoubleUtils.areEqual(getDouble(),p_autreOp.getDouble());
      else if (p_autreOp.isMonetaire())  {
         return amount.compareTo(p_autreOp.getMonetaire()) == 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],"",MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public boolean opDiff(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();

      if (p_autreOp.isChaine())  {
         return getString().compareTo(p_autreOp.getString()) != 0;
      }
      else if (p_autreOp.isEntier() || p_autreOp.isBooleen() || p_autreOp.isReel())
         return amount.compareTo(new java.math.BigDecimal(p_autreOp.getString())) != 0 ;
      else if (p_autreOp.isReel())
         return !DoubleUtils.areEqual(getDouble(),p_autreOp.getDouble());
      else if (p_autreOp.isMonetaire())  {
         return amount.compareTo(p_autreOp.getMonetaire()) != 0;
      }

      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],WDMonetaire.STRINGS[3],MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return false;
   }

   @Override
   public WDTypeSimple opInc() {
      // Increment and decrement change this instance in place and return it. The binary operators
      // instead return new instances.
      amount=amount.add(new java.math.BigDecimal(""));
      return this;
   }

   @Override
   public WDTypeSimple opDec() {
      amount=amount.subtract(new java.math.BigDecimal(""));
      return this;
   }

   @Override
   public WDTypeSimple opMoinsUnaire() {
      // Returns a new negated instance and leaves this one unchanged.
      return new WDMonetaire(amount.negate());
   }

   @Override
   public WDTypeSimple opMod(WDObjet p_autreOp) {
      p_autreOp=p_autreOp.getValeur();
      
      if (p_autreOp.isEntier() || p_autreOp.isReel() || p_autreOp.isMonetaire()) {
         // Modulo works on truncated integers. A divisor of 0.5 truncates to 0 and raises the
         // division error. 7.9 mod 3 gives WDEntier 1, and Java's % keeps the dividend's sign, so
         // -7 mod 3 gives -1.
         if (p_autreOp.getInt()==0) {
            WDErreurManager.raiseError(MessageFormatter.getMessage(WDMonetaire.STRINGS[4]));
            return null;
         }
         
         return new WDEntier(getInt() % p_autreOp.getInt());
      }
         
      WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.STRINGS[0],WDMonetaire.STRINGS[9],MessageFormatter.getText(WDMonetaire.STRINGS[1]),p_autreOp.getNomType()));
      return null;
   }

   /**
    * Built once when the class loads: each entry passes through xor and then decodeString.
    */
   private static final String[] STRINGS=new String[] { decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")),decodeString(xor("")) };
        
   @Override
   public String getTypeXMLPourSerialisation() {
      // The type name used for XML serialization is taken from the STRINGS table.
      return STRINGS[6] ;
   }

   /**
    * XORs the first character with the code of '*' only when the array is shorter than two
    * characters; longer input is returned unchanged.
    */
   private static char[] xor(String p_chaine) {
      char [] temp=p_chaine.toCharArray();

      if(temp.length<2)
         temp[0] = (char) (temp[0] ^ '*');

      return temp;
   }
   
   /**
    * Each character is XORed in place with a key chosen by its position modulo 5: 74, 5, 103, 14,
    * then 42. For example, position 7 gives 7 % 5 = 2 and so key 103.
    */
   private static String decodeString(char [] p_chaine) {
      int tmp,c = p_chaine.length;
      for (int i=0;c>i;i++) {
         // 42 is the key for position 4 modulo 5, the one case the switch does not list.
         tmp = 42;
         switch (i%5) {
	         case 1: tmp = 5;break;
	         case 2: tmp = 103;break;
	         case 3: tmp = 14;break;
	         case 0: tmp = 74;break;
         }
         p_chaine[i]=(char)(p_chaine[i]^tmp);
      }
	   // intern() returns the pooled String instance for these contents, so equal entries share
	   // one object.
	   return (new String(p_chaine)).intern(); 
	}
   
   @Override
   public Object getJSONValue() {
      // JSON output is the BigDecimal itself at scale 6, not the trimmed text from getString.
      return amount;
   }
}
