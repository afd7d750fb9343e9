package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

/**
 * Complète la saisie du huitième chiffre par une clé calculée sur les huit chiffres.
 */
class CheckDigitFormatter implements TextFormatter
{
	final InputMask mask;
	CheckDigitFormatter(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	/**
	 * Exécute la transformation sur le texte.
	 * 
	 * @param p_texte Le texte à mettre à jour.
	 * @param position La position du curseur qui permet de faire la transformation.
	 * @param control l'objet gérant le contenu du texte.
	 * @return la chaîne de caractères formatée.
	 */
	public String format(String p_texte, int position, TextComponent control)
	{
		String texte=p_texte;
		// On tape le 8 eme digit ?
		if (texte.length()==1)
		{
			char dernierCaractere=texte.charAt(0);
			if (Character.isDigit(dernierCaractere))
			{
				String premier7Digits=control.getTexteAffiche();
				if (premier7Digits.length()==7 && dernierCaractere>'/' && dernierCaractere<':')
				{
					int digit=Base64Codec.checkDigit(premier7Digits+texte);
					texte=texte+digit;
					InputMask.matchBounds[0]=8;
					InputMask.matchBounds[1]=9;
				}
			}
		}
		
		return texte;
	}
}
// Fin de la classe CheckDigitFormatter.
