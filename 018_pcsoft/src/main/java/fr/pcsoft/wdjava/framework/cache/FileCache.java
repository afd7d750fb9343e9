/*
 * Keeps a static, name-keyed registry of open AgnosticFile objects and exposes static operations
 * over them. open registers a file under the lowercased resource name, and every other operation
 * finds it through getOpenFile, so open (or create) must come first and close ends the entry.
 * Write-style operations check validity, turn an IOException into a numeric code, and throw
 * FileCacheException carrying that code and the text from getErrorMessage; read-style operations
 * fall back to a default value instead. Registry access in open, close and getOpenFile is
 * synchronized on the class.
 */
package fr.pcsoft.wdjava.framework.cache;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static-only facade: all state lives in the openFiles map, keyed by lowercased resource name so
 * that lookups ignore case.
 */
public class FileCache {
	
	
	/**
	 * Table du pool des fichiers ouverts : AgnosticFile.
	 */
	private static HashMap			openFiles			= new HashMap();

/**
 * Deletes any existing regular file at the path and opens it again. The mode passed to open is
 * always 3, so the file is both kept writable (bit 1) and creatable (bit 2), while protection bit
 * 1 only decides zoneLibre. Example: protection 1 gives zoneLibre true, so open resets the level
 * to 0; protection 0 leaves the level untouched.
 */
public final static int create(String nomRessource, String chemin, int protection) throws FileCacheException {
	int retour = 0;
	// FileCacheException.flag is sampled before open runs, so the counter below reflects its state
	// on entry, not after open.
	int previousExceptionStatus = FileCacheException.flag;
	File f = new File(chemin);
	// Only a regular file is deleted; a directory at that path is left in place and open then
	// deals with it.
	if ((f.exists() && f.isDirectory() == false)) {				// On supprime le fichier existant quel que soit son "mode" (protection)
		f.delete();
	}

	retour = open(nomRessource, chemin, 3, (protection & 1) == 1);
	if (previousExceptionStatus != 0) {
		WDObjet.counter++;
	}
	return retour;
}
/**
 * Passes the protection level straight to setLevel on the open file; returns 0 whether or not the
 * resource was found.
 */
public static int setMode(String ressourceName, int protection) {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		
		// The accepted range is 0 to 9 inclusive; a value outside it is reported through
		// ErrorReporter.
		if (protection < 0 || protection > 9){
			ErrorReporter.report(WDMSG.getMessage(FileCache.messages[12]));
		}
		af.setLevel(protection);
	}
	return retour;
}
/**
 * Writes the key at the given position through af.write with its last argument false; any non-zero
 * code, including 2 for an IOException, becomes a FileCacheException.
 */
public final static int setMode(String nomRessource, int position, String nomCle) throws FileCacheException {
	int retour = 0;
	AgnosticFile af = getOpenFile(nomRessource, true);
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			// A non-writable file is reported, but the write is still attempted and AgnosticFile
			// decides the outcome.
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);
			}
			retour = af.write(position, nomCle, false);
		} catch (IOException e) {
			retour = 2;
		} 
	}

	if (retour != 0){
		throw new FileCacheException(getErrorMessage(retour), retour);}
	return retour;
}
/**
 * Opens the file at the resolved path and registers it under the lowercased name. Protection bit 2
 * allows creating a missing file, and bit 1 keeps an existing file writable. Codes: 1 for a
 * missing file without create rights or an IOException, 2 for a SecurityException, 3 for an
 * invalid file.
 */
