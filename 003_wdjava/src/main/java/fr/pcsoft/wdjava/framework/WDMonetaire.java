/*
 * Holds a fixed-point amount as a BigDecimal, rounded half-up to 6 decimal places by every
 * constructor except the no-argument one, and implements the interpreter's arithmetic and
 * comparison operators for it. Each binary operator first unwraps its operand with getValeur and
 * then branches on the operand's type. Another monetary value is used as a BigDecimal directly.
 * Integers, booleans and reals become a BigDecimal built from their getString text. Strings are
 * compared or concatenated through this value's getString. Unsupported types and date/time
 * conversions are reported through WDAPIJava.signalerErreur, after which the method returns null
 * or false. Message texts come from the static labels array, built at class load.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class WDMonetaire extends WDOperand implements IWDDecimal {
	/**
	 * Shared by all instances. Only the boolean constructor reads it: true maps to 1 only while it
	 * is 0.
	 */
	static int mode;
	/**
	 * Set to scale 6 by every constructor except the no-argument one and the WDObjet one.
	 */
	BigDecimal amount;

	/**
	 * Each entry goes through encodeChars and then decodeString once, at class load. Entries are
	 * looked up by position throughout the class, so reordering them changes which message each
	 * error call reports.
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
			decodeString(encodeChars("")) };
	public WDMonetaire() {
		// new BigDecimal(0.0) has scale 0, not 6; getString formats the value, so the difference
		// does not show in text.
		amount = new BigDecimal(0.0);
	}

	public WDMonetaire(String value) {
		// The text is parsed to a double first, and new BigDecimal(double) keeps its exact binary
		// value. If atof returns 0.1, the long binary expansion 0.1000000000000000055… is rounded
		// here to 0.100000.
		amount = new BigDecimal(new WDChaine(value).atof()).setScale(6,
				BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(int v) {
		amount = new BigDecimal(v).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(double value) {
		// The double's exact binary expansion is rounded half-up to 6 places, e.g. 2.5 becomes
		// 2.500000.
		amount = new BigDecimal(value).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(boolean b) {
		// True gives 1 only when mode is 0. False, or true under any other mode, gives 0.000000.
		if (b) {
			if (mode == 0) {
				amount = new BigDecimal(1).setScale(6, BigDecimal.ROUND_HALF_UP);
				return;
			}
		}
		amount = new BigDecimal(0).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal v)
	{
		// Rounds a longer fraction half-up, e.g. 1.2345675 becomes 1.234568. A null argument
		// throws NullPointerException.
		amount = v.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(WDObjet op)
	{
		// Sets no field itself and leaves construction to the WDOperand constructor.
		super(op);
	}
	public void setValeur(String v) {
		amount = new BigDecimal(new WDChaine(v).atof()).setScale(6,
				BigDecimal.ROUND_HALF_UP);
	}
	public void setValeur(WDObjet v) {
		// Whatever scale v's BigDecimal has, the stored amount is brought back to 6 places.
		amount = v.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public String getNomType() {
		// The same labels[2] text is used as this type's name in every error message below.
		return WDMSG.formatTertiary(labels[2]);
	}

	public int getTypeVar() {
		// Type code 10; WDReel reports 12.
		return 10;
	}

	public boolean isMonetaire() {
		return true;
	}

	public boolean isNumerique() {
		return true;
	}

	public boolean isDecimal() {
		return true;
	}

	public String getString() {
		// Uses the English locale so the decimal separator is a dot, turns off grouping, and
		// allows up to 6 fraction digits with trailing zeros dropped. For example, 1234.500000
		// gives "1234.5". String comparisons and concatenation use this text.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(6);
		return format.format(amount);
	}

	public int getInt() {
		// intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; values beyond int
		// range keep only the low-order bits.
		return amount.intValue();
	}

	public double getDouble() {
		return amount.doubleValue();
	}

	public boolean getBoolean() {
		// Based on the truncated integer, so 0.5 reads as false.
		return getInt() != 0;
	}

	public BigDecimal getMonetaire() {
		// BigDecimal is immutable, so callers cannot alter this amount through the returned
		// reference.
		return amount;
	}


	public String getDate()
	{
		// Conversion to a date is rejected. The labels[7] template is filled with this type's name
		// and labels[6], and null is returned, so callers must expect null.
		WDAPIJava
			.signalerErreur(WDMSG.formatMessage2(labels[7],
					WDMSG.formatTertiary(labels[2]),
					WDMSG.formatTertiary(labels[6])));
		return null;
	}
	public String getHeure()
	{
		WDAPIJava
			.signalerErreur(WDMSG.formatMessage2(labels[7],
					WDMSG.formatTertiary(labels[2]),
					WDMSG.formatTertiary(labels[9])));
		return null;
	}
	public String getDateHeure()
	{
		WDAPIJava
			.signalerErreur(WDMSG.formatMessage2(labels[7],
					WDMSG.formatTertiary(labels[2]),
					WDMSG.formatTertiary(labels[8])));
		return null;
	}
	public WDOperand opPlus(WDObjet secondOperand) {
		// Unwraps the operand before any type test; every operator below does the same.
		secondOperand = secondOperand.getValeur();
		// A text, date or time operand yields the concatenation of both texts, e.g. 1.5 and "x"
		// give "1.5x". Any other non-monetary type goes through its getString text, which must be
		// acceptable to BigDecimal(String), or NumberFormatException is thrown.
		if (secondOperand.isChaine() || secondOperand.isDate()
				|| secondOperand.isHeure() || secondOperand.isHeure())
			return new WDChaine(getString() + secondOperand.getString());
		else if (secondOperand.isMonetaire())
			return new WDMonetaire(amount.add(secondOperand.getMonetaire()));
		else
			return new WDMonetaire(amount.add(new BigDecimal(secondOperand
					.getValeur().getString())));
	}

	public WDOperand opMoins(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Integers, booleans and reals are converted through their text; other monetary values are
		// subtracted directly. The result is re-rounded to 6 places by the constructor.
		if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return new WDMonetaire(amount.subtract(new BigDecimal(secondOperand
					.getValeur().getString())));
		else if (secondOperand.isMonetaire())
			return new WDMonetaire(amount.subtract(secondOperand
					.getMonetaire()));
		// The labels[0] template receives an empty operator argument, this type's name and the
		// operand's type name.
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
				WDMSG.formatTertiary(labels[2]), secondOperand.getNomType()));
		return null;
	}

	public WDOperand opMult(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// The product's scale is the sum of both scales, e.g. 1.500000 × 1.500000 =
		// 2.250000000000, which the constructor rounds back to 2.250000.
		if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return new WDMonetaire(amount.multiply(new BigDecimal(secondOperand
					.getValeur().getString())));
		else if (secondOperand.isMonetaire())
			return new WDMonetaire(amount.multiply(secondOperand
					.getMonetaire()));
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
				WDMSG.formatTertiary(labels[2]), secondOperand.getNomType()));
		return null;
	}

	public WDOperand opDiv(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel()) {
			// Testing the double value first turns a zero divisor into a reported error and a null
			// result, instead of an ArithmeticException from BigDecimal.
			if (secondOperand.getDouble() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[5]));
				return null;
			}
			// This divide overload keeps the dividend's scale, which is 6 for most instances, e.g.
			// 10.000000 / 3 = 3.333333.
			return new WDMonetaire(amount.divide(new BigDecimal(secondOperand
					.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
		} else if (secondOperand.isMonetaire()) {
			if (secondOperand.getDouble() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[5]));
				return null;
			}
			return new WDMonetaire(amount.divide(secondOperand.getMonetaire(),
					BigDecimal.ROUND_HALF_UP));
		}
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
				WDMSG.formatTertiary(labels[2]), secondOperand.getNomType()));
		return null;
	}

	public boolean opSup(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Against a string, the comparison is lexicographic on getString text, so 10 compared with
		// "9" is not greater ("10" sorts before "9"). Numeric comparison uses compareTo, which
		// ignores scale, so 1.000000 equals 1.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) > 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) > 0;
		else if (secondOperand.isMonetaire())
			return amount.compareTo(secondOperand.getMonetaire()) > 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
					WDMSG.formatTertiary(labels[2]), secondOperand.getNomType()));
			return false;
		}
	}

	public boolean opSupEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Same type branches as opSup, with >= on the comparison result.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) >= 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) >= 0;
		else if (secondOperand.isMonetaire())
			return amount.compareTo(secondOperand.getMonetaire()) >= 0;
		else {
			// Unlike opSup, this passes labels[3] as the operator argument of the message.
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0],
					labels[3], WDMSG.formatTertiary(labels[2]),
					secondOperand.getNomType()));
			return false;
		}
	}

	public boolean opInf(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Same branches as opSup, with < on the comparison result.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) < 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) < 0;
		else if (secondOperand.isMonetaire())
			return amount.compareTo(secondOperand.getMonetaire()) < 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
					WDMSG.formatTertiary(labels[2]), secondOperand.getNomType()));
			return false;
		}
	}

	public boolean opInfEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Same branches as opSup, with <= on the comparison result; the error message uses
		// labels[1].
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) <= 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) <= 0;
		else if (secondOperand.isMonetaire())
			return amount.compareTo(secondOperand.getMonetaire()) <= 0;
		else {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0],
					labels[1], WDMSG.formatTertiary(labels[2]),
					secondOperand.getNomType()));
			return false;
		}
	}

	public boolean opEgal(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Integers and booleans compare exactly through BigDecimal. Reals compare as doubles
		// through DoubleComparison.compare.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) == 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) == 0;
		else if (secondOperand.isReel())
			return DoubleComparison.compare(getDouble(), secondOperand
					.getDouble());
		else {
			if (secondOperand.isMonetaire())
				return amount.compareTo(secondOperand.getMonetaire()) == 0;
			else
				WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0], "",
						WDMSG.formatTertiary(labels[2]),
						secondOperand.getNomType()));
		}
		// Reached only after an error has been reported.
		return false;
	}

	public boolean opDiff(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		// Strings differ lexically; numeric operands compare exactly through BigDecimal compareTo.
		if (secondOperand.isChaine())
			return getString().compareTo(secondOperand.getString()) != 0;
		else if (secondOperand.isEntier() || secondOperand.isBooleen()
				|| secondOperand.isReel())
			return amount
					.compareTo(new BigDecimal(secondOperand.getString())) != 0;
		else if (secondOperand.isReel())
			return !DoubleComparison.compare(getDouble(), secondOperand
					.getDouble());
		else {
			if (secondOperand.isMonetaire())
				return amount.compareTo(secondOperand.getMonetaire()) != 0;
			else
				WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0],
						labels[10], WDMSG.formatTertiary(labels[2]),
						secondOperand.getNomType()));
		}
		return false;
	}

	public WDOperand opInc() {
		// Changes this object's amount in place and returns this same instance, unlike the binary
		// operators, which build new objects.
		amount = amount.add(new BigDecimal(""));
		return this;
	}

	public WDOperand opDec() {
		amount = amount.subtract(new BigDecimal(""));
		return this;
	}

	public WDOperand opMoinsUnaire() {
		// Returns a new object; negate keeps the scale.
		return new WDMonetaire(amount.negate());
	}

	/**
	 * Accepts integers, reals and monetary values; booleans are rejected here, unlike the other
	 * arithmetic operators.
	 */
	public WDOperand opMod(WDObjet secondOperand) {
		secondOperand = secondOperand.getValeur();
		if (!(secondOperand.isEntier()) && !(secondOperand.isReel())
				&& !(secondOperand.isMonetaire())) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(labels[0],
					labels[4], WDMSG.formatTertiary(labels[2]),
					secondOperand.getNomType()));
			return null;
		} else {
			// The zero test runs on the truncated divisor, so a divisor of 0.5 counts as zero.
			if (secondOperand.getInt() == 0) {
				WDAPIJava.signalerErreur(WDMSG.formatSecondary(labels[5]));
				return null;
			} else {
				// Both sides are truncated to int before %, and the result is an integer, e.g. 7.9
				// mod 2.5 computes 7 % 2 = 1.
				return new WDEntier(getInt() % secondOperand.getInt());
			}
		}
	}

	/**
	 * Alters only a one-character string, XOR-ing its character with 61; longer or empty strings
	 * come back unchanged as a char array.
	 */
	private static char[] encodeChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 61;
		return chars;
	}

	/**
	 * XORs each character in place with a key picked by its position mod 5 (116, 126, 88, 12, 61).
	 * Interning the result makes equal texts share one String instance.
	 */
	private static String decodeString(char[] str) {
		for (int i = 0, len = str.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				str[i] ^= 116;
				break;
			case 1:
				str[i] ^= 126;
				break;
			case 2:
				str[i] ^= 88;
				break;
			case 3:
				str[i] ^= 12;
				break;
			default:
				str[i] ^= 61;
			}
		}
		return new String(str).intern();
	}
}
