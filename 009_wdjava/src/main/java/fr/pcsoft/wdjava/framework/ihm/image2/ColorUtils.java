package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.SystemColor;

/**
 * Ensemble de fonction utilitaire pour la manipulation de couleurs Java.<br>
 */
public class ColorUtils {
  // couleur semi-transparente pour surligner les composants selectionnés
  private static final Color highlightColor = new Color(SystemColor.textHighlight.getRed(), 
		  										SystemColor.textHighlight.getGreen(), 
		  										SystemColor.textHighlight.getBlue(), 80);

  /**
   * Renvoie la couleur servant à surligner les composants selectionnés.<br>
   * 
   * @return la couleur servant à surligner les composants selectionnés.
   */
  public static Color getHighlightColor() {
    return highlightColor;
  }

  /**
   * Permet de savoir si la couleur spécifiée correspond à une couleur système.<br>
   * 
   * @param aColor la couleur à tester
   * @return <code>true</code> si la couleur correspond à une couleur système, <code>false</code> sinon.<br>
   */
  public static boolean isSystemColor(final Color aColor) {
    if (aColor instanceof java.awt.SystemColor) return true;
    return false;
  }

  /**
   * Assombrit la couleur fournie.<br>
   * 
   * @param aColor la couleur à assombrir
   * @return la nouvelle couleur
   */
  public static Color darken(final Color aColor) {
	int color = aColor.getRGB();
    switch(color) {
    // Fixed gray values map to system colors; any other color drops 64 from each channel, clamped
    // at 0. Example: (100,50,30) becomes (36,0,0).
    case 0xFF404040: return Color.BLACK;
    case 0xFF808080: return SystemColor.controlDkShadow;
    case 0xFF978E7B: return SystemColor.controlDkShadow;
    case 0xFFD4D0C8: return SystemColor.controlShadow;
    case 0xFFFFFFFF: return SystemColor.control;
    default: return new Color(Math.max(0,aColor.getRed()-64),Math.max(0,aColor.getGreen()-64),Math.max(0,aColor.getBlue()-64));
    }
  }

  /**
   * Eclaircit la couleur fournie.<br>
   * 
   * @param aColor la couleur à éclaircir
   * @return la nouvelle couleur
   */
  public static Color lighten(final Color aColor) {
	int color = aColor.getRGB();
    switch(color) {
    case 0xFF404040: return SystemColor.controlShadow;
    case 0xFF808080: return SystemColor.control;
    case 0xFFD4D0C8: return SystemColor.controlLtHighlight;
    case 0xFFFFFFFF: return Color.WHITE;
    // Any other color adds 64 per channel, clamped at 255. Example: (200,100,0) becomes
    // (255,164,64).
    default: return new Color(Math.min(255,aColor.getRed()+64),Math.min(255,aColor.getGreen()+64),Math.min(255,aColor.getBlue()+64));
    }
  }

  /**
   * Convertit une couleur Java en une valeur compatible GDI basée sur 0x00BBGGRR.<br>
   * 
   * @param aColor la couleur à convertir
   * @return la nouvelle couleur
   */
  public static int colorToBgr(final Color aColor) {
    // si la couleur est invisible, elle correspond à la valeur temoin de transparence (-1)
	if (aColor.getAlpha() == 0) {
		// Any fully transparent color maps to -1, whatever its RGB channels, and the alpha byte is
		// dropped from the result.
		return -1;
	} else {
	    final int c = aColor.getRGB();
	    // on échange les octets rouge et bleu :
	    //  - octet de poids le plus faible -> Rouge
	    //  - octet de poids intermediaire -> Vert
	    //  - octet de poids le plus fort -> Bleu
	    return (c & 0xFF) << 16 | (c & 0xFF00) | (c & 0xFF0000) >> 16;
	}
  }
  
  /**
   * Convertit une couleur basée sur RRGGBB ou BBGGRR en une autre basée sur RRGGBB ou BBGGRR.<br>
   * Cela permet à la couleur de s'afficher correctement sous Java à partir d'une couleur WebDev.<br>
   * 
   * @param aColor la couleur à convertir
   * @return la nouvelle couleur
   */
  public static int swapChannels(final int aColor) {
    // The swap is its own inverse, and the top byte is always cleared. Example: 0x00112233 gives
    // 0x00332211.
    return (aColor & 0xFF) << 16 | (aColor & 0xFF00) | (aColor & 0xFF0000) >> 16;
  }

