/*
 * Abstract base for built-in classes that refuse assignment: setValeur raises an error formatted
 * with message entry 1 and both type names. getClasseDinoFromName maps a type name to a class,
 * which is loaded once and cached.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class WDDino extends WDClasse {
	/**
	 * Compared case-insensitively in getClasseDinoFromName.
	 */
	public static final String DINO_GEO_POSITION = deobfuscateString(toChars("")); //$NON-NLS-1$
	private static String[] tabChaines = {deobfuscateString(toChars("")), deobfuscateString(toChars(""))};

	public abstract String getNomType();

	public void setValeur(WDObjet wdValue) {
		WDAPIJava.raiseError(WDMSG.getMessageFormate(
				tabChaines[1],
				wdValue.getNomType(),getNomType()));
	}

	public WDObjet getClone() {
		return super.getClone();
	}

	public final static Class getClasseDinoFromName(String nomClasse)
	{
		if ( nomClasse.equalsIgnoreCase(DINO_GEO_POSITION))
		{
			// The class named by entry 0 is loaded on first match and cached in cachedDinoClass;
			// any other name returns null.
			return cachedDinoClass == null ? (cachedDinoClass = loadDinoClass(tabChaines[0])) : cachedDinoClass;
		}
		return null;
	}

	static Class cachedDinoClass;
	static Class loadDinoClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is rethrown as an Error.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static char[] toChars(String s) {
		int _salt = 0x21;
		char[] ch = s.toCharArray();
		if (ch.length < 2) {
			ch[0] ^= _salt;
		}
		return ch;
	}

	/**
	 * Same scheme as in WDClasse but with a different five-position key cycle; the result is
	 * interned.
	 */
	private static String deobfuscateString(final char[] ch) {
		int ix, salt, len = ch.length;
		for (ix = 0; len > ix; ix++) {
			switch (ix % 5) {
			case 0:
				salt = 124;
				break;
			case 1:
				salt = 118;
				break;
			case 2:
				salt = 75;
				break;
			case 3:
				salt = 52;
				break;
			default:
				salt = 33;
			}
			ch[ix] ^= salt;
		}
		return new StringBuilder(new String(ch)).toString().intern();
	}
}
