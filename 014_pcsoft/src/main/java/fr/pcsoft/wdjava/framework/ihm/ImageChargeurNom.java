/*
 * Memory-retry task that loads a drawable by name. If one is found, it puts it in the image
 * field's view, reinitialises the image parameters with false and reapplies the display mode.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.ihm.image.DrawableLoader;
import fr.pcsoft.wdjava.support.MemoryRetryTask;

class ImageChargeurNom extends MemoryRetryTask
{
   final WDImage image;
   final String nom;
   
   ImageChargeurNom(WDImage img,String name)
   {
      super();
      image = img;
      nom = name;
   }
   
   @Override
   protected void runTask()
   {
      Drawable d = DrawableLoader.charger(nom);
      // A null drawable leaves the current image and its parameters untouched.
      if (d!=null)
      {
         WDImage.getVueImage(image).setImageDrawable(d);
         image.initParam(false);
         image.appliquerModeAffichage();
      }
   }
}
