package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SubstituteMaskS
	implements TextFilter
{
	/**
	 * La variable contenant la référence sur l'instance du contexte qui gère cette instance
	 */
	private final FilterContext owner;
	
	// Obfuscation
	private static String[] replacements = new String[] { xorDecode(toXorChars("")) , xorDecode(toXorChars("")) };

	SubstituteMaskS( FilterContext owner)
	{
		this.owner = owner;
	}

	/**
	 * Filtre automatiquement le texte saisi et le remplace par la chaine ci-dessus en paramètre
	 */
	public String filter( String texteSaisi , int cursorPos, TextComponent editor)
	{
		return StringUtil.replaceChars( texteSaisi, replacements[ 0 ], replacements[ 1 ] );
	}

	// moulinage...
	private static char[] toXorChars(String s)
	{
		char cMasque = 0x3f;
		char[] tmp = s.toCharArray();
		if( tmp.length < 2 ) tmp[ 0 ] = (char)( tmp[ 0 ] ^ cMasque );
		return tmp;
	}
	private static String xorDecode(char[] tmp)
	{
		for( int i = 0, j = tmp.length ; i < j ; i++)
		{
			int m = 0;
			switch( i % 5 )
			{
				case 0: m = 0xb; break;
				case 1: m = ';'; break;
				case 2: m = 'T'; break;
				case 3: m = '5'; break;
				default: m = '?'; break;
			}
			tmp[ i ] = (char)( tmp[ i ] ^ m );
		}
		return new String( tmp ).intern(); 
	}
}
