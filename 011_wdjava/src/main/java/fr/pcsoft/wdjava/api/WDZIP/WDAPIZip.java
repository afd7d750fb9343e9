package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.archive.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * API ZIP
 * </pre>
 */
public class WDAPIZip implements IWDConstante
{
   private static HashMap<String, ZipArchive> openArchives = new HashMap<String, ZipArchive>();

   /**
    * Crée une nouvelle archive ZIP avec le mode par défaut.
    */
   public static WDEntier zipCree(String vsIdentifiant, String vsChemin)
   {
      return zipCree(vsIdentifiant, vsChemin, 0);
   }

   /**
    * Crée une nouvelle archive ZIP dont le chemin est vsChemin.
    * <p>
    * Un fichier existant au même chemin est supprimé. Le paramètre vmFlag
    * n'est pas utilisé : l'archive est toujours ouverte en lecture/écriture.
    */
   public static WDEntier zipCree(String vsIdentifiant, String vsChemin, int vmFlag)
   {
      if(openArchives.containsKey(vsIdentifiant.toLowerCase()) == true)
      {
         WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[19])) + "\n" + WDMSG.getText(messageKeys[18]));
      }
      File lFichier = new File(vsChemin);
      if(lFichier.exists() && lFichier.isDirectory() == false)
      {
         lFichier.delete();
      }

      return zipOuvre(vsIdentifiant, vsChemin, 3);
   }

   /**
    * Ferme l'archive dont l'identifiant est vsIdentifiant.
    */
   public static void zipFerme(String vsIdentifiant)
   {
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[8]));
      if(loArchive != null)
      {
         loArchive.close();
         openArchives.remove(vsIdentifiant.toLowerCase());
      }
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant le fichier dont le
    * chemin est vsChemin.
    * <p>
    * voIdentification est soit une valeur numérique (0 désactive les options
    * d'ajout), soit une chaîne transmise à l'archive.
    */
   public static WDEntier zipAjouteFichier(String vsIdentifiant, String vsChemin, WDObjet voIdentification)
   {
      return addFile(vsIdentifiant, vsChemin, voIdentification);
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant le fichier dont le
    * chemin est vsChemin.
    */
   public static WDEntier zipAjouteFichier(String vsIdentifiant, String vsChemin)
   {
      return addFile(vsIdentifiant, vsChemin, new WDEntier(2));
   }

   private static WDEntier addFile(String vsIdentifiant, String vsChemin, WDObjet voIdentification)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[2]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[2])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               boolean lbIsFile = true;
               if(voIdentification.isNumerique() == true)
               {
                  if(voIdentification.getInt() == 0)
                  {
                     lbIsFile = false;
                  }
                  lnRet = loArchive.addFiles(new String[] { vsChemin }, lbIsFile, "", lbIsFile);
               }
               else
               {
                  lnRet = loArchive.addFiles(new String[] { vsChemin }, lbIsFile, voIdentification.getString(), lbIsFile);
               }
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant une liste de fichiers.
    */
   public static WDEntier zipAjouteListeFichier(String vsIdentifiant, String vsChemin)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[2]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[2])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               lnRet = loArchive.addFiles(vsChemin.split(messageKeys[4]), true, "", false);
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant les fichiers
    * présents dans un répertoire.
    * <ul>
    * <li>vsRepertoire : répertoire à ajouter à l'archive.
    * <li>vbRecursif : Vrai (valeur par défaut) si les sous-répertoires doivent être parcourus.
    * <li>voIdentification : 16 pour transmettre le chemin du répertoire à l'archive,
    * ou une chaîne transmise à l'archive.
    * </ul>
    * Renvoie 1 si le répertoire n'existe pas, 3 si l'archive n'est pas disponible,
    * 2 en cas d'erreur d'écriture.
    */
   public static WDEntier zipAjouteRepertoire(String vsIdentifiant, String vsRepertoire,
         boolean vbRecursif, WDObjet voIdentification)
   {
      return _zipAjouteRepertoire(vsIdentifiant, vsRepertoire, vbRecursif, voIdentification);
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant les fichiers
    * présents dans un répertoire.
    */
   public static WDEntier zipAjouteRepertoire(String vsIdentifiant, String vsRepertoire,
         boolean vbRecursif)
   {
      return _zipAjouteRepertoire(vsIdentifiant, vsRepertoire, vbRecursif, new WDEntier(2));
   }

   /**
    * Ajoute à l'archive ZIP dont le nom est vsIdentifiant les fichiers
    * présents dans un répertoire.
    */
   public static WDEntier zipAjouteRepertoire(String vsIdentifiant, String vsRepertoire)
   {
      return _zipAjouteRepertoire(vsIdentifiant, vsRepertoire, true, new WDEntier(2));
   }

   public static WDEntier _zipAjouteRepertoire(String vsIdentifiant, String vsRepertoire,
         boolean vbRecursif, WDObjet voIdentification)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[23]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[23])) + "\n" + WDMSG.getText(messageKeys[0]));
               }

               File loFile = WDAPIFichier.creerFichier(vsRepertoire);
               if(loFile.exists() == false || loFile.isDirectory() == false)
               {
                  lnRet = 1;
               }
               else
               {
                  ArrayList<String> loListFiles = new ArrayList<String>();

                  collectFiles(loFile, loListFiles, vbRecursif);

                  if(loListFiles.size() == 0)
                  {
                     lnRet = 0;
                  }
                  else
                  {
                     if(voIdentification.isNumerique() == true)
                     {
                        int lnFlag = voIdentification.getInt();
                        String lsPath = "";
                        if(lnFlag == 16)
                           lsPath = loFile.getAbsolutePath();
                        lnRet = loArchive.addFiles(loListFiles.toArray(new String[loListFiles.size()]), true, lsPath, false);
                     }
                     else
                     {
                        lnRet = loArchive.addFiles(loListFiles.toArray(new String[loListFiles.size()]), true, voIdentification.getString(), false);
                     }

                  }
               }
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Modifie le chemin d'un fichier contenu dans une archive ZIP ouverte grâce
    * à la fonction zipOuvre.
    * <p>
    * vosChemin est l'index ou le chemin du fichier dans l'archive.
    */
   public static WDEntier zipChangeChemin(String vsIdentifiant, WDObjet vosChemin,
         String vsNouveauChemin)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[22]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[22])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               if(vosChemin.isNumerique() == true)
               {
                  lnRet = loArchive.renameEntry(vosChemin.getInt(), "", vsNouveauChemin);
               }
               else
               {
                  lnRet = loArchive.renameEntry(-1, vosChemin.getString(), vsNouveauChemin);
               }
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Cherche un fichier dans l'archive ZIP dont le nom est vsIdentifiant et
    * renvoie son index (position dans l'archive), ou -1 en cas d'erreur.
    * <ul>
    * <li>vbRecursif définit si la recherche du fichier dans l'arborescence des
    * fichiers doit être récursive.
    * </ul>
    */
   public static WDEntier zipChercheFichier(String vsIdentifiant, String vsFichier,
         boolean vbRecursif, int vmOptions)
   {
      int lnIndex = -1;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[25]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnIndex = -1;
            }
            else
            {
               lnIndex = loArchive.indexOfEntry(vsFichier, vbRecursif, vmOptions);
            }
         }
         catch(IOException e)
         {
            lnIndex = -1;
         }
      }
      return new WDEntier(lnIndex);
   }

   /**
    * Cherche un fichier dans l'archive ZIP dont le nom est vsIdentifiant et
    * renvoie son index (position dans l'archive).
    */
   public static WDEntier zipChercheFichier(String vsIdentifiant, String vsFichier,
         boolean vbRecursif)
   {
      return zipChercheFichier(vsIdentifiant, vsFichier, vbRecursif, 1);
   }

   /**
    * Cherche un fichier dans l'archive ZIP dont le nom est vsIdentifiant et
    * renvoie son index (position dans l'archive). La recherche est récursive.
    */
   public static WDEntier zipChercheFichier(String vsIdentifiant, String vsFichier)
   {
      return zipChercheFichier(vsIdentifiant, vsFichier, true, 1);
   }

   /**
    * Renvoie le chemin d'un fichier contenu dans l'archive ZIP dont le nom est
    * vsIdentifiant.
    * <ul>
    * <li>vnIndex correspond à la position du fichier dans l'archive ZIP.
    * <li>vnFormat indique la partie du chemin qui doit être renvoyée.
    * </ul>
    */
   public static WDChaine zipExtraitChemin(String vsIdentifiant, int vnIndex, int vnFormat)
   {
      String lsChemin = "";
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[3]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               return new WDChaine();
            }
            else
            {
               lsChemin = loArchive.getEntryName(vnIndex, vnFormat);
            }
         }
         catch(IOException e)
         {
            lsChemin = "";
         }
      }
      return new WDChaine(lsChemin);
   }

   /**
    * Renvoie le chemin d'un fichier contenu dans l'archive ZIP dont le nom est
    * vsIdentifiant, avec le format 0.
    */
   public static WDChaine zipExtraitChemin(String vsIdentifiant, int vnIndex)
   {
      return zipExtraitChemin(vsIdentifiant, vnIndex, 0);
   }

   /**
    * Extrait un fichier, désigné par son index ou son chemin, de l'archive ZIP
    * dont le nom est vsIdentifiant.
    * <ul>
    * <li>voEncodage est le répertoire de destination, ou une valeur numérique
    * transmise comme option d'extraction (les fichiers sont alors extraits dans
    * le répertoire en cours).
    * </ul>
    */
   public static WDEntier zipExtraitFichier(String vsIdentifiant, WDObjet voFichier,
         WDObjet voEncodage)
   {
      if(voFichier.isNumerique() == true)
         return extractFile(vsIdentifiant, voFichier.getInt(), "", voEncodage);
      return extractFile(vsIdentifiant, -1, voFichier.getString(), voEncodage);
   }

   /**
    * Extrait un fichier, désigné par son index ou son chemin, de l'archive ZIP
    * dont le nom est vsIdentifiant, dans le répertoire en cours.
    */
   public static WDEntier zipExtraitFichier(String vsIdentifiant, WDObjet voFichier)
   {
      WDChaine lEncodage = WDAPIFichier.fRepEnCours();
      if(voFichier.isNumerique() == true)
         return extractFile(vsIdentifiant, voFichier.getInt(), "", lEncodage);

      return extractFile(vsIdentifiant, -1, voFichier.getString(), lEncodage);
   }

   private static WDEntier extractFile(String vsIdentifiant, int voFichier, String vsShortPath, WDObjet voFolder)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[21]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               boolean lbFullPath = true;
               String lsTargetPath = "";
               if(voFolder.isNumerique() == true)
               {
                  lbFullPath = voFolder.getInt() != 0;
                  lsTargetPath = WDAPIFichier.fRepEnCours().getString();
               }
               else
               {
                  lsTargetPath = voFolder.getString();
               }
               lnRet = loArchive.extract(voFichier, vsShortPath, lbFullPath, lsTargetPath);
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }

      return new WDEntier(lnRet);
   }

   /**
    * Extrait tous les fichiers de l'archive ZIP dont le nom est
    * vsIdentifiant.
    * <ul>
    * <li>voDestination est le répertoire de destination, ou une valeur numérique
    * transmise comme option d'extraction (les fichiers sont alors extraits dans
    * le répertoire en cours).
    * </ul>
    */
   public static WDEntier zipExtraitTout(String vsIdentifiant, WDObjet voDestination)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[30]));

      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               boolean lbFullPath = true ;
               String lsTargetPath = "";
               if(voDestination.isNumerique() == true)
               {
                  lbFullPath = voDestination.getInt() != 0;
                  lsTargetPath = WDAPIFichier.fRepEnCours().getString();
               }
               else
               {
                  lsTargetPath = voDestination.getString();
               }
               lnRet = loArchive.extract(-5182, messageKeys[28], lbFullPath, lsTargetPath);
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Extrait tous les fichiers de l'archive ZIP dont le nom est vsIdentifiant
    * dans le répertoire courant.
    */
   public static WDEntier zipExtraitTout(String vsIdentifiant)
   {
      return zipExtraitTout(vsIdentifiant, WDAPIFichier.fRepEnCours());
   }

   /**
    * Renvoie le nom du fichier en cours de traitement dans l'archive ZIP dont le nom est vsIdentifiant.
    */
   public static WDChaine zipFichierEnCours(String vsIdentifiant)
   {
      String lsChemin = "";
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[6]));

      if(loArchive != null)
      {
         lsChemin = loArchive.getCurrentEntry();
      }
      return new WDChaine(lsChemin);
   }

   /**
    * Renvoie le message d'erreur associé au code de retour vnCodeErreur.
    */
   public static WDChaine zipMsgErreur(int vnCodeErreur)
   {
      String lsMessageErreur = "";
      switch(vnCodeErreur)
      {
         case 1   :
            lsMessageErreur = WDMSG.getText(messageKeys[9]);
            break;
         case 2   :
            lsMessageErreur = WDMSG.getText(messageKeys[17]);
            break;
         case 3   :
            lsMessageErreur = WDMSG.getText(messageKeys[10]);
            break;
         case 4   :
            lsMessageErreur = WDMSG.getText(messageKeys[15]);
            break;
         case 5   :
            lsMessageErreur = WDMSG.getText(messageKeys[14]);
            break;
         case 6   :
            lsMessageErreur = WDMSG.getText(messageKeys[12]);
            break;
         case 7   :
            lsMessageErreur = WDMSG.getText(messageKeys[13]);
            break;
         case 8   :
            lsMessageErreur = WDMSG.getText(messageKeys[16]);
            break;
         case 13   :
            lsMessageErreur = WDMSG.getText(messageKeys[11]);
            break;
         default:
            lsMessageErreur = "";
      }

      return new WDChaine(lsMessageErreur);
   }

   /**
    * Renvoie le nombre de fichiers présents dans l'archive ZIP dont le nom est
    * vsIdentifiant.
    */
   public static WDEntier zipNbFichier(String vsIdentifiant)
   {
      int lnNbFichiers = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[26]));
      if(loArchive != null)
      {
         lnNbFichiers = loArchive.getFileCount();
      }

      return new WDEntier(lnNbFichiers);
   }

   public static WDEntier8 zipTailleFichier(String vsIdentifiant, WDObjet voFichier)
   {
      return zipTailleFichier(vsIdentifiant, voFichier, false);
   }

   /**
    * Renvoie la taille du fichier voFichier présent dans l'archive ZIP dont
    * le nom est vsIdentifiant.
    * <ul>
    * <li>voFichier correspond à l'index ou au chemin du fichier
    * <li>la fonction renvoie 0 si l'archive n'est pas disponible ou en cas
    * d'erreur de lecture
    * </ul>
    */
   public static WDEntier8 zipTailleFichier(String vsIdentifiant, WDObjet voFichier, boolean vbAvecCRc)
   {
      long lnTailleFichier = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[27]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnTailleFichier = 0;
            }
            else
            {
               if(voFichier.isNumerique() == true)
               {
                  lnTailleFichier = loArchive.getEntrySize(voFichier.getInt(), "", vbAvecCRc);
               }
               else
               {
                  lnTailleFichier = loArchive.getEntrySize(-1, voFichier.getString(), vbAvecCRc);
               }
            }
         }
         catch(IOException e)
         {
            lnTailleFichier = 0;
         }
      }
      return new WDEntier8(lnTailleFichier);
   }

   public static WDEntier8 zipTaille(String vsIdentifiant)
   {
      return zipTaille(vsIdentifiant, false);
   }

   /**
    * Renvoie la taille totale des fichiers de l'archive ZIP vsIdentifiant.
    */
   public static WDEntier8 zipTaille(String vsIdentifiant, boolean vbAvecCRc)
   {
      long lnTailleFichier = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[27]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnTailleFichier = 0;
            }
            else
            {
                  lnTailleFichier = loArchive.getEntrySize(-5182, messageKeys[28], vbAvecCRc);
            }
         }
         catch(IOException e)
         {
            lnTailleFichier = 0;
         }
      }
      return new WDEntier8(lnTailleFichier);
   }

   /**
    * Supprime le fichier voIdentifiantFichier (index ou chemin) de l'archive
    * ZIP dont le nom est vsIdentifiant.
    */
   public static WDEntier zipSupprimeFichier(String vsIdentifiant, WDObjet voIdentifiantFichier)
   {
      int lnRetour = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[20]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRetour = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[2])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               if(voIdentifiantFichier.isNumerique() == true)
               {
                  lnRetour = loArchive.deleteEntries(voIdentifiantFichier.getInt(), "", false);
               }
               else
               {
                  lnRetour = loArchive.deleteEntries(-1, voIdentifiantFichier.getString(), false);
               }
            }
         }
         catch(IOException e)
         {
            lnRetour = 2;
         }
      }

      return new WDEntier(lnRetour);
   }

   /**
    * Supprime tous les fichiers de l'archive ZIP dont le nom est
    * vsIdentifiant : le fichier de l'archive est supprimé puis recréé.
    */
   public static WDEntier zipSupprimeTout(String vsIdentifiant)
   {
      int lnRetour = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[31]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRetour = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[2])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               File loFile = loArchive.getFile();
               if(loFile.exists() && loFile.isDirectory() == false)
               {
                  loFile.delete();
               }
               loArchive.createEmpty();
            }
         }
         catch(IOException e)
         {
            lnRetour = 2;
         }
      }

      return new WDEntier(lnRetour);
   }

   /**
    * Supprime une liste de fichiers dans l'archive ZIP.
    * <ul>
    * <li>vsIdentifiant correspond à l'identifiant de l'archive.
    * <li>vsListe contient la liste des fichiers à supprimer dans l'archive ZIP.
    * </ul>
    */
   public static WDEntier zipSupprimeListeFichier(String vsIdentifiant, String vsListe)
   {
      int lnRet = 0;
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[7]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               lnRet = 3;
            }
            else
            {
               if(loArchive.getFile().canWrite() == false)
               {
                  WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[2])) + "\n" + WDMSG.getText(messageKeys[0]));
               }
               lnRet = loArchive.deleteEntries(-1, vsListe, true);
            }
         }
         catch(IOException e)
         {
            lnRet = 2;
         }
      }
      return new WDEntier(lnRet);
   }

   /**
    * Renvoie des informations sur le fichier voIdentifiantFichier présent
    * dans l'archive ZIP dont le nom est vsIdentifiant.
    * <ul>
    * <li>voIdentifiantFichier correspond à un index ou à un chemin de fichier.
    * </ul>
    */
   public static WDChaine zipInfoFichier(String vsIdentifiant, WDObjet voIdentifiantFichier)
   {
      String lsInfo = "";
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[29]));
      if(loArchive != null)
      {
         try
         {
            if(loArchive.isValid() == false)
            {
               return new WDChaine();
            }
            else
            {
               if(voIdentifiantFichier.isNumerique() == true)
               {
                  lsInfo = loArchive.getEntryInfo(voIdentifiantFichier.getInt(), "");
               }
               else
               {
                  lsInfo = loArchive.getEntryInfo(-1, voIdentifiantFichier.getString());
               }
            }
         }
         catch(IOException e)
         {
            lsInfo = "";
         }
      }

      return new WDChaine(lsInfo);
   }

   private static ZipArchive getArchive(String vsIdentifiant, String vsContexte)
   {
      String lsKey = vsIdentifiant.toLowerCase();
      if(openArchives.containsKey(lsKey) == false)
      {
         WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(vsContexte)) + "\n" + WDMSG.getText(messageKeys[5]));
         return null;
      }
      return openArchives.get(lsKey);
   }

   /**
    * Ouvre l'archive ZIP vsChemin sous l'identifiant vsIdentifiant.
    * <p>
    * Le paramètre vnFlag permet de spécifier le mode d'ouverture : la valeur 2
    * autorise la création de l'archive si elle n'existe pas ; sans la valeur 1,
    * le fichier existant passe en lecture seule.
    */
   public static WDEntier zipOuvre(String vsIdentifiant, String vsChemin, int vnFlag)
   {
      int lnRet = 0;
      if(openArchives.containsKey(vsIdentifiant.toLowerCase()) == true)
      {
         WDAPIJava.reportError(WDMSG.formatMessage(messageKeys[1], WDMSG.getMessage(messageKeys[24])) + "\n" + WDMSG.getText(messageKeys[18]));
      }
      ZipArchive loArchive = null;
      try
      {
         loArchive = new ZipArchive(WDAPIFichier.formaterChemin(vsChemin));

         boolean lbMayCreate = (vnFlag & 2) == 2;
         if(loArchive.getFile().exists() == false || loArchive.getFile().isDirectory() == true)
         {
            if(loArchive.getFile().isDirectory() == true || lbMayCreate == false)
            {
               loArchive.close();
               return new WDEntier(1);
            }
            else
            {
               loArchive.createEmpty();
            }
         }
         else if((vnFlag & 1) != 1)
         {
            loArchive.getFile().setReadOnly();
         }

         if(loArchive.isValid() == false)
         {
            lnRet = 3;
         }
         openArchives.put(vsIdentifiant.toLowerCase(), loArchive);
      }
      catch(SecurityException e)
      {
         lnRet = 2;
      }
      catch(IOException e)
      {
         lnRet = 1;
      }
      if(lnRet != 0 && loArchive != null)
      {
         loArchive.close();
         openArchives.remove(vsIdentifiant.toLowerCase(), loArchive);
      }

      return new WDEntier(lnRet);
   }

   /**
    * Ouvre l'archive ZIP vsChemin en lecture/écriture, avec création si elle
    * n'existe pas.
    */
   public static WDEntier zipOuvre(String vsIdentifiant, String vsChemin)
   {
      return zipOuvre(vsIdentifiant, vsChemin, 3);
   }

   /**
    * Teste si une archive ZIP est ouverte sous l'identifiant vsIdentifiant.
    */
   public static WDBooleen zipExiste(String vsIdentifiant)
   {
      return new WDBooleen(openArchives.containsKey(vsIdentifiant.toLowerCase()));
   }

   /**
    * Renvoie la liste des fichiers de l'archive ZIP dont le nom est vsIdentifiant.
    */
   public static WDChaine zipListeFichier(String vsIdentifiant)
   {
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[29]));
      return new WDChaine(loArchive != null ? loArchive.getEntryNames() : "");
   }

   /**
    * Fixe le niveau de compression (0 à 9) des fichiers ajoutés ensuite à l'archive ZIP vsIdentifiant.
    */
   public static WDEntier zipNiveauCompression(String vsIdentifiant, int vnNiveau)
   {
      ZipArchive loArchive = getArchive(vsIdentifiant, WDMSG.getMessage(messageKeys[29]));
      if(loArchive == null)
      {
         return new WDEntier(3);
      }
      loArchive.setCompressionLevel(vnNiveau);
      return new WDEntier(0);
   }

   /**
    * Extrait de l'archive ZIP vsIdentifiant les fichiers dont la liste (un par ligne)
    * est dans le fichier texte vsFichierTexte, vers voDestination (comme zipExtraitFichier).
    */
   public static WDEntier zipExtraitListeFichier(String vsIdentifiant, String vsFichierTexte, WDObjet voDestination)
   {
      for(String lsFichier : WDAPIFichier.fChargeTexte(vsFichierTexte).getString().split("\r?\n"))
      {
         if(lsFichier.length() == 0)
         {
            continue;
         }
         WDEntier lnRet = extractFile(vsIdentifiant, -1, lsFichier, voDestination);
         if(lnRet.getInt() != 0)
         {
            return lnRet;
         }
      }
      return new WDEntier(0);
   }

   public static WDEntier zipExtraitListeFichier(String vsIdentifiant, String vsFichierTexte)
   {
      return zipExtraitListeFichier(vsIdentifiant, vsFichierTexte, WDAPIFichier.fRepExe());
   }

   public static boolean enabled = false;

   private static void collectFiles(File vFiles, ArrayList<String> voListFiles, boolean vbRecurse)
   {
      File[] loFiles = vFiles.listFiles();
      if(loFiles == null || loFiles.length == 0)
      {
         return;
      }

      voListFiles.add(vFiles.getAbsolutePath()); // adds the directory itself

      for(int i = 0; i < loFiles.length; i++)
      {
         File tmp = loFiles[i];
         if(tmp.isDirectory() && vbRecurse == true)
         {
            collectFiles(tmp, voListFiles, vbRecurse);
         }
         else
         {
            voListFiles.add(tmp.getAbsolutePath());
         }
      }

   }
   private static char[] toXorChars(String s)
   {
   	char[] B = s.toCharArray();
   	if(B.length < 2 && B.length > 0)
   		B[0] ^= 0x52;
   	return B;
   }

   // XOR with a cyclic 5-value key
   private static String decode(char[] vChars)
   {
      for(int i = 0; i < vChars.length; i++)
      {
         int lnKey;
         switch(i % 5)
         {
            case 0:
               lnKey = 3;
               break;
            case 1:
               lnKey = 34;
               break;
            case 2:
               lnKey = 98;
               break;
            case 3:
               lnKey = 65;
               break;
            default:
               lnKey = 82;
               break;
         }
         vChars[i] = (char) (vChars[i] ^ lnKey);
      }
      return new String(vChars).intern();
   }

   private static String[] messageKeys = new String[] {
       decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars("")), decode(toXorChars(""))
      , decode(toXorChars(""))
   };
}
