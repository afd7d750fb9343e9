/*
 * Holds a monetary value as a BigDecimal that most paths round to six decimals with half-up
 * rounding, and implements the framework's value contract for it: conversions to other primitive
 * types, arithmetic, comparisons, increment, modulo and serialization type. Every constructor and
 * setter funnels input into the single amount field, and every arithmetic operator builds a new
 * instance instead of mutating this one, except opInc and opDec. Operands first go through
 * getValeur(), then dispatch on their type flags: strings, integers/booleans/reals, or other
 * monetary values, with unsupported types reported through WDErreurManager. Message keys and the
 * serialization type name come from a static table built when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.encoding.DoubleUtils;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDMonetaire extends WDValue implements NumericType  {
      
  /**
   * Scale is 6 after every constructor and setter except the no-argument constructor and
   * razVariable, which leave scale 0; null only after release(), after which any other call fails.
   */
  private BigDecimal amount;
  
  // Chaines encodees, decodees au chargement de la classe
  private static final String[] strings =
    new String[]
    {xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray("")), 
     xorToString(toCharArray(""))};
  
//*************************************************************************        
  public WDMonetaire()
	{
		// Scale 0 here, so getString renders this value from BigDecimal's plain "0" until an
		// assignment rescales it.
		super();
    this.amount = new BigDecimal(0); 
	}

//*************************************************************************        
   public WDMonetaire(final String i)
	{	  
     BigDecimal temp ;
    // Double.parseDouble only validates the text. Input it accepts that BigDecimal rejects, such
    // as "NaN" or "1.5d", makes the BigDecimal constructor throw the same NumberFormatException,
    // so that input also reaches the WDChaine fallback.
    try {
      Double.parseDouble(i);
      temp = new BigDecimal(i);
    } catch (NumberFormatException nfe) {
      temp = new BigDecimal(new WDChaine(i).atof()); }
    // Rounds half-up to six decimals, so "2.1234565" becomes 2.123457.
    amount = temp.setScale(6, BigDecimal.ROUND_HALF_UP);
  }
  
//*************************************************************************        
   public WDMonetaire(final int i)
	{	  
    amount = new BigDecimal(i).setScale(6, BigDecimal.ROUND_HALF_UP); 
  }

//*************************************************************************        
   public WDMonetaire(final long i)
	{	  
    amount = new BigDecimal(i).setScale(6, BigDecimal.ROUND_HALF_UP); 
	}

//*************************************************************************        
   public WDMonetaire(final double i)
	{	  
    // The double's exact binary expansion is rounded here, so 0.1 (stored as
    // 0.1000000000000000055…) becomes 0.100000.
    amount = new BigDecimal(i).setScale(6, BigDecimal.ROUND_HALF_UP); 
  }

//*************************************************************************        
   public WDMonetaire(final boolean i)
	{
    // true maps to 1.000000 and false to 0.000000.
    amount = new BigDecimal(i?1:0).setScale(6, BigDecimal.ROUND_HALF_UP); 
  }
  
//*************************************************************************        
   public WDMonetaire(final BigDecimal i)
	{
    // setScale returns a new BigDecimal, so the caller's instance is never changed.
    amount = i.setScale(6, BigDecimal.ROUND_HALF_UP); 
	}

//*************************************************************************	
   public WDMonetaire(final WDObjet objet)
	{
		// Goes through the WDObjet setter, which asks the object for its monetary form and
		// rescales it to six decimals.
		setValeur(objet);
	}

//*************************************************************************	
	@Override
	public void release() {
		amount = null;
	}
  
//*************************************************************************        
	@Override
	public void setValeur(final String i) {
		amount = ValueConverter.toBigDecimal(i).setScale(6, BigDecimal.ROUND_HALF_UP);
	} // public void setValeur(String chaine)

//*************************************************************************        
	@Override
	public void setValeur(final WDObjet i) {
		// Relies on the source's getMonetaire(); passing another WDMonetaire yields a value equal
		// to its amount.
		amount = i.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}

//*************************************************************************        
	@Override
	public void razVariable() {
    amount = new BigDecimal(0);
  }

//*************************************************************************        
  @Override
  public String getNomType()
  {
    return WDMSG.getMessage(strings[2]);
  }//String getNomType

//*************************************************************************        
	@Override
	public int getTypeVar() {
    // Fixed type code reported to the framework for this type.
    return 10;
  }