  /**
   * Associe une couleur WebDev à une couleur système Java.<br>
   * 
   * @param aColor la couleur du composant WD
   * @return la couleur système correspondante
   */
  public static Color toSystemColor(final int aColor) {
    switch(aColor) {
    case 0xF1000000: return SystemColor.controlLtHighlight;
    case 0xF1800000: return SystemColor.controlLtHighlight;
    case 0xF2000000: return SystemColor.control;
    case 0xF3000000: return SystemColor.controlShadow;
    case 0xF3800000: return SystemColor.controlDkShadow;
    case 0xF4000000: return SystemColor.textText;
    case 0xF4800000: return SystemColor.window;
    case 0xF5000000: return SystemColor.textHighlight;
    case 0xF5800000: return SystemColor.textHighlightText;
    case 0xF6000000: return SystemColor.windowText;
    case 0xF6800000: return SystemColor.scrollbar;
    case 0xF7000000: return SystemColor.menuText;
    case 0xF7000001: return SystemColor.menu;
    // 0xFFFFFFFF means transparent here, not white; alpha is 0.
    case 0xFFFFFFFF: return new Color(255,0,255,  0); // couleur transparente
    // Values not listed are taken as BBGGRR and made opaque.
    default: return new Color(toOpaqueArgb(aColor));
    }
  }
  
	/**
	 * Transforme une couleur WD classique (la valeur <tt>yyxxrr</tt><br>
	 * où y = valeur bleue; x = valeur verte; r = valeur de rouge)
	 * en couleur ARVB opaque java.
	 * 
	 * @param aColor la couleur WD
	 * @return la couleur ARVB java opaque
	 */  
	public static int toOpaqueArgb(int aColor) {
	    return 0xFF000000 | swapChannels(aColor);
	  }

  /**
   * Fonction utilitaire de conversion HSL vers RGB.
   * @param _h Teinte de la couleur. Valeur de 0 à 360
   * @param _l Luminosité de la couleur. Entre 0 et 100 (0 : couleur noire) 
   *           (100 : couleur blanche)
   * @param _s Saturation de la couleur. Entre 0 et 100.
   * @return Valeur de la couleur au format 0xAARRGGBB (la composante alpha
   *         valant 0xFF).
   */
  public static int hslToRgb(int _h, int _l, int _s) {
    int r=0,g=0,b=0;
    int c=0;
    if (_s == 0) {
      // Zero saturation gives gray. Example: l 50 gives 127. Out-of-range lightness is clamped to
      // 0..255.
      int v = Math.max(0,Math.min(255,_l*255/100));
      r = v;
      g = v;
      b = v;
    } else {
      double h = _h;
      double l = _l/100.0;
      double s = _s/100.0;
      double v1,v2;

      if (l <= 0.5) {
          v2 = l + l * s;
      } else {
          v2 = l + s - l * s;
      }

      // Example: l 0.5, s 1 gives v2 1, v1 0, so hue 0 comes out as pure red.
      v1 = 2 * l - v2;

      r = hueToChannel(v1,v2,h + 120);
      g = hueToChannel(v1,v2,h);
      b = hueToChannel(v1,v2,h - 120);
    }
    c = 0xFF000000 | 
        ((r & 0xFF) << 16) |
        ((g & 0xFF) <<  8) | 
        ((b & 0xFF) <<  0);
    return c;
  }  
  
