package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.file.FileUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

/**
 * <code>CursorFactory</code> est la class qui se charge de créer les curseurs
 * dont l'application aura besoin.<br>
 * <br>
 * On utilisera cette classe via ses fonctions statiques :
 * <ul><li>{@link #createCursorAt11()}</li>
 * <li>{@link #createTopLeftCursor()}</li>
 * <li>{@link #createCursorAt10_3()}</li>
 * </ul>
 */
public class CursorFactory {
  
  /** Le chemin des curseurs **/
  private static final String basePath = decodeString(toCharArrayXor(""));
  
  private static final String[] encodedStrings;

  static {
    encodedStrings = new String[10];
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
  }

  /**
   * Fonction statique permettant de créer un {@link Cursor} dont le point
   * actif est en (11, 11).
   * @return Le curseur créé, ou le curseur par défaut si l'image n'a pas pu être chargée.
   */
  public static Cursor createCursorAt11() {
    Cursor cursor;
    
    Image cursorData = new CursorFactory().loadImage(encodedStrings[1]);
    if (cursorData != null) {
      cursor = Toolkit.getDefaultToolkit().createCustomCursor(
          cursorData,new Point(11,11),encodedStrings[2] );
    } else {
      cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
    
    return cursor;
  }

  /**
   * Fonction statique permettant de créer un {@link Cursor} dont le point
   * actif est en (0, 0).
   * @return Le curseur créé, ou le curseur par défaut si l'image n'a pas pu être chargée.
   */
  public static Cursor createTopLeftCursor() {
    Cursor cursor;
    Image cursorData = new CursorFactory().loadImage(encodedStrings[6]);
    if (cursorData != null) {
      cursor = Toolkit.getDefaultToolkit().createCustomCursor(
          cursorData,new Point(0,0), encodedStrings[7]);
    } else {
      cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
    
    return cursor;
  }

  /**
   * Fonction statique permettant de créer un {@link Cursor} dont le point
   * actif est en (10, 3).
   * @return Le curseur créé, ou le curseur par défaut si l'image n'a pas pu être chargée.
   */
  public static Cursor createCursorAt10_3() {
    Cursor cursor;
    Image cursorData = new CursorFactory().loadImage(encodedStrings[9]);
    if (cursorData != null) {
      cursor = Toolkit.getDefaultToolkit().createCustomCursor(
          cursorData, new Point(10,3), encodedStrings[8]
      );
    } else {
      cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
    
    return cursor;
  }

  public static Cursor loadCursorFile(String file) {
    // on va charger le mapping s'il y en a un
    String sMap = ResourceLocator.getMapping(file);
    if (sMap == null) {
      sMap = file;
    }
    
    if (!new File(sMap).exists()) {
      return null;
    }
    
    Cursor cursor;
    String extCur = FileUtils.extractPart(file, 8);
    extCur = extCur.toLowerCase();

    if (extCur.equals(encodedStrings[3]) || extCur.equals(encodedStrings[4])) {
      cursor = Cursor.getDefaultCursor();
    } else {
      Toolkit tk = Toolkit.getDefaultToolkit();
      Image img = tk.createImage(file);
      if (img != null) {
        cursor = tk.createCustomCursor(img, new Point(0, 0), encodedStrings[5]);
      } else {
        cursor = null;
      }
    }

    return cursor;
  }
  
  /**
   * Permet de charger une image à partir de son nom de fichier
   * @param resourceName Le nom du fichier à charger.
   * @return L'image chargée ou <code>null</code> si l'opération n'a pas fonctionné.
   */
  public Image loadImage(String resourceName) {
    Image impl = null;
    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      ClassLoader loader = this.getClass().getClassLoader();
      impl = toolkit.getImage(loader.getResource( basePath + resourceName));
    } catch (Exception e) {
      WDErreurManager.reportError(ErrorMessages.getMessage(encodedStrings[0],resourceName));
    }
    return impl;
  }private static char[] toCharArrayXor(String str) {
    char[] chars = str.toCharArray();
    if (chars.length < 2) chars[0]^='L';
    return chars;
  }
  // Décode une chaîne chiffrée par XOR avec une clé tournante.
  private static String decodeString(char[] charArr) {
    for (int i = 0, len = charArr.length; i < len; i++) {
      charArr[i] ^= switch (i % 5) { case 0 -> 10; case 1 -> 61; case 2 -> 107; case 3 -> 76; default -> 76; };
    }
    return new String(charArr).intern();
  }}
