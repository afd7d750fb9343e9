package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.io.FileAccess;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.DateUtil;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * Implémentation des fonctions du langage WLangage relatives aux fichiers et aux répertoires.<br>
 */
public class WDAPIFichier
{
  /**
   * Chaînes chiffrées utilisées par la classe.
   */
  private static String[] encodedStrings = {decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
      decodeStrings(toXorChars(""))};

  /**
   * Liste des fichiers trouvés suite à la fonction fRep.
   */
  private static File   [] matchedFiles     = null;
  /**
   * Indique le prochain fichier/répertoire trouvés suite à la fonction fRep.
   */
  private static int       matchIndex        = 0;
  /**
   * Indique si la liste des fichiers trouvés par fRep est filtrée sur les fichiers uniquement ou sur
   * les répertoires uniquement.
   */
  private static boolean   filesOnly         = true;
  /**
   * Répertoire proposé par défaut dans les boîtes de sélection de fichier.
   */
  private static String defaultDir=System.getProperty(decodeStrings(toXorChars("")));
  /**
   * Indique le répertoire en cours d'utilisation.
   */
  private static String currentDir=System.getProperty(decodeStrings(toXorChars("")));
  
  /**
   * Le répertoire racine courant
   */
  private static String rootDir=null;
  
  /**
   * Indique si l'utilisateur a choisi l'option "Tout écraser" dans la boîte de dialogue de copie de
   * fichiers.
   */
  private static boolean   overwriteAll      = false;
  /**
   * Indique si l'utilisateur a choisi l'option "Annuler" dans la boîte de dialogue de copie de
   * fichiers.
   */
  private static boolean   cancelled         = false;
  /**
   * Boite de dialogue affichant la progression des copies de fichiers et répertoires.
   */
  private static ProgressDialog progressWindow = null;
  
  /**
   * Compteur unique utilisé lors de la création des noms de fichiers temporaires.
   */
  private static int tempCounter=-1;
  
  public static int sharedCounter;
  
  /**
   * A partir d'un nom de fichier, détermine des propriétés relatives à ce fichier et retourne le
   * résultat dans une chaîne.
   * @param sRepertoireOuFichier Nom de fichier à analyser
   * @return Attributs du fichier.
   */
  public static WDChaine fAttribut(String sRepertoireOuFichier)
  {
    StringBuffer sb=new StringBuffer("");
    
    sRepertoireOuFichier=WDAPIJava.remplacer(sRepertoireOuFichier,"",File.separator);
    sRepertoireOuFichier=WDAPIJava.remplacer(sRepertoireOuFichier,"",File.separator);

    File f=creerFichier(sRepertoireOuFichier);
    if(f.exists())
    {
      if(f.canRead() && !f.canWrite())
        sb.append("");
      if(f.isHidden())
        sb.append("");
      if(FileSystemView.getFileSystemView().isDrive(f))
        sb.append("");
      if(f.isDirectory())
        sb.append("");
    }
    else
      sb.append(encodedStrings[79]);
    return new WDChaine(sb.toString());
  }

