/*
 * Plays one sound at a time through a single MediaPlayer, from a registered raw resource or from a
 * file path. Each play call first stops and releases any previous player. Modal playback runs a
 * MediaPlaybackTask and then releases the player. Otherwise the player either loops or is given a
 * PlayerCompletionListener. Creating the singleton registers a ProjectCloseListener with the
 * project.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaPlayer;
import android.net.Uri;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.RawResourceRegistry;
import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.support.FileUtils;

import java.io.File;

public class SoundPlayer {
	/**
	 * Created on the first getInstance call.
	 */
	private static SoundPlayer instance = null;

	/**
	 * Null when nothing is loaded; releasePlayer returns the object to that state.
	 */
	private MediaPlayer player = null;

	private SoundPlayer() {
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseListener(this));
	}

	public static SoundPlayer getInstance() {
		if (instance == null)
			instance = new SoundPlayer();
		return instance;
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	private void stopPlayer() {
		// stop is sent only while the player is playing, and the player is not released here.
		if (player != null && player.isPlaying())
			player.stop();
	}

	public void play(String cheminFichier, boolean modal, boolean bouclerLecture) {
        // The previous sound is stopped and released before the new one is loaded, so at most one
        // player exists.
        if(player!=null) {
            stopPlayer();
            releasePlayer();
        }
        // A positive id means the name is a registered raw resource. Otherwise the path is
        // resolved as a file, and the call returns without playing if that file does not exist.
        int idMedia = RawResourceRegistry.getResourceId(cheminFichier);
        if(idMedia>0) {
            player = MediaPlayer.create(ActivityHolder.getActivity().getApplicationContext(), idMedia);
        } else {
            File cheminAudio = FileUtils.resolveFile(cheminFichier);
            if (!cheminAudio.exists())
                return;
	        player = MediaPlayer.create(ActivityHolder.getActivity().getApplicationContext(), Uri.fromFile(cheminAudio));
        }

		// MediaPlayer.create returns null when the media cannot be prepared, in which case nothing
		// is played.
		if (player != null) {
			if(modal) {
				// In modal mode, play returns only after executeWithWait returns. The player is
				// released in finally whether the task succeeded or threw, and an exception is
				// logged rather than rethrown.
				BlockingOperation soundTask = new MediaPlaybackTask(this);
				try {
					soundTask.executeWithWait(0,"",0);
				} catch(Exception e) {
					DebugLog.logError(logTag,e);
					return;
				} finally {
					releasePlayer();
				}
				return;
			}
			// Looping playback gets no completion listener, so the player lives on until the next
			// play call or a release triggered through releaseFrom.
			if(bouclerLecture) {
				player.setLooping(true);
			}
			else player.setOnCompletionListener(new PlayerCompletionListener(this));
			player.start();
		}
	}
	// Access methods for the helper classes
	static void releaseFrom(SoundPlayer soundPlayer) { soundPlayer.releasePlayer();	}
	/**
	 * Helpers that let the listener and task classes reach the private player.
	 */
	static MediaPlayer getPlayer(SoundPlayer soundPlayer) { return soundPlayer.player; }

	// XOR strings deciphering

    private static char[] toXorChars(String src) {
	    char[] res = src.toCharArray();
	    // A one-character input has its character XORed with a fixed value; longer input passes
	    // through unchanged.
	    if(res.length<2) res[0] = (char) ((int) res[0] ^ 34);
	    return res;
    }

	/**
	 * XORs each character in place with one of five key values by index modulo 5, then interns the
	 * result.
	 */
	private static String decodeXor(char[] src) {
		for(int i = 0, len = src.length; i<len; i++) {
			switch (i%5) {
				case 0:
					src[i] ^= 'c';
					break;
				case 1:
					src[i] ^= 'k';
					break;
				case 2:
					src[i] ^= '%';
					break;
				case 3:
					src[i] ^= '=';
					break;
				default:
					src[i] ^= '"';
					break;
			}
		}
		return new String(src).intern();
	}

	/**
	 * Text passed to DebugLog.logError when modal playback fails.
	 */
	private static String logTag = decodeXor(toXorChars(""));
}
