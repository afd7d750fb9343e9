package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Section d'un fichier de configuration de type ".ini".<br>
 * Le format du fichier est ainsi défini :
 * <blockquote><code>
 * [Entete] <br>
 * key_1 = value_1 <br>
 * key_2 = value_2 <br>
 * ... <br>
 * </code></blockquote>
 * 
 * Une entête est une chaine en début de ligne entourée de crochets ('[' et ']').
 */
public class IniSection {

  /** Le nom de la section */
  private String name;

  /**
   * La table de hashage contenant l'ensemble des clé/valeur de cette section. Les clés y sont
   * insensibles à la casse.
   */
  private Map entries; // détient des objets IniEntry

  /** La liste des entrées par ordre d'insertion */
  private List entryList;

  /** Le caractère délimitant la clé de la valeur */
  private static final char KEY_VALUE_SEPARATOR = '=';

  /** Le caractère marquant un commentaire */
  private static final char COMMENT_PREFIX = ';';

  /** Le caractère marquant le début de l'entête de section */
  public static final char CARACTERE_DEBUT = '[';

  /** Le caractère marquant la fin de l'entête de section */
  public static final char CARACTERE_FIN = ']';

  /** La limite de lecture conservée par le marquage du flux. */
  private static final int BUFFER_SIZE = 1024;

  /** The section delimiters characters */
  private static final char[] SECTION_DELIMITERS = new char[] { CARACTERE_DEBUT, CARACTERE_FIN };

  /**
   * Construit une nouvelle section dans le fichier de configuration. Les informations de la section
   * sont accessibles via le nom de la section.
   * 
   * @param name le nom de la section ; un nom vide ou contenant '[' ou ']' est remplacé par une
   *          chaîne vide
   */
  public IniSection(String name) {

    // Teste si le nom de la section est valide et "nettoie" celle-ci si nécessaire.
    if (!isValidName(name))
      name = "";

    this.name = name; // Le nom de la section

    // On détient la liste des clés de la section, utilisant une
    // HashMap pour accélérer la recherche d'une clé
    entries = new HashMap();
    entryList = new LinkedList();
  }

  /**
   * Retourne la liste des clés de cette section.
   * 
   * @return une liste d'objets 'String'
   */
  public List getKeys() {

    List keyList = new LinkedList();
    Iterator iterator = entryList.iterator();

    while (iterator.hasNext()) {
      Object entry = iterator.next();
      if (entry instanceof IniEntry) {
        keyList.add(((IniEntry) entry).getKey());
      }
    }
    return keyList;
  }

  /**
   * Teste si la clé spécifiée existe dans cette section.
   * 
   * @param key le nom de la clé à rechercher
   * @return <code>true</code> si la clé existe dans la section, <code>false</code> sinon ou si la
   *         clé n'est pas spécifiée.
   */
  public boolean hasKey(String key) {

    return entries.containsKey(normalizeKey(key));
  }

  /**
   * Retourne l'entête de la section.
   * 
   * @return l'entête de la section sous la forme '[section]'
   */
  private String toHeader() {

    StringBuffer buffer = new StringBuffer();
    buffer.append(CARACTERE_DEBUT).append(name.trim()).append(CARACTERE_FIN);
    return buffer.toString();
  }

  /**
   * Retourne la valeur associée à une clé dans stocké dans la section.
   * 
   * @param key la clé dont on souhaite connaître la valeur
   * @return la valeur de la clé, <code>null</code> si la clé n'existe pas.
   */
  public String getValue(String key) {

    key = normalizeKey(key);

    // Teste si la section contient la clé
    if (hasKey(key)) {
      return getEntry(key).getValue();
    }
    return null;
  }

  /**
   * Affecte une valeur à la clé, si elle n'existe pas dans la section, la clé est créé et la valeur
   * lui est affecté.
   * 
   * @param key le nom de la clé dont on veut modifier ou définir la valeur
   * @param value la nouvelle valeur de la clé
   * @return <code>true</code> si la valeur a été définie, <code>false</code> en cas d'erreur
   */
  public boolean setValue(String key, String value) {

    String normalizedKey = normalizeKey(key);
    if (hasKey(normalizedKey)) {
      return getEntry(normalizedKey).setValue(value);
    }
    // La clé n'existe pas encore, on l'ajoute.
    IniEntry entry = new IniEntry(key, value);
    entries.put(normalizedKey, entry);
    return entryList.add(entry);
  }