//*************************************************************************        
	@Override
	public boolean isMonetaire() {
    return true;
  }
  
//*************************************************************************        
  @Override
  public boolean isDecimal() {
    return true;
  }//boolean isDecimal

//*************************************************************************        
  @Override
  public String getString() {
	  String valeur = amount.toString();
	  // If toString() lacks the marker text, the value is returned as is. Otherwise one suffix is
	  // stripped repeatedly, then another at most once.
	  if (valeur.indexOf("")==-1) {
	    return valeur;
	  }
	  while (valeur.endsWith(""))
	  {
	    valeur = valeur.substring(0,valeur.length()-1);
	  }
	  if (valeur.endsWith(""))
	  {
      valeur = valeur.substring(0,valeur.length()-1);
	  }
		return valeur;
	}

//*************************************************************************        
  @Override
  public int getInt() {
    // intValue truncates toward zero and keeps only the low 32 bits, so 12.9 gives 12 and -12.9
    // gives -12.
    return amount.intValue();
  }

//*************************************************************************        
@Override
public long getLong()
{
	return amount.longValue();
}

//*************************************************************************        
	@Override
	public double getDouble() {
    return amount.doubleValue();
  }//double getDouble()

//*************************************************************************        
	@Override
	public boolean getBoolean() {
	  // Built on the truncated integer, so 0.5 gives false while 1.2 gives true.
	  return getInt()!=0;
  }//boolean getBoolean()

//*************************************************************************        
	@Override
	public BigDecimal getMonetaire()
	{
		return amount;
	}//BigDecimal getMonetaire()

//*************************************************************************        
	@Override
	public long getDuree() {
		// Durations are the truncated long value of the amount.
		return amount.longValue();
	}

//*************************************************************************        
	@Override
	public String getDate()
	{
		// Date, time and date-time conversions are not supported: each reports an error and
		// returns null, so callers must allow for null if the error manager returns.
		WDErreurManager.signalerErreur(
        WDMSG.formaterMessage(strings[0],
              WDMSG.getMessage(strings[2]), 
              WDMSG.getMessage(strings[5])));
    return null;
	}

//*************************************************************************        
	@Override
	public String getHeure() {
		WDErreurManager.signalerErreur(
        WDMSG.formaterMessage(strings[0],
              WDMSG.getMessage(strings[2]), 
              WDMSG.getMessage(strings[4])));
    return null;
	}

//*************************************************************************        
	@Override
	public String getDateHeure() {
    WDErreurManager.signalerErreur(
     WDMSG.formaterMessage(strings[0],
             WDMSG.getMessage(strings[2]), 
             WDMSG.getMessage(strings[1])));
    return null;
	}//String getDateHeure()

//*************************************************************************        
	@Override
	public boolean isNull() {
    // Equality with zero, compared through the opEgal overloads.
    return opEgal(0);
	}

	@Override
	public WDValue opPlus(final WDObjet objet) {
    final WDObjet valeur = objet.getValeur();

    // Text-like operands switch to string concatenation: the amount's getString() followed by the
    // operand's text, returned as a WDChaine.
    if (valeur.isChaine() || valeur.isDate() || valeur.isHeure()||valeur.isHeure())
    {
      return new WDChaine(getString()+valeur.getString());
    }
    if (valeur.isMonetaire())
    {
      return new WDMonetaire(amount.add(valeur.getMonetaire()));		
    }  	 
    // Other operands are parsed from their string form, so the result depends on that text being a
    // valid BigDecimal literal.
    return new WDMonetaire(amount.add(new BigDecimal(valeur.getValeur().getString())));
	} // public WDValue opPlus(WDObjet objet)
 
