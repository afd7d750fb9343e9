package fr.pcsoft.wdjava.framework.archive;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.misc.DateUtil;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Gestion du fichier archive au format ZIP.<br>
 * L'API est prévue pour interagir par n° d'entrée ou par nom d'entrée (relatif).
 * 
 */
public class ZipArchive implements IWDConstante
{
  /**
   * Le chemin vers le fichier archive.
   */
  private File	               file	            = null;

  /**
   * Taille du buffer (de lecture et écriture).
   */
  private static final int     bufferSize       = 2048;

  /**
   * Le nom de l'entrée en cours de traitement.
   */
  private String               currentEntry     = "";

  /**
   * Taux de compression.
   */
  private int                  compressionLevel = -1;

  /**
   * Chaînes constantes encodées.
   */
  private static String []     constants        = { 
    xorDecode( toXorChars( "" ) ), 
    xorDecode( toXorChars( "" ) ), 
    xorDecode( toXorChars( "" ) ),
    xorDecode( toXorChars( "" ) ),
    xorDecode( toXorChars( "" ) )
    };

  /* Entête d'un zip vide */
  private static final byte[]  emptyArchiveHeader;
  static
  {
    emptyArchiveHeader = new byte[22];
    emptyArchiveHeader[0] = (byte) 0x50;
    emptyArchiveHeader[1] = (byte) 0x4B;
    emptyArchiveHeader[2] = (byte) 0x05;
    emptyArchiveHeader[3] = (byte) 0x06;
  }

  /**
   * Construction.
   * 
   * @param pszPath Le chemin vers le fichier archive à gérer.
   */
  public ZipArchive(String pszPath)
  {
    file = WDAPIFichier.creerFichier( pszPath );
  }

  /**
   * Fixer le niveau de compression des données du fichier.<br>
   * Càd, le rapport entre compression VS rapidité.<br>
   * Si niveau != de 0 à 9, ignorance de l'opération.<br>
   * <i>Remarque : à effectuer avant le premier ajout de données pour avoir un effet sur celles ajoutées.</i>
   * 
   * @param pnLevel Le taux de compression : 0 à 9.
   */
  public synchronized void setCompressionLevel(int pnLevel)
  {
    if (pnLevel >= 0 && pnLevel <= 9)
    {
      compressionLevel = pnLevel;
    }
  }

  /**
   * Construction d'un zip vide.
   * 
   * @throws IOException En E/S.
   * @throws SecurityException Si le fichier ne peut pas être ouvert en écriture.
   */
  public synchronized void createEmpty() throws IOException
  {
    int nAbortFlag = AbortFlag.value;
    
    OutputStream oOut = null;
    try
    {
      oOut = new FileOutputStream( file );
      oOut.write( emptyArchiveHeader );
    }
    catch (FileNotFoundException e)
    {
      throw new java.lang.SecurityException( e.getMessage() );
    }
    catch (IOException e)
    {
      throw e;
    }
    finally
    {
      if (oOut!=null)
        oOut.close();
    }
    
    if (WDObjet.controlFlag)
    {
      nAbortFlag++;
      AbortFlag.value = nAbortFlag;
    }
  }

  /**
   * Teste si le fichier archive est vide ?<br>
   * Car il ne contient pas d'entrée, ou aucun fichier n'est associé !
   * 
   * @return <code>true</code> si c'est le cas.
   */
  private boolean isEmpty()
  {
    if (file == null)
      return true;

    BufferedInputStream oIn = null;
    try
    {
      oIn = new BufferedInputStream(new FileInputStream(file));
      boolean bEmpty = true;
      byte[] header = new byte[30];
      int nCount = oIn.read( header, 0, header.length );
      if (nCount == emptyArchiveHeader.length)
      {
        // Teste l'entête identifiant un fichier d'archive vide.
        bEmpty = true;
        for (int i = 0; i < emptyArchiveHeader.length; i++)
        {
          if (emptyArchiveHeader[i] != header[i])
          {
            bEmpty = false;
            break;
          }
          if (AbortFlag.value != 0)
            break;
        }
      }
      else
        bEmpty = false;
      
      return bEmpty;
    }
    catch(IOException e)
    {
      return false;
    }
    finally
    {
      if (oIn != null)
      {
        try
        {
          oIn.close();
        }
        catch (IOException e)
        {
          return false;
        }
      }
    }
  }

