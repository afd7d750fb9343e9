package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Classe de filtrage permettant de colorer la zone des cases à cocher.
 */
class ColorReplaceImageFilter extends RGBImageFilter {
	/** Couleur transparente */
	private static final int TRANSPARENT_RGB = new Color(255, 255, 255, 0).getRGB();
	/*Couleur attribuée au noir*/
	private final int	blackRgb;

	/** Couleur attribuée au rouge */
	private final int	redRgb;

	/** Couleur attribuée au jaune */
	private final int	yellowRgb;

	/** Couleur attribuée au gris */
	private final int	grayRgb;

	/** Couleur attribuée au  vert */
	private final int	greenRgb;

	/** Couleur attribuée au  blanc */
	private final int	whiteRgb;

	/**
	 * Constructeur.
	 */
	public ColorReplaceImageFilter(int blackRgb,int yellowRgb, int redRgb,int grayRgb,int greenRgb, int whiteRgb) {
		canFilterIndexColorModel = true;
		this.blackRgb = blackRgb;
		this.redRgb = redRgb;
		this.yellowRgb = yellowRgb;
		this.grayRgb = grayRgb;
		this.greenRgb = greenRgb;
		this.whiteRgb = whiteRgb;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {

			switch (rgb) {
				case 0xFF000000: return blackRgb;
				case 0xFFFF0000: return redRgb;
				case 0xFFFFFF00: return yellowRgb;
				case 0xFF808080: return grayRgb;
				case 0xFF00FF00: return greenRgb;
				case 0xFFFFFFFF: return whiteRgb;
				case 0xFFC0C0C0:	return TRANSPARENT_RGB;
			}

		return rgb;
	}
}
