/*
 * Counting semaphore whose release refuses to run when nothing has been acquired, instead of
 * leaving that case to the parent's check.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

public class WDStrictSemaphore
	extends WDCountingSemaphore
{
	@Override
	public synchronized int release(int n)
		throws IllegalStateException
	{
		// The parent only rejects n greater than available, so release(0) with available 0 would
		// pass there and return 0; here it throws IllegalStateException first.
		if (available == 0)
        {
        	throw new IllegalStateException(MessageFormatter.getMessage(messageKey));
        }

		// Otherwise the parent validates n, may wake waiters and removes the callback.
		return super.release(n);
	}

	static final private String messageKey = toKeyString(toKeyChars(""));

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 92;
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
				case 0: buff[i] ^= 119; break;
				case 1: buff[i] ^= 55; break;
				case 2: buff[i] ^= 84; break;
				case 3: buff[i] ^= 83; break;
				default: buff[i] ^= 92; break;
			}
		}
		return new String(buff).intern();
	}
}