  /**
   * Crée un fichier (ou vide un fichier existant) et retourne son identifiant.<br>
   * Le fichier créé peut ensuite être manipulé avec les fonctions fWrite, fRead, fSeek et fClose.
   *
   * @param sNomFichier nom du fichier à créer
   * @return identifiant du fichier créé; -1 si impossible de créer le fichier.
   * @see #fLit(int, int)
   */
  public static WDEntier fCree(String sNomFichier)
  {
    ErrorState.clearAll();
    File f = creerFichier(formaterChemin(sNomFichier));
    int iIndice=-1;

    try
    {
      if (f.exists())
      {
        BufferedWriter out = new BufferedWriter(new FileWriter(f));
        out.write("");
        out.close();
      }
      else
      {
        if(!f.getParentFile().exists())
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[27]));
          ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[29],f.toString()));
          return new WDEntier(-1);
        }
        f.createNewFile();
      }
      iIndice = WDAppelContexte.getContexte().ajouterFichier(f, 1);
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[27]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[28],f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
    return new WDEntier(iIndice);
  }

  /**
   * Crée un fichier (ou vide un fichier existant) et retourne son identifiant.<br>
   * Le fichier créé peut ensuite être manipulé avec les fonctions fWrite, fRead, fSeek et fClose.
   *
   * @param sNomFichier nom du fichier à créer
   * @return identifiant du fichier créé; -1 si impossible de créer le fichier.
   */
  public static WDEntier fCreate(String sNomFichier)
  {
    return fCree(sNomFichier);
  }

  /**
   * Compare deux fichiers et indique s'ils sont identiques.
   * <p>
   * Deux fichiers sont considérés identiques s'ils ont la même taille et même contenu,
   * ou si leurs noms sont égaux sans tenir compte de la casse.
   *
   * @param sNom1 nom du premier fichier à comparer.
   * @param sNom2 nom du second fichier à comparer.
   * @return 0 si les deux fichiers sont identiques, 1 si les fichiers sont différents, -1 si le premier fichier spécifié n'existe pas, -2 si le second fichier spécifié n'existe pas, -3 en cas d'erreur de lecture pendant la comparaison.
   */
  public static WDEntier fCompare(String sNom1, String sNom2)
  {
    ErrorState.clearAll();
    /* Même nom forcément égaux */
    sNom1=formaterChemin(sNom1);
    sNom2=formaterChemin(sNom2);
    
    if(sNom1.compareToIgnoreCase(sNom2)==0)
      return new WDEntier(0);
    
    File f1=creerFichier(sNom1);
    if(!f1.exists())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[0]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[1],f1.toString()));
      return new WDEntier(-1);
    }
    File f2=creerFichier(sNom2);
    if(!f2.exists())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[0]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[1],f2.toString()));
      return new WDEntier(-2);
    }
    /* vérifier la taille */
    try
    {
      if(f1.length()!=f2.length())
      { 
        return new WDEntier(1);
      }

      /* comparer les fichiers */
      final int size = 65536;
      byte[] buffer1 = new byte[size];
      byte[] buffer2 = new byte[size];

     
      BufferedInputStream in1 = new BufferedInputStream(new FileInputStream(f1));
      BufferedInputStream in2 = new BufferedInputStream(new FileInputStream(f2));
    
      int nread1 = 0;
      int nread2 = 0;
      boolean bIdentique=true;
      do
      {
        nread1= in1.read(buffer1);
        nread2= in2.read(buffer2);
        bIdentique=(nread1==nread2) && Arrays.equals(buffer1,buffer2);
      }
      while(bIdentique && (nread1>-1));
      
      in1.close();
      in2.close();
      return new WDEntier(!bIdentique);
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[0]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[2],f1.toString(),f2.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-3);
    }
  }

  /**
   * Ecrit une chaîne dans un fichier indiqué et se positionne à la fin de l'écriture.
   * La chaîne est toujours insérée à la position courante dans le fichier spécifié.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param sContenu chaîne à écrire dans le fichier.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDEntier fEcrit(int iIndiceFichier, String sContenu)
  {
    ErrorState.clearAll();
    FileAccess f=WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[23]),iIndiceFichier);
    }
    try
    {
      f.getRandomAccessFile().writeBytes(sContenu);
      return new WDEntier(sContenu.length());
    }
    catch (IOException e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[23]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[24],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
  }

  /**
   * Ecrit une chaîne dans un fichier indiqué et se positionne à la fin de l'écriture.
   * La chaîne est toujours insérée à la position courante dans le fichier spécifié.
   * <p>
   * La différence avec la fonction fEcrit(int iIndiceFichier, String sContenu) est que cette
   * version accepte un paramètre supplémentaire indiquant le nombre maximum de caractères à écrire.
   * En conséquence, le contenu sera tronqué si nécessaire.
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param sContenu Chaîne à écrire dans le fichier.
   * @param iNbMaxCars nombre maximum de caractères à écrire. Cette valeur ne peut pas être négative.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDEntier fEcrit(int iIndiceFichier, String sContenu, int iNbMaxCars)
  {
    ErrorState.clearAll();
    FileAccess f=WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[23]),iIndiceFichier);
    }
    try
    {
      RandomAccessFile raf=f.getRandomAccessFile();
      int iNb=Math.min(iNbMaxCars,sContenu.length());
      raf.writeBytes(sContenu.substring(0,iNb));
      return new WDEntier(iNb);
    }
    catch (IOException e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[23]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[24],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
  }

  /**
   * Ecrit le contenu d'un objet WLangage dans un fichier indiqué et se positionne à la fin de l'écriture.
   * Le contenu est toujours inséré à la position courante dans le fichier spécifié.
   * <p>
   * Un mémo binaire est écrit octet par octet; tout autre objet est converti en chaîne avant l'écriture.
   * <P>
   * Une taille maximale est passée en paramètres. En conséquence, un contenu peut être partiellement écrit dans le fichier.
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param oContenu Objet WLangage à écrire dans le fichier.
   * @param iNbMaxCars nombre maximum de caractères à écrire. Si cette valeur vaut -1, le contenu est écrit dans sa totalité.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDEntier fEcrit(int iIndiceFichier, WDObjet oContenu, int iNbMaxCars)
  {
    ErrorState.clearAll();
    FileAccess fichier = WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(fichier==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[23]),iIndiceFichier);
    }

    try
    {
      RandomAccessFile raf=fichier.getRandomAccessFile();
      if (oContenu.isMemoBinaire())
      {
        // Ecriture en binaire
        ByteArrayInputStream in = new ByteArrayInputStream(((WDChaine) oContenu).getDonneeBinaire());
        int iNbLu = 0;
        int iNbEcrit = 0;
        byte[] buffer = new byte[4096];
        int iTaille = buffer.length;
        if (iNbMaxCars != -1 && iNbMaxCars < iTaille)
        {
          iTaille = iNbMaxCars;
        }
        while ((iNbLu = in.read(buffer, 0, iTaille)) != -1)
        {
          raf.write(buffer, 0, iNbLu);
          iNbEcrit += iNbLu;
          if (iNbMaxCars != -1 && (iNbEcrit + iTaille) > iNbMaxCars) 
          {
            iTaille = iNbMaxCars - iNbEcrit;
            if (iNbEcrit >= iNbMaxCars) 
            {
              break;
            }
          }
        }
        in.close();
        return new WDEntier(iNbEcrit);
      }
      // Ecriture en ascii
      String sContenu = oContenu.getString();
      int iNbReellementEcrit;
      if(iNbMaxCars!=-1)
      {
        iNbReellementEcrit=Math.min(iNbMaxCars,sContenu.length());
        raf.writeBytes(sContenu.substring(0,iNbReellementEcrit));
      }
      else
      {
        iNbReellementEcrit=sContenu.length();
        raf.writeBytes(sContenu);
      }

      return new WDEntier(iNbReellementEcrit);
    }
    catch (IOException e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[23]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[24],fichier.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
  }

  /**
   * Ecrit le contenu d'un objet WLangage dans un fichier indiqué et se positionne à la fin de l'écriture.
   * Le contenu est toujours inséré à la position courante dans le fichier spécifié et écrit dans sa totalité.
   * 
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param oContenu Objet WLangage à écrire dans le fichier.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDEntier fEcrit(int iIndiceFichier, WDObjet oContenu)
  {
    return fEcrit(iIndiceFichier,oContenu,-1);
  }

  /**
   * Ecrit une chaîne dans un fichier indiqué et se positionne à la fin de l'écriture.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param sContenu chaîne à écrire dans le fichier.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fEcrit(int, String)
   */
  public static WDEntier fWrite(int iIndiceFichier, String sContenu)
  {
    return fEcrit(iIndiceFichier,sContenu);
  }

  /**
   * Ecrit une chaîne dans un fichier indiqué, tronquée si nécessaire, et se positionne à la fin de l'écriture.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param sContenu Chaîne à écrire dans le fichier.
   * @param iMaxLength nombre maximum de caractères à écrire.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fEcrit(int, String, int)
   */
  public static WDEntier fWrite(int iIndiceFichier, String sContenu, int iMaxLength)
  {
    return fEcrit(iIndiceFichier,sContenu,iMaxLength);
  }

  /**
   * Ecrit le contenu d'un objet WLangage dans un fichier indiqué et se positionne à la fin de l'écriture.
   * 
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param oContenu Objet WLangage à écrire dans le fichier.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fEcrit(int, WDObjet)
   */
  public static WDEntier fWrite(int iIndiceFichier, WDObjet oContenu)
  {
    return fEcrit(iIndiceFichier,oContenu);
  }

  /**
   * Ecrit le contenu d'un objet WLangage dans un fichier indiqué, tronqué si nécessaire, et se positionne à la fin de l'écriture.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOpen.
   * @param oContenu Objet WLangage à écrire dans le fichier.
   * @param iNbMaxCars nombre maximum de caractères à écrire. Si cette valeur vaut -1, le contenu est écrit dans sa totalité.
   * @return nombre de caractères écrits dans le fichier. Si -1, une erreur s'est produite.
   * @see #fEcrit(int, WDObjet, int)
   */
  public static WDEntier fWrite(int iIndiceFichier, WDObjet oContenu, int iNbMaxCars)
  {
    return fEcrit(iIndiceFichier,oContenu,iNbMaxCars);
  }

  /**
   * Ouvre un fichier déjà existant pour y effectuer des lectures et/ou des écritures.
   * Lorsque le traitement du fichier est terminé, il faut le refermer en utilisant la fonction fFerme.
   * <p>
   * La fonction fOuvre se place au début du fichier.
   *
   * @param sNomFichier nom du fichier à ouvrir.
   * @return identifiant du fichier ouvert. Si -1, une erreur s'est produite.
   * @see #fFerme(int)
   */
  public static WDEntier fOuvre(String sNomFichier)
  {
    ErrorState.clearAll();
    int iIndice=-1;
    File f=creerFichier(formaterChemin(sNomFichier));
    try
    {
      if (f.exists())
        iIndice = WDAppelContexte.getContexte().ajouterFichier(f,1);
      else
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[22]));
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
        ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[20]));
      }
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[22]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      iIndice=-1;
    }
    return new WDEntier(iIndice);
  }

  /**
   * Ouvre un fichier pour y effectuer des lectures et/ou des écritures.
   * Lorsque le traitement du fichier est terminé, il faut le refermer en utilisant la fonction fFerme.
   *
   * @param sNomFichier nom du fichier à ouvrir.
   * @param iModeAcces mode d'ouverture du fichier, combinaison des valeurs suivantes :
   *  <ul>
   *  <li>0x800 : positionnement en fin de fichier après l'ouverture.
   *  <li>0x200 : le fichier est supprimé puis recréé (ainsi que ses répertoires parents).
   *  <li>0x100 : le fichier est créé s'il n'existe pas.
   *  <li>bits 1 et 2 : si seul le bit 1 est présent, le fichier est ouvert dans le mode d'accès 0; sinon dans le mode d'accès 1.
   *  </ul>
   * Sans 0x200 ni 0x100, le fichier doit déjà exister.
   * @return identifiant du fichier ouvert. Si -1, une erreur s'est produite.
   * @see #fFerme(int)
   */
  public static WDEntier fOuvre(String sNomFichier, int iModeAcces)
  {
    ErrorState.clearAll();
    boolean bAjoutFinFichier=((iModeAcces&0x800)==0x800);
    boolean bEffacerFichier=((iModeAcces&0x200)==0x200);
    boolean bCreerFichier=((iModeAcces&0x100)==0x100);
    boolean bEcritureSeule=false;

    if((iModeAcces&3)==3)
      bEcritureSeule=false;
    else
    if((iModeAcces&1)==1)
      bEcritureSeule=true;

    File f=creerFichier(formaterChemin(sNomFichier));
    int iIndice=-1;
    try
    {
      if(bEffacerFichier)
      {
        if (f.exists() && !f.delete())
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[22]));
          ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
          ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[70]));
          return new WDEntier(-1);
        }
        if(f.getParentFile()!=null)
          f.getParentFile().mkdirs();
        f.createNewFile();
      }
      else if(bCreerFichier)
      {
        if(!f.exists())
        {
          if(f.getParentFile()!=null)
            f.getParentFile().mkdirs();
          f.createNewFile();
        }
      }
      else if(!f.exists())
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[22]));
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
        ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[20]));
        return new WDEntier(-1);
      }

      if(bEcritureSeule)
        iIndice = WDAppelContexte.getContexte().ajouterFichier(f,0);
      else
        iIndice = WDAppelContexte.getContexte().ajouterFichier(f,1);

      if(iIndice!=-1)
      {
        if(bAjoutFinFichier)
        {
          FileAccess fileAccess = WDAppelContexte.getContexte().getFichier(iIndice);
          RandomAccessFile raf = fileAccess.getRandomAccessFile();
          raf.seek(raf.length());
        }
        return new WDEntier(iIndice);
      }
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[22]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
    return new WDEntier(-1);
  }
  
  /**
   * Ouvre un fichier déjà existant pour y effectuer des lectures et/ou des écritures.
   *
   * @param sNomFichier nom du fichier à ouvrir.
   * @return identifiant du fichier ouvert. Si -1, une erreur s'est produite.
   * @see #fOuvre(String)
   */
  public static WDEntier fOpen(String sNomFichier)
  {
    return fOuvre(sNomFichier);
  }

  /**
   * Ouvre un fichier pour y effectuer des lectures et/ou des écritures.
   *
   * @param sNomFichier nom du fichier à ouvrir.
   * @param iModeAcces mode d'ouverture du fichier.
   * @return identifiant du fichier ouvert. Si -1, une erreur s'est produite.
   * @see #fOuvre(String, int)
   */
  public static WDEntier fOpen(String sNomFichier, int iModeAcces)
  {
    return fOuvre(sNomFichier,iModeAcces);
  }

  /**
   * Ecrit une chaîne de caractères, terminée par un séparateur de ligne, dans le fichier indiqué.
   * <p>
   * La chaîne est écrite à la position courante dans le fichier.
   *
   * @param iIdFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param sChaine chaîne à écrire dans le fichier
   * @return Indique si l'écriture s'est déroulée correctement.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDBooleen fEcritLigne(int iIdFichier, String sChaine)
  {
    ErrorState.clearAll();
    FileAccess f=WDAppelContexte.getContexte().getFichier(iIdFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[73]),iIdFichier);
    }
    try
    {
      RandomAccessFile raf = f.getRandomAccessFile();
      String sDelimiteurLigne = System.getProperty(encodedStrings[74]);
      sChaine += sDelimiteurLigne;
      raf.writeBytes(sChaine);
      return new WDBooleen(true);
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[73]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[24],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDBooleen(false);
    }
  }

  /**
   * Ecrit une chaîne de caractères, terminée par un séparateur de ligne, dans le fichier indiqué.
   *
   * @param iIdFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param sChaine chaîne à écrire dans le fichier
   * @return Indique si l'écriture s'est déroulée correctement.
   * @see #fEcritLigne(int, String)
   */
  public static WDBooleen fWrtiteLine(int iIdFichier, String sChaine)
  {
    return fEcritLigne(iIdFichier,sChaine);
  }
  
  /**
   * Lit, dans un fichier précédemment ouvert, une chaîne au niveau de la position courante pour une taille donnée.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param iNbBytes nombre d'octets à lire.
   * @return contenu lu, limité à la fin du fichier. Une chaîne vide est retournée en cas d'erreur.
   */
  public static WDChaine fLit(int iIndiceFichier,int iNbBytes)
  {
    ErrorState.clearAll();
    FileAccess f = WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[33]),iIndiceFichier);
    }
    try
    {
      RandomAccessFile r = f.getRandomAccessFile();
      long fpMax=Math.min(r.getFilePointer()+iNbBytes, r.length());
      
      ByteArrayOutputStream baos=new ByteArrayOutputStream();
      while( r.getFilePointer() < fpMax )
        baos.write(r.read());
      ByteArrayInputStream bais=new ByteArrayInputStream(baos.toByteArray());
      WDChaine chaine=new WDChaine(bais);
      baos.close();
      return chaine;
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[33]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[34],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDChaine("");
    }
  }

  /**
   * Lit, dans un fichier précédemment ouvert, une chaîne au niveau de la position courante pour une taille donnée.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param iTaille nombre d'octets à lire.
   * @return contenu lu.
   * @see #fLit(int, int)
   */
  public static WDChaine fRead(int iIndiceFichier,int iTaille)
  {
    return fLit(iIndiceFichier,iTaille);
  }
  
  /**
   * Lit, dans un fichier précédemment ouvert, la ligne de texte suivante au niveau de la position courante.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @return ligne lue. En fin de fichier, la constante IWDConstante.FIN_FICHIER est retournée; en cas d'erreur, une chaîne vide.
   */
  public static WDChaine fLitLigne(int iIndiceFichier)
  {
    ErrorState.clearAll();
    FileAccess f = WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[85]),iIndiceFichier);
    }
    try
    {
      RandomAccessFile raf = f.getRandomAccessFile();
      String sLigne = "";
      sLigne = raf.readLine();
      if (sLigne != null)
      {
        return new WDChaine(sLigne);
      }
      else
      { 
        return new WDChaine(IWDConstante.FIN_FICHIER);
      }
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[85]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[34],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDChaine("");
    }
  }

  /**
   * Lit, dans un fichier précédemment ouvert, la ligne de texte suivante au niveau de la position courante.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @return ligne lue.
   * @see #fLitLigne(int)
   */
  public static WDChaine fReadLine(int iIndiceFichier)
  {
    return fLitLigne(iIndiceFichier);
  }

  /**
   * Déplace le pointeur de lecture/écriture d'un fichier vers une position dans ce fichier.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param iNbBytes nombre d'octets dont se déplacer.
   * @param iPositionDepart position à partir de laquelle se déplacer : 0 pour le début du fichier,
   * 1 pour la position courante, 2 pour la fin du fichier.
   * @return Nouvelle position du pointeur de lecture/écriture dans le fichier; -1 en cas d'erreur.
   */
  public static WDEntier fPositionne(int iIndiceFichier, long iNbBytes,int iPositionDepart)
  {
    ErrorState.clearAll();
    FileAccess f=WDAppelContexte.getContexte().getFichier(iIndiceFichier);
    if(f==null)
    {
      reportInvalidFile(WDMSG.getMessage(encodedStrings[92]),iIndiceFichier);
    }
    long position=-1;
    try
    {
      RandomAccessFile raf=f.getRandomAccessFile();
      if (iPositionDepart == 0) 
      {
        raf.seek(0);
      }
      else if (iPositionDepart == 2)
      {
        raf.seek(raf.length());
      } 
      else if(iPositionDepart!=1)
        WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[92]))+"\n"+WDMSG.getFormattedMessage(encodedStrings[90]));
      raf.seek(raf.getFilePointer()+ iNbBytes);
      position = raf.getFilePointer();
      return new WDEntier((int)position);
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[92]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[91],f.getPath()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDEntier(-1);
    }
  }
  
  /**
   * Déplace le pointeur de lecture/écriture d'un fichier vers une position dans ce fichier.
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @param iNbBytes nombre d'octets de déplacement.
   * @param iPositionDepart position de départ du déplacement.
   * @return Nouvelle position du pointeur de lecture/écriture dans le fichier.
   * @see #fPositionne(int, long, int)
   */
  public static WDEntier fSeek(int iIndiceFichier, long iNbBytes,int iPositionDepart)
  {
    return fPositionne(iIndiceFichier,iNbBytes,iPositionDepart);
  }

  /**
   * Extrait l'unité, le chemin, le nom et/ou l'extension d'un nom de fichier.
   *
   * @param sNomFichier nom de fichier.
   * @param iParamAExtraire éléments à extraire, combinaison de : 1 (unité : lettre suivie de deux points ou nom UNC),
   * 2 (chemin), 4 (nom), 8 (extension).
   * @return éléments extraits, concaténés dans cet ordre. Une chaîne vide est retournée si le nom dépasse 260 caractères.
   */
  public static WDChaine fExtraitChemin(String sNomFichier,int iParamAExtraire)
  {
    sNomFichier=formaterChemin(sNomFichier);
    if(sNomFichier.length()>260)
      return new WDChaine("");
     StringBuffer buf=new StringBuffer("");
     int index=-1;

     // Extraction du lecteur
     if(sNomFichier.startsWith(new StringBuffer(File.separator).append(File.separator).toString()))
     {
       int debut=2;
       index=sNomFichier.indexOf(File.separator,debut);
       if(index!=-1)
       {
         debut=index+1;
         index=sNomFichier.indexOf(File.separator,debut);
         if(index!=-1)
         {
           if((iParamAExtraire&1)==1)
             buf.append(sNomFichier.substring(0,index));
           sNomFichier=sNomFichier.substring(index,sNomFichier.length());
         }
         else
         {
           if((iParamAExtraire&1)==1)
             buf.append(sNomFichier.substring(0,sNomFichier.length()));
           sNomFichier="";
         }
       }
     }
     else
     // traiter le f:\ de windows
     if(sNomFichier.length()>1 && sNomFichier.charAt(1)==':')
     {
       if((iParamAExtraire&1)==1)
         buf.append(sNomFichier.substring(0,2));
       sNomFichier=sNomFichier.substring(2,sNomFichier.length());
     }

     // Extraction du chemin
     if(sNomFichier.lastIndexOf(File.separator)!=-1)
     {
       index=sNomFichier.lastIndexOf(File.separator);

       if((iParamAExtraire&2)==2)
         buf.append(sNomFichier.substring(0,index+1));
       sNomFichier=sNomFichier.substring(index+1,sNomFichier.length());
     }

     // Extraction des noms
     index=sNomFichier.lastIndexOf('.');
     if(index!=-1)
     {
       if((iParamAExtraire&4)==4)
         buf.append(sNomFichier.substring(0,index));

       sNomFichier=sNomFichier.substring(index,sNomFichier.length());
       if((iParamAExtraire&8)==8)
        buf.append(sNomFichier);
     }
     else
     {
       if((iParamAExtraire&4)==4)
         buf.append(sNomFichier.substring(index+1,sNomFichier.length()));
     }
     return new WDChaine(buf.toString());
  }
  
  /**
   * Extrait l'unité, le chemin, le nom et/ou l'extension d'un nom de fichier.
   *
   * @param sNomFichier nom de fichier.
   * @param iParamAExtraire éléments à extraire.
   * @return éléments extraits.
   * @see #fExtraitChemin(String, int)
   */
  public static WDChaine fExtractPath(String sNomFichier,int iParamAExtraire)
  {
    return fExtraitChemin(sNomFichier,iParamAExtraire);
  }

  /**
   * Ferme un fichier précédemment ouvert avec une fonction comme fCree ou fOuvre.<br>
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @return Si -1, une erreur s'est produite.
   * @see #fCree(String)
   * @see #fOuvre(String, int)
   */
  public static WDEntier fFerme(int iIndiceFichier)
  {
    ErrorState.clearAll();
    FileAccess f=null;
    try
    {
      f=WDAppelContexte.getContexte().supprimerFichier(iIndiceFichier);
      if (f!=null) 
      {
        RandomAccessFile raf=f.getRandomAccessFile();
        raf.close();
        return new WDEntier(0);
      }
    }
    catch(Exception ex)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[78]));
      String fichier="";
      if(f!=null)
        fichier=f.getPath();
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[77],fichier));
      ErrorState.setSecondaryMessage(ex.getMessage());
    }
    return new WDEntier(-1);
  }
  /**
   * Ferme un fichier précédemment ouvert avec une fonction comme fCree ou fOuvre.<br>
   *
   * @param iIndiceFichier identifiant du fichier, fourni par une fonction comme fCree ou fOuvre.
   * @return Si -1, une erreur s'est produite.
   * @see #fFerme(int)
   */
  public static WDEntier fClose(int iIndiceFichier)
  {
    return fFerme(iIndiceFichier);
  }

  /**
   * Renomme un fichier.<br>
   * <P>
   * Le nouveau nom peut être associé à un autre chemin que le chemin original. Le fichier destination ne doit pas exister.
   *
   * @param sCheminInitial chemin complet du fichier à renommer.
   * @param sNouveauNom nouveau nom du fichier.
   * @return Indique si le renommage s'est effectué avec succès.
   */
  public static WDBooleen fRenomme(String sCheminInitial, String sNouveauNom)
  {
    ErrorState.clearAll();
    sCheminInitial=formaterChemin(sCheminInitial);
    sNouveauNom=formaterChemin(sNouveauNom);
    File fInput = creerFichier(sCheminInitial);
    File fOutput = creerFichier(sNouveauNom);
    if (!sCheminInitial.equals("") && !sNouveauNom.equals("") && fInput.exists() && !fOutput.exists())
    {
      try
      {
        if(fInput.renameTo(fOutput)) 
          return new WDBooleen(true);
      }
      catch(Exception e)
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[31]));
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[30],fInput.toString(),fOutput.toString()));
        ErrorState.setSecondaryMessage(e.getMessage());
      }
      return new WDBooleen(false);
    }
    
    ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[31]));
    if (sCheminInitial.equals("") || sNouveauNom.equals(""))
    {
      ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[13]));
    }
    else if (!fInput.exists() || !fOutput.exists())
    {
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[30],fInput.toString(),fOutput.toString()));
      ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[20]));
    }
    return new WDBooleen(false);
  }

  /**
   * Renomme un fichier.<br>
   *
   * @param sCheminInitial chemin complet du fichier à renommer.
   * @param sNouveauNom nouveau nom du fichier.
   * @return Indique si le renommage s'est effectué avec succès.
   * @see #fRenomme(String, String)
   */
  public static WDBooleen fRename(String sCheminInitial, String sNouveauNom)
  {
    return fRenomme(sCheminInitial,sNouveauNom);
  }

  /**
   * Retourne le filtre pour différents types de fichiers d'images.<br>
   * <P>
   * Ce filtre peut être utilisé pour filtrer les fichiers affichés par la fonction fSelecteur.
   *
   * @return chaine filtre.
   */
  public static WDChaine fFiltreImage()
  {
    String s=WDMSG.getErrorMessage(encodedStrings[10])+
      encodedStrings[65]  + encodedStrings[61]  + encodedStrings[63]  +encodedStrings[62]  +encodedStrings[64]+
      encodedStrings[59] + encodedStrings[60];
    return new WDChaine(s);
  }

  /**
   * Retourne le filtre pour différents types de fichiers d'images.<br>
   *
   * @return chaine filtre.
   * @see #fFiltreImage()
   */
  public static WDChaine fgraphicFilter()
  {
    return fFiltreImage();
  }

  /**
   * Crée un répertoire, ainsi que ses répertoires parents inexistants.<br>
   *
   * @param sNomRepertoire chemin du répertoire à créer.
   * @return Indique si la création du répertoire s'est déroulée correctement. Si le répertoire existe déjà, fRepCree retourne Vrai.
   */
  public static WDBooleen fRepCree(String sNomRepertoire)
  {
    ErrorState.clearAll();
    File f = creerFichier(formaterChemin(sNomRepertoire));
    try
    {
      if(f.exists())
        return new WDBooleen(true);
      return new WDBooleen(f.mkdirs());
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[97]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[86],f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDBooleen(false);
    }
  }

  /**
   * Crée un répertoire, ainsi que ses répertoires parents inexistants.<br>
   *
   * @param sNomRepertoire chemin du répertoire à créer.
   * @return Indique si la création du répertoire s'est déroulée correctement.
   * @see #fRepCree(String)
   */
  public static WDBooleen fMakeDir(String sNomRepertoire)
  {
    return fRepCree(sNomRepertoire);
  }

  /**
   * Retourne le répertoire contenant le jar de l'application en cours.<br>
   *
   * @return chaîne contenant le répertoire du jar; une chaîne vide s'il n'y a pas de contexte d'exécution.
   */
  public static WDChaine fRepExe()
  {
    // On enlève le nom du jar pour ne garder que le nom du répertoire.
    if(WDAppelContexte.getContexte() != null)
    {
      String sJar = WDAppelContexte.getContexte().getJar();
      File f = new File(formaterChemin(sJar));
      return new WDChaine(f.getParentFile().getPath());
    }
    return new WDChaine("");
  }
  
  /**
   * Retourne le répertoire contenant le jar de l'application en cours.<br>
   *
   * @return chaîne contenant le répertoire du jar.
   * @see #fRepExe()
   */
  public static WDChaine fExeDir()
  {
    return fRepExe();
  }

  /**
   * Enregistre une chaîne ou un mémo binaire dans un fichier, en remplaçant son contenu.
   *
   * @param sNomFichier nom du fichier dans lequel l'information sera stockée.
   * @param oChaine Information à stocker.
   * @return Indique si le texte a été stocké sans erreur.
   */
  public static WDBooleen fSauveTexte(String sNomFichier, WDObjet oChaine)
  {
    ErrorState.clearAll();
    if (oChaine == null)
      return new WDBooleen(false);

    // Ouverture du fichier en le recréant
    WDEntier iIdentifiantFichier = fOuvre(sNomFichier,512);
    if(iIdentifiantFichier.getInt()!=-1)
    {
      if(oChaine.isMemoBinaire())
      {
        ByteArrayInputStream in=new ByteArrayInputStream(((WDChaine)oChaine).getDonneeBinaire());
        FileAccess f=WDAppelContexte.getContexte().getFichier(iIdentifiantFichier.getInt());
        RandomAccessFile raf=f.getRandomAccessFile();
        
        try
        {
          if(raf!=null)
          {
            int iNbLu=0;
            byte[] buffer=new byte[4096];
            int iTaille=buffer.length;
            while((iNbLu=in.read(buffer,0,iTaille))!=-1)
            {
              raf.write(buffer,0,iNbLu);
            }
            raf.close();
          }
          in.close();
          return new WDBooleen(true);
        }
        catch(IOException e)
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[37]));
          ErrorState.setSecondaryMessage(e.getMessage());
          return new WDBooleen(false);
        }
      }
      WDEntier iOctetsEcrits = fEcrit(iIdentifiantFichier.getInt(), oChaine);
      if (iOctetsEcrits.getInt() == -1)
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[37]));
        return new WDBooleen(false);
      }
      fFerme(iIdentifiantFichier.getInt());
      if (iOctetsEcrits.getInt() == -1)
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[37]));
        return new WDBooleen(false);
      }
      return new WDBooleen(true);
    }
    else
    {
      //Le rapport d'erreur est correct car l'erreur lors de l'ouverture du fichier positionne le numéro d'erreur.
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[37]));
      return new WDBooleen(false);
    }
  }

  /**
   * Enregistre une chaîne ou un mémo binaire dans un fichier, en remplaçant son contenu.
   *
   * @param sNomFichier nom du fichier dans lequel l'information sera stockée.
   * @param oChaine Information à stocker.
   * @return Indique si le texte a été stocké sans erreur.
   * @see #fSauveTexte(String, WDObjet)
   */
  public static WDBooleen fSaveText(String sNomFichier, WDObjet oChaine)
  {
    return fSauveTexte(sNomFichier, oChaine);
  }

  /**
   * Retourne la taille d'un fichier (en octets).
   *
   * @param sNomFichier chemin du fichier.
   * @return taille du fichier en octets; retourne -1 si une erreur se produit.
   */
  public static WDEntier8 fTaille(String sNomFichier)
  {
    ErrorState.clearAll();
    File f=creerFichier(formaterChemin(sNomFichier));

    if (!f.exists())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[57]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[58],f.toString()));
      return new WDEntier8(-1);
    }
    long iTaille = -1;
    try
    {
      iTaille = f.length();
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[56]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[55], f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
    }
    return new WDEntier8(iTaille);
  }
  
  /**
   * Retourne la taille d'un fichier (en octets).
   *
   * @param sNomFichier chemin du fichier.
   * @return taille du fichier en octets; retourne -1 si une erreur se produit.
   * @see #fTaille(String)
   */
  public static WDEntier8 fSize(String sNomFichier)
  {
    return fTaille(sNomFichier);
  }

  /**
   * Charge le contenu d'un fichier.
   *
   * @param sNomFichier nom du fichier contenant le texte à charger.
   * @return texte chargé. En cas de fichier inexistant ou d'erreur, une chaîne vide est retournée.
   */
  public static WDChaine fChargeTexte(String sNomFichier)
  {
    ErrorState.clearAll();
    File f=creerFichier(formaterChemin(sNomFichier));

    if(!f.exists())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[36]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[21],f.toString()));
      ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[20]));
      return new WDChaine("");
    }

    new StringBuffer("");
    try
    {
      return new WDChaine(new FileInputStream(f));
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[36]));
      ErrorState.setPrimaryMessage(WDMSG.getMessage(encodedStrings[35]));
      ErrorState.setSecondaryMessage(e.getMessage());
      return new WDChaine("");
    }
  }

  /**
   * Charge le contenu d'un fichier.
   *
   * @param sNomFichier nom du fichier contenant le texte à charger.
   * @return texte chargé.
   * @see #fChargeTexte(String)
   */
  public static WDChaine fLoadText(String sNomFichier)
  {
    return fChargeTexte(sNomFichier);
  }

  /**
   * Indique si un fichier existe.
   *
   * @param sNomFichier chemin du fichier.
   * @return état du test. Si Vrai, le fichier existe bien (et n'est pas un répertoire).
   */
  public static WDBooleen fFichierExiste(String sNomFichier)
  {
    File f=creerFichier(formaterChemin(sNomFichier));
    if (f.exists() && f.isFile())
      return new WDBooleen(true);
    return new WDBooleen(false);
  }

  /**
   * Indique si un fichier existe.
   *
   * @param sNomFichier chemin du fichier.
   * @return état du test. Si Vrai, le fichier existe bien.
   * @see #fFichierExiste(String)
   */
  public static WDBooleen fFileExist(String sNomFichier)
  {
    return fFichierExiste(sNomFichier);
  }

  /**
   * Indique si un répertoire existe.
   *
   * @param sNomRepertoire chemin du répertoire. Si le chemin relatif est saisi, le répertoire courant est utilisé.
   * @return état du test. Si Vrai, le répertoire existe bien.
   */
  public static WDBooleen fRepertoireExiste(String sNomRepertoire)
  {
    File f=creerFichier(formaterChemin(sNomRepertoire));
    if (f.exists() && f.isDirectory())
      return new WDBooleen(true);
    return new WDBooleen(false);
  }

  /**
   * Supprime un répertoire seulement s'il est vide et n'est pas en lecture seule.
   *
   * @param sNomRepertoire chemin du répertoire à supprimer. Si le chemin relatif est saisi, le répertoire courant est utilisé.
   * @return Indique si le répertoire a été supprimé avec succès.
   */
  public static WDBooleen fRepSupprime(String sNomRepertoire)
  {
    ErrorState.clearAll();
    File f = creerFichier(formaterChemin(sNomRepertoire));
    try
    {
      if (f.isDirectory())
      {
        if (f.canRead() && !f.canWrite() || !f.delete())
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
          ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
          return new WDBooleen(false);
        }
        return new WDBooleen(true);
      }
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[5],f.toString()));
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
      ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
      ErrorState.setSecondaryMessage(e.getMessage());
    }
    return new WDBooleen(false);
  }

  /**
   * Supprime un répertoire.
   *
   * @param sNomRepertoire chemin du répertoire à supprimer. Si le chemin relatif est saisi, le répertoire courant est utilisé.
   * @param iMode méthode de suppression :
   *  <ul>
   *  <li>8 : le répertoire est supprimé même s'il est en lecture seule.
   *  <li>1 : le répertoire est supprimé avec tout son contenu.
   *  <li>9 : combinaison des deux.
   *  </ul>
   * Toute autre valeur provoque une erreur.
   * @return état de la suppression.
   */
  public static WDBooleen fRepSupprime(String sNomRepertoire, int iMode)
  {
    ErrorState.clearAll();
    boolean bForce=false,bForceComplet=false;
    if(iMode==8)
      bForce=true;
    else if(iMode==1)
      bForceComplet=true;
    else if(iMode==9)
      bForce=bForceComplet=true;
    else
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[39]))+"\n"+WDMSG.getFormattedMessage(encodedStrings[96]));
    File f = creerFichier(formaterChemin(sNomRepertoire));
    try
    {
      if(bForceComplet)
      {
        if(!f.isDirectory())
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
          ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[58],f.toString()));
          return new WDBooleen(false);
        }
        else
        {
          if(supprimeRecursif(f,bForce))
            return new WDBooleen(true);
          else
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
            ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
            return new WDBooleen(false);
          }
        }
      }
      else
      {
        if (f.isDirectory())
        {
          if(bForce)
          {
            if(!f.delete())
            {
              ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
              ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
              return new WDBooleen(false);
            }
            else
              return new WDBooleen(true);
          }
          else if(f.canRead() && !f.canWrite() || !f.delete())
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
            ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
            return new WDBooleen(false);
          }
          else
            return new WDBooleen(true);
        }
        else
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
          ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[5]));
        }
      }
    }
    catch (Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[39]));
      ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[38]));
      ErrorState.setSecondaryMessage(e.getMessage());
    }
    return new WDBooleen(false);
  }
  /**
   * Supprime un répertoire seulement s'il est vide.
   *
   * @param sNomRepertoire chemin du répertoire à supprimer.
   * @return état de la suppression.
   * @see #fRepSupprime(String)
   */
  public static WDBooleen fRemoveDir(String sNomRepertoire)
  {
    return fRepSupprime(sNomRepertoire);
  }
  /**
   * Supprime un répertoire.
   *
   * @param sNomRepertoire chemin du répertoire à supprimer.
   * @param iMode méthode de suppression.
   * @return état de la suppression.
   * @see #fRepSupprime(String, int)
   */
  public static WDBooleen fRemoveDir(String sNomRepertoire, int iMode)
  {
    return fRepSupprime(sNomRepertoire,iMode);
  }

  /**
   * Retourne le nom du premier fichier correspondant à un filtre générique.
   * <P>
   * Un appel avec une chaîne vide retourne le nom du fichier suivant de la dernière recherche.
   *
   * @param sNomFichier chemin complet du filtre (par exemple C:\Images\*).
   * @return nom du fichier trouvé; une chaîne vide s'il n'y en a plus.
   */
  public static WDChaine fRep(String sNomFichier)
  {
    sNomFichier=formaterChemin(sNomFichier);
    return new WDChaine(nextMatchName(sNomFichier, true));
  }

  /**
   * Retourne le nom du premier fichier ou répertoire correspondant à un filtre générique.
   * <P>
   * Un appel avec une chaîne vide retourne le nom de l'élément suivant de la dernière recherche.
   *
   * @param sNomFichier chemin complet du filtre (par exemple C:\Images\*).
   * @param iType type des éléments recherchés : si les bits 0x37 sont présents, les répertoires sont retournés;
   * si les bits 0x27 sont présents, les fichiers. Toute autre valeur provoque une erreur.
   * @return nom de l'élément trouvé; une chaîne vide s'il n'y en a plus.
   */
  public static WDChaine fRep(String sNomFichier, int iType)
  {
    boolean bFichiersSeulement = true;
    if ((iType&0x37)==0x37)
      bFichiersSeulement = false;
    else if ((iType&0x27)==0x27)
      bFichiersSeulement = true;
    else WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[71]))+"\n"+WDMSG.getFormattedMessage(encodedStrings[72]));

    sNomFichier=formaterChemin(sNomFichier);
    
    return new WDChaine(nextMatchName(sNomFichier, bFichiersSeulement));
  }

  /**
   * Retourne le nom du premier fichier correspondant à un filtre générique.
   *
   * @param sNomFichier chemin complet du filtre.
   * @return nom du fichier trouvé.
   * @see #fRep(String)
   */
  public static WDChaine fDir(String sNomFichier)
  {
    return fRep(sNomFichier);
  }

  /**
   * Retourne le nom du premier fichier ou répertoire correspondant à un filtre générique.
   *
   * @param sNomFichier chemin complet du filtre.
   * @param iType type des éléments recherchés.
   * @return nom de l'élément trouvé.
   * @see #fRep(String, int)
   */
  public static WDChaine fDir(String sNomFichier, int iType)
  {
    return fRep(sNomFichier,iType);
  }

