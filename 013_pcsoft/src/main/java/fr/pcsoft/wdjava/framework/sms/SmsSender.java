package fr.pcsoft.wdjava.framework.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.gsm.SmsManager;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.DeviceType;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Sends one SMS as a result-producing task. sendSms registers an SmsSentReceiver for a broadcast
 * action and attaches a pending intent for that action to the send. The receiver later stores the
 * result code and finishes this task. Pure ASCII text goes out as a single message. Text with any
 * non-ASCII character, or a send on the device check below, is split into parts and sent through a
 * multipart method.
 */
final class SmsSender extends ResultTask {
   final String message;
   final String number;
   /**
    * Built at class load. Index 1 is the broadcast action, index 3 is a class name, indices 0 and
    * 2 are method names looked up on it, and index 4 is the text passed to the error log.
    */
   private static final String[] ENCODED_STRINGS = new String[]{
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
   };

   SmsSender(String message, String number) {
      this.message = message;
      this.number = number;
   }

   /**
    * Each call registers a new receiver, which unregisters itself after its first broadcast, so
    * one call gets one result. The context from ActiviteContext must be available.
    */
   protected void sendSms() {
      Context context = ActiviteContext.getContext();
      String action = ENCODED_STRINGS[1];
      PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, new Intent(action), 0);
      // The receiver is registered before any send call, so the result broadcast cannot arrive
      // before anything is listening for it.
      context.registerReceiver(new SmsSentReceiver(this), new IntentFilter(action));
      SmsManager manager = SmsManager.getDefault();

      // A message with characters outside ASCII is always sent in parts
      boolean ascii = true;
      int length = this.message.length();
      for (int i = 0; i < length; i++) {
         // For example, 'é' is code 233, which is above 127, so the message takes the multipart
         // path.
         if (this.message.charAt(i) > 127) {
            ascii = false;
            break;
         }
      }

      // On a Galaxy S II with a compatible version, the multipart method with extra parameters is called by reflection
      boolean useExtendedMethod = DeviceUtils.isDevice(DeviceType.GALAXY_SII)
         && WDProjet.getInstance().isVersionCompatible(AndroidVersion.ICE_CREAM_SANDWICH.getNumero());

      if (ascii && !useExtendedMethod) {
         manager.sendTextMessage(this.number, null, this.message, sentIntent, null);
         return;
      }

      ArrayList<String> parts = manager.divideMessage(this.message);
      // The multipart APIs take a list of sent intents parallel to the list of parts, so the list
      // is filled with one null per part before the last slot is replaced.
      ArrayList<PendingIntent> intents = new ArrayList<>(parts.size());
      for (int i = 0; i < parts.size(); i++) {
         intents.add(null);
      }
      // Only the last part reports the sending result
      intents.set(intents.size() - 1, sentIntent);

      if (useExtendedMethod) {
         try {
            // Calls a no-argument static method of the named class (invoke with a null receiver)
            // to obtain the object whose send method is called next.
            Object instance = Class.forName(ENCODED_STRINGS[3]).getMethod(ENCODED_STRINGS[0]).invoke(null);
            // Looks up a nine-parameter variant; the call passes a null delivery list, false and
            // three zeros for the extra arguments.
            Method method = instance.getClass().getMethod(ENCODED_STRINGS[2], new Class[]{String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            method.invoke(
               instance, this.number, null, parts, intents, null, false, 0, 0, 0
            );
         } catch (Exception e) {
            // If any reflective step throws, the error is logged and the standard multipart send
            // still goes out with the same parts and intents.
            ErrorLog.logError(ENCODED_STRINGS[4], e);
            manager.sendMultipartTextMessage(this.number, null, parts, intents, null);
         }
      } else {
         manager.sendMultipartTextMessage(this.number, null, parts, intents, null);
      }
   }

   /**
    * A one-char array has its char XORed with 64 here and then with 'a' (97) at index 0 in
    * decodeString, a net XOR of 33.
    */
   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 64);
      }

      return chars;
   }

   /**
    * XORs each char with a key chosen by index mod 5. For example, index 7 gives 7 % 5 = 2, so the
    * key is ':' (58). The result is interned so that equal strings share one instance.
    */
   private static String decodeString(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
            case 0:
               key = 'a';
               break;
            case 1:
               key = 'N';
               break;
            case 2:
               key = ':';
               break;
            case 3:
               key = 15;
               break;
            default:
               key = 64;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }

}
