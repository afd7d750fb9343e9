package fr.pcsoft.wdjava.audio;

import fr.pcsoft.wdjava.file.FilePathUtils;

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
  * Classe permettant la lecture d'extraits audio.
  */
public class SoundPlayer implements LineListener {

	/**
	 * Instance de la classe
	 */
	private static SoundPlayer instance = null;
	
	/**
	 * Constructeur privé 
	 */
	private SoundPlayer() {
	}
	
	/**
	 * Retourne l'instance de la classe
	 * @return l'unique instance
	 */
	public static SoundPlayer getInstance() {
		// Teste l'existence d'une instance 
		if ( instance == null )
			// Instance non encore créée, on crée et on renvoie l'instance.
			instance = new SoundPlayer();
		
		// Retourne l'unique instance
		return instance;
	}
	
	/** 
	 * Objet {@link Clip} permettant la lecture 
	 */
	private Clip clip = null;
	
	/** 
	 * Interromt la lecture du son, si en cours. 
	 */
	public final void stop() { 
		if ( clip != null ) {
			// Supprime l'écoute 
			clip.removeLineListener(this);
			clip.stop();
			clip = null;
		}
	}
	
	/**
	 * Permet de lire un son passé en paramètre.
	 * @param chemin Le chemin du fichier à lire 
	 * @param attendre Si vrai , attend la fin de la lecture du son.
	 * @param boucle Si vrai, joue le son en boucle.
	 * @throws IOException Exception d'entrée / sortie 
	 * @throws LineUnavailableException Exception interne 
	 * @throws UnsupportedAudioFileException Format de fichier audio non supporté 
	 */
	public void play(String chemin, boolean attendre, boolean boucle) 
					throws IOException, LineUnavailableException, UnsupportedAudioFileException {
		// Arrête l'ancien son en cours
		stop();
		// Ouvre le fichier 
		AudioInputStream in = AudioSystem.getAudioInputStream(FilePathUtils.openFile(chemin));
		AudioFormat afmt = in.getFormat();
		DataLine.Info info = new DataLine.Info(Clip.class, in.getFormat(), (int)in.getFrameLength() * afmt.getFrameSize());
		// Création, le type Clip permet de stocker les données dans un tampon 
		clip = (Clip)AudioSystem.getLine(info);
		// Ajoute à l'objet Clip la capacité de savoir quand le son est terminé 
		clip.addLineListener(this);
		// ouvre le flux audio 
		clip.open(in);
		if ( clip.isOpen()) {
			// Démare en mode boucle si précisé
			if ( boucle )
				clip.loop(Clip.LOOP_CONTINUOUSLY);
			// Démare le son 
			clip.start();
			// Attend que toutes les données soient lues, bloque le thread actuel jusqu'à la fin 
			// de toutes les données audio. 
			clip.drain();
			
			// Attendre la fin du son ?
			if ( attendre ) {
				// Attends la fin de la lecture 
				while ( clip != null ) {
					// On attend avec un yield la fin de la lecture (fermeture du clip)
					if ( clip.isOpen() )
						Thread.yield();
					else
						break;
				}
			}
		} 
	}

	/** 
	 * Interface de LineListener : ferme le clip à l'arrêt et l'oublie à la fermeture de la ligne 
	 */
	@Override
	public void update(LineEvent events) {
		if ( events.getType().equals(LineEvent.Type.STOP))
			if ( clip != null )
				clip.close();
		if ( events.getType().equals(LineEvent.Type.CLOSE))
			clip = null;
	}
	

}
