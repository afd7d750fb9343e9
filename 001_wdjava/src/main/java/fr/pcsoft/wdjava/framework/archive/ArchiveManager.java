package fr.pcsoft.wdjava.framework.archive;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// Réunit les fonctions gérant les archives
public class ArchiveManager {
  private static HashMap<String,ZipArchive> handles = new HashMap<String,ZipArchive>();
  private static String[] strings = {
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),
    decode(charsOf("")),// 12
    decode(charsOf("")) };
  // Ouvre une archive
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0)
  // - L'archive n'est créée si elle n'existe pas que si le bit 0x2 de 'mode' est positionné.
  // - Le fichier est passé en lecture seule si le bit 0x1 de 'mode' n'est pas positionné
  // La fonction lance une exception en cas d'erreur
  public final static synchronized int open(String zipFile,String archivePath,int mode,boolean create) throws AbortFlag {
    int ret = 0;
    if (handles.containsKey(zipFile.toLowerCase())) {
      ErrorRaiser.throwError(WDMSG.getMessage(strings[12]));
    }
    ZipArchive rsArchive = null;
    try {
      rsArchive = new ZipArchive(FileSystemUtils.normalizePath(archivePath));
      final boolean forceCreation = ((mode & 0x2) == 0x2);
      readOnlyCheck: {
        if (!rsArchive.getFile().exists() || rsArchive.getFile().isDirectory()) {
        // Le fichier spécifié n'existe pas
          if (forceCreation) {
            rsArchive.createEmpty();
            // Une archive qui vient d'être créée n'est pas passée en lecture seule
            if (AbortFlag.flowState == 0) {
              break readOnlyCheck;
            }
          } else {
            rsArchive.close3();
            ret = 1;
            throw new AbortFlag(getErrorMessage(ret),ret);
          }
        }
        boolean writable = ((mode & 0x1) == 0x1);
        if (!writable) {
          rsArchive.getFile().setReadOnly();
        }
      }
      if (!rsArchive.isValid()) {
        ret = 3;
      }
      if (create) {
        rsArchive.setCompressionLevel(0);
      }
      handles.put(zipFile.toLowerCase(),rsArchive);
    } catch (SecurityException e){
      ret = 2;
    } catch (IOException e){
      ret = 1;
    }
    if (ret != 0) {
      if (rsArchive != null) {
        rsArchive.close3();
        handles.remove(zipFile.toLowerCase(),rsArchive);
      }
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Crée une archive vide à l'emplacement donné (un fichier existant est supprimé) et l'ouvre.
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0) de la création.
  // La fonction lance une exception en cas d'erreur 
  public final static int createFile(String zipFile,String archivePath,int mode) throws AbortFlag {
    int cp = AbortFlag.flowState;
    File fl = new File(archivePath);
    if (fl.exists() && !fl.isDirectory()) {
      fl.delete();
    }
    int ret = open(zipFile,archivePath,3,(mode & 0x1) == 0x1);
    if (cp != 0) {
      WDObjet.flowCounter++;
    }
    return ret;
  }
  // Ferme l'archive spécifiée.
  public final static synchronized void close(String zipFile) {
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      rsArchive.close3();
      handles.remove(zipFile.toLowerCase());
    }
  }
  // Ajoute un fichier à une archive existante
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0) de l'ajout
  // La fonction lance une exception en cas d'erreur 
  public final static int addFile(String zipFile,String entryName,String filePath,boolean overwrite) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          ret = rsArchive.addFiles(new String[]{entryName},overwrite,filePath,false);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Ajoute un ou plusieurs fichiers à une archive existante
  // - filesList : Contient une chaîne contenant une liste de chemins d'accès (absolus ou non)
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0) de l'ajout
  // La fonction lance une exception en cas d'erreur 
  public final static int addFiles(String zipFile,String filesList) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          ret = rsArchive.addFiles(StringUtils.splitList(filesList),true,"",false);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Ajoute des fichiers d'un dossier à une archive existante
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0) de l'ajout.
  // La fonction lance une exception en cas d'erreur 
  public final static int addFolder(String zipFile,String path,boolean recursive,String password) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          final File currentDir = FileSystemUtils.toFile(path);
          if (!currentDir.exists() || !currentDir.isDirectory()) {
            ret = 1;
            throw new AbortFlag(getErrorMessage(ret),ret);
          }
          final ArrayList<String> al = new ArrayList<String>();
          FileSystemUtils.listFiles(currentDir,al,recursive);
          if (al.size() == 0)
            return 0;
          ret = rsArchive.addFiles(al.toArray(new String[al.size()]),true,password,false);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Modifie une entrée de l'archive.
  // Renvoie un nombre spécifiant la réussite (0) ou l'échec (>0).
  // La fonction lance une exception en cas d'erreur 
  public final static int writeEntry(String zipFile,int entryIndex,String entryToReplace,String newEntryName) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          ret = rsArchive.renameEntry(entryIndex,entryToReplace,newEntryName);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Recherche l'entrée donnée dans l'archive.
  // Renvoie -1 si l'archive n'est pas valide ou en cas d'erreur.
  public final static int extractFile(String zipFile,String alternatePath,boolean searchOption,int searchMode) {
    int ret = -1;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          ret = rsArchive.indexOfEntry(alternatePath,searchOption,searchMode);
        }
      } catch (IOException e) {
        ret = -1;
      }
    }
    return ret;
  }

  // Lit une chaîne depuis l'archive
  // La fonction lance une exception en cas d'erreur 
  public final static String readString(String zipFile,int from,int size) throws AbortFlag {
    String s = "";
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          s = rsArchive.getEntryName(from,size);
        }
      } catch (IOException e) {
        int ret = 2;
        throw new AbortFlag(getErrorMessage(ret),ret);
      }
    }
    return s;
  }

  // Extrait une entrée de l'archive
  // La fonction lance une exception en cas d'erreur 
  public final static int setEntry(String zipFile,int entryName,String comment,boolean overwrite,String action) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          ret = rsArchive.extract(entryName,comment,overwrite,action);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Extrait chaque entrée d'une liste, en s'arrêtant à la première erreur
  // La fonction lance une exception en cas d'erreur 
  public final static int addEntries(String zipFile,String entryList,String action,boolean value) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          final String[] as = StringUtils.splitList(entryList);
          for (int i = 0; i < as.length; i++) {
            ret = rsArchive.extract(-1,as[i],value,action);
            if (ret != 0)
              break;
            if (AbortFlag.flowState != 0)
              break;
          }
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Lance l'extraction avec l'entrée par défaut
  // La fonction lance une exception en cas d'erreur 
  public final static int addDefault(String zipFile,boolean value,String action) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          ret = rsArchive.extract(-5182,strings[11],value,action);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  public final static String getComment(String zipFile) {
    String s = "";
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      s = rsArchive.getCurrentEntry();
    }
    return s;
  }
  // Renvoie le nombre de fichiers contenu dans l'archive. 
  public final static int getCount(String zipFile) {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      ret = rsArchive.getFileCount();
    }
    return ret;
  }
  // Renvoie la taille d'un fichier
  public final static long getEntrySize(String zipFile,int from,String alternatePath,boolean compressed) {
    long l = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          l = rsArchive.getEntrySize(from,alternatePath,compressed);
        }
      } catch (IOException e) {
      }
    }
    return l;
  }
  // Renvoie la taille de l'archive
  public final static long getSize(String zipFile,boolean compressed) {
    long l = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          l = rsArchive.getEntrySize(-5182,strings[11],compressed);
        }
      } catch (IOException e) {
      }
    }
    return l;
  }
  // Supprime une entrée dans l'archive
  // La fonction lance une exception en cas d'erreur
  public final static int removeEntry(String zipFile,int from,String alternatePath) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          ret = rsArchive.deleteEntries(from, alternatePath, false);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret), ret);
    }
    return ret;
  }
  // Supprime le fichier et le recrée vide
  // La fonction lance une exception en cas d'erreur
  public final static int delete(String zipFile) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          final java.io.File fl = rsArchive.getFile();
          if (fl.exists() && !fl.isDirectory()) {
            fl.delete();
          }
          rsArchive.createEmpty();
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Supprime un fichier dans l'archive
  // La fonction lance une exception en cas d'erreur
  public final static int removeFile(String zipFile,String alternatePath) throws AbortFlag {
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          if (!rsArchive.getFile().canWrite()) {
            ErrorRaiser.throwError(WDMSG.getMessage(strings[1]));
          }
          ret = rsArchive.deleteEntries(-1, alternatePath, true);
        } else {
          ret = 3;
          throw new AbortFlag(getErrorMessage(ret),ret);
        }
      } catch (IOException e) {
        ret = 2;
      }
    }
    if (ret != 0) {
      throw new AbortFlag(getErrorMessage(ret),ret);
    }
    return ret;
  }
  // Lit les informations de l'entrée spécifiée
  public final static String readEntry(String zipFile,int from,String password) {
    String s = "";
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      try {
        if (rsArchive.isValid()) {
          s = rsArchive.getEntryInfo(from,password);
        }
      } catch (IOException e) {
      }
    }
    return s;
  }
  public final static String getPath(String zipFile) {
    String s = "";
    final ZipArchive rsArchive = getHandle(zipFile,true);
    if (rsArchive != null) {
      s = rsArchive.getEntryNames();
    }
    return s;
  }
  // Définit le niveau de compression de l'archive spécifiée.
  // Le paramètre doit être un entier compris entre 0 (pas de compression) et 9 (compression maximale).
  public static int setCompressionLevel(String zipFile, int level){
    int ret = 0;
    final ZipArchive rsArchive = getHandle(zipFile, true);
    if (rsArchive != null) {
      if (level < 0 || level > 9){
        ErrorRaiser.throwError(WDMSG.getMessage(strings[13]));
      } 
      rsArchive.setCompressionLevel(level);
    }
    return ret;
  }
  public final static String getErrorMessage(int errorCode) {
    switch (errorCode) {
      case 1:
        return WDMSG.getMessage(strings[5]);
      case 2:
        return WDMSG.getMessage(strings[9]);
      case 3:
        return WDMSG.getMessage(strings[10]);
      case 4:
        return WDMSG.getMessage(strings[8]);
      case 5:
        return WDMSG.getMessage(strings[6]);
      case 6:
        return WDMSG.getMessage(strings[7]);
      case 7:
        return WDMSG.getMessage(strings[3]);
      case 8:
        return WDMSG.getMessage(strings[4]);
      case 13:
        return WDMSG.getMessage(strings[2]);
      default:
    }  
    return "";
  }
  public final static boolean isOpen(String zipFile) {
    final ZipArchive rsArchive = getHandle(zipFile,false);
    return rsArchive != null;
  }
  private final static synchronized ZipArchive getHandle(String path, boolean checkError) {
    ZipArchive handle;
    final String key = path.toLowerCase();
    if (!handles.containsKey(key)) {
      if (checkError){
        ErrorRaiser.throwError(WDMSG.getMessage(strings[0]));
      }
      return null;
    }
    handle = handles.get(key);
    return handle;
  }
  private static char[] charsOf(String s){
    char[] c = s.toCharArray();
    if (c.length < 2){
      c[0] = (char) (c[0] ^ 0x4B);
    }
    return c;
  }
  private static String decode(char[] c){
    for (int i = 0, len = c.length; i < len; ++i) {
      c[i] = (char) (c[i] ^ ((i % 5) == 1 ? 0x59 : ((i % 5) == 0 ? 0x25 : ((i % 5) == 2 ? 0x06 : ((i % 5) == 3 ? 0x7E : 0x4B)))));
    }
    return new String(c).intern();
  }
}
