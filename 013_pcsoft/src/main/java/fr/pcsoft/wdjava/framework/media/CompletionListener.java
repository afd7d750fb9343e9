/*
 * Bridges MediaPlayer completion to a PlaybackStarter, so the end of playback finishes the waiting
 * playback task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaPlayer;

class CompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final PlaybackStarter starter;
  
  CompletionListener(PlaybackStarter playbackStarter)
  {
    this.starter = playbackStarter;
  }
  
  public void onCompletion(MediaPlayer mp)
  {
    this.starter.finish();
  }
}
