package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SubstituteMaskT
	implements TextFilter
{
	/**
	 * La variable contenant la référence sur l'instance du contexte qui gère cette instance
	 */
	private final FilterContext owner;
	
	// Obfuscation
	private static String[] replacements = new String[] { xorDecode(toXorChars("")) , xorDecode(toXorChars("")) }; 

	SubstituteMaskT( FilterContext owner)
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
		char cMasque = 0x27;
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
				case 0: m = 't'; break;
				case 1: m = 'F'; break;
				case 2: m = 'A'; break;
				case 3: m = 0x1b; break;
				default: m = 0x27; break;
			}
			tmp[ i ] = (char)( tmp[ i ] ^ m );
		}
		return new String( tmp ).intern(); 
	}

}
