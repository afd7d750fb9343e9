package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Classe de génération des cadres à utiliser dans la gestion des champs et d'autres éléments graphiques
 */
public class WDCadreFactory {
	
	/**
	 * Permet de générer un cadre de type "standard" (par opposition au cadre image) qui se base sur le type de cadre considéré...
	 * @param code le type de cadre souhaité.
	 * @param coClrCouleur1 la première couleur du cadre si nécessaire.
	 * @param coClrCouleur2 la seconde couleur du cadre si nécessaire.
	 * @param epClrCouleur la valeur mémorisée comme épaisseur du cadre.
	 * @param coSize premier paramètre de forme (largeur d'arrondi du cadre arrondi).
	 * @param paramètreC second paramètre de forme (hauteur d'arrondi du cadre arrondi).
	 * @param paramètre8192 non utilisé.
	 * @param paramètreO non utilisé.
	 * @return le cadre généré.
	 */
	public static final CadreBorder creerCadre_GEN(int code,int coClrCouleur1,int coClrCouleur2,int epClrCouleur,int coSize,
												   int paramètreC, int paramètre8192,int paramètreO) {
		CadreBorder cadre = null;
		Border border = createBorder(code,ColorUtils.fromRgb(coClrCouleur1),ColorUtils.fromRgb(coClrCouleur2),
													   coSize, paramètreC);
		int antialiasing = ColorUtils.toRgb(epClrCouleur);
		if(border instanceof CadreBorder) {
			cadre = (CadreBorder) border;
			cadre.setThickness(antialiasing);
		}else if(border!=null) {			
			cadre = new WrappedCadre(antialiasing,border);
		}
		if(code == 17 || code == 18) {
			cadre.setHighlighted(true);
		}
		return cadre;
	}
	
	/**
	 * Permet de générer un cadre image (ou un cadre vide si l'image n'a pu être chargée).
	 */
	public static CadreBorder creerCadre_GEN(
			String nomImage, int[] TabLargeurColonne,
			int[] TabhauteurLigne, int nbbord, int num, int nbEtat) {
		AbstractCadre cadre = null;
		BufferedImage bmp = ImageLoader.loadScaledImage(nomImage, 2, 0);
		if (bmp != null) {
			// Production d'un cadre avec le contour "interne" de la bordure
			cadre = new ImageCadre(ColorUtils.toRgb(nbbord), bmp, TabLargeurColonne,TabhauteurLigne[0],
					TabhauteurLigne[1], TabhauteurLigne[2],TabhauteurLigne[3],num, nbEtat);
		} else {
			// On va produire un contour vide qui n'interferera pas sur la mise en forme globale.
			cadre = new WrappedCadre(ColorUtils.toRgb(nbbord), new javax.swing.border.EmptyBorder(0, 0, 0, 0));
		}
		return cadre;
	}
	
