package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

public class WDCadreFactory {
    private static final String debugPrefix = xorDecodeToString(toXorChars(""));
    private static char[] toXorChars(String input) {char[] chars=input.toCharArray();if(chars.length==1)chars[0]^=0x7d;return chars;}
    private static String xorDecodeToString(char[] chars) {final int l=chars.length;
        for(int i=0;l>i;i++) chars[i]^=i%5==0?0x65:i%5==1?0x47:i%5==2?0x76:i%5==3?0x14:0x7d;
        return new String(chars).intern();
    }

	public static final Border creerCadre_GEN(int ty_cadre, int col_lign1, int col_lign2, int col_fond, double e_epaisseur, double e_rayon) {
		return creerCadre_GEN(ty_cadre, col_lign1, col_lign2, col_fond, e_epaisseur, e_rayon, 1, 1);
	}

	/**
	 * Permet de créer l'objet utilisé pour dessiner le cadre d'un objet en fonction de la configuration indiquée.
	 * @param ty_cadre Le type de cadre.
	 * @param col_lign1 La couleur utilisée pour dessiner le contour du cadre.
	 * @param col_lign2 Seconde couleur de contour (non utilisée par les cadres créés ici).
	 * @param col_fond La couleur à utiliser pour le fond du cadre.
	 * @param e_epaisseur Le rayon horizontal de l'arrondi (si présent) en points.
	 * @param e_rayon Le rayon vertical de l'arrondi (si présent) en points.
	 * @param to_plein L'épaisseur du trait de contour du cadre en points.
	 * @param to_type_trait Le style de trait de contour du cadre.
	 * @return L'objet utilisé pour le dessin du cadre.
	 */
	public static final Border creerCadre_GEN(int ty_cadre, int col_lign1, int col_lign2, int col_fond, double e_epaisseur, double e_rayon, int to_plein,int to_type_trait) {
		Border objCadre=createCadre(ty_cadre, ColorUtils.toSwappedValue(col_lign1), ColorUtils.toSwappedValue(col_lign2), ColorUtils.toSwappedValue(col_fond), ScreenUtils.toPixelsDefault((float)e_epaisseur,2), ScreenUtils.toPixelsDefault((float)e_rayon,2));
		objCadre.setSpacing(ScreenUtils.toPixelsDefault(to_plein,2));
		objCadre.setDashStyle(to_type_trait);
		return objCadre;
	}

	public static final Border creerCadre_GEN(int ty_cadre, int col_lign1, int col_lign2, IWDDegrade degrade, double e_epaisseur, double e_rayon) {
		return creerCadre_GEN(ty_cadre, col_lign1, col_lign2, degrade, e_epaisseur, e_rayon, 1, 1);
	}

	public static final Border creerCadre_GEN(int ty_cadre, int col_lign1, int col_lign2, IWDDegrade degrade, double e_epaisseur, double e_rayon, int to_plein,int to_type_trait) {
		Border objCadre=createCadreWithDegrade(ty_cadre,ColorUtils.toSwappedValue(col_lign1),ColorUtils.toSwappedValue(col_lign2),degrade,ScreenUtils.toPixelsDefault((float)e_epaisseur,2),ScreenUtils.toPixelsDefault((float)e_rayon,2));
		objCadre.setSpacing(ScreenUtils.toPixelsDefault(to_plein,2));
		objCadre.setDashStyle(to_type_trait);
		return objCadre;
	}


	public static Border creerCadre_GEN(String imageName, int[] valeurs_banc, int[] rond, int colorForState, int alphaForState, int stateCount) {
		Border b=new DrawableCadre(imageName,ColorUtils.toSwappedValue(colorForState),stateCount,ScreenUtils.toPixelsDefault(alphaForState,2));
		return b;
	}
	public static Border creerCadre_GEN(String imageName, int[] valeurs_banc, int[] rond, IWDDegrade degrade, int left, int etats) {
		Border b=new DrawableCadre(imageName,degrade,etats,ScreenUtils.toPixelsDefault(left,2));
		return b;
	}
	
	
	public static Border creerCadre_GEN(int background, int[] valeurs_banc, int[] rond) {
		Border bRet=null;
		int[] valeurs=valeurs_banc;
		int[] rayon=rond;
		final int colorFond=ColorUtils.toSwappedValue(background);
		// Couleurs des traits
		valeurs[0] =(ColorUtils.toSwappedValue(valeurs[0]));
		valeurs[3] =(ColorUtils.toSwappedValue(valeurs[3]));
		valeurs[6] =(ColorUtils.toSwappedValue(valeurs[6]));
		valeurs[9] =(ColorUtils.toSwappedValue(valeurs[9]));
		// Epaisseurs des traits
		valeurs[1] =(ScreenUtils.toPixelsDefault(valeurs[1],2));
		valeurs[4] =(ScreenUtils.toPixelsDefault(valeurs[4],2));
		valeurs[7] =(ScreenUtils.toPixelsDefault(valeurs[7],2));
		valeurs[10] =(ScreenUtils.toPixelsDefault(valeurs[10],2));
		// Rayons de l'arrondi
		rayon[0] =(ScreenUtils.toPixelsDefault(rayon[0],2));
		rayon[1] =(ScreenUtils.toPixelsDefault(rayon[1],2));
		rayon[2] =(ScreenUtils.toPixelsDefault(rayon[2],2));
		rayon[3] =(ScreenUtils.toPixelsDefault(rayon[3],2));
		rayon[4] =(ScreenUtils.toPixelsDefault(rayon[4],2));
		rayon[5] =(ScreenUtils.toPixelsDefault(rayon[5],2));
		rayon[6] =(ScreenUtils.toPixelsDefault(rayon[6],2));
		rayon[7] =(ScreenUtils.toPixelsDefault(rayon[7],2));
		boolean bHomo=((valeurs[0]==valeurs[3] && valeurs[0]==valeurs[6] && valeurs[0]==valeurs[9]) && (valeurs[2]==valeurs[5]&& valeurs[2]==valeurs[8]&& valeurs[2]==valeurs[11]) && (rayon[0]==rayon[2] && rayon[0]==rayon[4] && rayon[0]==rayon[6]) && (rayon[1]==rayon[3] && rayon[1]==rayon[5] && rayon[1]==rayon[7]));
		if(bHomo) {
			// Les bords sont tous les mêmes !! Optimisation...
			Border cad=null;
			if(rayon[0]>0 || rayon[1]>0) {
				cad=createCadre(27, valeurs[0], valeurs[0], colorFond, rayon[0], rayon[1]);
			} else {
				cad=createCadre(2, valeurs[0], valeurs[0], colorFond, rayon[0], rayon[1]);
			}
			cad.setSpacing(valeurs[1]);
			cad.setDashStyle(valeurs[2]);
			bRet=cad;
		} else {
			bRet=new RoundedRectBorder(colorFond,valeurs,rayon);
		}
		return bRet;
	}


