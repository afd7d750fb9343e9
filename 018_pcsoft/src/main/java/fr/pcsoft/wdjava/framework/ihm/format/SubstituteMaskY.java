/*
 * Passes each input chunk through StringUtil.replaceChars with two character tables. Both tables
 * are computed by the static helpers when the class loads and are shared by all instances. Each
 * table's characters are XORed with a key that repeats every five positions, then interned.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SubstituteMaskY
	implements TextFilter
{
	/**
	 * La variable contenant la référence sur l'instance du contexte qui gère cette instance
	 */
	private final FilterContext owner;
	
	// Obfuscation
	private static String[] replacements = new String[] { xorDecode(toXorChars("")) , xorDecode(toXorChars("")) };
	
	SubstituteMaskY( FilterContext owner)
	{
		this.owner = owner;
	}

	public String filter( String texteSaisi, int cursorPos, TextComponent editor )
	{
		// The second table comes before the first here, as in SubstituteMaskR and SubstituteMaskZ.
		return StringUtil.replaceChars( texteSaisi, replacements[ 1 ], replacements[ 0 ] );
	}

	// moulinage...
	private static char[] toXorChars(String s)
	{
		char cMasque = 0x6f;
		char[] tmp = s.toCharArray();
		// For a single-character array, that character is first XORed with 0x6f, so it ends up
		// masked twice.
		if( tmp.length < 2 ) tmp[0] = (char)(tmp[0] ^ cMasque);
		return tmp;
	}
	private static String xorDecode(char[] tmp)
	{
		for( int i = 0, j = tmp.length ; i < j ; i++)
		{
			int m = 0;
			// The key for position i depends only on i % 5, so positions 0 and 5 share a key.
			switch( i % 5 )
			{
				case 0: m = 0xc; break;
				case 1: m = 'W'; break;
				case 2: m = 'k'; break;
				case 3: m = '`'; break;
				default: m = 'o'; break;
			}
			tmp[ i ] = (char)( tmp[ i ] ^ m );
		}
		// Interning makes equal results share one String instance.
		return new String( tmp ).intern(); 
	}
}
