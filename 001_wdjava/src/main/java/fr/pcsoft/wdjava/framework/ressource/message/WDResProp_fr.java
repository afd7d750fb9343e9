/*
 * Supplies the French message table for Java's resource-bundle lookup, as key/value pairs held in
 * one static array. Each key, and most values, is built while the class initializes: a literal
 * first passes through encode, which rewrites a one-character text, and then through decode, which
 * XORs every character with a five-value cyclic key and interns the result. Because the table is
 * filled in the static initializer, both helpers finish before any lookup can happen. getContents
 * then hands the finished array to ListResourceBundle, which builds its key map from it.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Ressources de messages en français.
 */
public class WDResProp_fr extends ListResourceBundle {
  /**
   * Each row is a {key, value} pair, and ListResourceBundle throws NullPointerException when it
   * loads a null key or value. Two rows use a plain literal as the value, so that value skips both
   * helpers.
   */
  static final Object[][] entries =
  {
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),""},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),""},
    {decode(encode("")),decode(encode(""))},
    {decode(encode("")),decode(encode(""))},
  };

  /**
   * Returns the shared static array itself rather than a copy, so any caller that writes into it
   * changes the table for every instance of this bundle. ListResourceBundle reads it once, on the
   * first lookup, to fill its internal map.
   */
  public Object[][] getContents() {
    return entries;
  }

  /** Prépare la chaîne : un texte d'un seul caractère est masqué avant le déchiffrement. */
  private static char[] encode(String message) {
    // toCharArray returns a freshly allocated array, so the in-place XOR below and in decode never
    // alters the literal's own String.
    final char[] data = message.toCharArray();
    // Only texts shorter than two characters are changed here; longer ones go on to decode
    // untouched.
    if(data.length < 2) {
      // For a one-character text this key combines with decode's index-0 key of 117. Since 123 XOR
      // 117 is 14, the net effect on that single character is one XOR with 14.
      data[0] ^= 123;
    }
    // Returns the same array, possibly modified, and decode then modifies it again in place.
    return data;
  }

  /** Déchiffre le texte par un XOR avec une clé cyclique de cinq valeurs. */
  private static String decode(char[] message) {
    final int len=message.length;
    // Each character is XORed exactly once, with a key chosen by its position modulo 5. XOR with
    // the same key twice restores a character, so running this loop twice over one array would
    // give back its input.
    for(int i = 0;i<len;++i) {
      // For example, index 7 gives 7 % 5 = 2, so that character is XORed with 79. Index 10 wraps
      // back to 0 and uses 117.
      switch(i % 5) {
        case 0:
          message[i]^=117;
          break;
        case 1:
          message[i]^=47;
          break;
        case 2:
          message[i]^=79;
          break;
        case 3:
          message[i]^=60;
          break;
        // Positions 4, 9, 14 and so on land here and use key 123. With a modulo of 5, every index
        // falls into exactly one of the five branches.
        default:
          message[i]^=123;
          break;
      }
    }
    // intern returns the JVM's canonical instance, so keys or values that decode to equal text
    // share one String object across the table.
    return new String(message).intern();
  }
}
