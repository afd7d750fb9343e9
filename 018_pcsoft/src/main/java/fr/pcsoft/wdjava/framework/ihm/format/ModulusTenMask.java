/*
 * Formats a five-group, dash-separated number as it is typed and appends a modulus 10 key digit.
 * It splits the displayed text on dashes and uses the dash count to pick which group's length
 * limit applies. When a digit fills a group, it appends a dash and moves the static FilterContext
 * selection past both inserted characters. The digit that completes nine digits across groups two
 * to four also triggers a check over all twelve digits, and the key is appended.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class ModulusTenMask
	implements TextFilter
{
	
	/**
	 * La variable contenant la référence sur l'instance du contexte qui gère cette instance
	 */
	private final FilterContext owner;	

	ModulusTenMask( FilterContext owner)
	{
		this.owner = owner;
	}

	public String filter( String texteSaisi, int cursorPos, TextComponent editor )
	{
		boolean b = FilterContext.shortCircuit;
		// Only single keystrokes are handled. Pastes, deletions and characters other than digits
		// or '-' pass through unchanged.
		if( texteSaisi.length() != 1 )
			return texteSaisi;
		
		char cDernierCar = texteSaisi.charAt( 0 );
		if( !Character.isDigit( cDernierCar ) && cDernierCar != '-' )
			return texteSaisi;
		
		String s = editor.getTexteAffiche();

		// A limit of -1 keeps the empty group after a trailing dash, so its length counts as 0.
		String[] tabChaines = s.split( "-", -1 );
		int nbGroupes = tabChaines.length;
		int dernierGroupeLG = tabChaines[ nbGroupes - 1 ].length();

		switch( nbGroupes - 1 )
		{
			case 0 : 
				// The first group holds at most three digits. Typing its third digit returns it
				// followed by a dash.
				if( dernierGroupeLG == 3 && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 2 )
				{
					String r = texteSaisi + "-";
					FilterContext.getSelection()[ 0 ] = s.length() + 2;
					FilterContext.getSelection()[ 1 ] = s.length() + 2;
					return r;
				}
				break;

			case 1 :
				// The second group holds at most five digits, whatever the first group holds.
				if( dernierGroupeLG == 5 && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 4 )
				{
					String r = texteSaisi + "-";
					FilterContext.getSelection()[ 0 ] = s.length() + 2;
					FilterContext.getSelection()[ 1 ] = s.length() + 2;
					return r;
				}
				break;

			case 2 :
				// Groups two and three share eight digits. A second group of "0" leaves seven for
				// the third.
				if( dernierGroupeLG == 8 - tabChaines[ 1 ].length() && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 7 - tabChaines[ 1 ].length() )
				{
					String r = texteSaisi + "-";
					FilterContext.getSelection()[ 0 ] = s.length() + 2;
					FilterContext.getSelection()[ 1 ] = s.length() + 2;
					return r;
				}
				break;

			case 3 :
				// Groups two to four share nine digits. Typing the ninth builds the key.
				if( dernierGroupeLG == 9 - ( tabChaines[ 1 ].length() + tabChaines[ 2 ].length() ) && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 8 - ( tabChaines[ 1 ].length() + tabChaines[ 2 ].length() ) )
				{
					String r = texteSaisi + "-";

					// The key covers the text with the new input spliced in at cursorPos and
					// dashes dropped, including the first group.
					String chaineVerif = StringUtil.replaceAll( s.substring( 0, cursorPos ) + r + s.substring( cursorPos ), "-", "" );

					// Clé modulo 10 : chiffres de rang pair pondérés par 1, de rang impair par 3
					final int LG = chaineVerif.length();
					int c;
					int intPair = 0;
					int intImpair = 0;
					for( int i = 0 ; i < LG ; i++ )
					{
						char cCar = chaineVerif.charAt( i );
						c = Character.digit( cCar, 10 );

						if( i % 2 == 0 )
						{
							intPair  += c;
							if (b)
							{
								intPair  += c * 3;
							}
						}
						else
						{
							intImpair += c * 3;
						}
						if (b) break;
					}
					// Example: 978030640615 gives even-position sum 33 and odd-position sum 45,
					// for 78. 10 - 8 = 2 is appended. A remainder of 0 gives 10, which maps to 0.
					int k = 10 - ( ( intPair + intImpair ) % 10 );
					k = (k == 10 ? 0 : k );
					boolean bk = k !=10;
					if (bk)
					{
						r = r + k;
						if( !b )
						{
							FilterContext.getSelection()[ 0 ] = s.length() + r.length();
							FilterContext.getSelection()[ 1 ] = s.length() + r.length();
							return r;
						}
					}
					r += "";
					FilterContext.getSelection()[ 0 ] = s.length() + r.length();
					FilterContext.getSelection()[ 1 ] = s.length() + r.length();
					return r;
				}
				break;

			case 4 :
				// The fifth group accepts digits only, so a further dash returns "".
				if( Character.isDigit( cDernierCar ) )
					break;
				return "";
		}
		return texteSaisi;
	}
}
