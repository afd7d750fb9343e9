package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Numéro de téléphone affiché : ses chiffres par paires séparées d'un point (un chiffre seul en tête si leur nombre est impair).
 */
class PhoneDisplayFormatter implements TextFormatter
{
	final InputMask mask;
	
	PhoneDisplayFormatter(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	
	public String format(String p_texte, int position, TextComponent control)
	{
		StringBuffer chiffres=new StringBuffer();
		for (int i=0; i<p_texte.length(); i++)
		{
			// Every non-digit is dropped before the grouping.
			if (Character.isDigit(p_texte.charAt(i)))
				chiffres.append(p_texte.charAt(i));
		}
		
		StringBuffer buffer=new StringBuffer();
		for (int i=0; i<chiffres.length(); i++)
		{
			// A dot goes before each position with an even number of digits left, so pairs line up
			// from the right: "123456789" becomes "1.23.45.67.89".
			if (i>0 && (chiffres.length()-i)%2==0)
				buffer.append('.');
			buffer.append(chiffres.charAt(i));
		}
		
		return buffer.toString();
	}
}
// Fin de la classe PhoneDisplayFormatter.
