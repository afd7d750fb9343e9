/*
 * Exposes the ZIP archive functions as static methods that each return a framework value object
 * (WDEntier, WDEntier8, WDChaine or WDBooleen) and delegate the real work to ZipManager. Most
 * methods follow the same sequence: fetch a WDContexte using a key from CONTEXT_KEYS, call
 * ZipManager, and always call finExecFoncWL in a finally block. Methods with a ZipException
 * handler report the failure through WDErreurManager and return the exception's return code
 * instead of throwing. Overloads with fewer arguments fill in default options and forward to the
 * full form. WDObjet arguments are read as either a numeric index or option, or as a string name
 * or path.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.framework.WDAPI;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.ContextHelper;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.zip.ZipException;
import fr.pcsoft.wdjava.framework.zip.ZipManager;

import java.io.File;

public class WDAPIZip implements WDAPI {
   /**
    * Holds 21 context keys, built once when the class loads by running prepare then decode on each
    * entry. Each API method picks one key by index, and some share a key: zipAjouteFichier and
    * zipAjouteRepertoire both use 11, and zipTailleFichier and zipTaille both use 6.
    */
   private static final String[] CONTEXT_KEYS = new String[]{
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare(""))
   };

   public static WDEntier zipOuvre(String archive, String path, int mode) {
      // The context is fetched before the try block so that the finally block can always end it,
      // whether ZipManager succeeds or fails.
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[3]);

      WDEntier result;
      try {
         // The fourth argument passed to ZipManager.open is always false from this API.
         result = new WDEntier(ZipManager.open(archive, path, mode, false));
      } catch (ZipException e) {
         // The failure is reported to the framework rather than rethrown, so the caller gets a
         // normal result carrying the exception's return code.
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         // This runs on every exit path, including a ZipException from ZipManager or any other
         // exception, so each getContexte call is paired with exactly one finExecFoncWL.
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipOuvre(String archive, String path) {
      // Without an explicit mode, the archive is opened with mode 3.
      return zipOuvre(archive, path, 3);
   }

   public static WDEntier zipCree(String archive, String path, int mode) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[19]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.create(archive, path, mode));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipCree(String archive, String path) {
      // Without an explicit mode, the archive is created with mode 0.
      return zipCree(archive, path, 0);
   }

   public static WDEntier zipFerme(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[5]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.close(archive));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * The option can be numeric or a string. A numeric 0 turns keepPath off, and any other number
    * keeps it; in both cases the stored path stays empty. A non-numeric value is read as the path
    * to store inside the archive, with keepPath left true. For example, WDEntier(2) gives keepPath
    * true and path "".
    */
   public static WDEntier zipAjouteFichier(String archive, String file, WDObjet option) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[11]);

      WDEntier result;
      try {
         boolean keepPath = true;
         String path = "";

         // The labelled block works as a forward jump: once a numeric option has been handled,
         // break skips the string read at the end of the block.
         readOption:
         {
            try {
               if (option.isNumerique()) {
                  if (option.getInt() == 0) {
                     keepPath = false;
                  }
                  break readOption;
               }
            } catch (ZipException e) {
               throw e;
            }

            path = option.getString();
         }

         result = new WDEntier(ZipManager.addFile(archive, file, path, keepPath));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipAjouteFichier(String archive, String file) {
      // The default option 2 is numeric and not 0, so the file is added with keepPath true and an
      // empty path.
      return zipAjouteFichier(archive, file, new WDEntier(2));
   }

   public static WDEntier zipAjouteListeFichier(String archive, String fileList) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[15]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.addFileList(archive, fileList));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * The directory is added with ZipManager.addDirectory, and path is worked out from the option.
    * A numeric option other than 16 leaves path empty. A numeric 16 sets path to the directory's
    * absolute path, but only if the directory exists; otherwise path stays empty. A non-numeric
    * option is used as the path string.
    */
   public static WDEntier zipAjouteRepertoire(String archive, String directory, boolean recursive, WDObjet option) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[11]);

      WDEntier result;
      try {
         String path = "";

         readOption:
         {
            try {
               if (option.isNumerique()) {
                  if (option.getInt() != 16) {
                     break readOption;
                  }

                  // PathUtils.getFile resolves the directory argument to a File so that its
                  // existence can be checked and its absolute path read.
                  File directoryFile = PathUtils.getFile(directory);
                  if (directoryFile.exists()) {
                     path = directoryFile.getAbsolutePath();
                  }
                  break readOption;
               }
            } catch (ZipException e) {
               throw e;
            }

            path = option.getString();
         }

         result = new WDEntier(ZipManager.addDirectory(archive, directory, recursive, path));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipAjouteRepertoire(String archive, String directory) {
      // By default the directory is added recursively, and option 2 (numeric, not 16) leaves path
      // empty.
      return zipAjouteRepertoire(archive, directory, true, new WDEntier(2));
   }

   public static WDEntier zipAjouteRepertoire(String archive, String directory, boolean recursive) {
      return zipAjouteRepertoire(archive, directory, recursive, new WDEntier(2));
   }

   public static WDEntier zipChangeChemin(String archive, WDObjet file, String newPath) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[7]);

      WDEntier result;
      try {
         // A numeric file argument is passed as an index with an empty name. Otherwise the index
         // is -1 and the name string is used. The early return still runs the finally block.
         if (file.isNumerique()) {
            result = new WDEntier(ZipManager.changePath(archive, file.getInt(), "", newPath));
            return result;
         }

         result = new WDEntier(ZipManager.changePath(archive, -1, file.getString(), newPath));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
         return result;
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * This method has no ZipException handler, so any exception from findFile reaches the caller,
    * after the finally block has ended the context.
    */
   public static WDEntier zipChercheFichier(String archive, String fileName, boolean option, int mode) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[18]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.findFile(archive, fileName, option, mode));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipChercheFichier(String archive, String fileName) {
      // The defaults are option true and mode 1.
      return zipChercheFichier(archive, fileName, true, 1);
   }

   public static WDEntier zipChercheFichier(String archive, String fileName, boolean option) {
      return zipChercheFichier(archive, fileName, option, 1);
   }

   public static WDChaine zipExtraitChemin(String archive, int index, int option) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[12]);

      WDChaine result;
      try {
         result = new WDChaine(ZipManager.extractPath(archive, index, option));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         // On failure an empty WDChaine is returned, because a string result cannot carry the
         // numeric return code.
         result = new WDChaine();
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDChaine zipExtraitChemin(String archive, int index) {
      // By default option 0 is used.
      return zipExtraitChemin(archive, index, 0);
   }

   public static WDEntier zipExtraitFichier(String archive, WDObjet file, WDObjet destination) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[16]);

      WDEntier errorResult;
      try {
         // An index of -1 with a non-empty name tells ZipManager to look up the entry by name; a
         // numeric argument supplies the index and leaves the name empty.
         int index = -1;
         String fileName = "";
         if (file.isNumerique()) {
            index = file.getInt();
         } else {
            fileName = file.getString();
         }

         boolean keepPath = true;
         String destinationPath = "";
         // A numeric destination is not a path. Zero turns off keepPath and any other value keeps
         // it, and extraction then goes to the current directory. For example, WDEntier(0)
         // extracts into PathUtils.getCurrentDirectory() with keepPath false. A string destination
         // keeps the paths and names the target directory.
         if (destination.isNumerique()) {
            keepPath = destination.getInt() != 0;
            destinationPath = PathUtils.getCurrentDirectory();
         } else {
            destinationPath = destination.getString();
         }

         WDEntier result = new WDEntier(ZipManager.extractFile(archive, index, fileName, keepPath, destinationPath));
         return result;
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         errorResult = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return errorResult;
   }

   public static WDEntier zipExtraitFichier(String archive, WDObjet file) {
      // The default destination is the current directory given as a string, so keepPath stays
      // true.
      return zipExtraitFichier(archive, file, new WDChaine(PathUtils.getCurrentDirectory()));
   }

   public static WDEntier zipExtraitTout(String archive, WDObjet destination, int option) {
      // The option argument is ignored; the call is forwarded without it.
      return zipExtraitTout(archive, destination);
   }

   public static WDEntier zipExtraitTout(String archive, WDObjet destination) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[2]);

      WDEntier result;
      try {
         boolean keepPath = true;
         String destinationPath = "";
         // The destination is read the same way as in zipExtraitFichier: a number sets keepPath
         // (nonzero keeps paths) and uses the current directory, while a string gives the target
         // directory.
         if (destination.isNumerique()) {
            keepPath = destination.getInt() != 0;
            destinationPath = PathUtils.getCurrentDirectory();
         } else {
            destinationPath = destination.getString();
         }

         result = new WDEntier(ZipManager.extractAll(archive, keepPath, destinationPath));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
         return result;
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipExtraitTout(String archive) {
      return zipExtraitTout(archive, new WDChaine(PathUtils.getCurrentDirectory()));
   }

   public static WDChaine zipFichierEnCours(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[17]);

      WDChaine result;
      try {
         result = new WDChaine(ZipManager.getCurrentFile(archive));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * No context is fetched here; the code is simply turned into ZipManager's message text.
    */
   public static WDChaine zipMsgErreur(int errorCode) {
      return new WDChaine(ZipManager.getErrorMessage(errorCode));
   }

   public static WDEntier zipNbFichier(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[4]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.getFileCount(archive));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * The size comes back as a WDEntier8, a wider integer type than the WDEntier used elsewhere.
    * The entry is chosen by index or by name, using the same numeric-versus-string rule as
    * zipChangeChemin.
    */
   public static WDEntier8 zipTailleFichier(String archive, WDObjet file, boolean compressed) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[6]);

      WDEntier8 result;
      try {
         if (file.isNumerique()) {
            result = new WDEntier8(ZipManager.getFileSize(archive, file.getInt(), "", compressed));
            return result;
         }

         result = new WDEntier8(ZipManager.getFileSize(archive, -1, file.getString(), compressed));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier8 zipTailleFichier(String archive, WDObjet file) {
      // By default compressed is false.
      return zipTailleFichier(archive, file, false);
   }

   public static WDEntier8 zipTaille(String archive, boolean compressed) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[6]);

      WDEntier8 result;
      try {
         result = new WDEntier8(ZipManager.getSize(archive, compressed));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier8 zipTaille(String archive) {
      // By default compressed is false.
      return zipTaille(archive, false);
   }

   public static WDEntier zipSupprimeFichier(String archive, WDObjet file) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[0]);

      WDEntier result;
      try {
         // A numeric argument deletes by index with an empty name; otherwise the name is used with
         // index -1.
         if (file.isNumerique()) {
            result = new WDEntier(ZipManager.deleteFile(archive, file.getInt(), ""));
            return result;
         }

         result = new WDEntier(ZipManager.deleteFile(archive, -1, file.getString()));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
         return result;
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipSupprimeTout(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[1]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.deleteAll(archive));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipSupprimeListeFichier(String archive, String fileList) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[10]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.deleteFileList(archive, fileList));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * Entry selection follows the same index-or-name rule as the other per-file functions, and no
    * ZipException handler is present here.
    */
   public static WDChaine zipInfoFichier(String archive, WDObjet file) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[8]);

      WDChaine result;
      try {
         if (file.isNumerique()) {
            result = new WDChaine(ZipManager.getFileInfo(archive, file.getInt(), ""));
            return result;
         }

         result = new WDChaine(ZipManager.getFileInfo(archive, -1, file.getString()));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDBooleen zipExiste(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[14]);

      WDBooleen result;
      try {
         result = new WDBooleen(ZipManager.exists(archive));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipExtraitListeFichier(String archive, String fileList, WDObjet destination) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[20]);

      WDEntier result;
      try {
         boolean keepPath = true;
         String destinationPath = "";
         // The destination is read the same way as in zipExtraitFichier and zipExtraitTout.
         if (destination.isNumerique()) {
            keepPath = destination.getInt() != 0;
            destinationPath = PathUtils.getCurrentDirectory();
         } else {
            destinationPath = destination.getString();
         }

         // ZipManager.extractFileList takes the destination before keepPath, which is the reverse
         // of the argument order used by extractFile and extractAll.
         result = new WDEntier(ZipManager.extractFileList(archive, fileList, destinationPath, keepPath));
      } catch (ZipException e) {
         WDErreurManager.handleError(contexte, e.getMessage(), e.getErrorCode());
         result = new WDEntier(e.getReturnCode());
         return result;
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   public static WDEntier zipExtraitListeFichier(String archive, String fileList) {
      return zipExtraitListeFichier(archive, fileList, new WDChaine(PathUtils.getCurrentDirectory()));
   }

   public static WDChaine zipListeFichier(String archive) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[9]);

      WDChaine result;
      try {
         result = new WDChaine(ZipManager.listFiles(archive));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * The level is passed to ZipManager unchanged, with no range check in this method.
    */
   public static WDEntier zipNiveauCompression(String archive, int level) {
      WDContexte contexte = ContextHelper.getContexte(CONTEXT_KEYS[13]);

      WDEntier result;
      try {
         result = new WDEntier(ZipManager.setCompressionLevel(archive, level));
      } finally {
         contexte.finExecFoncWL();
      }

      return result;
   }

   /**
    * This turns the string into a char array. When the array has fewer than two characters, the
    * first one is XORed with 50 before the array is passed to decode.
    */
   private static char[] prepare(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 50);
      }

      return chars;
   }

   // XORs each character in place with a five-byte repeating key
   private static String decode(char[] chars) {
      // The key is chosen from i % 5 for each position. For example, index 7 gives 7 % 5 = 2, so
      // key 127 is used.
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         byte key = 50;
         // For i % 5 == 3, the key is set to 126 and then falls through into case 4, whose break
         // leaves it at 126. Case 4 keeps the initial value of 50.
         switch(i % 5) {
         case 0:
            key = 124;
            break;
         case 1:
            key = 76;
            break;
         case 2:
            key = 127;
            break;
         case 3:
            key = 126;
         case 4:
         default:
            break;
         }

         // The array is changed in place, so the array returned by prepare is overwritten with the
         // decoded characters.
         chars[i] = (char)(current ^ key);
      }

      // Interning makes equal decoded strings share a single pooled instance.
      return (new String(chars)).intern();
   }
}
