/*
 * Orders "width<TAB>height" strings by the area they describe, smallest first. Each string is
 * parsed again on every comparison, and a malformed entry is logged and counted as area 0.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

import java.util.Comparator;

class RatioComparator
  implements Comparator<String>
{
  final CameraCapture cameraCapture;
  /**
   * Text logged for malformed entries, set once in the static block.
   */
  private static final String message;
  
  RatioComparator(CameraCapture cameraCapture)
  {
    this.cameraCapture = cameraCapture;
  }
  
  public int compare(String str1, String str2)
  {
    int int1 = getArea(str1);
    int int2 = getArea(str2);
    // Example: "640<TAB>480" (307200) against "320<TAB>240" (76800) gives a positive result, so
    // the larger size sorts after.
    return int1 - int2;
  }
  
  // Parses a "width<TAB>height" string and returns width * height
  private int getArea(String string)
  {
    int int1 = string.indexOf("\t");
    // The tab needs at least one char on each side; "<TAB>480" or "640<TAB>" fall through to the
    // log and return 0.
    if ((int1 > 0) && (int1 < string.length() - 1))
    {
      int int2 = ValueConverter.toInt(string.substring(0, int1));
      int int3 = ValueConverter.toInt(string.substring(int1 + 1));
      return int2 * int3;
    }
    ErrorLog.logError(message);
    return 0;
  }
  
  // First step of the obfuscated string decoding
  private static final char[] toChars(String string)
  {
    char[] tabChar = string.toCharArray();


    if (tabChar.length < 2) {
      tabChar[0] = ((char) (tabChar[0] ^ 0x7));
    }
    return tabChar;
  }
  
  // Decodes an obfuscated string with a rotating XOR key
  private static final String decode(char[] chars)
  {
	  int i;
    char j;
    char[] tabChar = chars;
    int length = i = tabChar.length;
    for (i = 0; length > i; i++) {
    	j=0;
      switch (i % 5) {
      case 0: 
    	  j=25;
        break;
      case 1:
    	  j=70;
        break;
      case 2: 
    	  j=81;
        break;
      case 3: 
    	  j=61;
        break;
      default: 
    	  j=7;
      }
      tabChar[i] = ((char) (tabChar[i] ^ j));
    }

    return new String(tabChar).intern();
  }
  static
  {
    String decoded = decode(toChars(""));
    message = decoded;
  }
}