//*************************************************************************        
  @Override
  public WDValue opMoins(final WDObjet objet) {
	  final WDObjet valeur = objet.getValeur();
		// Numeric operands are parsed from their string form so BigDecimal subtraction stays
		// exact; the constructor then rounds the result back to six decimals.
		if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel()) {
			return new WDMonetaire(amount.subtract(new BigDecimal(valeur.getValeur().getString())));
		} 
    if (valeur.isMonetaire()) {
      return new WDMonetaire(amount.subtract(valeur.getMonetaire()));  		
    }
	  // Unsupported operand types report an operation error and the caller receives null.
	  WDErreurManager.signalerErreur(
        WDMSG.formaterMessageOperation(strings[3],
              "", 
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
	  return null;   	
	} //public WDValue opMoins(WDObjet objet)
 
//*************************************************************************        
     @Override
     public WDValue opMult(final WDObjet objet) {
  final WDObjet valeur = objet.getValeur();
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
  {
    // A product of two scale-6 values has scale 12 and is rounded back to 6 by the constructor,
    // e.g. 1.234567 * 2 = 2.469134.
    return new WDMonetaire(amount.multiply(new BigDecimal(valeur.getValeur().getString())));
  }
  if (valeur.isMonetaire())
  {
    return new WDMonetaire(amount.multiply(valeur.getMonetaire()));
  }
  WDErreurManager.signalerErreur(
  WDMSG.formaterMessageOperation(strings[3],
        "", 
        WDMSG.getMessage(strings[2]), 
        valeur.getNomType()));
  return null;   
     }
  
//*************************************************************************        
@Override
public WDValue opDiv(final WDObjet objet)
{
    final WDObjet valeur = objet.getValeur();
    if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
    {
      // The zero test uses getDouble(), so the divisor's magnitude, not its text, decides the
      // division-by-zero error.
      if (valeur.getDouble() == 0.0)
      {
    	    WDErreurManager.signalerErreur(
                WDMSG.getMessageErreur(strings[11]));
    	    return null;
      }
      // divide with only a rounding mode keeps this amount's scale (6 in most cases), so 10.000000
      // / 3 gives 3.333333 rather than throwing for a non-terminating quotient.
      return new WDMonetaire(amount.divide(new BigDecimal(valeur.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
    }
    if (valeur.isMonetaire())
    {
      if (valeur.getDouble()==0.0) 
      {    	  
    	    WDErreurManager.signalerErreur(
                WDMSG.getMessageErreur(strings[11]));
    	    return null;
      }
      // Same scale rule as above: 1.000000 / 3.000000 gives 0.333333.
      return new WDMonetaire(amount.divide(valeur.getMonetaire(), BigDecimal.ROUND_HALF_UP));
    }
    WDErreurManager.signalerErreur(
        WDMSG.formaterMessageOperation(strings[3],
              "", 
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
    return null;   
}

//*************************************************************************        
@Override
protected double compare(final WDObjet Param) {
  return 0.0;
} //protected double compare(WDObjet Param)

@Override
public boolean opSup(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  // Against strings the comparison is lexicographic on text, so 10 compared with "9" counts as
  // smaller because '1' sorts before '9'.
  if (valeur.isChaine())
  {
    return getString().compareTo(valeur.getString())>0;
  }
  // Numeric operands are compared exactly after parsing their string form; compareTo ignores
  // scale, so 2.500000 and 2.5 compare equal.
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
  {
       return amount.compareTo(new BigDecimal(valeur.getString()))>0;  
  }
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())>0;
  }
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
            "", 
            WDMSG.getMessage(strings[2]), 
            valeur.getNomType()));
  return false;        
}    


@Override
public boolean opSupEgal(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  if (valeur.isChaine())
  {
    return getString().compareTo(valeur.getString())>=0;
  }
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
  {
    return amount.compareTo(new BigDecimal(valeur.getString()))>=0;
 }
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())>=0;
  }
  // Unsupported types report an error and the comparison yields false.
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
              strings[9],
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
  return false;        
}//boolean opSupEgal(WDObjet objet)

@Override
public boolean opInf(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  if (valeur.isChaine())
  {      
    return getString().compareTo(valeur.getString())<0;
  }
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
  {
    return amount.compareTo(new BigDecimal(valeur.getString()))<0;
  }
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())<0;
  }
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
              "", 
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
  return false;        
}//boolean opInf(WDObjet objet)

@Override
public boolean opInfEgal(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  if (valeur.isChaine())
  {
    return getString().compareTo(valeur.getString())<=0;
  }
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel())
  {
    return amount.compareTo(new BigDecimal(valeur.getString()))<=0;
  }
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())<=0;
  }   
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
              strings[7],
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
  return false;        
}

