package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Carte American Express affichée : ses quinze chiffres en groupes de 4, 6 et 5 (3782 822463 10005).
 */
class AmexCardDisplayFormatter implements TextFormatter
{
	final InputMask mask;
	
	AmexCardDisplayFormatter(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	
	public String format(String p_texte, int position, TextComponent control)
	{
		StringBuffer buffer=new StringBuffer(p_texte.length()+2);
		for (int i=0; i<p_texte.length(); i++)
		{
			// A space before indices 4 and 10 gives groups of 4, 6 and 5: "378282246310005"
			// becomes "3782 822463 10005".
			if (i==4 || i==10)
				buffer.append(' ');
			buffer.append(p_texte.charAt(i));
		}
		
		return buffer.toString();
	}
}
// Fin de la classe AmexCardDisplayFormatter.
