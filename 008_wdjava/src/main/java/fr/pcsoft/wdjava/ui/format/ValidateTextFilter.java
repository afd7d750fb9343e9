/*
 * Text filter that returns TextFormat.replaceChars(s, keys[0], keys[1]), regardless of i or field.
 * Both keys are set once in the static initialiser by passing each literal to toKeyChars and then
 * decodeKeys, which XORs every char by its index modulo 5.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class ValidateTextFilter implements TextFilter {

    final InputMask mask;

    private static final String[] keys; 
    static {
    	keys = new String[] {
			ValidateTextFilter.decodeKeys( toKeyChars("")),
			ValidateTextFilter.decodeKeys( toKeyChars(""))
		};
    }

    ValidateTextFilter( InputMask titlename ) {
        mask = titlename;
    }

    public String filter( String s, int i, InputField field ) {
    	return TextFormat.replaceChars(s,keys [0],keys [1]);
    }
    
    private static char[] toKeyChars(String input) {
    	char	chars[] = null;
    	
    	chars = input.toCharArray();
    	if (chars.length < 2 && chars.length > 0) {
    		// Affects only a one-char array. Index 0 then gets 0x08 in decodeKeys too, a net XOR
    		// of 0x6E.
    		chars[0] ^= 0x66;
    	}
    	return(chars);
    }
    
	/**
	 * Décodage d'une chaîne masquée
	 * @param cryptKey
	 * @return chaîne décodée
	 */
	private static String decodeKeys(char[] cryptKey) {
		int i = 0;
		for (int length = cryptKey.length; length > i; i++) {
			// Example: index 5 gives 5 % 5 = 0, so it uses 0x08 like index 0.
			switch (i % 5) {
			case 0:
				cryptKey[i] = (char)(cryptKey[i] ^ 0x08);
				break;
			case 1:
				cryptKey[i] = (char)(cryptKey[i] ^ 0x4f);
				break;
			case 2:
				cryptKey[i] = (char)(cryptKey[i] ^ 0x12);
				break;
			case 3:
				cryptKey[i] = (char)(cryptKey[i] ^ 0x3d);
				break;
			default:
				cryptKey[i] = (char)(cryptKey[i] ^ 0x66);
			}
		}
		return new String(cryptKey).intern();
	}
}
