/*
 * Exposes the math functions as runtime value types. Trigonometric functions work in degrees:
 * direct functions convert the argument to radians before the StrictMath call, and inverse
 * functions convert the result back. Bit and 16-bit word helpers work on plain int values.
 * Rounding and factorial delegate to Calcul inside a context taken from ContexteHelper and
 * released in finally. Bad input is reported through WDErreurManager using message keys from
 * CHAINES, and the code after the report still runs to a fallback result.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.calcul.Calcul;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteHelper;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

public class WDAPIMath
{
	/**
	 * Built once at class load through preparer then decoder; entries serve as context names and
	 * message keys for Messages.
	 */
	private static final String CHAINES[] = {decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")) };

	public static WDReel arcCosinus(double nombre)
	{
		// acos returns radians, turned into degrees here, so arcCosinus(0) gives 90; an input
		// outside [-1, 1] yields NaN.
		double valeur = StrictMath.toDegrees(StrictMath.acos(nombre));
		return new WDReel(valeur);
	}
	
	public static WDReel arcSinus(double nombre)
	{
		double valeur = StrictMath.toDegrees(StrictMath.asin(nombre));
		return new WDReel(valeur);
	}
	
	public static WDReel arcTang(double nombre)
	{
		double valeur = StrictMath.toDegrees(StrictMath.atan(nombre));
		return new WDReel(valeur);
	}

	public static WDReel cosinus(double nombre)
	{
		// The argument is in degrees: cosinus(60) computes cos(π/3) ≈ 0.5.
		double valeur = StrictMath.cos(StrictMath.toRadians(nombre));
		return new WDReel(valeur);
	}

	public static WDReel sinus(double nombre)
	{
		double valeur = StrictMath.sin(StrictMath.toRadians(nombre));
		return new WDReel(valeur);
	}

	public static WDReel tang(double nombre)
	{
		double valeur = StrictMath.tan(StrictMath.toRadians(nombre));
		return new WDReel(valeur);
	}

	public static WDReel coTang(double nombre)
	{
		// The cast truncates toward zero, so this counts whole right angles: 270 gives 3 and -90
		// gives -1.
		long iQuotient = (long) (nombre / 90.0);

		// Test de cas ou la mesure est d'un angle droit
		if (nombre - iQuotient * 90.0 == 0)
		{
			// An odd count (90, 270, -90) is where the tangent is infinite, so the cotangent is 0.
			// An even count (0, 180) has a zero tangent, and an error is raised.
			if (iQuotient % 2 != 0)
				return new WDReel(0);
			WDErreurManager.declencherErreur(Messages.getLibelle(CHAINES[3]),"",Messages.getMessage(CHAINES[4]));
		}

		// Converts degrees to radians inline, so 45 gives 1/tan(π/4) ≈ 1.
		double valeur = 1 / StrictMath.tan((nombre * Math.PI) / 180);
		return new WDReel(valeur);
	}

	public static WDEntier etBinaire(int nombre1, int nombre2)
	{
		return new WDEntier(nombre1 & nombre2);
	}

	public static WDEntier ouBinaire(int nombre1, int nombre2)
	{
		return new WDEntier(nombre1 | nombre2);
	}

	/**
	 * Fonction OUExclusifBinaire du WLanguage.
	 * 
	 */
	public static WDEntier ouExclusifBinaire(int nombre1, int nombre2)
	{
		return new WDEntier(nombre1 ^ nombre2);
	}

	/**
	 * Fonction NonBinaire du WLanguage.
	 * 
	 */
	public static WDEntier nonBinaire(int nombre)
	{
		return new WDEntier(~nombre);
	}

	public static WDReel exp(double nombre)
	{
		double valeur = StrictMath.exp(nombre);
		return new WDReel(valeur);
	}

	public static WDReel ln(double nombre)
	{
		double valeur = StrictMath.log(nombre);
		return new WDReel(valeur);
	}

	public static WDReel log(double nombre)
	{
		// Base-10 logarithm by change of base; log(1000) is about 3 but may differ in the last
		// bits.
		double valeur = StrictMath.log(nombre) / StrictMath.log(10);
		return new WDReel(valeur);
	}

	public static WDReel puissance(double nombre1, double nombre2)
	{
		double valeur = Math.pow(nombre1, nombre2);
		return new WDReel(valeur);
	}

	public static WDReel racine(double nombre)
	{
		double valeur = Math.sqrt(nombre);
		return new WDReel(valeur);
	}

	public static WDReel racine(double nombre, double degre)
	{
		// Sign reapplied to the root of the absolute value when an odd root of a negative number
		// is taken.
		int i = 1;

		// Controle de la saisie du degre de la racine
		if (degre == 0)
			WDErreurManager.declencherErreur(Messages.getLibelle(CHAINES[6]),"",Messages.getMessage(CHAINES[8]));

		// Controle de la saisie du nombre a raciniser
		if (nombre < 0 && (degre / 2 == (short) degre / 2))
		{
			WDErreurManager.declencherErreur(Messages.getLibelle(CHAINES[7]),"",Messages.getMessage(CHAINES[8]));
		}
		else if (nombre < 0)
		{
			i = -1;
			nombre = -nombre;
		}

		double valeur = Math.pow(nombre, 1 / degre) * i;

		return new WDReel(valeur);
	}

	public static WDObjet abs(WDObjet p_param)
	{
		// Unwraps the argument so the type tests apply to the held value, not to a reference.
		WDObjet param = p_param.getValeur();
		if (param.isNumerique())
		{
			if (param.isDecimal())
				return new WDReel(StrictMath.abs(param.getDouble()));
			return new WDEntier(StrictMath.abs(param.getInt()));
		}
		WDErreurManager.declencherErreurMessage(Messages.formater(CHAINES[1],"",Messages.getMessage(CHAINES[0])));
		return new WDEntier(0);
	}

	public static WDEntier partieEntiere(WDObjet p_param)
	{
		WDObjet param = p_param.getValeur();
		if (param.isNumerique())
			return new WDEntier(new BigDecimal(param.getDouble()).setScale(0, BigDecimal.ROUND_FLOOR).intValue());
		WDErreurManager.declencherErreurMessage(Messages.formater(CHAINES[1],"",Messages.getMessage(CHAINES[2])));
		return new WDEntier(0);
	}

	public static WDObjet partieDecimale(WDObjet p_param)
	{
		WDObjet param = p_param.getValeur();
		if (param.isDecimal())
		{
			// The fraction is the absolute difference between the double reading and the int
			// reading, so it is never negative. Non-decimal input gives 0.
			if (param.isMonetaire())
				return new WDMonetaire(new BigDecimal(StrictMath.abs(param.getDouble() - param.getInt())));
			return new WDReel(StrictMath.abs(param.getDouble() - param.getInt()));
		}
		else
			return new WDReel(0);
	}

	/**
	 * Calcul.arrondir does the work; the three arrondi variants differ only in the mode constant
	 * passed and the context name. Each releases its context even when Calcul throws.
	 */
	public static WDObjet arrondi(WDObjet vPointeur, int pnNbrDecimale)
	{
		WDContexte v = ContexteHelper.getContexte(CHAINES[5],false);
		try
		{
			return Calcul.arrondir(vPointeur,pnNbrDecimale,4);
		}
		finally
		{
			v.liberer();
		}	
	}

	public static WDObjet arrondi(WDObjet vPointeur)
	{	
		return arrondi(vPointeur, 0);
	}

	public static WDObjet arrondiSuperieur(WDObjet vPointeur, int pnNbrDecimale)
	{
		WDContexte v = ContexteHelper.getContexte(CHAINES[9],false);
		try
		{
			return Calcul.arrondir(vPointeur,pnNbrDecimale,2);
		}
		finally
		{
			v.liberer();
		}	
	}

	public static WDObjet arrondiSuperieur(WDObjet vPointeur)
	{	
		return arrondiSuperieur(vPointeur, 0);
	}

	public static WDObjet arrondiInferieur(WDObjet vPointeur, int pnNbrDecimale)
	{
		WDContexte v = ContexteHelper.getContexte(CHAINES[10],false);
		
		try
		{
			return Calcul.arrondir(vPointeur,pnNbrDecimale,3);
		}
		finally
		{
			v.liberer();
		}	
	}

	public static WDObjet arrondiInferieur(WDObjet vPointeur)
	{	
		return arrondiInferieur(vPointeur, 0);
	}

	public static WDEntier poidsFort(int nombre)
	{
		// Arithmetic shift keeps the sign: 0x80000000 gives -32768.
		return new WDEntier(nombre >> 16);
	}

	public static WDEntier poidsFaible(int nombre)
	{
		// Left then arithmetic right shift sign-extends the low 16 bits, so 0x0001FFFF gives -1.
		return new WDEntier((nombre << 16) >> 16);
	}

	public static WDEntier construitEntier(int valeurDeuxFort, int valeurDeuxFaible)
	{
		// Masks each half to 16 bits first, so construitEntier(1, -1) gives 0x0001FFFF = 131071
		// and rebuilds any x from poidsFort(x) and poidsFaible(x).
		return new WDEntier(((valeurDeuxFort & 0x0000FFFF) << 16) | (valeurDeuxFaible & 0x0000FFFF));
	}

	public static WDObjet factorielle(int n)
	{
		WDContexte v = ContexteHelper.getContexte(CHAINES[11],false);
		try
		{
			WDObjet r;
			// 21! exceeds the long range (20! ≈ 2.43e18 fits), so larger n yields infinity.
			if(n>20)
				r = new WDReel(Double.POSITIVE_INFINITY);
			else
			{
				long t = Calcul.factorielle(n);
				// Fits-in-int results stay WDEntier: 12! = 479001600 does, while 13! = 6227020800
				// becomes WDEntier8.
				if(t>= Integer.MIN_VALUE && t<=Integer.MAX_VALUE)
					r = new WDEntier(t);
				else
					r = new WDEntier8(t);
			}
			return r;
		}
		finally
		{
			v.liberer();
		}	
	}
	
	/**
	 * Adjusts the literal's char array before decoder, which XORs each position and interns the
	 * result so each CHAINES entry is a shared instance.
	 */
	private static char[] preparer(String s)
	{
		char[] value = s.toCharArray();
		if(s.length()<2)
			value[0] ^= 23;
		return value;
	}
	
	// Dechiffrement XOR des chaines constantes
	private static String decoder(char[] value)
	{
		for(int i = 0, j=value.length; i< j;++i)
		{
			value[i]^=i%5==0?30:i%5==1?36:i%5==2?21:i%5==3?41:23;
		}
		
		return new String(value).intern();
	}
	
}