	public static Border createBorder(int code,Color couleur1,Color couleur2,int paramètreC, int paramètre8192) {
		Border border = null;
		Border e2=null;
		Border e9=null;
		switch (code) {
			case 2:
				border = new LineBorder(couleur1);
				break;
			case 3: {
				e2 = BorderFactory.createMatteBorder(1, 1, 0, 0,
						couleur1);
				Border e3 = BorderFactory.createMatteBorder(0,0,1,1,couleur2);
				border = new javax.swing.border.CompoundBorder(e2,e3);
				break;
			}
			case 4: {
				e2 = BorderFactory.createMatteBorder(1, 1, 0, 0, couleur2);
				Border e3 = BorderFactory.createMatteBorder(0, 0, 1, 1,
						couleur1);
				border = new javax.swing.border.CompoundBorder(e2,e3);
				break;
			}
			case 5: {
				e2 = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur1);
				Border e9a = BorderFactory.createMatteBorder(0, 0, 1, 1,ColorUtils. lighter(couleur1.getRGB()));
				e9 = BorderFactory.createMatteBorder(1, 1, 0, 0,couleur2);
				Border e9b = BorderFactory.createMatteBorder(1, 1, 0, 0,
						ColorUtils.darker(couleur2.getRGB()));
				Border e10 = new javax.swing.border.CompoundBorder(e2,e9b);
				Border e11 = new javax.swing.border.CompoundBorder(e9a,e9);
				border = new javax.swing.border.CompoundBorder(e11,e10);
				break;
			}
			case 6: {
				Border e13b = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorUtils.lighter(couleur1.getRGB()));
				e2  = BorderFactory.createMatteBorder(1, 1, 0, 0, couleur1);
				e9 = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur2);
				Border e13 = BorderFactory.createMatteBorder(0, 0, 1, 1,
						ColorUtils.darker(couleur2.getRGB()));
				Border e10 = new javax.swing.border.CompoundBorder(e13,e13b);
				Border e11 = new javax.swing.border.CompoundBorder(e9,e2);
				border = new javax.swing.border.CompoundBorder(e10,e11);
				break;
			}
			case 7:
				border = new EtchedBorder(EtchedBorder.LOWERED, couleur1,couleur2);
				break;
			case 8:
				border = new EtchedBorder(EtchedBorder.RAISED, couleur1,couleur2);
				break;
			case 9: {
				e2 = createBorder(14, couleur1, couleur2, 4, 4);
				Border e3 = createBorder(5, couleur1, couleur2, 4, 4);
				Border e4= new javax.swing.border.CompoundBorder(e3,e2);				
				border = e4;
				break;
			}
			case 10: {
				e2 = createBorder(999, couleur1, couleur2, 4, 4);
				Border e3 = createBorder(6, couleur1, couleur2, 4, 4);
				Border e4= new javax.swing.border.CompoundBorder(e3,e2);								
				border = e4;
				break;
			}
			case 11: {
				e9 = BorderFactory.createMatteBorder(1, 1, 0, 0, couleur2);
				e2  = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur1);
				Border e10 = BorderFactory.createLineBorder(Color.BLACK);
				Border e3= new javax.swing.border.CompoundBorder(e2,e9);				
				border = new javax.swing.border.CompoundBorder(e3,e10);
				break;
			}
			case 12: {
				e9 = BorderFactory.createMatteBorder(1, 1, 0, 0, couleur1);
				e2 = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur2);
				Border e10 = BorderFactory.createLineBorder(Color.BLACK);
				Border e3 = new javax.swing.border.CompoundBorder(e2,e9);
				border = new javax.swing.border.CompoundBorder(e3,e10);
				break;
			}
			case 18:
			case 13: {
				e2 = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur2);
				border = e2;
				break;
			}
			case 14: {
				e9 = BorderFactory.createMatteBorder(1, 1, 0, 0, couleur1);
				Border e9b = BorderFactory.createMatteBorder(1, 1, 0, 0,ColorUtils.lighter(couleur1.getRGB()));
				e2 = BorderFactory.createMatteBorder(0, 0, 1, 1,
						couleur2);
				Border e13 = BorderFactory.createMatteBorder(0, 0, 1, 1,
						ColorUtils.darker(couleur2.getRGB()));
				Border e10=new javax.swing.border.CompoundBorder(e13,e9);
				Border e11=new javax.swing.border.CompoundBorder(e2,e9b);
				border = new javax.swing.border.CompoundBorder(e10,e11);
				break;
			}
			case 999: {
				Border e3a = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorUtils.lighter(couleur1.getRGB()));
				e2 = BorderFactory.createMatteBorder(0, 0, 1, 1, couleur1);
				e9= BorderFactory.createMatteBorder(1, 1, 0, 0, couleur2);
				Border e12 = BorderFactory.createMatteBorder(1, 1, 0, 0,
						ColorUtils.darker(couleur2.getRGB()));
				Border e11 = new javax.swing.border.CompoundBorder(e3a,e12);
				Border e10 = new javax.swing.border.CompoundBorder(e2,e9);
				border = new javax.swing.border.CompoundBorder(e10,e11);
				break;
			}
			case 15:
				border = BorderFactory.createMatteBorder(0, 0, 1, 0, couleur1);
				break;
			case 23:				
				border = new RoundRectCadre(0,paramètreC,paramètre8192, couleur1);
				break;
			default:
				border = BorderFactory.createEmptyBorder();
		}
		return border;
	}	
}
