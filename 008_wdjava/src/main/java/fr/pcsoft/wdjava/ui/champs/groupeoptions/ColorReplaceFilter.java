/*
 * Image filter that recolors a fixed palette: each fully opaque black, red, yellow, gray, green or
 * white pixel becomes its matching replacement value, silver 0xFFC0C0C0 becomes fully transparent,
 * and every other pixel passes unchanged.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

class ColorReplaceFilter extends RGBImageFilter
{
	private static final int TRANSPARENT = new Color(255, 255, 255, 0).getRGB();
	
	private final int blackReplacement;
	private final int yellowReplacement;
	private final int redReplacement;
	private final int grayReplacement;
	private final int greenReplacement;
	private final int whiteReplacement;

	public ColorReplaceFilter(int blackReplacement,
							  int yellowReplacement,
							  int redReplacement,
							  int grayReplacement,
							  int greenReplacement,
							  int whiteReplacement)
	{
		// The mapping ignores x and y, so it may be applied once to an indexed color table instead
		// of per pixel.
		canFilterIndexColorModel = true;
		this.blackReplacement = blackReplacement;
		this.redReplacement = redReplacement;
		this.yellowReplacement = yellowReplacement;
		this.grayReplacement = grayReplacement;
		this.greenReplacement = greenReplacement;
		this.whiteReplacement = whiteReplacement;
	}

	@Override
	public int filterRGB(int x, int y, int rgb)
	{
		// Matches require alpha 0xFF: half-transparent black 0x80000000 falls to default and is
		// kept.
		switch(rgb)
		{
			case 0xFF000000:
				return blackReplacement;
			case 0xFFFF0000:
				return redReplacement;
			case 0xFFFFFF00:
				return yellowReplacement;
			case 0xFF808080:
				return grayReplacement;
			case 0xFF00FF00:
				return greenReplacement;
			case 0xFFFFFFFF:
				return whiteReplacement;
			case 0xFFC0C0C0:
				return TRANSPARENT;
			default:
				return rgb;
		}
	}
}
