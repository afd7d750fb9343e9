/*
 * Holds one process-wide persistence session in static state and chooses which storage backend it
 * uses. The static initializer sets mode 0 and builds a storage of type 1 from the project name,
 * so getCurrent returns a session even before any setMode call. setMode replaces mode and current
 * together, and the storage type it builds depends on the mode. flush uses mode to decide whether
 * the current session must be written out.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.file.WDFileUtils;

/**
 * Description d'un manager tout simple pour gérer la persistance.
 */
public class PersistenceManager
{
   
   /**
    * Last mode accepted by setMode; flush reads it to decide whether a save is needed.
    */
   private static int mode;
   private static PersistenceSession current;
   
   /**
    * Built once at class load through toChars then decode; index 2 and index 1 are file-name
    * suffixes for modes 1 and 3, and index 0 is the error message key.
    */
   private static final String[] str = { decode(toChars("")),
         decode(toChars("")), decode(toChars("")) };
   
   /**
    * Runs at class load, so the Application instance and its project must already exist when this
    * class is first touched.
    */
   static
   {
      mode = 0;
      current = PersistenceBase.createStorage(1, Application.getInstance().getProjet().getNomProjet());
   }
   
   /**
    * Positionnement du mode de persistence.
    * 
    * @param pMode
    *           le mode de persistence
    * @param pFilePath
    *           le lieu de la persistence
    */
   public static void setMode(int pMode, WDObjet pFilePath)
   {    
      // Modes map to storage types as 0→1, 1→3, 2→4 and 3→2; each branch sets mode before creating
      // the new session.
      switch (pMode)
      {
         case 0:
            mode = pMode;
            current = PersistenceBase.createStorage(1, Application.getInstance().getProjet().getNomProjet());
            break;

         case 1:
         {
            mode = pMode;
            String chemin;
            // Without a path, the file goes in the application data directory and is named after
            // the project plus the mode's suffix.
            if( pFilePath == null)
            {
               chemin = WDFileUtils.toDirectoryPath(Application.getInstance().getDataDirectory())
                     + Application.getInstance().getProjet().getNomProjet() + str[2];
            }
            else
            {
               chemin = pFilePath.getString();
            }
            current = PersistenceBase.createStorage(3, chemin);
            break;
         }

         case 2:
            mode = pMode;
            // Unlike modes 1 and 3, the object itself is handed to the storage, not its string,
            // and it may be null.
            current = PersistenceBase.createStorage(4, pFilePath);
            break;

         case 3:
         {
            mode = pMode;
            String chemin;
            if( pFilePath == null)
            {
               chemin = WDFileUtils.toDirectoryPath(Application.getInstance().getDataDirectory())
                     + Application.getInstance().getProjet().getNomProjet() + str[1];
            }
            else
            {
               chemin = pFilePath.getString();
            }
            current = PersistenceBase.createStorage(2, chemin);
            break;
         }

         // An unknown mode raises an error and leaves both mode and current as they were.
         default:
            WDErreurManager.raiseError(MessageBuilder.getMessage(str[0],new String[0]));
            break;
      }
   }

   /**
    * Retourne le gestionnaire courant sur la persistence.
    * 
    * @return le gestionnaire courant sur la persistence.
    */
   public static PersistenceSession getCurrent()
   {
      return current;
   }

   /**
    * Sauvegarde la persistence courante (modes 1 et 2 uniquement).
    */
   public static void flush()
   {
      // Sessions for modes 0 and 3 are never saved through this method.
      if( mode == 1 
       || mode == 2)
      {
         current.save();
      }
   }

   /**
    * Préparation d'une chaîne chiffrée avant décodage.
    */
   private static char[] toChars(String pChaine)
   {
      // A one-character input has its only char XORed with 0x4c before decode runs its own XOR
      // pass.
      char[] caracteres = pChaine.toCharArray();
      if( caracteres.length < 2 )
      {
         caracteres[0] ^= 0x4c;
      }
      return caracteres;
   }

   /**
    * Décodage d'une chaîne chiffrée.
    */
   private static String decode(char[] pCaracteres)
   {
      int length = pCaracteres.length;
      for( int i = 0; i < length; i++ )
      {
         char c = pCaracteres[i];
         int cle;
         // The key cycles with the position: index 7 gives 7 % 5 = 2, so key 92. The array is
         // changed in place.
         switch( i % 5 )
         {
            case 0:
               cle = 80;
               break;
            case 1:
               cle = 15;
               break;
            case 2:
               cle = 92;
               break;
            case 3:
               cle = 8;
               break;
            default:
               cle = 76;
               break;
         }
         pCaracteres[i] = (char) (c ^ cle);
      }
      // intern returns the shared canonical instance of the decoded text.
      return new String(pCaracteres).intern();
   }
}
