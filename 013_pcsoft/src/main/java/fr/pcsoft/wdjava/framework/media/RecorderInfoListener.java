package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

/**L'écouteur d'événement sur les limites de l'enregistrement vidéo*/
class RecorderInfoListener implements MediaRecorder.OnInfoListener {
   /**Le composant caméra*/
   final CameraCapture camera;
   /**La surface d'affichage*/
   final SurfaceHolder holder;

   /**Constructeur à partir des composants*/
   RecorderInfoListener(CameraCapture cameraCapture, SurfaceHolder surfaceHolder) {
      this.camera = cameraCapture;
      this.holder = surfaceHolder;
   }

   /**Lorsque l'enregistreur déclare un message
    @param recorder l'enregistreur
    @param what le type de message
    @param extra l'information complémentaire*/
   public void onInfo(MediaRecorder recorder,int what,int extra) {
      // 800 : durée maximale atteinte, 801 : taille maximale atteinte
      if(what == 801 || what == 800) {
         camera.onRecordingLimitReached(recorder,holder);
      }
   }
}
