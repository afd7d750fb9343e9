/*
 * Dynamic array that adds allocation and lock checks over WDTableauSimple: reads report an error
 * and return null until the array is allocated, and a get that finds a null element sets a lock
 * making every later get fail until initialiser clears it. liberer frees the content and sets the
 * lock; assign adopts the source's element type and allocator when none is set, then reinitialises
 * to the source's sizes before copying.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

/**
 * <p>
 * Cette classe simule un tableau dynamique.
 * </p>
 */
public class WDTableauDynamique extends WDTableauSimple
{
	/**
	 * Set by liberer or by a get that found a null element; cleared only in initialiser.
	 */
	private boolean bloque = false;
	/**
	 * Tableau des chaines de caractères utilisées au cours de cette classe
	 */
	private static final String[] chaines = 
	{
		/* 0 */ decode(toXorChars("")),
		/* 1 */ decode(toXorChars(""))
	};

	@Override
	public WDObjet get(int _index)
	{
		if (bloque)
		{
			WDErreurManager.reportError(MessageBundle.getMessage(chaines[1]));
			return null;
		}

		if (allocated)
		{
			WDObjet objet = super.get(_index);
			if (objet == null)
			{
				// Locking here makes later gets fail fast without calling super.get again.
				bloque = true;
				WDErreurManager.reportError(MessageBundle.getMessage(chaines[1]));
			}
			return objet;
		}

		WDErreurManager.reportError(MessageBundle.getMessage(chaines[0]));
		return null;
	}

	@Override
	public WDObjet getValeur()
	{
		if (allocated)
		{
			return super.getValeur();
		}

		WDErreurManager.reportError(MessageBundle.getMessage(chaines[0]));
		return null;
	}

	/**
	 * Permet l'initialisation du tableau.
	 */
	@Override
	protected void initialiser(int _dimension, final int[] _tailles, int _indiceCourant, int _type, IWDAllocateur _allocateur)
	{
		super.initialiser(_dimension, _tailles, _indiceCourant, _type, _allocateur);
		bloque = false;
	}

	/**
	 * permet de libérer le tableau.
	 */
	@Override
	public void liberer()
	{
		// freeContent runs only while allocated, so a second liberer call just resets the flags.
		if (allocated)
		{
			freeContent();
		}

		allocated = false;
		bloque = true;
	}

	/**
	 * Permet de connaître l'état du tableau.
	 * 
	 * @return true si le tableau est alloué
	 */
	@Override
	public boolean isAlloue()
	{
		return allocated;
	}

	@Override
	public synchronized void assign(Tableau _source)
	{
		AbstractTableau source = (AbstractTableau) _source;
		// When elementType is 0, the source's element type and allocator are adopted.
		if (elementType == 0)
		{
			elementType = source.getElementType();
			allocator = source.getAllocator();
		}
		// If the types differ, no initialiser call happens before super.assign.
		if (elementType == source.getElementType())
			initialiser(source.getDimension(), source.getSizes(), 0, elementType, allocator);
		super.assign(source);
	}

	// -------------------------------------------------------------------------
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x53;
		return chars;
	}// toXorChars
	// -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	private static String decode(char[] sb)
	{
		// Keys cycle by index modulo 5, so index 3 uses 0x4C.
		for (int i = 0, n = sb.length; i < n; i++)
		{
			switch (i % 5)
			{
				case 0:
					sb[i] ^= 0x65;
					break;
				case 1:
					sb[i] ^= 0x02;
					break;
				case 2:
					sb[i] ^= 0x04;
					break;
				case 3:
					sb[i] ^= 0x4C;
					break;
				default:
					sb[i] ^= 0x53;
					break;
			}
		}
		return new String(sb).intern();
	}// decode
	// -------------------------------------------------------------------------
}
