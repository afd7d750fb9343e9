/*
 * Holds a 64-bit integer value for the WD type system, following the same operand dispatch as
 * WDEntier: each operator unwraps its operand with getValeur(), branches on its type tests, and
 * either builds a result or reports an error through WDAPIJava.reportError. Several integer
 * results are built as WDEntier from long expressions. Date, time and date-time conversions are
 * rejected with an error. Message keys come from a static table filled at class load through
 * toXoredChars and xorDecode.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDEntier8 extends WDOperand {
	/**
	 * The stored value; getLong returns it whole, while getInt and several operators work on its
	 * truncated int form.
	 */
	private long valeurEntier8;
	/**
	 * Message keys indexed by number; index 2 is this type's name, used by getNomType and every
	 * operator error.
	 */
	private static String[] _DJ_m_chMessage = {xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars("")), xorDecode(toXoredChars(""))};

	public WDEntier8 () {
		valeurEntier8 = 0;
	}

	public WDEntier8 (long init) {
		valeurEntier8 = init;
	}

	public WDEntier8 (String init) {
		super(new WDChaine(init));
	}

	public WDEntier8 (double init) {
		super(new WDReel(init));
	}

	public WDEntier8 (boolean init) {
		super(new WDBooleen(init));
	}

	public WDEntier8 (WDObjet init) {
		super(init);
	}

	public void setValeur(int init) {
		// The int argument widens to long without loss.
		valeurEntier8 = init;
	}

	public void setValeur(WDObjet init) {
		// Unwraps init first and reads it with getLong, so no 32-bit truncation happens here.
		valeurEntier8 = init.getValeur().getLong();
	}

	public String getNomType() {
		return WDMSG.getDetailMessage(_DJ_m_chMessage[2]);
	}

	public int getTypeVar() {
		return 9;
	}

	public boolean isEntier() {
		return true;
	}

	public boolean isNumerique() {
		return true;
	}


	public String getString() {
		return Long.toString(valeurEntier8);
	}

	public int getInt() {
		// The cast keeps only the low 32 bits: 4294967297 gives 1.
		return (int) valeurEntier8;
	}

	public long getLong() {
		return valeurEntier8;
	}

	public double getDouble() {
		return (new Long(valeurEntier8)).doubleValue();
	}

	public boolean getBoolean() {
		// Tests the full long, so 4294967296 is true even though getInt gives 0.
		return getLong() != 0;
	}

	public String getDate() {
		// A 64-bit integer has no date form; the call reports an error and returns an empty
		// string, as getHeure does, while getDateHeure returns null.
		WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[1], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), WDMSG.getDetailMessage(_DJ_m_chMessage[8])));
		return "";
	}

	public String getHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[1], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), WDMSG.getDetailMessage(_DJ_m_chMessage[0])));
		return "";
	}

	public String getDateHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[1], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), WDMSG.getDetailMessage(_DJ_m_chMessage[0])));
		return null;
	}

	public BigDecimal getMonetaire() {
		// Built from the decimal string, so every long converts exactly.
		return new BigDecimal(getString());
	}

	public boolean isNull() {
		return opEgal(0);
	}

	public boolean isNotNull() {
		return opDiff(0);
	}

	public WDOperand opPlus(WDObjet operande) {
		WDOperand res = null;
		WDObjet op = operande.getValeur();

		if (op.isChaine()
				||op.isDate()
				||op.isHeure()
				||op.isDateHeure()) {
			// Text, date and time operands give concatenation: 12 plus "ab" gives "12ab".
			res = new WDChaine(getString() + op.getString());
		}
		else if (op.isReel())
			res = new WDReel(getLong() + op.getDouble());
		else if (op.isMonetaire()) {
			res = new WDMonetaire(op.getMonetaire().add(new BigDecimal(getString())));
		}
		else
			res = new WDEntier(valeurEntier8 + op.getValeur().getInt());

		return res;
	}

	public WDOperand opMoins(WDObjet operande) {
		WDOperand res = null;
		WDObjet op = operande.getValeur();

		if (op.isEntier()
				||op.isBooleen())
			res = new WDEntier(valeurEntier8 - op.getValeur().getInt());
		else if (op.isReel())
			res = new WDReel(valeurEntier8 - op.getValeur().getDouble());
		else if (op.isMonetaire())
			res = new WDMonetaire(new BigDecimal(getString()).subtract(op.getMonetaire()));
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));
		}

		return res;
	}

	public WDOperand opMult(WDObjet operande) {
		WDOperand res = null;
		WDObjet op = operande.getValeur();

		if (op.isEntier()
				||op.isBooleen())
			res = new WDEntier(valeurEntier8 * op.getValeur().getInt());
		else if (op.isReel())
			res = new WDReel(valeurEntier8 * op.getValeur().getDouble());
		else if (op.isMonetaire())
			res = new WDMonetaire(op.getMonetaire().multiply(new BigDecimal(getString())));
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));
		}

		return res;
	}

	public WDOperand opDiv(WDObjet operande) {
		WDOperand res = null;
		WDObjet op = operande.getValeur();
		if (op.isEntier()
				||op.isBooleen()) {
				// Integer division always yields a WDReel: 7 / 2 gives 3.5; a zero or false
				// divisor reports an error and returns null.
				if (op.getInt() == 0) {
					WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[5]));
				}
				else
					res = new WDReel(getDouble() / op.getDouble());
		}
		else if (op.isReel()) {
			if (op.getDouble() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[5]));
			else
				res = new WDReel(getDouble() / op.getDouble());
		}
		else if (op.isMonetaire()) {
			if (op.getDouble() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[5]));
			else
				res = new WDMonetaire(valeurEntier8 /  op.getDouble());
		}
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

		return res;
	}

	public boolean opSup(WDObjet operande) {
		WDObjet op = operande.getValeur();
		boolean res = false;


		// Text operands compare decimal strings lexicographically, so 10 is less than "9".
		if (op.isChaine())
			res = getString().compareTo(op.getString()) > 0;
		else if (op.isEntier()
				||op.isBooleen()
				||op.isReel()
		         ||op.isMonetaire())
			res = getLong() - op.getDouble() > 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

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
			res = getLong() - op.getDouble() >= 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], _DJ_m_chMessage[7], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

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
			res = getLong() - op.getDouble() < 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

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
			res = getLong() - op.getDouble() <= 0;
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], _DJ_m_chMessage[3], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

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
			res = getLong() - op.getDouble() == 0;
		else if (op.isReel())
			res = DoubleComparison.compare(getInt(), op.getDouble());
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], "", WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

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
			res = getLong() - op.getDouble() != 0;
		else if (op.isReel())
			res = !DoubleComparison.compare(getInt(), op.getDouble());
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], _DJ_m_chMessage[9], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

		return res;
	}

	public WDOperand opInc() {
		// Mutates this object in place and returns it, so other holders of the reference see the
		// change.
		valeurEntier8++;
		return this;
	}

	public WDOperand opDec() {
		valeurEntier8--;
		return this;
	}

	public WDOperand opMoinsUnaire() {
		// The negated long also reaches WDEntier through its double constructor; this object is
		// left unchanged.
		return new WDEntier(-valeurEntier8);
	}

	public WDOperand opMod(WDObjet operande) {
		WDOperand res = null;
		WDObjet op = operande.getValeur();

		if (op.isEntier()
				||op.isReel()
				||op.isMonetaire()) {
			// Divisor and dividend are both taken through getInt, so a real divisor such as 0.5
			// truncates to zero and reports an error; booleans are not accepted.
			if (op.getInt() == 0)
				WDAPIJava.reportError(WDMSG.getFormattedMessage(_DJ_m_chMessage[5]));
			else
				res = new WDEntier(getInt() % op.getInt());
		}
		else
			WDAPIJava.reportError(WDMSG.formatMessage(_DJ_m_chMessage[4], _DJ_m_chMessage[6], WDMSG.getDetailMessage(_DJ_m_chMessage[2]), op.getNomType()));

		return res;
	}

	private static char[] toXoredChars(String valeur) {
		char[] chars = valeur.toCharArray();
		int mask = 0x36;
		// Only a one-character input is changed, by XORing its single char with the mask; longer
		// and empty inputs pass through unchanged.
		final int n = 2; if (chars.length < n && chars.length > 0) chars[0] ^= mask;
		return chars;
	}

	private static String xorDecode(char[] data) {
		final int n = data.length;
		// Each char is XORed with one of five masks picked by index modulo 5, and the result is
		// interned.
		for (int i = 0; i < n; i++) {
			char c = data[i];
			int mask;
			switch (i % 5) {
				case 0: mask = 103; break;
				case 1: mask = 75; break;
				case 2: mask = 49; break;
				case 3: mask = 74; break;
				default: mask = 54;
			}
			data[i] = (char) (c ^ mask);
		}
		return new String(data).intern();
	}
}
