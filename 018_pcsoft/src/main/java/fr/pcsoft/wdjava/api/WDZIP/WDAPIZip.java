/*
 * Exposes zip archive operations as static functions that return framework value wrappers, and
 * delegates the actual work to FileCache. Most functions look up a context by index in
 * contextNames and call the matching FileCache method inside try. When a CacheException is caught,
 * the message is reported on that context and the exception's result value is returned instead of
 * throwing. In every case the function ends with finExecFoncWL in finally. Shorter overloads only
 * fill in default arguments and delegate. The shared static counters callCount and
 * WDObjet.controlCounter are advanced by zipInfoFichier and zipTailleFichier, and several
 * functions read the string form of numeric arguments while callCount is nonzero.
 */
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.ContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.cache.CacheException;
import fr.pcsoft.wdjava.framework.cache.FileCache;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

public class WDAPIZip
implements IWDConstante
{
	/**
	 * Shared across all calls and threads. While it is zero, numeric path arguments keep their
	 * numeric meaning; once nonzero, zipAjouteFichier, zipAjouteRepertoire, zipExtraitFichier,
	 * zipExtraitTout and zipExtraitListeFichier replace the computed path with the argument's own
	 * string form. Only zipInfoFichier writes it here.
	 */
	public static int callCount;
	
	/**
	 * Holds 21 context names filled by the static initializer, and each function reads one fixed
	 * index. Some indexes are shared: 7 by zipAjouteFichier and zipAjouteRepertoire, 10 by
	 * zipTailleFichier and zipTaille. Changing the order of the initializer entries changes which
	 * context each function uses.
	 */
	private static String[] contextNames;
	
	public static WDEntier zipOuvre(String pNomFichier,String pMotPasse,int pCompression)
	{
		// The context is obtained before try so that finally can always close it; if getContext
		// itself throws, finExecFoncWL is never reached.
		WDContexte contexte = ContextManager.getContext(contextNames[9]);
		WDEntier resultat;
		try
		{
			// The fixed false is passed to FileCache.open as its fourth argument; the returned
			// integer is handed back to the caller unchanged.
			resultat = new WDEntier(FileCache.open(pNomFichier, pMotPasse, pCompression, false));
		}
		catch (CacheException e)
		{
			// Errors are reported rather than thrown, so callers must inspect the returned
			// integer, which comes from e.getResult().
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			// Runs on success, on a reported CacheException and on any other exception, which
			// still propagates afterwards.
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipOuvre(String pNomFichier,String pMotPasse)
	{
		// Uses a compression value of 3 when none is given.
		return zipOuvre(pNomFichier, pMotPasse,3);
	}


	
	public static WDEntier zipCree(String pNomFichier,String pMotPasse,int pMethodeChiffrement)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[1]);
		WDEntier resultat;
		try
		{
			// Same pattern as zipOuvre, but delegates to FileCache.create with the encryption
			// method.
			resultat = new WDEntier(FileCache.create(pNomFichier, pMotPasse, pMethodeChiffrement));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipCree(String pNomFichier,String pMotPasse)
	{
		// Defaults the encryption method to 0.
		return zipCree(pNomFichier, pMotPasse,0);
	}


	
	public static void zipFerme(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[0]);
		try
		{
			// There is no catch here, so any exception from close reaches the caller after the
			// context is ended.
			FileCache.close(pNomPointeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	
	public static WDEntier zipAjouteFichier(String pNomFichier,String pNomPointeur,WDObjet pCheminStockage)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[7]);
		WDEntier resultat;
		try
		{
			// pCheminStockage may be a number or a string. A numeric 0 gives bAvecChemin false
			// with an empty storage path. Any other number, such as the 2 from the short overload,
			// keeps bAvecChemin true with an empty path. A string keeps bAvecChemin true and
			// becomes the storage path.
			boolean bAvecChemin = true;
			String stockage = "";
			if (pCheminStockage.isNumerique())
			{
				if (pCheminStockage.getInt() == 0)
				{
					bAvecChemin = false;
					// While callCount is nonzero, a numeric 0 stores its string form instead of
					// the empty path.
					if (callCount != 0)
						stockage = pCheminStockage.getString();
				}
			}
			else
				stockage = pCheminStockage.getString();
			resultat = new WDEntier(FileCache.addFile(pNomFichier, pNomPointeur, stockage, bAvecChemin));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipAjouteFichier(String pNomFichier,String pNomPointeur)
	{
		// Passing 2 takes the numeric non-zero branch, so paths are kept and no storage path is
		// given.
		return zipAjouteFichier(pNomFichier, pNomPointeur, new WDEntier(2));
	}


	
	public static WDEntier zipAjouteListeFichier(String pListeFichiers,String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[14]);
		WDEntier resultat;
		try
		{
			// The whole list string goes to FileCache.addFiles unparsed; splitting it is left to
			// FileCache.
			resultat = new WDEntier(FileCache.addFiles(pListeFichiers, pNomPointeur));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipAjouteRepertoire(String pNomRepertoire,String pMasque,boolean pAvecSousRep,WDObjet pCheminFichier)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[7]);
		WDEntier resultat;
		try
		{
			String cheminFichier = "";
			if (pCheminFichier.isNumerique())
			{
				// Only the numeric value 16 triggers path resolution. Other numbers, such as the
				// default 2, leave cheminFichier empty, and a string is used as-is.
				if (pCheminFichier.getInt() == 16)
				{
					// It is pMasque, not the directory, that is resolved; its absolute path is
					// used only when that file exists, otherwise the empty string stays.
					final File aRep = FileUtil.resolveFile(pMasque);
					if (aRep.exists())
					{
						cheminFichier = aRep.getAbsolutePath();
					}
					// While callCount is nonzero this overrides the resolved path with the string
					// form of 16.
					if (callCount != 0)
						cheminFichier = pCheminFichier.getString();
				}
			}
			else
			{
				cheminFichier = pCheminFichier.getString();
			}
			resultat = new WDEntier(FileCache.addDirectory(pNomRepertoire, pMasque, pAvecSousRep, cheminFichier));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipAjouteRepertoire(String pRepertoire,String pMasque)
	{
		// Defaults to including subdirectories and to the numeric path option 2.
		return zipAjouteRepertoire(pRepertoire, pMasque, true, new WDEntier(2));
	}


	
	public static WDEntier zipAjouteRepertoire(String pNomRepertoire,String pMasque,boolean pAvecSousRep)
	{
		return zipAjouteRepertoire(pNomRepertoire, pMasque, pAvecSousRep, new WDEntier(2));
	}


	
	public static WDEntier zipChangeChemin(String pNomPointeur,WDObjet pNumero,String pCheminFichier)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[11]);
		WDEntier resultat;
		try
		{
			// An entry is chosen either by number, with an empty name, or by name, with -1 as the
			// index; zipTailleFichier, zipSupprimeFichier and zipInfoFichier follow the same
			// convention.
			if (pNumero.isNumerique())
				resultat = new WDEntier(FileCache.writeEntry(pNomPointeur, pNumero.getInt(), "",pCheminFichier));
			else
				resultat = new WDEntier(FileCache.writeEntry(pNomPointeur, -1, pNumero.getString(),pCheminFichier));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipChercheFichier(String pNomPointeur,String pMasque,boolean pPositionDebut,int pAvecRepertoire)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[17]);
		WDEntier resultat;
		try
		{
			// There is no catch, so exceptions from extractEntry propagate after the context is
			// ended.
			resultat = new WDEntier(FileCache.extractEntry(pNomPointeur, pMasque, pPositionDebut, pAvecRepertoire));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipChercheFichier(String pNomPointeur,String pMasque)
	{
		// Defaults to searching from the start with the value 1 for pAvecRepertoire.
		return zipChercheFichier(pNomPointeur, pMasque, true,1);
	}


	
	public static WDEntier zipChercheFichier(String pNomPointeur,String pMasque,boolean pPositionDebut)
	{
		return zipChercheFichier(pNomPointeur, pMasque, pPositionDebut, 1);
	}


	
	public static WDChaine zipExtraitChemin(String pNomPointeur,int pNumero,int pAvecRepertoire)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[3]);
		WDChaine resultat;
		try
		{
			resultat = new WDChaine(FileCache.readString(pNomPointeur, pNumero, pAvecRepertoire));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			// Unlike the integer functions, an error yields an empty string rather than an error
			// code.
			resultat = new WDChaine();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDChaine zipExtraitChemin(String pNomPointeur,int pNumero)
	{
		// Defaults pAvecRepertoire to 0.
		return zipExtraitChemin(pNomPointeur, pNumero, 0);
	}


	
	public static WDEntier zipExtraitFichier(String pNomPointeur,WDObjet pCheminFichier,WDObjet pCheminStockage)
	{
		// Snapshots callCount once so that both argument checks below see the same value even if
		// the counter changes during the call.
		int exec = callCount;
		WDContexte contexte = ContextManager.getContext(contextNames[5]);
		WDEntier resultat;
		try
		{
			int fichier = -1;
			String nom = "";
			// A numeric pCheminFichier selects an entry by index, with an empty name; a string
			// selects it by name, with index -1.
			if (pCheminFichier.isNumerique())
			{
				fichier = pCheminFichier.getInt();
				if (exec != 0)
					nom = pCheminFichier.getString();
			}
			else
				nom = pCheminFichier.getString();
			boolean bAvecChemin = true;
			String stockage = "";
			// A numeric pCheminStockage sets bAvecChemin from its value (0 gives false) and
			// extracts to FileUtil.getDefaultDirectory(). A string keeps bAvecChemin true and is
			// used as the target.
			if (pCheminStockage.isNumerique())
			{
				bAvecChemin = pCheminStockage.getInt() != 0;
				stockage = FileUtil.getDefaultDirectory();
				if (exec != 0)
					stockage = pCheminStockage.getString();
			}
			else
				stockage = pCheminStockage.getString();
			resultat = new WDEntier(FileCache.writeEntryValue(pNomPointeur, fichier, nom, bAvecChemin,stockage));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipExtraitFichier(String pNomPointeur,WDObjet pCheminFichier)
	{
		// The default directory is wrapped as a string, so the string branch applies and paths are
		// kept.
		return zipExtraitFichier(pNomPointeur, pCheminFichier, new WDChaine(FileUtil.getDefaultDirectory()));
	}


	
	public static WDEntier zipExtraitTout(String pNomPointeur,WDObjet pRepertoire,int pMasque)
	{
		// pMasque is ignored, and the call is identical to the two-argument form.
		return zipExtraitTout(pNomPointeur, pRepertoire);
	}


	
	public static WDEntier zipExtraitTout(String pNomPointeur,WDObjet pRepertoire)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[4]);
		WDEntier resultat;
		try
		{
			boolean bAvecChemin = true;
			String stockage = "";
			if (pRepertoire.isNumerique())
			{
				// A numeric pRepertoire extracts to the current directory from fRepEnCours, unlike
				// zipExtraitFichier, which uses FileUtil's default directory; a value of 0 drops
				// stored paths.
				bAvecChemin = pRepertoire.getInt() != 0;
				stockage = WDAPIFichier.fRepEnCours().getString();
				if (callCount != 0)
					stockage = pRepertoire.getString();
			}
			else
				stockage = pRepertoire.getString();
			resultat = new WDEntier(FileCache.addEntry(pNomPointeur, bAvecChemin, stockage));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipExtraitTout(String pNomPointeur)
	{
		// Passes the default directory as a string, so paths are kept.
		return zipExtraitTout(pNomPointeur, new WDChaine(FileUtil.getDefaultDirectory()));
	}


	
	public static WDChaine zipFichierEnCours(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[13]);
		WDChaine resultat;
		try
		{
			// There is no catch; exceptions from getFileName propagate after the context is ended.
			resultat = new WDChaine(FileCache.getFileName(pNomPointeur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return resultat;
	}

	
	public static WDChaine zipMsgErreur(int pCodeErreur)
	{
		// Needs no context and calls no finExecFoncWL; it only maps an error code to its message.
		return new WDChaine(FileCache.getErrorMessage(pCodeErreur));
	}


	
	public static WDEntier zipNbFichier(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[18]);
		WDEntier resultat;
		try
		{
			// Returns FileCache.getCount directly, with no error handling beyond finally.
			resultat = new WDEntier(FileCache.getCount(pNomPointeur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier8 zipTailleFichier(String pNomPointeur,WDObjet pNumero,boolean pTailleCompressee)
	{
		int exec = callCount;
		WDContexte contexte = ContextManager.getContext(contextNames[10]);
		WDEntier8 resultat;
		try
		{
			// Returning here still runs finally, but it skips the counter update below, so only
			// lookups by name can advance WDObjet.controlCounter.
			if (pNumero.isNumerique())
				return new WDEntier8(FileCache.getLongValue(pNomPointeur, pNumero.getInt(), "", pTailleCompressee));
			resultat = new WDEntier8(FileCache.getLongValue(pNomPointeur, -1, pNumero.getString(), pTailleCompressee));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// Advances the shared WDObjet.controlCounter by one when callCount was nonzero at entry;
		// zipInfoFichier reads that counter.
		if (exec != 0)
		{
			int compteur = WDObjet.controlCounter;
			compteur++;
			WDObjet.controlCounter = compteur;
		}
		return resultat;
	}

	
	public static WDEntier8 zipTailleFichier(String pNomPointeur,WDObjet pNumero)
	{
		return zipTailleFichier(pNomPointeur, pNumero,false);
	}


	
	public static WDEntier8 zipTaille(String pNomPointeur,boolean pTailleCompressee)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[10]);
		WDEntier8 resultat;
		try
		{
			// Gives the size of the whole archive and shares context index 10 with
			// zipTailleFichier.
			resultat = new WDEntier8(FileCache.getLongDefault(pNomPointeur, pTailleCompressee));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return resultat;
	}

	
	public static WDEntier8 zipTaille(String pNomPointeur)
	{
		// Defaults to the uncompressed size.
		return zipTaille(pNomPointeur,false);
	}


	
	public static WDEntier zipSupprimeFichier(String pNomPointeur,WDObjet pNumero)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[6]);
		WDEntier resultat;
		try
		{
			if (pNumero.isNumerique())
				resultat = new WDEntier(FileCache.writeEntryInt(pNomPointeur, pNumero.getInt(), ""));
			else
				resultat = new WDEntier(FileCache.writeEntryInt(pNomPointeur, -1, pNumero.getString()));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return resultat;
	}

	
	public static WDEntier zipSupprimeTout(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[19]);
		WDEntier resultat;
		try
		{
			// Delegates to FileCache.delete for the whole archive named by the pointer.
			resultat = new WDEntier(FileCache.delete(pNomPointeur));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipSupprimeListeFichier(String pNomPointeur,String pListeFichier)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[8]);
		WDEntier resultat;
		try
		{
			// The list string is passed whole to FileCache.writeValue.
			resultat = new WDEntier(FileCache.writeValue(pNomPointeur, pListeFichier));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDChaine zipInfoFichier(String pNomPointeur,WDObjet pNumero)
	{
		// Reads callCount once at entry; the stored value is this snapshot plus one, so any change
		// made to callCount during the call is overwritten.
		int exec = callCount;
		WDContexte contexte = ContextManager.getContext(contextNames[2]);
		WDChaine resultat;
		try
		{
			// An index lookup returns here, after finally, without touching callCount.
			if (pNumero.isNumerique())
				return new WDChaine(FileCache.readValue(pNomPointeur, pNumero.getInt(), ""));
			resultat = new WDChaine(FileCache.readValue(pNomPointeur, -1, pNumero.getString()));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// For a name lookup, callCount becomes entry value + 1 when WDObjet.controlCounter is
		// nonzero; for example 0 becomes 1, after which the functions that check callCount start
		// using string forms of numeric arguments.
		if (WDObjet.controlCounter != 0)
		{
			exec++;
			callCount = exec;
		}
		return resultat;
	}



	
	public static WDBooleen zipExiste(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[20]);
		WDBooleen resultat;
		try
		{
			// Reports whether FileCache considers the pointer open; there is no catch.
			resultat = new WDBooleen(FileCache.isOpen(pNomPointeur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipExtraitListeFichier(String pNomPointeur,String pListeFichier,WDObjet pRepertoire)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[12]);
		WDEntier resultat;
		try
		{
			boolean bAvecChemin = true;
			String stockage = "";
			// Same rule as zipExtraitFichier: a number sets bAvecChemin from its value and targets
			// the default directory, while a string keeps paths and names the target.
			if (pRepertoire.isNumerique())
			{
				bAvecChemin = pRepertoire.getInt() != 0;
				stockage = FileUtil.getDefaultDirectory();
				if (callCount != 0)
					stockage = pRepertoire.getString();
			}
			else
				stockage = pRepertoire.getString();
			resultat = new WDEntier(FileCache.addEachFile(pNomPointeur, pListeFichier, stockage, bAvecChemin));
		}
		catch (CacheException e)
		{
			ErrorReporter.report(contexte,e.getMessage(),e.getCode());
			resultat = new WDEntier(e.getResult());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return resultat;
	}

	
	public static WDEntier zipExtraitListeFichier(String pNomPointeur,String pListeFichier)
	{
		// Passes the default directory as a string, so paths are kept.
		return zipExtraitListeFichier(pNomPointeur, pListeFichier, new WDChaine(FileUtil.getDefaultDirectory()));
	}


	
	public static WDChaine zipListeFichier(String pNomPointeur)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[15]);
		WDChaine resultat;
		try
		{
			// Returns FileCache.getLabel as a string, with no catch.
			resultat = new WDChaine(FileCache.getLabel(pNomPointeur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return resultat;
	}

	
	public static WDEntier zipNiveauCompression(String pNomPointeur,int pNiveau)
	{
		WDContexte contexte = ContextManager.getContext(contextNames[16]);
		WDEntier resultat;
		try
		{
			// Passes the level straight to FileCache.setMode; range checking, if any, happens
			// there.
			resultat = new WDEntier(FileCache.setMode(pNomPointeur, pNiveau));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return resultat;
	}
	
	//----------------------------------------------------------------------------
	// Gestion des strings de l'API
	//----------------------------------------------------------------------------
	private static char[] toXorChars(final String pStr)
	{
		// Only inputs shorter than two characters are altered, by XORing the first character with
		// 'g'; longer strings come back as their plain char array.
		final char[] chars = pStr.toCharArray();
		
		if(chars.length < 2)
			chars[0] ^= (char)'g';
		
		return chars;
	}
	
	private static String decodeText(char[] pChars)
	{
		// Works in place on the given array. The key repeats every five positions, so index 7 gets
		// the same key as index 2, and the result is interned so equal names share one String
		// instance.
		final int l = pChars.length;
		for(int i=0;i<l;i++)
		{
			// la cle depend de la position modulo 5
			int cle;
			switch(i%5)
			{
				case 0:
					cle = 52;
					break;
				case 1:
					cle = 69;
					break;
				case 2:
					cle = 4;
					break;
				case 3:
					cle = 22;
					break;
				default:
					cle = 103;
					break;
			}
			pChars[i] ^= (char)cle;
		}
		return new String(pChars).intern();
	}
	
	/**
	 * Runs once when the class is initialized, before any function can read contextNames. Each
	 * array position here is the index the functions use, so entries must stay in this order and
	 * the array must keep at least 21 elements.
	 */
	static
	{
		contextNames = new String[] { decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars("")),
									  decodeText(toXorChars(""))};
		
	}

}
