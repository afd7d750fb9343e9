/*
 * Plays one audio clip at a time, from a packaged raw resource when the path resolves to one,
 * otherwise from a file. A lazily created single instance owns the MediaPlayer. Play stops and
 * releases any previous player before building a new one, and a close listener registered at
 * construction releases it when the project shuts down. Playback either blocks through a task
 * until it is done and then frees everything, or starts in the background, looping or with a
 * completion listener.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.media.MediaPlayer;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {
	private static final String[] strings = {decode(toChars("")),
			decode(toChars(""))};

	private static AudioPlayer instance = null;

	MediaPlayer player = null;

	private AudioPlayer() {
		// Ties the player's lifetime to the project: closing the project calls releasePlayer
		// through this listener.
		ProjectCloseListener listener = new PlayerCloseListener(this);
		WDProjet.getInstance().ajouterEcouteurFermeture(listener);
	} // AudioPlayer

	public static AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		} // if
		return instance;
	} // getInstance

	/**
	 * Package-visible so the close listener can call it; nulling the field makes isPlaying and
	 * later play calls see no player.
	 */
	final void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		} // if
	} // releasePlayer

	/**
	 * Stops only a player that is playing and keeps the object, so releasePlayer is still needed
	 * to free it.
	 */
	public final void stopPlayback() {
		if (player != null && player.isPlaying()) {
			player.stop();
		} // if
	}

	public void play(String path, boolean waitWhilePlaying, boolean loop)
			throws MediaException {
		if (player != null) {
			stopPlayback();
			releasePlayer();
		} // if

		// A one-element array, so the same stream slot can be handed to the completion listener
		// and closed in the finally block.
		final FileInputStream[] fis = new FileInputStream[] { null };

		int nRawID = ResourceLocator.getRawResourceId(path);
		// MediaPlayer.create returns an already prepared player, or null on failure, which the
		// null check below turns into no playback without an error.
		if (nRawID > 0) {
			Context ctx = ActiviteContext.getActiviteEnCours().getApplicationContext();
			player = MediaPlayer.create(ctx, nRawID);
		} // if
		else {
			File file = PathResolver.resolveFile(path);
			if (!file.exists()) {
				throw new MediaException(WDMSG.formatMessage(strings[1], path));
			} // if
			player = new MediaPlayer();
			try {
				fis[0] = new FileInputStream(file);
				player.setDataSource(fis[0].getFD());
				player.prepare();
			} catch (Exception e) {
				throw new MediaException(e.getMessage());
			} // catch
		} // else

		if (player != null) {
			if (waitWhilePlaying) {
				// la lecture est pilotée par une tâche dont on attend la fin
				ResultTask rt = new PlaybackStarter(this);
				try {
					rt.waitFor(0, "", 0);
				} catch (Exception e) {
					ErrorLog.log(strings[0], e);
				} finally {
					releasePlayer();
					if (fis[0] != null) {
						try {
							fis[0].close();
						} catch (IOException e) {
						}
					} // if
				} // finally
			} // if
			else {
				// The loop flag matters only here; in blocking mode it is ignored, and a looping
				// player gets no completion listener.
				if (loop) {
					player.setLooping(true);
				} else {
					MediaPlayer.OnCompletionListener ocl = new PlaybackCompletionListener(this, fis);
					player.setOnCompletionListener(ocl);
				} // else
				player.start();
			} // else
		} // if
	} // play

	private MediaPlayer getPlayer() {
		return player;
	} // getPlayer

	/**
	 * False when no instance was ever created or when its player has been released.
	 */
	public static final boolean isPlaying() {
		return instance != null && instance.getPlayer() != null
				&& instance.getPlayer().isPlaying();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x55;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 15;
				break;
			case 1:
				key = 125;
				break;
			case 2:
				key = 74;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 85;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
