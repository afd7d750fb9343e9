/*
 * Wraps one signed 64-bit integer so scripts can assign to it, read it back as other types, and
 * apply arithmetic, bitwise and comparison operators to it. Values of other types are converted on
 * assignment: doubles are truncated, booleans become 1 or 0, strings go through
 * DatabaseNames.parseNumber, and other objects hand over their long. Binary operators first unwrap
 * the operand with getValeur, then switch on its getTypeVar code to choose the type of a new
 * result object; only opInc and opDec change this instance. An unsupported operand type or a zero
 * divisor goes to WDAPIJava.reportError, and the operator then returns null. Messages and the XML
 * type name are read from the static strings table.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.NumericEquality;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier8 extends WDObjetBase {
	/**
	 * The only state. It is zero after the no-argument constructor and after razVariable.
	 */
	private long valeur;	
	
	public WDEntier8() {
		valeur = 0;
	}
	
	public WDEntier8(long pValeur) {
		valeur = pValeur;
	}

	public WDEntier8(int pValeur) {
		valeur = pValeur;
	}

	/**
	 * Construction delegates to the setValeur overloads, so building an object and assigning to it
	 * later convert values the same way.
	 */
	public WDEntier8(String pChaine) {
		setValeur(pChaine);
	}

	public WDEntier8(double pReel) {
		setValeur(pReel);
	}

	public WDEntier8(boolean pValeur) {
		setValeur(pValeur);
	}

	public WDEntier8(WDObjet pNouveau) {
		setValeur(pNouveau);
	}
	
	@Override
	public void release() {
	}
	
	// Affectation
	
	@Override
	public void setValeur(int pValeur) {
		valeur = pValeur;
	}
	
	@Override
	public void setValeur(long pValeur) {
		valeur = pValeur;
	}
	
	@Override
	public void setValeur(double pValeur) {
		// The narrowing cast truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3. Under
		// Java rules NaN gives 0, and out-of-range values clamp to Long.MIN_VALUE or
		// Long.MAX_VALUE.
		valeur = (long)pValeur;
	}
	
	@Override
	public void setValeur(boolean pValeur) {
		if (pValeur)
			valeur = 1;
		else
			valeur = 0;
	}
	
	@Override
	public void setValeur(String pChaine) {
		// Parsing is left to DatabaseNames.parseNumber. Its result then goes through whichever
		// setValeur overload matches its type.
		setValeur(DatabaseNames.parseNumber(pChaine));
	}
	
	@Override
	public void setValeur(WDObjet pNouveau) {
		// getValeur is called first, so a wrapper is read through the value it holds. That value
		// decides its own conversion to long.
		valeur = pNouveau.getValeur().getLong(); 
	}
	
	@Override
	public void razVariable() {
		valeur = 0;
	}
	
	// Infos

    private static String[] strings = { decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars((""))) };

	@Override
    public String getNomType() {
    return WDMSG.getMessage(strings[4]);
  }
	
	@Override
    public int getTypeVar() {
		// 9 is this class's own type code, which is why case 9 appears in the operator switches
		// and two WDEntier8 values combine as integers.
		return 9;
	}

	@Override
    public boolean isEntier() {
		return true;
	}
	
	@Override
    public boolean isNumerique() {
		return true;
	}
	
	// Lecture de la valeur

	@Override
    public String getString() {
		return Long.toString(valeur);
	}

	@Override
    public int getInt() {
		// The narrowing keeps only the low 32 bits, so 4294967297 (2^32 + 1) reads as 1.
		return (int) valeur;
	}
	
	@Override
    public long getLong() {
		return valeur;
	}
	
	@Override
    public double getDouble() {
		// Widening to double is exact only up to 2^53 in magnitude. Larger values are rounded.
		return valeur;
	}
	
	@Override
    public boolean getBoolean() {
		return getLong() != 0;
	}
	
	@Override
    public BigDecimal getMonetaire() {
		// Building the BigDecimal from the decimal text gives an exact value with scale zero, so
		// 42 becomes 42 with no binary rounding.
		return new BigDecimal(getString());
	}
	
	@Override
    public long getDuree() {
		return valeur; 
	}
	
	// Définition des opérateurs
	
    @Override
    public WDObjetBase opPlus(WDObjet pObjet) {
		// The operand is unwrapped before the switch so that the type code tested is that of the
		// value it holds.
		WDObjet objet = pObjet.getValeur();
		switch(objet.getTypeVar()) {
			case 1 : 
			case 8 : 
			case 9 : 
			// Integer-coded operands keep the result a WDEntier8. Long addition wraps silently, so
			// Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
			case 27 : return new WDEntier8(valeur + objet.getLong());
			case 10 : return new WDMonetaire(getMonetaire().add(objet.getMonetaire()));
			case 12 : return new WDReel(valeur + objet.getDouble());
			case 19 :
			case 24 :
			case 25 :
			case 28 :
			// For these codes, plus means concatenating decimal text: 12 plus the string "ab"
			// gives "12ab".
			case 30 : return new WDChaine(getString() + objet.getString());
			default:{
				String t = strings[0];
				// If reportError returns, control falls out of the switch to the null return.
				WDAPIJava.reportError(WDMSG.formatMessage(t, "", getNomType(), objet.getNomType())); //$NON-NLS-1$  
			}
		}
		return null;
	}

    @Override
    public WDObjetBase opPlus(int pValeur) {
		return new WDEntier8(valeur + pValeur);
	}

    @Override
    public WDObjetBase opPlus(double pValeur) {
		// A double operand widens the result to a WDReel, so 2 + 0.5 gives 2.5 rather than a
		// truncated integer.
		return new WDReel(valeur + pValeur);
	}

    @Override
    public WDObjetBase opPlus(long pValeur) {
		return new WDEntier8(valeur + pValeur);
	}

    @Override
    public WDObjetBase opMoins(WDObjet pObjet) {
		WDObjet objet = pObjet.getValeur();
		switch (objet.getTypeVar()) {
			case 1 : 
			case 8 : 
			case 9 : 
			case 27 : return new WDEntier8(valeur - objet.getLong());
			// Monetary subtraction goes through BigDecimal, so this side loses no precision.
			case 10 : return new WDMonetaire(getMonetaire().subtract(objet.getMonetaire()));
			case 12 : return new WDReel(valeur - objet.getDouble());
			default:{
				String t = strings[0];
				WDAPIJava.reportError(WDMSG.formatMessage(t, "", getNomType(), objet.getNomType())); //$NON-NLS-1$  
			}
		}
		return null;
	}

    @Override
    public WDObjetBase opMoins(int pValeur) {
		return new WDEntier8(valeur - pValeur);
	}

    @Override
    public WDObjetBase opMoins(double pValeur) {
		return new WDReel(valeur - pValeur);
	}

    @Override
    public WDObjetBase opMoins(long pValeur) {
		return new WDEntier8(valeur - pValeur);
	}

    @Override
    public WDObjetBase opMult(WDObjet pObjet) {
		WDObjet objet = pObjet.getValeur();
		switch (objet.getTypeVar()) {
			case 1 : 
			case 8 : 
			case 9 : 
			case 27 : return new WDEntier8(valeur * objet.getLong());
			case 10 : return new WDMonetaire(getMonetaire().multiply(objet.getMonetaire()));
			case 12 : return new WDReel(valeur * objet.getDouble());
			default:{
				String t = strings[0];
				WDAPIJava.reportError(WDMSG.formatMessage(t, "", getNomType(), objet.getNomType())); //$NON-NLS-1$  
			}
		}
		return null;
	}

    @Override
    public WDObjetBase opMult(int pValeur) {
		return new WDEntier8(valeur * pValeur);
	}

    @Override
    public WDObjetBase opMult(double pValeur) {
		return new WDReel(valeur * pValeur);
	}

    @Override
    public WDObjetBase opMult(long pValeur) {
		return new WDEntier8(valeur * pValeur);
	}

    @Override
    public WDObjetBase opDiv(WDObjet pObjet) {
		WDObjet objet = pObjet.getValeur();
		// The zero test uses getDouble, so it covers every operand type before the switch is
		// reached.
		if (objet.getDouble() == 0) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2])); 
		} else {
			switch(objet.getTypeVar()) {
				case 1: // Fall through
				case 8: // Fall through
				case 9: // Fall through
				// Division always produces a real, never an integer quotient: 7 / 2 gives 3.5, not
				// 3.
				case 12: return new WDReel(getDouble()/objet.getDouble());
				case 10: return new WDMonetaire(valeur/objet.getDouble());
				default:{
					String t = strings[0];
					WDAPIJava.reportError(WDMSG.formatMessage(t, "", getNomType(), objet.getNomType())); //$NON-NLS-1$  
				}
			}
		}
		return null;
	}

    @Override
    public WDObjetBase opDiv(int pValeur) {
		if (pValeur == 0) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2]));
			return null;
		}
		// getDouble makes the quotient a real even for an int divisor, so 1 / 3 gives 0.333…
		// rather than 0.
		return new WDReel(getDouble()/pValeur);
	}

    @Override
    public WDObjetBase opDiv(double pValeur) {
		if (pValeur == 0) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2])); 
			return null;
		}
		return new WDReel(getDouble()/pValeur);
	}

    @Override
    public WDObjetBase opDiv(long pValeur) {
		if (pValeur == 0) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2])); 
			return null;
		}
		return new WDReel(getDouble()/pValeur);
	}
	
	@Override
    public WDObjetBase opInc() {
		// Changes this instance in place and returns it, whereas the other arithmetic operators
		// return new objects.
		valeur++;
		return this;
	}

	@Override
    public WDObjetBase opDec() {
		valeur--;
		return this;
	}
	
	@Override
    public WDObjetBase opMoinsUnaire() {
		return new WDEntier(-valeur);
	}

    @Override
    public WDObjetBase opMod(WDObjet pObjet) {
		WDObjet objet = pObjet.getValeur();
		
		// Tester si deuxième opérande vaut 0
		if (objet.getDouble() == 0) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2]));
			return null;
		}
		
		switch (objet.getTypeVar()) {
			case 1 : // Fall through
			case 8 : // Fall through
			case 9 : // Fall through
			case 10 : // Fall through
			// Java's % takes the sign of the left operand, so -7 mod 3 gives -1 and 7 mod -3 gives
			// 1. The divisor is the operand's getLong value, so its conversion to long decides
			// what is divided by.
			case 12 : return new WDEntier8(valeur % objet.getLong());
			default:{
				String t = strings[0];
				WDAPIJava.reportError(WDMSG.formatMessage(t, strings[3], getNomType(), objet.getNomType())); //$NON-NLS-1$  
			}
		}
		return null;
	}
	
	@Override
    public WDObjetBase opEtBinaire(WDObjet pObjet) {
		// The bitwise operators read the operand's long directly, with no getValeur unwrapping and
		// no type check.
		return new WDEntier8(valeur & pObjet.getLong());
	}
	
	@Override
    public WDObjetBase opEtBinaire(long pValeur) {
		return new WDEntier8(getLong() & pValeur);
	}
	
	@Override
    public WDObjetBase opOuBinaire(WDObjet pObjet) {
		return new WDEntier8(valeur | pObjet.getLong());
	}
	
	@Override
    public WDObjetBase opOuBinaire(long pValeur) {
		return new WDEntier8(getLong() | pValeur);
	}
	
	@Override
    public WDObjetBase opOuExclusifBinaire(WDObjet pObjet) {
		return new WDEntier8(valeur ^ pObjet.getLong());
	}
	
	@Override
    public WDObjetBase opOuExclusifBinaire(long pValeur) {
		return new WDEntier8(getLong() ^ pValeur);
	}
	
	// Opérateur de comparaison
	
	@Override
    protected double compare(WDObjet pObjet) {
		// The sign of the returned double orders the two values: negative when this one is
		// smaller, zero when they are equal. For 5 against 7.5 it returns -2.5.
		WDObjet objet = pObjet.getValeur();
		switch (objet.getTypeVar()) {
			case 1 : // Fall through
			case 8 : // Fall through
			case 9 : // Fall through
			case 10 : // Fall through
			case 12 : // Fall through
			case 27 : return (valeur - objet.getDouble());
			case 19 : // Fall through
			case 28 : // Fall through
			// For text codes the comparison is lexicographic on the decimal text, so 10 against
			// "9" is negative because '1' sorts before '9'.
			case 30 : return (getString()).compareTo(objet.getString());
			// Any other type code throws an InvalidParameterException here instead of going
			// through reportError.
			default: throw new InvalidParameterException(strings[5]); //$NON-NLS-1$  
		}
 	}
	
	@Override
    public boolean opSup(int pValeur) {
		return (valeur > pValeur);
	}

    @Override
    public boolean opSup(double pValeur) {
		// The long is promoted to double before comparing, so values above 2^53 may compare equal
		// to a nearby double.
		return (valeur > pValeur);
	}

    @Override
    public boolean opSup(long pValeur) {
		return (valeur > pValeur);
	}

    @Override
    public boolean opSupEgal(int pValeur) {
		return (valeur >= pValeur);
	}

    @Override
    public boolean opSupEgal(double pValeur) {
		return (valeur >= pValeur);
	}

    @Override
    public boolean opSupEgal(long pValeur) {
		return (valeur >= pValeur);
	}

    @Override
    public boolean opInf(int pValeur) {
		return (valeur < pValeur);
	}

    @Override
    public boolean opInf(double pValeur) {
		return (valeur < pValeur);
	}

    @Override
    public boolean opInf(long pValeur) {
		return (valeur < pValeur);
	}

    @Override
    public boolean opInfEgal(int pValeur) {
		return (valeur <= pValeur);
	}

    @Override
    public boolean opInfEgal(double pValeur) {
		return (valeur <= pValeur);
	}

    @Override
    public boolean opInfEgal(long pValeur) {
		return (valeur <= pValeur);
	}
	
	@Override
    public boolean isNull() {
		// Zero counts as null. There is no separate null state.
		return (valeur == 0);
	}
	
	@Override
    public boolean isNotNull() {
		return (valeur != 0);
	}
	
	@Override
    public boolean opEgal(WDObjet pObjet) {
	    WDObjet objet = pObjet.getValeur();
	    // Real operands are compared with NumericEquality.almostEqual, whose tolerance is defined
	    // there, rather than by exact equality. Other types use the inherited comparison.
	    if(objet.isReel()) {
	      return NumericEquality.almostEqual(getDouble(), objet.getDouble());
	    }
	    return super.opEgal(objet);
    }

  @Override
    public boolean opEgal(int pValeur) {
		return (valeur == pValeur);
	}

  @Override
    public boolean opEgal(double pValeur) {
    // A double argument also goes through almostEqual, so a tiny rounding error from a real
    // calculation does not break equality.
    return NumericEquality.almostEqual(getDouble(), pValeur);
	}

	@Override
    public boolean opEgal(long pValeur) {
		return (valeur == pValeur);
	}

  @Override
    public boolean opDiff(WDObjet pObjet) {
    WDObjet objet = pObjet.getValeur();
    if(objet.isReel()) {
      // This negates the same almostEqual test used in opEgal, so for real operands the two
      // methods always give opposite answers.
      return !NumericEquality.almostEqual(getDouble(), objet.getDouble());
    }
    return super.opDiff(objet);
  }

  @Override
  public boolean opDiff(int pValeur) {
    return (valeur != pValeur);
  }

  @Override
  public boolean opDiff(double pValeur) {
    return !NumericEquality.almostEqual(getDouble(), pValeur);
  }

  @Override
    public boolean opDiff(long pValeur) {
		return (valeur != pValeur);
	}

	@Override
    public String getTypeXMLPourSerialisation() {
    // The type name used for XML serialization is read from the static strings table.
    return strings[1];
  }

  private static char[] xorChars(String s) {
    char[] chars = s.toCharArray();
    if(chars.length < 2) {
      chars[0] ^= '\u007C';
      return chars;
    }
    return chars;
  }
  
  /**
   * Each character is XORed in place with one of five keys chosen by its index modulo five. The
   * result is interned, so equal texts share one String instance.
   */
  private static String decodeString(char[] s) {
    int keysLength = 5;
    int l = s.length;
    for(int i=0; i<l;i++) {
      final int key;
      switch(i % keysLength) {
        case 0:
          key = 76;
          break;
        case 1:
          key = 94;
          break;
        case 2:
          key = 73;
          break;
        case 3:
          key = 30;
          break;
        default:
          key = 124;
          break;
      }
      s[i] ^= key;
    }
    return new String(s).intern();
  }
}
