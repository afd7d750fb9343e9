package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Représente un fichier de configuration de type ".ini".
 * <br>Le format du fichier est ainsi défini :
 * <blockquote><code>
 * [Entete 1] <br>
 * key_1 = value_1 <br>
 * key_2 = value_2 <br>
 * ... <br>
 * <br>
 * [Entete 2] <br>
 * key_1 = value_1 <br>
 * key_2 = value_2 <br>
 * ... <br>
 * <br>
 * ...
 * </code></blockquote>
 *
 */
class IniFile {

  /**
   * La liste des sections indexées sur leur nom.
   */
  private LinkedHashMap sections;

  /** Les noms normalisés des sections, dans l'ordre d'ajout. */
  private LinkedList sectionOrder;

  public IniFile() {
    sections = new LinkedHashMap();
    sectionOrder = new LinkedList();
  }

  /**
   * Obtient la valeur de la clé spécifiée dans la section donnée.
   * 
   * @param sectionName le nom de la section
   * @param key la clé
   * @return la valeur de la clé spécifiée ou <code>null</code> si elle n'existe pas
   */
  public String getValue(String sectionName, String key) {

    if (hasSection(sectionName)) {
      IniSection section = getSection(sectionName);
      if (section.hasKey(key))
        return section.getValue(key);
    }
    return null;
  }

  /**
   * Affecte la valeur à une clé dans une section existante du fichier. Si la clé n'existe pas,
   * elle est créée à la volée.
   * 
   * @param sectionName le nom de la section
   * @param key le nom de la clé
   * @param value la valeur
   * @return <code>true</code> si la valeur a été définie, <code>false</code> si la section
   *         n'existe pas
   */
  public boolean setValue(String sectionName, String key, String value) {

    if (hasSection(sectionName))
      return getSection(sectionName).setValue(key, value);

    return false;
  }

  public boolean removeValue(String sectionName, String key) {

    if (hasSection(sectionName))
      return getSection(sectionName).removeKey(key);

    return false;
  }

  /**
   * Détermine si une clé existe dans une section du fichier.
   * 
   * @param sectionName le nom de la section
   * @param key le nom de la clé
   * @return <code>true</code> si la clé existe, <code>false</code> sinon si la section ou la clé
   *         ne sont pas spécifiées.
   */
  public boolean hasValue(String sectionName, String key) {

    return hasSection(sectionName) && getSection(sectionName).hasKey(key);
  }

  /**
   * Détermine si la section existe dans le fichier.
   * 
   * @param sectionName le nom de la section
   * @return <code>true</code> si la section existe
   */
  public boolean hasSection(String sectionName) {

    return sections.containsKey(normalizeName(sectionName));
  }

  /**
   * Ajoute la section spécifié au fichier.
   * 
   * @param sectionName le nom de la section à ajouter
   * @return <code>true</code> si la section a bien été créée, <code>false</code> si elle existe
   *         déjà
   */
  public boolean addSection(String sectionName) {

    String nomClef = normalizeName(sectionName);

    if (!hasSection(nomClef)) {
      sections.put(nomClef, new IniSection(sectionName));
      sectionOrder.add(nomClef);
      return true;
    }
    return false;
  }

  /**
   * Supprime la section spécifiée du fichier.
   * 
   * @param sectionName le nom de la section à supprimer
   * @return <code>true</code> si la section a bien été supprimée,<code>false</code> si elle
   *         n'existe pas
   */
  public boolean removeSection(String sectionName) {

    String nomClef = normalizeName(sectionName);
    if (hasSection(nomClef)) {
      sections.remove(nomClef);
      sectionOrder.remove(nomClef);
      return true;
    }
    return false;
  }

  /**
   * Retourne la liste des sections déclarées dans le fichier.
   * 
   * @return la liste des sections du fichier
   */
  public List getSections() {

    return new ArrayList(sections.values());
  }

  /**
   * Retourne la liste des clés présentes dans une section du fichier.
   * 
   * @param sectionName le nom de la section
   * @return la liste des clés
   */
  public List getKeys(String sectionName) {

    if (hasSection(sectionName)) {
      return getSection(sectionName).getKeys();
    }
    return null;
  }