/**
 * Affiche une boîte de dialogue de sélection de fichier et retourne le(s) nom(s) de(s) fichier(s) choisi(s).
 *
 * @param sRepDefaut nom du répertoire par défaut.
 * @param sNomFichierDefaut nom du fichier sélectionné à l'ouverture de la boîte de dialogue.
 * @param sTitre titre de la boîte de dialogue. S'il est vide, le titre de la fenêtre en cours est utilisé.
 * @param sFiltre filtres des types de fichiers.
 * @param sExtensionDefaut extension ajoutée en enregistrement si le fichier choisi ne correspond pas au filtre.
 * @return chemin complet du (ou des) fichier(s); une chaîne vide en cas d'annulation.
 */
public static WDChaine fSelecteur(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut)
{
  return new WDChaine(showFileDialog(sRepDefaut,sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut,6,1));
}

/**
 * Affiche une boîte de dialogue de sélection de fichier et retourne le(s) nom(s) de(s) fichier(s) choisi(s).
 *
 * @param sRepDefaut nom du répertoire par défaut.
 * @param sNomFichierDefaut nom du fichier sélectionné à l'ouverture de la boîte de dialogue.
 * @param sTitre titre de la boîte de dialogue.
 * @param sFiltre filtres des types de fichiers.
 * @param sExtensionDefaut extension ajoutée en enregistrement si le fichier choisi ne correspond pas au filtre.
 * @param iOptions options de la boîte de dialogue : 1 (enregistrement), 4 (fichier existant uniquement), 0x10 (sélection multiple).
 * @return chemin complet du (ou des) fichier(s); une chaîne vide en cas d'annulation.
 */
