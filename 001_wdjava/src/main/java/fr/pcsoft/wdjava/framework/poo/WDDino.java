/*
 * Abstract base for built-in class types that refuse assignment. setValeur always reports an error
 * built from strings[0] and both type names, while getClone keeps the inherited member-by-member
 * copy. getClasseDinoFromName compares a name case-insensitively with DINO_GEO_POSITION. On a
 * match it returns the class named by strings[1], loaded once and cached in dinoClass; any other
 * name returns null.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class WDDino extends WDClasse {
	public static final String DINO_GEO_POSITION = decode(toChars(""));

	abstract public String getNomType();

	public void setValeur(WDObjet param) {
		WDAPIJava.reportError(WDMSG.formatMessage(strings[0],
				param.getNomType(), getNomType()));
	}

	public WDObjet getClone() {
		return super.getClone();
	}

	public final static Class getClasseDinoFromName(String name) {
		if (name.equalsIgnoreCase(DINO_GEO_POSITION)) {
			return dinoClass != null ? dinoClass
					: (dinoClass = loadDinoClass(strings[1]));
		}
		return null;
	}

	private static String[] strings;
	static {
		String[] s = new String[2];
		s[0] = decode(toChars(""));
		s[1] = decode(toChars(""));
		strings = s;
	}

	static Class dinoClass;

	static Class loadDinoClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A class that cannot be found becomes a NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static char[] toChars(String param) {
		char[] chars = param.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6d;
		}
		return chars;
	}

	private static String decode(char[] param) {
		int i = 0;
		for (int l = param.length; i < l; i++) {
			param[i] ^= (i % 5 == 0) ? 35
					: (i % 5 == 1) ? 50 : (i % 5 == 2) ? 95
							: (i % 5 == 3) ? 9 : 0x6d;
		}
		return new String(param).intern();
	}

}