public final static synchronized int open(String nomRessource, String chemin, int protection, boolean zoneLibre) throws FileCacheException {

	int retour = 0;
	AgnosticFile af = null;
	// A name already in the table is reported, and the put further down replaces the earlier
	// entry.
	if (openFiles.containsKey(nomRessource.toLowerCase()) == true) {
		String message = WDMSG.getMessage(FileCache.messages[0]);
		ErrorReporter.report(message);
	}
	try {
		af = new AgnosticFile((FileUtil.resolvePath(chemin)));
		boolean isWrite = (protection & 2) == 2;
		// a newly created file may be left writable
		boolean justCreated = false;
		// the file must exist and must not be a directory
		if (!(af.getFile().exists() && !af.getFile().isDirectory()))	{
			// Missing file and no write access: error
			if (isWrite == false){
				af.close();
				retour = 1;
				throw new FileCacheException(getErrorMessage(retour), retour);
			} else {
				// Creating the file
				af.create();
				justCreated = FileCacheException.flag == 0;
			}
		}
		// Example: protection 2 on an existing file makes it read-only because bit 1 is clear,
		// while protection 3 leaves it writable. A file just created here skips this step.
		if (!justCreated && (protection & 1) != 1) {
			af.getFile().setReadOnly();
		}
		if (af.isValid() == false) {
			retour = 3;
		}
		// zoneLibre forces the level to 0 once the file is open.
		if (zoneLibre == true) {
			af.setLevel(0);
		}

		// The file is registered even when retour is 3, which is why the cleanup below has to
		// remove the entry again.
		openFiles.put(nomRessource.toLowerCase(), af);
	} catch (SecurityException ex) {
		retour = 2;
	} catch (IOException ex) {
		retour = 1;
	}
	// On any failure the file is closed and its entry removed, but only while the name still maps
	// to this same instance, before the exception is thrown.
	if (retour != 0) {
		if (af != null) {
			af.close();
			openFiles.remove(nomRessource.toLowerCase(), af);
		}
		throw new FileCacheException(getErrorMessage(retour), retour);
	}
	return retour;
}
/**
 * Closes the file before dropping it from the table, then releases it; an unknown name is reported
 * by getOpenFile and otherwise ignored.
 */
public final static synchronized void close(String ressourceName) {
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		af.close();
		openFiles.remove(ressourceName.toLowerCase());
		af.release();
	}

}
/**
 * Adds one file through the same addFiles path as the list form, wrapping the name in a
 * one-element array and passing on the caller's key and listPosition flag.
 */
public final static int addFile(String ressourceName, String nomFichier, String nomCle, boolean listPosition) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);
			}
			retour = af.addFiles(new String[]{nomFichier}, listPosition, nomCle, false);
		} catch (IOException e) {
			retour = 2;
		} 
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;
}
/**
 * Splits the list with StringUtil.split and adds every part with listPosition true and an empty
 * key.
 */
public final static int addFiles(String ressourceName, String fileList) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);}

			String[] fichiers = StringUtil.split(fileList);
			retour = af.addFiles(fichiers, true, "", false);
		} catch (IOException e) {
			retour = 2;
		} 
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;
}
/**
 * Lists the directory's files, recursing into subfolders when subFolder is true, and adds them
 * with the filter passed as the key. A missing path or a regular file gives code 1.
 */
public final static int addDirectory(String ressourceName, String directoryPath, boolean subFolder, String filter) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);}
			File f = FileUtil.getFile(directoryPath);
			if (!(f.exists() && f.isDirectory())){
				retour = 1;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			ArrayList fichiers = new ArrayList();
			FileUtil.listFiles(f, fichiers, subFolder);
			// An empty directory returns 0 at once, without calling addFiles.
			if (fichiers.size() == 0) {
				return 0;
			} else {
				 String[] fics = (String[]) fichiers.toArray(new String[fichiers.size()]);
									// Tous les fichiers doivent être ajoutés
				retour = af.addFiles(fics, true, filter, false);
			}
		} catch (IOException e) {
			retour = 2;
		} 
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;

}
/**
 * Stores valeur under nomCle at the given position; as in the other writers, a non-writable file
 * is only reported.
 */
public final static int writeEntry(String ressourceName, int position, String nomCle, String valeur) throws FileCacheException {
	int retour = 0;
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);
			}
			retour = af.writeEntry(position, nomCle, valeur);
		} catch (IOException e) {
			retour = 2;
		} 
	}
	if (retour != 0){
		throw new FileCacheException(getErrorMessage(retour), retour);}
	return retour;
}
/**
 * Unlike writeEntry, no writability check is made before addEntry.
 */
public final static int writeEntryValue(String ressourceName, int position, String nomEntree, boolean utf8, String valeur) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			retour = af.addEntry(position, nomEntree, utf8, valeur);
		} catch (IOException e) {
			retour = 2;
		}
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;
}
/**
 * Adds one entry per name from the split list at position -1, with inclusion as the flag and
 * nomCle as the value.
 */
