/*
 * Rebuilds the whole input as dot-separated pairs of digits and drops every non-digit. With an odd
 * digit count, the first digit stands alone. For example, "12345" becomes "1.23.45" and "1234"
 * becomes "12.34".
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditableField;

class DigitPairGroupingFormatter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	DigitPairGroupingFormatter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ) {
		// Empty input returns at once. Input with no digits ends up as "" after the loops.
		if( s.equals("") ) {
			return s;
		}
		
		StringBuffer sb = new StringBuffer();
		int taille = s.length();
		StringBuffer sb2 = new StringBuffer();
		for( int i = 0; i < taille; i++ ) {
			char ch = s.charAt(i);
			if( Character.isDigit(ch) ) {
				sb2.append(ch);
			}
		}
	
		int taille2 = sb2.length();
		int i = 0;
		// Taking the odd lead digit first leaves an even count, so charAt(i + 1) in the loop stays
		// in range.
		if( taille2 % 2 != 0 ) {
			sb.append(sb2.charAt(i));
			if( taille2 > 1 ) {
				sb.append('.');
			}
			i++;
		}
		while( i < taille2 ){
			sb.append(sb2.charAt(i));
			sb.append(sb2.charAt(i + 1));
			if( i + 2 < taille2 ) {
				sb.append('.');
			}
			i += 2;
		}
		return sb.toString();
	}
	
}
