/*
 * Builds the per-state icons of a Swing button by cutting 13-pixel tiles from one sprite sheet
 * image and recolouring them. The static block loads the sheet once into an ARGB copy. applyIcons
 * then calls renderIcon for six button states, sets four of them on the button and stores all six
 * in an IconSet. That set is kept in a static map keyed by the style and colour arguments.
 * renderIcon maps a style code to a row of the sheet and a status code to a column.
 */
package fr.pcsoft.wdjava.framework.ihm.buttonicon;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * Génère les icônes d'état des boutons à partir d'une planche d'images et les met en cache.
 */
public final class ButtonIcons {
   /**
    * Style codes accepted by applyIcons; renderIcon turns each into a sheet row, shifting codes
    * from STYLE_NORMAL upward by two and lower codes by one.
    */
   private static final int STYLE_SELECTED = 0;
   private static final int STYLE_PRESSED = 1;
   private static final int STYLE_DISABLED_SELECTED = 2;
   private static final int STYLE_HOVER = 5;
   private static final int STYLE_DISABLED = 6;
   private static final int STYLE_NORMAL = 11;
   private static final int STYLE_PRESSED_LIGHT = 12;
   private static final int STYLE_FOCUS = 13;

   /**
    * Status codes are used directly as column indexes in the sheet, so STATUS_HOVER selects the
    * sixth 13-pixel column.
    */
   private static final int STATUS_SELECTED = 0;
   private static final int STATUS_PRESSED = 1;
   private static final int STATUS_DISABLED_SELECTED = 2;
   private static final int STATUS_NORMAL = 4;
   private static final int STATUS_HOVER = 5;
   private static final int STATUS_DISABLED = 6;

   /**
    * Width and height in pixels of one square tile in the sheet.
    */
   private static final int TILE_SIZE = 13;

   /**
    * Set by the static block; stays null if loading the sheet throws.
    */
   private static BufferedImage sprite = null;
   private static HashMap cache = null;
   /**
    * Resolved on first use in the static block and reused afterwards; its class loader locates the
    * sheet.
    */
   static Class resourceClass;
   public static boolean cacheEnabled;

   /**
    * Charge la planche d'images des icônes.
    */
   static {
      try {
         // The resource path is the catalog base path followed by the name produced by xorDecode.
         BufferedImage img = ImageIO.read((resourceClass == null ? (resourceClass = loadClass(xorDecode(toXorChars("")))) : resourceClass).getClassLoader()
                                                                               .getResource(new StringBuffer().append(IconCatalog.getBasePath()).append(xorDecode(toXorChars(""))).toString()));
         // Copying into a TYPE_INT_ARGB image gives every tile an alpha channel and a fixed pixel
         // layout, whatever format ImageIO returned.
         sprite = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
         sprite.getGraphics().drawImage(img, 0, 0, null);
      } catch (final Exception e) {
      }
      // The map is created even when loading the sheet fails.
      cache = new HashMap<String, IconSet>();
   }

