/*
 * Static zip entry points: each takes an archive handle string, calls ZipManager and wraps the
 * result in a WD value type. Each method except zipMsgErreur first gets a WDContexte from
 * GestionnaireContexte with a key from contextKeys and releases it in a finally block. That
 * context is freed on success, after a handled error and when an exception escapes. Most methods
 * catch ZipException, report its message and detail to WDErreurManager and return its error code.
 * The search, size, count, info, listing, existence, current-file and compression-level methods
 * have no catch. Shorter overloads fill in defaults and delegate.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.zip.ZipException;
import fr.pcsoft.wdjava.zip.ZipManager;

import java.io.File;

public class WDAPIZip
{
	/**
	 * Built once at class load through toScrambledChars and unscrambleString. Each method indexes
	 * this array to choose the context it gets, so reordering entries changes which key a method
	 * uses.
	 */
	private static final String[] contextKeys = {
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")),
	unscrambleString(toScrambledChars("")) };
	
	public static WDEntier zipOuvre(final String indicZip, final String szFichier, final int nMode)
	{
		// Obtained outside the try so that finally can always release it.
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[10]);
		try
		{
			return new WDEntier(ZipManager.open(indicZip, szFichier, nMode, false));
		}
		catch (final ZipException e)
		{
			// The error is recorded against the context before returning, so the caller gets a
			// reported error and the numeric code from getErrorCode instead of an exception.
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}		
		finally
		{
			cx.release();
		}		
	}
		
	/**
	 * Opens with mode 3; changing it affects every caller that leaves out the mode.
	 */
	public static WDEntier zipOuvre(final String indicZip, final String szFichier)
	{
		return zipOuvre(indicZip, szFichier, 3);
	}
	
	public static WDEntier zipCree(final String indicZip, final String szFichier, final int nCompression)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[1]);
		try
		{
			return new WDEntier(ZipManager.create(indicZip, szFichier, nCompression));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}		
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * Leaving out the compression argument passes 0 to the full form.
	 */
	public static WDEntier zipCree(final String indicZip, final String szFichier)
	{
		return zipCree(indicZip, szFichier, 0);
	}
	
	public static WDEntier zipFerme(final String indicZip)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[9]);
		try
		{
			return new WDEntier(ZipManager.close(indicZip));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * dosHF has two uses: a numeric value only sets the simple-name flag, while a non-numeric
	 * value gives the folder name and leaves the flag true. For example, dosHF = 0 gives
	 * isNomSimple false with an empty folder name, dosHF = 2 keeps it true with an empty name, and
	 * the string "docs" gives true with folder "docs".
	 */
	public static WDEntier zipAjouteFichier(final String indicZip, final String szNomFichier, final WDObjet dosHF)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[3]);
		try
		{
			boolean isNomSimple = true;
			String szNomDossierHF = "";
			if (dosHF.isNumerique())
			{
				if (dosHF.getInt() == 0)
				{
					isNomSimple = false;
				}
			}	
			else
			{
				szNomDossierHF = dosHF.getString(); 
			}
			return new WDEntier(ZipManager.addFile(indicZip, szNomFichier, szNomDossierHF, isNomSimple));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipAjouteFichier(final String indicZip, final String szNomFichier)
	{
		// The default 2 is numeric and non-zero, so it acts like any other non-zero number: simple
		// names and no folder.
		return zipAjouteFichier(indicZip, szNomFichier, new WDEntier(2));
	}
	
	public static WDEntier zipAjouteListeFichier(final String indicZip, final String szNomFichier)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[15]);
		try
		{
			return new WDEntier(ZipManager.addFileList(indicZip, szNomFichier));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}

	
	/**
	 * Here dosHF chooses the root name. Only the number 16 with an existing path uses that path's
	 * absolute form. Any other number, or a path that does not exist, leaves the root empty, and a
	 * string is used as it stands. For example, dosHF = 16 with an existing chemin "data" gives
	 * the absolute path of data, while dosHF = 2 gives an empty root.
	 */
	public static WDEntier zipAjouteRepertoire(final String indicZip, final String chemin, final boolean bSousRepertoires,
			final WDObjet dosHF)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[3]);
		try
		{
			String szNomRacine = "";
			if (dosHF.isNumerique())
			{
				if (dosHF.getInt() == 16)
				{
					final File file = new File(chemin);
					if (file.exists())
					{
						szNomRacine = file.getAbsolutePath();
					}
				}
			}	
			else
			{
				szNomRacine = dosHF.getString();
			}
			return new WDEntier(ZipManager.addDirectory(indicZip, chemin, bSousRepertoires, szNomRacine));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipAjouteRepertoire(final String indicZip, final String chemin, final boolean bSousRepertoires)
	{
		return zipAjouteRepertoire(indicZip, chemin, bSousRepertoires, new WDEntier(2));
	}
	
	public static WDEntier zipAjouteRepertoire(final String indicZip, final String chemin)
	{
		// Without the flag, subdirectories are included, and the numeric default 2 keeps the root
		// empty.
		return zipAjouteRepertoire(indicZip, chemin, true, new WDEntier(2));
	}
	
	/**
	 * numFichier selects the entry by index or by name. A numeric value is passed as the index
	 * with an empty name, and anything else is passed as its string with index -1, so ZipManager
	 * gets exactly one of the two selectors.
	 */
	public static WDEntier zipChangeChemin(final String indicZip, final WDObjet numFichier,
			final String cheminResultat)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[14]);
		try
		{
			if (numFichier.isNumerique())
			{
				return new WDEntier(ZipManager.changePath(indicZip, numFichier.getInt(), "", cheminResultat));
			}
			return new WDEntier(ZipManager.changePath(indicZip, -1, numFichier.getString(), cheminResultat));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * No ZipException handler: the ZipManager result is wrapped as it is, and only the context
	 * release is guaranteed.
	 */
	public static WDEntier zipChercheFichier(final String indicZip, final String szNomFichier,
			final boolean bConserveChemin, final int iOptions)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[4]);
		try
		{
			return new WDEntier(ZipManager.findFile(indicZip, szNomFichier, bConserveChemin, iOptions));
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipChercheFichier(final String indicZip, final String szNomFichier,
			final boolean bConserveChemin)
	{
		return zipChercheFichier(indicZip, szNomFichier, bConserveChemin, 1);
	}
	
	public static WDEntier zipChercheFichier(final String indicZip, final String szNomFichier)
	{
		// The defaults keep the path (true) and use option 1.
		return zipChercheFichier(indicZip, szNomFichier, true, 1);
	}

	/**
	 * The integer methods return an error code on failure; this one returns an empty WDChaine
	 * after reporting the error.
	 */
	public static WDChaine zipExtraitChemin(final String indicZip, final int indexFichier, final int iOption)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[12]);
		try
		{
			return new WDChaine(ZipManager.extractPath(indicZip, indexFichier, iOption));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDChaine();
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDChaine zipExtraitChemin(final String indicZip, final int indexFichier)
	{
		return zipExtraitChemin(indicZip, indexFichier, 0);
	}
	
	/**
	 * fichier selects the entry by index or by name, as in zipChangeChemin, and dosHF selects the
	 * destination. A numeric dosHF sets the simple-name flag from whether it is non-zero and
	 * always targets the current directory from fRepEnCours. A string is used as the destination
	 * folder, with the flag true. For example, dosHF = 0 extracts into the current directory with
	 * isNomSimple false.
	 */
	public static WDEntier zipExtraitFichier(final String indicZip, final WDObjet fichier, final WDObjet dosHF)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[16]);
		try
		{
			int index = -1;
			String szNomFichier = "";
			if (fichier.isNumerique())
			{
				index = fichier.getInt();
			}
			else
			{
				szNomFichier = fichier.getString();
			}
			
			boolean isNomSimple = true;
			String szNomDossierHF = "";
			if (dosHF.isNumerique())
			{
				isNomSimple = dosHF.getInt() != 0;
				szNomDossierHF = WDAPIFichier.fRepEnCours().getString();
			}	
			else
			{
				szNomDossierHF = dosHF.getString();
			}
			
			
			return new WDEntier(ZipManager.extractFile(indicZip, index, szNomFichier, isNomSimple, szNomDossierHF));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipExtraitFichier(final String indicZip, final WDObjet fichier)
	{	
		// The default passes the current directory as a string, so it takes the non-numeric
		// branch: that folder, with the simple-name flag true.
		return zipExtraitFichier(indicZip, fichier, new WDChaine(WDAPIFichier.fRepEnCours().getString()));
	}
	
	public static WDEntier zipExtraitTout(final String indicZip, final WDObjet dosHF, final int maskOem)
	{
		return zipExtraitTout(indicZip, dosHF);
	}
	
	/**
	 * Same dosHF rules as zipExtraitFichier, applied to every entry of the archive in one
	 * ZipManager call.
	 */
	public static WDEntier zipExtraitTout(final String indicZip, final WDObjet dosHF)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[0]);
		try
		{
			boolean isNomSimple = true;
			String szNomDossierHF = "";
			if (dosHF.isNumerique())
			{
				isNomSimple = dosHF.getInt() != 0;
				szNomDossierHF = WDAPIFichier.fRepEnCours().getString();
			}	
			else
			{
				szNomDossierHF = dosHF.getString();
			}				
			return new WDEntier(ZipManager.extractAll(indicZip, isNomSimple, szNomDossierHF));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipExtraitTout(final String indicZip)
	{
		return zipExtraitTout(indicZip, new WDChaine(WDAPIFichier.fRepEnCours().getString()));
	}
	
	/**
	 * Returns the current entry name with no error mapping; exceptions pass through after the
	 * context is released.
	 */
	public static WDChaine zipFichierEnCours(final String indicZip)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[8]);
		try
		{
			return new WDChaine(ZipManager.getCurrentFile(indicZip));
		}
		finally
		{
			cx.release();
		}
	}
	
	/**
	 * The only method that gets no context: it turns an error code, such as one returned by the
	 * other methods, into ZipManager's message.
	 */
	public static WDChaine zipMsgErreur(final int codeErreur)
	{
		return new WDChaine(ZipManager.getErrorMessage(codeErreur));
	}
	
	public static WDEntier zipNbFichier(final String indicZip)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[18]);
		try
		{
			return new WDEntier(ZipManager.getFileCount(indicZip));
		}
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * The entry is selected by index or by name, as in zipChangeChemin. bCompresse is forwarded
	 * unchanged, and the result comes back as a WDEntier8 rather than a WDEntier.
	 */
	public static WDEntier8 zipTailleFichier(final String indicZip, final WDObjet numFichier,
			final boolean bCompresse)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[2]);
		try
		{
			if (numFichier.isNumerique())
			{
				return new WDEntier8(ZipManager.getFileSize(indicZip, numFichier.getInt(), "", bCompresse));
			}
			return new WDEntier8(ZipManager.getFileSize(indicZip, -1, numFichier.getString(), bCompresse));
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier8 zipTailleFichier(final String indicZip, final WDObjet numFichier)
	{
		return zipTailleFichier(indicZip, numFichier, false);
	}
	
	/**
	 * Whole-archive version of zipTailleFichier, with no entry selector and no ZipException
	 * handler.
	 */
	public static WDEntier8 zipTaille(final String indicZip, final boolean bCompresse)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[2]);
		try
		{
				return new WDEntier8(ZipManager.getSize(indicZip, bCompresse));
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier8 zipTaille(final String indicZip)
	{
		return zipTaille(indicZip, false);
	}
	
	/**
	 * Deletes one entry selected by index or by name; a ZipException becomes a reported error plus
	 * its code.
	 */
	public static WDEntier zipSupprimeFichier(final String indicZip, final WDObjet numFichier)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[17]);
		try
		{
			if (numFichier.isNumerique())
			{
				return new WDEntier(ZipManager.deleteFile(indicZip, numFichier.getInt(), ""));
			}
			return new WDEntier(ZipManager.deleteFile(indicZip, -1, numFichier.getString()));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipSupprimeTout(final String indicZip)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[5]);
		try
		{
			return new WDEntier(ZipManager.deleteAll(indicZip));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipSupprimeListeFichier(final String indicZip, final String listeFichiers)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[13]);
		try
		{
			// The list goes to ZipManager unchanged, as one string; this class does not split it.
			return new WDEntier(ZipManager.deleteFileList(indicZip, listeFichiers));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * Selects the entry by index or by name and, like the other query methods, has no error
	 * mapping.
	 */
	public static WDChaine zipInfoFichier(final String indicZip, final WDObjet numFichier)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[7]);
		try
		{
			if (numFichier.isNumerique())
			{
				return new WDChaine(ZipManager.getFileInfo(indicZip, numFichier.getInt(), ""));
			}
			return new WDChaine(ZipManager.getFileInfo(indicZip, -1, numFichier.getString()));
		}
		finally
		{
			cx.release();
		}		
	}
	
	/**
	 * Takes a file name instead of an archive handle and returns a WDBooleen.
	 */
	public static WDBooleen zipExiste(final String szNomFichier)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[11]);
		try
		{
			return new WDBooleen(ZipManager.exists(szNomFichier));
		}
		finally
		{
			cx.release();
		}
	}
	
	/**
	 * Extracts the entries named in szNomFichier, using the same dosHF rules as zipExtraitFichier.
	 * In this ZipManager call the folder comes before the flag, which is the opposite order to
	 * extractFile.
	 */
	public static WDEntier zipExtraitListeFichier(final String indicZip, final String szNomFichier, 
			final WDObjet dosHF)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[6]);
		try
		{
			boolean isNomSimple = true;
			String szNomDossierHF = "";
			if (dosHF.isNumerique())
			{
				isNomSimple = dosHF.getInt() != 0;
				szNomDossierHF = WDAPIFichier.fRepEnCours().getString();
			}	
			else
			{
				szNomDossierHF = dosHF.getString();
			}		
			return new WDEntier(ZipManager.extractFileList(indicZip, szNomFichier, szNomDossierHF, isNomSimple));
		}
		catch (final ZipException e)
		{
			WDErreurManager.handleError(cx, e.getMessage(), e.getDetail());
			return new WDEntier(e.getErrorCode());
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipExtraitListeFichier(final String indicZip, final String szNomFichier)
	{	
		return zipExtraitListeFichier(indicZip, szNomFichier, new WDChaine(WDAPIFichier.fRepEnCours().getString()));
	}
	
	public static WDChaine zipListeFichier(final String indicZip)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[20]);
		try
		{
			// Returns ZipManager's file list as a single WDChaine with no error mapping.
			return new WDChaine(ZipManager.listFiles(indicZip));
		}
		finally
		{
			cx.release();
		}		
	}
	
	public static WDEntier zipNiveauCompression(final String indicZip, final int iNiveau)
	{
		final WDContexte cx = GestionnaireContexte.getContexte(contextKeys[19]);
		try
		{
			// iNiveau is forwarded unchanged; no range check is made here.
			return new WDEntier(ZipManager.setCompressionLevel(indicZip, iNiveau));
		}
		finally
		{
			cx.release();
		}		
	}


    
    /**
     * A one-character input has its character XORed with 59 in place; a longer input comes back as
     * its char array, unchanged. The result goes to unscrambleString.
     */
    private static char[] toScrambledChars(String str) {
        char[] charArray = str.toCharArray();
        if(charArray.length == 1) {
            charArray[0] ^= 59;
        }
        return charArray;
    }
    
    /**
     * Works in place on the given array: it XORs each character with one of the five constants in
     * the loop, chosen by the index modulo 5. The result is then interned, so equal keys share one
     * String instance.
     */
    private static String unscrambleString(char[] scrambledChars) {
        int len = scrambledChars.length;
        char[] unscrambledChars = scrambledChars;
        for (int index = 0; len > index; ++index) {
            char[] chars = unscrambledChars;
             int chrIndex = index;
            chars[chrIndex] ^= ( index % 5 ) == 0 ? 48 : ( index % 5 ) == 1 ? 25 : ( index % 5 ) == 2 ? 104 : ( index % 5 ) == 3 ? 22 : 59;
        }
        return new String(unscrambledChars).intern();
    }

}
