/*
 * Text filter that calls StringComparator.replace on each input with two strings held in TEXTS.
 * TEXTS is built once at class load by running decodeChars and then decodeString on each entry.
 * The editor reference is stored, but filter does not read it.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditControl;

/**
 * Filtre remplaçant un motif dans la chaine saisie.
 * 
 */
class PatternStripFilter implements TextFilter {
	final MaskEditor editor;
	
	PatternStripFilter(MaskEditor _me) {
		editor=_me;
	}
	@Override
	public String filter(String _sInput, int _iStart, EditControl _ctrl) {
		// _iStart and _ctrl are not used; the input is passed with TEXTS[1] and then TEXTS[0].
		String sOut = StringComparator.replace(_sInput, TEXTS[1], TEXTS[0]);
		return sOut;
	}
	
	static private final String[] TEXTS={
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
	
	/**
	 * When the array holds fewer than two chars, its first char is XORed with a fixed key before
	 * decodeString runs.
	 */
	private static char[] decodeChars(String _s) {
		char[] tab=_s.toCharArray();
		if (tab.length<2) {
			final int key=0x2a;
			tab[0] = (char)((int)tab[0] ^ key);
		}
		return tab;
	}
	
	/**
	 * Each char is XORed in place with one of five keys chosen by index mod 5, so the key pattern
	 * repeats every five chars. The caller's array is changed, and the result is interned.
	 */
	private static String decodeString(char[] _tabChar) {
		final int LG=_tabChar.length;
		char[] tab=_tabChar;
		for(int i=0;i<LG;i++) {
			switch(i%5) {
				case 0:
					tab[i]=(char)( ((int)tab[i]) ^ 113);
					break;
				case 1:
					tab[i]=(char)( ((int)tab[i]) ^ 78);
					break;
				case 2:
					tab[i]=(char)( ((int)tab[i]) ^ 60);
					break;
				case 3:
					tab[i]=(char)( ((int)tab[i]) ^ 105);
					break;
					
				default:
					tab[i]=(char)( ((int)tab[i]) ^ 42);
					break;
			}
		}
		return (new String(tab)).intern();
	}
}
