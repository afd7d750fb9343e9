/*
 * Image filter that swaps seven exact opaque ARGB values for configured colours and passes every
 * other pixel through unchanged. A pixel with the same RGB but a different alpha does not match
 * any case.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

// Replaces the reference colours of a template image with the configured ones
class ColorRemapFilter extends RGBImageFilter {

  private static final int transparentColor = new Color(255, 255, 255, 0).getRGB();
  
  private final int colorBlack;
  private final int colorYellow;
  private final int colorRed;
  private final int colorGray;
  private final int colorGreen;
  private final int colorWhite;
  
  public ColorRemapFilter(int p_black,int p_yellow,int p_red,int p_gray,int p_green,int p_white) {
    // The mapping ignores pixel position, so the filter may be applied to the colour table of
    // indexed images instead of to each pixel.
    this.canFilterIndexColorModel = true;
    colorBlack=p_black;
    colorRed=p_red;
    colorYellow=p_yellow;
    colorGray=p_gray;
    colorGreen=p_green;
    colorWhite=p_white;
  }

  @Override
  public int filterRGB(int p_nX, int p_nY, int p_argb) {
    switch(p_argb) {
      case 0xFFFF0000:
        return colorRed;

      case 0xFFFFFF00:
        return colorYellow;
        
      case 0xFF808080:
        return colorGray;

      case 0xFF00FF00:
        return colorGreen;
        
      case 0xFFFFFFFF:
        return colorWhite;
        
      case 0xFF000000:
        return colorBlack;
        
      // This key colour becomes fully transparent: white with zero alpha, the int 0x00FFFFFF.
      case 0xFFC0C0C0:
        return transparentColor;
        
      default:
        return p_argb;
    }
  }
}
