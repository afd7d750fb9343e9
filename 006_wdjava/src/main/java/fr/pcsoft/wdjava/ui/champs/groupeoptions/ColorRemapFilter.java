/*
 * Swaps a fixed set of opaque ARGB colors in an image for caller-supplied colors, one pixel at a
 * time through RGBImageFilter.filterRGB. Light gray 0xFFC0C0C0 always becomes fully transparent.
 * Any pixel outside the seven listed values passes through unchanged.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Filtre remplacant des couleurs fixes de l'image par les couleurs donnees.
 */
class ColorRemapFilter extends RGBImageFilter
{
  /** Identifiant de la couleur transparente */
  private static final int transparentRgb = new Color(255,255,255,0).getRGB();
  
  /** Couleurs de remplacement */
  private final int blackColor, yellowColor, redColor, grayColor, greenColor, whiteColor;

  public ColorRemapFilter( int av_couleurNoir, int av_couleurJaune,
      int av_couleurRouge, int av_couleurGris, int av_couleurVert,
      int av_couleurBlanc )
  {
    // Setting this lets the filter rework only the palette of indexed-colour images instead of
    // every pixel. That is valid because filterRGB never looks at the pixel coordinates.
    canFilterIndexColorModel = true;
    blackColor = av_couleurNoir;
    redColor = av_couleurRouge;
    yellowColor = av_couleurJaune;
    grayColor = av_couleurGris;
    greenColor = av_couleurVert;
    whiteColor = av_couleurBlanc;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.image.RGBImageFilter#filterRGB(int, int, int)
   */
  @Override
  public int filterRGB( int av_x, int av_y, int av_colorInt )
  {
    // Matching is exact on the full ARGB int, alpha included, so a half-transparent black such as
    // 0x80000000 is left as it is.
    switch (av_colorInt)
    {
      case 0xff000000:
        return blackColor;
      case 0xFFC0C0C0:
        // gris clair = transparent
        return transparentRgb;
      case 0xFFFFFF00:
        return yellowColor;
      case 0xFFFF0000:
        return redColor;
      case 0xFF808080:
        return grayColor;
      case 0xFF00FF00:
        return greenColor;
      case 0xFFFFFFFF:
        return whiteColor;
    }
    return av_colorInt;
  }
}
