package fr.pcsoft.wdjava.sound;

import fr.pcsoft.wdjava.file.WDFileUtils;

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

public class SoundPlayer implements LineListener
{

	private static SoundPlayer instance = null;

	private Clip clip = null;

	private SoundPlayer()
	{
		super();
	}

	public static SoundPlayer getInstance()
	{
		if (instance == null)
		{
			instance = new SoundPlayer();
		}

		return instance;
	}

	public final void stop()
	{
		if (clip != null)
		{
			clip.removeLineListener(this);
			clip.stop();
			clip = null;
		}
	}

	public void play(String nomFichier, boolean synchrone, boolean lecturerepetee) throws IOException, LineUnavailableException, UnsupportedAudioFileException
	{
		stop();

		// On récupère les informations pour ce lecteur audio
		AudioInputStream ai = AudioSystem.getAudioInputStream(WDFileUtils.resolve(nomFichier));
		AudioFormat aif = ai.getFormat();

		// On définit la ligne
		clip = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, ai.getFormat(), (int) ai.getFrameLength() * aif.getFrameSize()));
		clip.addLineListener(this);

		// On lui donne les données
		clip.open(ai);
		// En cas de problèmes, ne rien faire..
		if (!clip.isOpen())
		{
			return;
		}

		// Si on est dans le mode avec repetition
		if (lecturerepetee)
		{
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		}

		// On lance la lecture
		clip.start();
		// Attendre la fin avant de continuer
		clip.drain();

		// Si attente synchrone demandée
		if (synchrone)
		{
			// On attend la fermeture du son
			while (clip != null && clip.isOpen())
			{
				Thread.yield();
			}
		}

	}

	public void update(LineEvent event)
	{
		if (event.getType().equals(LineEvent.Type.STOP) && clip != null)
		{
			clip.close();
		}
		if (event.getType().equals(LineEvent.Type.CLOSE))
		{
			clip = null;
		}
	}

}
