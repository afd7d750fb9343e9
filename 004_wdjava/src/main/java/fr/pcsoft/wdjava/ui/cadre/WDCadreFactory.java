package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageLoader;

/**
 * Builds Swing borders for the frame style codes used by fields and windows.
 */
public class WDCadreFactory
{

	/**
	 * Permet de créer un cadre pour un champ ou une fenêtre.
	 * 
	 * @param vi_style
	 *            Le style du cadre.
	 * @param vi_couleurOmbre
	 *            La couleur du premier crayon.
	 * @param vi_couleurOmbre2
	 *            La couleur du second crayon.
	 * @param vi_epaisseurCadre
	 *            L'épaisseur du cadre.
	 * @param vd_rayonCadre1
	 *            Le premier rayon du cadre.
	 * @param vd_rayonCadre2
	 *            Le second rayon du cadre.
	 * @param vi_compoFils
	 *            Non utilisé.
	 * @param vi_modifiable
	 *            Non utilisé.
	 * @return Le cadre créé.
	 */
	public static final Cadre creerCadre_GEN(int vi_style,
			int vi_couleurOmbre,
			int vi_couleurOmbre2,
			int vi_epaisseurCadre,
			double vd_rayonCadre1,
			double vd_rayonCadre2,
			int vi_compoFils,
			int vi_modifiable) {
		// Création du cadre en fonction du style de cadre.
		Cadre lc_cadre = null;

		Border lb_resultat = creerBordure(
				vi_style,
				ColorUtils.fromNative(vi_couleurOmbre),
				ColorUtils.fromNative(vi_couleurOmbre2),
				vd_rayonCadre1,
				vd_rayonCadre2);

		// On récupère l'épaisseur du cadre
		int li_episseurCadre = ColorUtils.normalize(vi_epaisseurCadre);
		// Results that already implement Cadre are given the thickness directly. Other borders are
		// wrapped so the caller always gets a Cadre.
		if (lb_resultat instanceof Cadre) {
			lc_cadre = (Cadre) lb_resultat;
			lc_cadre.setStyle(li_episseurCadre);
		} else {
			if (lb_resultat != null) {
				lc_cadre = new SwingBorderWrapper(
						li_episseurCadre,
						lb_resultat);
			}
		}
		// Styles 17 and 18 also draw a shadow. creerBordure never returns null, so lc_cadre is set
		// at this point.
		if (vi_style == 17
				|| vi_style == 18) {
			lc_cadre.setAfficherOmbre(true);
		}
		return lc_cadre;
	}

	/**
	 * Permet de générer un cadre à partir d'une image.
	 * 
	 * @param vs_nomImage
	 *            Le nom de l'image dans la ressource.
	 * @param vtbi_combo
	 *            Le tableau contenant les données de découpe de l'image.
	 * @param vi2_margeCadre
	 *            Les marges du cadre.
	 * @param vi_style
	 *            un style du cadre.
	 * @param vi_typeRepetition
	 *            un type de répétition.
	 * @param vi_typeEchelle
	 *            un type d'échelle.
	 * @return La bordure créée.
	 */
	public static Cadre creerCadre_GEN(String vs_nomImage,
			int[] vtbi_combo,
			int[] vi2_margeCadre,
			int vi_style,
			int vi_typeRepetition,
			int vi_typeEchelle) {
		// Chargement de l'image du cadre.
		BufferedImage limg_cadre = ImageLoader.loadImage(
						vs_nomImage,
						2,
						0);
		BorderBase lb_resultat = null;
		if (limg_cadre != null) {

			lb_resultat = new CadreInterne(
					ColorUtils.normalize(vi_style),
					limg_cadre,
					vtbi_combo,
					vi2_margeCadre[0],
					vi2_margeCadre[1],
					vi2_margeCadre[2],
					vi2_margeCadre[3],
					vi_typeRepetition,
					vi_typeEchelle);
		} else {
			// Sinon on crée un cadre vide.
			lb_resultat = new SwingBorderWrapper(
					ColorUtils.normalize(vi_style),
					new EmptyBorder(0, 0, 0, 0));
		}
		return lb_resultat;
	}

