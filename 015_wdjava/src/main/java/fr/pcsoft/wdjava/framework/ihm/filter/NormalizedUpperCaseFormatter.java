package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

/**
 * Normalise le texte puis le met en majuscules.
 */
class NormalizedUpperCaseFormatter implements TextFormatter
{
	final InputMask mask;
	
	NormalizedUpperCaseFormatter(InputMask inputMask)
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
		String t = p_texte;
		
		if (t!=null)
		{
			t=Base64Codec.normalize(t);
			t=t.toUpperCase();
		}
		
		return t;
	}
}
// Fin de la classe NormalizedUpperCaseFormatter.
