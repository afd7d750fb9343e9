package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ResourceLocator {
  
  private static HashMap<String,String> mappings;
  
  private static final String logPrefix = decodeString(toCharArrayXor(""));

  /**
   * Ajoute le mapping reçu en paramètre à la liste des mappings.<br>
   * @param _source :le nom à mapper.
   * @param _destination : le nom de base
   */
  public static final void putMapping(String _source, String _destination) {
    if (mappings == null) {
      mappings = new HashMap<>();
    }
    mappings.put(_source.toLowerCase(), _destination);
  }

  /**
   * Retourne le nom du fichier mappé.
   * 
   * @param _source :le nom à mapper.
   * @return le nom de base
   */
  public static final String getMapping(String _source) {
    String ret = null;
    if (mappings != null) {
      ret = mappings.get(_source.toLowerCase());
    }
    return ret;
  }

  public static final URL findResource(String _nomRessource) {
    return ResourceLocator.class.getClassLoader().getResource(FileUtils.toResourcePath(_nomRessource));
  }
  
  public static final InputStream openResourceStream(String _nomRessource) {
    InputStream ret = null;
    // on va regarder si un mapping correspond à la ressource demandée
    String sRessMap = getMapping(_nomRessource);
    if (sRessMap == null) {
      sRessMap = _nomRessource;
    }
    // maintenant, on va trouver la ressource !
    URL url = findResource(sRessMap);
    if (url != null) {
      try {
        ret = url.openStream();
      } catch (IOException _ioe) {
        DebugLog.log(logPrefix + _nomRessource,_ioe);
      }
    }
    return ret;
  }private static char[] toCharArrayXor(String str) {
    char[] chars = str.toCharArray();
    if (chars.length < 2) chars[0]^='Z';
    return chars;
  }
  // Décode une chaîne chiffrée par XOR avec une clé tournante.
  private static String decodeString(char[] charArr) {
    for (int i = 0, len = charArr.length; i < len; i++) {
      charArr[i] ^= switch (i % 5) { case 0 -> 41; case 1 -> 101; case 2 -> 107; case 3 -> 112; default -> 90; };
    }
    return new String(charArr).intern();
  }}
