/*
 * Builds and caches the state icons of option buttons. Each icon is a 13x13 cell cut from a sprite
 * sheet that the static initializer loads once, then recoloured through ColorReplaceFilter. Icons
 * are keyed by icon index plus four colours; on a cache hit the stored ImageIcon instances are
 * reused across buttons.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public final class IconCache {
   /**
    * These state values are passed to renderIcon as its state argument, which picks the cell
    * column (x = state * 13).
    */
   private static final int SELECTED_ROW = 0;
   private static final int SELECTED_ROLLOVER_ROW = 1;
   private static final int DISABLED_SELECTED_ROW = 2;
   private static final int NORMAL_ROW = 4;
   private static final int ROLLOVER_ROW = 5;
   private static final int DISABLED_ROW = 6;
   private static final int ICON_SIZE = 13;
   private static BufferedImage sourceImage = null;
   private static HashMap iconCache;

   public static void installIcons(AbstractButton button, int iconIndex, int color1, int color2, int color3, int color4) {
      // Any exception is caught and ignored, for instance when sourceImage stayed null after a
      // failed load; the button then keeps its current icons.
      try {
         // The key is the decimal texts joined without separators. Example: index 3 with colours
         // 1, 2, 3, 4 gives "31234".
         String key = String.valueOf(String.valueOf(iconIndex)) +String.valueOf(color1) +String.valueOf(color2) +String.valueOf(color3) +String.valueOf(color4);
         IconSet cachedIcons = (IconSet)iconCache.get(key);
         if (cachedIcons != null) {
            // A cache hit sets only the normal, disabled, selected and disabled-selected icons,
            // which matches what a fresh build installs.
            button.setIcon(cachedIcons.getNormalIcon());
            button.setDisabledIcon(cachedIcons.getDisabledIcon());
            button.setSelectedIcon(cachedIcons.getSelectedIcon());
            button.setDisabledSelectedIcon(cachedIcons.getDisabledSelectedIcon());
         } else {
            IconSet icons = new IconSet();
            Color baseColor = fr.pcsoft.wdjava.ui.couleur.ColorShades.toColor(color1);
            fr.pcsoft.wdjava.ui.couleur.ColorWrapper secondColor = fr.pcsoft.wdjava.ui.couleur.ColorShades.toColor(color2);
            fr.pcsoft.wdjava.ui.couleur.ColorWrapper thirdColor = fr.pcsoft.wdjava.ui.couleur.ColorShades.toColor(color3);
            fr.pcsoft.wdjava.ui.couleur.ColorWrapper fourthColor = fr.pcsoft.wdjava.ui.couleur.ColorShades.toColor(color4);
            // State 4 is the normal cell. Rollover (5) and pressed (1) icons are stored in the set
            // but not installed on the button.
            ImageIcon normalIcon = new ImageIcon(renderIcon(iconIndex, 4, baseColor, secondColor, thirdColor, fourthColor));
            button.setIcon(normalIcon);
            icons.setNormalIcon(normalIcon);
            icons.setRolloverIcon(new ImageIcon(renderIcon(iconIndex, 5, baseColor, secondColor, thirdColor, fourthColor)));
            ImageIcon disabledIcon = new ImageIcon(renderIcon(iconIndex, 6, baseColor, secondColor, thirdColor, fourthColor));
            button.setDisabledIcon(disabledIcon);
            icons.setDisabledIcon(disabledIcon);
            ImageIcon selectedIcon = new ImageIcon(renderIcon(iconIndex, 0, baseColor, secondColor, thirdColor, fourthColor));
            button.setSelectedIcon(selectedIcon);
            icons.setSelectedIcon(selectedIcon);
            icons.setPressedIcon(new ImageIcon(renderIcon(iconIndex, 1, baseColor, secondColor, thirdColor, fourthColor)));
            ImageIcon disabledSelectedIcon = new ImageIcon(renderIcon(iconIndex, 2, baseColor, secondColor, thirdColor, fourthColor));
            button.setDisabledSelectedIcon(disabledSelectedIcon);
            icons.setDisabledSelectedIcon(disabledSelectedIcon);
            iconCache.put(key, icons);
         }
      } catch (Exception e) {
      }

   }

   private static Image renderIcon(int iconIndex, int state, Color baseColor, Color secondColor, Color thirdColor, Color fourthColor) {
      Color darkShade = fr.pcsoft.wdjava.ui.couleur.ColorShades.darkerShade(fourthColor.getRGB());
      Color lightShade = fr.pcsoft.wdjava.ui.couleur.ColorShades.lighterShade(thirdColor.getRGB());
      int row;
      // Icon indexes 1 to 10 map to row index-1, and 11 and up map to index-2, so 10 and 11 share
      // row 9. Example: index 12 gives row 10.
      if (iconIndex >= 11) {
         row = iconIndex - 2;
      } else {
         row = iconIndex - 1;
      }
      // Example: state 5 and row 2 cut the cell at x 65, y 26.
      BufferedImage src = sourceImage.getSubimage(state * 13, row * 13, 13, 13);
      // The filter gets the four colours plus a darker shade of the fourth and a lighter shade of
      // the third.
      ColorReplaceFilter filter = new ColorReplaceFilter(baseColor.getRGB(), secondColor.getRGB(), thirdColor.getRGB(), fourthColor.getRGB(), darkShade.getRGB(), lightShade.getRGB());
      FilteredImageSource filteredImgProd = new FilteredImageSource(src.getSource(), filter);
      // The Toolkit builds the recoloured image from the filtered producer.
      return Toolkit.getDefaultToolkit().createImage(filteredImgProd);
   }

   /**
    * A one-character string has its char XORed with 50; longer strings are returned as is, for
    * decodeString to transform.
    */
   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 50);
      }

      return chars;
   }

   // XOR with a key that repeats every five characters
   private static String decodeString(char[] chars) {
      // decoded aliases the input array, so the XOR is done in place, and the result is interned.
      char[] decoded = chars;
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         decoded[index] = (char)(decoded[index] ^ (index % 5 == 0 ? 29 : (index % 5 == 1 ? 31 : (index % 5 == 2 ? 110 : (index % 5 == 3 ? 91 : 50)))));
      }

      return (new String(decoded)).intern();
   }

   static {
      try {
         // The sheet path is the resources base path followed by the decoded name. If loading
         // fails, the exception is dropped and sourceImage stays null.
         sourceImage = fr.pcsoft.wdjava.ui.util.ImageUtil.toBufferedImage((Image)ImageIO.read(IconCache.class.getClassLoader().getResource(String.valueOf(fr.pcsoft.wdjava.core.ressources.Ressources.getBasePath()) + decodeString(decodeChars("")))));
      } catch (Exception e) {
      }

      // The map is created after the try block, so the cache exists even when the sheet failed to
      // load.
      iconCache = new HashMap();
   }
}
