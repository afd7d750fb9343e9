/*
 * Provides the language's math functions as static methods. Each one reads its arguments through
 * WDObjet getters (getDouble, getInt, getMonetaire) and wraps the result in a new WDReel, WDEntier
 * or WDMonetaire. Trigonometric functions work in degrees, and the English-named methods only
 * delegate to their French counterparts. Invalid arguments are reported through
 * WDAPIJava.signalerErreur, using message keys from the messageKeys table that is built once when
 * the class loads.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WDAPIMath
{
	public static int callCount;

	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x10;
		}
		return chars;
	}
	/**
	 * Each character is XORed in place with one of five keys picked by its index modulo 5, and the
	 * resulting string is interned.
	 */
	private static String decodeString(char[] chars)
	{
		int length = chars.length;
		char[] buffer = chars;
		int i = 0;
		for(; (length = length) > i; i++) {
			char[] working = buffer;
			int position = i;
			char current = working[position];
			int key;
			switch(i % 5) {
				case 0:
					key = 61;
					break;
				case 1:
					key = 4;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 16;
					break;
			}
			working[position] = (char) (current ^ key);
		}
		return new String(buffer).intern();
	}
	private static String[] messageKeys = {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),

			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars(""))};

	/**
	 * The result is in degrees: for example 0.5 gives about 60.
	 */
	public static WDReel arcCosinus(WDObjet value) {
		double x = StrictMath.toDegrees(StrictMath.acos(value.getDouble()));
		return new WDReel(x);
	}
	public static WDReel arcCos(WDObjet x) {
		return arcCosinus(x);
	}

	public static WDReel arcSinus(WDObjet value) {
		double x = StrictMath.toDegrees(StrictMath.asin(value.getDouble()));
		return new WDReel(x);
	}
	public static WDReel arcSin(WDObjet x) {
		return arcSinus(x);
	}

	public static WDReel arcTang(WDObjet value) {
		double x = StrictMath.toDegrees(StrictMath.atan(value.getDouble()));
		return new WDReel(x);
	}
	public static WDReel arcTan(WDObjet x) {
		return arcTang(x);
	}

	/**
	 * The input is in degrees and is converted to radians first, so cosinus(90) gives a tiny value
	 * near zero rather than exactly 0.
	 */
	public static WDReel cosinus(WDObjet angle) {
		double cos = StrictMath.cos(StrictMath.toRadians(angle.getDouble()));
		return new WDReel(cos);
	}
	public static WDReel cos(WDObjet angle) {
		return cosinus(angle);
	}

	public static WDReel sinus(WDObjet value) {
		double sin = StrictMath.sin(StrictMath.toRadians(value.getDouble()));
		return new WDReel(sin);
	}
	public static WDReel sin(WDObjet x) {
		return sinus(x);
	}

	public static WDReel tang(WDObjet angle) {
		double tan = StrictMath.tan(StrictMath.toRadians(angle.getDouble()));
		return new WDReel(tan);
	}
	public static WDReel tangent(WDObjet x) {
		return tang(x);
	}

	/**
	 * Splits the angle into a count of 90-degree steps and a remainder. For 45, value = 0 and d =
	 * 45, so the result is 1/tan(π/4) = 1. For 90, d = 0 and value = 1 is odd, so the result is
	 * exactly 0. For 0 or 180, d = 0 and value is even, so an error is signalled because the
	 * tangent is zero there.
	 */
	public static WDReel coTang(WDObjet angle) {
		double d = 0;
		double x = 0;
		long value = (long) (angle.getDouble() / (x = 90.0d));
		d = angle.getDouble() - x * value;

		if (d != 0) {
			WDReel cotangent = new WDReel(1 / StrictMath.tan(Math.PI * angle.getDouble() / 180));
			if (WDObjet.toggleFlag)
				callCount++;
			return cotangent;
		}
		if (value % 2 != 0)
			return new WDReel(0);
		WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[7])) + "\n"
				+ WDMSG.formatSecondary(messageKeys[6]));
		// After signalling, the code goes on to compute the cotangent the same way as the regular
		// path.
		WDReel cotangent = new WDReel(1 / StrictMath.tan(Math.PI * angle.getDouble() / 180));
		if (WDObjet.toggleFlag)
			callCount++;
		return cotangent;
	}
	public static WDReel coTan(WDObjet angle) {
		return coTang(angle);
	}

	public static WDEntier etBinaire(WDObjet a, WDObjet b) {
		return new WDEntier(a.getInt() & b.getInt());
	}

	public static WDEntier binaryAnd(WDObjet a, WDObjet b) {
		return etBinaire(a, b);
	}

	public static WDEntier ouBinaire(WDObjet a, WDObjet b) {
		return new WDEntier(a.getInt() | b.getInt());
	}
	public static WDEntier binaryOr(WDObjet a, WDObjet b) {
		return ouBinaire(a, b);
	}

	public static WDEntier ouExclusifBinaire(WDObjet a, WDObjet b) {
		return new WDEntier(a.getInt() ^ b.getInt());
	}

	public static WDEntier binaryXor(WDObjet a, WDObjet b) {
		return ouExclusifBinaire(a, b);
	}

	/**
	 * Applies bitwise complement to the 32-bit value, so 0 becomes -1.
	 */
	public static WDEntier nonBinaire(WDObjet value) {
		return new WDEntier(~value.getInt());
	}

	public static WDEntier binaryNot(WDObjet x) {
		return nonBinaire(x);
	}

	public static WDReel exp(WDObjet x) {
		return new WDReel(StrictMath.exp(x.getDouble()));
	}

	public static WDReel ln(WDObjet value) {
		return new WDReel(StrictMath.log(value.getDouble()));
	}

	/**
	 * Gets the base-10 logarithm as ln(x)/ln(10), so an exact power of ten such as 1000 can come
	 * out a hair off 3.
	 */
	public static WDReel log(WDObjet x) {
		return new WDReel(StrictMath.log(x.getDouble()) / StrictMath.log(10));
	}

	public static WDReel puissance(WDObjet a, WDObjet b) {
		return new WDReel(Math.pow(a.getDouble(), b.getDouble()));
	}

	public static WDReel power(WDObjet a, WDObjet b) {
		return puissance(a, b);
	}

	public static WDReel racine(WDObjet value) {
		return new WDReel(Math.sqrt(value.getDouble()));
	}
	/**
	 * Computes the y-th root of x as x^(1/y). A negative x is only accepted for odd degrees: the
	 * root of |x| is taken and its sign is flipped, so racine(-8, 3) = -(8^(1/3)) = -2.
	 */
	public static WDReel racine(WDObjet x, WDObjet y) {
		int callId = callCount;
		int nbArg = 1;
		double racine = x.getDouble();
		double puissance = y.getDouble();
		// A degree of zero would make 1/puissance infinite, so it is reported.
		if (puissance == 0)
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[3])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[5]));
		signCheck:
		{
			// racine paire d'un nombre négatif
			if (racine < 0 && puissance / 2 == (short) (puissance) / 2) {
				WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[3])) + "\n"
						+ WDMSG.formatSecondary(messageKeys[4]));
				if (callId == 0)
					break signCheck;
				WDObjet.toggleFlag = !WDObjet.toggleFlag;
			}
			if (racine < 0) {
				nbArg = -1;
				racine = -racine;
			}
		}
		return new WDReel(Math.pow(racine, 1 / puissance) * (nbArg));
	}
	public static WDReel root(WDObjet value) {
		return racine(value);
	}
	public static WDReel root(WDObjet x, WDObjet y) {
		return racine(x,y);
	}
	public static WDReel abs(WDMonetaire monetaire) {
		return new WDReel(StrictMath.abs(monetaire.getDouble()));
	}
	public static WDReel abs(WDChaine chaine) {
		return new WDReel(StrictMath.abs(chaine.getDouble()));
	}

	public static WDReel abs(WDReel reel) {
		return new WDReel(StrictMath.abs(reel.getDouble()));
	}

	/**
	 * Overload resolution uses the static type: a WDMonetaire, WDChaine or WDReel argument gets a
	 * real result, and any other WDObjet goes through getInt. StrictMath.abs(Integer.MIN_VALUE)
	 * stays negative.
	 */
	public static WDEntier abs(WDObjet objet) {
		return new WDEntier(StrictMath.abs(objet.getInt()));
	}

	public static WDEntier partieEntiere(WDObjet x) {
		return new WDEntier(x.getInt());
	}

	public static WDEntier integerPart(WDObjet x) {
		return partieEntiere(x);
	}

	/**
	 * Returns the absolute difference between the real value and its getInt value, so the result
	 * is never negative. Values that are not decimal give 0.
	 */
	public static WDReel partieDecimale(WDObjet d) {
		if (d.isDecimal()) {
			return new WDReel(StrictMath.abs(d.getDouble() - d.getInt()));
		}
		return new WDReel(0);
	}

	public static WDMonetaire partieDecimale(WDMonetaire monetaire) {
		// new BigDecimal(double) keeps the full binary expansion of the double, so the scale of
		// the result is not limited to the currency's digits.
		return new WDMonetaire(new BigDecimal(StrictMath.abs(monetaire.getDouble() - monetaire.getInt())));
	}

	public static WDReel decimalPart(WDObjet decimal) {
		return partieDecimale(decimal);
	}

	/**
	 * Rounds half up to nbDec digits. A negative count is reported, but setScale then still runs
	 * and rounds to the left of the decimal point, so -1 rounds to tens.
	 */
	public static WDMonetaire arrondi(WDMonetaire monetary, WDObjet decimalPart) {
		int nbDec = decimalPart.getInt();
		if (nbDec < 0) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[0])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[2]));
		}
		return new WDMonetaire(monetary.getMonetaire().setScale(nbDec, BigDecimal.ROUND_HALF_UP));
	}

	public static WDReel arrondi(WDChaine real, WDObjet decimalPart) {
		int nbDec = decimalPart.getInt();
		if (nbDec < 0) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[0])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[2]));
		}
		// BigDecimal.valueOf goes through the shortest decimal text of the double, so 2.345
		// rounded to 2 digits gives 2.35 rather than being pulled down by binary error.
		return new WDReel(BigDecimal.valueOf(real.getDouble()).setScale(nbDec, BigDecimal.ROUND_HALF_UP).doubleValue());
	}

	public static WDReel arrondi(WDReel real, WDObjet decimalPart) {
		int nbDec = decimalPart.getInt();
		if (nbDec < 0) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[0])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[2]));
		}
		return new WDReel(BigDecimal.valueOf(real.getDouble()).setScale(nbDec, BigDecimal.ROUND_HALF_UP).doubleValue());
	}

	/**
	 * After the digit-count check, only getInt is used, so the count has no effect on the result.
	 */
	public static WDEntier arrondi(WDObjet arrondi, WDObjet decimalPart) {
		if (decimalPart.getInt() < 0) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[0])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[2]));
		}
		return new WDEntier(arrondi.getInt());
	}

	public static WDEntier arrondi(WDObjet objet) {
		return new WDEntier(objet.getInt());
	}
	public static WDMonetaire round(WDMonetaire monetary, WDObjet decimalPart) {
		return arrondi(monetary, decimalPart);
	}
	public static WDReel round(WDChaine real, WDObjet decimalPart) {
		return arrondi(real, decimalPart);
	}
	public static WDReel round(WDReel real, WDObjet decimalPart) {
		return arrondi(real, decimalPart);
	}
	public static WDEntier round(WDObjet arrondi, WDObjet decimalPart) {
		return arrondi(arrondi, decimalPart);
	}

	public static WDEntier round(WDObjet objet) {
		return arrondi(objet);
	}
	/**
	 * The arithmetic shift sign-extends, so 0x80000000 gives -32768, not 32768.
	 */
	public static WDEntier poidsFort(WDObjet lewParam) {
		int newIntValue = lewParam.getInt();

		return new WDEntier(newIntValue >> 16);
	}

	public static WDEntier hiWord(WDObjet hiWord) {
		return poidsFort(hiWord);
	}

	public static WDEntier poidsFaible(WDObjet entierN) {
		// Shifting left then arithmetically right keeps the low 16 bits with sign extension:
		// 0x0000FFFF gives -1 and 0x00001234 gives 0x1234.
		int a = ((entierN.getInt()) << 16) >> 16;
		return new WDEntier(a);
	}
	public static WDEntier loWord(WDObjet antiHiWord) {
		return poidsFaible(antiHiWord);
	}

	public static WDObjet arrondiSuperieur(WDObjet valeur, WDObjet decimalPart) {
		return arrondiVers(valeur, decimalPart.getInt(), RoundingMode.CEILING);
	}

	public static WDObjet arrondiSuperieur(WDObjet valeur) {
		return arrondiVers(valeur, 0, RoundingMode.CEILING);
	}

	public static WDObjet arrondiInferieur(WDObjet valeur, WDObjet decimalPart) {
		return arrondiVers(valeur, decimalPart.getInt(), RoundingMode.FLOOR);
	}

	public static WDObjet arrondiInferieur(WDObjet valeur) {
		return arrondiVers(valeur, 0, RoundingMode.FLOOR);
	}

	/**
	 * Monetary values stay BigDecimal, and everything else goes through a double. With CEILING at
	 * 1 digit, 2.31 gives 2.4; with FLOOR, -2.31 gives -2.4.
	 */
	private static WDObjet arrondiVers(WDObjet valeur, int nbDec, RoundingMode sens) {
		if (nbDec < 0) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[1], WDMSG.getString(messageKeys[0])) + "\n"
					+ WDMSG.formatSecondary(messageKeys[2]));
		}
		if (valeur instanceof WDMonetaire) {
			return new WDMonetaire(((WDMonetaire) valeur).getMonetaire().setScale(nbDec, sens));
		}
		return new WDReel(BigDecimal.valueOf(valeur.getDouble()).setScale(nbDec, sens).doubleValue());
	}

	public static WDEntier construitEntier(WDObjet poidsFort, WDObjet poidsFaible) {
		// Both halves are masked to 16 bits, so the sign-extended words from poidsFort and
		// poidsFaible rebuild the original value. For example, (1, 2) gives 0x00010002 = 65538.
		return new WDEntier(((poidsFort.getInt() & 0xffff) << 16) | (poidsFaible.getInt() & 0xffff));
	}

	/**
	 * 21! overflows a long, so anything above 20 is reported as infinity. Zero, one and negative
	 * inputs leave the loop unrun and give 1. Results up to 12! = 479001600 fit in an int, and 13!
	 * onward become a real.
	 */
	public static WDObjet factorielle(WDObjet valeur) {
		int n = valeur.getInt();
		if (n > 20) {
			return new WDReel(Double.POSITIVE_INFINITY);
		}
		long resultat = 1;
		for (int i = 2; i <= n; i++) {
			resultat *= i;
		}
		if (resultat <= Integer.MAX_VALUE) {
			return new WDEntier((int) resultat);
		}
		return new WDReel(resultat); // exact up to 20! (also built in 013, which has no 8-byte integer)
	}

}
