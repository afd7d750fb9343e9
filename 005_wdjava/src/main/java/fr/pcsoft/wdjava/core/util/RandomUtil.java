package fr.pcsoft.wdjava.core.util;

import java.util.Random;
import java.util.UUID;

/**
 * Le générateur de nombres aléatoires (Hasard, InitHasard) et les identifiants (DonneGUID).
 */
public class RandomUtil
{
	private static Random hasard = new Random();

	/** Une graine négative : une graine tirée de l'heure. */
	public static void setSeed(int graine)
	{
		hasard = graine < 0 ? new Random() : new Random(graine);
	}

	public static double nextDouble()
	{
		return hasard.nextDouble();
	}

	/** Un entier entre les bornes, incluses. */
	public static int nextIntInRange(int inf, int sup)
	{
		if (sup < inf)
		{
			int t = inf;
			inf = sup;
			sup = t;
		}
		return inf + (int) (hasard.nextDouble() * ((long) sup - inf + 1));
	}

	/** Un GUID : 1 en 32 chiffres hexadécimaux, sinon sous sa forme avec tirets et accolades. */
	public static String randomUuid(int type)
	{
		String u = UUID.randomUUID().toString().toUpperCase();
		return type == 1 ? u.replace("-", "") : "{" + u + "}";
	}
}
