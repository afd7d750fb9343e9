/*
 * Holds a currency amount as a BigDecimal and implements the framework's conversions, arithmetic
 * and comparisons on it. The value-taking constructors and both setValeur overloads round to 6
 * decimal places with half-up rounding. Arithmetic results are wrapped in a new instance, so they
 * are rescaled the same way. Binary operators first unwrap the operand with getValeur and then
 * branch on its type predicates. Integer, boolean and real operands are converted through their
 * string form into BigDecimal, while currency operands use their BigDecimal directly. An
 * unsupported operand or a zero divisor is reported through WDAPIJava.reportError, after which the
 * method returns null or false.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.NumberParser;
import fr.pcsoft.wdjava.support.NumericEquality;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDMonetaire extends WDObjetBase implements IWDDecimal {

	/**
	 * Null after release, so any later call that reads the amount throws NullPointerException.
	 */
	private BigDecimal montant;
	
	/**
	 * Message keys filled once at class load; they are used for the type name, the error messages
	 * and the XML type name.
	 */
	private static String[] chaines=new String[12];
	
	static {
		chaines[ 0]= fromXorChars(toXorChars(""));
		chaines[ 1]= fromXorChars(toXorChars(""));
		chaines[ 2]= fromXorChars(toXorChars(""));
		chaines[ 3]= fromXorChars(toXorChars(""));
		chaines[ 4]= fromXorChars(toXorChars(""));
		chaines[ 5]= fromXorChars(toXorChars(""));
		chaines[ 6]= fromXorChars(toXorChars(""));
		chaines[ 7]= fromXorChars(toXorChars(""));
		chaines[ 8]= fromXorChars(toXorChars(""));
		chaines[ 9]= fromXorChars(toXorChars(""));
		chaines[10]= fromXorChars(toXorChars(""));
		chaines[11]= fromXorChars(toXorChars(""));
	}
	/**
	 * Leaves scale 0, unlike the value-taking constructors, so toString gives "0" rather than
	 * "0.000000".
	 */
	public WDMonetaire() {
		montant=new BigDecimal(0);
	}
	/**
	 * parseDouble only checks the text and its result is discarded. Text it rejects, or text that
	 * BigDecimal then rejects, falls back to WDChaine.atof.
	 */
	public WDMonetaire(String valeur) {
		super();
		BigDecimal d;
		try {
			Double.parseDouble(valeur);
			d=new BigDecimal(valeur);
		} catch (NumberFormatException e) {
			d=new BigDecimal(new WDChaine(valeur).atof());
		}
		// Example: "12.3456789" becomes 12.345679, because half-up rounding at 6 places rounds the
		// trailing 89 up.
		montant=d.setScale(6,BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(int i) {
		super();
		montant=new BigDecimal(i).setScale(6,BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(long l) {
		super();
		montant=new BigDecimal(l).setScale(6,BigDecimal.ROUND_HALF_UP);
	}
	/**
	 * new BigDecimal(double) keeps the exact binary value, so 0.1 enters as
	 * 0.1000000000000000055... and the rescale then trims it to 0.100000.
	 */
	public WDMonetaire(double i) {
		super();
		montant=new BigDecimal(i).setScale(6,BigDecimal.ROUND_HALF_UP);
	}
	/**
	 * true gives 1.000000 only while indicateur is false; otherwise it falls through to the same
	 * 0.000000 that false produces.
	 */
	public WDMonetaire(boolean bool) {
		super();
		BigDecimal d;
		if(bool) {
			d=new BigDecimal(1); 
			if(!indicateur) {
				montant=d.setScale(6,BigDecimal.ROUND_HALF_UP);
				return;
			}
		}
		d=new BigDecimal(0); 
		montant=d.setScale(6,BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal valeur) {
		super();
		montant=valeur.setScale(6,BigDecimal.ROUND_HALF_UP);
	}
	/**
	 * Delegates to setValeur, so the operand's getMonetaire result is rescaled to 6 places like
	 * the other constructors.
	 */
	public WDMonetaire(WDObjet wdObjet) {
		super();
		setValeur(wdObjet);
	}

	@Override
	public void release() {
		montant=null;
	}

	/**
	 * Parses through NumberParser.parseDecimal and then rescales to 6 places.
	 */
	@Override
	public void setValeur(String valeur) {
		montant=NumberParser.parseDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	
	@Override
	public void setValeur(WDObjet val) {
		montant=val.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Resets to zero at scale 0, the same state as the default constructor.
	 */
	@Override
	public void razVariable() {
		montant=new BigDecimal(0);
	}
	
	
	@Override
	public String getNomType() {
		return WDMSG.getErrorMessage(chaines[ 0]);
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
	public boolean isNumerique() {
		return true;
	}
	@Override
	public boolean isDecimal() {
		return true;
	}
	@Override
	public String getString() {
		String valeur = montant.toString();
		if(valeur.indexOf("")!=-1) {
			// retire les caractères finaux superflus
			while(valeur.endsWith("")) {
				valeur=valeur.substring(0, valeur.length()-1);
				if(indicateur) {
					break;
				}
			}
			if(valeur.endsWith("")) {
				valeur=valeur.substring(0, valeur.length()-1);
			}
		}
		return valeur;
	}
	/**
	 * intValue drops the fraction toward zero, so -2.7 gives -2. Values outside the int range keep
	 * only the low 32 bits.
	 */
	@Override
	public int getInt() {
		return montant.intValue();
	}
	@Override
	public long getLong() {
		return montant.longValue();
	}
	@Override
	public double getDouble() {
		return montant.doubleValue();
	}
	
	/**
	 * Goes through the truncated int, so an amount of 0.5 yields false.
	 */
	@Override
	public boolean getBoolean() {
		return getInt()!=0;
	}
	@Override
	public BigDecimal getMonetaire() {
		return montant;
	}
	

	@Override
	public long getDuree() {
		return montant.longValue();
	}

	/**
	 * Date conversion is unsupported: the error is reported and null returned, so callers must
	 * handle null.
	 */
	@Override
	public String getDate() {
		WDAPIJava.reportError(WDMSG.formatMessage2( chaines[ 1], WDMSG.getErrorMessage(chaines[ 0]),WDMSG.getErrorMessage(chaines[ 7])));
		return null;
	}

	@Override
	public String getHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage2( chaines[ 1], WDMSG.getErrorMessage(chaines[ 0]),WDMSG.getErrorMessage(chaines[ 3])));
		return null;
	}

	@Override
	public String getDateHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage2( chaines[ 1], WDMSG.getErrorMessage(chaines[ 0]),WDMSG.getErrorMessage(chaines[ 2])));
		return null;
	}


	/**
	 * True when the amount compares equal to zero through the int overload of opEgal, so 0.000000
	 * counts as null.
	 */
	@Override
	public boolean isNull() {
		return opEgal(0);
	}
	
	@Override
	public boolean isNotNull() {
		return opDiff(0);
	}


	/**
	 * String-like operands produce a WDChaine by concatenating both textual forms instead of
	 * adding.
	 */
	@Override
	public WDObjetBase opPlus(WDObjet val) {
		WDObjet wdValeur = val.getValeur();
		if (wdValeur.isChaine() || wdValeur.isDate() || wdValeur.isHeure() || wdValeur.isHeure()) {
			return new WDChaine(getString() + wdValeur.getString());
		}
		if (wdValeur.isMonetaire()) {
			return new WDMonetaire(montant.add(wdValeur.getMonetaire()));
		}
		// Any other operand is parsed from its getString text. A non-numeric text throws
		// NumberFormatException from BigDecimal.
		return new WDMonetaire(montant.add(new BigDecimal(wdValeur.getValeur().getString())));
	}
	
	@Override
	public WDObjetBase opMoins(WDObjet val) {
		WDObjet wdValeur = val.getValeur();
		// Going through the string text keeps a real operand printed as "0.1" exact instead of
		// using its binary double.
		if (wdValeur.isEntier() || wdValeur.isBooleen() || wdValeur.isReel() ) {
			return new WDMonetaire(montant.subtract(new BigDecimal(wdValeur.getValeur().getString())));
		} else if (wdValeur.isMonetaire()) {
			return new WDMonetaire(montant.subtract(wdValeur.getMonetaire()));
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage3(chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), wdValeur.getNomType()));
			return null;
		}
	}
	
	@Override
	public WDObjetBase opMult(WDObjet val) {
		WDObjet wdValeur = val.getValeur();
		if (wdValeur.isEntier() || wdValeur.isBooleen() || wdValeur.isReel() ) {
			// The product's scale is the sum of both scales and the constructor rounds it back.
			// Example: 1.000005 * 1.000005 = 1.000010000025 becomes 1.000010.
			return new WDMonetaire(montant.multiply(new BigDecimal(wdValeur.getValeur().getString())));
		} else if (wdValeur.isMonetaire()) {
			return new WDMonetaire(montant.multiply(wdValeur.getMonetaire()));
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage3(chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), wdValeur.getNomType()));
			return null;
		}
	}
	
	/**
	 * The zero test runs before divide, because BigDecimal.divide would throw ArithmeticException
	 * on a zero divisor.
	 */
	@Override
	public WDObjetBase opDiv(WDObjet val) {
		WDObjet wdValeur = val.getValeur();
		if (wdValeur.isEntier() || wdValeur.isBooleen() || wdValeur.isReel() ) {
			if (wdValeur.getDouble() == 0) {
				WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[ 4]));
				return null;
			}
			else {
				// 4 is ROUND_HALF_UP in this legacy overload, and the result keeps the scale of
				// montant. Example: 10.000000 / 3 gives 3.333333.
				return new WDMonetaire(montant.divide(new BigDecimal(wdValeur.getValeur().getString()), 4));
			}
		} else if (wdValeur.isMonetaire()) {
			// A currency divisor is tested through its double value, which is zero only for an
			// exact zero amount.
			if (wdValeur.getDouble() == 0) {
				WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[ 4]));
				return null;
			}
			else {
				return new WDMonetaire(montant.divide(wdValeur.getMonetaire(), 4));
			}
		} else {
			WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), wdValeur.getNomType()));
			return null;
		}
	}
	
	
	/**
	 * Toujours 0 : les opérateurs de comparaison sont redéfinis dans cette classe
	 */
	@Override
	protected double compare(WDObjet val) {
		return 0;
	}
	
	/**
	 * String operands are compared as text, not numerically. An amount of 9 is therefore greater
	 * than "10", because '9' sorts after '1'.
	 */
	@Override
	public boolean opSup(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) > 0;
		} else if (val.isEntier() || val.isBooleen()) {
			return montant.compareTo(new BigDecimal(val.getString()))>0;
		} else if (val.isReel()) {
			return montant.compareTo(new BigDecimal(val.getString()))>0;
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())>0;
		}
		// An unsupported type returns false after the report, so callers cannot tell it apart from
		// a genuine false.
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}
	
	@Override
	public boolean opSupEgal(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) >= 0;
		} else if (val.isEntier() || val.isBooleen()) {
			return montant.compareTo(new BigDecimal(val.getString()))>=0;
		} else if (val.isReel()) {
			return montant.compareTo(new BigDecimal(val.getString()))>=0;
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())>=0;
		}
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], chaines[ 9], WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}
	
	@Override
	public boolean opInf(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) < 0;
		} else if (val.isEntier() || val.isBooleen()) {
			return montant.compareTo(new BigDecimal(val.getString()))<0;
		} else if (val.isReel()) {
			return montant.compareTo(new BigDecimal(val.getString()))<0;
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())<0;
		}
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}
	
	@Override
	public boolean opInfEgal(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) <= 0;
		} else if (val.isEntier() || val.isBooleen()) {
			return montant.compareTo(new BigDecimal(val.getString()))<=0;
		} else if (val.isReel()) {
			return montant.compareTo(new BigDecimal(val.getString()))<=0;
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())<=0;
		}
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], chaines[ 8], WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}
	
	/**
	 * compareTo ignores scale, so 1.0 equals 1.000000. Real operands instead use almostEqual on
	 * doubles, which tolerates binary rounding.
	 */
	@Override
	public boolean opEgal(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) == 0;
		} else if (val.isEntier() || val.isBooleen()) {
			return montant.compareTo(new BigDecimal(val.getString()))==0;
		} else if (val.isReel()) {
			return NumericEquality.almostEqual(getDouble(), val.getDouble());
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())==0;
		}
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], "", WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}
	
	/**
	 * Numeric branches rely on compareTo, so a difference in scale alone never makes values
	 * differ.
	 */
	@Override
	public boolean opDiff(WDObjet val) {
		val = val.getValeur();
		if (val.isChaine()) {
			return getString().compareTo(val.getString()) != 0;
		} else if (val.isEntier() || val.isBooleen() || val.isReel()) {
			return montant.compareTo(new BigDecimal(val.getString()))!=0;
		} else if (val.isReel()) {
			return !NumericEquality.almostEqual(getDouble(), val.getDouble());
		} else if (val.isMonetaire()) {
			return montant.compareTo(val.getMonetaire())!=0;
		}
		WDAPIJava.reportError(WDMSG.formatMessage3( chaines[ 5], chaines[ 10], WDMSG.getErrorMessage(chaines[ 0]), val.getNomType()));
		return false;
	}

	/**
	 * Changes this instance in place and returns it, unlike the binary operators. No rescale is
	 * applied here.
	 */
	@Override
	public WDObjetBase opInc() {
		montant=montant.add(new BigDecimal("")); 
		return this;
	}
	
	@Override
	public WDObjetBase opDec() {
		montant=montant.subtract(new BigDecimal("")); 
		return this;
	}
	
	/**
	 * Returns a new instance, so the original amount is left unchanged.
	 */
	@Override
	public WDObjetBase opMoinsUnaire() {
		return new WDMonetaire(montant.negate());
	}
	
	/**
	 * Works on truncated ints. A divisor of 0.5 truncates to 0 and reports division by zero, and
	 * 7.9 % 2.5 becomes 7 % 2 = 1 as a WDEntier. Boolean operands take the error path.
	 */
	@Override
	public WDObjetBase opMod(WDObjet val) {
		WDObjet valeur = val.getValeur();
		if (valeur.isEntier() || valeur.isReel() || valeur.isMonetaire()) {
			if (valeur.getInt() == 0) {
				WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[ 4]));
				return null;
			}
			else {
				// Java's % takes the sign of the dividend, so -7 % 2 gives -1.
				return new WDEntier(getInt() % valeur.getInt());
			}
		}
		WDAPIJava.reportError(WDMSG.formatMessage3(chaines[ 5], chaines[ 6], WDMSG.getErrorMessage(chaines[ 0]), valeur.getNomType()));
		return null;
	}
	/**
	 * Returns the table entry directly, whereas getNomType passes its entry through
	 * WDMSG.getErrorMessage.
	 */
	@Override
	public String getTypeXMLPourSerialisation() {
		return chaines[11];
	}
	//________________________________________________________________________________________
	//
	//					 GESTION DE LA CHAINE OBFUSQUEE 
	//________________________________________________________________________________________	
	
	private static char[] toXorChars(String chaine) {
		char[] c = chaine.toCharArray();
		if(c.length<2) {
			c[0]^=0x4D;
		}
		return c;
	}
	/**
	 * The result is interned, so each entry shares one instance with any equal interned string.
	 */
	private static String fromXorChars(char[] c) {
		for(int i=0, l=c.length ; i<l ; i++) {
			c[i]^=(char)(i%5==0?14:i%5==1?105:i%5==2?38:i%5==3?3:77);
		}
		String s= new String(c);
		return s.intern();
	}
}
