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

/**
 * Permet d'effectuer la lecture d'un fichier audio contenu dans une "Clip" ou canal audio.
 */
public class ClipPlayer implements LineListener
{
   /**
    * L'instance unique du lecteur.
    */
   private static ClipPlayer instance = null;
   /**
    * Le canal audio.
    */
   private Clip               clip    = null;

   /**
    * Constructeur privé (instance unique).
    */
   private ClipPlayer()
   {
   }

   /**
    * Retourne l'instance globale du lecteur.
    * 
    * @return l'instance d'un lecteur.
    */
   public static ClipPlayer getInstance()
   {
      if (instance == null)
      {
         instance = new ClipPlayer();
      }
      return instance;
   }

   /**
    * Permet d'atrrêter un canal audio.
    */
   public final void stop()
   {
      if (clip != null)
      {
         clip.removeLineListener(this);
         clip.stop();         
         clip = null; 
      }
   }

   /**
    * Méthode permettant de lancer la lecture d'un fichier audio contenu dans une Clip.
    * 
    * @param pFile
    *           le fichier audio.
    * @param bWait
    *           indicateur d'attende de fin de la lecture ?
    * @param bLoop
    *           indicateur de lecture en boucle ?
    * @throws java.io.IOException
    *            en cas de problème d'E/S.
    * @throws javax.sound.sampled.LineUnavailableException
    *            exception levée si la ligne est indisponible.
    * @throws javax.sound.sampled.UnsupportedAudioFileException
    *            exception levée si le format de fichier est non supporté.
    */
   public void playFile(final String pFile, final boolean bWait, final boolean bLoop) throws IOException,
                                                                                     LineUnavailableException,
                                                                                     UnsupportedAudioFileException
   {
      stop();
      final AudioInputStream oAudioStream = AudioSystem.getAudioInputStream(FileUtils.getFile(pFile));
      final AudioFormat f = oAudioStream.getFormat();
      DataLine.Info oLineInfo = new DataLine.Info(Clip.class, oAudioStream.getFormat(),
            (((int) oAudioStream.getFrameLength()) * f.getFrameSize()));

      clip = (Clip) AudioSystem.getLine(oLineInfo);
      clip.addLineListener(this);
      clip.open(oAudioStream);

      if (clip.isOpen())
      {
         if (bLoop)
         {
            clip.loop(Clip.LOOP_CONTINUOUSLY);
         }
         clip.start();
         clip.drain();
         if (bWait)
         {
            // Tant que le clip n'est pas arrété, on attends la fin du son.
            while (clip != null)
            {
               if (clip.isOpen())
               {
                  Thread.yield();
               }
               else
               {
                  break;
               }
            }
         }
      }
   }

   /**
    * Permet de capturer les évènements de lecture de la clip.
    * 
    * @param pEvent
    *           notifictaion de mise à jour du pseudo media player représenté par la clip.
    */
   public void update(final LineEvent pEvent)
   {
      // A l'arrêt de la lecture, on ferme la clip.
      if (pEvent.getType().equals(LineEvent.Type.STOP))
      {
         if (clip != null)
         {
            clip.close();
         }
      }
      if (pEvent.getType().equals(LineEvent.Type.CLOSE))
      {
         clip = null;
      }
   }
}
