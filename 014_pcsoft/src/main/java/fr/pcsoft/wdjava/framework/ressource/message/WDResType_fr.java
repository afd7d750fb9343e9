/*
 * Builds a ListResourceBundle of string key/value pairs whose entries are each made by running a
 * literal through encodeChars and then decodeString while the class initialises. decodeString
 * applies a five-key XOR cycle indexed by position modulo 5 and interns the output. The static
 * contents table is complete before getContents can be called, and getContents returns that same
 * array each time.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies all lookup behaviour; this class contributes only the pair table
 * through getContents, read when the bundle first needs it.
 */
public class WDResType_fr extends ListResourceBundle
{
	/**
	 * Liste des couples clé / valeur de la ressource
	 */
	static final Object[][] contents = new Object[][] 
	{
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) },
		{ decodeString( encodeChars("") ),decodeString( encodeChars("") ) }
	};
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[][] getContents()
	{ return contents; }

	/**
	 * Encode une chaîne en liste de caractères
	 * @param p_sText Chaîne à encoder
	 * @return Caractères encodés de la chaîne
	 */
	private final static char[] encodeChars( String p_sText )
	{
		// The array from toCharArray is a new copy, so later in-place edits leave the literal
		// untouched.
		char[] cChars = p_sText.toCharArray();
		
		// Inputs of two or more characters pass through unchanged and depend only on decodeString.
		// A one-character input gets XOR 60 here and XOR 49 at index 0 in decodeString, a combined
		// XOR of 13.
		if( cChars.length < 2 )
			cChars[0] ^= (char)60;
		
		// decodeString overwrites this array directly; nothing else keeps it.
		return cChars;
	}
	
	/**
	 * Décode une liste de caractères depuis une chaîne 
	 * @param p_cChars Caractères constituants la chaîne
	 * @return Chaîne décodée
	 */
	private final static String decodeString( char p_cChars[] )
	{
		// The length is read once into lim, and each index is processed once in order.
		for( int x=0,lim=p_cChars.length; x<lim; x++ )
		{
			// Keys cycle every five characters: index 7 gives 7 % 5 = 2 and key 88, index 9 gives
			// 4 and key 60, index 10 wraps back to key 49. With x never negative, exactly one case
			// matches every index.
			switch( x % 5 )
			{
				case 0 :
					// The cast is needed because char XOR char yields an int. XOR is its own
					// inverse: 'A' (65) ^ 49 = 112, and 112 ^ 49 = 65.
					p_cChars[x] = (char)( p_cChars[x] ^ (char)49 );
					break;

				case 1 :
					p_cChars[x] = (char)( p_cChars[x] ^ (char)18 );
					break;

				case 2 :
					p_cChars[x] = (char)( p_cChars[x] ^ (char)88 );
					break;

				case 3 :
					p_cChars[x] = (char)( p_cChars[x] ^ (char)17 );
					break;

				case 4 :
					// This key matches the extra XOR encodeChars gives a one-character input.
					p_cChars[x] = (char)( p_cChars[x] ^ (char)60 );
					break;
			}
		}
		// Interning makes equal decoded strings share one pooled instance; the passed array now
		// holds the decoded characters.
		return new String( p_cChars ).intern();
	}
}
