/*
 * Holds a monetary amount as a BigDecimal rounded half-up to six decimals and implements the
 * WDVariable/WDValue protocol for it: conversions to primitives, arithmetic and comparisons. Every
 * binary operator first unwraps its argument with getValeur(), then branches on the argument's
 * kind flags (isChaine, isEntier, isBooleen, isReel, isMonetaire), usually turning non-monetary
 * numbers into BigDecimal through their string form. Unsupported kinds go to
 * WDErreurManager.raiseError with a MessageBundle message, after which the method returns null or
 * false. Message keys come from STRINGS, built once at class load by xorChars and decode. After
 * release() the field is null, so any read throws NullPointerException until razVariable or a
 * setter stores a value again.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.DoubleEquality;

import java.math.BigDecimal;

public class WDMonetaire extends WDVariable implements WDValue {
	/**
	 * Constructors and setters store it with scale 6, so 1.5 becomes 1.500000; the no-argument
	 * constructor and razVariable store a scale-0 zero instead, which compareTo treats as equal
	 * but toString prints differently.
	 */
	private BigDecimal decimalValue;

	/**
	 * Index 1 is the key for this type's name and is passed to MessageBundle in every raised
	 * error. Indices 0 and 2 are format patterns, 6 is the message raised when a divisor is zero,
	 * 3, 10 and 11 are arguments for the date and time conversion errors, and 9 is returned for
	 * XML serialisation.
	 */
	private static final String[] STRINGS = { decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")) };

	public WDMonetaire() {
		decimalValue = new BigDecimal(0);
	}

	public WDMonetaire(String p_sValeur) {
		BigDecimal v_bdValeur = null;
		try {
			// Double.parseDouble only acts as a gate; a NumberFormatException from it or from the
			// BigDecimal parse below sends the text to the WDChaine path, and a null argument
			// throws NullPointerException, which is not caught.
			Double.parseDouble(p_sValeur);
			// Parsing the text directly keeps its exact decimal digits instead of going through a
			// binary double.
			v_bdValeur = new BigDecimal(p_sValeur);
		} catch (NumberFormatException e) {
			// p_sValeur n'est pas un double : on l'analyse comme une chaine
			WDChaine val = new WDChaine(p_sValeur);
			v_bdValeur = new BigDecimal(val.getNumericValue());
		}
		decimalValue = v_bdValeur.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(int p_nValeur) {
		decimalValue = new BigDecimal(p_nValeur)
				.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(long p_nValeur) {
		decimalValue = new BigDecimal(p_nValeur)
				.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(double p_fValeur) {
		// new BigDecimal(double) takes the exact binary value, so 0.1 starts as
		// 0.1000000000000000055… and setScale rounds it to 0.100000.
		decimalValue = new BigDecimal(p_fValeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(boolean p_bValeur) {
		BigDecimal v_bdValeur = null;
		if (p_bValeur) {
			v_bdValeur = new BigDecimal(1);
		} else {
			v_bdValeur = new BigDecimal(0);
		}
		decimalValue = v_bdValeur.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal p_bdValeur) {
		// A null argument throws NullPointerException here.
		decimalValue = p_bdValeur.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(WDObjet p_vValeur) {
		// Delegates to setValeur(WDObjet), so the argument's own getMonetaire decides the
		// conversion.
		setValeur(p_vValeur);
	}

	@Override
	public void release() {
		decimalValue = null;
	}

	@Override
	public void setValeur(String p_sValeur) {
		// Uses BooleanConverter.toBigDecimal, a different parse path from the String constructor.
		decimalValue = BooleanConverter.toBigDecimal(p_sValeur).setScale(6,
				BigDecimal.ROUND_HALF_UP);
	}

	@Override
	public void setValeur(WDObjet p_vValeur) {
		decimalValue = p_vValeur.getMonetaire()
				.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	@Override
	public void razVariable() {
		decimalValue = new BigDecimal(0);

	}

	@Override
	public String getNomType() {
		return MessageBundle.get(STRINGS[1]);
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

	@Override
	public String getString() {
		String val = decimalValue.toString();

		try {
			if (val.indexOf("") == -1) {
				return val;
			}
			while (val.endsWith("")) {
				val = val.substring(0, val.length() - 1);
			}
			if (val.endsWith("")) {
				val = val.substring(0, val.length() - 1);
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return val;
	}

	@Override
	public int getInt() {
		// intValue truncates toward zero, so 2.999999 gives 2 and -2.5 gives -2; values beyond int
		// range lose their high bits.
		return decimalValue.intValue();
	}

	@Override
	public long getLong() {
		return decimalValue.longValue();
	}

	@Override
	public double getDouble() {
		return decimalValue.doubleValue();
	}

	@Override
	public boolean getBoolean() {
		try {
			// Goes through the truncated int, so 0.5 yields false.
			return getInt() != 0;
		} catch (NumberFormatException e) {
			throw e;
		}

	}

	@Override
	public BigDecimal getMonetaire() {
		return decimalValue;

	}

	@Override
	public long getDuree() {
		return decimalValue.longValue();
	}

	@Override
	public String getDate() {
		// The null return is reached only if raiseError returns normally; getHeure and
		// getDateHeure below follow the same pattern with keys 10 and 11.
		WDErreurManager
				.raiseError(MessageBundle.format(
						STRINGS[2], MessageBundle
								.get(STRINGS[1]),
						MessageBundle.get(STRINGS[3])));
		return null;
	}

	@Override
	public String getHeure() {
		WDErreurManager.raiseError(MessageBundle.format(
				STRINGS[2], MessageBundle
						.get(STRINGS[1]),
				MessageBundle.get(STRINGS[10])));
		return null;
	}

	@Override
	public String getDateHeure() {
		WDErreurManager.raiseError(MessageBundle.format(
				STRINGS[2], MessageBundle
						.get(STRINGS[1]),
				MessageBundle.get(STRINGS[11])));
		return null;
	}

	@Override
	public boolean isNull() {
		// Zero counts as null for this type, through opEgal with the int 0.
		return opEgal(0);
	}

	@Override
	public WDVariable opPlus(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();

		try {
			// String-like operands produce a WDChaine concatenation of both texts rather than a
			// monetary result.
			if (v_vValeur.isChaine() || v_vValeur.isDate()
					|| v_vValeur.isHeure() || v_vValeur.isHeure()) {
				return (new WDChaine(getString() + v_vValeur.getString()));
			} else if (v_vValeur.isMonetaire()) {
				return new WDMonetaire(decimalValue.add(v_vValeur
						.getMonetaire()));
			}

			// Any other kind is parsed from its string form; text BigDecimal cannot parse throws
			// NumberFormatException, which the catch rethrows unchanged, so opPlus never reaches
			// raiseError.
			return new WDMonetaire(decimalValue.add(new BigDecimal(v_vValeur
					.getValeur().getString())));

		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public WDVariable opMoins(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {

			if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				// Converting through getString instead of getDouble keeps the operand's decimal
				// text exact, so subtracting a real printed as 0.1 removes exactly 0.1.
				return new WDMonetaire(decimalValue.subtract(new BigDecimal(
						v_vValeur.getValeur().getString())));
			} else if (v_vValeur.isMonetaire()) {
				return new WDMonetaire(decimalValue.subtract(v_vValeur
						.getMonetaire()));
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));
			return null;

		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public WDVariable opMult(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {

			if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				// Each result is rescaled by the constructor: 1.500000 × 2.000000 has scale 12,
				// 3.000000000000, and is stored as 3.000000.
				return new WDMonetaire(decimalValue.multiply(new BigDecimal(
						v_vValeur.getValeur().getString())));
			} else if (v_vValeur.isMonetaire()) {
				return new WDMonetaire(decimalValue.multiply(v_vValeur
						.getMonetaire()));
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));

			return null;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public WDVariable opDiv(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				// Zero is checked first because BigDecimal.divide throws ArithmeticException on a
				// zero divisor.
				if (v_vValeur.getDouble() == 0) {
					WDErreurManager.raiseError(MessageBundle
							.format(STRINGS[6]));
					return null;
				}
				// The int 4 is BigDecimal.ROUND_HALF_UP, and this divide overload keeps the
				// dividend's scale, so 10.000000 / 3 gives 3.333333.
				return new WDMonetaire(decimalValue.divide(new BigDecimal(
						v_vValeur.getValeur().getString()), 4));
			} else if (v_vValeur.isMonetaire()) {

				// For a monetary divisor the zero test also goes through getDouble.
				if (v_vValeur.getDouble() == 0) {
					WDErreurManager.raiseError(MessageBundle
							.format(STRINGS[6]));
					return null;

				} else {
					return new WDMonetaire(decimalValue.divide(
							v_vValeur.getMonetaire(), 4));
				}
			}
			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));
			return null;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	protected double toDouble(WDObjet p_vValeur) {
		return 0;
	}

	@Override
	public boolean opSup(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isChaine()) {
				// Strings compare lexicographically on getString, not numerically, so text
				// starting with "10" sorts before the string "9".
				return this.getString().compareTo(v_vValeur.getString()) > 0;
			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				// compareTo ignores scale, so 2.500000 and 2.5 compare equal.
				return decimalValue
						.compareTo(new BigDecimal(v_vValeur.getString())) > 0;
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) > 0;
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public boolean opSupEgal(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {

			if (v_vValeur.isChaine()) {
				return this.getString().compareTo(v_vValeur.getString()) >= 0;

			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				return decimalValue
						.compareTo(new BigDecimal(v_vValeur.getString())) >= 0;
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) >= 0;
			}
			// Unlike opSup, this error passes STRINGS[7] as the second format argument instead of
			// an empty string; opInfEgal, opDiff and opMod do the same with indices 4, 5 and 8.
			WDErreurManager
					.raiseError(MessageBundle
							.format(STRINGS[0], STRINGS[7],
									MessageBundle
											.get(STRINGS[1]),
									v_vValeur
											.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public boolean opInf(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isChaine()) {
				return this.getString().compareTo(v_vValeur.getString()) < 0;
			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				return decimalValue
						.compareTo(new BigDecimal(v_vValeur.getString())) < 0;
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) < 0;
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public boolean opInfEgal(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isChaine()) {
				return this.getString().compareTo(v_vValeur.getString()) <= 0;
			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				return decimalValue
						.compareTo(new BigDecimal(v_vValeur.getString())) <= 0;
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) <= 0;
			}
			WDErreurManager
					.raiseError(MessageBundle
							.format(STRINGS[0], STRINGS[4],
									MessageBundle
											.get(STRINGS[1]),
									v_vValeur
											.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public boolean opEgal(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isChaine()) {
				return this.getString().compareTo(v_vValeur.getString()) == 0;
			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()) {
				// Integers and booleans compare exactly through BigDecimal, while reals below use
				// DoubleEquality.nearlyEqual on doubles, a tolerant comparison.
				return decimalValue.compareTo(new BigDecimal(v_vValeur
						.getString())) == 0;
			} else if (v_vValeur.isReel()) {
				return DoubleEquality.nearlyEqual(getDouble(),
						v_vValeur.getDouble());
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) == 0;
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], "", MessageBundle.get(STRINGS[1]), v_vValeur.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public boolean opDiff(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			if (v_vValeur.isChaine()) {
				return this.getString().compareTo(v_vValeur.getString()) != 0;
			} else if (v_vValeur.isEntier() || v_vValeur.isBooleen()
					|| v_vValeur.isReel()) {
				// Reals fall into this first numeric branch, so here they compare exactly through
				// their string form.
				return decimalValue
						.compareTo(new BigDecimal(v_vValeur.getString())) != 0;
			} else if (v_vValeur.isReel()) {
				return !DoubleEquality.nearlyEqual(getDouble(),
						v_vValeur.getDouble());
			} else if (v_vValeur.isMonetaire()) {
				return decimalValue.compareTo(v_vValeur.getMonetaire()) != 0;

			}

			WDErreurManager
					.raiseError(MessageBundle
							.format(STRINGS[0], STRINGS[5],
									MessageBundle
											.get(STRINGS[1]),
									v_vValeur
											.getNomType()));
			return false;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	@Override
	public WDVariable opInc() {
		// Mutates this instance in place and returns it, whereas opMoinsUnaire builds a new
		// object.
		decimalValue = decimalValue.add(new BigDecimal(""));
		return this;
	}

	@Override
	public WDVariable opDec() {

		decimalValue = decimalValue.subtract(new BigDecimal(""));
		return this;
	}

	@Override
	public WDVariable opMoinsUnaire() {
		// The receiver is left unchanged; only the returned copy is negated.
		return new WDMonetaire(decimalValue.negate());

	}

	@Override
	public WDVariable opMod(WDObjet p_vValeur) {
		WDObjet v_vValeur = p_vValeur.getValeur();
		try {
			// Booleans are not accepted here, unlike the other arithmetic operators.
			if (v_vValeur.isEntier() || v_vValeur.isReel()
					|| v_vValeur.isMonetaire()) {
				// The divisor is truncated before the zero test, so 0.5 counts as zero and raises
				// the STRINGS[6] message.
				if (v_vValeur.getInt() == 0) {
					WDErreurManager.raiseError(MessageBundle
							.format(STRINGS[6]));
					return null;
				} else {
					// Both sides are truncated to int and the result is a WDEntier: 7.9 mod 2.5
					// becomes 7 % 2 = 1, and Java's % takes the dividend's sign, so -7 % 2 = -1.
					return new WDEntier(getInt() % v_vValeur.getInt());
				}
			}

			WDErreurManager.raiseError(MessageBundle.format(
					STRINGS[0], STRINGS[8],
					MessageBundle.get(STRINGS[1]),
					v_vValeur.getNomType()));
			return null;
		} catch (NumberFormatException e) {
			throw e;
		}

	}

	@Override
	public String getTypeXMLPourSerialisation() {
		// Returned as is, not looked up through MessageBundle.
		return STRINGS[9];
	}

	@Override
	public Object getJSONValue() {
		// Returns the held BigDecimal object itself rather than a converted value.
		return decimalValue;
	}

	private static char [] xorChars(String p_s)	{
		char [] res = p_s.toCharArray();

		// Only inputs shorter than two characters get an extra XOR with 0x4A on their first char;
		// longer inputs reach decode unchanged.
		if(res.length < 2)
			res[0] ^= 0x4A;

		return res;
	}

	// Déchiffre la chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char [] p_xored) {
		// Works in place on the caller's array, so the array passed in is modified.
		int nLen = p_xored.length;

		for(int i=0; i<nLen; i++) {
			int nKey;
			// Position i uses key i % 5, so index 7 takes the case-2 key 114.
			switch (i % 5) {
				case 0:
					nKey = 63;
					break;
				case 1:
					nKey = 113;
					break;
				case 2:
					nKey = 114;
					break;
				case 3:
					nKey = 116;
					break;
				default:
					nKey = 74;
					break;
			}
			p_xored[i] = (char) (p_xored[i] ^ nKey);
		}

		// Interning makes equal decoded entries share one String instance.
		return new String(p_xored).intern();
	}
}
