package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

/**
 * Filtre permettant de remplacer des caractères dans le texte tapé lors de la saisie.
 * 
 * 
 */
public class DurationReplaceFilter implements TextFilter {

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
	public DurationReplaceFilter(InputMask inputMask) {
		mask = inputMask;
	}

	public String filter(String texteAModifier, int positionCurseur, InputField contexteEdition)
	{
		return TextFormat.replaceChars( texteAModifier, keys[ 1 ], keys[ 0 ] );
	}

	private static char[] decodeChars( String key ) {
	 char[] chars = key.toCharArray();
	 if( chars.length < 2 && chars.length > 0 ) {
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
