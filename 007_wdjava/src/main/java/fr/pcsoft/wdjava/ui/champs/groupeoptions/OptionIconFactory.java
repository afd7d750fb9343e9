package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.ressources.ResourceIcons;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * Utilitaire de création des jeux d'icônes pour les options de groupe (ButtonGroup).
 * Les icônes sont extraites d'une image sprite (boutons radio et cases à cocher)
 * dont chaque colonne correspond à un état graphique :
 * <ul>
 *   <li>Colonne 0 : état sélectionné</li>
 *   <li>Colonne 1 : état pressé</li>
 *   <li>Colonne 2 : état désactivé (sélectionné)</li>
 *   <li>Colonne 4 : état normal (non-sélectionné)</li>
 *   <li>Colonne 5 : état survol (rollover)</li>
 *   <li>Colonne 6 : état désactivé (non-sélectionné)</li>
 * </ul>
 * 
 */
public final class OptionIconFactory {

	/** Index colonne état sélectionné */
	private static final int INDEX_SELECTED = 0;
	
	/** Index colonne état pressé */
	private static final int INDEX_PRESSED = 1;
	
	/** Index colonne état désactivé sélectionné */
	private static final int INDEX_DISABLED_SELECTED = 2;
	
	/** Index colonne état normal (non-sélectionné) */
	private static final int INDEX_NORMAL = 4;
	
	/** Index colonne état survol */
	private static final int INDEX_ROLLOVER = 5;
	
	/** Index colonne état désactivé non-sélectionné */
	private static final int INDEX_DISABLED = 6;
	
	/** Taille d'un carré de l'image sprite en pixels (13x13) */
	private static final int TAILLE_IMAGE = 13;

	/** Image sprite contenant toutes les icônes (boutons radio et cases à cocher) */
	private static BufferedImage spriteSheet = null;
	
	/** Cache des jeux d'icônes par combinaison (type + couleurs) */
	private static HashMap iconCache;

	static {
		try {
			spriteSheet = ImageConverter.toBufferedImage((Image) ImageIO.read(OptionIconFactory.class.getClassLoader().getResource(ResourceIcons.getBasePath()+decodeString(stringToChars("")))));
		} catch (Exception e) {
		}
		iconCache = new HashMap();
	}

	/**
	 * Applique les icônes (Normal, Roolover, Disabled, Selected, Pressed, DisabledSelected) au composant.
	 * 
	 * @param comp Le composant à modifier. Doit être de type : JCheckButton ou JRadioButton
	 * @param iType Le type d'image à charger.
	 * @param iFront Couleur principale de l'image.
	 * @param iSecond Couleur secondaire.
	 * @param iLine Couleur de la ligne de contour.
	 * @param iBack Couleur de l'arrière-plan.
	 */
	public static void applyIcons(final AbstractButton comp, 
								  final int iType, final int iFront, 
								  final int iSecond, final int iLine, 
								  final int iBack){
		try {
			// Tout d'abord, on regarde si l'on a déjà créé le même jeu d'icônes
			final String sKey = "" + iType + "" + iFront + ""+ iSecond + ""+ iLine + ""+ iBack;
			final OptionIconSet jeulm = (OptionIconSet) iconCache.get(sKey);
			if (jeulm != null) {
				comp.setIcon(jeulm.getIcon());
				comp.setDisabledIcon(jeulm.getDisabledIcon());
				comp.setSelectedIcon(jeulm.getSelectedIcon());
				comp.setDisabledSelectedIcon(jeulm.getDisabledSelectedIcon());
			} else {
				final OptionIconSet jeul = new OptionIconSet();
				final Color cFront;
				final RgbColor cSecond;
				final RgbColor cLine;
				final RgbColor cBack;

				cFront = ColorUtils.fromRgb(iFront);
				cSecond = ColorUtils.fromRgb(iSecond);
				cLine = ColorUtils.fromRgb(iLine);
				cBack = ColorUtils.fromRgb(iBack);

				// Icône normale NON SELECTED
				final ImageIcon imgIconNormal;
				imgIconNormal = new ImageIcon(createIconImage(iType, INDEX_NORMAL, cFront, cSecond, cLine, cBack));
				comp.setIcon(imgIconNormal);// Normal
				jeul.setIcon(imgIconNormal);// Normal

				// Icône affichée lorsque le curseur passe au dessus du bouton
				final ImageIcon imgIconRoolover = new ImageIcon(createIconImage(iType, INDEX_ROLLOVER, cFront, cSecond, cLine, cBack));
				jeul.setRolloverIcon(imgIconRoolover);// Rollover

				// Icône disabled NON SELECTED
				final ImageIcon iconDisabled;
				iconDisabled = new ImageIcon(createIconImage(iType, INDEX_DISABLED, cFront, cSecond, cLine, cBack));
				comp.setDisabledIcon(iconDisabled);
				jeul.setDisabledIcon(iconDisabled);

				final ImageIcon imgIconselected = new ImageIcon(createIconImage(iType, INDEX_SELECTED, cFront, cSecond, cLine, cBack));
				comp.setSelectedIcon(imgIconselected);// selected
				jeul.setSelectedIcon(imgIconselected);// selected

				final ImageIcon imgIconPressed = new ImageIcon(createIconImage(iType, INDEX_PRESSED, cFront, cSecond, cLine, cBack));
				jeul.setPressedIcon(imgIconPressed);// Pressed

				// Icône disabled SELECTED
				final ImageIcon iconDisabledSelected;
				iconDisabledSelected = new ImageIcon(createIconImage(iType, INDEX_DISABLED_SELECTED, cFront, cSecond, cLine, cBack));
				comp.setDisabledSelectedIcon(iconDisabledSelected);
				jeul.setDisabledSelectedIcon(iconDisabledSelected);

				iconCache.put(sKey, jeul);
			}
		} catch (final Exception e) {
		}
	}

