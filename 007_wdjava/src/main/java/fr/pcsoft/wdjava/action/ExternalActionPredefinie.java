/*
 * Runs the external predefined actions by calling a static method through reflection. The class,
 * method and log tag names are built once, in the static array below, from prepareChars and
 * unmask.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDObjet;

public class ExternalActionPredefinie
  extends WDActionPredefinie
{
  private static final String[] reflectionStrings = {
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")) };
  
  /**
   * Only code 20 does any work here. Codes 21 and 29 are routed to this method too, but they
   * return false.
   */
  public static boolean dispatch(int nCode, WDObjet[] param1ArrayOfWDObjet)
  {
    boolean bool = false;
    if (nCode == 20) {
      bool = invokeExternalAction(param1ArrayOfWDObjet);
    }
    return bool;
  }
  
  // Calls a static method looked up by reflection and returns its boolean result
  private static boolean invokeExternalAction(WDObjet[] param1ArrayOfWDObjet)
  {
    // At least 8 parameters are required. This check is made before the try, so anything it throws
    // is not caught by the handler below.
    checkArgCount(8, param1ArrayOfWDObjet);
    try
    {
      return ((Boolean)
        Class.forName(reflectionStrings[0]).getMethod(reflectionStrings[1], new Class[] { WDObjet[].class }).invoke(null, new Object[] {param1ArrayOfWDObjet })).booleanValue();
    }
    catch (Exception localException)
    {
      // Any exception is logged under reflectionStrings[2] and gives false. This covers a class or
      // method that cannot be found, a call that fails, or a result that is not a Boolean.
      fr.pcsoft.wdjava.core.debug.DebugLog.logException(
        reflectionStrings[2], localException);
    }
    return false;
  }
  
  private static char[] prepareChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // Only a one-character input gets an extra XOR with 0x28. Longer inputs pass through
    // unchanged.
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x28));
    }
    return arrayOfChar;
  }
  
  // Removes the XOR mask applied to the string constants
  private static String unmask(char[] paramArrayOfChar)
  {
    int i = paramArrayOfChar.length;
    for (int k = 0; i > k; k++)
    {
      int j = k;
      // The key depends on position modulo 5. For example, index 6 gives 6 % 5 = 1, so that
      // character is XORed with 22.
      switch (j % 5)
      {
      case 0: 
        j = 119;
        break;
      case 1: 
        j = 22;
        break;
      case 2: 
        j = 117;
        break;
      case 3: 
        j = 2;
        break;
      case 4: 
      default: 
        j = 40;
      }
      paramArrayOfChar[k] = ((char)(paramArrayOfChar[k] ^ j));
    }
    return new String(paramArrayOfChar).intern();
  }
}
