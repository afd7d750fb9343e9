package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;

/**L’interface d’appel de rappel pour les erreurs de MediaRecorder. Déclenché
 lorsqu’une erreur se produit sur l’objet MediaRecorder.*/
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
   /**Le composant d'enregistrement audio*/
   final AudioRecorder audioRecorder;

   /**Constructeur à partir d'un composant d'enregistrement audio
    @param audioRecorder le composant*/
   RecorderErrorListener(AudioRecorder audioRecorder) {
      this.audioRecorder = audioRecorder;
   }

   /**Lors d'une erreur d'enregistrement audio
    @param recorder l'enregistreur
    @param what le type d'erreur
    @param extra l'information complémentaire*/
   public void onError(MediaRecorder recorder,int what,int extra) {
      audioRecorder.stopRecording();
   }
}
