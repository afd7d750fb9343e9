package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

class PhotoCaptureTask extends ResultTask {
   final String strCheminFichier;
   final Camera.Parameters parametres;
   final CameraCapture camera;

   /**Constructeur à partir d'un composant caméra et des paramètres
    @param camera le composant caméra
    @param strCheminFichier le chemin de sauvegarde
    @param parametres les paramètres*/
   PhotoCaptureTask(CameraCapture camera,String strCheminFichier,Camera.Parameters parametres) {
      this.camera = camera;
      this.strCheminFichier = strCheminFichier;
      this.parametres = parametres;
   }

   /**Prend la photo, après une mise au point automatique lorsque celle-ci est
    possible*/
   public void execute() {
      Camera.PictureCallback callback = new PictureSaveCallback(this);
      if(CameraCapture.hasAutoFocus(this.camera,this.parametres)) {
         this.camera.hardwareCamera.autoFocus(new AutoFocusPictureCallback(this,callback));
      }else {
         this.camera.hardwareCamera.takePicture(null,null,callback);
      }

   }

   static void notifyError(PhotoCaptureTask task,Exception e) {
      task.setError(e);
   }
}
