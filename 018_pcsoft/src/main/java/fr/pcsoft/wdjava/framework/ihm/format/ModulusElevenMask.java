/*
 * Formats a dash-grouped number keystroke by keystroke and adds a modulus 11 key digit. It splits
 * the displayed text on dashes and picks its case from the number of dashes. It refuses a digit
 * that would overfill the current group. After a group's last digit it adds a dash and moves the
 * shared FilterContext selection past it. Completing nine digits over the first three groups also
 * appends the key.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class ModulusElevenMask
	implements TextFilter
{

	/**
	 * La variable contenant la référence sur l'instance du contexte qui gère cette instance
	 */
	private final FilterContext owner;
	
	ModulusElevenMask( FilterContext owner )
	{
		this.owner = owner;
	}
	
	public String filter( String texteSaisi, int cursorPos, TextComponent editor )
	{
		boolean b = FilterContext.shortCircuit;
		// Only one-character input is filtered. Longer or empty input, and any character other
		// than a digit or dash, passes unchanged.
		if( texteSaisi.length() != 1 )
			return texteSaisi;

		char cDernierCar = texteSaisi.charAt( 0 );
		if( !Character.isDigit( cDernierCar ) && cDernierCar != '-' )
			return texteSaisi;
		
		String s = editor.getTexteAffiche();

		// A limit of -1 keeps a trailing empty group, so "12345-" yields a last group of length 0.
		String[] tabChaines = s.split( "-", -1 );
		int nbGroupes = tabChaines.length;
		int dernierGroupeLG = tabChaines[ nbGroupes - 1 ].length();

		switch( nbGroupes - 1 )
		{
			case 0 :
				// The first group holds at most five digits. With "1234", typing '5' returns "5-"
				// and puts the caret at 4 + 2 = 6.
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

			case 1 :
				// Groups one and two share eight digits, so a first group "123" leaves room for
				// five.
				if( dernierGroupeLG == 8 - tabChaines[ 0 ].length() && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 7 - tabChaines[ 0 ].length() )
				{
					String r = texteSaisi + "-";
					FilterContext.getSelection()[ 0 ] = s.length() + 2;
					FilterContext.getSelection()[ 1 ] = s.length() + 2;
					return r;
				}
				break;

			case 2 :
				if( dernierGroupeLG == 9 - ( tabChaines[ 0 ].length() + tabChaines[ 1 ].length() ) && cDernierCar != '-' )
					return "";
				if( Character.isDigit( cDernierCar ) && dernierGroupeLG == 8 - ( tabChaines[ 0 ].length() + tabChaines[ 1 ].length() ) )
				{
					String r = texteSaisi + "-";

					// This rebuilds the text as it will look after insertion at cursorPos, without
					// dashes, so the key covers all nine digits.
					String chaineVerif = StringUtil.replaceAll( s.substring( 0, cursorPos ) + r + s.substring( cursorPos ) , "-", "" );

					// Clé modulo 11 : chiffres pondérés de 10 à 2
					final int LG = chaineVerif.length();
					int c;
					int somme = 0;
					for (int i = 0 ; i < LG ; i++ )
					{
						c = Character.digit( chaineVerif.charAt( i ), 10 );
						int x = 10 - i; 
						somme += c * x;
						if (b) break;		
					}
					// Example: digits 030640615 weigh 10 down to 2 for a sum of 130. 130 % 11 = 9,
					// so k = 2 and r becomes "5-2".
					int k = 11 - ( somme % 11 );
					k = ( k == 11 ? 0 : k );
					// A key of 10 has no single digit, so r keeps only the digit and dash.
					boolean bk = k != 10;
					if( bk )
					{
						r = r + k;
						if (!b)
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

			case 3 :
				// Only digits and '-' reach the switch, so a dash typed in the fourth group is
				// refused.
				if( Character.isDigit( cDernierCar ) || cDernierCar == 'X' )
					break;
				return "";
		}
		return texteSaisi;
	}
	
}
