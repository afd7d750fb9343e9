/*
 * Builds the checkbox and radio icons for Swing buttons by recoloring 13-pixel cells cut from a
 * sprite sheet that is loaded once from a class-path resource when the class initializes. Each
 * cell is picked by shape (row) and state (column) and passed through a ColorMapFilter built from
 * four style colors. setButtonIcons makes six icons per combination of shape and styles, applies
 * four of them to the button and keeps all six in an IconSet. The IconSet is stored in a static
 * map, so later buttons with the same key reuse the same ImageIcon instances.
 */
package fr.pcsoft.wdjava.framework.ihm.iconcache;

import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public final class CheckStyler {

   /**
    * Each state constant is a column index in the sprite sheet, multiplied by ICON_SIZE to get the
    * x offset; column 3 is never read.
    */
   private static final int STATE_SELECTED = 0;
   private static final int STATE_SELECTED_HOVER = 1;
   private static final int STATE_SELECTED_DISABLED = 2;
   private static final int STATE_NORMAL = 4;
   private static final int STATE_HOVER = 5;
   private static final int STATE_DISABLED = 6;
   private static final int ICON_SIZE = 13;

   /**
    * Remains null if loading fails in the static block; createIcon then throws, and the catch in
    * setButtonIcons leaves the button's icons unchanged.
    */
   private static BufferedImage spriteSheet = null;

   private static HashMap<String, IconSet> iconCache = null;

   /**
    * Filled lazily the first time the static block needs a class whose class loader locates the
    * sprite resource.
    */
   static Class resourceClass;

   public static boolean flag;
   
   static {
   	try {
   	  // loadClass throws NoClassDefFoundError, which is an Error, so the catch below does not stop
   	  // it and class initialization fails.
   	  spriteSheet = ImageTools.toBufferedImage(ImageIO.read((resourceClass == null ? (resourceClass = loadClass(xorDecode(toXorChars("")))) : resourceClass).getClassLoader().getResource(IconResources.getResourcePath() + xorDecode(toXorChars("")))));
      }
      catch (Exception e) {
      }
   	iconCache = new HashMap<>();
   }

   public static void setButtonIcons(AbstractButton button, int forme, int styleRepos,
         int styleHover, int styleDisabled, int styleSelectedHover) {
   	try {
         // The key concatenates the five ints as decimal text; on a hit, all six icons are reused
         // and nothing is redrawn.
         String cle = "" + forme + styleRepos + styleHover + styleDisabled + styleSelectedHover;

        	IconSet icones = iconCache.get(cle);

         if(icones != null) {
            button.setIcon(icones.getIcon());
            button.setDisabledIcon(icones.getDisabledIcon());
            button.setSelectedIcon(icones.getSelectedIcon());
            button.setDisabledSelectedIcon(icones.getDisabledSelectedIcon());
         }
         else {
         	icones = new IconSet();
            // The four style ints become, in order, the border, fill, check and disabled colors
            // passed to every createIcon call below.
            Color couleurBordure = ColorUtils.toSystemColor(styleRepos);
            couleurBordure.hashCode();
            Color couleurFond = ColorUtils.toSystemColor(styleHover);
            Color couleurCoche = ColorUtils.toSystemColor(styleDisabled);
            Color couleurDisabled = ColorUtils.toSystemColor(styleSelectedHover);
            
            Image img = createIcon(forme, STATE_NORMAL, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            ImageIcon icone = new ImageIcon(img);
            button.setIcon(icone);
            icones.setIcon(icone);

            // Hover icons are stored in the IconSet only; the button itself is never given them
            // here.
            img = createIcon(forme, STATE_HOVER, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            icones.setHoverIcon(new ImageIcon(img));
            
            img = createIcon(forme, STATE_DISABLED, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            icone = new ImageIcon(img);
            button.setDisabledIcon(icone);
            icones.setDisabledIcon(icone);
                        
            img = createIcon(forme, STATE_SELECTED, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            icone = new ImageIcon(img);
            button.setSelectedIcon(icone);
            icones.setSelectedIcon(icone);
                        
            img = createIcon(forme, STATE_SELECTED_HOVER, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            icones.setSelectedHoverIcon(new ImageIcon(img));
            
            img = createIcon(forme, STATE_SELECTED_DISABLED, couleurBordure, couleurFond, couleurCoche, couleurDisabled);            
            icone = new ImageIcon(img);
            button.setDisabledSelectedIcon(icone);
            icones.setDisabledSelectedIcon(icone);
            
            iconCache.put(cle,icones);
         }
   	}
   	catch(Exception e) {
   	      
   	}
   }

   private static Image createIcon(int formeCoche, int state, Color couleurBordure, Color couleurFond, 
         Color couleurCoche, Color couleurDisabled)
   {
      // Two extra colors are derived from the disabled and check colors, making six ARGB values
      // for the filter.
      Color couleurDisabledDerivee = ColorUtils.deriveColor(couleurDisabled);
      Color couleurCocheOpaque = ColorUtils.toOpaqueArgb(couleurCoche);
      int row;
      // Shape numbers start at 1; from 11 on, one row is skipped. For example, shape 1 maps to row
      // 0, shape 10 and shape 11 both map to row 9, and shape 12 maps to row 10.
      if (formeCoche >= 11) {
         row = formeCoche - 2;
      } else {
         row = formeCoche - 1;
      }
      // With STATE_HOVER (5) and shape 3, the cell starts at x=65, y=26 and is 13 by 13.
      BufferedImage subimg = spriteSheet.getSubimage(state * ICON_SIZE, row * ICON_SIZE, ICON_SIZE, ICON_SIZE);

      ColorMapFilter filter = new ColorMapFilter(
                  couleurBordure.getRGB(),
                  couleurFond.getRGB(),
                  couleurCoche.getRGB(),
                  couleurDisabled.getRGB(),
                  
                  couleurDisabledDerivee.getRGB(),
                  couleurCocheOpaque.getRGB());
      
      FilteredImageSource fis = new FilteredImageSource(subimg.getSource(), filter);
        // The Toolkit image is built from the filtered producer, so the recoloring runs when the
        // image is produced rather than here.
        return Toolkit.getDefaultToolkit().createImage(fis);
   }
   
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Only an input shorter than two characters has its first character XORed with a fixed
    * character before the cyclic pass.
    */
   private static char[] toXorChars(String cipherText) {
      char[] chars = cipherText.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= '-';
      }
      return chars;
   }

   private static String xorDecode(char[] cipherText) {
      char[] chars = cipherText;
      for(int index = 0,length = chars.length;length > index;++index) {
         // Each character is XORed with the key character at index modulo the key length, and the
         // result is interned.
         chars[index] ^= "QVX -".charAt(index % "QVX -".length());
      }
      return new String(chars).intern();
   }
   
   
}
