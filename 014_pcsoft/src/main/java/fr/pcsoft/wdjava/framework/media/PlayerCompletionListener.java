package fr.pcsoft.wdjava.framework.media;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

/**
 * The on completion listener used to release the allocated ressources when the sound has finished playing.<br>
 */
class PlayerCompletionListener implements OnCompletionListener {
	final SoundPlayer sound;

	/**
	 * Creation d'un écouteur d'événement qui libere les ressources allouées après la fin du son<br>
	 * @param wdsound Instance du son lu.
	 */
	PlayerCompletionListener(SoundPlayer wdsound) {
		sound=wdsound;
	}

	/* (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		SoundPlayer.releaseFrom(sound);
	}
}
