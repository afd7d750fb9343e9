package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.view.OrientationEventListener;

/**Un écouteur de changement d'orientation de l'appareil. L'orientation est
 mémorisée dans le composant caméra*/
class OrientationListener extends OrientationEventListener {
   /**Le composant caméra*/
   final CameraCapture camera;

   /**Constructeur à partir d'un composant caméra
    @param camera le composant de capture
    @param context le contexte parent*/
   OrientationListener(CameraCapture camera, Context context) {
      super(context);
      this.camera = camera;
   }

   /**Lorsque l'appareil est réorienté
    @param orientation l'orientation*/
   public void onOrientationChanged(int orientation) {
      this.camera.orientation = orientation;
   }
}
