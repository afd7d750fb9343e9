package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

/**
 * RIB : en majuscules, un espace après le code banque (5), le code guichet (5) et le numéro de compte (11) : 12345 12345 12345678901 12.
 */
class RibFormatter implements TextFormatter
{
	final InputMask mask;
	
	RibFormatter(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	
	public String format(String p_texte, int position, TextComponent control)
	{
		String texte=p_texte.toUpperCase();
		// Only a single typed digit or space can add a space; longer input is only upper-cased.
		if (texte.length()==1 && (Character.isDigit(texte.charAt(0)) || texte.charAt(0)==' '))
		{
			String affiche=control.getTexteAffiche();
			int len=Base64Codec.replaceString(affiche, " ", "").length();
			// len counts characters without spaces. At 4, 9 and 20 this keystroke completes the
			// bank code (5), guichet (10) or account (21); the 2-character key gets none.
			if (len==4 || len==9 || len==20)
			{
				texte=texte+' ';
				InputMask.matchBounds[0]=affiche.length()+2;
				InputMask.matchBounds[1]=affiche.length()+2;
			}
		}
		
		return texte;
	}
}
// Fin de la classe RibFormatter.
