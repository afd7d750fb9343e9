/*
 * Orders WDObjet values by passing both values to a user callback and using the integer it returns
 * as the comparison result. An IllegalArgumentException from the callback is reported through the
 * error manager, any other exception makes the pair compare equal, and a null result raises the
 * messageNull error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

class CallbackComparator implements Comparator {
   private final WDCallback callback;
   /**
    * Message raised when the callback gives back no value.
    */
   private static final String messageNull = decode(scramble(""));

   public CallbackComparator(WDCallback callback) {
      this.callback = callback;
   }

   public int compare(Object first, Object second) {
      WDObjet left = (WDObjet)first;
      WDObjet right = (WDObjet)second;
      WDObjet result = null;

      try {
         // The two values go to the callback in order, so the callback's sign decides the order: a
         // negative result puts left before right.
         result = (WDObjet)this.callback.executerProcedureCallback(new WDObjet[]{left, right}, 1);
      } catch (IllegalArgumentException ex) {
         WDErreurManager.raiseError(ex.getMessage());
      } catch (Exception ex) {
         // Any other failure counts as a tie, so the sort can carry on.
         return 0;
      }

      if(result == null) {
         WDErreurManager.raiseError(WDMSG.getMessage(messageNull));
      }

      // Example: if the callback returns -1, left sorts before right; 0 keeps them tied.
      return result.getInt();
   }

   // single-character strings get an extra XOR on their only character
   private static char[] scramble(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 47);
      }

      return chars;
   }

   // XORs each character with a repeating five-value key
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int pos = 0; length > pos; ++pos) {
         char original = chars[pos];
         int index = pos;
         char key = chars[pos];
         switch(pos % 5) {
         case 0:
            key = 104;
            break;
         case 1:
            key = 4;
            break;
         case 2:
            key = 52;
            break;
         case 3:
            key = 47;
            break;
         default:
            key = 47;
         }

         char decoded = (char)(key ^ original);
         chars[index] = decoded;
      }

      return (new String(chars)).intern();
   }
}
