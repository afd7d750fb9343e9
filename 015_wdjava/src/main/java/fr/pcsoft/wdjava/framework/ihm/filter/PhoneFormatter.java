package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Numéro de téléphone : un point suit chaque paire de chiffres tapée en fin de champ (01.23.45.67.89).
 */
class PhoneFormatter implements TextFormatter
{
	final InputMask mask;
	
	PhoneFormatter(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	
	public String format(String p_texte, int position, TextComponent control)
	{
		String texte=control.getTexteAffiche();
		// Only a single digit typed at the end, with no selection and right after a digit. Length
		// at most 12 keeps 14 characters, "01.23.45.67.89", with no dot after the last pair.
		if (p_texte.length()==1 && Character.isDigit(p_texte.charAt(0)) && control.getDebutSelection()==control.getFinSelection()
			&& position>=1 && position==texte.length() && Character.isDigit(texte.charAt(position-1)) && texte.length()+1<14)
		{
			// Static and shared: the position past the digit and its dot.
			InputMask.matchBounds[0]=control.getDebutSelection()+2;
			InputMask.matchBounds[1]=control.getDebutSelection()+2;
			return p_texte+'.';
		}
		
		return p_texte;
	}
}
// Fin de la classe PhoneFormatter.
