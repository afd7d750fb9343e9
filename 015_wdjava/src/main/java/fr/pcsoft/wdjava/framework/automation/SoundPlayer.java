package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Sound Player class based on javax.sound packaging.
 */
public class SoundPlayer implements LineListener {

	private static SoundPlayer instance = null;
	private Clip clip = null;

	private SoundPlayer() {
	}

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}

	public final void stop() {
		if (clip != null) {
			clip.removeLineListener(this);
			clip.stop();
			clip = null;
		} 
	}

	public void play(String filename, boolean synchronisation, boolean repeat)
			throws IOException, LineUnavailableException,
			UnsupportedAudioFileException {

		// Arrêt du son en cours à chaque lancement
		stop();

		// Récupération du Stream :
		AudioInputStream audio = AudioSystem.getAudioInputStream(WDAPIFichier.creerFichier(filename));

		AudioFormat format = audio.getFormat();
		
		// Création du clip :
		clip = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, audio.getFormat(), (int) audio.getFrameLength() * format.getFrameSize()));
		
		// Ajout du listener : 
		clip.addLineListener(this);
		
		// Ouverture du clip avec le stream :
		clip.open(audio);

		// Dans le cas ou le clip est ouvert : on joue le son en fonction
		// des paramètres utilisateur :
		if (!clip.isOpen()) {
			// Clip non ouvert : on quitte la méthode
			return;
		}


		if (repeat) {
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		}

		// --- JEU DU SON ---
		clip.start();
		clip.drain();
		
		if (synchronisation) {
			while (clip != null) {
				
				if (clip.isOpen() == true) {
					Thread.yield();
				} else {
					break;
				}
				
			} // end while
			
		} // end if
		
	}

	public void update(LineEvent event) {
		// Si le type de l'évènement est un "STOP" on ferme le clip :
		if (event.getType().equals(LineEvent.Type.STOP)) {
			if (clip != null) {
				clip.close();
			}
		}
		// Si le type de l'évènement est un "CLOSE" on libère le clip :
		if (event.getType().equals(LineEvent.Type.CLOSE)) {
			clip = null;
		} // end if
	}
}
