/*
 * Dialog click listener that points a stored Intent at a stored file. The MIME type comes from a
 * static table and is chosen by the index of the clicked item. Cases fall through to the next case
 * only when MessageLoop.loopFlag is set, so the last case reached decides the type. An index
 * outside 0 to 3 applies an empty type.
 */
package fr.pcsoft.wdandroid.mail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class FileOpenListener implements DialogInterface.OnClickListener
{
   final Intent intent;
   final File file;

   FileOpenListener(Intent intent, File file)
   {
      this.intent = intent;
      this.file = file;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      String mime = "";
      boolean pbJump = MessageLoop.loopFlag; 
      // With loopFlag false, which 1 applies strings[0] and breaks. With it true, which 1 runs on
      // through cases 2, 0 and 3, so only strings[2] is applied.
      switch(which)
      {
         case 1:
            mime = strings[0];
            if (!pbJump) {
               intent.setDataAndType(Uri.fromFile(file), mime);
               break;
            }
         case 2:
            mime = strings[3];
            if (!pbJump) {
               intent.setDataAndType(Uri.fromFile(file), mime);
               break;
            }
         case 0:
            mime = strings[1];
            if (!pbJump) {
               intent.setDataAndType(Uri.fromFile(file), mime);
               break;
            }
         case 3:
            mime = strings[2];
            intent.setDataAndType(Uri.fromFile(file), mime);
            break;
         default:
            intent.setDataAndType(Uri.fromFile(file), mime);
            break;
      }
   }
   
   
   /**
    * Built once at class load; each entry passes through toXorChars and then fromXorChars.
    */
   static private String[] strings = {
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")) 
   };

   /**
    * XORs the first character with 0x15 when the string is shorter than two characters; longer
    * strings come back as an unchanged char array.
    */
   private static char[] toXorChars(String string)
   {
       char[] chars = string.toCharArray();
       if (chars.length < 2)
           chars[0] ^= 0x15;
       return chars;
   }

   /**
    * XORs each character in place with a five-entry key, taking key[i % 5], and returns the
    * interned result; the array passed in is modified.
    */
   private static String fromXorChars(final char[] xorChars)
   {
       char key[] = {0x48, 0x67, 0xe, 0x2, 0x15};
       char[] data = xorChars;
       for (int i = 0, dataLength = data.length; i < dataLength; i++)
           data[i] ^= key[i % 5];
       return new String(data).intern();
   }    
}
