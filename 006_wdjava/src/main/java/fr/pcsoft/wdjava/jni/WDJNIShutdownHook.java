package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * {@link ProjectListener} <i>ShutdownHook</i> libérant la mémoire JNI
 * utilisée par les DLLs JNI lors de la fermeture de l'application.
 */
final class WDJNIShutdownHook
	implements ProjectListener
{
	public void releaseNative()
	{
		try
		{
			try
			{
				WDJNIHelper.jniReleaseThreadContext(WDJNIHelper.getThreadContext());
			}
			catch (Exception e)
			{
				DebugLog.logError(messageKeys[1], e);
			}

			// On libère les données globales.
			WDJNIHelper.jniUnload();
		}
		catch (UnsatisfiedLinkError e)
		{
			DebugLog.logError(messageKeys[0], null);
		}
	}

	static final private String[] messageKeys = {
			toKeyString(toKeyChars("")),
			toKeyString(toKeyChars(""))
	};

	public void notifyReleased(String p_id)
	{
	}

	public void onAttach()
	{
	}

	public void notifyAttached(String p_id)
	{
	}

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 18;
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
				case 0: buff[i] ^= 26; break;
				case 1: buff[i] ^= 54; break;
				case 2: buff[i] ^= 12; break;
				case 3: buff[i] ^= 2; break;
				default: buff[i] ^= 18; break;
			}
		}
		return new String(buff).intern();
	}
}