  /**
   * Détacher le fichier d'archive.
   */
  public void close()
  {
    file = null;
  }

  /**
   * Ajouter une collection de fichiers à l'archive.
   * 
   * @param pFiles Le tableau des chemins de fichiers à ajouter.
   * @param pbRemovePath Calculer les noms de fichier sans chemin ?
   * @param pszBasePath Le chemin générique de base à ôter des entrées des fichiers.
   * @param pbDetectErrors Signaler les erreurs ? Si oui, l'ajout s'interrompt au
   *          1er fichier non trouvé/accessible ; sinon, ces fichiers sont ignorés.
   * @return 0 si l'ajout s'est bien passé.<br>
   *          1 si un des fichiers de la liste n'existe pas/non accessible.<br>
   *          7 selon le message de l'erreur rencontrée.<br>
   *          2 en cas d'erreur d'E/S.<br>
   *          8 si l'on tente d'ajouter l'archive elle-même !
   */
  public synchronized int addFiles(String[] pFiles, boolean pbRemovePath, String pszBasePath, boolean pbDetectErrors)
  {
    int nAbortFlag = AbortFlag.value;
    
    if (pFiles == null || pFiles.length == 0)
    {
      return 0;
    }

    ZipOutputStream zos = null;
    byte[] buffer = new byte[bufferSize];
    File fileOfs = null;
    BufferedInputStream is = null;
    // Mode ajout dans un nouveau fichier ou le remplacement est requis ?
    boolean bEmpty = isEmpty();
    try
    {
      // Prendre le travail à partir d'un fichier temporaire.
      if (!bEmpty)
      {
        fileOfs = WDAPIFichier.creerFichier( constants[2] + System.currentTimeMillis() + constants[3] );
        fileOfs.createNewFile();
        
        ZipInputStream zIn = new ZipInputStream( new BufferedInputStream(new FileInputStream(file)) );
        zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileOfs)));
        zos.setLevel(compressionLevel);

        ZipEntry oEntry;
        while( (oEntry = zIn.getNextEntry())!=null )
        {
          zos.putNextEntry( new ZipEntry(oEntry) );
          int nCount=0;
          while( (nCount=zIn.read( buffer, 0, bufferSize ))!=-1 )
          {
            zos.write( buffer, 0, nCount );
            if (nAbortFlag!=0)
              break;
          }
          zos.closeEntry();
          if (nAbortFlag!=0)
            break;
        }
      
