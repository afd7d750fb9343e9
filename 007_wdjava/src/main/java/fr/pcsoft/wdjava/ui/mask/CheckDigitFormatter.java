package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Formateur a utiliser dans le masque de saisie d'un champ pour ajouter le chiffre de contrôle
 * d'un EAN 8 ou d'un EAN 13
 */
class CheckDigitFormatter implements FiltreSaisie {
	/**
	 * Le filtre de saisie de masque associé
	 */
	final MaskFormatter2 owner;

	
	

	/**
	 * 
	 * @param filtre le filtre de saisie de masque associé
	 */
	CheckDigitFormatter(MaskFormatter2 filtre) {
		owner = filtre;
	}
	
	public String formater( String texte , final int _caractereSaisi , final ChampSaisie _champ )
	{
		if (texte.length() != 1) return texte;
		char c = texte.charAt(0);
		if(!Character.isDigit(c)) return texte;
		 
		String textAffiche = _champ.getTexteAffiche();
		
		if (textAffiche.length() == 0x7 && (c > 0x2f) && (c < 0x3a)) {			
			int match = StringUtil.computeCheckDigit(textAffiche + texte);
			texte += match;
			MaskFormatter2.matchBounds[0] = 8;
			MaskFormatter2.matchBounds[1] = 9;
		} else if (textAffiche.length() == 0xc && (c > 0x2f) && (c < 0x3a)) {					
			int match = StringUtil.computeCheckDigit(textAffiche + texte);
			texte += match;
			MaskFormatter2.matchBounds[0] = 13;
			MaskFormatter2.matchBounds[1] = 14;
		}
	    return texte;
	    
	}
}
