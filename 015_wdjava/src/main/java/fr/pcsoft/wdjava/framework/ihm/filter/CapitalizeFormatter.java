package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Met en majuscule le premier caractère du texte saisi en début de champ.
 */
class CapitalizeFormatter implements TextFormatter
{
	final InputMask mask;
	CapitalizeFormatter(InputMask inputMask)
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
		if (position==0 && p_texte!=null && !p_texte.equals(""))
		{
			char c = p_texte.charAt(0);
			c=Character.toUpperCase(c);
			String texte=p_texte.substring(1);
			p_texte = c + texte;
		}
		
		return p_texte;
	}
}
// Fin de la classe CapitalizeFormatter.