public static WDChaine fSelecteur(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut,int iOptions)
{
  return new WDChaine(showFileDialog(sRepDefaut,sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut,iOptions,1));
}

public static WDChaine fSelecteur(String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut,int iOptions)
{
  return new WDChaine(showFileDialog("", sNomFichierDefaut, sTitre, sFiltre, sExtensionDefaut, iOptions, 1)); 
}

public static WDChaine fSelecteur(String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut)
{
  return new WDChaine(showFileDialog("", sNomFichierDefaut, sTitre, sFiltre, sExtensionDefaut, 6, 1)); 
}

  public static WDChaine fSelect(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut)
  {
    return fSelecteur(sRepDefaut,sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut);
  }

  public static WDChaine fSelect(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut,int iOptions)
  {
    return fSelecteur(sRepDefaut,sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut,iOptions);
  }

  public static WDChaine fSelect(String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut,int iOptions)
  {
    return fSelecteur(sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut,iOptions);
  }

  public static WDChaine fSelect(String sNomFichierDefaut,String sTitre,String sFiltre,String sExtensionDefaut)
  {
    return fSelecteur(sNomFichierDefaut,sTitre,sFiltre,sExtensionDefaut);
  }

  /**
   * Lance une boîte de dialogue de sélection d'image, avec un aperçu.<br>
   *
   * @param sRepDefaut nom du répertoire par défaut.
   * @param sNomFichierDefaut nom du fichier sélectionné par défaut.
   * @param sTitre titre de la boîte de dialogue.
   * @param sFiltre filtres des types de fichiers.
   * @return chemin de l'image choisie.
   */
  public static WDChaine fSelecteurImage(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre)
  {
    return new WDChaine(showFileDialog(sRepDefaut, sNomFichierDefaut, sTitre, sFiltre, "", 6, 2));
  }

  /**
   * Lance une boîte de dialogue de sélection d'image, avec un aperçu et un filtre d'images par défaut.<br>
   *
   * @param sRepDefaut nom du répertoire par défaut.
   * @param sNomFichierDefaut nom du fichier sélectionné par défaut.
   * @param sTitre titre de la boîte de dialogue.
   * @return chemin de l'image choisie.
   */
  public static WDChaine fSelecteurImage(String sRepDefaut,String sNomFichierDefaut,String sTitre)
  {
    String sFiltre=WDMSG.getErrorMessage(encodedStrings[10])+ encodedStrings[8]  + encodedStrings[7]  + encodedStrings[9] + encodedStrings[11];
    return new WDChaine(showFileDialog(sRepDefaut, sNomFichierDefaut, sTitre, sFiltre, "", 6, 2));
  }

  /**
   * Lance une boîte de dialogue de sélection d'image.<br>
   *
   * @see #fSelecteurImage(String, String, String, String)
   */
  public static WDChaine fImageSelect(String sRepDefaut,String sNomFichierDefaut,String sTitre,String sFiltre)
  {
    return fSelecteurImage(sRepDefaut, sNomFichierDefaut, sTitre, sFiltre);
  }

  /**
   * Lance une boîte de dialogue de sélection d'image.<br>
   *
   * @see #fSelecteurImage(String, String, String)
   */
  public static WDChaine fImageSelect(String sRepDefaut,String sNomFichierDefaut,String sTitre)
  {
    return fSelecteurImage(sRepDefaut, sNomFichierDefaut, sTitre);
  }

  /**
   * Copie un ou plusieurs fichiers.<br>
   * <p>
   * Le nom du fichier source peut contenir des caractères génériques ('*' ou '?').
   *
   * @param sNomFichier nom du fichier à copier.
   * @param sRepertoireDestination chemin du fichier ou du répertoire destination. Les répertoires manquants sont créés.
   * @param iNiveau options de copie : 1 (copie récursive des sous-répertoires), 4 (demander confirmation avant d'écraser un fichier existant).
   * @return état de la copie.
   */
  public static WDBooleen fCopieFichier(String sNomFichier, String sRepertoireDestination,int iNiveau)
  {
    ErrorState.clearAll();
    boolean bRecursif=false;
    boolean bAskOverwrite=false;
    if((iNiveau&1)==1)
      bRecursif=true;
    if((iNiveau&4)==4)
      bAskOverwrite=true;

    overwriteAll = false;
    cancelled = false;

    sNomFichier=formaterChemin(sNomFichier);
    sRepertoireDestination=formaterChemin(sRepertoireDestination);

    if(sNomFichier.equals("") || sRepertoireDestination.equals(""))
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[19]))+"\n"+
          WDMSG.getFormattedMessage(encodedStrings[13]));
      if(progressWindow!=null)
      {
        progressWindow.close();
        progressWindow=null;
      }
      return new WDBooleen(false);
    }

    if( sRepertoireDestination.indexOf('*')!=-1 || sRepertoireDestination.indexOf('?')!=-1)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[19]))+"\n"+
        WDMSG.formatMessage(encodedStrings[18],WDMSG.getMessage(encodedStrings[19])));
    }
    File source=creerFichier(sNomFichier);
    File destination=creerFichier(sRepertoireDestination);

    String sSourceOrigine=source.getAbsolutePath();
    String sDestinationOrigine=destination.getAbsolutePath();

    boolean bOK=false;
    try
    {
      bOK=copyMatching(sSourceOrigine,sDestinationOrigine,bAskOverwrite,bRecursif);
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],sSourceOrigine,sDestinationOrigine));
      ErrorState.setSecondaryMessage(e.getMessage());
    }
    if(progressWindow!=null)
    {
      progressWindow.close();
      progressWindow=null;
    }
    return new WDBooleen(bOK);
  }

  /**
   * Copie un ou plusieurs fichiers, sans confirmation ni récursivité.<br>
   *
   * @param sNomFichier nom du fichier à copier. Le nom de fichier peut contenir des caractères génériques ('*' ou '?').
   * @param sRepertoireDestination chemin du fichier ou du répertoire destination.
   * @return état de la copie.
   */
  public static WDBooleen fCopieFichier(String sNomFichier, String sRepertoireDestination)
  {
    ErrorState.clearAll();
    boolean bRecursif=false;
    boolean bAskOverwrite=false;
    overwriteAll = false;
    cancelled = false;

    sNomFichier=formaterChemin(sNomFichier);
    sRepertoireDestination=formaterChemin(sRepertoireDestination);

    if(sNomFichier.equals("") || sRepertoireDestination.equals(""))
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[19]))+"\n"+
          WDMSG.getFormattedMessage(encodedStrings[13]));
      return new WDBooleen(false);
    }

    if( sRepertoireDestination.indexOf('*')!=-1 || sRepertoireDestination.indexOf('?')!=-1)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[19]))+"\n"+
        WDMSG.formatMessage(encodedStrings[18],WDMSG.getMessage(encodedStrings[19])));
    }
    File source=creerFichier(sNomFichier);
    File destination=creerFichier(sRepertoireDestination);

    String sSourceOrigine=source.getAbsolutePath();
    String sDestinationOrigine=destination.getAbsolutePath();

    boolean bOK=false;
    try
    {
      bOK=copyMatching(sSourceOrigine,sDestinationOrigine,bAskOverwrite,bRecursif);
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],sSourceOrigine,sDestinationOrigine));
      ErrorState.setSecondaryMessage(e.getMessage());
    }
    return new WDBooleen(bOK);
  }

  /**
   * Copie un ou plusieurs fichiers.<br>
   *
   * @see #fCopieFichier(String, String, int)
   */
  public static WDBooleen fCopyFile(String sNomDuFichier,String sRepertoireDestination,int iNiveau)
  {
    return fCopieFichier(sNomDuFichier,sRepertoireDestination,iNiveau);
  }

  /**
   * Copie un ou plusieurs fichiers.<br>
   *
   * @see #fCopieFichier(String, String)
   */
  public static WDBooleen fCopyFile(String sNomDuFichier,String sRepertoireDestination)
  {
    return fCopieFichier(sNomDuFichier,sRepertoireDestination);
  }
  
  /**
   * Copie un répertoire dans un autre.<br>
   *
   * @param sRepertoireOrigine nom du répertoire source.
   * @param sRepertoireDestination nom du répertoire destination. S'il n'existe pas, il est d'abord créé.
   * @param iNiveau options de copie : 1 (copie récursive des sous-répertoires), 4 (demander confirmation avant d'écraser un fichier existant).
   * @return état de la copie.
   */
  public static WDBooleen fRepCopie(String sRepertoireOrigine,String sRepertoireDestination,int iNiveau)
  {
    ErrorState.clearAll();
    boolean bRecursif=false;
    boolean bAskOverwrite=false;
    if((iNiveau&1)==1)
      bRecursif=true;
    if((iNiveau&4)==4)
      bAskOverwrite=true;

    overwriteAll = false;
    cancelled = false;

    sRepertoireOrigine=formaterChemin(sRepertoireOrigine);
    sRepertoireDestination=formaterChemin(sRepertoireDestination);

    if(sRepertoireOrigine.equals("") || sRepertoireDestination.equals(""))
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[12]))+"\n"+
          WDMSG.getFormattedMessage(encodedStrings[13]));
      if(progressWindow!=null)
      {
        progressWindow.close();
        progressWindow=null;
      }
      return new WDBooleen(false);
    }
    File fRepSource=creerFichier(sRepertoireOrigine);
    File fRepDestination=creerFichier(sRepertoireDestination);
    if(fRepSource.getName().indexOf("")!=-1 || fRepSource.getName().indexOf("")!=-1)
      return fCopieFichier(sRepertoireOrigine,sRepertoireDestination,iNiveau);
    String sSourceOrigine=fRepSource.getAbsolutePath();
    String sDestinationOrigine=fRepDestination.getAbsolutePath();

    boolean bOK=false;
    try
    {
      bOK=copyDirectory(sSourceOrigine, sDestinationOrigine,bAskOverwrite,bRecursif);
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[12]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[14],sSourceOrigine));
      ErrorState.setSecondaryMessage(e.getMessage());
    }

    if(progressWindow!=null)
    {
      progressWindow.close();
      progressWindow=null;
    }
    return new WDBooleen(bOK);
  }

  /**
   * Copie un répertoire dans un autre, sans confirmation ni récursivité.<br>
   *
   * @param sRepertoireOrigine nom du répertoire source.
   * @param sRepertoireDestination nom du répertoire destination. S'il n'existe pas, il est d'abord créé.
   * @return état de la copie.
   */
  public static WDBooleen fRepCopie(String sRepertoireOrigine,String sRepertoireDestination)
  {
    return fRepCopie(sRepertoireOrigine,sRepertoireDestination,0);
  }

  /**
   * Copie un répertoire dans un autre.<br>
   *
   * @see #fRepCopie(String, String, int)
   */
  public static WDBooleen fCopyDir(String sRepertoireOrigine,String sRepertoireDestination,int iNiveau)
  {
    return fRepCopie(sRepertoireOrigine,sRepertoireDestination,iNiveau);
  }

  /**
   * Copie un répertoire dans un autre.<br>
   *
   * @see #fRepCopie(String, String)
   */
  public static WDBooleen fCopyDire(String sRepertoireOrigine,String sRepertoireDestination)
  {
    return fRepCopie(sRepertoireOrigine,sRepertoireDestination);
  }

  /**
   * Retourne le nom du répertoire courant.<br>
   *
   * @return nom du répertoire courant.
   * @see #fRepEnCours(String)
   */
  public static WDChaine fRepEnCours()
  {
    return new WDChaine(currentDir);
  }
  
  /**
 * Définit le répertoire courant.
 *
 * @param sNouveauRepertoire nom du nouveau répertoire à utiliser.
 * @return nouveau répertoire courant; en cas d'erreur, une valeur d'erreur est retournée.
 */
