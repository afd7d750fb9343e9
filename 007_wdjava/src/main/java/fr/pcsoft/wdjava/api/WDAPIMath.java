/*
 * Static functions that map numeric operations onto the runtime's value types. Trigonometry works
 * in degrees, converting to and from radians. The other groups are bitwise operations on int,
 * exponentials and logarithms, roots, absolute value, integer and decimal parts, rounding, 16-bit
 * word split and join, and factorial. Arguments arrive either as plain double/int or as WDObjet,
 * which is unwrapped with getValeur before testing its kind. Results are wrapped in WDReel,
 * WDEntier, WDEntier8 or WDMonetaire. Errors go through WDErreurManager.afficher with keys taken
 * from strings. The rounding and factorial methods run inside a WDContexte that is always released
 * in finally.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.math.MathHelper;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

public class WDAPIMath {

	private static final String[] strings = {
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
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	/**
	 * The arc functions return degrees. For example arcCosinus(0) gives 90 and arcCosinus(1) gives
	 * 0. An argument outside [-1, 1] yields NaN from StrictMath.
	 */
	public static WDReel arcCosinus(double a_rx) {
		double r = (StrictMath.toDegrees(StrictMath.acos(a_rx)));
		return new WDReel(r);
	}

	public static WDReel arcSinus(double a_rx) {
		double r = (StrictMath.toDegrees(StrictMath.asin(a_rx)));
		return new WDReel(r);
	}

	public static WDReel arcTang(double a_rx) {
		double r = (StrictMath.toDegrees(StrictMath.atan(a_rx)));
		return new WDReel(r);
	}

	/**
	 * The angle is in degrees, so cosinus(60) is about 0.5.
	 */
	public static WDReel cosinus(double a_rx) {
		double r = (StrictMath.cos(StrictMath.toRadians(a_rx)));
		return new WDReel(r);
	}

	public static WDReel sinus(double a_rx) {
		double r = (StrictMath.sin(StrictMath.toRadians(a_rx)));
		return new WDReel(r);
	}

	public static WDReel tang(double a_rx) {
		double r = (StrictMath.tan(StrictMath.toRadians(a_rx)));
		return new WDReel(r);
	}

	public static WDReel coTang(double a_rx) {
		// Multiples of 90 degrees: odd ones give 0, even ones are undefined
		long l = (long) (a_rx / 90.0d);
		if (a_rx - (l * 90.0d) == 0.0d) {
			if ((l % 2) != 0L) {
				return new WDReel(0);
			}
			WDErreurManager.afficher(MessageBundle.getMessage(strings[6]), "",
					MessageBundle.getTitle(strings[5]));
		}
		// The degrees-to-radians conversion is written out by hand; the cotangent is the
		// reciprocal of the tangent.
		return new WDReel(1.0d / StrictMath.tan((a_rx * Math.PI) / 180.0d));
	}

	public static WDEntier etBinaire(int a_rx, int a_ry) {
		return new WDEntier(a_rx & a_ry);
	}

	public static WDEntier ouBinaire(int a_rx, int a_ry) {
		return new WDEntier(a_rx | a_ry);
	}

	public static WDEntier ouExclusifBinaire(int a_rx, int a_ry) {
		return new WDEntier(a_rx ^ a_ry);
	}

	public static WDEntier nonBinaire(int a_rx) {
		// XOR with -1 flips every bit, so nonBinaire(0) is -1 and nonBinaire(5) is -6.
		return new WDEntier(a_rx ^ -1);
	}

	public static WDReel exp(double a_rx) {
		return new WDReel(StrictMath.exp(a_rx));
	}

	public static WDReel ln(double a_rx) {
		return new WDReel(StrictMath.log(a_rx));
	}

	public static WDReel log(double a_rx) {
		// Base-10 logarithm by change of base, so log(1000) gives 3 up to rounding.
		return new WDReel(StrictMath.log(a_rx) / StrictMath.log(10.0d));
	}

	public static WDReel puissance(double a_rx, double a_ry) {
		return new WDReel(Math.pow(a_rx, a_ry));
	}

	public static WDReel racine(double a_rx) {
		return new WDReel(Math.sqrt(a_rx));
	}

	/**
	 * Computes the a_ry-th root of a_rx. i carries the sign to reapply for odd roots of negative
	 * numbers.
	 */
	public static WDReel racine(double a_rx, double a_ry) {
		int i = 1;
		if (a_ry == 0.0d) {
			WDErreurManager.afficher(MessageBundle.getMessage(strings[0]), "",
					MessageBundle.getTitle(strings[2]));
		}
		// Even root of a negative number is an error, odd root keeps the sign
		if (a_rx < 0.0d && a_ry / 2.0d == (short) a_ry / 2) {
			WDErreurManager.afficher(MessageBundle.getMessage(strings[1]), "",
					MessageBundle.getTitle(strings[2]));
		} else if (a_rx < 0.0d) {
			i = -1;
			a_rx = -a_rx;
		}
		return new WDReel((Math.pow(a_rx, 1.0d / a_ry)) * i);
	}

	public static WDObjet abs(WDObjet a_rx) {
		WDObjet v = a_rx.getValeur();
		// Decimal values keep their fraction through getDouble. Other numeric values go through
		// getInt. Non-numeric input reports an error and returns integer 0.
		if (v.isNumerique()) {
			if (v.isDecimal()) {
				return new WDReel(StrictMath.abs(v.getDouble()));
			}
			return new WDEntier(StrictMath.abs(v.getInt()));
		}
		WDErreurManager.afficher(
				MessageBundle.getMessage(strings[3],
						"",
						MessageBundle.getTitle(strings[4])));
		return new WDEntier(0);
	}

	public static WDEntier partieEntiere(WDObjet a_rx) {
		WDObjet v = a_rx.getValeur();
		if (v.isNumerique()) {
			// Scale 0 with rounding mode 3 (BigDecimal's floor mode) rounds toward negative
			// infinity: 2.7 gives 2 and -2.5 gives -3.
			return new WDEntier(new BigDecimal(v.getDouble()).setScale(0, 3).intValue());
		}
		WDErreurManager.afficher(
				MessageBundle.getMessage(strings[3],
						"",
						MessageBundle.getTitle(strings[9])));
		return new WDEntier(0);
	}

	public static WDObjet partieDecimale(WDObjet a_rx) {
		WDObjet v = a_rx.getValeur();
		// The result is the absolute difference between the double value and the getInt value, so
		// it is never negative. Monetary input stays monetary, and non-decimal input gives real 0.
		if (v.isDecimal()) {
			if (v.isMonetaire()) {
				return new WDMonetaire(new BigDecimal(StrictMath.abs(v.getDouble() - v.getInt())));
			}
			return new WDReel(StrictMath.abs(v.getDouble() - v.getInt()));
		}
		return new WDReel(0);
	}

	public static WDObjet arrondi(WDObjet a_rx, int a_ry) {
		// The context is entered before rounding and released in finally even if arrondir throws.
		// The last argument selects the rounding variant in MathHelper: 4 here, 2 for the upper
		// variant, 3 for the lower. The one-argument overloads round to 0 digits.
		WDContexte ctx = ContextManager.entrer(strings[10], false);
		try {
			return MathHelper.arrondir(a_rx, a_ry, 4);
		} finally {
			ctx.liberer();
		}
	}

	public static WDObjet arrondi(WDObjet a_rx) {
		return arrondi(a_rx, 0);
	}

	public static WDObjet arrondiSuperieur(WDObjet a_rx, int a_ry) {
		WDContexte ctx = ContextManager.entrer(strings[11], false);
		try {
			return MathHelper.arrondir(a_rx, a_ry, 2);
		} finally {
			ctx.liberer();
		}
	}

	public static WDObjet arrondiSuperieur(WDObjet a_rx) {
		return arrondiSuperieur(a_rx, 0);
	}

	public static WDObjet arrondiInferieur(WDObjet a_rx, int a_ry) {
		WDContexte ctx = ContextManager.entrer(strings[8], false);
		try {
			return MathHelper.arrondir(a_rx, a_ry, 3);
		} finally {
			ctx.liberer();
		}
	}

	public static WDObjet arrondiInferieur(WDObjet a_rx) {
		return arrondiInferieur(a_rx, 0);
	}

	public static WDEntier poidsFort(int a_nEntier) {
		// The arithmetic shift keeps the sign. 0x12345678 gives 0x1234, while -65536 (0xFFFF0000)
		// gives -1.
		return new WDEntier(a_nEntier >> 16);
	}

	public static WDEntier poidsFaible(int a_nEntier) {
		// Shifting left and then arithmetically right sign-extends the low 16 bits. 0x00017FFF
		// gives 32767, and 0x0001FFFF gives -1.
		return new WDEntier((a_nEntier << 16) >> 16);
	}

	public static WDEntier construitEntier(int a_nPoidsFort, int a_nPoidsFaible) {
		// Both parts are masked to 16 bits, so negative halves do not spill. (0x1234, 0x5678)
		// gives 0x12345678, and (0, -1) gives 0xFFFF.
		return new WDEntier(((a_nPoidsFort & 0xFFFF) << 16) | (a_nPoidsFaible & 0xFFFF));
	}

	public static WDObjet factorielle(int a_nNbElements) {
		WDContexte ctx = ContextManager.entrer(strings[7], false);
		try {
			// 20! = 2432902008176640000 is the largest factorial that fits in a long, so anything
			// above 20 returns real +infinity.
			if (a_nNbElements > 20) {
				return new WDReel(Double.POSITIVE_INFINITY);
			}
			long value = MathHelper.factorielleLong(a_nNbElements);
			// 12! = 479001600 fits an int and returns WDEntier. 13! = 6227020800 exceeds
			// Integer.MAX_VALUE and returns the 8-byte WDEntier8.
			if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
				return new WDEntier8(value);
			} else {
				return new WDEntier(value);
			}
		} finally {
			ctx.liberer();
		}
	}

	private static char[] encodeChars(String str) {
		char[] tableau = str.toCharArray();
		if (tableau.length < 2) tableau[0] ^= 0x6;
		return tableau;
	}

	// Decodes an obfuscated string with a rotating XOR key
	private static String decodeString(char[] buffer) {
		for (int i = 0, sz = buffer.length; i < sz; i++) {
			buffer[i] ^= (char) switch (i % 5) {
				case 0 -> 83;
				case 1 -> 62;
				case 2 -> 117;
				case 3 -> 50;
				default -> 6;
			};
		}
		// Interning makes equal decoded texts share one String instance.
		return new String(buffer).intern();
	}
}
