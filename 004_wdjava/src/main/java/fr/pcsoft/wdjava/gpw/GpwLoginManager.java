/*
 * Static queries on the GPW module state, each reading the same registry key from ModuleRegistry
 * with a different default.
 */
package fr.pcsoft.wdjava.gpw;

import fr.pcsoft.wdjava.core.application.ModuleRegistry;
import fr.pcsoft.wdjava.core.application.ModuleType;
import fr.pcsoft.wdjava.core.application.WDComposantBase;
import fr.pcsoft.wdjava.ui.ListItem;

public class GpwLoginManager implements GpwConstants {

	/**
	 * Computed once at class load by passing the literal through toChars then decode, and used as
	 * the registry key by both state queries.
	 */
	private static final String APPLICATION_KEY = decode(toChars(""));
	
	public static boolean isGpwEnabled() {
	    return ModuleRegistry.getInt(ModuleType.GPW, APPLICATION_KEY, 0) != 0;
	}
	
	public static boolean isGpwLoggedIn() {
        // With no stored value the default 4 applies, which is outside the accepted set, so the
        // answer is false; only stored values 3 or 1 give true.
        int mode = ModuleRegistry.getInt(ModuleType.GPW, APPLICATION_KEY, 4);
        return mode == 3 || mode == 1;
	}

	public static boolean isGpwSupported() {
		return false ;
	}
    
    public static void initGpw(final WDComposantBase pComposantSource) throws GpwException {
    }

	public static void initGpwUi(final ListItem pListItem){
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5d;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 33;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 7;
				break;
			default:
				key = 93;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
