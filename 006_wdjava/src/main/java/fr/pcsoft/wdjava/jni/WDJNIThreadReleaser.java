package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.thread.Releasable;

final class WDJNIThreadReleaser
	implements Releasable
{
	public void release()
	{
		try
		{
			WDJNIHelper.jniReleaseThreadContext(WDJNIHelper.getThreadContext());
		}
		catch (Exception e)
		{
			DebugLog.logError(messageKey, e);
		}
	}

	static final private String messageKey = toKeyString(toKeyChars(""));

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 101;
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
				case 0: buff[i] ^= 46; break;
				case 1: buff[i] ^= 45; break;
				case 2: buff[i] ^= 111; break;
				case 3: buff[i] ^= 60; break;
				default: buff[i] ^= 101; break;
			}
		}
		return new String(buff).intern();
	}
}