public static WDChaine fRepEnCours(String sNouveauRepertoire)
{
  ErrorState.clearAll();
  File f=creerFichier(formaterChemin(sNouveauRepertoire));
  if(f.isDirectory())
  {
    currentDir=f.getAbsolutePath();
    refreshRootDir(); //Mise à jour du répertoire racine
    return new WDChaine(currentDir);
  }
  else
  {
    ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[95]));
    ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[94]));
  }
    return new WDChaine(encodedStrings[93]);
}

/**
 * Retourne le nom du répertoire courant.
 *
 * @see #fRepEnCours()
 */
public static WDChaine fCurrentDir()
{
  return fRepEnCours();
}

public static WDChaine fCurrentDir(String p_sNouveauRepertoire)
{
  return fRepEnCours(p_sNouveauRepertoire);
}

  /**
   * Retourne la racine du disque du répertoire courant.<br>
   *
   * @see #fDisqueEnCours()
   */
  public static WDChaine fCurrentDrive()
  {
    return fDisqueEnCours();
  }

  /**
   * Retourne la racine du disque du répertoire courant.<br>
   *
   * @return chaîne contenant la racine du disque du répertoire courant.
   */
  public static WDChaine fDisqueEnCours()
  {
    return new WDChaine(getRootDir());
  }

  /**
   * Retourne le répertoire temporaire de l'application
   *
   * @return chaîne contenant le répertoire temporaire de l'application.
   * @see #fRepEnCours(String)
   */
  public static WDChaine fRepertoireTemp()
  {
    ErrorState.clearAll();
    String sRepTemp=System.getProperty(encodedStrings[26]);
    if(sRepTemp==null)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[87]));
      ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(encodedStrings[88]));
      return new WDChaine("");
    }
    return new WDChaine(sRepTemp);
  }
  
  /**
   * Retourne le répertoire temporaire de l'application
   *
   * @return chaîne contenant le répertoire temporaire de l'application.
   * @see #fRepertoireTemp()
   */
  public static WDChaine fTempDirectory()
 {
   return fRepertoireTemp();
 }

  /**
   * Supprime un ou plusieurs fichiers, en utilisant des filtres génériques.<br>
   *
   * @param sNomFichier nom du fichier à supprimer. Le nom de fichier peut contenir des caractères génériques ('*' ou '?').
   * @return Vrai si au moins un fichier a été supprimé et qu'aucune suppression n'a échoué.
   */
  public static WDBooleen fSupprime(String sNomFichier)
  {
    return fSupprime(sNomFichier, 0);
  }

  /**
   * Supprime un ou plusieurs fichiers, en utilisant des filtres génériques.<br>
   *
   * @param sNomFichier nom du fichier à supprimer. Le nom de fichier peut contenir des caractères génériques ('*' ou '?').
   * @param iParamSuppression 8 pour supprimer aussi les fichiers en lecture seule; 0 pour les refuser.
   * @return Vrai si au moins un fichier a été supprimé et qu'aucune suppression n'a échoué.
   */
  public static WDBooleen fSupprime(String sNomFichier, int iParamSuppression)
  {
    ErrorState.clearAll();  
    // Accepte les caractères génériques.
    boolean bForcageSuppression=false;
    boolean bOK=true;
    int iCompteurFichiersSupprimes=0;
    if ((iParamSuppression&8)==8)
      bForcageSuppression=true;
    sNomFichier=formaterChemin(sNomFichier);
    if(sNomFichier.equals(""))
      return new WDBooleen(false);
    File f=creerFichier(sNomFichier);
    try
    {
      String sChemin=f.getAbsolutePath();
      //Cas générique
      if(sChemin.indexOf('*')!=-1 || sChemin.indexOf('?')!=-1)
      {
        File[] fArrayFichiers=matchExpReg(sChemin);
        if(fArrayFichiers==null || fArrayFichiers.length==0)
          return new WDBooleen(false);
        for(int i=0;i<fArrayFichiers.length;i++)
        {
          //Suppression uniquement des fichiers et non des répertoires
          if(fArrayFichiers[i].isFile())
          {
            f=fArrayFichiers[i];
            if(f.canRead() && !f.canWrite() && !bForcageSuppression)
            {
              ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[68]));
              ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[69],f.toString()));
              ErrorState.setSecondaryMessage(encodedStrings[70]);
              return new WDBooleen(false);
            }
            if(!f.delete())
            {
              ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[68]));
              ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[69],f.toString()));
              bOK=false;
            }
            else
              iCompteurFichiersSupprimes++;
          }
        }
      }
      else
      {
        //Cas fichier classique
        f=creerFichier(sChemin);
        if(f.exists() && f.isFile())
        {
          if(f.canRead() && !f.canWrite() && !bForcageSuppression)
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[68]));
            ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[69],f.toString()));
            ErrorState.setSecondaryMessage(WDMSG.getFormattedMessage(encodedStrings[70]));
            return new WDBooleen(false);
          }
          if(!f.delete())
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[68]));
            ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[69],f.toString()));
            bOK=false;
          }
          else
          {
            iCompteurFichiersSupprimes++;
          }
        }
      }
    }
    catch(Exception e)
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[68]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[69],f.toString()));
      ErrorState.setSecondaryMessage(e.getMessage());
      bOK=false;
    }
    return new WDBooleen(bOK && iCompteurFichiersSupprimes>0);
  }
  /**
   * Supprime un ou plusieurs fichiers, en utilisant des filtres génériques.<br>
   *
   * @see #fSupprime(String)
   */
  public static WDBooleen fDelete(String sNomFichier)
  {
    return fSupprime(sNomFichier);
  }

  /**
   * Supprime un ou plusieurs fichiers, en utilisant des filtres génériques.<br>
   *
   * @see #fSupprime(String, int)
   */
  public static WDBooleen fDelete(String sNomFichier, int iParamSuppression)
  {
    return fSupprime(sNomFichier, iParamSuppression);
  }

  /**
   * Retourne ou modifie la date de dernière modification d'un fichier.<br>
   *
   * @param p_stNomFichier chemin du fichier.
   * @param p_stDate nouvelle date de dernière modification du fichier. Si cette chaîne est vide, la date actuelle du fichier est retournée.
   * @param p_iTypeDate doit être égal à 0.
   * @return date du fichier (ou la nouvelle date). Une chaîne vide est retournée en cas d'erreur (fichier inexistant ou date invalide, par exemple).
   */
  public static WDChaine fDate(String p_stNomFichier,String p_stDate, int p_iTypeDate)
  {
    if(p_iTypeDate!=0)
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[75]))+"\n"+
          WDMSG.formatMessage(encodedStrings[15], ""+p_iTypeDate));
    WDChaine wdRes=new WDChaine("");
    if(p_iTypeDate!=0)
      return wdRes;

    File f=creerFichier(formaterChemin(p_stNomFichier));
    if (!f.exists() ) 
      return wdRes;
  
    // Récupération de la date
    if(p_stDate==null || p_stDate.equals(""))
    {
      wdRes.setValeur(DateUtil.formatFull(new Date(f.lastModified())));
    }
    else
    {
      WDDate d=new WDDate(p_stDate);
      if (!d.estValide())
        return wdRes;
      wdRes.setValeur(d);
      Calendar c=Calendar.getInstance();
      c.setTimeInMillis(f.lastModified());
      c.set(d.getAnnee().getInt(),d.getMois().getInt()-1,d.getJour().getInt());
      
      if (c.getTimeInMillis()<0)
      {
        f.setLastModified(0);
        wdRes = new WDChaine(encodedStrings[76]);
      }
      else f.setLastModified(c.getTimeInMillis());
    }
    return wdRes;
  }
  
  public static WDChaine fDate(String p_stNomFichier,String p_stDate)
  { 
    return fDate(p_stNomFichier,p_stDate,0); 
  }
  
  public static WDChaine fDate(String p_stNomFichier)
  {
    return fDate(p_stNomFichier,"",0); 
  }
 
  /**
   * Retourne ou modifie l'heure de dernière modification d'un fichier.<br>
   *
   * @param p_stNomFichier chemin du fichier.
   * @param p_stHeure nouvelle heure de dernière modification du fichier. Si cette chaîne est vide, l'heure actuelle du fichier est retournée.
   * @param p_iTypeHeure doit être égal à 0.
   * @return heure du fichier (ou la nouvelle heure). Une chaîne vide est retournée en cas d'erreur.
   */  
  public static WDChaine fHeure(String p_stNomFichier,String p_stHeure,int p_iTypeHeure)
  { 
    if(p_iTypeHeure!=0)
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[16]))+"\n"+
          WDMSG.formatMessage(encodedStrings[15], ""+p_iTypeHeure));
    WDChaine wdRes = new WDChaine("");
    if(p_iTypeHeure!=0)
      return wdRes;
    File f=creerFichier(formaterChemin(p_stNomFichier));
    if (!f.exists())
      return wdRes;

   // Récupération de l'heure
   if (p_stHeure==null || p_stHeure.equals("")) 
   {
     wdRes.setValeur(DateUtil.formatTime(new Date(f.lastModified()+ 3600000L)));  // + 1 heure
   }
   else
   {
     WDHeure h=new WDHeure(p_stHeure);
     if (!h.estValide())
       return wdRes;
     wdRes.setValeur(h);
     
     Calendar c=Calendar.getInstance();
     c.setTimeInMillis(f.lastModified());
     c.set(Calendar.HOUR_OF_DAY,h.getTHeure().getInt()-1);
     c.set(Calendar.MINUTE,h.getMinute().getInt());
     c.set(Calendar.SECOND,h.getSeconde().getInt());
     
     f.setLastModified(c.getTimeInMillis());
   }
   return wdRes;
  }

  public static WDChaine fHeure(String p_stNomFichier,String p_stHeure)
  { 
    return fHeure(p_stNomFichier,p_stHeure,0);
  }
  
  public static WDChaine fHeure(String p_stNomFichier)
  { 
    return fHeure(p_stNomFichier,"",0);
  }
  
  public static WDChaine fTime(String p_stNomFichier,String p_stHeure,int p_iTypeHeure)
  { 
    return fHeure(p_stNomFichier,p_stHeure,p_iTypeHeure);
  }
  
  public static WDChaine fTime(String p_stNomFichier,String p_stHeure)
  { 
    return fHeure(p_stNomFichier,p_stHeure);
  }
  
  public static WDChaine fTime(String p_stNomFichier)
  { 
    return fHeure(p_stNomFichier);
  }

  /**
   * Retourne un nom de fichier temporaire. Ce nom est construit à partir d'un préfixe, d'un nom de répertoire temporaire et d'un numéro.
   * <p>
   * Notez que ce fichier n'est pas automatiquement créé.
   *
   * @param p_stPrefixe préfixe du nom de fichier (seuls les 3 premiers caractères sont utilisés).
   * @param p_stRepTemp répertoire dans lequel construire le nom de fichier.
   * @return chemin du fichier temporaire.
   */
  public static WDChaine fFichierTemp(String p_stPrefixe,String p_stRepTemp)
  {
    p_stRepTemp=formaterChemin(p_stRepTemp);
    File f=creerFichier(p_stRepTemp);
    if(!f.exists() || !f.isDirectory())
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[83]))+"\n"+
          WDMSG.formatMessage(encodedStrings[80],p_stRepTemp,p_stPrefixe) + "\n" +
          WDMSG.getFormattedMessage(encodedStrings[82]));
    }
    if(p_stPrefixe.length()>3)
      p_stPrefixe = p_stPrefixe.substring(0,3);
    //Initialisation aléatoire du compteur
    if(tempCounter==-1)
      tempCounter = new Random().nextInt()&0xFFFF;
    tempCounter++;

    String sNomFichierTest = WDAPIChaine.completeRep(f.getPath()).getString()+p_stPrefixe+Integer.toString(tempCounter)+encodedStrings[81];

    return new WDChaine(sNomFichierTest);
  }
  
  /**
   * Retourne un nom de fichier temporaire dans le répertoire temporaire du système
   * (ou le répertoire courant à défaut).
   *
   * @param p_stPrefixe préfixe du nom de fichier.
   * @return chemin du fichier temporaire.
   */
  public static WDChaine fFichierTemp(String p_stPrefixe)
  {
    String sRepTemp = System.getProperty(encodedStrings[26]);
    if(sRepTemp==null || sRepTemp.equals(""))
    {
      sRepTemp=currentDir;
    }
    return fFichierTemp(p_stPrefixe,sRepTemp);
  }
  
  /**
   * Retourne un nom de fichier temporaire sans préfixe.
   *
   * @return chemin du fichier temporaire.
   */
  public static WDChaine fFichierTemp()
  {
    return fFichierTemp("");
  }

  /**
   * Parcourt les fichiers d'un répertoire (et de ses sous-répertoires) et exécute une procédure pour chacun.<br>
   *
   * @param p_stDescriptionElement chemin du répertoire suivi du filtre des fichiers.
   * @param p_Proc procédure à exécuter. Elle reçoit au plus quatre paramètres : chemin du répertoire, nom du fichier,
   * indicateur de premier élément (2 pour le premier élément du répertoire de départ, 1 pour celui d'un sous-répertoire, 0 sinon) et p_oParam.
   * Si elle renvoie Faux, le parcours s'arrête.
   * @param p_oParam paramètre passé à la procédure à exécuter.
   * @param p_iOption options : 2 (ne pas parcourir les sous-répertoires), 4 (la touche Echap interrompt le parcours).
   * @return nombre de fichiers parcourus.
   */
  public static WDEntier8 fListeFichier(String p_stDescriptionElement, IWDElement p_Proc, WDObjet p_oParam, int p_iOption)
  {
    long nbEl=0;
    
    boolean bSousRep=(p_iOption & 2)!=2;
    
    boolean bContinuerApresEchec=(p_iOption & 4)==4;
        
    WDCallback fct=null;
    String stNomFonction="";
    if (p_Proc!=null)
      stNomFonction=p_Proc.toString();
    if(stNomFonction.equals(""))
      fct=null;
    else
    {
      fct=WDCallback.chercherProcedure(stNomFonction);
      if(fct==null)
      {
        WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[66]))+"\n"+
            WDMSG.formatMessage(encodedStrings[3],stNomFonction));
        return new WDEntier8(0);
      }     
    } 

    String stChemin = WDAPIChaine.completeRep(fExtraitChemin(p_stDescriptionElement,1).getString()).getString();
    String stNomFichier = WDAPIChaine.completeRep(fExtraitChemin(p_stDescriptionElement,2).getString()).getString();
    String stDirMere;
    String stMasque = fExtraitChemin(p_stDescriptionElement,12).getString();
    
    if (stNomFichier.equals(""))
      stDirMere=currentDir; // répertoire courant
    else if (stChemin.equals(""))
      stDirMere=getRootDir()+File.separator+stNomFichier;
    else
      stDirMere=stChemin+stNomFichier;
    
    File repMere=creerFichier(stDirMere);
    if(!repMere.exists())
      nbEl=0;
    else
      nbEl=Math.abs(walkFilesWithCallback(repMere,stMasque,fct,p_oParam,bSousRep,bContinuerApresEchec,true));
       
    return new WDEntier8(nbEl);
    
  }
  
  /**
   * Parcourt les fichiers d'un répertoire et de ses sous-répertoires.<br>
   *
   * @see #fListeFichier(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeFichier(String p_stDescriptionElement, IWDElement p_Proc, WDObjet p_oParam)
  {
    return fListeFichier(p_stDescriptionElement,p_Proc,p_oParam,1);
  }

  /**
   * Parcourt les fichiers d'un répertoire et de ses sous-répertoires.<br>
   *
   * @see #fListeFichier(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeFichier(String p_stDescriptionElement, IWDElement p_Proc)
  {
    return fListeFichier(p_stDescriptionElement,p_Proc,null);
  }

  /**
   * Compte les fichiers d'un répertoire et de ses sous-répertoires.<br>
   *
   * @see #fListeFichier(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeFichier(String p_stDescriptionElement)
  {
    return fListeFichier(p_stDescriptionElement,null);
  }


  /**
   * Parcourt les sous-répertoires d'un répertoire (récursivement) et exécute une procédure pour chacun.<br>
   *
   * @param p_stDescriptionElement chemin du répertoire à parcourir.
   * @param p_Proc procédure à exécuter. Elle reçoit au plus quatre paramètres : chemin du répertoire parent,
   * nom du sous-répertoire, indicateur de premier élément (1 pour le premier sous-répertoire, 0 sinon) et p_oParam.
   * Si elle renvoie Faux, le parcours s'arrête.
   * @param p_oParam paramètre passé à la procédure à exécuter.
   * @param p_iOption options : 2 (ne pas parcourir les sous-répertoires), 4 (la touche Echap interrompt le parcours).
   * @return nombre de répertoires parcourus.
   */
  public static WDEntier8 fListeRepertoire(String p_stDescriptionElement, IWDElement p_Proc, WDObjet p_oParam, int p_iOption)
  {
    ErrorState.clearAll();
    long nbEl=0;
    
    boolean bSousRep=(p_iOption & 2)!=2;
    boolean bContinuerApresEchec=(p_iOption & 4)==4;
        
    WDCallback fct=null;
    String stNomFonction="";
    if (p_Proc!=null)
      stNomFonction=p_Proc.toString();
    if(stNomFonction.equals(""))
      fct=null;
    else
    {
      fct=WDCallback.chercherProcedure(stNomFonction);
      if(fct==null)
      {
        WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4],WDMSG.getMessage(encodedStrings[6]))+"\n"+
            WDMSG.formatMessage(encodedStrings[3],stNomFonction));
        return new WDEntier8(0);
      }     
    }    
    
    File repMere = creerFichier(p_stDescriptionElement);
    if(!repMere.exists())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[6]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[5],repMere.getPath()));
      nbEl=0;
    }
    else
      nbEl=Math.abs(walkDirsWithCallback(repMere,fct,p_oParam,bSousRep,bContinuerApresEchec));
       
    return new WDEntier8(nbEl);
  }
  
  /**
   * Parcourt les sous-répertoires d'un répertoire.<br>
   *
   * @see #fListeRepertoire(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeRepertoire(String p_stDescriptionElement, IWDElement p_Proc, WDObjet p_oParam)
  {
    return fListeRepertoire(p_stDescriptionElement,p_Proc,p_oParam,1);
  }

  /**
   * Parcourt les sous-répertoires d'un répertoire.<br>
   *
   * @see #fListeRepertoire(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeRepertoire(String p_stDescriptionElement, IWDElement p_Proc)
  {
    return fListeRepertoire(p_stDescriptionElement,p_Proc,null);
  }

  /**
   * Compte les sous-répertoires d'un répertoire.<br>
   *
   * @see #fListeRepertoire(String, IWDElement, WDObjet, int)
   */
  public static WDEntier8 fListeRepertoire(String p_stDescriptionElement)
  {
    return fListeRepertoire(p_stDescriptionElement,null);
  }
  
  ///////////////////////////////////////////////
  /////////// Fonctions utilitaires
  ///////////////////////////////////////////////

  /**
 * Crée un File à partir du nom du fichier.
 * Un chemin relatif commençant par un séparateur est rattaché à la racine du disque courant;
 * tout autre chemin relatif est rattaché au répertoire courant.
 * @param p_stRelPath chemin du fichier
 * @return le fichier correspondant
 */