   /**
    * Applique au bouton les icônes de chaque état, recolorées avec les couleurs données.
    * 
    * @param button
    * @param style
    * @param bg
    * @param border
    * @param front
    * @param highlight
    */
   public static void applyIcons(AbstractButton button, int style, int bg, int border, int front, int highlight) {
      // Any exception is swallowed: icons already set on the button stay, and the set is cached
      // only if all six renderings succeed.
      try {
         // Cache key built from the style and the four colour arguments.
         final String key = new StringBuffer().append("").append(style).append("").append(bg).append("").append(border).append("").append(front).append("").append(highlight).toString();
         IconSet icons = (IconSet) cache.get(key);

         final IconSet set = new IconSet();

         final Color bgC = WDAPIJava.toColor(bg);
         bgC.hashCode();
         final Color borderC = WDAPIJava.toColor(border);
         final Color frontC = WDAPIJava.toColor(front);
         final Color hlightC = WDAPIJava.toColor(highlight);

         ImageIcon i;

         // The normal state uses column 4 of the sheet.
         i = new ImageIcon(renderIcon(style, STATUS_NORMAL, bgC, borderC, frontC, hlightC));
         button.setIcon(i);
         set.setNormalIcon(i);

         // The hover icon goes only into the set; it is not set on the button here.
         set.setHoverIcon(new ImageIcon(renderIcon(style, STATUS_HOVER, bgC, borderC, frontC, hlightC)));

         i = new ImageIcon(renderIcon(style, STATUS_DISABLED, bgC, borderC, frontC, hlightC));
         button.setDisabledIcon(i);
         set.setDisabledIcon(i);

         i = new ImageIcon(renderIcon(style, STATUS_SELECTED, bgC, borderC, frontC, hlightC));
         button.setSelectedIcon(i);
         set.setSelectedIcon(i);

         // Like hover, the pressed icon is stored only in the set.
         set.setPressedIcon(new ImageIcon(renderIcon(style, STATUS_PRESSED, bgC, borderC, frontC, hlightC)));

         i = new ImageIcon(renderIcon(style, STATUS_DISABLED_SELECTED, bgC, borderC, frontC, hlightC));
         button.setDisabledSelectedIcon(i);
         set.setDisabledSelectedIcon(i);

         // put replaces any set previously stored under the same key.
         cache.put(key, set);
      } catch (final Exception e) {
      }
   }

   /**
    * Découpe l'icône du style et de l'état demandés dans la planche et la recolore.
    * 
    * @param style
    * @param status
    * @param bg
    * @param border
    * @param front
    * @param highlight
    * @return Image
    */
   private static Image renderIcon(int style, int status, Color bg, Color border, Color front, Color highlight) {
      // Two extra colours for the filter: a darker highlight and a lighter front colour.
      final Color lowC = WDAPIJava.darken(highlight);
      final Color hiC = WDAPIJava.lighten(front);

      // Example: style 13 becomes row 11, and style 5 becomes row 4.
      if (style >= ButtonIcons.STYLE_NORMAL) {
         style -= 2;
      } else {
         style--;
      }
      // With style 13 and STATUS_HOVER the tile starts at x = 65, y = 143 and is 13 by 13 pixels;
      // getSubimage shares the sheet's pixel data.
      final BufferedImage img = sprite.getSubimage(status * TILE_SIZE, style * TILE_SIZE, TILE_SIZE, TILE_SIZE);
      final RecolorFilter filter = new RecolorFilter(bg.getRGB(), border.getRGB(), front.getRGB(), highlight.getRGB(), lowC.getRGB(), hiC.getRGB());
      final FilteredImageSource prod = new FilteredImageSource(img.getSource(), filter);
      // The returned image is produced from the tile through the filter, not from the tile itself.
      return Toolkit.getDefaultToolkit().createImage(prod);
   }

   /**
    * Charge une classe par son nom.
    * 
    * @param className
    *           String
    * @return Class
    */
   static Class loadClass(String className) {
      // ClassNotFoundException becomes NoClassDefFoundError, an Error that the static block's
      // catch of Exception does not handle.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * XORs the character with 123 when the string has a single character; longer strings are
    * returned unchanged for xorDecode.
    */
   private static char[] toXorChars(String s) {
      char[] arr = s.toCharArray();
      int xorKey = 123;

      if (arr.length < 2) {
         arr[0] = (char) (arr[0] ^ xorKey);
      }
      return arr;
   }

   /**
    * XORs each character with a key chosen by its index modulo 5 (68, 36, 52, 80, 123 in turn) and
    * returns the interned string.
    */
   private static String xorDecode(char[] arr) {
      for (int i = 0, n = arr.length; i < n; i++) {
         int key = switch (i % 5) {
            case 0 -> 68;
            case 1 -> 36;
            case 2 -> 52;
            case 3 -> 80;
            default -> 123;
         };
         arr[i] = (char) (arr[i] ^ key);
      }
      String s = new String(arr);
      return s.intern();
   }

}