  /**
   * Fonction utilitaire de conversion RGB vers HSL.
   * @param _color Code RGB de la couleur.
   * @return Tableau de 3 entiers. Le premier entier correspond à la teinte de
   *         la couleur (valeur relative au cercle de la teinte). Valeur
   *         entre 0 et 359. 0 correspond à la couleur rouge.
   *         Le second entier correspond à la valeur de la saturation de la
   *         couleur. Entier compris entre 0 et 100. 0 correspond à une
   *         couleur sans saturation et 100 à une couleur à saturation pleine.
   *         Le troisième entier correspond à la valeur de la luminosité de
   *         la couleur. Entier compris entre 0 et 100. 0 correspond à une
   *         couleur noire et 100 correspond à une couleur à pleine luminosité.
   */
  public static int[] rgbToHsl(int _color) {
    int h,s,l;
    int r,g,b;
    double dh,ds,dl;
    r = (_color >> 16) & 0xFF;
    g = (_color >>  8) & 0xFF;
    b = (_color >>  0) & 0xFF;
    double dr = r/255d;
    double dg = g/255d;
    double db = b/255d;

    double minOfRGBd = Math.min(dr,Math.min(dg,db));
    double maxOfRGBd = Math.max(dr,Math.max(dg,db));
    double deltaRGB  = maxOfRGBd - minOfRGBd;
    double sumRGB = (maxOfRGBd + minOfRGBd);

    dh = 0;
    ds = 0;
    dl = sumRGB / 2d;

    // Gray leaves hue and saturation at 0, which also avoids dividing by a zero delta.
    if (maxOfRGBd == minOfRGBd) {
      dh = 0;
      ds = 0;
    } else {
      if (dl <= 0.5) {
        ds = deltaRGB / sumRGB;
      }else{
        ds = deltaRGB / (2d - sumRGB);
      }

      double deltaR = (maxOfRGBd - dr) / deltaRGB;
      double deltaG = (maxOfRGBd - dg) / deltaRGB;
      double deltaB = (maxOfRGBd - db) / deltaRGB;

      // Determiner la couleur pleine à partir de la différence entre les
      // couleurs
      if (dr == maxOfRGBd) {
        // The 6 offset keeps a red hue positive; the modulo below takes 360 back to 0.
        dh = 60d*(6 + deltaB - deltaG);
      } else if (dg == maxOfRGBd) {
        dh = 60d*(2 + deltaR - deltaB);
      } else {
        dh = 60d*(4 + deltaG - deltaR);
      }
    }

    // ramène une teinte négative dans l'intervalle positif
    if (dh < 0) {
      dh += 360;
    }
    // valeur en entier (et en °)
    h = (int)Math.round(dh) % 360;
    l = (int)Math.round(dl*100);
    s = (int)Math.round(ds*100);
    /* [0 a 100] */
    if (l < 0) {
      l = 0;
    } else if (l > 100) {
      l = 100;
    }
    if (s < 0) {
      s = 0;
    } else if (s > 100) {
      s = 100;
    }

    // The order returned is hue, saturation, lightness, while hslToRgb takes hue, lightness,
    // saturation.
    return new int[] {h,s,l};
  }

  /**
   * Calcule une composante de couleur (rouge, vert ou bleu) lors de la
   * conversion HSL -> RGB.<br>
   * Cette méthode est privée. Elle est uniquement utilisée par le processus
   * realisant la converson HSL -> RGB.
   * @param _v1 première valeur intermédiaire, dans l'intervalle [0;1].
   * @param _v2 seconde valeur intermédiaire, dans l'intervalle [0;1].
   * @param _h teinte de la composante, en degrés.
   *
   * @return La composante de couleur, entre 0 et 255.
   */
  private static int hueToChannel(double _v1,double _v2,double _h) {
    double channel1 = _v1;

    // ramène la teinte dans l'intervalle [0;360].
    if (_h > 360) {
      // Only one wrap is applied, which covers the offsets of plus or minus 120 on hues from 0 to
      // 360.
      _h -= 360;
    } else if (_h < 0) {
      _h += 360;
    }
    // TEST SUR LA TEINTE
    if (_h < 60) {
      // Interpole de _v1 vers _v2.
      channel1 = channel1 + ((_v2 - channel1)*_h/60d);
    }
    // Si l'angle est compris entre 60 et 180°.
    else if (_h < 180) {
      channel1 = _v2;
    }
    // Si l'angle est comprise entre 180 et 240°.
    else if (_h < 240) {
      // Interpole de _v2 vers _v1.
      channel1 = channel1 + ((_v2 - channel1)*(240-_h)/60d);
    }

    // Hues from 240 to 360 keep _v1.
    int res = (int)Math.round(255*channel1);
    // VALIDATION INTERVALLE COULEUR
    if (res < 0) {
      res = 0;
    } else if (res > 255) {
      res = 255;
    }
    return res;
  }
  
  /**
   * Renvoie la couleur opaque de fond du conteneur parent.
   * @param _pm le composant
   * 
   * @return la couleur opaque de fond si elle existe ou null
   */
  public static Color findOpaqueBackground(Component _pm) {
    Container parent = _pm.getParent();
    Color bg = null;
    // Only the ancestors are checked, not the component itself; null means no opaque ancestor was
    // found.
    while (parent !=null) {
      if (parent.isOpaque()) {
        bg = parent.getBackground();
        break;
      }
      parent = parent.getParent();
    }
    return bg;
  }
  
  /**
   * Inverse la couleur
   * @param _color
   * @return la couleur opposé à la couleur final
   */
  public static Color invert(Color _color) {
	// Alpha is not carried over; the result is always opaque.
	Color col = new Color(255-_color.getRed(), 255-_color.getGreen(), 255-_color.getBlue());
	return col;
  }
}
