/*
 * Plays one sound at a time through a lazily created shared instance. play stops any previous
 * clip, opens the resolved file as a Clip, registers this object as its listener, and can loop the
 * sound and wait for it to finish. update closes the clip when it stops and clears the field when
 * it closes; that clearing is what ends the wait loop in play. The clip field is shared by play,
 * stopClip and the listener callbacks.
 */
package fr.pcsoft.wdjava.audio;

import fr.pcsoft.wdjava.file.FileResolver;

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

public class AudioPlayer implements LineListener
{
	private static AudioPlayer instance = null;
	private Clip               clip     = null;

	private AudioPlayer()
	{
	}

	public static AudioPlayer getInstance()
	{
		// The first call creates the instance, and later calls return the same one.
		if (instance == null)
			instance = new AudioPlayer();
		return (instance);
	}

	public final void stopClip()
	{
		if (clip != null)
		{
			// Removing the listener first means update no longer reacts to events from this clip.
			clip.removeLineListener(this);
			clip.stop();
			clip = null;
		}
	}

	public void play(String p_cheminComplet, boolean p_attente, boolean p_repeatLoop) throws IOException, LineUnavailableException, UnsupportedAudioFileException
	{
		// Stopping first keeps at most one clip held at a time.
		stopClip();
		AudioInputStream ais = AudioSystem.getAudioInputStream(FileResolver.resolve(p_cheminComplet));
		AudioFormat format = ais.getFormat();
		// The buffer size is frame count times frame size; for example, 44100 frames of 4 bytes
		// give 176400 bytes.
		clip = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, ais.getFormat(), (int) ais.getFrameLength() * format.getFrameSize()));
		clip.addLineListener(this);
		clip.open(ais);
		if (clip.isOpen())
		{
			if (p_repeatLoop)
				clip.loop(Clip.LOOP_CONTINUOUSLY);
			clip.start();
			clip.drain();
			// Wait until the clip is closed (by update) or stopped
			if (p_attente)
				while (clip != null && clip.isOpen())
					Thread.yield();
		}
	}

	public void update(LineEvent event)
	{
		// A STOP event closes the clip and the resulting CLOSE event sets the field to null, which
		// lets the waiting loop in play exit.
		if (event.getType().equals(LineEvent.Type.STOP))
		{
			if (clip != null)
				clip.close();
		}
		if (event.getType().equals(LineEvent.Type.CLOSE))
			clip = null;
	}
}
