package fr.pcsoft.wdjava.core.datetime;

import java.util.List;

/**
 * Outils sur les listes : échange et déplacement d'éléments par leur position (à partir de 0).
 */
public class ListUtils
{
	/**
	 * Échange les éléments aux deux positions ; une position hors de la liste lève une
	 * ErrorCodeException dont le code est cette position comptée à partir de 1.
	 */
	public static <T> void swap(final List<T> liste, final int position1, final int position2) throws ErrorCodeException
	{
		verifier(liste, position1);
		verifier(liste, position2);
		// set returns the old value, so one statement swaps both; equal positions leave the list
		// unchanged.
		liste.set(position1, liste.set(position2, liste.get(position1)));
	}

	/**
	 * Déplace l'élément de la première position à la seconde ; une position hors de la liste lève
	 * une ErrorCodeException dont le code est cette position comptée à partir de 1.
	 */
	public static <T> void move(final List<T> liste, final int depart, final int arrivee) throws ErrorCodeException
	{
		verifier(liste, depart);
		verifier(liste, arrivee);
		// Later elements shift down on remove: [a, b, c] with move(0, 2) gives [b, c, a].
		liste.add(arrivee, liste.remove(depart));
	}

	private static void verifier(final List<?> liste, final int position) throws ErrorCodeException
	{
		// The code counts from 1: position -1 gives 0, position 5 gives 6.
		if (position < 0 || position >= liste.size())
			throw new ErrorCodeException(position + 1);
	}
}