	/**
	 * Permet de créer une bordure en fonction de son style.
	 * 
	 * @param style
	 *            Le style de la bordure.
	 * @param colorOuter
	 *            La couleur ombre.
	 * @param colorInner
	 *            La couleur relief.
	 * @param arc1
	 *            Le premier rayon (pour les bordure arrondie).
	 * @param arc2
	 *            Le second rayon (pour les bordures arrondies).
	 * @return La bordure créée.
	 */
	public static Border creerBordure(int style,
			Color colorOuter,
			Color colorInner,
			double arc1,
			double arc2) {
		Border lb_resultat = null;
		Border lb_epais = null;
		Border lb_mince = null;
		Border lb_mince2 = null;
		Border lb_epais2 = null;
		switch (style) {
			case 2 :
				lb_resultat = new LineBorder(colorOuter);
				break;
			case 3 :
				// One pixel: top and left in the outer colour, bottom and right in the inner
				// colour. Style 4 swaps the colours.
				lb_mince = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorOuter);
				lb_epais = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorInner);
				lb_resultat = new CompoundBorder(
						lb_mince,
						lb_epais);
				break;
			case 4 :
				lb_mince = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorInner);
				lb_epais = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorOuter);
				lb_resultat = new CompoundBorder(
						lb_mince,
						lb_epais);
				break;
			case 5 :
				// recherche des couleurs correspondantes aux ombres portées
				Color lc_couleurReliefClaire = ColorUtils.lighten(colorOuter
						.getRGB());
				Color lc_couleurReliefSombre = ColorUtils.darken(colorInner
						.getRGB());
				lb_epais = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorOuter);
				lb_epais2 = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						lc_couleurReliefClaire);
				lb_mince = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorInner);
				lb_mince2 = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						lc_couleurReliefSombre);
				// Two rings, 2 pixels per side. The outer ring uses the lightened outer colour at
				// bottom-right and the inner colour at top-left. The inner ring uses the outer
				// colour at bottom-right and the darkened inner colour at top-left.
				Border lb_relief = new CompoundBorder(
						lb_epais,
						lb_mince2);
				Border lb_inverse = new CompoundBorder(
						lb_epais2,
						lb_mince);
				lb_resultat = new CompoundBorder(
						lb_inverse,
						lb_relief);
				break;
			case 6 : {
				Border lb_hautClair = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						ColorUtils.lighten(colorOuter.getRGB()));
				Border lb_haut = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorOuter);
				Border lb_bas = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorInner);
				Border lb_basSombre = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						ColorUtils.darken(colorInner.getRGB()));
				// The outer ring pairs the darkened inner colour with the lightened outer colour.
				// The inner ring uses the plain colours.
				lb_resultat = new CompoundBorder(
						new CompoundBorder(lb_basSombre, lb_hautClair),
						new CompoundBorder(lb_bas, lb_haut));
				break;
			}
			case 7 :
				// The outer colour is the highlight and the inner colour is the shadow. Style 8
				// uses the same colours raised.
				lb_resultat = new EtchedBorder(
						EtchedBorder.LOWERED,
						colorOuter,
						colorInner);
				break;
			case 8 :
				lb_resultat = new EtchedBorder(
						EtchedBorder.RAISED,
						colorOuter,
						colorInner);
				break;
			case 15 :
				lb_resultat = new MatteBorder(
						0,
						0,
						1,
						0,
						colorOuter);
				break;
			case 9 :
				// Style 5 outside style 14, 4 pixels per side. The radii of 4 are ignored by both.
				Border lb_interieur = creerBordure(
						14,
						colorOuter,
						colorInner,
						4,
						4);
				Border lb_exterieur = creerBordure(
						5,
						colorOuter,
						colorInner,
						4,
						4);
				lb_resultat = new CompoundBorder(
						lb_exterieur,
						lb_interieur);
				break;
			case 10 :
				// Style 6 outside style 999.
				Border lb_gauche = creerBordure(
						999,
						colorOuter,
						colorInner,
						4,
						4);
				Border lb_droite = creerBordure(
						6,
						colorOuter,
						colorInner,
						4,
						4);
				lb_resultat = new CompoundBorder(
						lb_droite,
						lb_gauche);
				break;
			case 11 :
				lb_mince = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorInner);
				lb_resultat = BorderFactory
						.createMatteBorder(
								0,
								0,
								1,
								1,
								colorOuter);
				lb_resultat = new CompoundBorder(
						lb_resultat,
						lb_mince);
				// A 1-pixel black line is added inside the bevel.
				lb_resultat = new CompoundBorder(
						lb_resultat,
						BorderFactory.createLineBorder(
								Color.black));
				break;
			case 12 :
				lb_mince = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorOuter);
				lb_resultat = BorderFactory
						.createMatteBorder(
								0,
								0,
								1,
								1,
								colorInner);
				lb_resultat = new CompoundBorder(
						lb_resultat,
						lb_mince);
				lb_resultat = new CompoundBorder(
						lb_resultat,
						BorderFactory.createLineBorder(
								Color.black));
				break;
			case 13 :
				// Styles 13 and 18 draw the same single pixel at bottom and right in the inner
				// colour.
				lb_resultat = new MatteBorder(
						0,
						0,
						1,
						1,
						colorInner);
				break;
			case 14 : {
				Border lb_haut = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorOuter);
				Border lb_hautClair = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						ColorUtils.lighten(colorOuter.getRGB()));
				Border lb_bas = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorInner);
				Border lb_basSombre = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						ColorUtils.darken(colorInner.getRGB()));
				// Like style 6, but the lightened outer colour moves to the inner ring.
				lb_resultat = new CompoundBorder(
						new CompoundBorder(lb_basSombre, lb_haut),
						new CompoundBorder(lb_bas, lb_hautClair));
				break;
			}
			case 18 :
				lb_resultat = new MatteBorder(
						0,
						0,
						1,
						1,
						colorInner);
				break;
			case 23 :
				lb_resultat = new RoundedBorder(
						0,
						arc1,
						arc2,
						colorOuter);
				break;
			case 999 : {
				Border lb_basClair = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						ColorUtils.lighten(colorOuter.getRGB()));
				Border lb_bas = BorderFactory.createMatteBorder(
						0,
						0,
						1,
						1,
						colorOuter);
				Border lb_haut = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						colorInner);
				Border lb_hautSombre = BorderFactory.createMatteBorder(
						1,
						1,
						0,
						0,
						ColorUtils.darken(colorInner.getRGB()));
				// The plain colours go on the outer ring, with the lightened outer colour and
				// darkened inner colour inside.
				lb_resultat = new CompoundBorder(
						new CompoundBorder(lb_bas, lb_haut),
						new CompoundBorder(lb_basClair, lb_hautSombre));
				break;
			}
			default :
				lb_resultat = BorderFactory.createEmptyBorder();
				break;
		}
		return lb_resultat;
	}
}
