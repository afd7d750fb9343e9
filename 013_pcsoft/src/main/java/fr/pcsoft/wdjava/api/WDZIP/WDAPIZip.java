/*
 * Exposes archive operations as static functions that take and return framework value objects,
 * each forwarding to ZipEngine with the archive name as the key. Every function that does its own
 * work, other than zipMsgErreur, first fetches a WDContexte by an index into contextNames and then
 * calls the engine. It calls finExecFoncWL on that context in a finally block, so the context is
 * ended whether the call returns or throws. Where a ZipException is caught, its message and code
 * go to WDErreurManager, and the exception's result value is returned. WDObjet arguments are split
 * by isNumerique into an index or a name, or into a keep-paths flag plus a directory, before the
 * engine call, and the shorter overloads only supply defaults.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.zip.ZipEngine;
import fr.pcsoft.wdjava.framework.zip.ZipException;
import fr.pcsoft.wdjava.framework.EncodingSupport;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.execution.ContexteManager;

import java.io.File;

/**
 * API des zip.
 */
public class WDAPIZip implements EncodingSupport {

/**
 * Passes false as the engine's fourth argument in every call. A failure does not throw to the
 * caller: the error is reported against this function's context and the exception's result value
 * is wrapped as the return value.
 */
public static WDEntier zipOuvre( String nomArchive, String cheminArchive, int mode ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[5]) ;
	try {
		return new WDEntier( ZipEngine.open( nomArchive, cheminArchive, mode, false ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		// Runs after both the normal return and the catch branch, so the context fetched at the
		// start is ended exactly once on either path.
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipOuvre( String nomArchive, String cheminArchive ) {
	// Default mode is 3.
	return zipOuvre( nomArchive, cheminArchive, 3 );
}



public static WDEntier zipCree( String nomArchive, String cheminArchive, int option ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[18]) ;
	try {
		return new WDEntier( ZipEngine.create( nomArchive, cheminArchive, option ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipCree( String nomArchive, String cheminArchive ) {
	// Default option is 0.
	return zipCree( nomArchive, cheminArchive, 0 );
}



public static WDEntier zipFerme( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[1]) ;
	try {
		return new WDEntier( ZipEngine.close( nomArchive ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipAjouteFichier( String nomArchive, String cheminFichier, WDObjet option ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[16]) ;
	try {
		// Starts from keeping stored paths with no base path. Only the numeric value 0 clears the
		// flag.
		boolean conserverChemin = true ;
		String cheminBase = "" ;
		// Numeric option: 0 drops the path; otherwise the value is a base path
		if(option.isNumerique()) {
			// Any other number, such as the default 2, keeps paths and leaves cheminBase empty.
			if(option.getInt() == 0) {
				conserverChemin = false ;
			}
		} else  {
			// A string option is passed as the base path while conserverChemin stays true.
			cheminBase  = option.getString() ;
		}
		return new WDEntier( ZipEngine.addFile( nomArchive, cheminFichier, cheminBase, conserverChemin ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipAjouteFichier( String nomArchive, String cheminFichier ) {
	// The default 2 takes the numeric branch, which means paths are kept and no base path is set.
	return zipAjouteFichier( nomArchive, cheminFichier, new WDEntier( 2 ) );
}



public static WDEntier zipAjouteListeFichier( String nomArchive, String listeFichiers ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[17]) ;
	try {
		return new WDEntier( ZipEngine.addFileList( nomArchive, listeFichiers ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipAjouteRepertoire( String nomArchive, String cheminRepertoire, boolean recursif, WDObjet option ) {
	// Shares context index 16 with zipAjouteFichier.
	WDContexte contexte = ContexteManager.getContexte(contextNames[16]) ;
	try {
		String cheminBase = "" ;
		// Numeric option 16 uses the directory itself as base path
		if(option.isNumerique()) {
			// Only the value 16 triggers base-path resolution. Every other number leaves
			// cheminBase empty.
			if(option.getInt() == 16) {
				File repertoire = PathResolver.k( cheminRepertoire ) ;
				// If the resolved directory does not exist, the base path stays empty instead of
				// failing here. The engine still receives cheminRepertoire unchanged.
				if(repertoire.exists()) {
					cheminBase  = repertoire.getAbsolutePath() ;
				}
			}
		} else  {
			cheminBase  = option.getString() ;
		}
		return new WDEntier( ZipEngine.addDirectory( nomArchive, cheminRepertoire, recursif, cheminBase ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipAjouteRepertoire( String nomArchive, String cheminRepertoire ) {
	// Defaults are recursive true and option 2, which leaves the base path empty.
	return zipAjouteRepertoire( nomArchive, cheminRepertoire, true, new WDEntier( 2 ) );
}



public static WDEntier zipAjouteRepertoire( String nomArchive, String cheminRepertoire, boolean recursif ) {
	return zipAjouteRepertoire( nomArchive, cheminRepertoire, recursif, new WDEntier( 2 ) );
}



public static WDEntier zipChangeChemin( String nomArchive, WDObjet fichier, String nouveauChemin ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[11]) ;
	try {
		// A numeric argument is sent as the index with an empty name. Otherwise -1 is sent as the
		// index along with the name. For example, 3 gives (3, "") and "a.txt" gives (-1, "a.txt").
		if(fichier.isNumerique()) {
			return new WDEntier( ZipEngine.changePath( nomArchive, fichier.getInt(), "", nouveauChemin ) ) ;
		}
		return new WDEntier( ZipEngine.changePath( nomArchive, -1, fichier.getString(), nouveauChemin ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



/**
 * Has no ZipException handler. Anything thrown by findFile reaches the caller after the context
 * has been ended in finally.
 */
public static WDEntier zipChercheFichier( String nomArchive, String nomFichier, boolean option, int mode ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[0]) ;
	try {
		return new WDEntier( ZipEngine.findFile( nomArchive, nomFichier, option, mode ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipChercheFichier( String nomArchive, String nomFichier ) {
	// Defaults are option true and mode 1.
	return zipChercheFichier( nomArchive, nomFichier, true, 1 );
}



public static WDEntier zipChercheFichier( String nomArchive, String nomFichier, boolean option ) {
	return zipChercheFichier( nomArchive, nomFichier, option, 1 );
}



/**
 * The result is a path string, so the failure branch cannot return the exception's integer result.
 */
public static WDChaine zipExtraitChemin( String nomArchive, int indice, int option ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[7]) ;
	try {
		return new WDChaine( ZipEngine.extractPath( nomArchive, indice, option ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		// On failure this returns an empty WDChaine, unlike the integer-returning functions, which
		// return the exception's result value.
		return new WDChaine( ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDChaine zipExtraitChemin( String nomArchive, int indice ) {
	// Default option is 0.
	return zipExtraitChemin( nomArchive, indice, 0 );
}



public static WDEntier zipExtraitFichier( String nomArchive, WDObjet fichier, WDObjet destination ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[6]) ;
	try {
		// Only one of indice and nomFichier is filled. The other keeps its placeholder, either -1
		// or an empty name, matching the index-or-name convention used by the other engine calls.
		int indice = -1 ;
		String nomFichier = "" ;
		if(fichier.isNumerique()) {
			indice  = fichier.getInt() ;
		} else  {
			nomFichier  = fichier.getString() ;
		}
		boolean conserverChemin = true ;
		String cheminDestination = "" ;
		// A numeric destination always extracts into PathResolver.d(). Its value only decides
		// whether stored paths are kept: 0 flattens them and any other number keeps them.
		if(destination.isNumerique()) {
			if(destination.getInt() == 0) {
				conserverChemin = false ;
			}
			cheminDestination  = PathResolver.d() ;
		} else  {
			// A string destination is used as the target directory, and stored paths are kept.
			cheminDestination  = destination.getString() ;
		}
		return new WDEntier( ZipEngine.extractFile( nomArchive, indice, nomFichier, conserverChemin, cheminDestination ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipExtraitFichier( String nomArchive, WDObjet fichier ) {
	// The default destination is wrapped as a WDChaine, so it takes the string branch and keeps
	// stored paths.
	return zipExtraitFichier( nomArchive, fichier, new WDChaine( PathResolver.d( ) ) );
}



public static WDEntier zipExtraitTout( String nomArchive, WDObjet destination, int option ) {
	return zipExtraitTout( nomArchive, destination );
}



public static WDEntier zipExtraitTout( String nomArchive, WDObjet destination ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[8]) ;
	try {
		boolean conserverChemin = true ;
		String cheminDestination = "" ;
		// Same destination handling as zipExtraitFichier. For example, a destination of 0 extracts
		// into PathResolver.d() without stored paths.
		if(destination.isNumerique()) {
			if(destination.getInt() == 0) {
				conserverChemin = false ;
			}
			cheminDestination  = PathResolver.d() ;
		} else  {
			cheminDestination  = destination.getString() ;
		}
		return new WDEntier( ZipEngine.extractAll( nomArchive, conserverChemin, cheminDestination ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipExtraitTout( String nomArchive ) {
	return zipExtraitTout( nomArchive, new WDChaine( PathResolver.d( ) ) );
}



/**
 * Has no ZipException handler, so exceptions propagate after finally ends the context.
 */
public static WDChaine zipFichierEnCours( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[13]) ;
	try {
		return new WDChaine( ZipEngine.currentFile( nomArchive ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDChaine zipMsgErreur( int codeErreur ) {
	// Acquires no context, so there is no try/finally and no finExecFoncWL call.
	return new WDChaine( ZipEngine.errorMessage( codeErreur ) ) ;
}



/**
 * Has no ZipException handler, so the count comes straight from the engine.
 */
public static WDEntier zipNbFichier( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[12]) ;
	try {
		return new WDEntier( ZipEngine.fileCount( nomArchive ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier8 zipTailleFichier( String nomArchive, WDObjet fichier, boolean compresse ) {
	// Uses context index 3, as zipTaille does. The compressed flag is forwarded unchanged to
	// fileSize.
	WDContexte contexte = ContexteManager.getContexte(contextNames[3]) ;
	try {
		// Applies the same index-or-name split as zipChangeChemin, with -1 marking a lookup by
		// name.
		if(fichier.isNumerique()) {
			return new WDEntier8( ZipEngine.fileSize( nomArchive, fichier.getInt(), "", compresse ) ) ;
		}
		return new WDEntier8( ZipEngine.fileSize( nomArchive, -1, fichier.getString(), compresse ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier8 zipTailleFichier( String nomArchive, WDObjet fichier ) {
	// Default compresse is false.
	return zipTailleFichier( nomArchive, fichier, false );
}



public static WDEntier8 zipTaille( String nomArchive, boolean compresse ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[3]) ;
	try {
		return new WDEntier8( ZipEngine.size( nomArchive, compresse ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier8 zipTaille( String nomArchive ) {
	// Default compresse is false.
	return zipTaille( nomArchive, false );
}



public static WDEntier zipSupprimeFichier( String nomArchive, WDObjet fichier ) {
	// Failures here are caught and reported, unlike zipTailleFichier and zipInfoFichier, which
	// share the same index-or-name convention.
	WDContexte contexte = ContexteManager.getContexte(contextNames[20]) ;
	try {
		// Selects by index with an empty name, or by name with index -1.
		if(fichier.isNumerique()) {
			return new WDEntier( ZipEngine.deleteFile( nomArchive, fichier.getInt(), "" ) ) ;
		}
		return new WDEntier( ZipEngine.deleteFile( nomArchive, -1, fichier.getString() ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipSupprimeTout( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[10]) ;
	try {
		// Reports failure through the context and returns the exception's result value.
		return new WDEntier( ZipEngine.deleteAll( nomArchive ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipSupprimeListeFichier( String nomArchive, String listeFichiers ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[2]) ;
	try {
		return new WDEntier( ZipEngine.deleteFileList( nomArchive, listeFichiers ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



/**
 * Has no ZipException handler, so any exception from fileInfo reaches the caller after finally
 * runs.
 */
public static WDChaine zipInfoFichier( String nomArchive, WDObjet fichier ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[4]) ;
	try {
		// Uses the same index-or-name convention as the other per-file functions.
		if(fichier.isNumerique()) {
			return new WDChaine( ZipEngine.fileInfo( nomArchive, fichier.getInt(), "" ) ) ;
		}
		return new WDChaine( ZipEngine.fileInfo( nomArchive, -1, fichier.getString() ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



/**
 * Converts the engine's answer into a WDBooleen, with no error reporting of its own.
 */
public static WDBooleen zipExiste( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[9]) ;
	try {
		return new WDBooleen( ZipEngine.exists( nomArchive ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipExtraitListeFichier( String nomArchive, String listeFichiers, WDObjet destination ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[19]) ;
	try {
		boolean conserverChemin = true ;
		String cheminDestination = "" ;
		// Destination handling matches the other extraction functions. Note that extractFileList
		// takes the directory before the flag, while extractFile takes them in the opposite order.
		if(destination.isNumerique()) {
			if(destination.getInt() == 0) {
				conserverChemin = false ;
			}
			cheminDestination  = PathResolver.d() ;
		} else  {
			cheminDestination  = destination.getString() ;
		}
		return new WDEntier( ZipEngine.extractFileList( nomArchive, listeFichiers, cheminDestination, conserverChemin ) ) ;
	} catch (ZipException e) {
		WDErreurManager.signalerErreur( contexte, e.getMessage(), e.getCode() ) ;
		return new WDEntier( e.getResultat() ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



public static WDEntier zipExtraitListeFichier( String nomArchive, String listeFichiers ) {
	// The default destination is a string, so stored paths are kept.
	return zipExtraitListeFichier( nomArchive, listeFichiers, new WDChaine( PathResolver.d( ) ) );
}



public static WDChaine zipListeFichier( String nomArchive ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[15]) ;
	try {
		return new WDChaine( ZipEngine.fileList( nomArchive ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



/**
 * Forwards niveau unchanged; any range check is left to setCompressionLevel.
 */
public static WDEntier zipNiveauCompression( String nomArchive, int niveau ) {
	WDContexte contexte = ContexteManager.getContexte(contextNames[14]) ;
	try {
		return new WDEntier( ZipEngine.setCompressionLevel( nomArchive, niveau ) ) ;
	} finally {
		contexte.finExecFoncWL( ) ;
	}
}



/**
 * Holds 21 entries, and each is read by at least one function above through a fixed index; indices
 * 3 and 16 are each shared by two functions. Every entry is built when the class is initialized by
 * passing a literal through toXorChars and then decryptString.
 */
private static final String[] contextNames = {
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
decryptString(toXorChars("")),
};



/**
 * Converts to a char array, XOR-ing a single-char string with 'H'
 */
private static char[] toXorChars(String p) { 
  // For a one-character input, that character is XORed with 'H'. Inputs of two or more characters
  // come back unchanged as a char array.
  char[] result = p.toCharArray();  
  if (result.length < 2) {
    result[0] ^= 'H';
  }
  return result;
}

/**
 * XOR Decrypting 
 */
private static String decryptString(char[] p) { 
  // XORs each char in place with a five-character key chosen by i % 5, so position 7 uses key
  // character 2. The passed array is overwritten, then copied into a new String that is interned,
  // so equal results share one instance.
  final int s = p.length;
  for (int i=0;i<s; i++) {
    p[i] = (char)(p[i] ^ ("\'\u0015=+H".charAt(i%5)));
  }
   return new String(p).intern();
}

}
