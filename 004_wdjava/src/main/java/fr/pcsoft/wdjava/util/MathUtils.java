package fr.pcsoft.wdjava.util;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Calculs des fonctions mathématiques.
 */
public class MathUtils
{
	/** Le nombre arrondi à nbDecimales chiffres après la virgule, selon le mode d'arrondi de BigDecimal. */
	public static WDObjet round(WDObjet nombre, int nbDecimales, int mode)
	{
		// A blank value rounds as 0.
		BigDecimal b = new BigDecimal(nombre.getString().trim().isEmpty() ? "0" : WDObjet.formatReel(nombre.getDouble()));
		// setScale takes BigDecimal's rounding modes. ROUND_UNNECESSARY throws ArithmeticException
		// when digits would be lost.
		return new WDReel(b.setScale(nbDecimales, mode).doubleValue());
	}

	/** n! (n au plus 20). */
	public static long factorial(int n)
	{
		// n of 0 or 1, or a negative n, gives 1. 20! (2432902008176640000) still fits in a long,
		// but 21! overflows without error.
		long f = 1;
		for (int i = 2; i <= n; i++)
			f *= i;
		return f;
	}
}
