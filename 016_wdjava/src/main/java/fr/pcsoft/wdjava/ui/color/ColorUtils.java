package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.util.HexUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Couleurs.
 */
public class ColorUtils {
   /**
    * La couleur de bureau (java.awt) d'une couleur 0xBBGGRR ou d'un code de couleur système :
    * les fenêtres de bureau que le contexte d'exécution atteint l'appellent (ChampBase, WDMenuContextuel).
    */
   public static java.awt.Color fromRgb(int bgr) {
      switch (bgr) {
         // couleurs système
         case 0xF1000000: case 0xF1800000: return java.awt.SystemColor.controlLtHighlight;
         case 0xF2000000: return java.awt.SystemColor.control;
         case 0xF3000000: return java.awt.SystemColor.controlShadow;
         case 0xF3800000: return java.awt.SystemColor.controlDkShadow;
         case 0xF4000000: return java.awt.SystemColor.textText;
         case 0xF4800000: return java.awt.SystemColor.window;
         case 0xF5000000: return java.awt.SystemColor.textHighlight;
         case 0xF5800000: return java.awt.SystemColor.textHighlightText;
         case 0xF6000000: return java.awt.SystemColor.windowText;
         case 0xF6800000: return java.awt.SystemColor.scrollbar;
         case 0xF7000000: return java.awt.SystemColor.menuText;
         case 0xF7000001: return java.awt.SystemColor.menu;
         default: return new java.awt.Color(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
      }
   }

   /**
    * Constante indiquant une palette standard.
    */
   public static final int PALETTE_STANDARD = 0;
   /**
    * Constante indiquant une palette dégradée classique.
    */
   public static final int PALETTE_GRADIENT = 1;
   /**
    * Constante indiquant une palette dégradée "plus claire".
    */
   public static final int PALETTE_GRADIENT_ALT = 2;
   /**
    * Constante indiquant une palette gabarit.
    */
   public static final int PALETTE_TEMPLATE = 3;

   private static final int DEFAULT_DEPTH = 2;
   private static final int CYCLE_LENGTH = 11;
   private static final double LIGHTNESS_STEP = 4.5;
   private static final double LIGHTNESS_MAX_NORMAL = 92.0;
   private static final double LIGHTNESS_MIN_NORMAL = 10.0;
   private static final double LIGHTNESS_MAX_LIGHT = 99.0;
   private static final double LIGHTNESS_MIN_LIGHT = 80.0;

   /**
    * Extraction du canal rouge dans une valeur ARGB.
    *
    * @param iCouleur valeur ARGB (32-bit, alpha/red/green/blue).
    * @return intensité du canal rouge (0-255).
    */
   public static final int getRed(int iCouleur) {
      return (iCouleur >> 16) & 0xFF;
   }

   /**
    * Extraction du canal vert dans une valeur ARGB.
    *
    * @param iCouleur valeur ARGB (32-bit, alpha/red/green/blue).
    * @return intensité du canal vert (0-255).
    */
   public static final int getGreen(int iCouleur) {
      return (iCouleur >> 8) & 0xFF;
   }

   /**
    * Extraction du canal bleu dans une valeur ARGB.
    *
    * @param iCouleur valeur ARGB (32-bit, alpha/red/green/blue).
    * @return intensité du canal bleu (0-255).
    */
   public static final int getBlue(int iCouleur) {
      return (iCouleur >> 0) & 0xFF;
   }

   /**
    * Extraction du canal alpha dans une valeur ARGB.
    *
    * @param iCouleur valeur ARGB (32-bit, alpha/red/green/blue).
    * @return intensité du canal alpha (0-255).
    */
   public static final int getAlpha(int iCouleur) {
      return (iCouleur >> 24) & 0xFF;
   }

   /**
    * Indique si la couleur est le noir.
    *
    * @param iCouleur valeur ARGB à tester.
    * @return {@code true} si rouge, vert et bleu sont tous à zéro.
    */
   public static final boolean isBlack(int iCouleur) {
      return getRed(iCouleur) == 0 && getGreen(iCouleur) == 0 && getBlue(iCouleur) == 0;
   }

   /**
    * Indique si la couleur est le blanc.
    *
    * @param iCouleur valeur ARGB à tester.
    * @return {@code true} si rouge, vert et bleu sont tous à 255.
    */
   public static final boolean isWhite(int iCouleur) {
      return getRed(iCouleur) == 255 && getGreen(iCouleur) == 255 && getBlue(iCouleur) == 255;
   }

   /**
    * Indique si au moins un canal (rouge, vert ou bleu) est sombre.
    *
    * @param iCouleur valeur ARGB à tester.
    * @return {@code true} si au moins un canal est 128 ou moins.
    */
   public static final boolean hasDarkChannel(int iCouleur) {
      return getRed(iCouleur) <= 128 || getGreen(iCouleur) <= 128 || getBlue(iCouleur) <= 128;
   }

   /**
    * Construction d'une valeur ARGB à partir de composantes.
    *
    * @param iRouge intensité du canal rouge (0-255).
    * @param iVert  intensité du canal vert (0-255).
    * @param iBleu  intensité du canal bleu (0-255).
    * @param iAlpha intensité du canal alpha (0-255).
    * @return valeur ARGB packée.
    */
   private static final int packArgb(int iRouge, int iVert, int iBleu, int iAlpha) {
      return (iAlpha & 0xFF) << 24 | (iRouge & 0xFF) << 16 | (iVert & 0xFF) << 8 | (iBleu & 0xFF) << 0;
   }

   /**
    * Retourne une version assombrie d'une couleur ARGB.
    *
    * @param iCouleur couleur ARGB
    * @return la couleur assombrie.
    */
   public static final ArgbColor getDarker(int iCouleur) {
      ArgbColor couleurAssombrie = ThemeColor.lookupColor(iCouleur);
      if (couleurAssombrie == null) {
         couleurAssombrie = getInstance(packArgb(Math.max(0, getRed(iCouleur) - 64), Math.max(0, getGreen(iCouleur) - 64), Math.max(0, getBlue(iCouleur) - 64), getAlpha(iCouleur)));
      }
      return couleurAssombrie;
   }

   /**
    * Retourne une version éclaircie d'une couleur ARGB.
    *
    * @param iCouleur couleur ARGB
    * @return la couleur éclaircie.
    */
   public static ArgbColor getLighter(int iCouleur) {
      ArgbColor couleurEclaircie = ThemeColor.lookupColor(iCouleur);
      if (couleurEclaircie == null) {
         couleurEclaircie = getInstance(packArgb(Math.min(255, getRed(iCouleur) + 64), Math.min(255, getGreen(iCouleur) + 64), Math.min(255, getBlue(iCouleur) + 64), getAlpha(iCouleur)));
      }
      return couleurEclaircie;
   }

   /**
    * Returns the value of the color with red and blue channels swapped.
    *
    * @param couleur color to convert.
    * @return swapped value without alpha, or -1 if the color is fully transparent.
    */
   public static int getSwappedValue(ArgbColor couleur) {
      return swapRedBlue(couleur.getArgb());
   }

   /**
    * La description HTML (#RRGGBB) d'une couleur 0xBBGGRR (RVBVersHTML).
    */
   public static String toHtml(int bgr) {
      return String.format("#%02X%02X%02X", bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
   }

   /** La couleur par défaut (celle que isDefaultColor reconnaît). */
   public static final int COULEUR_DEFAUT = -1;

   /** La couleur d'ombre par défaut (ARGB) : noir à moitié transparent. */
   public static final int COULEUR_OMBRE = 0x80000000;

   /**
    * La couleur d'ombre d'une couleur de l'application : cette couleur (ARGB), son opacité divisée par iRapport.
    */
   public static int toShadowColor(int iCouleur, int iRapport) {
      return (toSwappedValue(iCouleur) & 0xFFFFFF) | (255 / iRapport) << 24;
   }

   public static final boolean isDefaultColor(int iCouleur) {
      return iCouleur == (-1) || iCouleur == 0xFF000000;
   }

   /**
    * Swaps red and blue channels of a 32-bit encoded ARGB color, dropping the
    * alpha channel, or returns -1 if alpha is zero.
    */
   public static int swapRedBlue(int iCouleur) {
      if (getAlpha(iCouleur) == 0) {
         return -1;
      }
      return (iCouleur & 0xFF) << 16 | (iCouleur & 0xFF00) | ((iCouleur >> 16) & 0xFF);
   }

   /**
    * Resolves a swapped int value (red and blue exchanged) to an {@link ArgbColor},
    * using color lookup with fallback.
    */
   public static ArgbColor fromSwappedValue(int iCouleur) {
      ArgbColor couleur = getInstance(iCouleur);
      if (couleur != null) {
         return couleur;
      }
      return getInstance(toOpaqueArgb(iCouleur));
   }

   /**
    * Converts a swapped value (red and blue exchanged) to an ARGB value,
    * using color lookup with fallback.
    *
    * @param iCouleur swapped color value.
    * @return ARGB color value.
    */
   public static int toSwappedValue(int iCouleur) {
      ArgbColor couleur = getInstance(iCouleur);
      if (couleur != null) {
         return couleur.getArgb();
      }
      return toOpaqueArgb(iCouleur);
   }

   /**
    * Swaps red and blue channels and forces an opaque alpha.
    *
    * @param iCouleur color value with red and blue exchanged.
    * @return ARGB int with opaque alpha.
    */
   public static int toOpaqueArgb(int iCouleur) {
      return (255 << 24) | ((iCouleur & 0xFF) << 16) | (iCouleur & 0xFF00) | ((iCouleur >> 16) & 0xFF);
   }

   /**
    * Converts HSL color values to an RGB color.
    *
    * @param iHue hue component in degrees (0-360).
    * @param iLum lightness component as a percentage (0-100).
    * @param iSat saturation component as a percentage (0-100).
    * @return RGB color.
    */
   public static int hslToRgb(int iHue, int iLum, int iSat) {
      int iRed = 0, iGreen = 0, iBlue = 0;
      if (iSat == 0) {
         iRed = Math.max(0, Math.min(255, iLum * 255 / 100));
         iGreen = iRed;
         iBlue = iRed;
      }
      else {
         double dHue = iHue;
         double dLum = (double) iLum / 100.0;
         double dSat = (double) iSat / 100.0;
         double dTemp2;
         if (dLum <= 0.5) {
            dTemp2 = dLum + (dLum * dSat);
         }
         else {
            dTemp2 = dLum + dSat - (dLum * dSat);
         }
         double dTemp1 = 2.0 * dLum - dTemp2;
         iRed = hueToChannel(dTemp1, dTemp2, dHue + 120.0);
         iGreen = hueToChannel(dTemp1, dTemp2, dHue);
         iBlue = hueToChannel(dTemp1, dTemp2, dHue - 120.0);
      }
      return 255 << 24 | (iRed & 0xFF) << 16 | (iGreen & 0xFF) << 8 | ((iBlue & 0xFF) << 0);
   }

   /**
    * Converts from an RGB value to a hue, saturation, lightness {@code int[]} array.
    *
    * @param iCouleur RGB value to convert.
    * @return an {@code int[]} array holding hue (0-359), saturation (0-100) and lightness (0-100), in that order.
    */
   public static int[] rgbToHsl(int iCouleur) {
      int[] aHSV = new int[3];
      double dHue = 0;
      double dRed = ((iCouleur >> 16) & 0xFF) / 255.0;
      double dGreen = ((iCouleur >> 8) & 0xFF) / 255.0;
      double dBlue = ((iCouleur >> 0) & 0xFF) / 255.0;
      double dVMin = Math.min(dRed, Math.min(dGreen, dBlue));
      double dVMax = Math.max(dRed, Math.max(dGreen, dBlue));
      double dDelta = dVMax - dVMin;
      double dSat = 0;
      double dL = (dVMax + dVMin) / 2.0;
      if (dVMax == dVMin) {
         dSat = 0;
         dHue = 0;
      }
      else {
         if (dL <= 0.5) {
            dSat = dDelta / (dVMax + dVMin);
         }
         else {
            dSat = dDelta / (2.0 - dVMax - dVMin);
         }
         double dDeltaR = (dVMax - dRed) / dDelta;
         double dDeltaG = (dVMax - dGreen) / dDelta;
         double dDeltaB = (dVMax - dBlue) / dDelta;

         if (dRed == dVMax) {
            dHue = 60.0 * (6.0 + dDeltaB - dDeltaG);
         }
         else if (dGreen == dVMax) {
            dHue = 60.0 * (2.0 + dDeltaR - dDeltaB);
         }
         else {
            dHue = 60.0 * (4.0 + dDeltaG - dDeltaR);
         }
      }
      if (dHue < 0) {
         dHue += 360;
      }
      // On s'assure d'avoir une tonalite de en 0 et 360
      aHSV[0] = ((int) (Math.round(dHue))) % 360;
      // On s'assure d'avoir une luminosite de en 0 et 100
      aHSV[2] = Math.max(0, Math.min((int) Math.round(dL * 100), 100));
      // On s'assure d'avoir un niveau de saturation de en 0 et 100
      aHSV[1] = Math.max(0, Math.min((int) Math.round(dSat * 100), 100));
      return aHSV;
   }

   /**
    * Converts an HSL channel value to an RGB channel value.
    */
   private static int hueToChannel(double dTemp1, double dTemp2, double dComp) {
      int iInt;
      if (dComp > 360.0) {
         dComp -= 360.0;
      }
      else if (dComp < 0) {
         dComp += 360.0;
      }
      if (dComp < 60.0) {
         iInt = (int) Math.round((dTemp1 + ((dTemp2 - dTemp1) * dComp / 60.0)) * 255.0);
      }
      else if (dComp < 180.0) {
         iInt = (int) Math.round(dTemp2 * 255.0);
      }
      else if (dComp < 240.0) {
         iInt = (int) Math.round((dTemp1 + ((dTemp2 - dTemp1) * (240.0 - dComp) / 60.0)) * 255.0);
      }
      else {
         iInt = (int) Math.round(dTemp1 * 255.0);
      }
      if (iInt < 0) {
         iInt = 0;
      }
      else if (iInt > 255) {
         iInt = 255;
      }
      return iInt;
   }

   public static int invert(int iCouleur) {
      return ((getAlpha(iCouleur) & 0xFF) << 24) | (((~getRed(iCouleur)) & 0xFF) << 16) | (((~getGreen(iCouleur)) & 0xFF) << 8) | (((~getBlue(iCouleur)) & 0xFF) << 0);
   }

   public static int blend(int iCouleur1, int iCouleur2, float ratio) {
      if (ratio == 0.0f) {
         return iCouleur1;
      }
      if (ratio == 1.0f) {
         return iCouleur2;
      }

      float ratioInverse = 1.0f - ratio;
      int iBl = (int) ((float) getBlue(iCouleur1) * ratioInverse + (float) getBlue(iCouleur2) * ratio);
      int iGr = (int) ((float) getGreen(iCouleur1) * ratioInverse + (float) getGreen(iCouleur2) * ratio);
      int iRv = (int) ((float) getRed(iCouleur1) * ratioInverse + (float) getRed(iCouleur2) * ratio);
      int iAE = (int) ((float) getAlpha(iCouleur1) * ratioInverse + (float) getAlpha(iCouleur2) * ratio);
      if (iBl > 0xFF) {
         iBl = 0xFF;
      }
      if (iGr > 0xFF) {
         iGr = 0xFF;
      }
      if (iRv > 0xFF) {
         iRv = 0xFF;
      }
      if (iAE > 0xFF) {
         iAE = 0xFF;
      }
      return ((iAE & 0xFF) << 24) | ((iRv & 0xFF) << 16) | ((iGr & 0xFF) << 8) | ((iBl & 0xFF) << 0);
   }

   public static ArgbColor blendToColor(int iCouleur1, int iCouleur2, int ratio) {
      return new ArgbColor(blend(iCouleur2, iCouleur1, ((float) ratio) / 100.0f));
   }

   /**
    * Liste des couleurs par instance connue.
    */
   public final static HashMap colorInstances = new HashMap(16);

   /**
    * Retourne une instance unique de couleur à partir de la valeur ARGB correspondante.
    *
    * @param iCouleur valeur ARGB de la couleur (8 bits par canal).
    * @return instace de {@link ArgbColor} correspondante, ou une nouvelle instance si non existante.
    */
   public final static ArgbColor getInstance(int iCouleur) {
      ArgbColor instance = null;
      Integer valeur = new Integer(iCouleur);
      WeakReference refInstance = ((WeakReference) colorInstances.get(valeur));
      if (refInstance != null) {
         instance = (ArgbColor) refInstance.get();
         if (instance != null) {
            return instance;
         }
      }
      instance = new ArgbColor(iCouleur);
      colorInstances.put(valeur, new WeakReference(instance));
      // Nettoyage régulier des instance encore non occupées
      if ((colorInstances.size() % 5) == 0) {
         valeur = null;
         // On vire les couleurs obsolètes
         Iterator it = colorInstances.keySet().iterator();
         while (it.hasNext()) {
            valeur = (Integer) it.next();
            if (((WeakReference) colorInstances.get(valeur)).get() == null) {
               it.remove();
            }
         }
      }
      return instance;
   }

   /**
    * Darken or lighten a rgb color.
    *
    * @param iCouleur Couleur a modifier.
    * @param iValue   Facteur de claircissement: Positif claire, et negatif assombrie.
    * @return Couleur resultant.
    */
   public static final int lighten(int iCouleur, int iValue) {
      int alpha = (iCouleur >> 24) & 0xff;
      int r = (iCouleur >> 16) & 0xff;
      int g = (iCouleur >> 8) & 0xff;
      int b = (iCouleur) & 0xff;

      int r2 = (int) (r + (iValue * 2.55));
      int g2 = (int) (g + (iValue * 2.55));
      int b2 = (int) (b + (iValue * 2.55));
      if (r2 < 0) {
         r2 = 0;
      }
      else if (r2 > 255) {
         r2 = 255;
      }
      if (g2 < 0) {
         g2 = 0;
      }
      else if (g2 > 255) {
         g2 = 255;
      }
      if (b2 < 0) {
         b2 = 0;
      }
      else if (b2 > 255) {
         b2 = 255;
      }
      int p = (alpha << 24) | (r2 << 16) | (g2 << 8) | b2;
      return p;

   }

   /**
    * Adjust a rgb color based on a hue, saturation and lightness.
    *
    * @param iCouleur Couleur a modifer.
    * @param h        Facteur pour la tonalité.
    * @param s        Facteur pour la saturation.
    * @param l        Facteur pour la luminosité.
    * @return Couleur résultante.
    */
   public static final int adjustHsl(int iCouleur, int h, int s, int l) {
      int alpha = (iCouleur >> 24) & 0xff;

      int[] hsl = rgbToHsl(iCouleur);
      hsl[0] = (hsl[0] + h) % 360;
      if (hsl[0] < 0) {
         hsl[0] = 0;
      }
      else if (hsl[0] > 360) {
         hsl[0] = 360;
      }
      hsl[1] += s;
      if (hsl[1] < 0) {
         hsl[1] = 0;
      }
      else if (hsl[1] > 100) {
         hsl[1] = 100;
      }
      hsl[2] += l;
      if (hsl[2] < 0) {
         hsl[2] = 0;
      }
      else if (hsl[2] > 100) {
         hsl[2] = 100;
      }
      return alpha << 24 | (hslToRgb(hsl[0], hsl[2], hsl[1]) & 0xFFFFFF);
   }

   /**
    * Compteur servant à la gestion des palettes de couleur.
    */
   private static int gradientCounter = 0;

   /**
    * Retourne la couleur dans la palette demandée.
    *
    * @param iNumero numéro de la couleur à retourner dans la palette 1 pour la première entrée. 0 équivalent à un numéro
    *                automatique.
    * @param iType   numéro de palette demandé. PALETTE_STANDARD par défaut, PALETTE_GRADIENT pour la palette
    *                dégradée, PALETTE_TEMPLATE pour la palette du gabarit.
    * @return la couleur RGB demandée.
    */
   public static final int getPaletteColor(int iNumero, int iType) {
      if (--iNumero == -1) {
         iNumero = gradientCounter++;
      }
      boolean cycle = false;
      int paletteAUtiliser[];
      // On détermine quelle palette utiliser
      switch (iType) {
         case PALETTE_GRADIENT_ALT:
            cycle = true;
         case PALETTE_GRADIENT:
            paletteAUtiliser = ColorUtils.GRADIENT_PALETTE;
            break;
         case PALETTE_TEMPLATE:
            paletteAUtiliser = WDProjet.getInstance().getPaletteCouleurGabarit();
            break;
         case PALETTE_STANDARD:
         default:
            paletteAUtiliser = ColorUtils.DEFAULT_PALETTE;
            break;
      }
      // On fait le calcul
      return getPaletteEntry(paletteAUtiliser, iNumero, cycle);
   }

   /**
    * @param colors palette to use.
    * @param index  index to access the palette.
    * @param isAlt  {@code false} for the standard gradient palette, {@code true} for the alternative gradient palette.
    * @return A darker or lighter color from the wanted {@code colors} array.
    */
   public static final int getPaletteEntry(int[] colors, int index, boolean isAlt) {
      // On prepare l'index dans la table de couleur
      if (index < 0) {
         index = 0;
      }
      // Si l'index est dans la table
      if (index < colors.length && !isAlt) {
         // On recupere directement la couleur par defaut
         return colors[index];
      }

      // On ramène l'index dans la table de façon cyclique
      // (si index = 15 et taille = 15 => index = 0)
      int iCouleur = colors[index % (colors.length)];

      // Au-delà de la table, la couleur est éclaircie ou assombrie selon un cycle de 11 pas.
      // Pour la palette alternative PALETTE_GRADIENT_ALT, la luminosité reste entre 80 et 99.
      int[] hsl = rgbToHsl(iCouleur);
      int reponse = index / (colors.length);
      int cycle = reponse % ColorUtils.CYCLE_LENGTH;
      // Si on ne demande pas le gradient alternatif et que le cycle == 0, on ne fait rien
      if (cycle == 0 && !isAlt) {
         return iCouleur;
      }

      // lightness.
      double dLum = hsl[2];

      // Compute temporal value for new lightness from current hsl[2], in steps.
      // 0 -> 0, 1 -> 1, 2 -> 2
      // 3 -> -1, 4 -> -2, ... 10 -> -8
      if (cycle <= 2) {
         dLum += cycle * ColorUtils.LIGHTNESS_STEP;
      }
      else {
         dLum -= (cycle - 2) * ColorUtils.LIGHTNESS_STEP;
      }
      // Compute min and max lightness value to restrict computed value.
      double dMinLum = isAlt ? ColorUtils.LIGHTNESS_MIN_LIGHT : ColorUtils.LIGHTNESS_MIN_NORMAL;
      double dMaxLum = isAlt ? ColorUtils.LIGHTNESS_MAX_LIGHT : ColorUtils.LIGHTNESS_MAX_NORMAL;

      // We cannot surpass maximum light value.
      if (dLum >= dMaxLum) {
         // We keep maximum light.
         dLum = dMaxLum;
      }
      // We cannot surpass minimum light value.
      if (dLum < dMinLum) {
         // We keep minimum light.
         dLum = dMinLum;
      }
      iCouleur = ColorUtils.hslToRgb(hsl[0], (int) dLum, hsl[1]);
      return iCouleur;
   }

   /**
    * Palettes de couleurs standard et dégradée.
    */
   private final static int[] DEFAULT_PALETTE = new int[]{};
   private final static int[] GRADIENT_PALETTE = new int[]{};

   /**
    * Retourne une couleur à partir de sa description.
    * <p>
    * Description possible sous les formes suivantes:
    * <ul>
    * <li>#RVB: en RVB hexadecimal sous forme longue fixe (7 caractères) : #dd1111 ou sous forme courte (4 caractères)
    * #f00</li>
    * <li>rgb(r,g,b): type de couleur définie (moyénnant les vérifications nécessaires) sous forme long</li>
    * <li>nom de couleur prédéfini</li>
    * </ul>
    * </p>
    *
    * @param sCouleur description de la couleur.
    * @return valeur ARGB de la couleur ou 0 si inconnue.
    */
   public static final int parseColor(String sCouleur) {
      int nBlue = 0, nRed = 0, nGreen = 0;
      String sCouleurInitiale = sCouleur;
      // On commence par nettoyer la chaine de caractère
      sCouleur = sCouleur.toUpperCase();
      int length = sCouleur.length();
      if (!StringUtils.isEmpty(sCouleur)) {
         // Si il s'agit d'un parsing hexadécimal de couleur
         if (sCouleur.charAt(0) == '#') {
            // Si il s'agit d'un parsing hexadécimal de couleur court
            if (length == 4) {
               StringBuilder tmp = new StringBuilder(2);
               char c = sCouleur.charAt(1);
               tmp.append(c).append(c);
               nRed = (int) HexUtils.parseLong(tmp.toString());
               c = sCouleur.charAt(2);
               tmp.setCharAt(0, c);
               tmp.setCharAt(1, c);
               tmp.append(c).append(c);
               nGreen = (int) HexUtils.parseLong(tmp.toString());
               c = sCouleur.charAt(3);
               tmp.setCharAt(0, c);
               tmp.setCharAt(1, c);
               tmp.append(c).append(c);
               nBlue = (int) HexUtils.parseLong(tmp.toString());
               return packArgb(nRed, nGreen, nBlue, 255);
            }
            else if (length == 7) {
               // #nRed + nGreen + nBleu
               nRed = (int) HexUtils.parseLong(sCouleur.substring(1, 3));
               nGreen = (int) HexUtils.parseLong(sCouleur.substring(3, 5));
               nBlue = (int) HexUtils.parseLong(sCouleur.substring(5, 7));
               return packArgb(nRed, nGreen, nBlue, 255);
            }
         }
         else if (sCouleur.startsWith(encodedStrings[110])) {
            // Dans le cas d'une déclaration sous forme rgb(x,y,z)
            int[] aColor = new int[3];
            int index = 0;
            StringBuilder tmp = new StringBuilder(3);
            // On parcourt les caractères pour lire chaque composante
            for (int iter = 4; iter < length; iter++) {
               // On récupère le caractère
               char c = sCouleur.charAt(iter);
               // Si il s'agit d'une composante
               if (Character.isDigit(c)) {
                  tmp.append(c);
               }
               else {
                  // On convertit la composante lue
                  aColor[index] = CodeFormatter.parseInt(tmp.toString());

                  // Si il s'agit d'un caractère % (le nombre en pourcentage)
                  if (c == '%') {
                     // conversion du pourcentage en valeur 0-255
                     aColor[index] = (int) ((aColor[index] / (double) 100) * 0xFF);
                     iter++;
                  }

                  if (sCouleur.charAt(iter) == ',' && index < 2) {
                     index++;
                     tmp.setLength(0);
                  }
                  else {
                     // Si on a récupéré toutes les composantes et qu'on arrive à la fin de la chaîne de caractères
                     if (sCouleur.charAt(iter) == ')' && index == 2 && iter == length - 1) {
                        return packArgb(aColor[0], aColor[1], aColor[2], 255);
                     }
                     break;
                  }
               }
            }
         }
         else {
            // Tableau qui contient le nom des couleurs
            String[][] color = new String[][]{
                  {encodedStrings[206], encodedStrings[79]}, {encodedStrings[22], encodedStrings[49]}, {encodedStrings[46], encodedStrings[37]}, {encodedStrings[127], encodedStrings[168]}, {encodedStrings[185], encodedStrings[121]},
                  {encodedStrings[261], encodedStrings[164]}, {encodedStrings[256], encodedStrings[41]}, {encodedStrings[217], encodedStrings[188]}, {encodedStrings[271], encodedStrings[147]}, {encodedStrings[163], encodedStrings[60]},
                  {encodedStrings[43], encodedStrings[99]}, {encodedStrings[210], encodedStrings[193]}, {encodedStrings[34], encodedStrings[242]}, {encodedStrings[2], encodedStrings[268]}, {encodedStrings[123], encodedStrings[102]},
                  {encodedStrings[33], encodedStrings[153]}, {encodedStrings[47], encodedStrings[134]}, {encodedStrings[18], encodedStrings[183]}, {encodedStrings[251], encodedStrings[45]}, {encodedStrings[236], encodedStrings[202]},
                  {encodedStrings[177], encodedStrings[37]}, {encodedStrings[189], encodedStrings[42]}, {encodedStrings[284], encodedStrings[208]}, {encodedStrings[9], encodedStrings[97]}, {encodedStrings[222], encodedStrings[76]},
                  {encodedStrings[87], encodedStrings[76]}, {encodedStrings[3], encodedStrings[86]}, {encodedStrings[190], encodedStrings[4]}, {encodedStrings[267], encodedStrings[40]}, {encodedStrings[254], encodedStrings[152]}, {encodedStrings[92], encodedStrings[6]},
                  {encodedStrings[196], encodedStrings[120]}, {encodedStrings[7], encodedStrings[158]}, {encodedStrings[21], encodedStrings[245]}, {encodedStrings[212], encodedStrings[262]}, {encodedStrings[88], encodedStrings[143]},
                  {encodedStrings[252], encodedStrings[216]}, {encodedStrings[195], encodedStrings[216]}, {encodedStrings[126], encodedStrings[241]}, {encodedStrings[53], encodedStrings[139]}, {encodedStrings[116], encodedStrings[174]},
                  {encodedStrings[207], encodedStrings[199]}, {encodedStrings[133], encodedStrings[136]}, {encodedStrings[269], encodedStrings[136]}, {encodedStrings[154], encodedStrings[25]}, {encodedStrings[141], encodedStrings[249]},
                  {encodedStrings[192], encodedStrings[93]}, {encodedStrings[213], encodedStrings[156]}, {encodedStrings[205], encodedStrings[167]}, {encodedStrings[246], encodedStrings[171]}, {encodedStrings[233], encodedStrings[160]},
                  {encodedStrings[32], encodedStrings[83]}, {encodedStrings[36], encodedStrings[85]}, {encodedStrings[77], encodedStrings[231]}, {encodedStrings[175], encodedStrings[231]}, {encodedStrings[221], encodedStrings[184]},
                  {encodedStrings[145], encodedStrings[281]}, {encodedStrings[5], encodedStrings[198]}, {encodedStrings[266], encodedStrings[122]}, {encodedStrings[100], encodedStrings[104]}, {encodedStrings[235], encodedStrings[278]},
                  {encodedStrings[232], encodedStrings[63]}, {encodedStrings[38], encodedStrings[67]}, {encodedStrings[155], encodedStrings[28]}, {encodedStrings[74], encodedStrings[260]}, {encodedStrings[224], encodedStrings[283]},
                  {encodedStrings[176], encodedStrings[69]}, {encodedStrings[62], encodedStrings[105]}, {encodedStrings[19], encodedStrings[238]}, {encodedStrings[226], encodedStrings[276]}, {encodedStrings[125], encodedStrings[11]},
                  {encodedStrings[243], encodedStrings[173]}, {encodedStrings[82], encodedStrings[128]}, {encodedStrings[50], encodedStrings[128]}, {encodedStrings[257], encodedStrings[68]}, {encodedStrings[58], encodedStrings[270]},
                  {encodedStrings[70], encodedStrings[247]}, {encodedStrings[15], encodedStrings[282]}, {encodedStrings[248], encodedStrings[244]}, {encodedStrings[157], encodedStrings[244]}, {encodedStrings[277], encodedStrings[234]},
                  {encodedStrings[142], encodedStrings[64]}, {encodedStrings[150], encodedStrings[78]}, {encodedStrings[146], encodedStrings[259]}, {encodedStrings[165], encodedStrings[1]}, {encodedStrings[204], encodedStrings[167]},
                  {encodedStrings[237], encodedStrings[218]}, {encodedStrings[118], encodedStrings[179]}, {encodedStrings[194], encodedStrings[203]}, {encodedStrings[111], encodedStrings[44]}, {encodedStrings[114], encodedStrings[113]},
                  {encodedStrings[149], encodedStrings[280]}, {encodedStrings[109], encodedStrings[286]}, {encodedStrings[201], encodedStrings[98]}, {encodedStrings[219], encodedStrings[240]}, {encodedStrings[132], encodedStrings[52]},
                  {encodedStrings[29], encodedStrings[272]}, {encodedStrings[131], encodedStrings[223]}, {encodedStrings[56], encodedStrings[103]}, {encodedStrings[26], encodedStrings[108]}, {encodedStrings[66], encodedStrings[178]},
                  {encodedStrings[211], encodedStrings[27]}, {encodedStrings[115], encodedStrings[169]}, {encodedStrings[151], encodedStrings[187]}, {encodedStrings[170], encodedStrings[161]}, {encodedStrings[274], encodedStrings[95]},
                  {encodedStrings[250], encodedStrings[265]}, {encodedStrings[35], encodedStrings[12]}, {encodedStrings[57], encodedStrings[197]}, {encodedStrings[229], encodedStrings[140]}, {encodedStrings[182], encodedStrings[220]},
                  {encodedStrings[8], encodedStrings[230]}, {encodedStrings[14], encodedStrings[264]}, {encodedStrings[228], encodedStrings[172]}, {encodedStrings[253], encodedStrings[73]}, {encodedStrings[144], encodedStrings[180]},
                  {encodedStrings[112], encodedStrings[159]}, {encodedStrings[17], encodedStrings[279]}, {encodedStrings[148], encodedStrings[227]}, {encodedStrings[209], encodedStrings[107]}, {encodedStrings[39], encodedStrings[65]},
                  {encodedStrings[0], encodedStrings[30]}, {encodedStrings[59], encodedStrings[89]}, {encodedStrings[94], encodedStrings[48]}, {encodedStrings[80], encodedStrings[91]}, {encodedStrings[13], encodedStrings[137]}, {encodedStrings[55], encodedStrings[138]},
                  {encodedStrings[51], encodedStrings[273]}, {encodedStrings[225], encodedStrings[119]}, {encodedStrings[72], encodedStrings[215]}, {encodedStrings[124], encodedStrings[255]}, {encodedStrings[166], encodedStrings[81]},
                  {encodedStrings[258], encodedStrings[81]}, {encodedStrings[200], encodedStrings[90]}, {encodedStrings[263], encodedStrings[129]}, {encodedStrings[106], encodedStrings[23]}, {encodedStrings[117], encodedStrings[130]},
                  {encodedStrings[191], encodedStrings[31]}, {encodedStrings[54], encodedStrings[75]}, {encodedStrings[10], encodedStrings[135]}, {encodedStrings[275], encodedStrings[181]}, {encodedStrings[16], encodedStrings[96]},
                  {encodedStrings[61], encodedStrings[162]}, {encodedStrings[84], encodedStrings[71]}, {encodedStrings[285], encodedStrings[101]}, {encodedStrings[20], encodedStrings[186]}, {encodedStrings[214], encodedStrings[239]}};

            int nbCouleurs = color.length;
            for (int couleur = 0; couleur < nbCouleurs; couleur++) {
               // Si la couleur est dans le tableau
               if (sCouleur.equals(color[couleur][0])) {
                  return parseColor(color[couleur][1]);
               }
            }
         }
      }
      String sMsg = ErrorMessages.getMessage(encodedStrings[24], sCouleurInitiale);
      WDErreurManager.reportError(sMsg);
      return 0;
   }

   /**
    * Retourne la représentation hexadécimale (#rrggbb) d'une couleur.
    *
    * @param iCouleur valeur ARGB.
    * @return valeur hexadécimale de la couleur.
    */
   public static final String toHexString(int iCouleur) {
      StringBuilder sb = new StringBuilder(7);
      sb.append('#');
      String sComposante = Integer.toHexString(getRed(iCouleur));
      if (sComposante.length() == 1) {
         sb.append('0');
      }
      sb.append(sComposante);
      sComposante = Integer.toHexString(getGreen(iCouleur));
      if (sComposante.length() == 1) {
         sb.append('0');
      }
      sb.append(sComposante);
      sComposante = Integer.toHexString(getBlue(iCouleur));
      if (sComposante.length() == 1) {
         sb.append('0');
      }
      sb.append(sComposante);
      return sb.toString();
   }

   private static char[] charsOf(String seq) {
      char[] res = seq.toCharArray();

      // Les chaînes de moins de deux caractères ont leur premier caractère masqué
      if (res.length == 1) {
         res[0] ^= 25;
      }
      return res;
   }

   /**
    * Décryptage d'une chaine de caractères.<br/>
    * Attention, le tableau transmis en paramètre sera modifié.
    *
    * @param crypted chaine de caractères cryptées sous forme de tableau de caractères
    * @return chaine de caractères décryptées.
    */
   private static String decryptString(char[] crypted) {
      int length = crypted.length;
      for (int i = 0; i < length; i++) {
         crypted[i] ^= i % 5 == 0 ? 73 : i % 5 == 1 ? 121 : i % 5 == 2 ? 29 : i % 5 == 3 ? 26 : 25;
      }
      return new String(crypted).intern();
   }

   private static final String[] encodedStrings = new String[]{
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf("")),
         ColorUtils.decryptString(ColorUtils.charsOf(""))
   };
}
