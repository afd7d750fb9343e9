package fr.pcsoft.wdjava.api.WDSTD;

import java.util.StringTokenizer;

/**
 * Une entrée dans le fichier de configuration au format :
 * <blockquote><code>                                     
 * clé = valeur<br>
 * par exemple :<br>
 * debug = 1 <br>
 * debug_level = 75 
 * </code></blockquote>
 * La clé ne peut pas contenir le caractère '='.<br>
 *
 */
class IniEntry implements IniItem {

  /** La clé associée à la valeur. */
  private String key;

  /** La valeur définissant la clé. */
  private String value;

  /** Le séparateur entre la clé et la valeur. */
  private static final char SEPARATOR = '=';

  /** Les délimiteurs pour la valeur */
  private static final String DELIMITERS = decodeString(toXorChars(""));

  /**
   * Construit une nouvelle entrée dans le fichier de configuration.
   * 
   * @param key la clé de l'entrée ; une clé vide ou contenant '=' est remplacée par une chaîne
   *          vide
   * @param value la valeur de la clé
   */
  public IniEntry(String key, String value) {

    // Ici, on teste la clé on "débarasse" des caractères invalides
    if (!isValidKey(key))
      key = "";

    this.key = key;
    this.value = value;
    setValue(value);
  }

  /**
   * Retourne la clé associée à la valeur.
   * 
   * @return la clé
   */
  public String getKey() {
    return key;
  }

  /**
   * Retourne la valeur associée à la clé.
   * 
   * @return la valeur de la clé
   * 
   */
  public String getValue() {
    return value;
  }

  /**
   * Définit la nouvelle valeur associée à la clé, débarrassée des délimiteurs.
   * 
   * @param value une nouvelle valeur pour la clé
   * @return <code>true</code> si la valeur a été définie et <code>false</code> sinon
   */
  public boolean setValue(String value) {

    if (value == null) {
      this.value = value;
    } else {
      StringTokenizer tokenizer = new StringTokenizer(value.trim(), DELIMITERS);
      StringBuffer buffer = new StringBuffer();
      while (tokenizer.hasMoreTokens())
        buffer.append(tokenizer.nextToken());
      this.value = buffer.toString();
    }
    return true;
  }

  /**
   * Retourne la représentation en chaîne de la clé/valeur.
   * 
   * <br/>
   * Un espace sépare la clé et la valeur du caractère '='.
   * 
   * @return la ligne "clé = valeur"
   */
  public String toString() {

    return new StringBuffer().append(key.trim()).append(' ').append(SEPARATOR).append(' ').append(value.trim()).toString();
  }

  /**
   * Teste la validité du nom de la clé.
   * 
   * @param key le nom de la clé à tester
   * @return <code>true</code> si la clé est valide
   */
  private static boolean isValidKey(String key) {

    // Teste si la clé est vide ou ne contient que des espaces...
    if (key.trim().equals(""))
      return false;

    // Si la clé contient le caractère '=', elle est invalide
    if (key.indexOf(SEPARATOR) >= 0)
      return false;

    return true;

  }

  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length < 2)
      result[0] ^= '0';
    return result;
  }

  private static String decodeString(char[] result) {
    for (int i = 0, len = result.length; i < len; i++) {
      switch (i % 5) {
        case 0:
          result[i] ^= 'p';
          break;
        case 1:
          result[i] ^= 29;
          break;
        case 2:
          result[i] ^= 58;
          break;
        case 3:
          result[i] ^= 'J';
          break;
        default:
          result[i] ^= '0';
          break;
      }
    }
    return new String(result).intern();
  }

}
