package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Fonctions de dessin et de couleur (RVB, gLien).
 */
public class WDAPIDessin
{
	/** Le séparateur qui précède la valeur liée à un élément de liste (gLien). */
	public static final char SEPARATEUR_LIEN = '\u001f';

	/** La couleur des composantes rouge, vert et bleu (rouge + vert*256 + bleu*65536). */
	/** dChargeImage : l'image du fichier donné (par son chemin, que le champ image affiche) ; vide si le fichier n'est pas une image. */
	public static fr.pcsoft.wdjava.core.types.WDChaineU dChargeImage(fr.pcsoft.wdjava.core.WDObjet chemin, int options)
	{
		try
		{
			if (javax.imageio.ImageIO.read(new java.io.File(chemin.getString())) != null)
				return new fr.pcsoft.wdjava.core.types.WDChaineU(chemin.getString());
		}
		catch (java.io.IOException e)
		{
		}
		return new fr.pcsoft.wdjava.core.types.WDChaineU("");
	}

	public static WDEntier4 rvb(int rouge, int vert, int bleu)
	{
		return new WDEntier4((rouge & 0xFF) | (vert & 0xFF) << 8 | (bleu & 0xFF) << 16);
	}

	/** La valeur liée à un élément de liste : ajoutée à son libellé, elle est sa valeur, pas son texte. */
	public static WDChaineU gLien(String valeur)
	{
		return new WDChaineU(SEPARATEUR_LIEN + valeur);
	}
}
