/*
 * Represents a monetary variable as a BigDecimal that most constructors and setters round half up
 * to six decimal places. Conversions to int, long, double and boolean read that decimal.
 * Conversions to date or time report an error and return null. Each operator first unwraps its
 * operand with getValeur, then branches on the operand's kind. Arithmetic returns a new
 * WDMonetaire, concatenation returns a WDChaine and modulo returns a WDEntier. Unsupported kinds
 * are reported through WDAPIJava.reportError with a message from the static strings table, and the
 * operator returns null or false.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.DoubleUtil;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Classe définissant le comportement des variables de type monétaire.<br>
 */
public class WDMonetaire extends WDBase implements IWDDecimal {

	/**
	 * La valeur contenue dans la variable.
	 */
	private BigDecimal value;

	/**
	 * Constructeur par défaut.<br>
	 */
	public WDMonetaire() {
		super();
		// new BigDecimal(0.0) has scale 0, unlike the other constructors, which call setScale(6),
		// so the stored zero has no decimal places.
		value = new BigDecimal(0.0);
	}

	/**
	 * Constructeur à partir d'une chaîne de caractères.<br>
	 *
	 * @param pValeur La chaîne à utiliser pour la conversion
	 */
	public WDMonetaire(String pValeur) {
		super();
		BigDecimal x = null;
		try {
			// Une exception sera émise si ce n'est pas une chaine numérique
			// parsable.
			Double.parseDouble(pValeur);
			// The double parse only validates the text and its result is discarded. The BigDecimal
			// is built from the text itself, so "0.1" keeps its exact digits. Text that Double
			// accepts but BigDecimal rejects, such as "1.5d", throws here and falls into the catch
			// below.
			x = new BigDecimal(pValeur);
		}
		catch (NumberFormatException e) {
			// Text rejected by either parser goes through WDChaine.atof, and the resulting double
			// becomes the decimal.
			x = new BigDecimal(new WDChaine(pValeur).atof());
		}
		// Rounds half up to six places, for example "2.5000005" becomes 2.500001 and "1.23"
		// becomes 1.230000.
		value = x.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur à partir d'une valeur entière.<br>
	 *
	 * @param pValeur La valeur à utiliser pour la conversion
	 */
	public WDMonetaire(int pValeur) {
		super();
		value = new BigDecimal((double) pValeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur à partir d'une valeur entière.<br>
	 *
	 * @param pValeur La valeur à utiliser pour la conversion
	 */
	public WDMonetaire(long pValeur) {
		super();
		value = new BigDecimal((double) pValeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur à partir d'une valeur réelle.<br>
	 *
	 * @param pValeur La valeur à utiliser pour la conversion
	 */
	public WDMonetaire(double pValeur) {
		super();
		// new BigDecimal(double) takes the exact binary value, so 0.1 starts as
		// 0.1000000000000000055... and setScale(6) brings it back to 0.100000.
		value = new BigDecimal(pValeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur à partir d'une valeur booléenne.<br>
	 *
	 * @param pValeur La valeur à utiliser pour la conversion
	 */
	public WDMonetaire(boolean pValeur) {
		super();
		// true gives 1 only while WDBase.controlFlag is 0, and gives 0 in every other case.
		if (pValeur == true && WDBase.controlFlag == 0) {
			value = new BigDecimal(1.0).setScale(6, BigDecimal.ROUND_HALF_UP);
		}
		else {
			value = new BigDecimal(0.0).setScale(6, BigDecimal.ROUND_HALF_UP);
		}

	}

	/**
	 * Constructeur à partir d'une valeur numérique.<br>
	 *
	 * @param pValeur La valeur à utiliser pour la conversion
	 */
	public WDMonetaire(BigDecimal pValeur) {
		super();
		// pValeur must not be null. setScale returns a new BigDecimal, so the caller's argument is
		// left untouched.
		value = pValeur.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur à partir d'une valeur WDObjet.
	 *
	 * @param objet La valeur à affecter à la variable
	 */
	public WDMonetaire(WDObjet objet) {
		super();
		// Delegates to setValeur(WDObjet), so the value comes from the object's getMonetaire()
		// rounded to six places.
		setValeur(objet);
	}

	/**
	 * Libère les ressources de la variable.
	 */
	public void free() {
		super.free();
		// With value null, every getter and operator that reads it throws NullPointerException
		// until a setter runs again.
		value = null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void setValeur(String valeur) {
		// Parsing is left to ValueConverter.parseDecimal, and the result is then normalised to six
		// places like the constructors.
		value = ValueConverter.parseDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void setValeur(WDObjet valeur) {
		value = valeur.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void razVariable() {
		// Resets to a zero with scale 0, the same as the default constructor rather than the
		// six-place form.
		value = new BigDecimal(0.0);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getNomType() {
		// strings[0] is also passed as this type's name in every error message below.
		return WDMSG.getMessage(strings[0]);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public int getTypeVar() {
		return 10;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isMonetaire() {
		return true;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isNumerique() {
		return true;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isDecimal() {
		return true;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getString() {
		String r = value.toString();
		if (r.indexOf("") != -1) {
			// suppression des caractères de fin
			while (r.endsWith("")) {
				r = r.substring(0, r.length() - 1);
				if (WDBase.controlFlag != 0) {
					break;
				}
			}
			if (r.endsWith("")) {
				r = r.substring(0, r.length() - 1);
			}
		}
		return r;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public int getInt() {
		// intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2, and it keeps only the
		// low 32 bits of larger values.
		return value.intValue();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public long getLong() {
		return value.longValue();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public double getDouble() {
		return value.doubleValue();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean getBoolean() {
		// Goes through the truncated int, so 0.5 and -0.7 are both false and only values of
		// magnitude 1 or more are true.
		return getInt() != 0;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public BigDecimal getMonetaire() {
		// Returns the field itself. BigDecimal is immutable, so callers cannot alter the stored
		// amount through it.
		return value;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public long getDuree() {
		return value.longValue();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getDate() {
		// A monetary value cannot become a date, time or date-time. The error names this type and
		// the requested target, and the caller receives null.
		WDAPIJava.reportError(WDMSG.formatMessage(strings[5], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[4])));
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage(strings[5], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[10])));
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getDateHeure() {
		WDAPIJava.reportError(WDMSG.formatMessage(strings[5], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[6])));
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isNull() {
		// A monetary value counts as null when it equals zero, so 0.000000 is null.
		return opEgal(0);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isNotNull() {
		return opDiff(0);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opPlus(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		// A string, date or time operand makes the result the concatenated text of both sides
		// instead of a sum.
		if (pObjet.isChaine() || pObjet.isDate() || pObjet.isHeure() || pObjet.isHeure()) {
			return new WDChaine(getString() + pObjet.getString());
		}
		if (pObjet.isMonetaire()) {
			return new WDMonetaire(value.add(pObjet.getMonetaire()));
		}
		else {
			// Other operands are converted by parsing their string form, so integer 3 adds as
			// exactly 3. Text BigDecimal cannot parse throws NumberFormatException.
			return new WDMonetaire(value.add(new BigDecimal(pObjet.getValeur().getString())));
		}
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opMoins(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			// Integer, boolean and real operands are parsed from their text, and the result is
			// rescaled to six places by the constructor.
			return new WDMonetaire(value.subtract(new BigDecimal(pObjet.getValeur().getString())));
		}
		if (pObjet.isMonetaire()) {
			return new WDMonetaire(value.subtract(pObjet.getMonetaire()));
		}
		else {
			// Any other kind is reported as an error, and the caller receives null rather than a
			// result.
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opMult(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			// The product's scale is the sum of both scales, for example 1.500000 × 2.000000 has
			// twelve places. The constructor rounds it back to 3.000000.
			return new WDMonetaire(value.multiply(new BigDecimal(pObjet.getValeur().getString())));
		}
		if (pObjet.isMonetaire()) {
			return new WDMonetaire(value.multiply(pObjet.getMonetaire()));
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opDiv(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			// A zero divisor is detected through getDouble before dividing. The error is reported
			// and null returned instead of letting BigDecimal throw.
			if (pObjet.getDouble() == 0) {
				WDAPIJava.reportError(WDMSG.getErrorMessage(strings[3]));
				return null;
			}
			// divide with only a rounding mode keeps the dividend's scale, so 1.000000 / 3 gives
			// 0.333333.
			return new WDMonetaire(value.divide(new BigDecimal(pObjet.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
		}
		if (pObjet.isMonetaire()) {
			if (pObjet.getDouble() == 0) {
				WDAPIJava.reportError(WDMSG.getErrorMessage(strings[3]));
				return null;
			}
			return new WDMonetaire(value.divide(pObjet.getMonetaire(), BigDecimal.ROUND_HALF_UP));
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	protected double compare(WDObjet pObjet) {
		return 0.0;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opSup(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			// Against a string the comparison is textual, not numeric, so "10" orders before "9".
			return getString().compareTo(pObjet.getString()) > 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			// compareTo ignores scale, so 2.000000 and the integer 2 compare as equal.
			return value.compareTo(new BigDecimal(pObjet.getString())) > 0;
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) > 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opSupEgal(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			return getString().compareTo(pObjet.getString()) >= 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			return value.compareTo(new BigDecimal(pObjet.getString())) >= 0;
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) >= 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], strings[9], WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opInf(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			return getString().compareTo(pObjet.getString()) < 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			return value.compareTo(new BigDecimal(pObjet.getString())) < 0;
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) < 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opInfEgal(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			return getString().compareTo(pObjet.getString()) <= 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			return value.compareTo(new BigDecimal(pObjet.getString())) <= 0;
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) <= 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], strings[11], WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opEgal(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			return getString().compareTo(pObjet.getString()) == 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen()) {
			return value.compareTo(new BigDecimal(pObjet.getString())) == 0;
		}
		if (pObjet.isReel()) {
			// utilisation d'une égalité flottante
			return DoubleUtil.isEqual(getDouble(), pObjet.getDouble());
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) == 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], "", WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean opDiff(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isChaine()) {
			return getString().compareTo(pObjet.getString()) != 0;
		}
		if (pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel()) {
			// Uses compareTo rather than equals, so a difference in scale alone never makes the
			// values unequal.
			return value.compareTo(new BigDecimal(pObjet.getString())) != 0;
		}
		if (pObjet.isReel()) {
			// utilisation d'une égalité flottante
			return !DoubleUtil.isEqual(getDouble(), pObjet.getDouble());
		}
		if (pObjet.isMonetaire()) {
			return value.compareTo(pObjet.getMonetaire()) != 0;
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], strings[8], WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opInc() {
		value = value.add(new BigDecimal(""));
		return this;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opDec() {
		value = value.subtract(new BigDecimal(""));
		return this;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opMoinsUnaire() {
		// Negation keeps the scale, and the constructor then rescales to six places.
		return new WDMonetaire(value.negate());
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDBase opMod(WDObjet pObjet) {
		pObjet = pObjet.getValeur();
		if (pObjet.isEntier() || pObjet.isReel() || pObjet.isMonetaire()) {
			// The divisor is truncated to int before the zero test, so any divisor with magnitude
			// below 1, such as 0.5, is reported as division by zero.
			if (pObjet.getInt() == 0) {
				WDAPIJava.reportError(WDMSG.getErrorMessage(strings[3]));
				return null;
			}
			// Both sides are truncated to int, and Java's % takes the dividend's sign, so -7.5 mod
			// 2 becomes -7 % 2 = -1, returned as a WDEntier.
			return new WDEntier(getInt() % pObjet.getInt());
		}
		else {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[2], strings[1], WDMSG.getMessage(strings[0]), pObjet.getNomType()));
		}
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getTypeXMLPourSerialisation() {
		return strings[7];
	}

	// les chaines
	private static String[] strings = {
			/* 0 */xorDecode(decodeChars("")),
			/* 1 */xorDecode(decodeChars("")),
			/* 2 */xorDecode(decodeChars("")),
			/* 3 */xorDecode(decodeChars("")),
			/* 4 */xorDecode(decodeChars("")),
			/* 5 */xorDecode(decodeChars("")),
			/* 6 */xorDecode(decodeChars("")),
			/* 7 */xorDecode(decodeChars("")),
			/* 8 */xorDecode(decodeChars("")),
			/* 9 */xorDecode(decodeChars("")),
			/* 10 */xorDecode(decodeChars("")),
			/* 11 */xorDecode(decodeChars("")),
	};

	private static char[] decodeChars(String str) {
		char[] res = str.toCharArray();
		if (res.length < 2) {
			res[0] = (char) (res[0] ^ 0x4c);
		}
		return res;
	}

	/**
	 * Modifies the passed array in place, XORing each char with a key chosen by its index modulo
	 * 5. The resulting string is interned, so equal entries share one instance.
	 */
	private static String xorDecode(char[] x) {
		for (int i = 0, len = x.length; i < len; i++) {
			final int keyChar;
			switch (i % 5) {
				case 0:
					keyChar = 121;
					break;
				case 1:
					keyChar = 68;
					break;
				case 2:
					keyChar = 107;
					break;
				case 3:
					keyChar = 54;
					break;
				default:
					keyChar = 76;
					break;
			}
			x[i] ^= keyChar;
		}
		return new String(x).intern();
	}
}
