/*
 * Stops the given AudioRecorder's recording when the project closes, so recording does not outlive
 * the project.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

class ProjectCloseListener2
  implements ProjectCloseListener
{
  final AudioRecorder recorder;
  
  ProjectCloseListener2(AudioRecorder audioRecorder)
  {
    this.recorder = audioRecorder;
  }
  
  public void onFermetureProjet()
  {
    this.recorder.stopRecording();
  }
}