        if (zIn!=null)
          zIn.close();
      }
      else
      {
        zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        zos.setLevel(compressionLevel);
      }
      // Procéde à l'ajout proprement dit
      String path;
      File fTmp;
      for (int i = 0; i < pFiles.length; i++)
      {
        path = pFiles[i];
        currentEntry = path;
        fTmp = WDAPIFichier.creerFichier( path );
        if (!fTmp.exists() || fTmp.isDirectory())
        {
          if (!pbDetectErrors)
          {
            if (nAbortFlag!=0)
              break;
            continue;
          }
          return 1;
        }
        
        // Si l'on tente d'ajouter l'archive elle-même, on le signale.
        if (file.getCanonicalPath().equals(fTmp.getCanonicalPath()))
        {
          if (!pbDetectErrors)
          {
            if (nAbortFlag!=0)
              break;
            continue;
          }
          return 8;
        }
        
        is = new BufferedInputStream(new FileInputStream(fTmp));
        
        final File entry = new File(path);
        // Construction du chemin d'accès de l'entrée au sein de l'archive ?
        ZipEntry oZipEntry;
        buildEntry:
        {
          if (!pszBasePath.equals("") && entry.getPath().toLowerCase().startsWith(pszBasePath.toLowerCase()))
          {
            path = entry.getPath().substring(pszBasePath.length(), entry.getPath().length());
            if (path.startsWith(File.separator))
            {
              path = path.substring(1, path.length());
            }
            oZipEntry = new ZipEntry(path);
            if (nAbortFlag == 0)
              break buildEntry;
          }
          // Sans le c:\rep ?
          if (pbRemovePath)
          {
            path = WDAPIFichier.fExtraitChemin(entry.getPath(), 14).getString();
            if (path.startsWith(File.separator))
            {
              path = path.substring(1, path.length());
            }
            oZipEntry = new ZipEntry(path);
            if (nAbortFlag == 0)
              break buildEntry;
          }
          // Avec le c:\rep ?
          oZipEntry = new ZipEntry(entry.getName());
        }
        // Ecriture de l'entrée dans l'archive.
        zos.putNextEntry(oZipEntry);

        int nCount;
        while ((nCount = is.read(buffer, 0, bufferSize)) != -1)
        {
          zos.write(buffer, 0, nCount);
          if (nAbortFlag!=0)
            break;
        }

        zos.closeEntry();
        
        // Fermer le flux d'entrée.
        if (is != null)
        {
          is.close();
        }
        if (nAbortFlag!=0)
          break;
      }
      
      // Fermer le flux de sortie.
      if (zos!=null)
        zos.close();
      
      // Prendre en compte l'archive produit dans le fichier original :
      if (!bEmpty)
      {
        file.delete();
        fileOfs.renameTo(file);
      }
    }
    catch (Exception e)
    {
      try
      {
        if (is!=null)
          is.close();
        if (zos!=null)
          zos.close();
      }
      catch(IOException ignore)
      {}
      if (fileOfs!=null)
        fileOfs.delete();
      
      if (e.getMessage().startsWith( constants[1] ))
      {
        return 7;
      }
      return 2;
    }

    return 0;
  }

  /**
   * Renommer une entrée dans le fichier d'archive.
   * 
   * @param pnPos La position numérique de l'entrée à renommer.
   * @param pszOldName Le nom de l'entrée à renommer (au cas où cette dernière n'est pas spécifiée).<br>
   *          <i>String.isEmpty()</i> si pas actif.
   * @param pszNewName Le nouveau nom de l'entrée.<br>
   * @return 0 si l'opération s'est bien déroulée.<br>
   *          1 si l'une des entrée n'a pas été trouvée (comparaison mot à mot).<br>
   *          2 si erreur d'E/S.<br>
   *          7 selon le message de l'erreur rencontrée.<br>
   *          13 si erreur d'addressage.
   */
  public synchronized int renameEntry(int pnPos, String pszOldName, String pszNewName)
  {
    int nAbortFlag = AbortFlag.value;
    
    int nResult = 0;
    final boolean bIndexAdressing = pnPos>0;
      
    if (isEmpty())
    {
      if (bIndexAdressing)
        return 13;
      return 1;  
    }
    
    ZipOutputStream zos = null;
    final byte[] buffer = new byte[bufferSize];
    File fileOfs = null;
    boolean bRenamed = false;
    int nEntryPos    = 1;
    try
    {
      // Prendre le travail à partir d'un fichier temporaire.
      fileOfs = WDAPIFichier.creerFichier( constants[2] + System.currentTimeMillis() + constants[3] );
      fileOfs.createNewFile();
      
      ZipInputStream zIn = new ZipInputStream( new BufferedInputStream(new FileInputStream(file)) );
      zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileOfs))); 
      zos.setLevel(compressionLevel); 

      ZipEntry oEntry;
      while( (oEntry = zIn.getNextEntry())!=null )
      {
        String entryName = WDAPIFichier.formaterChemin( oEntry.getName() );
        ZipEntry oNewEntry=new ZipEntry(oEntry);
        if (!bRenamed)
        {
          if ((bIndexAdressing && nEntryPos==pnPos) || entryName.equalsIgnoreCase( pszOldName ))
          {
            bRenamed = true;
            oNewEntry = new ZipEntry( pszNewName );
          }
        }
        zos.putNextEntry(oNewEntry); 

        int nCount;     
        while( (nCount=zIn.read( buffer, 0, bufferSize ))!=-1 )
        {
          zos.write( buffer, 0, nCount );
          if (nAbortFlag!=0)
            break;
        }
        zos.closeEntry();
        nEntryPos++;
        
        if (nAbortFlag!=0)
          break;
      }
      
      if (zos!=null)
        zos.close();
      if (zIn!=null)
        zIn.close();
    }
    catch (IOException e)
    {
      try
      {
        if (zos!=null)
          zos.close();
      }
      catch(IOException ignore)
      {}
      
      if (fileOfs!=null)
        fileOfs.delete();
      
      if (e.getMessage().startsWith( constants[1] ))
      {
        return 7;
      }
      return 2;
    }

    // Prendre en compte l'archive modifié :
    file.delete();
    fileOfs.renameTo( file );
    if (!bRenamed)
    {
      if (bIndexAdressing)
      {
        nResult = 13;
        if (nAbortFlag == 0)
          return nResult;
      }
      nResult = 1;
    }
    
    return nResult;
  }

  /**
   * Supprimer plusieurs entrées de l'archive.
   * 
   * @param pnPos La position numérique de l'entrée à supprimer.
   * @param pszEntryName Le nom de l'entrée à supprimer (au cas où cette dernière n'est pas spécifiée).<br>
   *          <i>String.isEmpty()</i> si pas actif.
   * @param pbWildCard Supprimer toutes les entrées correspondantes (liste de noms possible) ?
   * @return 0 si l'opération s'est bien déroulée.<br>
   *          1 si l'une des entrée n'a pas été trouvée (comparaison mot à mot).<br>
   *          2 si erreur d'E/S.<br>
   *          13 si erreur d'addressage.<br>
   */
  public synchronized int deleteEntries(int pnPos, String pszEntryName, boolean pbWildCard)
  {
    int nAbortFlag = AbortFlag.value;
    
    int nResult = 0;
    final boolean bIndexAdressing = pnPos>0;
      
    if (isEmpty())
    {
      if (bIndexAdressing)
        return 13;
      return 1;  
    }
    
    ArrayList<String> entries = null;
    // Si le jeton n'est pas vide et que c'est un wildcard,
    // il se peut qu'il s'agisse d'une expression pour plusieurs entrées :
    // on les recherche de manière exactes
    if (pbWildCard && pszEntryName!=null)
    {
      pszEntryName = pszEntryName.toLowerCase();
      final String[] pszMatches = WDAPIChaine.split( pszEntryName );
      if (pszMatches.length>1)
      {
        entries = new ArrayList<String>( Arrays.asList(pszMatches) );
        pszEntryName="";
      }
    }
    
    ZipOutputStream zos = null;
    final byte[] buffer = new byte[bufferSize];
    File fileOfs = null;
    boolean bFound = false;
    int nEntryPos    = 1;
    try
    {
      // Prendre le travail à partir d'un fichier temporaire.
      fileOfs = WDAPIFichier.creerFichier( constants[2] + System.currentTimeMillis() + constants[3] );
      fileOfs.createNewFile();
      
      ZipInputStream zIn = new ZipInputStream( new BufferedInputStream(new FileInputStream(file)) );
      zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileOfs))); 
      zos.setLevel(compressionLevel); 

      ZipEntry oEntry;
      while( (oEntry = zIn.getNextEntry())!=null )
      {
        ZipEntry oNewEntry=new ZipEntry(oEntry);
        // L'élément ne devant figurer dans la nouvelle archive?
        if (!bFound || pbWildCard)
        {
          String entryName = WDAPIFichier.formaterChemin( oEntry.getName() );
          entryName = entryName.toLowerCase();
          if ((bIndexAdressing && nEntryPos==pnPos) || entryName.equalsIgnoreCase( pszEntryName ) ||
              (entries!=null && entries.indexOf(entryName)!=-1))
          {
            bFound = true;
            if (nAbortFlag == 0)
              continue;
          }
        }
        zos.putNextEntry(oNewEntry);
        int nCount;     
        while( (nCount=zIn.read( buffer, 0, bufferSize ))!=-1 )
        {
          zos.write( buffer, 0, nCount );
          if (nAbortFlag!=0)
            break;
        }
        zos.closeEntry();
        nEntryPos++;
        
        if (nAbortFlag!=0)
          break;
      }
      
      if (zos!=null)
        zos.close();
      if (zIn!=null)
        zIn.close();
    }
    catch (IOException e)
    {
      try
      {
        if (zos!=null)
          zos.close();
      }
      catch(IOException ignore)
      {}
      
      if (fileOfs!=null)
        fileOfs.delete();
      
      return 2;
    }

    // Prendre en compte l'archive modifié :
    file.delete();
    fileOfs.renameTo( file );
    if (!bFound)
    {
      if (bIndexAdressing)
      {
        nResult = 13;
        if (nAbortFlag == 0)
          return nResult;
      }
      nResult = 1;
    }
    
    return nResult;
  }
  
  /**
   * Obtenir la position numérique d'une entrée dans le fichier d'archive.
   * 
   * @param pszName Le nom de l'entrée à searcher.
   * @param pbFullName Comparer le nom complet ? Sinon, le nom est recherché
   *          comme sous-chaîne du nom de l'entrée.
   * @param pnStartPos La position de départ de la recherche dans l'énumération.
   * @return La position numérique d'une entrée dans le fichier d'archive (base 1),
   *         -1 si elle n'est pas trouvée.
   */
  public synchronized int indexOfEntry(String pszName, boolean pbFullName, int pnStartPos)
  {
    final String entryName = pszName;
    if (isEmpty())
    {
      return -1;
    }

    String name;
    pszName = entryName.toLowerCase();
    
    int nEntryPos = -1;
    ZipFile zf = null;
    try
    {
      zf = new ZipFile(file);
      int nIndex = 1;
      ZipEntry oZipEntry = null;
      for (Enumeration e = zf.entries(); e.hasMoreElements();)
      {
        oZipEntry = (ZipEntry) e.nextElement();
        // Comparer à partir de la position de départ
        if (nIndex>=pnStartPos)
        {
          name = WDAPIFichier.formaterChemin( oZipEntry.getName() );
          name = name.toLowerCase();
          if (!pbFullName)
          {
            if (name.indexOf( pszName )!=-1)
            {
              nEntryPos = nIndex;
              break;
            }
          }
          else if (name.equals(pszName))
          {
            nEntryPos = nIndex;
            break;
          }
        }
        nIndex++;
        if (AbortFlag.value!=0)
          return -1;
      }
    }
    catch (IOException e)
    {
      return -1;
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }

    return nEntryPos;
  }  

  /**
   * Obtenir le nom d'une entrée selon sa position dans le ZIP.<br>
   * 
   * @param pnEntryPos La position numérique de l'entrée à rechercher.
   * @param pnDepth Les informations de chemin à obtenir (0 pour le nom complet).
   * @return Le nom de l'entrée concernée, "" si elle n'est pas trouvée.
   */
  public synchronized String getEntryName(int pnEntryPos, int pnDepth)
  {
    if (isEmpty())
      return "";

    String entryName=""; 
    ZipFile zf = null;
    try
    {
      zf = new ZipFile(file);
      int nIndex = 1;
      ZipEntry oZipEntry = null;
      for (Enumeration e = zf.entries(); e.hasMoreElements();)
      {
        oZipEntry = (ZipEntry) e.nextElement();
        // Entrée à la position demandée
        if (pnEntryPos == nIndex)
        {
          entryName = WDAPIFichier.formaterChemin( oZipEntry.getName() );
          if (pnDepth!=0)
            entryName = WDAPIFichier.fExtraitChemin( entryName, pnDepth).getString();
          break;
        }
        nIndex++;
        if (AbortFlag.value!=0)
          return "";
      }
    }
    catch (IOException e)
    {
      return "";
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }

    return entryName;
  }

  /**
   * Extraire une entrée du fichier archive.<br>
   * 
   * @param pnEntryPos La position numérique de l'entrée à extraire.
   * @param pszEntryName Le nom de l'entrée à extraire (au cas où cette dernière n'est pas spécifiée).<br>
   *          <i>String.isEmpty()</i> si pas actif.
   * @param pbRecurseFolders Recréer l'arborescence des répertoires ?
   * @param pszTarget Le répertoire de destination.
   * @return 0 si l'opération s'est bien déroulée.<br>
   *          1 si l'une des entrées n'a pas été trouvée (comparaison mot à mot).<br>
   *          2 si erreur d'E/S.<br>
   *          13 si erreur d'addressage.
   */
  public synchronized int extract(int pnEntryPos, String pszEntryName, boolean pbRecurseFolders, String pszTarget)
  {
    int nAbortFlag = AbortFlag.value;
    
    final boolean bAll               = pnEntryPos == -5182 && pszEntryName.equals( constants[0] );
    int           nResult            = 0;
    final boolean bIndexAdressing    = pnEntryPos>0;
    
    if (isEmpty())
    {
      if (bIndexAdressing)
        return 13;
      return 1;  
    }

    String                      entryName   = null;
    BufferedOutputStream        oOut        = null;
    ZipInputStream              oIn         = null;
    final byte[]                buffer      = new byte[bufferSize];
    boolean                     bFound      = false;
    int                         nEntryPos   = 1;
    
    try
    {
      WDAPIFichier.checkPath( pszTarget );
      final File folder = WDAPIFichier.creerFichier( pszTarget );
      if (!folder.exists())
        return 2;
        
      oIn = new ZipInputStream( new BufferedInputStream(new FileInputStream(file)) );
      ZipEntry oZipEntry;
      while( (oZipEntry = oIn.getNextEntry())!=null )
      {
        // Extraction des fichiers seulement :
        if (!oZipEntry.isDirectory())
        {
          entryName = WDAPIFichier.formaterChemin( oZipEntry.getName() );
          // Si extraction de tous les fichiers ou si l'entrée actuelle doit être extraite :
          if (bAll || (bIndexAdressing && nEntryPos==pnEntryPos) || entryName.equalsIgnoreCase( pszEntryName ))
          {
            currentEntry = entryName;
            bFound = true;
            openOutput:
            {
              if (pbRecurseFolders)
              {
                // Extraction des fichiers avec leur arborescence sous pszTarget
                File file = new File( WDAPIChaine.completeRep(folder.getAbsolutePath()).getString() + entryName );
                // Refuser les entrées qui sortent du répertoire de destination
                String root = folder.getCanonicalPath();
                if (!root.endsWith(File.separator))
                  root += File.separator;
                if (!file.getCanonicalPath().startsWith(root))
                  return 2;
                File tfile = file.getParentFile();
                if (tfile!=null)
                {
                  if (!tfile.exists())
                    tfile.mkdirs();
                }
                oOut = new BufferedOutputStream(new FileOutputStream(file));
                if (nAbortFlag == 0)
                  break openOutput;
              }
              // Extraction des fichiers dans pszTarget
              oOut  = new BufferedOutputStream(new FileOutputStream(new File(WDAPIChaine.completeRep(folder.getAbsolutePath()).getString()+ WDAPIFichier.fExtraitChemin(entryName, 12).getString())));
            }
            // Extraction proprement dite :
            if (oOut!=null)
            {
              int nCount;       
              while( (nCount=oIn.read( buffer, 0, bufferSize ))!=-1 )
              {
                oOut.write( buffer, 0, nCount );
                if (nAbortFlag!=0)
                  break;
              }
              oOut.flush();
              oOut.close();
            }
            // Si extraction de tous les fichiers, on continue - autrement on s'arrête
            if (!bAll)
              break;
          }
          if (nAbortFlag!=0)
            break;
        }
        nEntryPos++;
      }
    }
    catch (IOException e)
    {
      return 2;
    }
    catch (WDException wde)
    {
      return 2;
    }
    finally 
    {
      try
      {
        if (oOut!=null)
          oOut.close();
      }
      catch(IOException ignore){}
      try
      {
        if (oIn!=null)
          oIn.close();
      }
      catch(IOException ignore){}
    }
    
    // Au moins une entrée extraite
    if (!bFound)
    {
      if (bIndexAdressing)
      {
        nResult = 13;
        if (nAbortFlag == 0)
          return nResult;
      }
      nResult = 1;
    }

    return nResult;
  }

  /**
   * Obtenir le nombre de fichiers entrées du fichier archive.
   * 
   * @return Le nombre de chemins entrées.
   */
  public synchronized int getFileCount()
  {
    if (isEmpty())
    {
      return 0;
    }
    ZipFile zf = null;
    int nNbFiles = 0;
    try
    {
      zf = new ZipFile(file);
      for (Enumeration e = zf.entries(); e.hasMoreElements();)
      {
        final ZipEntry oZipEntry = (ZipEntry) e.nextElement();
        if (oZipEntry.isDirectory())
          continue;

        nNbFiles++;
        if (AbortFlag.value!=0)
          break;
      }
    }
    catch (IOException e)
    {
      return 0;
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }
    return nNbFiles;
  }

  /**
   * Obtenir la liste des entrées du fichier archive.
   * 
   * @return La liste des noms entrées.
   */
  public synchronized String getEntryNames()
  {
    if (isEmpty())
      return "";

    ZipFile zf = null;
    int nNbFiles = 0;
    try
    {
      zf = new ZipFile(file);
      String entry;
      ZipEntry oZipEntry = null;
      StringBuffer sbList = new StringBuffer();
      for (Enumeration e = zf.entries(); e.hasMoreElements();)
      {
        oZipEntry = (ZipEntry) e.nextElement();
        if (oZipEntry.isDirectory())
          continue;

        if (nNbFiles > 0)
        {
          sbList.append(constants[4]);
        }
        entry = WDAPIFichier.formaterChemin( oZipEntry.getName() );
        sbList.append(entry);
        nNbFiles++;
        if (AbortFlag.value!=0)
          break;
      }
      return sbList.toString();
    }
    catch (IOException e)
    {
      return "";
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }
  }

  /**
   * Obtenir la taille d'une entrée du fichier archive.<br>
   * 
   * @param pnEntryPos La position numérique de l'entrée à searcher.
   * @param pszEntryName Le nom de l'entrée à searcher.<br>
   * @param pbCompressedSize La taille de l'entrée compressée ?
   * @return 0 si elle n'est pas trouvée.<br>
   *          La taille de l'entrée dans le fichier d'archive, selon le paramètre.
   */
  public synchronized long getEntrySize(int pnEntryPos, String pszEntryName, boolean pbCompressedSize)
  {
    int nAbortFlag = AbortFlag.value;
    
    final boolean bAll               = pnEntryPos == -5182 && pszEntryName.equals( constants[0] );

    if (bAll && pbCompressedSize)
      return file.length();
    
    long nLen =0;
    final boolean bIndexAdressing     = pnEntryPos>0;
    if (isEmpty())
    {
      return 0;
    }
    
    int nEntryPos = 1;
    ZipFile zf = null;
    try
    {
      String entry;
      ZipEntry oZipEntry = null;
      zf = new ZipFile(file);
      for (Enumeration e = zf.entries(); e.hasMoreElements();)
      {
        oZipEntry = (ZipEntry) e.nextElement();
        entry = WDAPIFichier.formaterChemin( oZipEntry.getName() );
        if (bAll || (bIndexAdressing && (nEntryPos == pnEntryPos)) || entry.equalsIgnoreCase( pszEntryName ))
        {
          if (pbCompressedSize)
          {
            nLen+=oZipEntry.getCompressedSize();
            if (nAbortFlag!=0)
              nLen+=oZipEntry.getSize();
          }
          else
            nLen+=oZipEntry.getSize();
          
          // Si ce n'est qu'une entrée qui est à considérer.
          if (!bAll)
            break;
        }
        nEntryPos++;
        if (nAbortFlag!=0)
          break;
      }
    }
    catch (IOException e)
    {
      return 0;
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }
    
    return nLen;
  }

  /**
   * Obtenir les informations sur une entrée dans le fichier archive.<br>
   * Sous forme d'une chaine de la forme :<br>nom (avec chemin)\tTailleOriginal\tTailleCompressé\tDate de modification[\t pour un répertoire].<br>
   * 
   * @param pnEntryPos La position numérique de l'entrée à searcher; ou 0.
   * @param pszEntryName Le nom de l'entrée à searcher; ou vide.
   * @return Une chaine vide si l'entrée n'a pas été trouvée, sinon la chaine des informations de l'entrée.
   */
  public synchronized String getEntryInfo(int pnEntryPos, String pszEntryName)
  {
    int nAbortFlag = AbortFlag.value;
    
    StringBuffer sbInfo         = new StringBuffer("");
    final boolean bIndexAdressing = pnEntryPos>0;
    
    if (isEmpty())
      return "";
    
    String entry       = null;
    ZipEntry oZipEntry = null;
    int nEntryPos      = 1;
    ZipFile zf = null;
    try
    {
      zf = new ZipFile(file);
      if (!bIndexAdressing)
        oZipEntry = zf.getEntry( pszEntryName );
      
      if (oZipEntry==null)
      {
        for (Enumeration e = zf.entries(); e.hasMoreElements();)
        {
          ZipEntry oZip = (ZipEntry) e.nextElement();
          entry = WDAPIFichier.formaterChemin( oZip.getName() );
          if ((bIndexAdressing && (nEntryPos == pnEntryPos)) || entry.equalsIgnoreCase( pszEntryName ))
          {
            oZipEntry = oZip;
            break;
          }
          nEntryPos++;
          if (nAbortFlag!=0)
            break;
        }
      }
      
      if (oZipEntry!=null)
        {
        // Le nom de l'entrée suivi des tailles originales et compressées :
        sbInfo.append( WDAPIFichier.formaterChemin(oZipEntry.getName()) ).append( "\t" );
        sbInfo.append( oZipEntry.getSize() ).append( "\t" );
        sbInfo.append( oZipEntry.getCompressedSize()).append( "\t" );
        // La date de modification
        sbInfo.append(DateUtil.formatFull(new Date( oZipEntry.getTime()))); 
        // Marque des répertoires :
        if (oZipEntry.isDirectory())
          sbInfo.append("\t").append("");
      }
    }
    catch (IOException e)
    {
      return "";
    }
    finally
    {
      if (zf!=null)
      {
        try
        {
          zf.close();
        }
        catch(IOException ignore)
        {}
      }
    }
    
    return sbInfo.toString();
  }

  /**
   * Vérifier si le zip est valide ?<br>
   * Càd si l'on peut l'ouvrir sans erreur de format !
   * 
   * @return <code>true</code> si c'est le cas,
   *         <code>false</code> si ce n'est pas le cas.
   */
  public synchronized boolean isValid() throws IOException
  {
    if (isEmpty())
      return true;
    
    try
    {
      ZipFile zipFile = new ZipFile( file );
      zipFile.close();
      return true;
    }
    catch(ZipException e)
    {
      return false;
    }
  }
  
  /**
   * Route de récupération de l'entrée courante.<br>
   * 
   * @return L'entrée en cours de traitement, ""
   *         si aucun, non déterminé.
   */
  public String getCurrentEntry()
  {
    return currentEntry;
  }
  
  /**
   * Obtenir le fichier d'archive.
   * 
   * @return Le fichier d'archive.
   */
  public File getFile()
  {
    return file;
  }
  
  /**
   * Conversion de la chaine passée en tableau de caractères
   * (le premier XORé si la chaine fait moins de 2 caractères).
   * 
   * @param data La donnée à convertir.
   * @return Le tableau de caractère.
   */
  private static char[] toXorChars( String data )
  {
    char[] xorChars = data.toCharArray();
    if (xorChars.length<2 && xorChars.length > 0)
    {
      xorChars[0]^=0x35;
    }
    return xorChars;
  }
  
  /**
   * Décodage d'une chaine constante (avec un mécanisme cyclique sur 5 caractères).
   * 
   * @param data La donnée à décoder.
   * @return La donnée décodée (chaine interne).
   */
  private static String xorDecode( char[] data )
  {
    int key; 
    int len = data.length;
    for (int i=0; len>i; i++)
    {
      switch(i%5)
      {
        case 0:
          key = 0x59;
          break;
        case 1:
          key = 0x30;
          break;
        case 2:
          key = 0x5;
          break;
        case 3:
          key = 0x17;
          break;
        default:
          key = 0x35;
          break;
      }
      data[i]^=key;
    }
    return new String( data ).intern();
  }


}
