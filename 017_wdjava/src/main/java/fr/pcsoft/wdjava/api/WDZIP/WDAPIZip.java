package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteHelper;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.cache.FileException;
import fr.pcsoft.wdjava.framework.cache.FileRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

/**
 * Traitement des fichiers compressés au format ZIP.
 */
public class WDAPIZip
      implements IWDConstante
{
   public static int useStringFallback;
   private static String[] contextKeys = {
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer(""))
   };

   /**
    * Ouvre un fichier compressé au format ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier qu'il faut ouvrir.
    * @param motDePasse
    *           Le mot de passe (si nécessaire).
    * @param mode
    *           Mode d'ouverture
    * @return Un identificateur
    */
   public static WDEntier zipOuvre(String fichierZIP, String motDePasse, int mode)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[6]);
      try
      {
         return new WDEntier(FileRegistry.open(fichierZIP, motDePasse, mode, false));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Ouvre un fichier compressé au format ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier qu'il faut ouvrir.
    * @param motDePasse
    *           Le mot de passe (si nécessaire).
    * @return Un identificateur
    */
   public static WDEntier zipOuvre(String fichierZIP, String motDePasse)
   {
      return zipOuvre(fichierZIP, motDePasse, 3);
   }

   /**
    * Créé un nouveau fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du nouveau fichier.
    * @param motDePasse
    *           Le mot de passe ou "" si aucun mot de passe.
    * @param mode
    *           Mode de création
    * @return Un identificateur
    */
   public static WDEntier zipCree(String fichierZIP, String motDePasse, int mode)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[18]);
      try
      {
         return new WDEntier(FileRegistry.recreate(fichierZIP, motDePasse, mode));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Créé un nouveau fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du nouveau fichier.
    * @param motDePasse
    *           Le mot de passe ou "" si aucun mot de passe.
    * @return Un identificateur
    */
   public static WDEntier zipCree(String fichierZIP, String motDePasse)
   {
      return zipCree(fichierZIP, motDePasse, 0);
   }

   /**
    * Ferme un fichier zip préalablement ouvert grâce à {@link #zipOuvre(String, String, int)}
    *
    * @param fichierZIP
    *           Nom du fichier qu'il faut fermer.
    */
   public static void zipFerme(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[0]);
      try
      {
         FileRegistry.close(fichierZIP);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Ajoute un fichier dans un fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP.
    * @param nomFichier
    *           Nom du fichier à ajouter
    * @param commentaire
    *           Option de chemin (numérique) ou chemin à utiliser
    * @return Identificateur
    */
   public static WDEntier zipAjouteFichier(String fichierZIP, String nomFichier, WDObjet commentaire)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[13]);
      try
      {
         boolean valeurDefaut = true;
         String acommentaire = "";
         if (commentaire.isNumerique())
         {
            if (commentaire.getInt() == 0)
            {
               valeurDefaut = false;
               if ((useStringFallback) != 0)
               {
                  acommentaire = commentaire.getString();
               }
            }
         }
         else
         {
            acommentaire = commentaire.getString();
         }
         return new WDEntier(FileRegistry.addFile(fichierZIP, nomFichier, acommentaire, valeurDefaut));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Ajoute un fichier dans un fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP.
    * @param nomFichier
    *           Nom du fichier à ajouter
    * @return Identificateur
    */
   public static WDEntier zipAjouteFichier(String fichierZIP, String nomFichier)
   {
      return zipAjouteFichier(fichierZIP, nomFichier,new WDEntier(2));
   }

   /**
    * Ajoute les fichiers contenus dans un fichier texte dans le fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomFichierTexte
    *           Nom du fichier texte
    * @return Identificateur
    */
   public static WDEntier zipAjouteListeFichier(String fichierZIP, String nomFichierTexte)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[11]);
      try
      {
         return new WDEntier(FileRegistry.addPaths(fichierZIP, nomFichierTexte));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Ajoute les fichiers d'un répertoire dans le fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomRepertoire
    *           Nom du répertoire
    * @param niveauRecursif
    *           VRAI pour un parcours récursif
    * @param commentaire
    *           Option de chemin (numérique) ou chemin à utiliser
    * @return Identificateur
    */
   public static WDEntier zipAjouteRepertoire(String fichierZIP, String nomRepertoire, boolean niveauRecursif, WDObjet commentaire)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[13]);
      try
      {
         String aCommentaire = "";
         if (commentaire.isNumerique())
         {
            if (commentaire.getInt() == 16)
            {
               File file = FileUtils.toFile(nomRepertoire);
               if (file.exists())
               {
                  aCommentaire = file.getAbsolutePath();
                  if ((useStringFallback) != 0)
                  {
                     aCommentaire = commentaire.getString();
                  }
               }
            }
         }
         else
         {
            aCommentaire = commentaire.getString();
         }
         return new WDEntier(FileRegistry.addDirectory(fichierZIP, nomRepertoire, niveauRecursif, aCommentaire));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Ajoute les fichiers d'un répertoire dans le fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomRepertoire
    *           Nom du répertoire
    * @return Identificateur
    */
   public static WDEntier zipAjouteRepertoire(String fichierZIP, String nomRepertoire)
   {
      return zipAjouteRepertoire(fichierZIP,nomRepertoire,true,new WDEntier(2));
   }

   /**
    * Ajoute les fichiers d'un répertoire dans le fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomRepertoire
    *           Nom du répertoire
    * @param niveauRecursif
    *           VRAI pour un parcours récursif
    * @return Identificateur
    */
   public static WDEntier zipAjouteRepertoire(String fichierZIP, String nomRepertoire, boolean niveauRecursif)
   {
      return zipAjouteRepertoire(fichierZIP,nomRepertoire,niveauRecursif,new WDEntier(2));
   }

   /**
    * Change le nom du chemin d'accès du n-ième fichier du ZIP. Le nom du fichier lui
    * même reste inchangé.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param fichierCible
    *           Nom ou numéro d'enregistrement du fichier
    * @param nouveauChemin
    *           Nouveau chemin pour le fichier
    * @return Identificateur
    */
   public static WDEntier zipChangeChemin(String fichierZIP, WDObjet fichierCible, String nouveauChemin)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[9]);
      try
      {
         if (fichierCible.isNumerique())
         {
            return new WDEntier(FileRegistry.write(fichierZIP, fichierCible.getInt(), "", nouveauChemin));
         }
         else
         {
            return new WDEntier(FileRegistry.write(fichierZIP, -1, fichierCible.getString(), nouveauChemin));
         }
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }



   /**
    * Recherche un fichier par masque à l'intérieur du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param masque
    *            Masque (ex:-> '*.txt')
    * @param sousRepertoire
    *            VRAI si la recherche doit se faire dans les sous répertoires
    * @param casse
    *            Drapeau d'options de recherche
    * @return Indice du fichier.
    */
   public static WDEntier zipChercheFichier(String fichierZIP, String masque,
                                            boolean sousRepertoire, int casse)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[14]);
      try
      {
         return new WDEntier(FileRegistry.find(fichierZIP, masque, sousRepertoire, casse));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Recherche un fichier par masque à l'intérieur du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param masque
    *            Masque (ex:-> '*.txt')
    * @param sousRepertoire
    *            VRAI si la recherche doit se faire dans les sous répertoires
    * @return Indice du fichier.
    */
   public static WDEntier zipChercheFichier(String fichierZIP, String masque,
                                            boolean sousRepertoire)
   {
      return zipChercheFichier(fichierZIP, masque, sousRepertoire,1);
   }

   /**
    * Recherche un fichier par masque à l'intérieur du fichier ZIP, sous
    * répertoires compris.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param masque
    *            Masque (ex:-> '*.txt')
    * @return Indice du fichier.
    */
   public static WDEntier zipChercheFichier(String fichierZIP, String masque)
   {
      return zipChercheFichier(fichierZIP,masque,true,1);
   }

   /**
    * Retourne le nom du n-ième fichier du fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param fichierCible
    *           Indice du fichier
    * @param optionChemin
    *           Constante de compatibilité
    * @return Le nom du fichier
    */
   public static WDChaine zipExtraitChemin(String fichierZIP, int fichierCible, int optionChemin)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[1]);
      try
      {
         return new WDChaine(FileRegistry.read(fichierZIP, fichierCible, optionChemin));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDChaine();
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Retourne le nom du n-ième fichier du fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param fichierCible
    *           Indice du fichier
    * @return Le nom du fichier
    */
   public static WDChaine zipExtraitChemin(String fichierZIP, int fichierCible)
   {
      return zipExtraitChemin(fichierZIP, fichierCible, 0);
   }


   /**
    * Extrait le n-ième fichier du fichier ZIP dans un répertoire donné.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Indice ou nom du fichier
    * @param dest
    *            Répertoire de destination
    * @return Indice du fichier
    */
   public static WDEntier zipExtraitFichier(String fichierZIP, WDObjet fichierCible, WDObjet dest)
   {
      boolean b = (useStringFallback) != 0;
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[16]);
      try
      {
         int fichierNo = -1;
         String nomFichier = "";
         if (fichierCible.isNumerique())
         {
            fichierNo = fichierCible.getInt();
            if (b)
            {
               nomFichier = fichierCible.getString();
            }
         }
         else
         {
            nomFichier = fichierCible.getString();
         }
         boolean sansReperoteire = true;
         String reperoireDestination = "";
         if (dest.isNumerique())
         {
            sansReperoteire = (dest.getInt() != 0);
            reperoireDestination = (FileUtils.getApplicationDirectory());
            if (b)
            {
               reperoireDestination = dest.getString();
            }
         }
         else
         {
            reperoireDestination = dest.getString();
         }
         return new WDEntier(FileRegistry.writeRecord(fichierZIP, fichierNo, nomFichier, sansReperoteire, reperoireDestination));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Extrait le n-ième fichier du fichier ZIP dans un répertoire donné.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Indice ou nom du fichier
    * @return Indice du fichier
    */
   public static WDEntier zipExtraitFichier(String fichierZIP, WDObjet fichierCible)
   {
      return zipExtraitFichier(fichierZIP,fichierCible,new WDChaine(FileUtils.getApplicationDirectory()));
   }

   /**
    * Extrait Tout le fichier ZIP dans un répertoire donné.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param avecChemin
    *            Répertoire de destination ou option de chemin
    * @param dest
    *            Ignoré
    * @return Nombre de fichiers extraits
    */
   public static WDEntier zipExtraitTout(String fichierZIP, WDObjet avecChemin, int dest)
   {
      return zipExtraitTout(fichierZIP, avecChemin);
   }

   /**
    * Extrait Tout le fichier ZIP dans un répertoire donné.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param dest
    *            Répertoire de destination
    * @return Nombre de fichiers extraits
    */
   public static WDEntier zipExtraitTout(String fichierZIP, WDObjet dest)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[15]);
      try
      {
         boolean avecChemin=true;
         String repDestination="";
         if (dest.isNumerique())
         {
            avecChemin = (dest.getInt() != 0);
            repDestination = WDAPIFichier.fRepEnCours().getString();
            if (useStringFallback != 0)
            {
               repDestination = dest.getString();
            }
         }
         else
         {
            repDestination = dest.getString();
         }
         return new WDEntier(FileRegistry.writeDefault(fichierZIP, avecChemin, repDestination));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Extrait Tout le fichier ZIP dans un répertoire donné.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @return Nombre de fichiers extraits
    */
   public static WDEntier zipExtraitTout(String fichierZIP)
   {
      return zipExtraitTout(fichierZIP,new WDChaine(FileUtils.getApplicationDirectory()));
   }

   /**
    * Retourne le nom du fichier en cours que l'on est en train de traiter
    * (Compression, extraction, ...)
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @return Nom du fichier en cours
    */
   public static WDChaine zipFichierEnCours(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[3]);
      try
      {
         return new WDChaine(FileRegistry.getName(fichierZIP));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Retourne le message correspondant à une erreur.
    *
    * @param erreursInternes
    *            Constante d'erreur
    * @return Le message d'erreur
    */
   public static WDChaine zipMsgErreur(int erreursInternes)
   {
      return new WDChaine(FileRegistry.getErrorMessage(erreursInternes));
   }

   /**
    * Retourne le nombre d'éléments du fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @return Nombre de fichiers
    */
   public static WDEntier zipNbFichier(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[5]);
      try
      {
         return new WDEntier(FileRegistry.getSize(fichierZIP));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Retourne la taille compressée ou non d'un fichier du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Indice ou nom du fichier
    * @param tailleNC
    *            FAUX si on lit la taille d'origine avant compression,
    *            le format est de 8 octets (entier 64 bits).
    * @return La taille du fichier
    */
   public static WDEntier8 zipTailleFichier(String fichierZIP, WDObjet fichierCible, boolean tailleNC)
   {
      boolean b = (useStringFallback) != 0;
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[12]);
      WDEntier8 tmpValue;
      try
      {
         if (fichierCible.isNumerique())
         {
            return new WDEntier8(FileRegistry.readNumber(fichierZIP, fichierCible.getInt(), "", tailleNC));
         }
         else
         {
            tmpValue = new WDEntier8(FileRegistry.readNumber(fichierZIP, -1, fichierCible.getString(), tailleNC));
         }
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      if (b)
      {
         WDObjet.checkCounter++;
      }
      return tmpValue;
   }

   /**
    * Retourne la taille compressée ou non d'un fichier du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Indice ou nom du fichier
    * @return La taille du fichier
    */
   public static WDEntier8 zipTailleFichier(String fichierZIP, WDObjet fichierCible)
   {
      return zipTailleFichier(fichierZIP, fichierCible,false);
   }

   /**
    * Retourne la taille compressée ou non de l'ensemble du fichier ZIP
    * dans lequel on enregistre.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param tailleNC
    *            FAUX si on lit la taille d'origine avant compression,
    *            le format est de 8 octets (entier 64 bits).
    * @return La taille du fichier ZIP
    */
   public static WDEntier8 zipTaille(String fichierZIP, boolean tailleNC)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[12]);
      try
      {
         return new WDEntier8(FileRegistry.readDefaultNumber(fichierZIP, tailleNC));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Retourne la taille compressée ou non de l'ensemble du fichier ZIP
    * dans lequel on enregistre.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @return La taille du fichier ZIP
    */
   public static WDEntier8 zipTaille(String fichierZIP)
   {
      return zipTaille(fichierZIP,false);
   }

   /**
    * Supprime un fichier du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Nom ou indice du fichier à supprimer
    * @return Le code d'erreur
    */
   public static WDEntier zipSupprimeFichier(String fichierZIP, WDObjet fichierCible)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[20]);
      try
      {
         if (fichierCible.isNumerique())
         {
            return new WDEntier(FileRegistry.writeValue(fichierZIP, fichierCible.getInt(), ""));
         }
         else
         {
            return new WDEntier(FileRegistry.writeValue(fichierZIP, -1, fichierCible.getString()));
         }
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Supprimer tous les fichiers du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @return Le code d'erreur
    */
   public static WDEntier zipSupprimeTout(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[10]);
      try
      {
         return new WDEntier(FileRegistry.delete(fichierZIP));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Supprime les fichiers dont la liste est contenue dans le fichier texte.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param nomFichierTexte
    *            Nom du fichier texte qui contient la liste des fichiers à supprimer
    * @return Le code d'erreur
    */
   public static WDEntier zipSupprimeListeFichier(String fichierZIP, String nomFichierTexte)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[4]);
      try
      {
         return new WDEntier(FileRegistry.append(fichierZIP, nomFichierTexte));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Lit le commentaire associé à un fichier du fichier ZIP.
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @param fichierCible
    *            Nom ou Indice du fichier
    * @return Le commentaire du fichier
    */
   public static WDChaine zipInfoFichier(String fichierZIP, WDObjet fichierCible)
   {
      int fallback = useStringFallback;
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[17]);
      WDChaine tmpChaine;
      try
      {
         if (fichierCible.isNumerique())
         {
            return new WDChaine(FileRegistry.readValue(fichierZIP, fichierCible.getInt(), ""));
         }
         else
         {
            tmpChaine = new WDChaine(FileRegistry.readValue(fichierZIP, -1, fichierCible.getString()));
         }
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      if (WDObjet.checkCounter != 0)
      {
         fallback++;
         useStringFallback = fallback;
      }
      return tmpChaine;
   }

   /**
    * Teste l'existence d'un fichier ZIP
    *
    * @param fichierZIP
    *            Nom du fichier ZIP
    * @return VRAI si le fichier existe ou FAUX dans le cas contraire
    */
   public static WDBooleen zipExiste(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[7]);
      try
      {
         return new WDBooleen(FileRegistry.isOpen(fichierZIP));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Extrait les fichiers dont la liste est contenue dans le fichier texte.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomFichierTexte
    *           Nom du fichier texte qui contient la liste des fichiers à extraire
    * @param dest
    *           Répertoire de destination
    * @return Le code d'erreur
    */
   public static WDEntier zipExtraitListeFichier(String fichierZIP, String nomFichierTexte, WDObjet dest)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[19]);
      try
      {
         boolean remplace = true;
         String repDestination = "";
         if (dest.isNumerique())
         {
            remplace = (dest.getInt() != 0);
            repDestination = (FileUtils.getApplicationDirectory());
            if (useStringFallback != 0)
            {
               repDestination = dest.getString();
            }
         }
         else
         {
            repDestination = dest.getString();
         }
         return new WDEntier(FileRegistry.writePaths(fichierZIP, nomFichierTexte, repDestination, remplace));
      }
      catch (FileException e)
      {
         ErrorHandler.reportError(contexte,e.getMessage(),e.getErrorDetail());
         return new WDEntier(e.getErrorCode());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Extrait les fichiers dont la liste est contenue dans le fichier texte.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param nomFichierTexte
    *           Nom du fichier texte qui contient la liste des fichiers à extraire
    * @return Le code d'erreur
    */
   public static WDEntier zipExtraitListeFichier(String fichierZIP, String nomFichierTexte)
   {
      return zipExtraitListeFichier(fichierZIP,nomFichierTexte,new WDChaine(FileUtils.getApplicationDirectory()));
   }

   /**
    * Retourne la liste des fichiers contenus dans le fichier ZIP.
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @return Liste des fichiers
    */
   public static WDChaine zipListeFichier(String fichierZIP)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[2]);
      try
      {
         return new WDChaine(FileRegistry.getContents(fichierZIP));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * Détermine le niveau de compression du fichier ZIP
    *
    * @param fichierZIP
    *           Nom du fichier ZIP
    * @param niveauCompression
    *           Niveau de compression.
    * @return Le code d'erreur
    */
   public static WDEntier zipNiveauCompression(String fichierZIP, int niveauCompression)
   {
      WDContexte contexte = ContexteHelper.debutExecFoncWL(contextKeys[8]);
      try
      {
         return new WDEntier(FileRegistry.setMode(fichierZIP, niveauCompression));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   private static char[] toCharBuffer(String string)
   {
      char[] toDecode=string.toCharArray();
      if (toDecode.length<2)
      {
         toDecode[0]^=20;
      }
      return toDecode;
   }
   private static String xorDecode(char[] toDecode)
   {
      int size=toDecode.length;
      for(int i=0;size>i;i++)
      {
         switch (i%5)
         {
            case 0:
               toDecode[i]^=126;
               break;
            case 1:
               toDecode[i]^=36;
               break;
            case 2:
               toDecode[i]^=76;
               break;
            case 3:
               toDecode[i]^=123;
               break;
            default:
               toDecode[i]^=20;
               break;
         }
      }
      return new String(toDecode).intern();
   }
}
