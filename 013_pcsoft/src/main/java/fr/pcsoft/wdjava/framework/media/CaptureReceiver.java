/*
 * Handles the broadcast that ends an external capture and turns it into a file path result on the
 * CaptureIntentTask. The captured URI comes from the intent or, failing that, from the newest
 * MediaStore entry of the matching kind added no earlier than the task's launch date. An unused
 * reserved output entry is deleted, and the URI is resolved to a file path through a second query.
 * The task always finishes and the receiver is always unregistered, whether or not a result was
 * set.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class CaptureReceiver extends BroadcastReceiver {
   private static final String[] strings = {decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars(""))};

   final Uri outputUri;
   final CaptureIntentTask owner;

   CaptureReceiver(CaptureIntentTask owner, Uri outputUri) {
      this.owner = owner;
      this.outputUri = outputUri;
   }

   public void onReceive(Context context, Intent intent) {
      try {
         // Only result code -1 (Activity.RESULT_OK) is processed; otherwise the task finishes with
         // no result.
         if(intent.getIntExtra(strings[1],0) == -1) {
            Uri capturedUri = (Uri)intent.getParcelableExtra(strings[5]);
            if(capturedUri == null) {
               Uri mediaUri;
               if(owner.nTypeCapture == 2) {
                  mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
               }else {
                  mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
               }

               // Only the first row of this sorted query is examined.
               Cursor mediaCursor = owner.activiteEnCours.getContentResolver().query(mediaUri,new String[]{strings[0],strings[4]},null,null,strings[2]);
               try {
                  // le média n'est retenu que s'il a été ajouté depuis le lancement de la capture
                  if(mediaCursor != null && mediaCursor.moveToFirst()
                        && mediaCursor.getLong(mediaCursor.getColumnIndex(strings[4])) >= owner.lDateCourante) {
                     // For example, with a launch date of 1000, a first row dated 999 is rejected
                     // and capturedUri stays null, so no result is set.
                     capturedUri = Uri.withAppendedPath(mediaUri,mediaCursor.getString(mediaCursor.getColumnIndex(strings[0])));
                  }
               } finally {
                  if(mediaCursor != null) {
                     mediaCursor.close();
                  }

               }
            }

            if(capturedUri != null) {
               // Deletes the reserved row only when the capture landed at another URI, so no empty
               // entry is left behind; when the URIs match, the row holds the capture.
               if(this.outputUri != null && !this.outputUri.equals(capturedUri)) {
                  owner.activiteEnCours.getContentResolver().delete(this.outputUri,null,null);
               }

               Cursor cursor = null;

               try {
                  String[] projection = {strings[3],strings[0]};
                  cursor = owner.activiteEnCours.getContentResolver().query(capturedUri,projection,null,null,null);
                  int columnIndex = cursor.getColumnIndex(strings[3]);
                  if(cursor.moveToFirst()) {
                     File file = new File(cursor.getString(columnIndex));
                     // The path is reported only when the file exists; otherwise the task finishes
                     // with no result.
                     if(file.exists()) {
                        this.owner.setResult(file.getPath());
                     }
                  }
               } finally {
                  if(cursor != null) {
                     cursor.close();
                  }

               }
            }
         }
      } finally {
         owner.activiteEnCours.unregisterReceiver(this);
         owner.finish();
      }

   }

   private static char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x62;
      }
      return chars;
   }

   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 89;
            break;
         case 1:
            key = 20;
            break;
         case 2:
            key = 20;
            break;
         case 3:
            key = 30;
            break;
         default:
            key = 98;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