@Override
public boolean opEgal(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  if (valeur.isChaine())
  {
    return getString().compareTo(valeur.getString())==0;
  }
  if (valeur.isEntier()||valeur.isBooleen())
  {
    return amount.compareTo(new BigDecimal(valeur.getString()))==0;
  } // if (valeur.isEntier()||valeur.isBooleen())
  // Reals are compared as doubles through DoubleUtils.isEqual instead of exact BigDecimal
  // comparison, unlike integers and booleans above.
  if (valeur.isReel())
  {
    return DoubleUtils.isEqual(getDouble(),valeur.getDouble());
  } // if (valeur.isReel())
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())==0;
  }   
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
              "", 
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
  return false;        
}//boolean opEgal(WDObjet objet)
 
@Override
public boolean opDiff(final WDObjet objet)
{
  final WDObjet valeur = objet.getValeur();
  if (valeur.isChaine())
  {
    return getString().compareTo(valeur.getString())!=0;
  }
  if (valeur.isEntier()||valeur.isBooleen()||valeur.isReel()) 
  {
    return amount.compareTo(new BigDecimal(valeur.getString()))!=0;
  }
  if (valeur.isReel())
  {
    return (!DoubleUtils.isEqual(getDouble(),valeur.getDouble()));
  }
  if (valeur.isMonetaire())
  {
    return amount.compareTo(valeur.getMonetaire())!=0;
  }
  WDErreurManager.signalerErreur(
      WDMSG.formaterMessageOperation(strings[3],
              strings[6],
              WDMSG.getMessage(strings[2]), 
              valeur.getNomType()));
  return false;        
}

//*************************************************************************	
	@Override
	public WDValue opInc()
	{
    // Mutates this instance in place and returns it, unlike the binary operators, which return new
    // objects; the step is a BigDecimal parsed from a table string.
    amount = amount.add(new BigDecimal(""));
    return this;
	}

//*************************************************************************	
	@Override
	public WDValue opDec()
	{
    amount = amount.subtract(new BigDecimal(""));
    return this;
	}//WDValue opDec()

	@Override
	public WDValue opMoinsUnaire() {
	  // negate keeps the scale, and the constructor reapplies scale 6.
	  return new WDMonetaire(amount.negate());
	}

        
        /**
         * Renvoie le reste de la division entiere de l'objet par param
         *
         * @param param diviseur
         * @return le reste, sous forme d'entier
         */
        @Override
        public WDValue opMod(final WDObjet param)
        {
          final WDObjet valeur = param.getValeur();
          // Booleans are not accepted here, unlike the other arithmetic operators.
          if (valeur.isEntier()||valeur.isReel()||valeur.isMonetaire())
          {
            // The divisor is truncated first, so a divisor of 0.5 counts as zero and raises the
            // division error.
            if (valeur.getInt() == 0)
            {
        	    WDErreurManager.signalerErreur(
                    WDMSG.getMessageErreur(strings[11]));
        	    return null;
            }
            // Both sides are truncated to int before %, so 7.8 mod 2.9 gives 7 % 2 = 1, and the
            // result takes the dividend's sign, e.g. -7 % 2 = -1.
            return new WDEntier(this.getInt() % valeur.getInt());
          }
          WDErreurManager.signalerErreur(
             WDMSG.formaterMessageOperation(strings[3],
                    strings[10],
                    WDMSG.getMessage(strings[2]), 
                    valeur.getNomType()));
           return null;   
        }//WDValue opMod(WDObjet Param)

		@Override
		public String getTypeXMLPourSerialisation()
		{
			return strings[8];
		}
  	
	private static char[] toCharArray(final String string) {
    final char[] charArray = string.toCharArray();
    // Only arrays shorter than two characters get their first character XORed with 6 before
    // decoding.
    if (charArray.length < 2) {
      charArray[0] ^= 6;
    }
		return charArray;
	}
  
	// Decodage XOR avec une cle cyclique de 5 valeurs
	private static String xorToString(final char[] content) {
    // Works on the caller's array in place; no copy is made.
    final char[] table = content;
    final int length = content.length;
    for (int index = 0; index < length; index++) {
      // The key for each character depends on its position modulo 5, so the same five values
      // repeat every five characters.
      switch (index % 5) {
        case 0:
          table[index] ^= 39;
          break;
        case 1:
          table[index] ^= 73;
          break;
        case 2:
          table[index] ^= 90;
          break;
        case 3:
          table[index] ^= 123;
          break;
        default:
          table[index] ^= 6;
      }
    }
		// Interning makes each decoded string share the canonical instance of equal literals.
		return new String(table).intern();
	}

} // public class WDMonetaire