public static File creerFichier(String p_stRelPath)
{
  if (p_stRelPath == null) 
    p_stRelPath = "";
  File f;
  f=new File(p_stRelPath);
  if (f.isAbsolute())
    return f;
  
  if(p_stRelPath.indexOf(File.separator)==0 && p_stRelPath.indexOf(File.separator,1)!=1)
   return new File(getRootDir(),p_stRelPath);
  
  return new File(currentDir,p_stRelPath);
} 

  /**
   * Calcule et mets à jour le répertoire racine du disque du chemin courant
   */
  private static void refreshRootDir()
  {
    File f = creerFichier(currentDir);
    File root = f;
    File parent = f.getParentFile();
    
    while( parent != null )
    {
      root = parent;
      parent = root.getParentFile();
    }
    
    String szRoot = root.getPath();
    if( szRoot.endsWith(encodedStrings[32]) )
      szRoot = szRoot.substring(0, szRoot.lastIndexOf("")+1); 
    
    rootDir = szRoot;
  }
  
  /**
   * Retourne le répertoire racine du disque du répertoire courant, en le calculant si nécessaire.
   * @return Répertoire racine du disque du répertoire courant.
   */
  private static String getRootDir()
  {
  if( rootDir == null )
    refreshRootDir();
  return rootDir;
  }
  
  /**
   * Efface un fichier ou un répertoire avec tout son contenu.
   * @param repertoire élément à supprimer
   * @param bForcageSuppression si vrai, les éléments en lecture seule sont aussi supprimés
   * @return vrai si l'élément a été supprimé
   */
