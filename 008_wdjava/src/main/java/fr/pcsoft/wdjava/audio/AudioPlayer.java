/*
 * Plays sound files through one shared javax.sound Clip, held by a singleton that getInstance()
 * creates on first call. play() first stops any current clip, opens the resolved file as a Clip,
 * registers the player as its LineListener and starts it, optionally looping forever or blocking
 * until playback ends. update() closes the clip on a STOP event and clears the field on CLOSE, and
 * that closed or cleared state is what ends the blocking wait in play().
 */
package fr.pcsoft.wdjava.audio;

import fr.pcsoft.wdjava.file.FileUtils;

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

public class AudioPlayer implements LineListener {
	private Clip clip = null;
	private static AudioPlayer theUniqueInstance = null;
	private AudioPlayer() {
		super();
	}
	public static AudioPlayer getInstance() {
		if(theUniqueInstance == null) {
			theUniqueInstance = new AudioPlayer();			
		}
		return theUniqueInstance;
	}

	public final void stop() {
		if(clip != null) {
			// The listener is detached before stopping so the STOP event raised by this call does
			// not reach update().
			clip.removeLineListener(this);
			clip.stop();
			clip = null;
		}
	}
	
	public void play(String p_sFichierSon,boolean p_bSync,boolean p_bBoucle) throws IOException ,LineUnavailableException,UnsupportedAudioFileException{
		stop();
		// Lecture du fichier son
		AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(FileUtils.resolveFile(p_sFichierSon));
		// Recuperation du format audio
		AudioFormat format = audioInputStream.getFormat();
		// Preparation de la lecture
		// Creation d'une ligne de donnees d'un type de format specifie.
		DataLine.Info info =new DataLine.Info(Clip.class, audioInputStream.getFormat(),
					(int)audioInputStream.getFrameLength() * format.getFrameSize());
		clip = (Clip)AudioSystem.getLine(info);
		
		clip.addLineListener(this);

		clip.open(audioInputStream);
		if(clip.isOpen()){
			if(p_bBoucle){				
				// -1 is Clip.LOOP_CONTINUOUSLY, so the clip repeats until stop() is called.
				clip.loop(-1);
			}
			clip.start();
			clip.drain();
			if(p_bSync){
				// On attend la fin de la lecture.
				while(clip != null && clip.isOpen()){
					// Busy-waits, yielding the thread, until update() closes the clip on STOP or
					// clears the field on CLOSE.
					Thread.yield();
				}
			}
		}
	}
	
	@Override
	public void update(LineEvent event) {
		if(event.getType().equals(LineEvent.Type.STOP)){
			if(clip != null){
				clip.close();			
			}
		}
		
		if(event.getType().equals(LineEvent.Type.CLOSE)){
			clip = null;
		}
	}
}
