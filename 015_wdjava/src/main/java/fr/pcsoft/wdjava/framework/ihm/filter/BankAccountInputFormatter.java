package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

/**
 * Compte bancaire (IBAN) : en majuscules, un espace après chaque groupe de quatre caractères tapé.
 */
class BankAccountInputFormatter implements TextFormatter
{
	final InputMask mask;
	
	BankAccountInputFormatter(InputMask inputMask)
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
			// len counts characters without spaces. At 3, 7, 11 and so on, this keystroke
			// completes a group of four; nothing is added once len reaches 42.
			if (len%4==3 && len<42)
			{
				texte=texte+' ';
				// Static and shared by all masks: the position just past the typed character and
				// the added space.
				InputMask.matchBounds[0]=affiche.length()+2;
				InputMask.matchBounds[1]=affiche.length()+2;
			}
		}
		
		return texte;
	}
}
// Fin de la classe BankAccountInputFormatter.