public static boolean supprimeRecursif(File repertoire,boolean bForcageSuppression) throws Exception
{
  File f = repertoire;
  if(repertoire.isDirectory())
  {
    File[] fils = f.listFiles();
    for(int i=0;i<fils.length;i++)
      supprimeRecursif(fils[i],bForcageSuppression);
  }

  if(bForcageSuppression)
  {
    if(!f.delete())
    {
      return false;
    }
  }
  else if(f.canRead() && !f.canWrite())
  {
    return false;
  }
  else if(!f.delete())
  {
    return false;
  }
  return true;
}

/**
 * Retourne le nom de l'élément suivant de la recherche générique de fRep.
 * Un nom non vide démarre une nouvelle recherche.
 */
private static String nextMatchName(String sNomFichier, boolean bRetourFichiersSeulement)
{
  if(sNomFichier.compareTo("")!=0)
  {
    filesOnly = bRetourFichiersSeulement;

    if(sNomFichier.indexOf('*')!=-1 || sNomFichier.indexOf('?')!=-1)
      matchedFiles = matchExpReg(sNomFichier);
    else{
      matchedFiles = new File[1];
      matchedFiles[0] = creerFichier(sNomFichier);
    }

    matchIndex = 0;
  }
  else
  {
    matchIndex++;
    bRetourFichiersSeulement = filesOnly;
  }

  if(matchedFiles!=null)
  {
    File fichierCourant = null;
    if (bRetourFichiersSeulement ) 
    {
      while (matchIndex < matchedFiles.length)
      {
        fichierCourant = matchedFiles[matchIndex];
        if(fichierCourant.isFile())
          break;
        ++matchIndex;
      }
      
      if(fichierCourant != null && fichierCourant.isFile()){
        return fichierCourant.getName();
      }else
        return "";
    }else{
      while (matchIndex < matchedFiles.length)
      {
        fichierCourant = matchedFiles[matchIndex];
        if(fichierCourant.isDirectory())
          break;
        ++matchIndex;
      }
      
      if(fichierCourant != null && fichierCourant.isDirectory()){
        return fichierCourant.getName();
      }else
        return "";
    }
  }else
    return "";
}

/**
 * Formate le nom de fichier en y appliquant le séparateur de l'OS.
 * @param p_stNomFichier nom du fichier
 * @return nom formaté; une chaîne vide si le nom est null
 */
public static String formaterChemin(String p_stNomFichier)
{
  if(p_stNomFichier!=null)
  {
    p_stNomFichier=WDAPIJava.remplacer(p_stNomFichier,"",File.separator);
    
    return WDAPIJava.remplacer(p_stNomFichier,"",File.separator);
  }else{
  	return "";
  }
}

/**
 * Transforme le chemin d'un fichier en remplaçant le séparateur de l'OS par '/'.
 * Le chemin n'est pas encodé.
 * @param f fichier
 * @return chemin transformé; une chaîne vide si le fichier est null
 */
public static String toUrl(File f)
{
  if(f != null){
    String pathName = f.getPath();
    if ( File.separatorChar != '/') {
      pathName = pathName.replace(File.separatorChar, '/');
    }
    return pathName;
  }else
    return "";
}
  
/**
 * Retourne l'ensemble des fichiers correspondant à une expression générique
 * @param toMatch chemin contenant l'expression générique dans son dernier élément
 * @return fichiers correspondants; null si le répertoire n'existe pas
 */
public static File[] matchExpReg(String toMatch)
{
  StringTokenizer tokens = new StringTokenizer(toMatch, File.separator);
  
  String repertoireNonInteret = "";
  while (tokens.hasMoreTokens())
  {
    String repertoire = tokens.nextToken();
    if (repertoire.compareTo("") != 0)
      repertoireNonInteret = repertoire;
  }
  if (repertoireNonInteret.compareTo("") != 0)
  {
    String basePath1 =  toMatch.substring(0,toMatch.lastIndexOf(repertoireNonInteret));
    File baseDir = creerFichier(basePath1);

    
    // Filtrage
    if( baseDir.exists() && baseDir.isDirectory() ) 
      return baseDir.listFiles( new RegexFilenameFilter( repertoireNonInteret ) );
    else
      return null;
  }else
    return null;
}

/**
 * Signale un identifiant de fichier invalide.
 * @param sMsgError nom de la fonction appelante
 * @param idFich identifiant de fichier demandé
 */
private static void reportInvalidFile(String sMsgError,int idFich)
{
  WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4], sMsgError)+"\n"+
      WDMSG.formatMessage(encodedStrings[89], ""+idFich));
}

// Parcours récursif des fichiers avec appel de la procédure; un résultat négatif signale une interruption
private static long walkFilesWithCallback(File sourceDir, String toMatch, WDCallback callBackToExec, WDObjet wdParam, boolean exploreSubDirs, boolean bContinuerApresEchec, boolean bPremierElement)
{
  long nbFic = 0;
  
  int iNbParams = 0;
  if(callBackToExec!=null)
    iNbParams = Math.min(callBackToExec.getNbParametre(), 4);

  if(toMatch.equals(""))
    toMatch = encodedStrings[51];
  
  File[] files = sourceDir.listFiles(new RegexFileFilter( toMatch ));
  int i = 0;
  while(i<files.length)
  {
    if(bContinuerApresEchec)
    {
      WDAPIVM.MultitacheClavier(27);
      if(WDAPIDiversSTD.toucheEnfoncee(27).getBoolean())
        return -nbFic;
    }
    int iPremierEl = 0;
    if(i==0)
    {
      if (bPremierElement)
        // 2 : premier élément du répertoire de départ
        iPremierEl=2;
      else
        iPremierEl=1;
    }
    
    File f = files[i];
    WDObjet []aoParamsRappel=null;
    ++nbFic;
    if(callBackToExec!=null)
    {
      aoParamsRappel = new WDObjet[iNbParams];
      if(iNbParams>0)
      {
        // On remplit le tableau à partir de 1
        for(int iParams=1;iParams<=iNbParams;iParams++)
        {
          switch (iParams)
          {
          case 1: 
            aoParamsRappel[iParams-1] = new WDChaine(sourceDir.getPath());
            break;
          case 2: 
            aoParamsRappel[iParams-1] = new WDChaine(f.getName());
            break;
          case 3: 
            aoParamsRappel[iParams-1] = new WDEntier(iPremierEl);
            break;
          case 4: 
            if (wdParam==null)
                aoParamsRappel[iParams-1] = WDObjet.NULL;
            else
              aoParamsRappel[iParams-1] = wdParam;
            break;
          }
        }
      }
      
      WDObjet wdReturn=null;
      try{
        wdReturn=(WDObjet)callBackToExec.executerProcedureCallback(aoParamsRappel,true);
        if(wdReturn==null)
          wdReturn = new WDBooleen(true);
        if(!wdReturn.getBoolean())
          return -nbFic;
      }catch (Exception e) {
        WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(encodedStrings[25])+"\n"+e.getMessage());
      }
    }
    ++i;
  }

  if(exploreSubDirs)
  {
    files = sourceDir.listFiles(new DirectoryFilter());
    for (int j = 0; j < files.length; j++){
      if(bContinuerApresEchec)
      {
        WDAPIVM.MultitacheClavier(27);
        if(WDAPIDiversSTD.toucheEnfoncee(27).getBoolean())
          return -nbFic;
      }
      
      File subDir = files[j];
      long nbFichier = walkFilesWithCallback(subDir, toMatch, callBackToExec, wdParam, exploreSubDirs, bContinuerApresEchec, false);
      nbFic += Math.abs(nbFichier);
      if(nbFichier < 0)      
        return -nbFic;
    }
  }
  return nbFic;
}

// Parcours récursif des répertoires avec appel de la procédure; un résultat négatif signale une interruption
private static long walkDirsWithCallback(File sourceDir, WDCallback callBackToExec, WDObjet wdParam, boolean exploreSubDirs, boolean bContinuerApresEchec)
{
  long nbFic = 0;
  
  int iNbParams = 0;
  if(callBackToExec!=null)
    iNbParams = Math.min(callBackToExec.getNbParametre(), 4);

  File[] files = sourceDir.listFiles(new FolderFilter());
  
  int i = 0;
  while(i<files.length)
  {
    if(bContinuerApresEchec)
    {
      WDAPIVM.MultitacheClavier(27);
      if(WDAPIDiversSTD.toucheEnfoncee(27).getBoolean())
        return -nbFic;
    }
    int iPremierEl = 0;
    if(i==0)
    {
        iPremierEl=1;
    }
    
    File f = files[i];
    WDObjet []aoParamsRappel=null;
    ++nbFic;
    if(callBackToExec!=null)
    {
      aoParamsRappel = new WDObjet[iNbParams];
      if(iNbParams>0)
      {
        // On remplit le tableau à partir de 1
        for(int iParams=1;iParams<=iNbParams;iParams++)
        {
          switch (iParams)
          {
          case 1: 
            aoParamsRappel[iParams-1] = new WDChaine(sourceDir.getPath());
            break;
          case 2: 
            aoParamsRappel[iParams-1] = new WDChaine(f.getName());
            break;
          case 3: 
            aoParamsRappel[iParams-1] = new WDEntier(iPremierEl);
            break;
          case 4: 
            if (wdParam==null)
                aoParamsRappel[iParams-1] = WDObjet.NULL;
            else
              aoParamsRappel[iParams-1] = wdParam;
            break;
          }
        }
      }
      
      WDObjet wdReturn=null;
      try{
        wdReturn=(WDObjet)callBackToExec.executerProcedureCallback(aoParamsRappel,true);
        if(wdReturn==null)
          wdReturn = new WDBooleen(true);
        if(!wdReturn.getBoolean())
          return -nbFic;
      }catch (Exception e) {
        WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(encodedStrings[25])+"\n"+e.getMessage());
      }
    }
    ++i;
  }

  if(exploreSubDirs)
  {

    for (int j = 0; j < files.length; j++)
    {
      long nbFichier = walkDirsWithCallback(files[j], callBackToExec, wdParam, exploreSubDirs, bContinuerApresEchec);
      nbFic += Math.abs(nbFichier);
      if(nbFichier < 0)      
        return -nbFic;
    }
  }
  return nbFic;
}

