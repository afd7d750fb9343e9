package fr.pcsoft.wdjava.framework.version;

import fr.pcsoft.wdjava.framework.projet.WDPropManager;

/**
 * Builds a version string from four BUILD property values joined by dots, read with table keys 2,
 * 1, 5 and 3 in that order. It appends table entry 4 when the BUILD boolean at key 0 is true.
 */
public final class WDInfoVersion
{
  private static final String[] ENCODED_STRINGS = { decodeString(decodeChars("")),    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")) };
  
  public static String getNumeroVersion()
  {
    String str = WDPropManager.getValeurString(WDPropManager.PropType.BUILD, ENCODED_STRINGS[2]) + '.' + 
      WDPropManager.getValeurString(WDPropManager.PropType.BUILD, ENCODED_STRINGS[1]) + '.' + 
      WDPropManager.getValeurString(WDPropManager.PropType.BUILD, ENCODED_STRINGS[5]) + '.' + 
      WDPropManager.getValeurString(WDPropManager.PropType.BUILD, ENCODED_STRINGS[3]);
    if (WDPropManager.getValeurBooleen(WDPropManager.PropType.BUILD, ENCODED_STRINGS[0])) {
      str = str + ENCODED_STRINGS[4];
    }
    return str;
  }
  
  /**
   * A one-char array is XORed with 'e' (101) here and then with 50 at index 0 in decodeString, a
   * net XOR of 87.
   */
  private static char[] decodeChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 'e'));
    }
    return arrayOfChar;
  }
  
  /**
   * Keys cycle 50, 64, 60, 125, 101 by index mod 5, and the result is interned.
   */
  private static String decodeString(char[] paramArrayOfChar) {
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      int key;
      switch (i % 5) {
      case 0:  key = 50;  break;
      case 1:  key = 64;  break;
      case 2:  key = 60;  break;
      case 3:  key = 125;  break;
      default:  key = 101;
      }
      
      paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ key));
    }
    
    return new String(paramArrayOfChar).intern();
  }
}