  /**
   * Sauvegarde le fichier sur le système de fichier.
   * 
   * @param path le chemin du fichier ".ini"
   * @throws IOException si le fichier n'a pu être sauvegardé
   */
  public void save(String path) throws IOException {
    writeToFile(new File(path));
  }

  /**
   * Enregistre le fichier à l'emplacement donné sur le système de fichiers.
   * 
   * @param file un fichier sur le système de fichiers
   * @throws IOException si le fichier n'a pu être écrit
   */
  public void writeToFile(File file) throws IOException {
    OutputStream stream = new FileOutputStream(file);
    writeToStream(stream);
    stream.close();
  }

  /**
   * Ecrit le contenu du fichier dans le stream passé en paramètre. Les sections apparaissent dans
   * l'ordre d'ajout au fichier.
   * 
   * @param stream le stream sur lequel le fichier sera stocké
   * @throws IOException si le fichier n'a pu être sauvegardé
   */
  public void writeToStream(OutputStream stream) throws IOException {
    OutputStreamWriter writer = new OutputStreamWriter(stream);
    writeSections(writer);
  }

  /**
   * Ecrit chaque section (entête puis entrées) et ferme l'écrivain.
   */
  public void writeSections(OutputStreamWriter writer) throws IOException {

    Iterator iterator = sectionOrder.iterator();
    PrintWriter print = new PrintWriter(writer, true);
    while (iterator.hasNext()) {
      IniSection section = getSection((String) iterator.next());
      print.println(IniSection.headerOf(section));
      section.writeEntries(print);
    }
    print.close();
    writer.close();
  }

  /**
   * Charge la configuration à partir du fichier de configuration spécifié.
   * 
   * @param iniFile le chemin du fichier de configuration ".ini"
   * @throws IOException si une erreur survient en lecture du fichier
   */
  public void load(String iniFile) throws IOException {
    readFromFile(new File(iniFile));
  }

  /**
   * Charge la configuration à partir d'un fichier de configuration sur un système de fichiers.
   * 
   * @param file un fichier sur un système de fichiers
   * @throws IOException si une erreur survient en lecture du fichier
   */
  public void readFromFile(File file) throws IOException {
    readFromStream(new FileInputStream(file));
  }

  /**
   * Charge la configuration à partir d'un stream spécifié.
   * 
   * @param stream le stream de donnée
   * @throws IOException si une erreur survient lors de la lecture du stream
   */
  public void readFromStream(InputStream stream) throws IOException {
    readSections(new InputStreamReader(stream));
  }

  public void readSections(InputStreamReader reader) throws IOException {

    BufferedReader buffered = new BufferedReader(reader);
    String currentSection = null;
    IniSection section = null;
    while (buffered.ready()) {
      // Lecture d'une ligne : doit être l'entête suivante ou une clef dans la même
      // section que
      // précédemment
      String line = buffered.readLine().trim();

      // Test si l'on a lu une entête
      if (line.length() > 0 && line.charAt(0) == IniSection.CARACTERE_DEBUT) {
        int index = line.indexOf(IniSection.CARACTERE_FIN);
        if (index >= 0) {
          // Nouvelle section trouvée
          currentSection = line.substring(1, index);
          addSection(currentSection);
        }
      }
      if (currentSection != null) {
        getSection(currentSection).readEntries(buffered);
      }
    }
    buffered.close();
    reader.close();
  }

  /**
   * Retourne la section correspondant au nom spécifié.
   * 
   * @param sectionName le nom de la section
   * @return la section demandée
   */
  private IniSection getSection(String sectionName) {

    return (IniSection) sections.get(normalizeName(sectionName));
  }

  /**
   * Normalise le nom d'une section : les noms sont insensibles à la casse et débarrassés des
   * espaces en début et fin.
   * 
   * @param name un nom de section
   * @return le nom normalisé
   */
  private static String normalizeName(String name) {
    return name.toLowerCase().trim();
  }

}
