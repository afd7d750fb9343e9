package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

/**
 * Filtre permettant de remplacer des caractères dans le texte tapé lors de la saisie.
 * 
 * 
 */
class DurationReplaceFilter implements MaskFilter {

	private final InputMask mask;
	private static final String[] keys = new String[] {
		decodeString(
				decodeChars("")),
		decodeString(
				decodeChars(""))};
	
	
	/**
	 * Constructeur.
	 * 
	 * @param inputMask
	 *            Masque auquel le filtre est lié.
	 */
	DurationReplaceFilter(InputMask inputMask) {
		mask = inputMask;
	}

	public String format(String texteAModifier, int positionCurseur, TextEditContext contexteEdition)
	{
		return StringArrayUtils.replaceChars( texteAModifier, keys[ 1 ], keys[ 0 ] );
	}

	private static char[] decodeChars( String key ) {
	 char[] chars = key.toCharArray();
	 if( chars.length < 2 ) {
	 	chars[ 0 ] ^= 100;
	 }
	 return chars;
	}

	
	/**
	 * Décrypte une clé.
	 * @param encryptChars chaines de clé à décrypter
	 * @return clé décryptée
	 */
	private static String decodeString( char[] encryptChars ) {
	 char[] ak = encryptChars;
	 int decodeOffset = 0;
	 for( int l1 = ak.length; l1 > decodeOffset; decodeOffset++ ) {
	 	final char[] cArray = ak;
	 	final int offsetPos = decodeOffset;
	 	final  char c = cArray[ offsetPos ];
	 	int offset = 0;
	 	switch( decodeOffset % 5 ) {
	 	 default:
	    offset = 100;
	    break;
	 	 case 1: // '\001'
	    offset = 40;
	    break;
	 	 case 0: // '\0'
	    offset = 10;
	    break;
	 	 case 2: // '\002'
	    offset = 36;
	    break;
	 	 case 3: // '\003'
	    offset = 126;
	    break;
	  }
	 	cArray[ offsetPos ] = (char)( c ^ offset );
	  
	}

	 return new String(ak).intern();
	}

	

}