public final static int addEachFile(String ressourceName, String nomRepertoire, String nomCle, boolean inclusion) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}

			String[] lesrep = StringUtil.split(nomRepertoire);
			for (int i = 0; i < lesrep.length; i++) {
				retour = af.addEntry(-1, lesrep[i], inclusion, nomCle);
				// The loop stops at the first non-zero code, which is then thrown, or as soon as
				// FileCacheException.flag turns non-zero, in which case 0 is returned.
				if (retour != 0){
					break;
				}
				if (FileCacheException.flag != 0) {
					break;
				}
			}
		} catch (IOException e) {
			retour = 2;
		}
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;
}
/**
 * Makes the same addEntry call as addEachFile, but with fixed position -5182 and messages[11] as
 * the name, while the caller's name goes into the value slot.
 */
public final static int addEntry(String ressourceName, boolean inclusion, String nomEntree) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}

			retour = af.addEntry(-5182, messages[11], inclusion, nomEntree);
		} catch (IOException e) {
			retour = 2;
		} 
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;

}

/**
 * Empties the resource by deleting the backing regular file and recreating it through af.create;
 * the entry stays registered and open.
 */
public final static int delete(String ressourceName) throws FileCacheException {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = 0;
	if (af != null) {
		try {
			if (af.isValid() == false) {
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false) {
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);
			}
			File f = af.getFile();
			if ((f.exists() && f.isDirectory() == false)) {
				// Suppression du fichier
				f.delete();
			}
			af.create();
		} catch (IOException e) {
			retour = 2;
		}
	}

	if (retour != 0)
		throw new FileCacheException(getErrorMessage(retour), retour);
	return retour;
}
/**
 * Writes valeur at position -1 with the last write argument true, where setMode passes false.
 */
public final static int writeValue(String ressourceName, String valeur) throws FileCacheException {
	int retour = 0;
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		try {
			if (af.isValid() == false){
				retour = 3;
				throw new FileCacheException(getErrorMessage(retour), retour);
			}
			if (af.getFile().canWrite() == false){
				String t = WDMSG.getMessage(FileCache.messages[10]);
				ErrorReporter.report(t);}
			retour = af.write(-1, valeur, true);
		} catch (IOException e) {
			retour = 2;
		} 
	}
	if (retour != 0){
		throw new FileCacheException(getErrorMessage(retour), retour);}
	return retour;
}
/**
 * Returns -1 when the resource is unknown, the file is invalid or an IOException occurs; otherwise
 * returns the result of extract.
 */
public final static int extractEntry(String ressourceName, String nomCle, boolean utf8, int offset) {
	AgnosticFile af = getOpenFile(ressourceName, true);
	int retour = -1;
	if (af != null) {
		try {
			return (af.isValid() ? af.extract(nomCle, utf8, offset) : -1);
		} catch (IOException e) {
			retour = -1;
		}
	}

	return retour;
}
/**
 * Returns the text read, or "" when the resource is unknown or invalid; an IOException becomes a
 * FileCacheException with code 2.
 */
public final static String readString(String ressourceName, int taille, int position) throws FileCacheException {

	String retour = "";
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {

		try {
				return (af.isValid() ? af.read(taille, position) : "");
		} catch (IOException e) {
			int ret = 2;
			throw new FileCacheException(getErrorMessage(ret), ret);
		}
	}

	return retour;
}
/**
 * Looks up the file like readString, but an IOException is swallowed and "" is returned.
 */
public final static String readValue(String ressourceName, int taille, String nomCle) {
	String retour = "";
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		try {
			retour = (af.isValid() ? af.readEntry(taille, nomCle) : "");
		} catch (IOException e) {
		}
	}

	return retour;
}
/**
 * Returns the label, or "" for an unknown name; no validity check is made.
 */
public final static String getLabel(String ressourceName) {

	String retour = "";
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {

			retour = af.getLabel();
	}
	return retour;
}
/**
 * Returns 0 when the resource is unknown, the file is invalid or the read fails.
 */
