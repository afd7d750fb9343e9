package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback implements Camera.PictureCallback {
   final PhotoCaptureTask owner;

   /**Constructeur à partir d'une tâche de capture
    @param owner la tâche*/
   PictureSaveCallback(PhotoCaptureTask owner) {
      this.owner = owner;
   }

   /**Lorsque la capture est effectuée
    @param data la donnée brute de l'image
    @param camera la caméra*/
   public void onPictureTaken(byte[] data,Camera camera) {
      BufferedOutputStream stream = null;

      try {
         File file = PathResolver.prepareFile(owner.strCheminFichier,true);
         stream = new BufferedOutputStream(new FileOutputStream(file));
         stream.write(data);
         stream.flush();
         if(file.exists()) {
            ImageLoader.getCache().invalidate(this.owner.strCheminFichier,1,0);
         }
      } catch (Exception e) {
         PhotoCaptureTask.notifyError(this.owner,e);
      } finally {
         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               ;
            }
         }

         owner.finish();
      }

   }
}
