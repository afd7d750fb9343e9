/*
 * Provides one shared WDReference, ref, whose dereference always fails. getRefProxy reports an
 * error through WDErreurManager and returns null, and release does nothing.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.reference.WDReference;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDVarNonAllouee extends WDReference
{
  /**
   * The only instance: the constructor is private, and the static block is the only code that
   * calls it.
   */
  public static WDVarNonAllouee ref;

  /**
   * Static initializers run in source order, so this key is ready before the static block creates
   * ref.
   */
  private static final String errorMessage = decodeString(xorChars(""));

  static
  {
    ref = new WDVarNonAllouee();
  }

  private WDVarNonAllouee()
  {
  }

  @Override
  public WDObjet getRefProxy()
  {
    // Returns null after the report, so callers get no proxy object.
    WDErreurManager.a(new String[] { WDMSG.getLibelle(errorMessage) });
    return null;
  }

  @Override
  public void release()
  {
  }

  private static char[] xorChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char)(chars[0] ^ 'P');
    }
    return chars;
  }

  // XOR-decodes an obfuscated message key with a 5-value rotating key
  private static String decodeString(char[] chars) {
    // Same in-place scheme as WDTableauFixe, but with the keys 'l', '>', 'd', '2' and 'P' chosen
    // by i % 5.
    for (int i = 0; i < chars.length; i++) {
      char key;
      switch (i % 5) {
        case 0:
          key = 'l';
          break;
        case 1:
          key = '>';
          break;
        case 2:
          key = 'd';
          break;
        case 3:
          key = '2';
          break;
        default:
          key = 'P';
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
