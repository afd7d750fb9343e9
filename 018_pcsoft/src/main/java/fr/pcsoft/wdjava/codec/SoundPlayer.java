/*
 * Plays one sound file at a time through a shared Clip. play stops any current clip, opens the
 * file's audio stream and requests a Clip line sized to the whole stream. It registers itself as
 * listener, starts playback (looping if asked) and can spin until the clip closes or
 * StringUtil.flowFlag is nonzero. update closes the clip on STOP and clears the field on CLOSE,
 * which ends that wait.
 */
package fr.pcsoft.wdjava.codec;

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
	private static SoundPlayer	m_instance	= null;
	
	/**
	 * Cleared by stop or by the CLOSE event in update.
	 */
	private Clip						m_sound	= null;

	private SoundPlayer()
	{
	}

	public static SoundPlayer getInstance()
	{
		if (m_instance == null)
			m_instance = new SoundPlayer();
		return m_instance;
	}

	public final void stop()
	{
		if (m_sound != null)
		{
			// Detaching first keeps update from reacting to this clip afterwards.
			m_sound.removeLineListener(this);
			m_sound.stop();
			m_sound = null;
		}
	}

	public void play(String soundFile, boolean wait, boolean loop) throws IOException, LineUnavailableException, UnsupportedAudioFileException
	{
		stop();
		AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(FileUtil.resolveFile(soundFile));
		AudioFormat format = audioInputStream.getFormat();

		// Buffer size is frames times frame size, e.g. 44100 frames of 4 bytes give 176400 bytes;
		// the Clip class is loaded once and cached in clipClass.
		DataLine.Info info = new DataLine.Info(clipClass == null ? (clipClass = loadClass(stClip)) : clipClass, audioInputStream.getFormat(), ((int)audioInputStream.getFrameLength() * format.getFrameSize()));
		m_sound = (Clip)AudioSystem.getLine(info);
		m_sound.addLineListener(this);
		m_sound.open(audioInputStream);

		if (m_sound.isOpen())
		{
			if (loop)
			{
				m_sound.loop(Clip.LOOP_CONTINUOUSLY);
			}
			m_sound.start();
			m_sound.drain();
			if (wait)
			{
				// Ends when update clears or closes the clip, or when flowFlag becomes nonzero.
				while (m_sound != null && m_sound.isOpen())
				{
					Thread.yield();
					if (StringUtil.flowFlag != 0)
					{
						break;
					}
				}
			}
		}
	}

	public void update(LineEvent event)
	{
		// Closing here raises a CLOSE event, which the next branch turns into a null field.
		if (event.getType().equals(LineEvent.Type.STOP))
		{
			if (m_sound != null)
			{
				m_sound.close();
			}
		}
		if (event.getType().equals(LineEvent.Type.CLOSE))
		{
			m_sound = null;
		}
	}

	static Class clipClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// Reports a missing class as an Error, keeping the original exception as its cause.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e); 
		}
	}
	
	// Décode une chaîne masquée par un XOR cyclique
	private static String decodeString(char[] bytes)
	{
		char[] chars = bytes;
		for (int i = 0, l = chars.length; l>i; i++)
		{
			chars[i] ^= stHeader[i % stHeader.length];
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String key)
	{
		char[] chars = key.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 114;		
		}
		return chars;
	}

	private static final byte[] stHeader = {
		91, 118, 9, 3, 114
	};

	/**
	 * Name of the class that play loads for the line request; initialized after stHeader.
	 */
	private static String stClip = decodeString(toXorChars(""));
	
}
