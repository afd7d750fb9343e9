/*
 * Holds a 32-bit integer value for the WD type system and implements its conversions and operators
 * against other WDObjet values. Each binary operator first unwraps its operand with getValeur(),
 * then picks a branch from the operand's isChaine/isEntier/isReel/... tests, building a new result
 * object or reporting an error through WDAPIJava.reportError and leaving the result null or false.
 * getDate and getHeure share one static GregorianCalendar, which each call clears before use.
 * Message keys come from a static table filled at class load by passing each entry through
 * toXoredChars and then xorDecode.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.DateUtil;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

public class WDEntier extends WDObjetBase {
	/**
	 * The stored value; every getter derives from it, and opInc/opDec change it in place.
	 */
	int valeurEntier;
	/**
	 * Shared by all instances; getDate and getHeure call clear() first so no field carries over
	 * from an earlier call.
	 */
	private static GregorianCalendar _WM_m_stCalendar = DateUtil.getCalendar();
	/**
	 * Message keys indexed by number; index 1 serves as this type's name both in getNomType and in
	 * operator error messages.
	 */
	private static String[] _DJ_m_chMessage = {xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars(""))};


	public WDEntier () {
		valeurEntier = 0;
	}

	public WDEntier (int init) {
		valeurEntier = init;
	}

	public WDEntier (String init) {
		super(new WDChaine(init));
	}

	public WDEntier (double init) {
		super(new WDReel(init));
	}

	public WDEntier (boolean init) {
		super(new WDBooleen(init));
	}

	public WDEntier (WDObjet init) {
		super(init);
	}

	public void setValeur(int init) {
		valeurEntier = init;
	}

	public void setValeur(WDObjet init) {
		// Unwraps init with getValeur() first, so a wrapper object yields its inner value's int.
		valeurEntier = init.getValeur().getInt();
	}

	public String getNomType() {
		return WDMSG.getDetailMessage(_DJ_m_chMessage[1]);
	}

	public int getTypeVar() {
		return 8;
	}

	public boolean isEntier() {
		return true;
	}

	public boolean isNumerique() {
		return true;
	}


	public String getString() {
		return Integer.toString(valeurEntier);
	}

	public int getInt() {
		return valeurEntier;
	}

	public long getLong() {
		return getInt();
	}

	public double getDouble() {
		return (new Integer(valeurEntier)).doubleValue();
	}

	public boolean getBoolean() {
		// Any nonzero value is true, so -3 gives true and only 0 gives false.
		return getInt() != 0;
	}

	public String getDate() {
		// The value counts days from 1800-01-01
		_WM_m_stCalendar.clear();
		_WM_m_stCalendar.set(1800,0,1);
		// Field 5 is DAY_OF_MONTH and 1 is YEAR, 2 MONTH; adding value - 1 days maps 1 to
		// 1800-01-01 and 32 to 1800-02-01, while 0 and negatives land earlier.
		_WM_m_stCalendar.add(5, valeurEntier - 1);
		int decalage = 0;
		// Dates before the Gregorian reform are shifted by the Julian calendar offset
		if (_WM_m_stCalendar.get(1) < 1582 || (_WM_m_stCalendar.get(1) == 1582 && _WM_m_stCalendar.get(2) <= 10 && _WM_m_stCalendar.get(5) <= 4)) {
			// Integer division truncates toward zero: year 1500 gives 0 centuries and a shift of
			// 10; year 1300 gives -2, -2/4 is 0, so the shift is 12.
			int centuriesSansBissextiles = (_WM_m_stCalendar.get(1) - 1500) / 100;
			decalage = 10 - (centuriesSansBissextiles - centuriesSansBissextiles / 4);
		}
		// The shift stays 0 for dates after the reform, making this add a no-op there.
		_WM_m_stCalendar.add(5, -decalage);
		return DateUtil.formatFull(_WM_m_stCalendar.getTime());
	}

	public String getHeure() {
		String sRes;
		// A negative value is reported, but the conversion below still runs with it.
		if (valeurEntier < 0)
			WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[7]));
		// The value is in hundredths of a second
		_WM_m_stCalendar.clear();
		_WM_m_stCalendar.set(0,0,0,0,0,0);
		// Field 13 is SECOND and 14 MILLISECOND; 12345 hundredths gives 123 s plus 45*10 = 450 ms,
		// i.e. 00:02:03.450.
		_WM_m_stCalendar.add(13, valeurEntier/100);
		_WM_m_stCalendar.add(14, (valeurEntier % 100) * 10);
		sRes = DateUtil.formatDay(_WM_m_stCalendar.getTime());
		return sRes;
	}

	public String getDateHeure() {
		// An integer has no date-time form, so this always reports a conversion error and returns
		// null.
		WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], WDMSG.getDetailMessage(_DJ_m_chMessage[1]), WDMSG.getDetailMessage(_DJ_m_chMessage[3])));
		return null;
	}

	public BigDecimal getMonetaire() {
		// Built from the decimal string, so the conversion is exact for every int.
		return new BigDecimal(getString());
	}

	public boolean isNull() {
		// Both null tests compare against zero through opEgal/opDiff, so 0 counts as null.
		return opEgal(0);
	}

	public boolean isNotNull() {
		return opDiff(0);
	}

	public WDObjetBase opPlus(WDObjet operande) {
		WDObjetBase res = null;
		WDObjet op = operande.getValeur();

		// Text, date and time operands make a string concatenation: 12 plus "ab" gives "12ab".
		if (op.isChaine()
				||op.isDate()
				||op.isHeure()
				||op.isDateHeure()) {
			res = new WDChaine(getString() + op.getString());
		}
		else if (op.isReel())
			res = new WDReel(getInt() + op.getDouble());
		else if (op.isMonetaire()) {
			res = new WDMonetaire(op.getMonetaire().add(new BigDecimal(getString())));
		}
		else
			res = new WDEntier(valeurEntier + op.getValeur().getInt());

		return res;
	}

	public WDObjetBase opMoins(WDObjet operande) {
		WDObjetBase res = null;
		WDObjet op = operande.getValeur();

		// Only integer, boolean, real and monetary operands are accepted; any other type reports
		// an error and returns null.
		if (op.isEntier()
				||op.isBooleen())
			res = new WDEntier(valeurEntier - op.getValeur().getInt());
		else if (op.isReel())
			res = new WDReel(valeurEntier - op.getValeur().getDouble());
		else if (op.isMonetaire())
			res = new WDMonetaire(new BigDecimal(getString()).subtract(op.getMonetaire()));
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));
		}

		return res;
	}

	public WDObjetBase opMult(WDObjet operande) {
		WDObjetBase res = null;
		WDObjet op = operande.getValeur();

		if (op.isEntier()
				||op.isBooleen())
			res = new WDEntier(valeurEntier * op.getValeur().getInt());
		else if (op.isReel())
			res = new WDReel(valeurEntier * op.getValeur().getDouble());
		else if (op.isMonetaire())
			res = new WDMonetaire(op.getMonetaire().multiply(new BigDecimal(getString())));
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));
		}

		return res;
	}

	public WDObjetBase opDiv(WDObjet operande) {
		WDObjetBase res = null;
		WDObjet op = operande.getValeur();
		if (op.isEntier()
				||op.isBooleen()) {
				// Integer division always yields a WDReel, so 7 / 2 gives 3.5; a zero or false
				// divisor reports an error and returns null.
				if (op.getInt() == 0) {
					WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[2]));
				}
				else
					res = new WDReel(getDouble() / op.getDouble());
		}
		else if (op.isReel()) {
			if (op.getDouble() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[2]));
			else
				res = new WDReel(getDouble() / op.getDouble());
		}
		else if (op.isMonetaire()) {
			if (op.getDouble() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[2]));
			else
				res = new WDMonetaire(valeurEntier /  op.getDouble());
		}
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opSup(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;


		// Text operands compare the decimal string lexicographically, so 10 against "9" is not
		// greater because "10" sorts before "9".
		if (op.isChaine())
			res = getString().compareTo(op.getString()) > 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isReel()
		         ||op.isMonetaire())
			res = getInt() - op.getDouble() > 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opSupEgal(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;

		if (op.isChaine())
			res = getString().compareTo(op.getString()) >= 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isReel()
		         ||op.isMonetaire())
			res = getInt() - op.getDouble() >= 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], _DJ_m_chMessage[5], WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opInf(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;

		if (op.isChaine())
			res = getString().compareTo(op.getString()) < 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isReel()
		         ||op.isMonetaire())
			res = getInt() - op.getDouble() < 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opInfEgal(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;

		if (op.isChaine())
			res = getString().compareTo(op.getString()) <= 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isReel()
		         ||op.isMonetaire())
			res = getInt() - op.getDouble() <= 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], _DJ_m_chMessage[8], WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opEgal(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;

		if (op.isChaine())
			res = getString().compareTo(op.getString()) == 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isMonetaire())
			res = getInt() - op.getDouble() == 0;
		else if (op.isReel())
			res = WDComparator.compare(getInt(), op.getDouble());
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], "", WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public boolean opDiff(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;

		if (op.isChaine())
			res = getString().compareTo(op.getString()) != 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isMonetaire())
			res = getInt() - op.getDouble() != 0;
		else if (op.isReel())
			res = !WDComparator.compare(getInt(), op.getDouble());
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], _DJ_m_chMessage[9], WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	public WDObjetBase opInc() {
		// Mutates this object and returns it, so every holder of the reference sees the new value.
		valeurEntier++;
		return this;
	}

	public WDObjetBase opDec() {
		valeurEntier--;
		return this;
	}

	public WDObjetBase opMoinsUnaire() {
		// Returns a new object and leaves this one unchanged.
		return new WDEntier(-valeurEntier);
	}

	public WDObjetBase opMod(WDObjet operande) {
		WDObjetBase res = null;
		WDObjet op = operande.getValeur();

		if (op.isEntier()
				||op.isReel()
				||op.isMonetaire()) {
			// Real and monetary divisors are truncated by getInt: 7 mod 2.9 gives 7 % 2 = 1, and a
			// divisor of 0.5 counts as zero; booleans are not accepted here.
			if (op.getInt() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[2]));
			else
				res = new WDEntier(getInt() % op.getInt());
		}
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[0], _DJ_m_chMessage[6], WDMSG.getDetailMessage(_DJ_m_chMessage[1]), op.getNomType()));

		return res;
	}

	private static char[] toXoredChars(String valeur) {
		char[] chars = valeur.toCharArray();
		int mask = 0x63;
		final int n = 2; if (chars.length < n) chars[0] ^= mask;
		return chars;
	}

	private static String xorDecode(char[] data) {
		final int n = data.length;
		// Each char is XORed with one of five masks chosen by its index modulo 5; the result is
		// interned.
		for (int i = 0; i < n; i++) {
			char c = data[i];
			int mask;
			switch (i % 5) {
				case 0: mask = 6; break;
				case 1: mask = 96; break;
				case 2: mask = 77; break;
				case 3: mask = 5; break;
				default: mask = 99;
			}
			data[i] = (char) (c ^ mask);
		}
		return new String(data).intern();
	}
}
