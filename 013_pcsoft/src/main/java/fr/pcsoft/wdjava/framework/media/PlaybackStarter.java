/*
 * Starts the AudioPlayer's MediaPlayer as a ResultTask, attaching the completion listener before
 * start so the end of playback finishes this task.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

class PlaybackStarter extends ResultTask
{
  final AudioPlayer player;
  
  PlaybackStarter(AudioPlayer player)
  {
    this.player = player;
  }
  
  protected void execute()
  {
    this.player.mediaPlayer.setOnCompletionListener(new CompletionListener(this));


    this.player.mediaPlayer.start();
  }
}
