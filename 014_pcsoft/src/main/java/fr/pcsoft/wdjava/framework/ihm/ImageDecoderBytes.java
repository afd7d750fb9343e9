/*
 * Memory-retry task that decodes raw image bytes into a bitmap drawable. It installs the drawable
 * in the image field's view, reinitialises the parameters with true and reapplies the display
 * mode.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import fr.pcsoft.wdjava.support.MemoryRetryTask;

class ImageDecoderBytes extends MemoryRetryTask
{
   final byte[] donnees;
   final WDImage image;
   
   ImageDecoderBytes(WDImage img,byte[] d)
   {
     super();
     image = img;
     donnees = d;
   }
   
   @Override
   protected void runTask()
   {
      BitmapDrawable d = null;
      // Null bytes, or bytes BitmapFactory cannot decode (it then returns null), leave the current
      // image in place.
      if (donnees!=null)
      {
         Bitmap bitmap = BitmapFactory.decodeByteArray(donnees, 0, donnees.length);
         if (bitmap!=null)
            d = new BitmapDrawable(bitmap);
      }
      if (d!=null)
      {
         WDImage.getVueImage(image).setImageDrawable(d);
         image.initParam(true);
         image.appliquerModeAffichage();
      }
   }
}
