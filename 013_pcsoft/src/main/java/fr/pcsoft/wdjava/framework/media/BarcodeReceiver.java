/*
 * Receives the broadcast result of an external barcode scan and hands it to the launching
 * ExternalCameraIntentTask, either as a WDCodeBarres value or as a failure. The receiver is
 * one-shot: after the first result it unregisters itself and finishes the task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class BarcodeReceiver extends BroadcastReceiver {
   private static final String[] strings = {decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars(""))};

   /**Le composant à l'origine de la réception*/
   final ExternalCameraIntentTask owner;

   /**Constructeur à partir du lanceur de la capture
    @param owner lanceur*/
   BarcodeReceiver(ExternalCameraIntentTask owner) {
      this.owner = owner;
   }

   /**Lorsque la capture de code-barres a été tentée
    @param context le contexte
    @param intent l'intent en défaut/succès*/
   public void onReceive(Context context,Intent intent) {
      try {
         // A result code of -1 is Activity.RESULT_OK; any other value, including a missing extra
         // read as 0, counts as a failure.
         if(intent.getIntExtra(strings[1],0) == -1) {
            // The barcode type is mapped through BarcodeScanner.codeOf from its string extra; the
            // content is stored as read.
            WDCodeBarres barcode = new WDCodeBarres(BarcodeScanner.codeOf(intent.getStringExtra(strings[3])),intent.getStringExtra(strings[0]));
            owner.setResult(barcode);
         }else {
            ExternalCameraIntentTask.fail(owner,new MediaException(WDMSG.getMessage(strings[2])));
         }
      } finally {
         // Done in finally, so the task is finished and the receiver removed even when building
         // the barcode throws.
         owner.activity.unregisterReceiver(this);
         ExternalCameraIntentTask.finish(owner);
      }
   }

   private static char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length > 0 && chars.length < 2) {
         chars[0] ^= 0x72;
      }
      return chars;
   }

   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 77;
            break;
         case 1:
            key = 79;
            break;
         case 2:
            key = 91;
            break;
         case 3:
            key = 4;
            break;
         default:
            key = 114;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
