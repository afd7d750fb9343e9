package fr.pcsoft.wdjava.framework.encoding;

import java.util.Random;

/**
 * Le générateur de Hasard/InitHasard : un germe donné rejoue la même suite, -1 en prend un nouveau.
 */
public class RandomUtils
{
	private static Random generateur = new Random();

	public static void seed(int germe)
	{
		// Only -1 asks for a fresh, unseeded generator. Any other seed, 0 included, replays the
		// same sequence.
		generateur = (germe == -1) ? new Random() : new Random(germe);
	}

	public static double nextDouble()
	{
		return generateur.nextDouble();
	}

	/** Un entier de minimum à maximum, bornes comprises. */
	public static int nextInt(int minimum, int maximum)
	{
		// Reversed bounds are swapped, so nextInt(6, 1) behaves as nextInt(1, 6).
		if (minimum > maximum)
			return nextInt(maximum, minimum);
		// The width is computed as a long so that maximum - minimum + 1 cannot overflow. For 1 to
		// 6 this gives 1 + floor(r * 6), which is 1 to 6.
		return minimum + (int) (generateur.nextDouble() * ((long) maximum - minimum + 1));
	}
}
