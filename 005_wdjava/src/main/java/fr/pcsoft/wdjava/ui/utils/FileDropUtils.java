package fr.pcsoft.wdjava.ui.utils;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Outils pour les D&D depuis le système de fichier.
 */
public class FileDropUtils {
  
  /**
   * Étiquette pour le débug.
   */
  private final static String logTag = unmaskChars(prepareChars("")); 

  /**
   * Indique si la DataFlavor spécifié contient un liste de fichiers.
   * @param flavors
   *            Liste des flux de données.
   * @return true si la saisie contient des fichiers
   */
  public static boolean containsFileList(DataFlavor[] flavors) {
    if (flavors==null)
      return false;
    for (int i = 0; i<flavors.length; i++) {
      if (DataFlavor.javaFileListFlavor.equals(flavors[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Permet d'obtenir les données depuis le drop.
   * @param transferable Données du drop
   * @return liste des chemins de fichiers importés
   */
  @SuppressWarnings("unchecked")
  public static String[] extractFilePaths(Transferable transferable) {
    if (transferable!=null) {
      try {
        final List<File> transferData = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
        final String[] retour = new String[transferData.size()];
        final int l = transferData.size();
        File currentFile;
        for (int i = 0; i<l; i++) {
          currentFile = transferData.get(i);
          retour[i] = currentFile.getPath();
        }
        return retour;
      } catch(Exception e) {
        DebugLog.logException(logTag,e);
      }
    }
    return null;
  }

  // Décodage des chaînes masquées.
  private static char[] prepareChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 0x4c;
    }
    return chars;
  }

  private static String unmaskChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 107;
          break;
        case 1:
          key = 66;
          break;
        case 2:
          key = 122;
          break;
        case 3:
          key = 63;
          break;
        default:
          key = 76;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
