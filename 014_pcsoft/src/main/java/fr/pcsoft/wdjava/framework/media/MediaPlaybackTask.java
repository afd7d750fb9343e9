package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.support.BlockingOperation;

/**
 * The task class used to start a <code>MediaPlayer</code> controlled by a {@code SoundPlayer} and wait until the
 * sound has finished playing. 
 */
class MediaPlaybackTask extends BlockingOperation {
	/**
	 * Le lecteur audio contrôlé par le noyau de l'API.
	 */
	final SoundPlayer controller;

	/**
	 * Tache de lancement du son.<br>
	 * @param wdsound L'instance du WDSound contrôlant le lecteur audio.
	 */
	MediaPlaybackTask(SoundPlayer wdsound) {
		controller=wdsound;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.support.BlockingOperation#onExecute()
	 */
	@Override
	protected void onExecute() {
		SoundPlayer.getPlayer(controller).setOnCompletionListener(new PlaybackCompletionListener(this));
		SoundPlayer.getPlayer(controller).start();
	}
	
	static void finish(MediaPlaybackTask task) {
		task.notifyFinished();
	}
}
