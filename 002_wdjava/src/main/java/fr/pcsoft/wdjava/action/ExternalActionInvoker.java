/*
 * Runs external predefined actions by loading a class by name and invoking one of its static
 * methods with the caller's whole argument array. WDActionPredefinie sends all three external
 * codes here, but dispatchExternal handles only EXTERNAL_ACTION, so EXTERNAL_ACTION_ALT and
 * EXTERNAL_ACTION_SCRIPT fall to the default and yield false. Any exception from loading, lookup
 * or invocation is logged and turned into false.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ExternalActionInvoker extends WDActionPredefinie {
   /**
    * Used by invokeExternalMethod: index 2 is the class name, index 0 the method name, and index 1
    * the text passed with the exception to the error log.
    */
   private static final String[] reflectionNames = new String[]{xorDecodeString(toXorChars("")), xorDecodeString(toXorChars("")), xorDecodeString(toXorChars(""))};

   public static boolean dispatchExternal(int codeAction, WDObjet[] arguments) {
      switch(codeAction) {
         case EXTERNAL_ACTION:
            return invokeExternalMethod(arguments);

         default:
            return false;
      }
   }

   // Calls a static method, looked up by reflection, that takes the whole argument array
   private static boolean invokeExternalMethod(WDObjet[] arguments) {
      // Uses the inherited check, which reports an error when fewer than eight arguments are
      // given.
      checkArgumentCount(8, arguments);

      try {
         Class externalClass = Class.forName(reflectionNames[2]);
         // The target method must be static (it is invoked on null), take a single WDObjet[] and
         // return a Boolean, because the result is cast and unboxed.
         return ((Boolean) externalClass.getMethod(reflectionNames[0], new Class[]{WDObjet[].class}).invoke((Object) null, new Object[]{arguments})).booleanValue();
      } catch (Exception ex) {
         DebugLog.logErreur(reflectionNames[1], ex);
         return false;
      }
   }

   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 68;
      }
      return chars;
   }

   // Decodes an obfuscated string with a five-value rotating XOR key
   private static String xorDecodeString(char[] encoded) {
      int len = encoded.length;

      for(int i = 0; len > i; encoded[i] = (char)(encoded[i] ^ (i % 5 == 1?    10: (i % 5 == 0?    115: (i % 5 == 2?    104: (i % 5 == 3?    40: 68))))), 
         len = encoded.length, ++i) {
         ;
      }

      return (new String(encoded)).intern();
   }
}
