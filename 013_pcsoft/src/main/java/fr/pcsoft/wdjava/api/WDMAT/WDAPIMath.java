/*
 * Exposes math functions as static methods that take Java primitives or WDObjet values and wrap
 * each result in a framework type: WDReel, WDEntier, WDEntier8 or WDMonetaire. The trigonometric
 * functions work in degrees and convert with StrictMath before or after the radian-based call.
 * Methods that take a WDObjet first unwrap it with getValeur, then branch on isNumerique,
 * isDecimal or isMonetaire. Rounding and factorial open a WDContexte under a key from the strings
 * table and end it with finExecFoncWL in a finally block, so the context is closed even when the
 * call throws.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.math.MathUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

import java.math.BigDecimal;

public class WDAPIMath
{
	/**
	 * Keys for WDMSG messages and WDContexte lookups, built once when the class loads. Methods
	 * pick entries by index, so reordering the array changes which key each function uses.
	 */
	private static final String[] strings = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };

	public static WDReel arcCosinus(double p_x)
	{
		// acos returns radians in [0, π], so after conversion the result lies in [0, 180]; for
		// example, 0.5 gives 60.
		double l_result = StrictMath.acos(p_x);
		l_result = StrictMath.toDegrees(l_result);
		return new WDReel(l_result);
	}

	public static WDReel arcSinus(double p_x)
	{
		double l_result = StrictMath.asin(p_x);
		l_result = StrictMath.toDegrees(l_result);
		return new WDReel(l_result);
	}

	public static WDReel arcTang(double p_x)
	{
		double l_result = StrictMath.atan(p_x);
		l_result = StrictMath.toDegrees(l_result);
		return new WDReel(l_result);
	}

	public static WDReel cosinus(double p_x)
	{
		double l_result = StrictMath.cos(StrictMath.toRadians(p_x));
		return new WDReel(l_result);
	}

	public static WDReel sinus(double p_x)
	{
		double l_result = StrictMath.sin(StrictMath.toRadians(p_x));
		return new WDReel(l_result);
	}

	public static WDReel tang(double p_x)
	{
		double l_result = StrictMath.tan(StrictMath.toRadians(p_x));
		return new WDReel(l_result);
	}

	public static WDReel coTang(double p_x)
	{
		// Counts whole quarter turns: 270 gives 3 and 45 gives 0. Exact multiples of 90 are
		// handled separately because tan is zero or unbounded there.
		long l_tmp = (long) (p_x / 90.0);
		if(p_x - 90.0 * l_tmp == 0.0)
		{
			// An odd multiple of 90, such as 90, 270 or -90 (where -1 % 2 is -1), has cotangent 0,
			// which is returned directly instead of dividing by a tan that is not exactly
			// infinite.
			if(l_tmp % 2 != 0)
			{
				return new WDReel(0);
			}
			// An even multiple, such as 0, 180 or 360, has no cotangent, so an error is raised
			// using the entries at indexes 10 and 9.
			WDErreurManager.declencherErreur(WDMSG.getMessage(strings[10]),"",WDMSG.getTexte(strings[9]));
		}
		// General case: 45 gives 1 / tan(π/4) = 1.
		double l_result = 1.0 / StrictMath.tan(p_x * Math.PI / 180.0);
		return new WDReel(l_result);
	}

	public static WDEntier etBinaire(int p_x, int p_y)
	{
		return new WDEntier(p_x & p_y);
	}

	public static WDEntier ouBinaire(int p_x, int p_y)
	{
		return new WDEntier(p_x | p_y);
	}

	public static WDEntier ouExclusifBinaire(int p_x, int p_y)
	{
		return new WDEntier(p_x ^ p_y);
	}

	public static WDEntier nonBinaire(int p_x)
	{
		return new WDEntier(~p_x);
	}

	public static WDReel exp(double p_value)
	{
		return new WDReel(StrictMath.exp(p_value));
	}

	public static WDReel ln(double p_value)
	{
		return new WDReel(StrictMath.log(p_value));
	}

	public static WDReel log(double p_value)
	{
		// Base-10 logarithm computed as ln(x) / ln(10); log(100) gives 2 up to rounding.
		return new WDReel(StrictMath.log(p_value) / StrictMath.log(10.0));
	}

	public static WDReel puissance(double p_x, double p_y)
	{
		return new WDReel(Math.pow(p_x, p_y));
	}

	public static WDReel racine(double p_value)
	{
		return new WDReel(Math.sqrt(p_value));
	}

	public static WDReel racine(double p_value, double p_racine)
	{
		int l_sign = 1;
		// A zeroth root would divide by zero in 1.0 / p_racine, so it is reported as an error.
		if(p_racine == 0.0)
		{
			WDErreurManager.declencherErreur(WDMSG.getMessage(strings[1]),"",WDMSG.getTexte(strings[2]));
		}
		// An even root of a negative number is an error; an odd root keeps the sign
		if(p_value < 0.0 && p_racine / 2.0 == (short) (int) p_racine / 2)
		{
			// The parity test compares the half as a double with the integer half. For 4, 2.0 == 2
			// marks it even; for 3, 1.5 != 1 marks it odd, and a fractional root such as 2.5 also
			// counts as odd.
			WDErreurManager.declencherErreur(WDMSG.getMessage(strings[3]),"",WDMSG.getTexte(strings[2]));
		}
		else if(p_value < 0.0)
		{
			// For an odd root, the magnitude is rooted and the sign is restored: racine(-8, 3)
			// gives -1 * 8^(1/3), about -2.
			l_sign = -1;
			p_value = -p_value;
		}
		return new WDReel(l_sign * Math.pow(p_value, 1.0 / p_racine));
	}

	public static WDObjet abs(WDObjet p_value)
	{
			p_value = p_value.getValeur();
			if(p_value.isNumerique())
			{
				if(p_value.isDecimal())
				{
					// Decimal values keep a real result; other numeric values go through getInt
					// and come back as WDEntier.
					return new WDReel(Math.abs(p_value.getDouble()));
				}
				return new WDEntier(Math.abs(p_value.getInt()));
			}
			WDErreurManager.declencherErreur(WDMSG.formaterMessage(strings[7],"",WDMSG.getTexte(strings[6])));
			// A non-numeric argument raises the error and yields 0.
			return new WDEntier(0);
	}

	public static WDEntier partieEntiere(WDObjet p_value)
	{
			p_value = p_value.getValeur();
			if(p_value.isNumerique())
			{
				// new BigDecimal(double) takes the exact binary value, and ROUND_FLOOR rounds
				// toward negative infinity: 2.7 gives 2 and -2.5 gives -3.
				return new WDEntier(new BigDecimal(p_value.getDouble()).setScale(0, BigDecimal.ROUND_FLOOR).intValue());
			}
			WDErreurManager.declencherErreur(WDMSG.formaterMessage(strings[7],"",WDMSG.getTexte(strings[8])));
			return new WDEntier(0);
	}

	public static WDObjet partieDecimale(WDObjet p_value)
	{
			p_value = p_value.getValeur();
			// Only decimal values have a fractional part; anything else returns 0.
			if(p_value.isDecimal())
			{
				if(p_value.isMonetaire())
				{
					// A monetary value keeps its type: the absolute gap between getDouble and
					// getInt is wrapped back into a WDMonetaire.
					return new WDMonetaire(new BigDecimal(Math.abs(p_value.getDouble() - p_value.getInt())));
				}
				return new WDReel(Math.abs(p_value.getDouble() - p_value.getInt()));
			}
			return new WDReel(0);
	}

	public static WDObjet arrondi(WDObjet p_value,int p_precision)
	{
		// The rounding variants differ only in their context key and the mode integer passed to
		// MathUtils.arrondir. The overloads without a precision use 0.
		WDContexte l_contexte = ContexteUtils.getContexte(strings[4],false);
		try
		{
			return MathUtils.arrondir(p_value,p_precision,4);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDObjet arrondi(WDObjet p_value)
	{
		return WDAPIMath.arrondi(p_value,0);
	}

	public static WDObjet arrondiSuperieur(WDObjet p_value,int p_precision)
	{
		WDContexte l_contexte = ContexteUtils.getContexte(strings[0],false);
		try
		{
			return MathUtils.arrondir(p_value,p_precision,2);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDObjet arrondiSuperieur(WDObjet p_value)
	{
		return WDAPIMath.arrondiSuperieur(p_value,0);
	}

	public static WDObjet arrondiInferieur(WDObjet p_value,int p_precision)
	{
		WDContexte l_contexte = ContexteUtils.getContexte(strings[11],false);
		try
		{
			return MathUtils.arrondir(p_value,p_precision,3);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDObjet arrondiInferieur(WDObjet p_value)
	{
		return WDAPIMath.arrondiInferieur(p_value,0);
	}

	public static WDEntier poidsFort(int p_value)
	{
		// The arithmetic shift keeps the sign: 0x12345678 gives 0x1234, while a negative value
		// gives a negative high word.
		return new WDEntier(p_value >> 16);
	}

	public static WDEntier poidsFaible(int p_value)
	{
		// Shifting left and then right sign-extends the low 16 bits: 0x0001FFFF gives -1, and
		// 0x00001234 gives 0x1234.
		return new WDEntier(p_value << 16 >> 16);
	}

	public static WDEntier construitEntier(int p_x,int p_y)
	{
		// Each argument is cut to 16 bits, so construitEntier(0x1234, 0x5678) gives 0x12345678,
		// and construitEntier(poidsFort(v), poidsFaible(v)) rebuilds v.
		return new WDEntier((p_x & 0xFFFF) << 16 | p_y & 0xFFFF);
	}

	public static WDObjet factorielle(int p_n)
	{
		WDContexte l_contexte = ContexteUtils.getContexte(strings[5],false);
		try
		{
			// 21! exceeds the long range (20! is 2432902008176640000), so larger inputs return
			// positive infinity as a real.
			if(p_n > 20)
				return new WDReel(Double.POSITIVE_INFINITY);
			long l_result = MathUtils.factorielle(p_n);
			// Results that fit an int stay WDEntier, as with 12! = 479001600; larger ones, such as
			// 13! = 6227020800, become WDEntier8.
			if(l_result>=Integer.MIN_VALUE && l_result<=Integer.MAX_VALUE)
				return new WDEntier(l_result);
			return new WDEntier8(l_result);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	// Decodes an obfuscated string constant
	private static String decode(String s_)
	{
		char[] l_tabChar = s_.toCharArray();
		if(l_tabChar.length<2)
		{
			l_tabChar[0] ^= 45;
		}
		return unmask(l_tabChar);
	}

	// XORs each character with a key cycling over five values
	private static String unmask(char[] s_)
	{
		int l_mod;
		char[] l_tabChar = s_;
		l_mod = 0;
		char l_car;
		
		while(l_tabChar.length>l_mod)
		{
			l_car = l_tabChar[l_mod];
			// Character i is XORed with the key at position i % 5, so the key repeats every five
			// characters; running the routine twice restores the input.
			switch(l_mod%5)
			{
				case 0: l_car ^= 10;break;
				case 1: l_car ^= 42;break;
				case 2: l_car ^= 113;break;
				case 3: l_car ^= 93;break;
				default: l_car ^= 45;break;
			}
			l_tabChar[l_mod] = l_car;
			l_mod++;
		}
		// intern returns the shared canonical instance, so equal keys are one String object.
		return new String(l_tabChar).intern();
	}
}
