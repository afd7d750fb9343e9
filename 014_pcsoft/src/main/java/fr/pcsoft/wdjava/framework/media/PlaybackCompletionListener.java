package fr.pcsoft.wdjava.framework.media;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

/**
 * The on completion listener used to end the {@code MediaPlaybackTask} when the sound has finished playing.<br>
 */
class PlaybackCompletionListener implements OnCompletionListener {
	final MediaPlaybackTask task;

	/**
	 * Ecouteur de fin de lecture de la tache de lancement du son.<br>
	 * @param wdsoundplaytask La tache de lancement du son.
	 */
	PlaybackCompletionListener(MediaPlaybackTask wdsoundplaytask) {
		task=wdsoundplaytask;
	}

	/* (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		MediaPlaybackTask.finish(task);
	}
}
