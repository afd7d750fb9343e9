/*
 * Exposes archive operations (open, create, close, add, search, extract, rename, delete, size and
 * listing of entries) as static functions that take runtime values and return runtime integer,
 * 64-bit integer, string or boolean wrappers. Each function that registers a context does so with
 * ContextRegistry.callFunction and an entry of contextNames. It then forwards to a FileStore
 * static method keyed by the archive path, and ends that context with finExecFoncWL in a finally
 * block, so the context is closed even when FileStore throws. Some of them turn an
 * ArchiveException into a non-fatal error report plus the exception's result code, while the
 * others let exceptions reach the caller. Arguments typed WDObjet accept either a number or a
 * string, and the shared flag alternateStringMode changes how a numeric one is read.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.archive.ArchiveException;
import fr.pcsoft.wdjava.framework.archive.FileStore;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

public class WDAPIZip
  implements IWDConstante
{
  
  /**
   * Shared by every call: when true, numeric arguments in the add and extract functions are also
   * read through getString, and that string replaces the path otherwise chosen. zipInfoFichier may
   * invert it, so its value depends on the order of earlier calls.
   */
  public static boolean alternateStringMode = false;
  
  /**
   * Context names, one per slot; each public function passes a fixed index to
   * ContextRegistry.callFunction. The array is built once, at class initialisation, through
   * scrambleChars and unscrambleString.
   */
  private static String[] contextNames = new String[] {
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars("")),
  		unscrambleString(scrambleChars(""))};
  
  /**
   * Opens the archive with the given password and mode, passing false as FileStore.open's fourth
   * argument, and returns its integer result. On ArchiveException the error is reported as
   * non-fatal to the context and the exception's result code is returned instead, so callers must
   * inspect the value rather than expect an exception.
   */
  public static WDEntier zipOuvre(String cheminArchive, String motDePasse, int modeOuverture) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[15]);
    try {
      return new WDEntier(
        FileStore.open(cheminArchive, motDePasse, modeOuverture, false));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      // Runs on success and on failure alike, so each callFunction here is matched by one
      // finExecFoncWL.
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipOuvre(String cheminArchive, String motDePasse) {
    // Defaults the open mode to 3.
    return zipOuvre(cheminArchive, motDePasse, 3);
  }
  
  public static WDEntier zipCree(String cheminArchive, String motDePasse, int typeArchive) {
    // Creates a new archive; errors are handled as in zipOuvre.
    WDContexte contexte = ContextRegistry.callFunction(contextNames[4]);
    try {
      return new WDEntier(
        FileStore.create(cheminArchive, motDePasse, typeArchive));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipCree(String cheminArchive, String motDePasse) {
    // Defaults the archive type to 0.
    return zipCree(cheminArchive, motDePasse, 0);
  }
  

  /**
   * Closes the archive; nothing is caught here, so any exception from FileStore.close reaches the
   * caller after the context ends.
   */
  public static void zipFerme(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[10]);
    try {
      FileStore.close(cheminArchive);
    } finally {
      contexte.finExecFoncWL();			
    }
  }
  

  /**
   * Adds one file. A string cheminDansArchive is used as the path inside the archive, with the
   * root flag set; the number 0 clears the root flag and leaves the path empty; any other number
   * keeps the root flag and an empty path. Example: the two-argument overload passes 2, so
   * FileStore.addFile receives the path "" and ajoutRacine true.
   */
  public static WDEntier zipAjouteFichier(String cheminArchive, String fichier,
      WDObjet cheminDansArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[1]);
    try {
      boolean ajoutRacine = true;
      String chemin = "";
      if (cheminDansArchive.isNumerique()) {
        if (cheminDansArchive.getInt() == 0) {
          ajoutRacine = false;
          // With alternateStringMode on, the numeric value's string form replaces the empty path.
          if (alternateStringMode) {
            chemin = cheminDansArchive.getString();
          }					
        }
      } else {
        chemin = cheminDansArchive.getString();
      }
      return new WDEntier(FileStore.addFile(cheminArchive, fichier, chemin, ajoutRacine));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipAjouteFichier(String cheminArchive, String fichier) {
    // 2 is non-zero, so it takes the branch that keeps the root flag.
    return zipAjouteFichier(cheminArchive, fichier, new WDEntier(2));
  }
  
  /**
   * Adds every file named in listeFichiers in one FileStore call; the list format is whatever
   * FileStore.addFiles expects.
   */
  public static WDEntier zipAjouteListeFichier(String cheminArchive, String listeFichiers) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[16]);
    try {
      return new WDEntier(FileStore.addFiles(cheminArchive, listeFichiers));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  

  /**
   * Adds a directory, recursively or not. A string cheminDansArchive is the target path. The
   * number 16 makes the target the directory's absolute path when it exists on disk, and empty
   * otherwise; any other number leaves it empty. Example: both shorter overloads pass 2, so
   * addDirectory receives "".
   */
  public static WDEntier zipAjouteRepertoire(String cheminArchive,
      String cheminDossier, boolean recursif,
      WDObjet cheminDansArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[1]);
    try {
      String chemin = "";
      if (cheminDansArchive.isNumerique()) {
        if (cheminDansArchive.getInt() == 16) {
          File dossier = FileUtils.toFile(cheminDossier);
          if (dossier.exists()) {
            chemin = dossier.getAbsolutePath();
          }
          // Applies even when the directory was found, overriding the absolute path just computed.
          if (alternateStringMode) {
            chemin = cheminDansArchive.getString();
          }					
        }
      } else {
        chemin = cheminDansArchive.getString();
      }
      return new WDEntier(FileStore.addDirectory(cheminArchive, cheminDossier, recursif, chemin));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipAjouteRepertoire(String cheminArchive, String cheminDossier) {
    return zipAjouteRepertoire(cheminArchive, cheminDossier, true, new WDEntier(2));
  }
  
  public static WDEntier zipAjouteRepertoire(String cheminArchive, String cheminDossier, boolean recursif) {
    return zipAjouteRepertoire(cheminArchive, cheminDossier, recursif, new WDEntier(2));
  }
  

  /**
   * Renames an entry. A number selects it by index with an empty name; a string selects it by name
   * with index -1, so FileStore receives one key per call.
   */
  public static WDEntier zipChangeChemin(String cheminArchive,
      WDObjet cheminDansArchive, String nouveauChemin) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[12]);
    try {
      if (cheminDansArchive.isNumerique()) {
        return new WDEntier(FileStore.setEntry(cheminArchive, 
            cheminDansArchive.getInt(), "", nouveauChemin));
      } else {
        return new WDEntier(FileStore.setEntry(cheminArchive, 
            -1, cheminDansArchive.getString(), nouveauChemin));
      }
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Searches entries matching motif and wraps FileStore.find's result; no exception is caught
   * here.
   */
  public static WDEntier zipChercheFichier(String cheminArchive,
      String motif, boolean recursif, int valIgnoree) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[3]);
    try {
      return new WDEntier(FileStore.find(cheminArchive, motif, recursif, valIgnoree));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipChercheFichier(String cheminArchive, String motif) {
    // Defaults to a recursive search and 1 as the fourth argument.
    return zipChercheFichier(cheminArchive, motif, true, 1);
  }
  
  public static WDEntier zipChercheFichier(String cheminArchive, String motif, boolean recursif) {
    return zipChercheFichier(cheminArchive, motif, recursif, 1);
  }
  
  /**
   * Returns the entry path for numero; on ArchiveException it reports the error and returns an
   * empty WDChaine rather than a result code.
   */
  public static WDChaine zipExtraitChemin(String cheminArchive,
      int numero, int valIgnoree) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[0]);
    try {
      return new WDChaine(FileStore.readString(cheminArchive, numero, valIgnoree));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDChaine();
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDChaine zipExtraitChemin(String cheminArchive, int numero) {
    return zipExtraitChemin(cheminArchive, numero, 0);
  }
  
  /**
   * Extracts one entry, chosen by index when numeric (name left empty) or by name with index -1.
   * The destination is decoded the same way: a string is the root directory with folders kept; a
   * number sets dossierInclus from being non-zero and takes the root from
   * FileUtils.getUserDirectory. Example: adresseSortie 0 gives dossierInclus false and the user
   * directory as root.
   */
  public static WDEntier zipExtraitFichier(String cheminArchive,
      WDObjet nomFichierDansArchive,
      WDObjet adresseSortie) {
    // Copied once so both argument decodings below see the same value.
    boolean alternate = alternateStringMode;
    WDContexte contexte = ContextRegistry.callFunction(contextNames[9]);
    try {
      int valeur = -1;
      String nomFichier = "";
      if (nomFichierDansArchive.isNumerique()) {
        valeur = nomFichierDansArchive.getInt();
        if (alternate) {
          nomFichier = nomFichierDansArchive.getString();
        }
      } else {
        nomFichier = nomFichierDansArchive.getString();
      }
      // Chemin de sortie
      String racine = "";
      boolean dossierInclus = true;
      if (adresseSortie.isNumerique()) {
        dossierInclus = adresseSortie.getInt() != 0;
        racine = FileUtils.getUserDirectory();
        if (alternate) {
          racine = adresseSortie.getString();
        }
      } else {
        racine = adresseSortie.getString();
      }
      return new WDEntier(FileStore.setText(cheminArchive, valeur, 
          nomFichier, dossierInclus, racine));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipExtraitFichier(String cheminArchive, WDObjet nomFichierDansArchive) {
    // Passes a string destination, so folders are kept under the user directory.
    return zipExtraitFichier(cheminArchive, nomFichierDansArchive, new WDChaine(FileUtils.getUserDirectory()));
  }
  

  public static WDEntier zipExtraitTout(String cheminArchive, WDObjet arg2, int arg3) {
    return zipExtraitTout(cheminArchive, arg2);
  }
  
  /**
   * Extracts every entry through FileStore.setDescription. Unlike the other extract functions, a
   * numeric root resolves to the current directory from WDAPIFichier.fRepEnCours, not the user
   * directory; a non-zero number keeps folders and 0 passes false for dossierInclus.
   */
  public static WDEntier zipExtraitTout(String cheminArchive, WDObjet racineExtraction) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[8]);
    try {
      boolean dossierInclus = true;
      String racine = "";
      if (racineExtraction.isNumerique()) {
        dossierInclus = racineExtraction.getInt() != 0;
        racine = WDAPIFichier.fRepEnCours().getString();
        if (alternateStringMode) {
          racine = racineExtraction.getString();
        }
      } else {
        racine = racineExtraction.getString();
      }
      return new WDEntier(FileStore.setDescription(cheminArchive, dossierInclus, racine));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipExtraitTout(String cheminArchive) {
    return zipExtraitTout(cheminArchive, new WDChaine(FileUtils.getUserDirectory()));
  }
  
  /**
   * Returns FileStore.getLabel for the archive; nothing is caught here.
   */
  public static WDChaine zipFichierEnCours(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[11]);
    try {
      return new WDChaine(FileStore.getLabel(cheminArchive));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Needs no context: it only maps an error number to FileStore's message text.
   */
  public static WDChaine zipMsgErreur(int numErreur) {
    return new WDChaine(FileStore.getErrorMessage(numErreur));
  }
  

  /**
   * Entry count from FileStore.getCount; nothing is caught here.
   */
  public static WDEntier zipNbFichier(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[20]);
    try {
      return new WDEntier(FileStore.getCount(cheminArchive));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Returns the 64-bit size of one entry, chosen by index when numeric (name empty) or by name
   * with index -1. The numeric path returns from inside try, so only the by-name path reaches the
   * code after finally.
   */
  public static WDEntier8 zipTailleFichier(String cheminArchive,
      WDObjet arg2, boolean avecSousRepertoires) {
    boolean alternate = alternateStringMode;
    WDContexte contexte = ContextRegistry.callFunction(contextNames[6]);
    WDEntier8 taille;
    try {
      if (arg2.isNumerique()) {
        return new WDEntier8(FileStore.getNumber(cheminArchive, 
            arg2.getInt(), "", avecSousRepertoires));
      }
      taille = new WDEntier8(FileStore.getNumber(cheminArchive, 
          -1, arg2.getString(), avecSousRepertoires));
    } finally {
      contexte.finExecFoncWL();
    }
    // Increments the shared WDObjet.stateCounter when alternateStringMode was set at entry;
    // zipInfoFichier reads that counter.
    if (alternate) {
      WDObjet.stateCounter++;
    }
    return taille;
  }
  
  public static WDEntier8 zipTailleFichier(String cheminArchive, WDObjet arg2) {
    return zipTailleFichier(cheminArchive, arg2, false);
  }
  
  /**
   * Total archive size; the boolean goes straight to FileStore.getDefaultNumber.
   */
  public static WDEntier8 zipTaille(String cheminArchive, boolean arg2) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[6]);
    try {
      return new WDEntier8(FileStore.getDefaultNumber(cheminArchive, arg2));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier8 zipTaille(String cheminArchive) {
    return zipTaille(cheminArchive, false);
  }
  
  /**
   * Deletes one entry, keyed by index with an empty name or by name with index -1, as in
   * zipChangeChemin.
   */
  public static WDEntier zipSupprimeFichier(String cheminArchive, WDObjet arg2) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[7]);
    try {
      if (arg2.isNumerique()) {
        return new WDEntier(FileStore.setValue(cheminArchive, arg2.getInt(), ""));
      } else {
        return new WDEntier(FileStore.setValue(cheminArchive, -1, arg2.getString()));
      }
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Removes all entries through FileStore.delete, reporting failures as zipOuvre does.
   */
  public static WDEntier zipSupprimeTout(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[14]);
    try {
      return new WDEntier(FileStore.delete(cheminArchive));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Deletes the entries named in listeFichiers through FileStore.addValue.
   */
  public static WDEntier zipSupprimeListeFichier(String cheminArchive, String listeFichiers) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[18]);
    try {
      return new WDEntier(FileStore.addValue(cheminArchive, listeFichiers));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  

  /**
   * Returns FileStore.readValue for one entry, keyed as in zipSupprimeFichier. As in
   * zipTailleFichier, the numeric path returns early, so the code after finally runs only for a
   * name.
   */
  public static WDChaine zipInfoFichier(String cheminArchive, WDObjet arg2) {
    boolean alternate = alternateStringMode;
    WDContexte contexte = ContextRegistry.callFunction(contextNames[13]);
    WDChaine info;
    try {
      if (arg2.isNumerique()) {
        return new WDChaine(FileStore.readValue(cheminArchive, 
            arg2.getInt(), ""));
      }
      info = new WDChaine(FileStore.readValue(cheminArchive, 
          -1, arg2.getString()));
    } finally {
      contexte.finExecFoncWL();
    }
    // When stateCounter is non-zero, the shared flag is set to the opposite of its value at entry,
    // which changes how later calls read numeric arguments.
    if (WDObjet.stateCounter != 0) {
      alternateStringMode = !alternate;
    }
    return info;
  }
  

  /**
   * Asks FileStore.isOpen whether it holds this archive; the filesystem is not checked.
   */
  public static WDBooleen zipExiste(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[17]);
    try {
      return new WDBooleen(FileStore.isOpen(cheminArchive));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Extracts the files named in listeFichiers; the destination is decoded as in zipExtraitFichier,
   * keeping folders unless it is the number 0.
   */
  public static WDEntier zipExtraitListeFichier(String cheminArchive,
      String listeFichiers, WDObjet adresseSortie) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[2]);
    try {
      String racine = "";
      boolean dossierInclus = true;
      if (adresseSortie.isNumerique()) {
        dossierInclus = adresseSortie.getInt() != 0;
        racine = FileUtils.getUserDirectory();
        if (alternateStringMode) {
          racine = adresseSortie.getString();
        }
      } else {
        racine = adresseSortie.getString();
      }
      return new WDEntier(FileStore.addFilesFiltered(cheminArchive, listeFichiers, racine, dossierInclus));
    } catch (ArchiveException e) {
      ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getErrorCode());
      return new WDEntier(e.getResultCode());
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier zipExtraitListeFichier(String cheminArchive, String listeFichiers) {
    return zipExtraitListeFichier(cheminArchive, listeFichiers, new WDChaine(FileUtils.getUserDirectory()));
  }
  
  /**
   * Returns FileStore.getText for the archive as a WDChaine; nothing is caught here.
   */
  public static WDChaine zipListeFichier(String cheminArchive) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[5]);
    try {
      return new WDChaine(FileStore.getText(cheminArchive));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Sets the compression level; niveau is passed on without range checks here.
   */
  public static WDEntier zipNiveauCompression(String cheminArchive, int niveau) {
    WDContexte contexte = ContextRegistry.callFunction(contextNames[19]);
    try {
      return new WDEntier(FileStore.setLevel(cheminArchive, niveau));
    } finally {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Returns the string's characters, XOR-ing the first one with 'c' when there are fewer than two;
   * longer strings come back unchanged.
   */
  private static char[] scrambleChars(String s) {
	  char[] chars = s.toCharArray();
	  if (chars.length < 2) {
	        chars[0] ^= 'c';
	  }
	  return chars;		
	}

	/**
	 * XORs each character in place with a key that repeats every five positions, then interns the
	 * result so equal names share one String instance.
	 */
	private static String unscrambleString(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 50 : (i % 5 == 1 ? 45 : (i % 5 == 2 ? 10 : (i % 5 == 3 ? 50 : 99)))));
		}
		return new String(chars).intern();
	}		
}
