/*
 * Exception type for JNI failures that is always fatal. One constructor turns an
 * UnsatisfiedLinkError into a message built from two static message keys plus the error's own
 * details. The keys are produced at class load by toKeyChars and then toKeyString, which XORs each
 * character in place.
 */
package fr.pcsoft.wdjava.jni;

import java.io.Serializable;

import fr.pcsoft.wdjava.core.exception.WDAbstractException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

public class WDJNIException
	extends WDAbstractException
	implements Serializable
{
	private static final String[] messageKeys = {
			toKeyString(toKeyChars("")),
			toKeyString(toKeyChars(""))
	};

	public WDJNIException(String p_texte)
	{
		super(p_texte);
	}

	public WDJNIException(String p_message, String p_texte)
	{
		super(p_message,p_texte);
	}

	public WDJNIException(String p_texte, UnsatisfiedLinkError p_throwable)
	{
		// Formats the text between the two keys, then appends the link error's message and its
		// cause, each on a new line and only when non-null.
		super(MessageFormatter.format(messageKeys[0], p_texte, messageKeys[1]) + (p_throwable.getMessage() != null ? "\n" + p_throwable.getMessage() : "") + (p_throwable.getCause() != null ? "\n" + p_throwable.getCause() : ""));
	}

	@Override
	public boolean isFatal()
	{
		// Every instance reports true; subclasses may override this.
		return true;
	}

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 7;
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
				case 0: buff[i] ^= 5; break;
				case 1: buff[i] ^= 41; break;
				case 2: buff[i] ^= 62; break;
				case 3: buff[i] ^= 20; break;
				default: buff[i] ^= 7; break;
			}
		}
		return new String(buff).intern();
	}
}
