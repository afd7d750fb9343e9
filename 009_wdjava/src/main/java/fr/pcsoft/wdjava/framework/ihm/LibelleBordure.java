package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.border.ComponentAlignedBorder;

import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * panneau de fond du libellé qui dessine sa bordure <br>
 */
class LibelleBordure
		extends
		ImagePanel
{
	private final WDLibelle libelle;

	LibelleBordure(WDLibelle libelle)
	{
		super();
		this.libelle = libelle;
	}

	private static String cleBordure = dechiffrerChaine(chaineVersCaracteres(""));
	protected void paintBorder(Graphics g)
	{
		Border border = getBorder();
		if (border != null)
		{
			if (libelle._getNom().equalsIgnoreCase(cleBordure) 
					&& border instanceof ComponentAlignedBorder
					&& ((ComponentAlignedBorder) border).isImageBorder())
			{
				// obtenir la taille du texte
				int largeurTexte = SwingUtilities.computeStringWidth(g
						.getFontMetrics(WDLibelle.getComposantTexte(libelle).getFont()),
						WDLibelle.getTexte(libelle));
				border.paintBorder(this, g, 0, 0,Math.min(WDLibelle.getComposantTexte(libelle).getX()
								+ largeurTexte + 10, getWidth()), getHeight());
			}
			else
			{
				border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
			}
		}
	}
	
	// convertit la chaine en caracteres, un caractere seul est masque par 110
	private static char[] chaineVersCaracteres(String chaine)
	{
		char[] res = chaine.toCharArray();
		if (res.length<2)
		{
			res[0]^=110;
		}
		return res;
	}
	
	// dechiffre par ou exclusif avec une cle cyclique de 5 valeurs
	private static String dechiffrerChaine(char[] chars)
	{		
		for(int i=0,j=chars.length;i<j;i++) 
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 20;
					break;
				case 1:
					cle = 69;
					break;
				case 2:
					cle = 91;
					break;
				case 3:
					cle = 42;
					break;
				default:
					cle = 110;
					break;
			}
			chars[i]^=cle;
		}
		return new String(chars).intern();
	}	
}
