/*
 * Wraps a single 32-bit int as an interpreter operand, converting it to string, long, double,
 * boolean, date, time, duration and money, and implementing arithmetic and comparison operators.
 * Operators that take a WDObjet first unwrap it with getValeur and dispatch on its getTypeVar
 * code, widening the result: integer-grouped codes give a WDEntier8 computed in long, code 10
 * gives a WDMonetaire through BigDecimal, code 12 gives a WDReel, and some codes give WDChaine
 * concatenation. Codes with no branch are reported through WDAPIJava.throwError, after which null
 * is returned. opInc and opDec change the held int and return this, while the other operators
 * build new objects.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.crypto.DoubleUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier extends WDOperand {

	/**
	 * The only state; long and double inputs are narrowed by cast, so 3000000000L is stored as
	 * -1294967296.
	 */
	int entier;

	public WDEntier() {
		entier=0;
	}

	public WDEntier(int valeur) {
		entier=valeur;
	}

	public WDEntier(long valeur) {
		entier=(int)valeur;
	}

	public WDEntier(String _s) {
		setValeur(_s);
	}

	public WDEntier(double _d) {
		setValeur(_d);
	}

	public WDEntier(boolean _b) {
		setValeur(_b);
	}

	public WDEntier(WDObjet _o) {
		setValeur(_o);
	}

	@Override
	public void setValeur(int valeur) {
		entier=valeur;
	}

	@Override
	public void setValeur(double _d) {
		// The Java cast truncates toward zero and saturates at the int bounds: 2.9 gives 2, -2.9
		// gives -2, NaN gives 0.
		entier=(int)_d;
	}

	@Override
	public void setValeur(long valeur) {
		entier=(int)valeur;
	}

	@Override
	public void setValeur(boolean valeur) {
		if (valeur)
			entier=1;
		else
			entier=0;
	}

	@Override
	public void setValeur(WDObjet _value) {
		// Reads through getValeur so the int comes from the value the object resolves to.
		entier=_value.getValeur().getInt();
	}

	// Encoded message keys, decoded at class initialisation
	private static String[] messages = { fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };
	private static char[] toXorChars(String s) {
		char[] c=s.toCharArray();
		if(c.length<2)
			c[0]^=0x42;
		return c;
	}
	private static String fromXorChars(char[] c) {
		for(int i=0,len=c.length;i<len;i++) {
			switch (i%5) {
			case 0:
				c[i]^=0x0F;
				break;
			case 1:
				c[i]^=0x51;
				break;
			case 2:
				c[i]^=0x15;
				break;
			case 3:
				c[i]^=0x53;
				break;
			case 4:
				c[i]^=0x42;
				break;
			}
		}
		return new String(c).intern();
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessageC(messages[5]);
	}

	@Override
	public int getTypeVar() {
		// 8 is also one of the codes the operators below treat as an integer operand, so two
		// WDEntier values combine through long arithmetic.
		return 8;
	}

	@Override
	public boolean isEntier() {
		return true;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public String getString() {
		return String.valueOf(entier);
	}

	@Override
	public int getInt() {
		return entier;
	}

	@Override
	public long getLong() {
		return (long) entier;
	}

	@Override
	public double getDouble() {
		return (double) entier;
	}

	@Override
	public boolean getBoolean() {
		return getInt()!=0;
	}

	@Override
	public String getDate() {
		return DateConverter.formatDate(DateConverter.toDate(entier));
	}

	@Override
	public String getHeure() {
		// Negative values are reported as an error before the time conversion.
		if (entier < 0)
			WDAPIJava.throwError(WDMSG.getMessage(messages[2]));
		return DateConverter.formatTime(DateConverter.toTime(entier, false));
	}

	@Override
	public BigDecimal getMonetaire() {
		// Built from the decimal string, so 42 becomes an exact BigDecimal with scale 0.
		return new BigDecimal(getString());
	}

	@Override
	public long getDuree() {
		return (long) entier;
	}

	@Override
	public WDOperand opPlus(WDObjet p2) {
		WDObjet obj=p2.getValeur();
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 27:
			// entier is promoted to long before adding, so 2147483647 + 1 gives 2147483648 in a
			// WDEntier8 instead of wrapping.
			return new WDEntier8(entier + obj.getLong());
		case 10:
			return new WDMonetaire(getMonetaire().add(obj.getMonetaire()));
		case 12:
			return new WDReel(entier + obj.getDouble());
		case 19:
		case 24:
		case 25:
			// Concatenates the decimal form: 5 plus "ab" gives "5ab".
			return new WDChaine(getString()+obj.getString());
		}
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "",getNomType(),obj.getNomType()));
		return null;
	}

	public WDOperand opPlus(int p2) {
		// The cast to long before adding keeps 2147483647 + 1 from wrapping.
		return new WDEntier8((long) entier + p2);
	}

	public WDOperand opPlus(double p2) {
		return new WDReel(entier + p2);
	}

	public WDOperand opPlus(long p2) {
		return new WDEntier8(entier + p2);
	}

	public WDOperand opPlus(String p2) {
		return new WDChaine(getString()+p2);
	}

	/**
	 * Unlike opPlus, there is no string branch, so codes 19, 24 and 25 reach the error.
	 */
	public WDOperand opMoins(WDObjet p2) {
		WDObjet obj=p2.getValeur();
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 27:
			return new WDEntier8(entier - obj.getLong());
		case 10:
			return new WDMonetaire(getMonetaire().subtract(obj.getMonetaire()));
		case 12:
			return new WDReel(entier - obj.getDouble());
		}
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "",getNomType(),obj.getNomType()));
		return null;
	}

	public WDOperand opMoins(int p2) {
		return new WDEntier8((long) entier - p2);
	}

	public WDOperand opMoins(double p2) {
		return new WDReel(entier - p2);
	}

	public WDOperand opMoins(long p2) {
		return new WDEntier8(entier - p2);
	}

	@Override
	public WDOperand opMoinsUnaire() {
		// Stays a WDEntier, whereas the binary operators widen to WDEntier8.
		return new WDEntier(-entier);
	}

	public WDOperand opMult(WDObjet p2) {
		WDObjet obj=p2.getValeur();
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 27:
			// Promoted to long, so 100000 * 100000 gives 10000000000.
			return new WDEntier8(entier * obj.getLong());
		case 10:
			return new WDMonetaire(getMonetaire().multiply(obj.getMonetaire()));
		case 12:
			return new WDReel(entier * obj.getDouble());
		}
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "",getNomType(),obj.getNomType()));
		return null;
	}

	public WDOperand opMult(int p2) {
		// The cast comes before multiplying so the product is computed in long.
		return new WDEntier8((long) entier * p2);
	}

	public WDOperand opMult(double p2) {
		return new WDReel(entier * p2);
	}

	public WDOperand opMult(long p2) {
		return new WDEntier8(entier * p2);
	}

	@Override
	public WDOperand opInc() {
		// Changes this object in place with int arithmetic and returns it, so callers holding the
		// reference see the new value.
		entier++;
		return this;
	}

	@Override
	public WDOperand opDec() {
		entier--;
		return this;
	}

	public WDOperand opDiv(WDObjet p2) {
		WDObjet obj=p2.getValeur();
		// The zero test runs before the type dispatch and uses getDouble, so any operand whose
		// double value is 0 is rejected whatever its type.
		if (obj.getDouble()==0.0) {
			WDAPIJava.throwError(WDMSG.getMessage(messages[0]));
			return null;
		}
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 12:
			// Division always yields a real: 7 / 2 gives 3.5. Code 27 has no branch here, so it
			// reaches the error.
			return new WDReel(getDouble() / obj.getDouble());
		case 10:
			// The money branch divides by the operand's double value, not by its BigDecimal.
			return new WDMonetaire(entier / obj.getDouble());
		}
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "", getNomType(), obj.getNomType()));
		return null;
	}

	public WDOperand opDiv(int p2) {
		if (p2 == 0) {
			WDAPIJava.throwError(WDMSG.getMessage(messages[0]));
			return null;
		}
		// getDouble makes this real division, so 7 / 2 gives 3.5 rather than 3.
		return new WDReel(getDouble() / p2);
	}

	public WDOperand opDiv(double p2) {
		if (p2 == 0.0) {
			WDAPIJava.throwError(WDMSG.getMessage(messages[0]));
			return null;
		}
		return new WDReel(getDouble() / p2);
	}

	public WDOperand opDiv(long p2) {
		if (p2 == 0L) {
			WDAPIJava.throwError(WDMSG.getMessage(messages[0]));
			return null;
		}
		return new WDReel(getDouble() / p2);
	}

	public WDOperand opMod(WDObjet p2) {
		// implémenté par getLong
		WDObjet obj=p2.getValeur();
		if (obj.getDouble()==0.0) {
			WDAPIJava.throwError(WDMSG.getMessage(messages[0]));
			return null;
		}
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
			// Uses the operand's getLong, so every accepted type, money and real included, goes
			// through getLong first; the sign follows the dividend, so -7 % 3 gives -1.
			return new WDEntier8(entier % obj.getLong());
		}
		// Unlike the other operator errors, messages[4] is passed as the second argument instead
		// of an empty string.
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], messages[4], getNomType(), obj.getNomType()));
		return null;
	}

	// Numeric difference for numeric operands, lexical order for strings
	@Override
	protected double compare(WDObjet op) {
		WDObjet obj=op.getValeur();
		switch(obj.getTypeVar()) {
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
		case 27:
			// Returns a difference whose sign gives the order: 3 against 5.5 gives -2.5.
			return entier-obj.getDouble();
		case 19:
			// Compares the decimal text lexically, so 10 against "9" is negative because '1' sorts
			// before '9'.
			return getString().compareTo(obj.getString());
		}
		// Unsupported types throw InvalidParameterException directly instead of going through
		// WDAPIJava.throwError.
		throw new InvalidParameterException(messages[3]);
	}

	@Override
	public boolean opSup(int v) {
		return entier>v;
	}

	@Override
	public boolean opSup(double v) {
		return entier>v;
	}

	@Override
	public boolean opSup(long v) {
		return entier>v;
	}

	@Override
	public boolean opSupEgal(int v) {
		return entier>=v;
	}

	@Override
	public boolean opSupEgal(double v) {
		return entier>=v;
	}

	@Override
	public boolean opSupEgal(long v) {
		return entier>=v;
	}

	@Override
	public boolean opInf(int v) {
		return entier<v;
	}

	@Override
	public boolean opInf(double v) {
		return entier<v;
	}

	@Override
	public boolean opInf(long v) {
		return entier<v;
	}

	@Override
	public boolean opInfEgal(int v) {
		return entier<=v;
	}

	@Override
	public boolean opInfEgal(double v) {
		return entier<=v;
	}

	@Override
	public boolean opInfEgal(long v) {
		return entier<=v;
	}

	@Override
	public boolean isNull() {
		// True exactly when the held value is 0.
		return opEgal(0);
	}

	@Override
	public boolean isNotNull() {
		return opDiff(0);
	}

	@Override
	public boolean opEgal(WDObjet obj) {
		obj=obj.getValeur();
		// Real operands are compared with the tolerance of DoubleUtils.nearlyEqual; every other
		// type is left to WDOperand.
		if (obj.isReel())
			return DoubleUtils.nearlyEqual(getDouble(), obj.getDouble());
		return super.opEgal(obj);
	}

	@Override
	public boolean opEgal(int op) {
		return entier==op;
	}

	@Override
	public boolean opEgal(double op) {
		// Raw doubles use the same tolerance as real operands.
		return DoubleUtils.nearlyEqual(getDouble(), op);
	}

	@Override
	public boolean opEgal(long op) {
		return entier==op;
	}

	@Override
	public boolean opDiff(WDObjet obj) {
		obj=obj.getValeur();
		if (obj.isReel())
			return ! DoubleUtils.nearlyEqual(getDouble(), obj.getDouble());
		return super.opDiff(obj);
	}

	@Override
	public boolean opDiff(int op) {
		return entier!=op;
	}

	@Override
	public boolean opDiff(double op) {
		// The negation of the tolerant equality, so values that opEgal calls equal are never
		// reported as different.
		return ! DoubleUtils.nearlyEqual(getDouble(), op);
	}

	@Override
	public boolean opDiff(long op) {
		return entier!=op;
	}

}
