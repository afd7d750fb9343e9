/*
 * Holds a double and implements the interpreter's operators for it. Arithmetic with reals,
 * integers or booleans stays in double and yields a new WDReel. A monetary operand switches to
 * BigDecimal arithmetic, built from this value's getString text, and yields a WDMonetaire. Numeric
 * comparisons use the sign of a double difference or DoubleComparison.compare. String comparisons
 * and concatenation use getString, which formatWithPrecision limits to 15 significant digits.
 * Unsupported operand types are reported through WDAPIJava.signalerErreur, after which the method
 * returns null or false. The static mode field governs getBoolean.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class WDReel extends WDOperand implements IWDDecimal {
	double number;
	/**
	 * Shared by all instances; getBoolean returns a nonzero result only while it is 0.
	 */
	static int mode;

	/**
	 * Built at class load through encodeChars and decodeString, then looked up by position;
	 * reordering the entries changes which message each call reports.
	 */
	private static String[] labels = { decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	public WDReel() {
		number = 0;
	}

	public WDReel(double value) {
		number = value;
	}

	public WDReel(int v) {
		number = v;
	}

	public WDReel(String v) {
		// Sets no field itself and hands a WDChaine wrapping the text to the WDOperand
		// constructor.
		super(new WDChaine(v));
	}

	public WDReel(boolean b) {
		// Likewise, hands a WDBooleen to the WDOperand constructor.
		super(new WDBooleen(b));
	}

	public WDReel(WDObjet op) {
		super(op);
	}

	public void setValeur(double value) {
		number = value;
	}

	public void setValeur(int value) {
		number = value;
	}

	public void setValeur(WDObjet v) {
		// Unwraps v before reading it as a double.
		number = v.getValeur().getDouble();
	}

	public String getNomType() {
		return WDMSG.formatTertiary(labels[0]);
	}

	public int getTypeVar() {
		return 12;
	}

	public boolean isReel() {
		return true;
	}

	public boolean isNumerique() {
		return true;
	}

	public boolean isDecimal() {
		return true;
	}

	public String getString() {
		// Limited to 15 significant digits by formatWithPrecision.
		return formatWithPrecision(number, 15);
	}

	public int getInt() {
		// Double.intValue truncates toward zero: NaN gives 0, and out-of-range values clamp to
		// Integer.MIN_VALUE or Integer.MAX_VALUE.
		return ((Double) number).intValue();
	}

	public double getDouble() {
		return number;
	}

	public boolean getBoolean() {
		try {
			boolean res = getInt() != 0;
			// Both a zero truncated value (e.g. 0.7) and a mode other than 0 lead to false.
			if (mode == 0)
				return res;
		} catch (Exception e) {
		}
		return false;
	}

	public String getDate() {
		WDAPIJava.signalerErreur(WDMSG.formatMessage2(labels[4],
				WDMSG.formatTertiary(labels[0]), WDMSG.formatTertiary(labels[5])));
		return null;
	}

	public String getHeure() {
		WDAPIJava.signalerErreur(WDMSG.formatMessage2(labels[4],
				WDMSG.formatTertiary(labels[0]),
				WDMSG.formatTertiary(labels[11])));
		return null;
	}

	public String getDateHeure() {
		WDAPIJava.signalerErreur(WDMSG.formatMessage2(labels[4],
				WDMSG.formatTertiary(labels[0]),
				WDMSG.formatTertiary(labels[3])));
		return null;
	}

	public BigDecimal getMonetaire() {
		// new BigDecimal(double) keeps the exact binary expansion without rounding; callers such
		// as WDMonetaire.setValeur round it to 6 places.
		return new BigDecimal(number);
	}

	public WDOperand opPlus(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Booleans join reals and integers as plain doubles. For a monetary operand, this value
		// enters through its 15-digit getString text, and the sum is rounded to 6 places by
		// WDMonetaire.
		if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen()) {
			return new WDReel(getDouble() + secondOperand.getDouble());
		} else if (secondOperand.isMonetaire())
			return new WDMonetaire(secondOperand.getMonetaire().add(
					new BigDecimal(getString())));
		else if (secondOperand.isChaine() || secondOperand.isDate()
				|| secondOperand.isHeure() || secondOperand.isHeure())
			return new WDChaine(getString() + secondOperand.getString());
		// Error message from labels[1], with an empty operator argument.
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
				WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		return null;
	}

	public WDOperand opMoins(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Unlike opPlus, a string operand is not accepted here and falls through to the error.
		if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen())
			return new WDReel(getDouble() - secondOperand.getDouble());
		else if (secondOperand.isMonetaire())
			return new WDMonetaire(new BigDecimal(getString()).subtract(secondOperand
					.getMonetaire()));
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
				WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		return null;
	}

	public WDOperand opMult(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen())
			return new WDReel(getDouble() * secondOperand.getDouble());
		else if (secondOperand.isMonetaire())
			return new WDMonetaire(new BigDecimal(getString()).multiply(secondOperand
					.getMonetaire()));
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
				WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		return null;
	}

	public WDOperand opDiv(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// For integers and booleans the zero test uses the int value; for reals and monetary
		// values it uses the double. Either way, a zero divisor is reported and null is returned.
		if (secondOperand.isEntier() || secondOperand.isBooleen()) {
			if (secondOperand.getInt() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[2]));
				return null;
			}
			return new WDReel(getDouble() / secondOperand.getDouble());
		} else if (secondOperand.isReel()) {
			if (secondOperand.getDouble() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[2]));
				return null;
			}
			return new WDReel(getDouble() / secondOperand.getDouble());
		} else if (secondOperand.isMonetaire()) {
			if (secondOperand.getDouble() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[2]));
				return null;
			}
			// Divides at an explicit scale of 6 with half-up rounding, e.g. 1 / 3.000000 gives
			// 0.333333.
			return new WDMonetaire(new BigDecimal(getString()).divide(secondOperand
					.getMonetaire(), 6, BigDecimal.ROUND_HALF_UP));
		}
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
				WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		return null;
	}

	public boolean opSup(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Monetary operands are compared through their double value, so precision beyond a double
		// is lost.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) > 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return getDouble() - secondOperand.getDouble() > 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public boolean opSupEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) >= 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return getDouble() - secondOperand.getDouble() >= 0;
		else {
			// The error message takes labels[10] as its operator argument.
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], labels[10],
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public boolean opInf(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) < 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return getDouble() - secondOperand.getDouble() < 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public boolean opInfEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Same branches as opSup, with <= on the difference; the error message uses labels[6].
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) <= 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return getDouble() - secondOperand.getDouble() <= 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], labels[6],
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public boolean opEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) == 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return DoubleComparison.compare(getDouble(), secondOperand
					.getDouble());
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], "",
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public boolean opDiff(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) != 0;
		else if (secondOperand.isReel() || secondOperand.isEntier()
				|| secondOperand.isBooleen() || secondOperand.isMonetaire())
			return !DoubleComparison.compare(getDouble(), secondOperand
					.getDouble());
		else {
			// The error message takes labels[7] as its operator argument.
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], labels[7],
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
		}
		return false;
	}

	public WDOperand opInc() {
		// Changes this object in place and returns it, unlike the binary operators, which build
		// new objects.
		number++;
		return this;
	}

	public WDOperand opDec() {
		number--;
		return this;
	}

	public WDOperand opMoinsUnaire() {
		return new WDReel(-number);
	}

	public WDOperand opMod(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Booleans are rejected, unlike the arithmetic operators; the error message uses
		// labels[9].
		if (!(secondOperand.isEntier()) && !(secondOperand.isReel())
				&& !(secondOperand.isMonetaire())) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[1], labels[9],
					WDMSG.formatTertiary(labels[0]), secondOperand.getNomType()));
			return null;
		} else {
			if (secondOperand.getInt() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[2]));
				return null;
			} else {
				// Both sides are truncated to int, e.g. 7.9 mod 2.5 computes 7 % 2 = 1, giving an
				// integer result.
				return new WDEntier(getInt() % secondOperand.getInt());
			}
		}
	}

	/**
	 * Infinite values return labels[8] at once. Otherwise a negative value gets its prefix and is
	 * made positive, then it is formatted in the English locale without grouping, and digitsStr
	 * takes the text before the split marker.
	 */
	private String formatWithPrecision(double aValue, int digits) {
		if (Double.isInfinite(aValue))
			return labels[8];
		String strNumber = "";
		if (aValue < 0) {
			strNumber += "";
			aValue = Math.abs(aValue);
		}
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setGroupingUsed(false);
		String strFormat = format.format(aValue);
		int iPos;
		String digitsStr = strFormat;
		if ((iPos = strFormat.indexOf("")) != -1)
			digitsStr = strFormat.substring(0, iPos);
		// If digitsStr is longer than digits, a marker is inserted after the first digits
		// characters. The result is parsed, rounded with Math.round, and padded by
		// WDAPIChaine.complete to the length of strFinal minus one.
		if (digitsStr.length() > digits) {
			String strFinal = digitsStr.substring(0, digits)
					+ ""
					+ digitsStr.substring(digits, digitsStr.length());
			long aRSultValue = Math.round(Double.parseDouble(strFinal));
			strNumber += WDAPIChaine.complete(Long
					.toString(aRSultValue), strFinal.length() - 1, "").getString();
		} else {
			// Otherwise the remaining budget becomes the maximum number of fraction digits; e.g. a
			// 3-character digitsStr with digits 15 allows up to 12.
			format.setMaximumFractionDigits(digits - digitsStr.length());
			format.setMinimumFractionDigits(0);
			strNumber += format.format(aValue);
		}
		return strNumber;
	}

	/**
	 * Alters only a one-character string, XOR-ing its character with 124; other strings come back
	 * unchanged as a char array.
	 */
	private static char[] encodeChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 124;
		return chars;
	}

	/**
	 * XORs each character in place with a key picked by its position mod 5 (47, 13, 27, 124, 124).
	 * Interning the result makes equal texts share one instance.
	 */
	private static String decodeString(char[] str) {
		for (int i = 0, len = str.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				str[i] ^= 47;
				break;
			case 1:
				str[i] ^= 13;
				break;
			case 2:
				str[i] ^= 27;
				break;
			case 3:
				str[i] ^= 124;
				break;
			default:
				str[i] ^= 124;
			}
		}
		return new String(str).intern();
	}
}
