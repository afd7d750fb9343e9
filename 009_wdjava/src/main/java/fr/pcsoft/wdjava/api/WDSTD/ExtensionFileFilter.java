package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

/**
 * Detecte les fichiers dont le nom correspond à un des motifs de la liste
 * <code>patterns</code>.
 * 
 * 
 */
class ExtensionFileFilter extends FileFilter {

  private ArrayList patterns;

  private String description;

  private String extension;

  private static String ALL_PATTERN = decodeString(toXorChars(""));

  /**
   * Construit un fitre de fichiers exploitable dans un sélecteur de fichiers.
   * 
   */
  public ExtensionFileFilter(String description) {
    patterns = new ArrayList();
    this.description = "";
    extension = "";
    String buffer="";
    int id = description.indexOf("\t");
    if (id != -1) {
      this.description = description.substring(0, id);
      int id2 = description.indexOf("\t", id + 1); //$NON-NLS-1$
      if (id2 != -1)
        buffer = description.substring(id + 1, id2);
      else
        buffer = description.substring(id + 1, description.length());
    }
    if (buffer.equals("")) {
      patterns.add(ALL_PATTERN);
    }
    StringTokenizer st = new StringTokenizer(buffer, ";"); //$NON-NLS-1$
    while (st.hasMoreElements()) {
      String pattern = st.nextToken();
      if (extension.equals("") && !pattern.equals(ALL_PATTERN)) { //$NON-NLS-1$ //$NON-NLS-2$
        id = pattern.lastIndexOf('.');
        if (id != -1)
          extension = pattern.substring(id, pattern.length());
      }
      pattern = WDAPIFichier.formaterExpReg(pattern);
      patterns.add(pattern);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
   */
  @Override
  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    String s1;
    for (Iterator iter = patterns.iterator(); iter.hasNext();) {
      s1 = (String) iter.next();
      if (f.getName().toLowerCase().matches(s1.toLowerCase()))
        return true;
    }

    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.filechooser.FileFilter#getDescription()
   */
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * Retourne l'extension de fichiers de ce fitre.
   * 
   * @return l'extension de fichiers associé au fitre, ou une chaîne vide si
   *         cette information est inexploitable.
   */
  public String getExtension() {
    return extension;
  }

  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length < 2)
      result[0] ^= 'c';
    return result;
  }
  private static String decodeString(char[] result) {
    for (int i = 0, len = result.length; i < len; i++) {
      switch (i%5) {
        case 0 : result[i] ^= '('; break; 
        case 1 : result[i] ^= '@'; break;
        case 2 : result[i] ^= '['; break; 
        case 3 : result[i] ^= 'p'; break; 
        default: result[i] ^= 'c'; break;
      }
    }
    return new String(result).intern();
  }
  
}