private static boolean copyMatching(String toMatch, String dest, boolean bAskOverWrite, boolean bRecursif) throws Exception
{
  ErrorState.clearAll();
  if(progressWindow!=null && progressWindow.isCancelled())
  {
    cancelled = true;
  }
  if(cancelled)
    return false;

  File sourceDir = creerFichier(toMatch);
  boolean bOK = true;

  if(toMatch.indexOf('*') == -1 && toMatch.indexOf('?') == -1){
    if(sourceDir.exists() && sourceDir.isFile())
      return copyFile(sourceDir, creerFichier(dest),bAskOverWrite);
    else{
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
      if(sourceDir.isFile())
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[58],sourceDir.toString()));
      else
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[5],sourceDir.toString()));
      return false;
    }
  }
  if(progressWindow!=null && !progressWindow.isVisible())
    progressWindow.display();

  File destDir = creerFichier(dest);
  File[] files = matchExpReg(toMatch);

  if(bRecursif)
  {
    int iPos=toMatch.lastIndexOf(File.separatorChar);
    if(iPos!=-1)
    {
      // chemin de l'élément
      File elem=creerFichier(toMatch.substring(0, iPos));
      
      if(elem.exists())
      {
        File[] subFiles=elem.listFiles();
        if(subFiles!=null)
        {
          for(int i=0;i<subFiles.length;i++)
          {
            // Copie du même filtre dans chaque sous-répertoire
            if(subFiles[i].isDirectory() && copyMatching(subFiles[i].getPath()+File.separatorChar+toMatch.substring(iPos+1,toMatch.length()),destDir.getPath()+File.separatorChar+subFiles[i].getName(),bAskOverWrite,bRecursif)==false)
            {
              ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
              ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17], subFiles[i].toString(), destDir.toString()));
              bOK=false;
            }
          }
        }
      }
      else
      {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
        ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[5], elem.toString()));
        bOK = false;
      }
    }
  }

  if(files!=null)
  {
    if (!destDir.isDirectory() && !destDir.mkdirs())
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage(encodedStrings[19]))+"\n"+
          WDMSG.formatMessage(encodedStrings[86], ""+destDir.toString()));
      bOK = false;
    }
    else
    {
      for(int i=0; i<files.length; i++)
      {
        if(cancelled)
        {
          ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
          ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],files[i].toString(),destDir.toString()));
          return false;
        }
        if(!files[i].isDirectory())
        {
          if (!copyFile(files[i], destDir,bAskOverWrite)){
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
            ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17], files[i].toString(), destDir.toString()));
            bOK = false;
          }
        }
      }
    }
  }
  return bOK;
}

private static boolean copyFile(File src, File dest,boolean bAskOverWrite) throws Exception
{
  ErrorState.clearAll();
  int mode = 0;
  FileInputStream fis = null;
  FileOutputStream fos = null;

  if(dest.exists() && dest.getCanonicalPath().equals(src.getCanonicalPath()))
  {
    ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
    ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],src.toString(),dest.toString()));
    return false;
  }

  // Si destination = répertoire
  if(dest.isDirectory())
    dest = creerFichier(dest.getPath()+File.separatorChar+src.getName());

  if(!bAskOverWrite || !dest.exists() || overwriteAll)
  {}
  else
  {
    // Demande à l'utilisateur quoi faire du fichier existant
    mode = ConflictDialog.showDialog(src,dest);

    switch(mode)
    {
    case 0:
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],src.toString(),dest.toString()));
      return false;

    case 2:
      overwriteAll = true;
      break;

    case 4:
      cancelled = true;
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[19]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17],src.toString(),dest.toString()));
      return false;

    default:
      break;
    }
  }

  if(dest.getParentFile()!=null)
    dest.getParentFile().mkdirs();
  dest.createNewFile();

  fis = new FileInputStream(src);
  fos = new FileOutputStream(dest);

  if(progressWindow!=null){
    progressWindow.setFileName(src.getName());
    progressWindow.setDetail(src.getParentFile().getName(),dest.getParentFile().getName());
  }

  if(WDContexte.getVersionOS().equalsIgnoreCase(encodedStrings[84]))
  {
    byte[] buf = new byte[1024];
    int i;
    while( (i=fis.read(buf))>0 )
      fos.write(buf, 0, i);
  }
  else
  {
    FileChannel channelSrc = fis.getChannel();
    FileChannel channelDest = fos.getChannel();
    channelDest.transferFrom(channelSrc, 0, channelSrc.size());
  }

  boolean bOK = true;
  fis.close(); fos.close();
  return bOK;
}

private static boolean copyDirectory(String srcPath, String dstPath, boolean bAskOverWrite, boolean bRecursif) throws Exception
{
  ErrorState.clearAll();
  if(progressWindow!=null && progressWindow.isCancelled())
  {
    cancelled = true;
  }

  if(cancelled)
    return false;

  File srcDir = creerFichier(srcPath);
  boolean bOK = true;

  if(srcDir.exists() && srcDir.isDirectory())
  {
    File destDir = creerFichier(dstPath);
    if (!destDir.isDirectory() && !destDir.mkdirs())
    {
      ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[12]));
      ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[14],srcPath));
      return false;
    }
    if(progressWindow!=null && !progressWindow.isVisible())
      progressWindow.display();

    File[] files = srcDir.listFiles();
    if(files != null)
    {
      for(int i=0; i<files.length; i++)
      {
        if(bRecursif && files[i].isDirectory())
        {
          if(!copyDirectory(files[i].getPath(), destDir.getPath()+File.separator+files[i].getName(),bAskOverWrite,bRecursif))
            bOK=false;
        }
        else if(files[i].isFile())
        {
          if(cancelled)
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[12]));
            ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[17], files[i].toString(), destDir.toString()));
            return false;
          }
          if (!copyFile(files[i], creerFichier(destDir.getPath()+File.separatorChar+files[i].getName()),bAskOverWrite))
          {
            ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[12]));
            ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[14],srcPath));
            bOK = false;
          }
        }
      }
    }
  }else
  {   
    ErrorState.setTertiaryMessage(WDMSG.getMessage(encodedStrings[12]));
    ErrorState.setPrimaryMessage(WDMSG.formatMessage(encodedStrings[5],srcDir.toString()));
    return false;
  }
  return bOK;
}

// Convertit un filtre générique en expression régulière
public static String formaterExpReg(String stWdExp)
{
  String stExp="";
  if(stWdExp.equals(encodedStrings[51]))
  {
    return encodedStrings[42];
  }else
  {
    stExp=stWdExp;
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,"",  encodedStrings[47]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,"",  encodedStrings[45]);
    if(stWdExp.indexOf(encodedStrings[54]  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[50]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[48]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[53]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[53]);
    if(stWdExp.indexOf(""   )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[43]);
    if(stWdExp.indexOf("")!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[44]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[41]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[46]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[52]);
    if(stWdExp.indexOf(""  )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[49]);
    if(stWdExp.indexOf(""   )!=-1)
      stExp=WDAPIJava.remplacer(stExp,""   ,encodedStrings[40]);
    return ""+stExp+"";
  }
}

private static String showFileDialog(String sDirDefaut, String sFichierDefaut, String sTitre, String sFiltre, String sExtension, int iOption, int iTypeDialogue)
{
  WDFenetre f=WDAppelContexte.getContexte().getFenetreEnCours();
  
  sDirDefaut=formaterChemin(sDirDefaut);
  sFichierDefaut=formaterChemin(sFichierDefaut);

    boolean bEnregistrable=(iOption & 1) == 1;
    boolean bCheminRelatif=(iOption & 4) == 4;

    if ((sTitre == null) || (sTitre.equals(""))) {
      if (f != null) {
        sTitre = f.getTitre().getString();
      } else {
        sTitre = "";
      }
    }

    if (sDirDefaut.equals("")) sDirDefaut = defaultDir;
    JFileChooser fc=new OverwriteFileChooser(bCheminRelatif,bEnregistrable);

    //On sélectionne le fichier par défaut
    if (!sFichierDefaut.equals(""))
      fc.setSelectedFile(creerFichier(sFichierDefaut));
  
    fc.setCurrentDirectory(new File(sDirDefaut));
      // Rajout d'un panneau d'aperçu d'image
      if((iTypeDialogue&2)==2)
      {
          fc.setAccessory(new PreviewPanel(fc));
      }

    fc.setMultiSelectionEnabled((iOption & 0x10) == 0x10);
    fc.setDialogTitle(sTitre);

    //On désactive l'option de filtre "Tous les fichiers"
    fc.setAcceptAllFileFilterUsed(false);
    StringTokenizer tokens= new StringTokenizer(sFiltre,encodedStrings[67]);
    while(tokens.hasMoreElements())
      fc.addChoosableFileFilter(new FileExtensionFilter((String)tokens.nextToken()));

    if(fc.getChoosableFileFilters()!=null && fc.getChoosableFileFilters().length>0)
      fc.setFileFilter(fc.getChoosableFileFilters()[0]);

    int returnVal;
    if(bEnregistrable)
    {
      returnVal = fc.showSaveDialog(f.getFenetre());
    }
    else{
      returnVal = fc.showOpenDialog(f.getFenetre());
    }

    if(returnVal == JFileChooser.APPROVE_OPTION)
    {
      if(fc.isMultiSelectionEnabled())
      {
        FileExtensionFilter fi = (FileExtensionFilter)fc.getFileFilter();
        StringBuffer sBuffer = new StringBuffer("");
        File [] files = fc.getSelectedFiles();
        for (int i = 0; i < files.length; i++)
        {
          String sExt="";
          if(bEnregistrable && !fi.accept(files[i]))
          {
            if (!sExtension.equals(""))
              sExt = ""+sExtension;
            else
              sExt = fi.getExtension();
          }

          if ((bCheminRelatif) && (!bEnregistrable))
          {
            // Seuls les fichiers existants sont retournés
            if (files[i].exists())
              sExt = files[i] + sExt;
          }
          else
            sExt = files[i] + sExt;

          if ((!sBuffer.toString().equals("")) && (!sExt.equals("")))
            sBuffer.append(encodedStrings[67]);
          sBuffer.append(sExt);
        }
        return sBuffer.toString();
      }else
      {
        FileExtensionFilter fi = (FileExtensionFilter)fc.getFileFilter();
        File file = fc.getSelectedFile();
        String sExt="";
        if(bEnregistrable && !fi.accept(file))
        {
          if (!sExtension.equals(""))
            sExt = ""+sExtension;
          else
            sExt = fi.getExtension();
        }

          if ((bCheminRelatif) && (!bEnregistrable)) {
            // Seul un fichier existant est retourné
            if (file.exists())
              sExt = file + sExt;
          }            
          else 
            sExt = file + sExt;
          return sExt;
      }
    }else
    {
      return "";
    }
}

static String setDefaultDir(String dir)
{
  defaultDir=dir;
  return dir;
}

private static char[] toXorChars(String s)
{
  char[] cs=s.toCharArray();
  if(cs.length<2)
    cs[0]^=0x32;
  return cs;
}

private static String decodeStrings(char cs[])
{
  for(int i=0,n=cs.length;i<n;i++)
  {
    int key;
    switch(i%5)
    {
    case 0: key=0x5B; break;
    case 1: key=0x01; break;
    case 2: key=0x0C; break;
    case 3: key=0x1F; break;
    default: key=0x32;
    }
    cs[i]^=key;
  }
  return new String(cs).intern();
}
}
