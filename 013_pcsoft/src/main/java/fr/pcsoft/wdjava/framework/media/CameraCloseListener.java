package fr.pcsoft.wdjava.framework.media;

/**La classe permettant de relâcher la caméra à la fermeture du projet*/
class CameraCloseListener implements fr.pcsoft.wdjava.framework.projet.ProjectCloseListener {
   /**La caméra à libérer*/
   final CameraCapture camera;

   /**Constructeur à partir d'un composant caméra
    @param camera le composant de capture*/
   CameraCloseListener(CameraCapture camera) {
      this.camera = camera;
   }

   /**Lorsque le projet est fermé*/
   public void onFermetureProjet() {
      this.camera.release();
   }
}
