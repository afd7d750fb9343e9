/*
 * Base implementation of Entity that keeps the value as a string, starting as an empty string.
 * copy relies on Object.clone, which is a shallow copy. If clone fails, the error is logged and
 * null is returned.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class AbstractEntity implements Entity {
	protected String valeur = "";

	public AbstractEntity() {
		super();
	}

	/**
	 * After clear, getValue returns null rather than an empty string, so callers must handle both.
	 */
	public void clear() {
		valeur = null;
	}

	/**
	 * Object.clone throws CloneNotSupportedException unless the concrete class implements
	 * Cloneable. In that case the exception is logged and copy returns null.
	 */
	public Entity copy() {
		Entity clone = null;
		try {
			clone = (Entity) clone();
		} catch (CloneNotSupportedException e) {
			DebugLog.logError(m_sClass,e);
		}
		return clone;
	}


	public final String getValue() {
		return valeur;
	}

	public final void setValue(String aValue) {
		valeur = aValue;
	}

	/**
	 * Label passed to DebugLog when copy fails, built once in the static block.
	 */
	private final static String m_sClass;
	private static char[] s2c(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x66;
		return result;
	}
	private static String c2s(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= 0x44;
					break;
				case 1:
					chars[i] ^= 0x6B;
					break;
				case 2:
					chars[i] ^= 0x09;
					break;
				case 3:
					chars[i] ^= 0x5E;
					break;
				default:
					chars[i] ^= 0x66;
					break;
			}
		}
		return new String(chars).intern();
	}
	static {
		m_sClass = c2s(s2c(""));
	}
}