public final static long getLongValue(String ressourceName, int longueur, String nomCle, boolean utf8) {
	long retour = 0;
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		try {
			return (af.isValid() ? af.getSize(longueur, nomCle, utf8) : 0);
		} catch (IOException e) {
		}
	}

	return retour;
}
/**
 * Reads the size of the entry at -5182 and messages[11], the same pair that addEntry writes to.
 */
public final static long getLongDefault(String ressourceName, boolean utf8) {
	long retour = 0;
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {
		try {
			return (af.isValid() ? af.getSize(-5182, messages[11], utf8) : 0);
		} catch (IOException e) {
		}
	}

	return retour;
}
/**
 * Returns the count from AgnosticFile, or 0 for an unknown name.
 */
public final static int getCount(String ressourceName) {
	int retour = 0;
	AgnosticFile af = getOpenFile(ressourceName, true);
	if (af != null) {

			retour = af.getCount();
	}
	return retour;
}
public final static String getFileName(String nomRessource) {
	String retour = "";
	AgnosticFile af = getOpenFile(nomRessource, true);
	if (af != null) {
		retour = af.getName();
	}
	return retour;
}
/**
 * Passes false, so an unknown name gives false without any report.
 */
public final static boolean isOpen(String ressourceName) {
	return (getOpenFile(ressourceName, false) != null);
}
/**
 * Maps a result code to a message by index into messages. A code with no case, including 0, gives
 * "". Example: code 3 reads messages[7].
 */
public final static String getErrorMessage(int codeErreur) {
	String message = "";
	switch (codeErreur) {
	case 1: {
		message = WDMSG.getMessage(FileCache.messages[4]);
		break;
	}
	case 7: {
		message = WDMSG.getMessage(FileCache.messages[5]);
		break;
	}
	case 13: {
		message = WDMSG.getMessage(FileCache.messages[8]);
		break;
	}
	case 2: {
		message = WDMSG.getMessage(FileCache.messages[3]);
		break;
	}
	case 5: {
		message = WDMSG.getMessage(FileCache.messages[1]);
		break;
	}
	case 3: {
		message = WDMSG.getMessage(FileCache.messages[7]);
		break;
	}
	case 4: {
		message = WDMSG.getMessage(FileCache.messages[2]);
		break;
	}
	case 6: {
		message = WDMSG.getMessage(FileCache.messages[9]);
		break;
	}
	case 8: {
		message = WDMSG.getMessage(FileCache.messages[6]);
		break;
	}
	}
	return message;
}

// Pour récupérer un AgnosticFile en partant du nom de la ressource et en le cherchant dans la table des fichiers ouverts
private final synchronized static AgnosticFile getOpenFile(String nomRessource, boolean existenceForcee) {
	AgnosticFile retour = null;
	// Lowercasing here matches the keys that open puts, so "Data" and "data" find the same entry.
	nomRessource = nomRessource.toLowerCase();

	if (openFiles.containsKey(nomRessource)) {
		retour = (AgnosticFile) openFiles.get(nomRessource);
	} else if (existenceForcee) {
		String message = WDMSG.getMessage(FileCache.messages[13]);
		ErrorReporter.report(message);
	}
	return retour;
}
    /* --------------------------------------------------------------------------------------- */
  /* Decodage des messages de FileCache */
  private static String [] messages = new String [] {
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray("")),
    FileCache.decodeString(toCharArray(""))
  };
/**
 * Converts the string to a char array for decodeString, XORing element 0 with 35 when the array is
 * shorter than two chars.
 */
private static char[] toCharArray(String chaine) {
	  char[] tab = chaine.toCharArray();
	  if (tab.length < 2)
	    tab[0] ^= 35;
	  return tab;
}
private static String decodeString(char[] tab) {
    
	  // XORs each char in place with a key that cycles every five positions: 2, '>', '\r' and 'A'
	  // for the first four and 35 for the fifth. The result is then interned.
	  for (int i = 0,nb=tab.length; i < nb; ++i){
	      char cKey = 35;
	      switch (i%5) {
	        case 0:
	          cKey = 2;
	          break;
	        case 1:
    	      cKey = '>';
	          break;
	        case 2:
	          cKey = '\r';
	          break;
	        case 3:
	          cKey = 'A';
	          break;
	      }
	      tab[i] ^= cKey;
	    }
	  return new String(tab).intern();
	}
}