	public static Border creerCadre_GEN(IWDDegrade degrade, int[] valeurs_banc, int[] rond) {
		Border imgCadre= creerCadre_GEN(degrade.getColor(), valeurs_banc, rond);
		if(imgCadre instanceof StrokeBorder) {
			((StrokeBorder)imgCadre).setDegrade(degrade);
		} else if(imgCadre instanceof RoundedRectBorder) {
			((RoundedRectBorder)imgCadre).setDegrade(degrade);
		}
		return imgCadre;
	}
	
	
	/**
	 * Méthode statique générant un cadre en fonction de la configuration 
	 * indiquée par en paramètre.
	 * 
	 * @param type_cadre l'identifiant du type de cadre à créer.
	 *
	 * @param col_lign1 le codage ARGB de la couleur 
	 * à utiliser pour dessiner le contour du cadre.
	 * 
	 * @param col_lign2 le codage ARGB de la deuxième couleur
	 * de contour (non utilisée).
	 * 
	 * @param col_fond le codage ARGB de la couleur à utiliser pour
	 * remplir la surface intérieure du cadre.
	 *
	 * @param e_epaisseur le rayon horizontal de l'arrondi en pixels,
	 * lorsque l'arrondi est disponible.
	 * 
	 * @param e_rayon le rayon vertical de l'arrondi en pixels,
	 * lorsque l'arrondi est disponible.
	 */
	public static final Border createCadre(int type_cadre, int col_lign1,int col_lign2,int col_fond,int e_epaisseur,int e_rayon) {
		Border border= null;
		switch (type_cadre) {
			case 1:
				border= new EmptyCadre(col_fond);
				break;
			case 2:
				border= new LineBorder(col_lign1,col_fond);
				break;
			case 13:
				border= new BottomLine(col_lign1,col_fond);
				break;
			case 15:
				border= new BottomRightLine(col_lign1,col_fond);
				break;
			case 17:
			case 18:
				border= new GradientBorder(col_fond);
				break;
			case 23:
				border= new RoundRectCadre(col_lign1,col_fond,e_epaisseur,e_rayon,false);
				break;
			case 25:
				border= new TopLine(col_lign1,col_fond);
				break;
			case 27:
			case 29:
				border= new RoundRectCadre(col_lign1,col_fond,e_epaisseur,e_rayon,true);
				break;
			case 31:
				border= new CircleCadre(col_lign1, col_fond);
				break;
			default:
				DebugLog.logError(debugPrefix + type_cadre, null);
				border= new LineBorder(col_lign1,col_fond);
		}
		return border;
	}
	
	public static final Border createCadreWithDegrade(int type_cadre, int col_lign1,int col_lign2,IWDDegrade degrade,int e_epaisseur,int e_rayon) {
		Border border= null;
		switch (type_cadre) {
			case 1:
				border= new EmptyCadre(degrade);
				break;
			case 2:
				border= new LineBorder(col_lign1,degrade);
				break;
			case 15:
				border= new BottomRightLine(col_lign1,degrade);
				break;
			case 17:
				border= new LineBorder(col_lign1,degrade);
				break;
			case 18:
				border= new BottomLine(col_lign1,degrade);
				break;
			case 23:
				border= new RoundRectCadre(col_lign1,degrade,e_epaisseur,e_rayon,false);
				break;
			case 25:
				border= new TopLine(col_lign1,degrade);
				break;
			case 27:
				border= new RoundRectCadre(col_lign1,degrade,e_epaisseur,e_rayon,true);
				break;
			case 31:
				border= new CircleCadre(col_lign1, degrade);
				break;
			default:
				DebugLog.logError(debugPrefix + type_cadre, null);
				border= new LineBorder(col_lign1,degrade);
		}		
		return border;
	}
}