	/**
	 * Crée une image d'icône en appliquant les couleurs personnalisées.
	 * <br>Extrait le sous-image du sprite et remplace les couleurs (noir, jaune, rouge, gris, vert, blanc).
	 * @param ty Type d'icône (bouton radio ou case à cocher).
	 * @param etape Index de l'état (colonne dans le sprite).
	 * @param CFront Couleur de l'avant-plan.
	 * @param CSecond Couleur secondaire.
	 * @param CLine Couleur des lignes.
	 * @param CBack Couleur de l'arrière-plan.
	 * @return Image créée avec les couleurs personnalisées.
	 */
	private static Image createIconImage(final int ty, final int etape,
										 final Color CFront, final Color CSecond, 
										 final Color CLine, final Color CBack) {
		// On calcule une couleur plus foncée
		Color CEtape = ColorUtils.darker(CBack.getRGB());
		// On calcule une couleur plus claire
		Color CSelection = ColorUtils.lighter(CLine.getRGB());
		
		int typeTranslate = 0;
		
		// On tient également compte du type...
		if (ty >= 11)// Pour les cases à cocher
			typeTranslate = ty - 2;
		else
			typeTranslate = ty - 1;
		
		// Extraction de l'image interne du spriteSheet
		BufferedImage bi = spriteSheet.getSubimage(
												   TAILLE_IMAGE * etape, 
												   TAILLE_IMAGE * typeTranslate, 
												   TAILLE_IMAGE, 
												   TAILLE_IMAGE);

		ColorReplaceImageFilter filtreImg;
		// Création dynamique du filtre (en fonction des couleurs passées personnalisées).
 		filtreImg = new ColorReplaceImageFilter(CFront.getRGB(), CSecond.getRGB(), CLine.getRGB(), CBack.getRGB(), CEtape.getRGB(), CSelection.getRGB());
		// Création de l'image en fonction du filtre de couleur défini.
		final FilteredImageSource prod = new FilteredImageSource(bi.getSource(),filtreImg);
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	private static char[] stringToChars(String s) {

		char[] chars = s.toCharArray();
		// Une chaîne d'un seul caractère a son premier caractère masqué en plus
		if (chars.length < 2)
			chars[0] ^= '6';
		return chars;
	}

	private static String decodeString(char[] chars) {
		// Masquage par XOR avec une clé de 5 caractères
		int n;
		for (int nI = 0, len = chars.length; nI < len; nI++) {
			char c = chars[nI];
			switch (nI % 5) {
			case 1:
				n = '&';
				break;
			case 2:
				n = 24;
				break;
			case 3:
				n = 'I';
				break;
			case 0:
				n = 'd';
				break;
			default:
			case 4:
				n = '6';
				break;
			}
			chars[nI] = (char) (c ^ n);
		}
		return new String(chars).intern();
	}

}
