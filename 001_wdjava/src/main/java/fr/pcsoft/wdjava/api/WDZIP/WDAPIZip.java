/*
 * Exposes archive operations (open, create, close, add, extract, search, delete, size, listing) as
 * static functions that take and return WD framework values, and hands the archive work itself to
 * ArchiveManager. Most functions open an execution context with ContextProvider.beginFunction and
 * an entry from contextNames, and close it with finExecFoncWL in a finally block, so the context
 * is closed on both success and failure. Where an AbortFlag is caught, it is reported through
 * ErrorRaiser and its error code becomes the return value instead of propagating. Arguments typed
 * WDObjet are tested with isNumerique to choose between a numeric meaning (index or flag) and a
 * name or path string. The shared static field stringFallback changes how those numeric arguments
 * are read by every call.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.archive.AbortFlag;
import fr.pcsoft.wdjava.framework.archive.ArchiveManager;
import fr.pcsoft.wdjava.framework.context.ContextProvider;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

public class WDAPIZip implements IWDConstante {
	// When non-zero, numeric arguments are also read back as strings
	public static int stringFallback;

	/**
	 * Context names passed to ContextProvider.beginFunction, built once at class initialization by
	 * the two helpers below. Some slots are shared: index 12 serves both zipAjouteFichier and
	 * zipAjouteRepertoire, and index 14 serves both zipTailleFichier and zipTaille.
	 */
	private static String[] contextNames = new String[] {
	        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")), 
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")),
			        xorToString(toCharArrayMasked("")) };

	public static WDEntier zipOuvre(String archivePath, String comment,
			int compressionLevel) {
		// The context is obtained before the try, so the finally block always has a context to
		// close.
		WDContexte contexte = ContextProvider.beginFunction(contextNames[10]);
		try {
			// The final false is passed unchanged to ArchiveManager.open; no overload lets a
			// caller set it.
			return new WDEntier(ArchiveManager.open(archivePath, comment,
					compressionLevel, false));
		} catch (AbortFlag e) {
			// The error is reported through the context first and then turned into a return code,
			// so callers get an integer result even on failure.
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipOuvre(String archivePath, String comment) {
		// With no level given, compression level 3 is used.
		return zipOuvre(archivePath, comment, 3);
	}

	public static WDEntier zipCree(String archivePath, String comment,
			int cleChiffrement) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[6]);
		try {
			return new WDEntier(ArchiveManager.create(archivePath, comment,
					cleChiffrement));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipCree(String archivePath, String comment) {
		// With no value given, cleChiffrement is passed as 0.
		return zipCree(archivePath, comment, 0);
	}

	public static void zipFerme(String archivePath) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[0]);
		try {
			// There is no AbortFlag catch here, so whatever ArchiveManager.close throws reaches
			// the caller, after the context has been closed.
			ArchiveManager.close(archivePath);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipAjouteFichier(String archivePath, String nomFichier,
			WDObjet dernierFichier) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[12]);
		try {
			boolean ajouteDernierFichier = true;
			String nomDernierFichier = "";
			// A number is read as a flag: non-zero keeps ajouteDernierFichier true with an empty
			// name; zero clears it and, only when stringFallback is non-zero, also uses the
			// number's string form as the name. A non-numeric value keeps the flag true and
			// supplies the name. Example: WDEntier(0) with stringFallback 0 gives an empty name
			// and false.
			if (dernierFichier.isNumerique()) {
				ajouteDernierFichier = dernierFichier.getInt() != 0;
				if (!ajouteDernierFichier && stringFallback!=0) {
					nomDernierFichier = dernierFichier.getString();
				}
			} else {
				nomDernierFichier = dernierFichier.getString();
			}
			return new WDEntier(ArchiveManager.addFile(archivePath,
					nomFichier, nomDernierFichier, ajouteDernierFichier));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipAjouteFichier(String archivePath, String nomFichier) {
		// The default 2 is numeric and non-zero, so the delegate passes ajouteDernierFichier true
		// with an empty name.
		return zipAjouteFichier(archivePath, nomFichier, new WDEntier(
				2));
	}

	public static WDEntier zipAjouteListeFichier(String archivePath,
			String listeFichier) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[7]);
		try {
			return new WDEntier(ArchiveManager.addFileList(archivePath,
					listeFichier));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipAjouteRepertoire(String archivePath,
			String repertoire, boolean inclureSousRepertoire,
			WDObjet dernierFichier) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[12]);
		try {
			String nomDernierFichier = "";
			if (dernierFichier.isNumerique()) {
				int masque = dernierFichier.getInt();
				// Only the number 16 has an effect: if the directory being added exists, its
				// absolute path becomes nomDernierFichier, replaced by the number's string form
				// when stringFallback is non-zero. Any other number, or 16 with a missing
				// directory, leaves the name empty; the default WDEntier(2) of the shorter
				// overloads gives an empty name.
				if (masque == 16) {
					File fichierDistant = FileSystemUtils.toFile(repertoire);
					if (fichierDistant.exists()) {
						nomDernierFichier = fichierDistant.getAbsolutePath();
						if (stringFallback!=0) {
							nomDernierFichier = dernierFichier.getString();
						}
					}
				}
			} else {
				nomDernierFichier = dernierFichier.getString();
			}
			return new WDEntier(ArchiveManager.addDirectory(archivePath,
					repertoire, inclureSousRepertoire, nomDernierFichier));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static WDEntier zipAjouteRepertoire(String archivePath,
			String repertoire) {
		return zipAjouteRepertoire(archivePath,
				repertoire, true, new WDEntier(2));
	}

	public static WDEntier zipAjouteRepertoire(String archivePath,
			String repertoire, boolean inclureSousRepertoire) {
		return zipAjouteRepertoire(archivePath,
				repertoire, inclureSousRepertoire, new WDEntier(2));
	}

	public static WDEntier zipChangeChemin(String archivePath,
			WDObjet nomCheminActuel, String nouveauNom) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[17]);
		try {
			// A number selects the entry by index with an empty name; a string selects it by name
			// with -1 passed as the index. zipTailleFichier, zipSupprimeFichier and zipInfoFichier
			// split their argument the same way.
			if (nomCheminActuel.isNumerique()) {
				return new WDEntier(ArchiveManager.changePath(
						archivePath, nomCheminActuel.getInt(),
						"", nouveauNom));
			} else {
				return new WDEntier(ArchiveManager.changePath(
						archivePath, -1, nomCheminActuel.getString(),
						nouveauNom));
			}

		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipChercheFichier(String archivePath, String nomFichier,
			boolean tenirCompteCasse, int positionDepart) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[15]);
		try {
			// No AbortFlag handling here; findFile's result is wrapped and returned as is.
			return new WDEntier(ArchiveManager.findFile(archivePath,
					nomFichier, tenirCompteCasse, positionDepart));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipChercheFichier(String archivePath,
			String nomFichier, boolean tenirCompteCasse) {
		// The search starts at position 1 by default; the two-argument overload also passes
		// tenirCompteCasse as true.
		return zipChercheFichier(archivePath, nomFichier,
				tenirCompteCasse, 1);
	}

	public static WDEntier zipChercheFichier(String archivePath,
			String nomFichier) {
		return zipChercheFichier(archivePath, nomFichier, true, 1);
	}

	public static WDChaine zipExtraitChemin(String archivePath,
			int positionFichier, int maxCount) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[4]);
		try {
			return new WDChaine(ArchiveManager.extractPath(archivePath,
					positionFichier, maxCount));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			// On failure an empty WDChaine is returned, since a string result has no slot for the
			// error code.
			return new WDChaine();
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine zipExtraitChemin(String archivePath,
			int positionFichier) {
		// maxCount defaults to 0.
		return zipExtraitChemin(archivePath, positionFichier, 0);
	}

	public static WDEntier zipExtraitFichier(String archivePath,
			WDObjet nomNumCourtFichier, WDObjet wdRepertoireDestination) {
		// stringFallback is read once at entry, so both argument checks below use the same value
		// for the whole call.
		int fallback = stringFallback;
		WDContexte contexte = ContextProvider.beginFunction(contextNames[1]);
		try {
			int filtreFichier = -1;
			String nomFichier = "";
			// A number becomes filtreFichier with an empty name; a string becomes nomFichier with
			// filtreFichier left at -1. When stringFallback is non-zero, a number fills both.
			if (nomNumCourtFichier.isNumerique()) {
				filtreFichier = nomNumCourtFichier.getInt();
				if (fallback!=0) {
					nomFichier = nomNumCourtFichier.getString();
				}
			} else {
				nomFichier = nomNumCourtFichier.getString();
			}
			boolean reconstituerChemin = true;
			String repertoireDestination = "";
			// A number is the reconstituerChemin flag (0 gives false), and the destination becomes
			// FileSystemUtils.getDefaultDirectory(), or the number's string form when
			// stringFallback is non-zero. A string is the destination itself, with
			// reconstituerChemin kept true.
			if (wdRepertoireDestination.isNumerique()) {
				reconstituerChemin = wdRepertoireDestination.getInt() != 0;
				repertoireDestination = FileSystemUtils.getDefaultDirectory();
				if (fallback!=0) {
					repertoireDestination = wdRepertoireDestination
							.getString();
				}
			} else {
				repertoireDestination = wdRepertoireDestination.getString();
			}
			return new WDEntier(ArchiveManager.extractFile(archivePath,
					filtreFichier, nomFichier, reconstituerChemin,
					repertoireDestination));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipExtraitFichier(String archivePath,
			WDObjet nomNumCourtFichier) {
		// The default directory is wrapped as a string, so the delegate takes its non-numeric
		// branch and keeps reconstituerChemin true.
		return zipExtraitFichier(archivePath, nomNumCourtFichier,
				new WDChaine(FileSystemUtils.getDefaultDirectory()));
	}

	public static WDEntier zipExtraitTout(String archivePath,
			WDObjet wdReconstituerChemin, int styleBarre) {
		return zipExtraitTout(archivePath, wdReconstituerChemin);
	}

	public static WDEntier zipExtraitTout(String archivePath,
			WDObjet wdReconstituerChemin) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[8]);
		try {
			boolean reconstituerChemin = true;
			String repertoireExtraction = "";
			// Same split as zipExtraitFichier, except that a numeric flag takes its target
			// directory from WDAPIFichier.fRepEnCours() rather than from the default directory.
			if (wdReconstituerChemin.isNumerique()) {
				reconstituerChemin = wdReconstituerChemin.getInt() != 0;
				repertoireExtraction = WDAPIFichier.fRepEnCours()
						.getString();
				if (stringFallback!=0) {
					repertoireExtraction = wdReconstituerChemin
							.getString();
				}
			} else {
				repertoireExtraction = wdReconstituerChemin.getString();
			}
			return new WDEntier(ArchiveManager.extractAll(archivePath,
					reconstituerChemin, repertoireExtraction));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipExtraitTout(String archivePath) {
		// Passing the default directory as a string means the delegate keeps reconstituerChemin
		// true.
		return zipExtraitTout(archivePath,new WDChaine(
				FileSystemUtils.getDefaultDirectory()));
	}

	public static WDChaine zipFichierEnCours(String nomArchive) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[5]);
		try {
			return new WDChaine(ArchiveManager.getCurrentFile(nomArchive));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine zipMsgErreur(int numeroErreur) {
		// The only entry point that opens no context; it only maps an error number to its message.
		return new WDChaine(ArchiveManager.getErrorMessage(numeroErreur));
	}

	public static WDEntier zipNbFichier(String nomArchive) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[16]);
		try {
			return new WDEntier(ArchiveManager.getFileCount(nomArchive));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier8 zipTailleFichier(String nomArchive,
			WDObjet nomNumCourtFichier, boolean tenirCompteTailleReelle) {
		int fallback = stringFallback;
		WDContexte contexte = ContextProvider.beginFunction(contextNames[14]);
		WDEntier8 taille;
		try {
			// The numeric branch returns from inside the try, so the checkCounter step after the
			// finally runs only for lookups by name.
			if (nomNumCourtFichier.isNumerique()) {
				return new WDEntier8(ArchiveManager.getFileSize(
						nomArchive, nomNumCourtFichier.getInt(),
						"", tenirCompteTailleReelle));
			} else {
				taille = new WDEntier8(ArchiveManager.getFileSize(
						nomArchive, -1, nomNumCourtFichier.getString(),
						tenirCompteTailleReelle));
			}
		} finally {
			contexte.finExecFoncWL();
		}
		// When stringFallback was non-zero at entry, the shared WDObjet.checkCounter rises by one;
		// zipInfoFichier reads this counter.
		if (fallback != 0) {
			int compteur = WDObjet.checkCounter;
			compteur++;
			WDObjet.checkCounter = compteur;
		}
		return taille;
	}

	public static WDEntier8 zipTailleFichier(String nomArchive,
			WDObjet nomNumCourtFichier) {
		// tenirCompteTailleReelle defaults to false.
		return zipTailleFichier(nomArchive, nomNumCourtFichier, false);
	}

	public static WDEntier8 zipTaille(String nomArchive,
			boolean tenirCompteTailleReelle) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[14]);
		try {
			return new WDEntier8(ArchiveManager.getSize(nomArchive,
					tenirCompteTailleReelle));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier8 zipTaille(String nomArchive) {
		return zipTaille(nomArchive, false);
	}

	public static WDEntier zipSupprimeFichier(String nomArchive,
			WDObjet nomNumCourtFichier) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[13]);
		try {
			// Deletes by index when given a number and by name, with index -1, when given a
			// string.
			if (nomNumCourtFichier.isNumerique()) {
				return new WDEntier(ArchiveManager.deleteFile(
						nomArchive, nomNumCourtFichier.getInt(),
						""));
			} else {
				return new WDEntier(ArchiveManager.deleteFile(
						nomArchive, -1, nomNumCourtFichier.getString()));
			}
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipSupprimeTout(String nomArchive) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[2]);
		try {
			return new WDEntier(ArchiveManager.deleteAll(nomArchive));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipSupprimeListeFichier(String nomArchive,
			String listeFichier) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[9]);
		try {
			return new WDEntier(ArchiveManager.deleteFileList(nomArchive, listeFichier));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine zipInfoFichier(String nomArchive,
			WDObjet nomNumCourtFichier) {
		int fallback = stringFallback;
		WDContexte contexte = ContextProvider.beginFunction(contextNames[20]);
		WDChaine info;
		try {
			// As in zipTailleFichier, the numeric branch returns early and skips the step after
			// the finally.
			if (nomNumCourtFichier.isNumerique()) {
				return new WDChaine(ArchiveManager.getFileInfo(
						nomArchive, nomNumCourtFichier.getInt(),
						""));
			} else {
				info = new WDChaine(ArchiveManager.getFileInfo(
						nomArchive, -1, nomNumCourtFichier.getString()));
			}
		} finally {
			contexte.finExecFoncWL();
		}
		// For a lookup by name, when checkCounter is non-zero, the stringFallback value read at
		// entry plus one is written back. Example: stringFallback 0 at entry and checkCounter 1
		// give stringFallback 1 afterwards, which then changes how numeric arguments are read by
		// the other functions.
		if (WDObjet.checkCounter != 0) {
			fallback++;
			stringFallback = fallback;
		}
		return info;
	}

	public static WDBooleen zipExiste(String nomArchive) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[11]);
		try {
			return new WDBooleen(ArchiveManager.exists(nomArchive));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipExtraitListeFichier(String archivePath,
			String listeFichier, WDObjet wdRepertoireDestination) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[3]);
		try {
			boolean reconstituerChemin = true;
			String repertoireDestination = "";
			// Same reading as in zipExtraitFichier, but extractFileList takes the destination
			// before the flag, so the argument order differs from extractFile.
			if (wdRepertoireDestination.isNumerique()) {
				reconstituerChemin = wdRepertoireDestination.getInt() != 0;
				repertoireDestination = FileSystemUtils.getDefaultDirectory();
				if (stringFallback!=0) {
					repertoireDestination = wdRepertoireDestination
							.getString();
				}
			} else {
				repertoireDestination = wdRepertoireDestination.getString();
			}
			return new WDEntier(ArchiveManager.extractFileList(archivePath,
					listeFichier, repertoireDestination, reconstituerChemin));
		} catch (AbortFlag e) {
			ErrorRaiser.raiseError(contexte, e.getMessage(), e.getDetails());
			return new WDEntier(e.getErrorCode());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipExtraitListeFichier(String archivePath,
			String listeFichier) {
		// A string default keeps reconstituerChemin true in the delegate.
		return zipExtraitListeFichier(archivePath, listeFichier,
				new WDChaine(FileSystemUtils.getDefaultDirectory()));
	}

	public static WDChaine zipListeFichier(String nomArchive) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[18]);
		try {
			return new WDChaine(ArchiveManager.listFiles(nomArchive));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier zipNiveauCompression(String nomArchive,
			int niveauCompression) {
		WDContexte contexte = ContextProvider.beginFunction(contextNames[19]);
		try {
			// No AbortFlag catch; the result of setCompressionLevel is returned as is.
			return new WDEntier(ArchiveManager.setCompressionLevel(nomArchive,
					niveauCompression));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	// First decoding step: single-character strings get an extra XOR
	private static char[] toCharArrayMasked(String s) {
		// toCharArray gives a fresh array, so the literal is left unchanged; the array then goes
		// straight to xorToString.
		char[] ca = s.toCharArray();
		if (ca.length < 2) {
			ca[0] ^= 0x50;
		}
		return ca;
	}

	// Second decoding step: XOR with a repeating 5-byte key
	private static String xorToString(char[] ca) {
		// Position i uses key entry i % 5, so the mask repeats every five characters; for example,
		// index 7 gives 7 % 5 = 2 and so the mask 0x6E.
		for (int i = 0, n = ca.length; i < n; i++) {
			char maskByte;
			switch (i % 5) {
			case 0:
				maskByte = 0x10;
				break;
			case 1:
				maskByte = 0x5A;
				break;
			case 2:
				maskByte = 0x6E;
				break;
			case 3:
				maskByte = 0x2E;
				break;
			default:
				maskByte = 0x50;
			}
			ca[i] ^= maskByte;
		}
		// intern() returns the pooled instance, so equal names built here share one String object
		// with equal literals elsewhere.
		return new String(ca).intern();
	}
}
