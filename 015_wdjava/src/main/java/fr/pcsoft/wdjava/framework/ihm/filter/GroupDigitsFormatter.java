package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Sépare les caractères du texte par groupes de trois, jusqu'au neuvième caractère.
 */
class GroupDigitsFormatter implements TextFormatter
{
	final InputMask mask;
	
	GroupDigitsFormatter(InputMask inputMask)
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
		
		// On utilise un buffer pour construire la chaine de sortie
		int len=t.length();
		StringBuffer buffer=new StringBuffer(len+3);
		
		int i=0;
		int nbPos=0;
		
		while(i<len)
		{
			char c=t.charAt(i);
			
			if (nbPos>0 && (nbPos%3)==0)
			{
				if (nbPos<=9)
				{
					buffer.append(' ');
				}
			}
			
			buffer.append(c);
			
			i++;
			nbPos++;
		}
		
		t = buffer.toString();

		return t;
	}
}
// Fin de la classe GroupDigitsFormatter.