  public boolean removeKey(String key) {

    key = normalizeKey(key);
    if (hasKey(key)) {
      entryList.remove(getEntry(key));
      entries.remove(key);
      return true;
    }
    return false;
  }

  /**
   * Fonction interne de lecture des clés/valeurs de la section. La lecture s'effectue à partir de
   * la position courrante du curseur de lecture.
   * 
   * @param lecteur la zone de lecture qui contient le fichier ini.
   * 
   * @throws IOException en cas d'erreur dans la lecture du fichier
   */
  public void readEntries(BufferedReader lecteur) throws IOException {

    int idSeparateur;

    // On lit la section de propriétés du fichier de configuration jusqu'à la
    // fin de la section ou la fin du stream
    
    while (lecteur.ready()) {
      
      // Lecture d'une ligne, supression des espaces superflus et
      // mémorisation de la position de la prochaine ligne
      
      lecteur.mark(BUFFER_SIZE);
      String line = lecteur.readLine().trim();

      idSeparateur = -1;

      // Teste si la ligne marque le début d'une nouvelle
      // section.
      //
      if (line.length() > 0 && line.charAt(0) == CARACTERE_DEBUT) {
        lecteur.reset();
        return;

      } else if (line.equals("") ||
                 (line.charAt(0) == COMMENT_PREFIX)) {

        // Ligne vide, ou caractère de commentaire...
        // On passe à la ligne suivante.
        continue;

      }

      int idEqualChar = -1, idBlankChar = -1;

      for (int count = 0, lineLength = line.length(); 
           count < lineLength && idEqualChar < 0; count++) {

        if (line.charAt(count) == KEY_VALUE_SEPARATOR) {
          idEqualChar = count;
        }
      }

      if (idEqualChar == 0)
        continue;

      if (idEqualChar < 0) {

        if (idBlankChar < 0) {
          setValue(line, "");
        } else {
          setValue(line.substring(0, idBlankChar),
                   line.substring(idBlankChar + 1));
        }

      } else {

        setValue(line.substring(0, idEqualChar),
                 line.substring(idEqualChar + 1));

      }
    }
  }

  /**
   * Ecriture des clés/valeurs de la section.
   * 
   * @param ecrivain l'écrivain des couples clé/valeur de la section
   * @throws IOException en cas d'erreur dans l'écriture des clés de la section
   */
  public void writeEntries(PrintWriter ecrivain) throws IOException {

    Iterator iterator = entryList.iterator();
    IniItem item;

    while (iterator.hasNext()) {
      item = (IniItem) iterator.next();
      ecrivain.println(item.toString());
    }

    if (ecrivain.checkError())
      throw new IOException();
  }

  /**
   * Retourne l'entrée ini associée à la clé.
   * 
   * @param key le nom de la clé dont on souhaite récupérer l'entrée
   * @return L'entrée ini de la section ou <code>null</code> en cas d'erreur
   */
  private IniEntry getEntry(String key) {

    return (IniEntry) entries.get(key);
  }

  /**
   * Teste la validité du nom de la section. Une entête de section ne contient pas les caractères
   * délimiteurs de la section ('[' et ']').
   * 
   * @param name le nom de la section
   * @return <code>true</code> si le nom de la section est valide
   */
  private static boolean isValidName(String name) {

    // Teste si le nom de la clé est vide ou ne contient que des espaces...
    if (name.trim().equals(""))
      return false;

    // Si le nom de la section de configuration contient un délimiteur, il est
    // invalide
    for (int i = 0; i < SECTION_DELIMITERS.length; i++) {
      if (name.indexOf(SECTION_DELIMITERS[i]) >= 0)
        return false;
    }

    return true;
  }

  /**
   * Retourne le nom de la section.
   * 
   * @return le nom de la section.
   */
  public String getName() {
    return name;
  }

  /**
   * Normalise le nom d'une clé : les clés sont insensibles à la casse et débarrassées des espaces
   * en début et fin.
   * 
   * @param key une clé
   * @return la clé sous forme normalisée
   */
  private static String normalizeKey(String key) {
    return key.toLowerCase().trim();
  }

  static String headerOf(IniSection section) {
    return section.toHeader();
  }

}
