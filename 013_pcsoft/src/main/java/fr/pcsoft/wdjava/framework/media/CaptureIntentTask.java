/*
 * Starts an external photo or video capture activity and arranges for the result to arrive through
 * a CaptureReceiver broadcast. Type 2 selects image capture and any other type selects video. That
 * one choice fixes the intent action, the MediaStore collection, the receiver filter and the
 * request code together. When the storage check allows it, an empty MediaStore entry is created
 * first, so the capture has an output URI to write to. The receiver later uses that URI and the
 * launch date to decide which media was produced.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.encoding.ResultTask;

/**La tâche permettant la capture via un intent externe*/
class CaptureIntentTask extends ResultTask {
   /**le type de capture*/
   final int nTypeCapture;
   /**le contexte parent*/
   final Activity activiteEnCours;
   /**la capture en cours*/
   final CameraCapture camera;
   /**date d'exécution courante*/
   final long lDateCourante;
   private static final String[] strings = {decode(toChars("")),
         decode(toChars("")),
         decode(toChars(""))};

   /**Constructeur à partir de la capture, de son type et de l'activité associée
    @param camera capture
    @param nTypeCapture type de capture
    @param activiteEnCours activité associée
    @param lDateCourante date d'exécution du lancement*/
   CaptureIntentTask(CameraCapture camera,int nTypeCapture,Activity activiteEnCours,long lDateCourante) {
      this.camera = camera;
      this.nTypeCapture = nTypeCapture;
      this.activiteEnCours = activiteEnCours;
      this.lDateCourante = lDateCourante;
   }

   /**Lance l'activité de capture, dont le résultat est reçu par un
    {@link CaptureReceiver}*/
   protected void execute() {
      String action;
      if(nTypeCapture == 2) {
         action = strings[1];
      }else {
         action = strings[2];
      }

      Intent intent = new Intent(action);
      Uri outputUri = null;
      boolean storageAvailable;
      // Only a status of 1 allows the MediaStore insert; with any other value the output extra is
      // sent as null.
      if(DeviceUtils.getExternalStorageStatus() == 1) {
         storageAvailable = true;
      }else {
         storageAvailable = false;
      }

      if(storageAvailable) {
         ContentResolver resolver = activiteEnCours.getContentResolver();
         Uri mediaUri;
         if(nTypeCapture == 2) {
            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         }else {
            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
         }

         ContentValues values = new ContentValues();
         // Inserting empty ContentValues reserves a new row whose URI becomes the capture target;
         // the receiver deletes it if the capture was saved elsewhere.
         outputUri = resolver.insert(mediaUri,values);
      }

      intent.putExtra(strings[0],outputUri);
      // The receiver gets the same URI so it can compare it with the one the capture reports.
      BroadcastReceiver receiver = new CaptureReceiver(this,outputUri);
      Activity activite = activiteEnCours;
      if(nTypeCapture == 2) {
         action = strings[1];
      }else {
         action = strings[2];
      }

      // The filter action is recomputed with the same rule, so it always matches the intent's
      // action.
      activite.registerReceiver(receiver,new IntentFilter(action));
      activite = activiteEnCours;
      boolean image;
      if(nTypeCapture == 2) {
         image = true;
      }else {
         image = false;
      }

      int requestCode;
      // Request codes are 4097 for image and 4098 for video; for example, type 2 yields 4097.
      if(image) {
         requestCode = 4097;
      }else {
         requestCode = 4098;
      }

      activite.startActivityForResult(intent,requestCode);
   }

   private static char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x43;
      }
      return chars;
   }

   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 103;
            break;
         case 1:
            key = 103;
            break;
         case 2:
            key = 108;
            break;
         case 3:
            key = 86;
            break;
         default:
            key = 67;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
