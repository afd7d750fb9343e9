package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.numeric.NumericUtils;

import java.math.BigDecimal;

/**
 * Librairie Math
 * <br>
 * Contient les fonctions mathématiques de base
 */
public class WDAPIMath
{
	/**
	 * Arc cosinus
	 * <br>
	 * Calcule l'arc cosinus de l'angle (en degrés)
	 */
	public static WDReel arcCosinus(double vnAngle)
	{
		double dRes = StrictMath.toDegrees(StrictMath.acos(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Arc sinus
	 * <br>
	 * Calcule l'arc sinus de l'angle (en degrés)
	 */
	public static WDReel arcSinus(double vnAngle)
	{
		double dRes = StrictMath.toDegrees(StrictMath.asin(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Arc tangente
	 * <br>
	 * Calcule l'arc tangente de l'angle (en degrés)
	 */
	public static WDReel arcTang(double vnAngle)
	{
		double dRes = StrictMath.toDegrees(StrictMath.atan(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Cosinus
	 * <br>
	 * Calcule le cosinus de l'angle (en degrés)
	 */
	public static WDReel cosinus(double vnAngle)
	{
		double dRes = StrictMath.cos(StrictMath.toRadians(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Sinus
	 * <br>
	 * Calcule le sinus de l'angle (en degrés)
	 */
	public static WDReel sinus(double vnAngle)
	{
		double dRes = StrictMath.sin(StrictMath.toRadians(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Tangente
	 * <br>
	 * Retourne la tangente de l'angle (en degrés)
	 */
	public static WDReel tang(double vnAngle)
	{
		double dRes = StrictMath.tan(StrictMath.toRadians(vnAngle));
		return new WDReel(dRes);
	}

	/**
	 * Cotangente
	 * <br>
	 * Retourne la cotangente de l'angle (en degrés)
	 */
	public static WDReel coTang(double vnAngle)
	{
		WDReel brTemp = null;
		double dAngle = vnAngle;

		long lSign = (long)(dAngle / 90.0);
		dAngle -= (90.0 * lSign);
		if (dAngle == 0.0d)
		{
			if (lSign % 2 != 0)
			{
				brTemp = new WDReel(0);
			}
			else
			{
				WDErreurManager.raiseErrorWithDetails(ErrorMessages.getErrorMessage(encryptedStrings[0]), "", ErrorMessages.getMessage(encryptedStrings[1]));
			}
		}

		if (brTemp == null)
		{
			brTemp = new WDReel(1 / StrictMath.tan(vnAngle * StrictMath.PI / 180.0d));
		}

		return brTemp;
	}

	/**
	 * ET Binaire
	 * <br>
	 * Effectue un ET logique bit-à-bit entre deux nombres entiers
	 */
	public static WDEntier etBinaire(int vnEntier, int vnMasque)
	{
		return new WDEntier(vnEntier & vnMasque);
	}

	/**
	 * OU Binaire
	 * <br>
	 * Effectue un OU logique bit-à-bit entre deux nombres entiers
	 */
	public static WDEntier ouBinaire(int vnEntier, int vnMasque)
	{
		return new WDEntier(vnEntier | vnMasque);
	}

	/**
	 * OU Exclusif Binaire
	 * <br>
	 * Effectue un OU exclusif bit-à-bit entre deux nombres entiers
	 */
	public static WDEntier ouExclusifBinaire(int vnEntier, int vnMasque)
	{
		return new WDEntier(vnEntier ^ vnMasque);
	}

	/**
	 * NON Binaire
	 * <br>
	 * Effectue un NON logique bit-à-bit
	 */
	public static WDEntier nonBinaire(int vnEntier)
	{
		return new WDEntier(~vnEntier);
	}

	/**
	 * Exponentielle
	 * <br>
	 * Retourne l'exponentielle du paramètre
	 */
	public static WDReel exp(double vnExposant)
	{
		return new WDReel(StrictMath.exp(vnExposant));
	}

	/**
	 * ln
	 * <br>
	 * Retourne le logarithme népérien du paramètre
	 */
	public static WDReel ln(double vnValeur)
	{
		return new WDReel(StrictMath.log(vnValeur));
	}

	/**
	 * Logarithme décimal
	 * <br>
	 * Retourne le logarithme décimal du paramètre
	 */
	public static WDReel log(double vnBase)
	{
		return new WDReel(StrictMath.log(vnBase) / StrictMath.log(10));
	}

	/**
	 * Puissance
	 * <br>
	 * Retourne la puissance du paramètre
	 */
	public static WDReel puissance(double vnBase, double vnExposant)
	{
		return new WDReel(Math.pow(vnBase, vnExposant));
	}

	/**
	 * Racine
	 * <br>
	 * Retourne la racine carrée du paramètre
	 */
	public static WDReel racine(double vnReel)
	{
		return new WDReel(Math.sqrt(vnReel));
	}

	/**
	 * Racine
	 * <br>
	 * Retourne la racine n-ième du paramètre
	 */
	public static WDReel racine(double vnReel, double vnDegre)
	{
		int lSign = 1;
		double dValeur = vnReel;

		if (vnDegre == 0)
			WDErreurManager.raiseErrorWithDetails(ErrorMessages.getErrorMessage(encryptedStrings[10]), "", ErrorMessages.getMessage(encryptedStrings[9]));

		if (dValeur < 0 && vnDegre / 2.0 == (short) vnDegre / 2)
		{
			WDErreurManager.raiseErrorWithDetails(ErrorMessages.getErrorMessage(encryptedStrings[11]), "", ErrorMessages.getMessage(encryptedStrings[9]));
		}
		else if (vnReel < 0)
		{
			lSign = -1;
			dValeur = -dValeur;
		}
		dValeur = Math.pow(dValeur, 1 / vnDegre) * lSign;

		return new WDReel(dValeur);
	}

	/**
	 * Valeur absolue
	 * <br>
	 * Retourne la valeur absolue du paramètre
	 */
	public static WDObjet abs(WDObjet vnNombre)
	{
		WDObjet bRes = vnNombre.getValeur();
		if (bRes.isNumerique())
		{
			if (bRes.isDecimal())
				bRes = new WDReel(StrictMath.abs(bRes.getDouble()));
			else
				bRes = new WDEntier(StrictMath.abs(bRes.getInt()));
		}
		else
		{
			WDErreurManager.raiseError(ErrorMessages.formatMessage(encryptedStrings[3], "", ErrorMessages.getMessage(encryptedStrings[2])));
			bRes = new WDEntier(0);
		}

		return bRes;
	}

	/**
	 * Partie entière
	 * <br>
	 * Retourne la partie entière d'un nombre
	 */
	public static WDEntier partieEntiere(WDObjet vnValeur)
	{
		WDEntier bRes = null;

		WDObjet bValeur = vnValeur.getValeur();
		if (bValeur.isNumerique())
		{
			bRes = new WDEntier((new BigDecimal(bValeur.getDouble())).setScale(0, BigDecimal.ROUND_FLOOR).intValue());
		}
		else
		{
			WDErreurManager.raiseError(ErrorMessages.formatMessage(encryptedStrings[3], "", ErrorMessages.getMessage(encryptedStrings[8])));
			bRes = new WDEntier(0);
		}
		return bRes;
	}

	/**
	 * Partie décimale
	 * <br>
	 * Retourne la partie décimale d'un nombre
	 */
	public static WDObjet partieDecimale(WDObjet vnValeur)
	{
		WDObjet bRes = null;

		WDObjet bValeur = vnValeur.getValeur();
		if (bValeur.isDecimal())
		{
			if (bValeur.isMonetaire())
				bRes = new WDMonetaire(
						new BigDecimal(StrictMath.abs(bValeur.getDouble() - bValeur.getInt())));
			else
				bRes = new WDReel(StrictMath.abs(bValeur.getDouble() - bValeur.getInt()));
		}
		else
			bRes = new WDReel(0);

		return bRes;
	}

	/**
	 * Arrondi
	 * <br>
	 * Arrondit un nombre à la valeur la plus proche
	 */
	public static WDObjet arrondi(WDObjet vnValeur, int vnNombreDecimals)
	{
		WDObjet bRes = null;
		WDContexte brContexte = ContextManager.pushFunctionContext(
				encryptedStrings[7],
				false);
		try
		{
			bRes = NumericUtils.round(vnValeur, vnNombreDecimals,
					BigDecimal.ROUND_HALF_UP);
		}
		finally
		{
			brContexte.release();
		}

		return bRes;
	}

	/**
	 * Arrondi
	 * <br>
	 * Arrondit un nombre à la valeur la plus proche (sans décimal)
	 */
	public static WDObjet arrondi(WDObjet vnValeur)
	{
		return arrondi(vnValeur, 0);
	}

	/**
	 * Arrondi supérieur
	 * <br>
	 * Arrondit un nombre à la valeur supérieure
	 */
	public static WDObjet arrondiSuperieur(WDObjet vnValeur, int vnNombreDecimals)
	{
		WDObjet bRes = null;
		WDContexte brContexte = ContextManager.pushFunctionContext(
				encryptedStrings[6],
				false);
		try
		{
			bRes = NumericUtils.round(vnValeur, vnNombreDecimals,
					BigDecimal.ROUND_CEILING);
		}
		finally
		{
			brContexte.release();
		}

		return bRes;
	}

	/**
	 * Arrondi supérieur
	 * <br>
	 * Arrondit un nombre à la valeur supérieure (sans décimal)
	 */
	public static WDObjet arrondiSuperieur(WDObjet vnValeur)
	{
		return arrondiSuperieur(vnValeur, 0);
	}

	/**
	 * Arrondi inférieur
	 * <br>
	 * Arrondit un nombre à la valeur inférieure
	 */
	public static WDObjet arrondiInferieur(WDObjet vnValeur, int vnNombreDecimals)
	{
		WDObjet bRes = null;
		WDContexte brContexte = ContextManager.pushFunctionContext(
				encryptedStrings[5],
				false);
		try
		{
			bRes = NumericUtils.round(vnValeur, vnNombreDecimals,
					BigDecimal.ROUND_FLOOR);
		}
		finally
		{
			brContexte.release();
		}

		return bRes;
	}

	/**
	 * Arrondi inférieur
	 * <br>
	 * Arrondit un nombre à la valeur inférieure (sans décimal)
	 */
	public static WDObjet arrondiInferieur(WDObjet vnValeur)
	{
		return arrondiInferieur(vnValeur, 0);
	}

	/**
	 * Poids fort
	 * <br>
	 * Retourne le poids fort du nombre entier
	 */
	public static WDEntier poidsFort(int vnValeur)
	{
		return new WDEntier(vnValeur >> 16);
	}

	/**
	 * Poids faible
	 * <br>
	 * Retourne le poids faible du nombre entier
	 */
	public static WDEntier poidsFaible(int vnValeur)
	{
		// Supprime les bits de poids fort
		return new WDEntier((vnValeur << 16) >> 16);
	}

	/**
	 * Construit entier
	 * <br>
	 * Construit un nombre entier avec deux nombres entiers
	 */
	public static WDEntier construitEntier(int vnEntier1, int vnEntier2)
	{
		// Supprime les bits de poids fort
		return new WDEntier(((vnEntier1 & 65535) << 16)
				| (vnEntier2 & 65535));
	}

	/**
	 * Factorielle
	 * <br>
	 * Retourne la factorielle de l'entier
	 */
	public static WDObjet factorielle(int vnValeur)
	{
		WDObjet bRes = null;

		WDContexte brContexte = ContextManager.pushFunctionContext(encryptedStrings[4], false);
		try
		{
			if (vnValeur > 20)
				bRes = new WDReel(Double.POSITIVE_INFINITY);
			else
			{
				long lValeur = NumericUtils.factorial(vnValeur);
				if (lValeur < Integer.MIN_VALUE || lValeur > Integer.MAX_VALUE)
					bRes = new WDEntier8(lValeur);
				else
					bRes = new WDEntier(lValeur);
			}
		}
		finally
		{
			brContexte.release();
		}

		return bRes;
	}

	private static final java.lang.String[] encryptedStrings = new java.lang.String[] { // Chaines cryptées
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars("")),
	decodeString(encodeToChars(""))
	};

	private static char[] encodeToChars(String message)
	{
		// Les chaines d'un seul caractère sont d'abord masquées avec 0x21
		char[] tc = message.toCharArray();
		if (tc.length < 2)
			tc[0] ^= 0x21;
		return tc;
	}

	private static String decodeString(char[] theChars)
	{
		for (int i = 0, nCached = theChars.length; i < nCached; ++i)
			theChars[i] ^= ((i % 5) == 0 ? 'z' : (i % 5) == 1 ? 'q'
					: (i % 5) == 2 ? 'H' : (i % 5) == 3 ? 'a' : '!');
		return new String(theChars).intern();
	}
}
