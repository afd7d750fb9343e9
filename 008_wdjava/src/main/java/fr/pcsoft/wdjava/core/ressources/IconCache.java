/*
 * Loads images from the class path and caches them for the user interface, mostly as Swing icons.
 * Each getter checks its own static field and loads only when that field is still null. It then
 * calls loadImage, which resolves basePath plus one entry of encodedStrings through the class
 * loader and passes the URL to the AWT toolkit. The result is wrapped by toIcon, or, for getImage3
 * and getImage18, converted through ImageUtil.convertImage. A failed load leaves the field null,
 * so a missing resource is looked up again on every later call.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class IconCache {

  private static final String basePath;
  /**
   * Indexes 0 to 19 and 21 to 24 each name the resource read by the getter with the same number.
   * Index 20 is instead the message key that loadImage passes to ErrorMessages when a load throws.
   */
  private static final String[] encodedStrings;

  static {
    encodedStrings = new String[25];
    // basePath is set in the same static block as the names, so the prefix loadImage needs is
    // ready once class initialization has finished and before any getter can run.
    basePath = decodeString(toCharArrayXor(""));
    encodedStrings[0] = decodeString(toCharArrayXor(""));
    encodedStrings[1] = decodeString(toCharArrayXor(""));
    encodedStrings[2] = decodeString(toCharArrayXor(""));
    encodedStrings[3] = decodeString(toCharArrayXor(""));
    encodedStrings[4] = decodeString(toCharArrayXor(""));
    encodedStrings[5] = decodeString(toCharArrayXor(""));
    encodedStrings[6] = decodeString(toCharArrayXor(""));
    encodedStrings[7] = decodeString(toCharArrayXor(""));
    encodedStrings[8] = decodeString(toCharArrayXor(""));
    encodedStrings[9] = decodeString(toCharArrayXor(""));
    encodedStrings[10] = decodeString(toCharArrayXor(""));
    encodedStrings[11] = decodeString(toCharArrayXor(""));
    encodedStrings[12] = decodeString(toCharArrayXor(""));
    encodedStrings[13] = decodeString(toCharArrayXor(""));
    encodedStrings[14] = decodeString(toCharArrayXor(""));
    encodedStrings[15] = decodeString(toCharArrayXor(""));
    encodedStrings[16] = decodeString(toCharArrayXor(""));
    encodedStrings[17] = decodeString(toCharArrayXor(""));
    encodedStrings[18] = decodeString(toCharArrayXor(""));
    encodedStrings[19] = decodeString(toCharArrayXor(""));
    encodedStrings[20] = decodeString(toCharArrayXor(""));
    encodedStrings[21] = decodeString(toCharArrayXor(""));
    encodedStrings[22] = decodeString(toCharArrayXor(""));
    encodedStrings[23] = decodeString(toCharArrayXor(""));
    encodedStrings[24] = decodeString(toCharArrayXor(""));
  }

  /**
   * The private constructor prevents instances; every member of the class is static.
   */
  private IconCache() {
  }

  /**
   * Exposes the same prefix that loadImage puts in front of every resource name.
   */
  public static String getBasePath() {
    return basePath;
  }

  /**
   * Wraps a non-null image in a new ImageIcon and maps null to null. A missing resource therefore
   * reaches callers as a null icon rather than as an exception.
   */
  public static final ImageIcon toIcon(Image _img) {
    ImageIcon impl = (_img != null ? new ImageIcon(_img) : null);
    return impl;
  }

  /**
   * Cache for getIcon0; it stays null until a load produces an image.
   */
  private static ImageIcon __ICON0C = null;

  /**
   * The first successful call loads and wraps the image, and later calls return the same cached
   * ImageIcon. If the resource is absent, toIcon yields null, the field stays null and the next
   * call retries. Each getIconN below repeats this pattern with its own field and its own index N
   * into encodedStrings.
   */
  public static ImageIcon getIcon0() {
    if (__ICON0C == null) {
      try {
        __ICON0C = toIcon(loadImage(encodedStrings[0]));
      } catch (Exception e) { __ICON0C = null; }
    }
    return __ICON0C;
  }

  private static ImageIcon __ICON1C = null;

  public static ImageIcon getIcon1() {
    if (__ICON1C == null) {
      try {
        __ICON1C = toIcon(loadImage(encodedStrings[1]));
      } catch (Exception e) { __ICON1C = null; }
    }
    return __ICON1C;
  }

  private static ImageIcon __ICON2C = null;

  public static ImageIcon getIcon2() {
    if (__ICON2C == null) {
      try {
        __ICON2C = toIcon(loadImage(encodedStrings[2]));
      } catch (Exception e) { __ICON2C = null; }
    }
    return __ICON2C;
  }

  private static Image __IMAGE3C = null;

  /**
   * Returns a converted Image rather than an icon. Wrapping the toolkit image in an ImageIcon
   * first makes the constructor wait until the image is fully loaded, so convertImage receives
   * complete pixel data instead of an image that may still be loading.
   */
  public static Image getImage3() {
    if (__IMAGE3C == null) {
      Image img = loadImage(encodedStrings[3]);
      if (img != null) {
        __IMAGE3C = ImageUtil.convertImage(new ImageIcon(img).getImage());
      }
    }
    return __IMAGE3C;
  }

  private static ImageIcon __ICON4C = null;

  public static ImageIcon getIcon4() {
    if (__ICON4C == null) {
      try {
        __ICON4C = toIcon(loadImage(encodedStrings[4]));
      } catch (Exception e) { __ICON4C = null; }
    }
    return __ICON4C;
  }

  private static ImageIcon __ICON5C = null;

  public static ImageIcon getIcon5() {
    if (__ICON5C == null) {
      try {
        __ICON5C = toIcon(loadImage(encodedStrings[5]));
      } catch (Exception e) { __ICON5C = null; }
    }
    return __ICON5C;
  }

  private static ImageIcon __ICON6C = null;

  public static ImageIcon getIcon6() {
    if (__ICON6C == null) {
      try {
        __ICON6C = toIcon(loadImage(encodedStrings[6]));
      } catch (Exception e) { __ICON6C = null; }
    }
    return __ICON6C;
  }

  private static ImageIcon __ICON7C = null;

  public static ImageIcon getIcon7() {
    if (__ICON7C == null) {
      try {
        __ICON7C = toIcon(loadImage(encodedStrings[7]));
      } catch (Exception e) { __ICON7C = null; }
    }
    return __ICON7C;
  }

  private static ImageIcon __ICON8C = null;

  public static ImageIcon getIcon8() {
    if (__ICON8C == null) {
      try {
        __ICON8C = toIcon(loadImage(encodedStrings[8]));
      } catch (Exception e) { __ICON8C = null; }
    }
    return __ICON8C;
  }

  private static ImageIcon __ICON9C = null;

  public static ImageIcon getIcon9() {
    if (__ICON9C == null) {
      try {
        __ICON9C = toIcon(loadImage(encodedStrings[9]));
      } catch (Exception e) { __ICON9C = null; }
    }
    return __ICON9C;
  }

  private static ImageIcon __ICON10C = null;

  public static ImageIcon getIcon10() {
    if (__ICON10C == null) {
      try {
        __ICON10C = toIcon(loadImage(encodedStrings[10]));
      } catch (Exception e) { __ICON10C = null; }

    }
    return __ICON10C;
  }

  private static ImageIcon __ICON11C = null;

  public static ImageIcon getIcon11() {
    if (__ICON11C == null) {
      try {
        __ICON11C = toIcon(loadImage(encodedStrings[11]));
      } catch (Exception e) { __ICON11C = null; }
    }
    return __ICON11C;
  }

  private static ImageIcon __ICON12C = null;

  public static ImageIcon getIcon12() {
    if (__ICON12C == null) {
      try {
        __ICON12C = toIcon(loadImage(encodedStrings[12]));
      } catch (Exception e) { __ICON12C = null; }
    }
    return __ICON12C;
  }

  private static ImageIcon __ICON13C = null;

  public static ImageIcon getIcon13() {
    if (__ICON13C == null) {
      try {
        __ICON13C = toIcon(loadImage(encodedStrings[13]));
      } catch (Exception e) { __ICON13C = null; }
    }
    return __ICON13C;
  }

  private static ImageIcon __ICON14C = null;

  public static ImageIcon getIcon14() {
    if (__ICON14C == null) {
      try {
        __ICON14C = toIcon(loadImage(encodedStrings[14]));
      } catch (Exception e) { __ICON14C = null; }
    }
    return __ICON14C;
  }

  private static ImageIcon __ICON15C = null;

  public static ImageIcon getIcon15() {
    if (__ICON15C == null) {
      try {
        __ICON15C = toIcon(loadImage(encodedStrings[15]));
      } catch (Exception e) { }
    }
    return __ICON15C;
  }

  private static ImageIcon __ICON16C = null;

  public static ImageIcon getIcon16() {
    if (__ICON16C == null) {
      try {
        __ICON16C = toIcon(loadImage(encodedStrings[16]));
      } catch (Exception e) { __ICON16C = null; }
    }
    return __ICON16C;
  }

  private static ImageIcon __ICON17C = null;

  public static ImageIcon getIcon17() {
    if (__ICON17C == null) {
      try {
        __ICON17C = toIcon(loadImage(encodedStrings[17]));
      } catch (Exception e) { __ICON17C = null; }
    }
    return __ICON17C;
  }

  private static Image __IMAGE18C = null;

  /**
   * Performs the same conversion as getImage3. Here any exception thrown while loading or
   * converting leaves the cache null, so the next call simply tries again.
   */
  public static Image getImage18() {
    if (__IMAGE18C == null) {
      try {
        Image img = loadImage(encodedStrings[18]);
        if (img != null) {
          __IMAGE18C = ImageUtil.convertImage(new ImageIcon(img).getImage());
        }
      } catch (Exception e) { __IMAGE18C = null; }
    }
    return __IMAGE18C;
  }

  private static ImageIcon __ICON19C = null;

  public static ImageIcon getIcon19() {
    if (__ICON19C == null) {
      try {
        __ICON19C = toIcon(loadImage(encodedStrings[19]));
      } catch (Exception e) { __ICON19C = null; }
    }
    return __ICON19C;
  }

  /**
   * Looks the name up under basePath through this class's class loader. When the resource is
   * missing, getResource returns null and this method returns null without reporting anything.
   * Only an exception raised during lookup or image creation is reported, using message key 20
   * with the name as its argument. Toolkit.getImage may return before the image data has been
   * read, which is why the converting getters wrap the result in an ImageIcon first.
   */
  private static Image loadImage(String _impl) {
    Image impl = null;
    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      URL loader = IconCache.class.getClassLoader().getResource(basePath + _impl);
      if (loader != null) {
        impl = toolkit.getImage(loader);
      }
    } catch (Exception e) {
      WDErreurManager.reportError(ErrorMessages.getMessage(encodedStrings[20], _impl));
    }
    return impl;
  }

  private static ImageIcon __ICON21C = null;

  public static ImageIcon getIcon21() {
    if (__ICON21C == null) {
      try {
        __ICON21C = toIcon(loadImage(encodedStrings[21]));
      } catch (Exception e) { __ICON21C = null; }
    }
    return __ICON21C;
  }

  private static ImageIcon __ICON22C = null;

  public static ImageIcon getIcon22() {
    if (__ICON22C == null) {
      try {
        __ICON22C = toIcon(loadImage(encodedStrings[22]));
      } catch (Exception e) { __ICON22C = null; }
    }
    return __ICON22C;
  }

  private static ImageIcon __ICON23C = null;

  public static ImageIcon getIcon23() {
    if (__ICON23C == null) {
      try {
        __ICON23C = toIcon(loadImage(encodedStrings[23]));
      } catch (Exception e) { __ICON23C = null; }
    }
    return __ICON23C;
  }

  private static ImageIcon __ICON24C = null;

  public static ImageIcon getIcon24() {
    if (__ICON24C == null) {
      try {
        __ICON24C = toIcon(loadImage(encodedStrings[24]));
      } catch (Exception e) { __ICON24C = null; }
    }
    return __ICON24C;
  }
  /**
   * Copies the string into a new char array. Only when the array holds exactly one character is
   * that character XORed with 'd'. The length check stops an empty string from indexing an element
   * that does not exist.
   */
  private static char[] toCharArrayXor(String str) {
    char[] chars = str.toCharArray();
    if (chars.length < 2 && chars.length > 0) chars[0]^='d';
    return chars;
  }
  // Décode une chaîne chiffrée par XOR avec une clé tournante.
  private static String decodeString(char[] charArr) {
    // The key is picked by position modulo 5. For a three-character input, index 0 is XORed with
    // 55, index 1 with 91 and index 2 with 68, and a sixth character would use 55 again. Running
    // the same loop twice gives back the original characters.
    for (int i = 0, len = charArr.length; i < len; i++) {
      charArr[i] ^= switch (i % 5) { 
        case 0 -> 55; 
        case 1 -> 91; 
        case 2 -> 68; 
        case 3 -> 32; 
        default -> 100; 
        };
    }
    // intern returns the pooled instance, so equal results share one String object.
    return new String(charArr).intern();
  }
}
