package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

public class WDCountingSemaphore
{
	public WDCountingSemaphore()
	{
		capacity = 1;
		available = 0;
	}
	/**
	 * Construit un objet WDCountingSemaphore avec les spécifications indiquées.
	 *
	 * @param capacity le nombre maximum de permit dans ce sémaphore.
	 * @param available le nombre d'acquisition disponible à la création.
	 * @exception IllegalArgumentException si contract n'est pas respecté.
	 */
	public WDCountingSemaphore(int capacity, int available)
		throws IllegalArgumentException
	{
		if ((capacity < 1) || (available < 0) || (available > capacity))
		{
			String msg = MessageFormatter.getMessage(messageKeys[0]);

			throw new IllegalArgumentException(msg);
		}

		this.capacity = capacity;
		this.available = available;
	}

	/**
	 * Acquisition du sémaphore. Tant que le sémaphore est plein,
	 * l'appel bloque le thread courant jusqu'à ce qu'un des autres threads
	 * ayant acquis le sémaphore le lâche ou que l'attente échoue.
	 *
	 * @param timeout le timeout en ms.
	 * @return <code>false</code> si l'attente a échoué, <code>true</code> sinon.
	 * @exception InterruptedException si interruption.
	 */
	public synchronized boolean acquire(int timeout)
		throws InterruptedException
	{
	    long startTime = System.currentTimeMillis();
	    Thread current = Thread.currentThread();

		while (true)
		{
			if ((available <= 0) || (available != capacity))
	        {
	        	break;
	        }
	        if (WDThreadManager.waitFor(this,timeout))
	        {
				timeout -= Math.max(0, System.currentTimeMillis() - startTime);
				startTime = System.currentTimeMillis();
	        	continue;
	        }
	        return false;
		}
		if (available >= 0)
        {
        	available++;

        	if (current instanceof WDAbstractThread)
        	{
        		((WDAbstractThread)current).addCallback(this);
        	}
        	return true;
        }

        return true;
	}

	/**
	 * Libération du sémaphore.
	 *
	 * @param n le nombre d'acquisition à lâcher.
	 * @return la valeur du sémaphore.
	 * @exception IllegalArgumentException si contract n'est pas respecté.
	 */
	public synchronized int release(int n)
		throws IllegalArgumentException
	{
	    if (n > available)
	    {
	        String msg = MessageFormatter.getMessage(messageKeys[1]);

	        throw new IllegalArgumentException(msg);
	    }

	    if (available == capacity)
	    {
	        for (int i = 0; i <= n; i++)
	        {
	        	notify();
	        }
	    }

	    available -= n;

		Thread current = Thread.currentThread();

		if (current instanceof WDAbstractThread)
		{
			((WDAbstractThread)current).removeCallback(this);
		}

	    return available;
	}

	/**
	 * Invalide le sémaphore.
	 */
	public synchronized void invalidate()
	{
	    notifyAll();
	    available = -1;
	}

	/** Capacité du sémaphore */
	private int	capacity = 1;

	/** Nombre d'acquisition possible */
	protected int available = 0;

	static final private String[] messageKeys = {
			toKeyString(toKeyChars("")),
			toKeyString(toKeyChars(""))
	};

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 45;
		}
		return chars;
	}

	/**
	 * Décode un tableau XOR-chiffré avec la clé statique pour obtenir la chaîne en clair.
	 */
	private static String toKeyString(char[] data) {
		char[] buff = data;
		final int size = buff.length;

		for(int i=0; i<size; i++) {
			switch (i % 5) {
				case 0: buff[i] ^= 76; break;
				case 1: buff[i] ^= 2; break;
				case 2: buff[i] ^= 84; break;
				case 3: buff[i] ^= 8; break;
				default: buff[i] ^= 45; break;
			}
		}
		return new String(buff).intern();
	}
}
