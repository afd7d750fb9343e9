/*
 * Reports information about the running application and starts external processes. exeInfo picks a
 * value by comparing its argument, ignoring case, with entries of STRINGS; lanceAppli and ddeLance
 * both call FileExecutor.runProcess and differ in how they wrap its result; exeDonnePID returns
 * the process id. Each method creates a WDContexte keyed by a STRINGS entry and closes it in
 * finally. The table is decoded with a key set of its own, so its entries cannot be shared with
 * other classes' tables.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.system.ExecutableInfo;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.FileExecutor;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public class WDAPIExe
{
	// Encoded string table, decoded when the class is loaded
	private static final String[] STRINGS = 
	{ 
		unscramble(scramble("")), 
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")), 
		unscramble(scramble("")), 
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
	};

	public static WDChaine exeInfo(String psType)
	{
		WDChaine wRet = null;
		WDContexte contexte = ContextFactory.create(STRINGS[7]);
		try
		{
			// The comparisons run in order and the first match, ignoring case, wins; an
			// unrecognized type gives an empty WDChaine instead of failing.
			if( psType.equalsIgnoreCase(STRINGS[3]) )
			{
				wRet = new WDChaine(Application.getInstance().getAppInfo().getJar());
			}
			else if( psType.equalsIgnoreCase(STRINGS[4]) )
			{
				wRet = new WDChaine(Application.getInstance().getAppInfo().getVersionApplication());
			}
			else if( psType.equalsIgnoreCase(STRINGS[8]) )
			{
				wRet = new WDChaine(ExecutableInfo.getPath());
			}
			else if( psType.equalsIgnoreCase(STRINGS[5]) )
			{
					// Reads a JVM system property named by STRINGS[6]; System.getProperty returns
					// null when that property is not set.
					wRet = new WDChaine(System.getProperty(STRINGS[6]));
			}
			else
			{
				wRet = new WDChaine("");
			}
		}
		finally
		{
			contexte.close();
		}
		return wRet;
	}

	public static WDEntier4 lanceAppli(String psExec, int pnMode, int pnAttendre, String psParams)
	{
		WDEntier4 wRet = null;
		WDContexte contexte = ContextFactory.create(STRINGS[2]);
		try
		{
			// The integer from runProcess becomes the result; on BaseException the error is
			// reported with this context and the result is 0.
			wRet = new WDEntier4(FileExecutor.runProcess(psExec, //String psPath
					pnAttendre, // int pnAttente
					psParams // String psParam
			));
		}
		catch(BaseException e)
		{
			WDErreurManager.reportError(contexte,e.getMessage(), e.getDetail());
			wRet = new WDEntier4(0);
		}
		finally
		{
			contexte.close();
		}
		return wRet;
	}

	public static WDEntier4 lanceAppli(String psExec, int pnMode, int pnAttendre)
	{
		return lanceAppli(psExec, pnMode, pnAttendre, "");
	}

	public static WDEntier4 lanceAppli(String psExec, int pnMode)
	{
		// When omitted, wait defaults to 0 and mode defaults to 1.
		return lanceAppli(psExec, pnMode, 0, "");
	}

	public static WDEntier4 lanceAppli(String psExec)
	{
		return lanceAppli(psExec, 1, 0, "");
	}

	public static WDBooleen ddeLance(String psExec, int pnMode, boolean pnAttendre, String psParams)
	{
		WDBooleen wRet = null;
		WDContexte contexte = ContextFactory.create(STRINGS[9]);
		try
		{
			// The boolean wait flag is mapped to 1 or 0 for runProcess, and its result is wrapped
			// as a WDBooleen.
			wRet = new WDBooleen(FileExecutor.runProcess(psExec, //String psPath
					pnAttendre ? 1 : 0, // int pnAttente
					psParams // String psParam
			));
		}
		catch(BaseException e)
		{
			// On BaseException the error is reported and false is returned.
			WDErreurManager.reportError(contexte,e.getMessage(), e.getDetail());
			wRet = new WDBooleen(false);
		}
		finally
		{
			contexte.close();
		}
		return wRet;
	}

	public static WDBooleen ddeLance(String psExec, int pnMode, boolean pnAttendre)
	{
		return ddeLance(psExec, pnMode, pnAttendre, "");
	}

	public static WDBooleen ddeLance(String psExec, int pnMode)
	{
		return ddeLance(psExec, pnMode, false, "");
	}

	public static WDBooleen ddeLance(String psExec)
	{
		return ddeLance(psExec, 1, false, "");
	}

	public final static WDObjet exeDonnePID(int pnCodePIDDonne)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[0]);
		try
		{
			// Any code other than 3 reports an error built from STRINGS[1]; the process id is
			// still read afterward if reportError returns.
			if (pnCodePIDDonne != 3)
				WDErreurManager.reportError(MessageBuilder.build(STRINGS[1], new String[0]));
    		return new WDEntier8(PlatformInfo.getProcessId());
		}
		finally
		{
			contexte.close();
		}
	}

	public final static WDObjet exeDonnePID()
	{
		// Code 3 is the default and is the only value that raises no error.
		return exeDonnePID(3);
	}
	
		private static char[] scramble(String str)
		{
			final char[] t = str.toCharArray();
			// XORs element 0 with 0x7c only for arrays of fewer than 2 elements.
			if( t.length < 2 ) t[0] ^= 0x7c;
			return t;
		}

		// XOR each character with a repeating 5-value key
		private static String unscramble(char[] chars)
		{
			char[] t = chars;
			int nSize = t.length;
			int i=0;
			while( nSize>i )
			{
				int nKey;
				// Same cycling pattern as the other class, but with different key values, so each
				// table must be decoded by its own class's unscramble.
				switch( i % 5 )
				{
					case 0: nKey = 16; break;
					case 1: nKey = 60; break;
					case 2: nKey = 20; break;
					case 3: nKey = 88; break;
					default: nKey = 124; break;
				}
				t[i] = (char)(t[i] ^ nKey);
				i++;
			}
			return new String(t).intern();
		}

}
