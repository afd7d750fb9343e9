/*
 * Builds and caches the tinted images of an option's check mark from a sprite sheet of 13-pixel
 * cells. The sheet is loaded once when the class loads. setIcons looks up the icon set for an
 * image index and four tints; on a miss it crops each state's cell, remaps its colours through
 * ColorRemapFilter, sets the images on the button and stores them in the cache.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.ui.color.Color2;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

public final class DessinateurCoche
{
	// Définition des états
	private final static int ETAT_SELECTIONNE = 0;
	/**
	 * Each state value is the column of its cell in the sheet. No state uses column 3.
	 */
	private final static int ETAT_SURVOL_SELECTIONNE = 1;
	private final static int ETAT_DESACTIVE_SELECTIONNE = 2;
	private final static int ETAT_NORMAL = 4;
	private final static int ETAT_SURVOL = 5;
	private final static int ETAT_DESACTIVE = 6;

	// Taille d'une cellule
	private final static int TAILLE_CELLULE = 13;

	private static BufferedImage spriteSheet = null;
	static
	{
		try
		{
			// If the resource cannot be read, spriteSheet stays null. Later crops then throw, and
			// setIcons catches the exception.
			spriteSheet = ImageTransforms.toBufferedImage((Image) ImageIO.read(DessinateurCoche.class.getClassLoader().getResource(ImageResources.getBasePath() + decodeChars(toXorChars("")))));
		}
		catch(Exception e)
		{
			spriteSheet = null;
		}
	}

	/**
	 * Shared by every button drawn by this class. Entries are added but never removed, so each
	 * distinct key keeps its six images for the life of the class.
	 */
	private static HashMap cacheIcones = new HashMap();

	/**
	 * An exception at any step leaves the button with the icons already set. Nothing is cached, so
	 * the next call tries again.
	 */
	public static void setIcons(AbstractButton ab, int indexImg, int teinteFond, int teinteSelection, int teinteSurvolSelection, int teinteTexteSurvolSelection)
	{
		try
		{
			// Récupère l'icône correspondant à ce nom+couleur dans le cache s'il y est
			String cle = "" + indexImg + "" + teinteFond + "" + teinteSelection + "" + teinteSurvolSelection + "" + teinteTexteSurvolSelection;
			OptionIconSet opis = (OptionIconSet)cacheIcones.get(cle);

			// Si l'icône est dans le cache
			if (opis != null)
			{
				// On réutilise les icônes du cache
				ab.setIcon(opis.getIcon());
				// The slots of OptionIconSet do not match the button properties. The rollover slot
				// holds the disabled image, the disabled slot holds the selected image, and the
				// pressed slot holds the disabled-selected image. The read and write sides must
				// keep this mapping.
				ab.setDisabledIcon(opis.getRolloverIcon());
				ab.setSelectedIcon(opis.getDisabledIcon());
				ab.setDisabledSelectedIcon(opis.getPressedIcon());
			}
			else
			{
				// On crée un nouveau jeu d'icônes
				opis = new OptionIconSet();

				Image srcImage;
				ImageIcon img;
				Color2 teinteFondColor = ColorUtil.getColorObject(teinteFond);
				Color2 teinteSelectionColor = ColorUtil.getColorObject(teinteSelection);
				Color2 teinteSurvolSelectionColor = ColorUtil.getColorObject(teinteSurvolSelection);
				Color2 teinteTexteSurvolSelectionColor = ColorUtil.getColorObject(teinteTexteSurvolSelection);

				// Non sélectionné
				srcImage = creerImageEtat(indexImg, ETAT_NORMAL, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				ab.setIcon(img);
				opis.setIcon(img);

				// Survol mais non sélectionné
				srcImage = creerImageEtat(indexImg, ETAT_SURVOL, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				opis.setSelectedIcon(img);

				// non sélectionné et grisé
				srcImage = creerImageEtat(indexImg, ETAT_DESACTIVE, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				ab.setDisabledIcon(img);
				opis.setRolloverIcon(img);

				// sélectionné
				srcImage = creerImageEtat(indexImg, ETAT_SELECTIONNE, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				ab.setSelectedIcon(img);
				opis.setDisabledIcon(img);

				// Survol sélectionné
				srcImage = creerImageEtat(indexImg, ETAT_SURVOL_SELECTIONNE, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				opis.setDisabledSelectedIcon(img);

				// sélectionné et grisé
				srcImage = creerImageEtat(indexImg, ETAT_DESACTIVE_SELECTIONNE, teinteFondColor, teinteSelectionColor,
						teinteSurvolSelectionColor, teinteTexteSurvolSelectionColor);
				img = new ImageIcon(srcImage);
				ab.setDisabledSelectedIcon(img);
				opis.setPressedIcon(img);

				// Ajout dans le cache
				cacheIcones.put(cle, opis);
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Cell position traced through the code: indexImg 3 gives row 2 and y 26; indexImg 12 gives
	 * row 10 and y 130. ETAT_NORMAL gives x 52. Indexes 10 and 11 both land on row 9.
	 */
	private static Image creerImageEtat(int indexImg, int indexColonne,
													Color teinteFondColor, Color teinteSelectionColor,
													Color teinteSurvolSelectionColor,
													Color teinteTexteSurvolSelectionColor)
	{
		// Teintes dérivées
		Color teinteFondPlus1 = ColorUtil.darker(teinteTexteSurvolSelectionColor.getRGB());
		Color teinteSelectionPlus1 = ColorUtil.lighter(teinteSurvolSelectionColor.getRGB());

		// Position et crop de l'image
		int positionAbsV;
		if(indexImg >= 11)
		{
			positionAbsV = indexImg - 2;
		}
		else
		{
			positionAbsV = indexImg - 1;
		}
		BufferedImage subImg = spriteSheet.getSubimage(indexColonne * TAILLE_CELLULE, positionAbsV * TAILLE_CELLULE, TAILLE_CELLULE, TAILLE_CELLULE);

		// On remplace les couleurs
		ImageFilter filter = new ColorRemapFilter(teinteFondColor.getRGB(), teinteSelectionColor.getRGB(), teinteSurvolSelectionColor.getRGB(), teinteTexteSurvolSelectionColor.getRGB(), teinteFondPlus1.getRGB(), teinteSelectionPlus1.getRGB());
		// The filter is applied through a producer, so Toolkit builds the recoloured image from
		// the cropped cell rather than changing the sheet.
		ImageProducer prod = new FilteredImageSource(subImg.getSource(), filter);

		// On crée la nouvelle image
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * A one-character input has its character XORed with 0x5f. Longer inputs are returned
	 * unchanged.
	 */
	private static char[] toXorChars(String s)
	{
		char[] aResutl = s.toCharArray();
		if(aResutl.length < 2)
			aResutl[0] ^= 0x5f;
		return aResutl;
	}

	/**
	 * XORs each character in place with a key that cycles through five values according to the
	 * index modulo 5.
	 */
	private static String decodeChars(char[] chars)
	{
		for(int i=0, sz = chars.length; i<sz; i++)
		{
			chars[i] ^= (i % 5 == 0) ?
							115:
							(i % 5 == 1) ?
									83:
									(i % 5 == 2) ?
											99:
											(i % 5 == 3) ?
													114:95;
		}
		// The result is interned, so the same decoded text shares one String instance.
		return new String(chars).intern();
	}
}
