/*
 * Implements standard-library functions that report facts about the running application and start
 * external programs. exeInfo matches its argument against keywords from aS and returns the jar,
 * version or system-property data. lanceAppli and ddeLance pass a command, a flag value and an
 * extra string to ProcessLauncher.launch. The full-argument form of each opens a context keyed by
 * aS and closes it in finally. Launch failures go to ErrorReporter and come back as 0 or false
 * instead of being thrown.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.codec.ProcessLauncher;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorCodeException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.info.WDInfoVersion;

/**
 * Implémentations des fonctions d'exécution de la librairie Standard.
 */
public class WDAPIExe
{
	/**
	 * Context names and exeInfo keywords, indexed by the methods below.
	 */
	private static String[] aS=new String[]{
			xorDecode(
					toXorChars(
							/* 0*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 1*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 2*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 3*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 4*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 5*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 6*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 7*/""
					)
			),
	};


	/**
	 * <p>
	 * Récupèration d'un paramètre de l'.exe.
	 */
	public static WDChaine exeInfo(String sP)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[3]);
		try
		{
			// Keywords are compared ignoring case and tested in this order; the first match wins,
			// and an unknown keyword gives an empty string.
			if(sP.equalsIgnoreCase(aS[2]))
				return new WDChaine(WDProjet.getInstance().getJar());
			if(sP.equalsIgnoreCase(aS[1]))
				return new WDChaine(WDProjet.getInstance().getVersionApplication());
			if(sP.equalsIgnoreCase(aS[6]))
				return new WDChaine(WDInfoVersion.getNumeroVersion());
			// This keyword returns a system property whose name is itself taken from aS.
			if(sP.equalsIgnoreCase(aS[5]))
				return new WDChaine(System.getProperty(aS[4]));
			return new WDChaine("");
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Exécution d'une application externe.
	 */
	public static WDEntier lanceAppli(String s,int i,int flags,String s1)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[0]);
		try
		{
			// The launcher's result is wrapped as an integer.
			return new WDEntier(ProcessLauncher.launch(s,flags,s1));
		}
		catch(ErrorCodeException e)
		{
			// The error is reported with the open context, the message and the error code; the
			// method then returns 0 once finally has run.
			ErrorReporter.report(ctx, e.getMessage(), e.getErrorCode());
		}
		finally
		{
			ctx.finExecFoncWL();
		}
		return new WDEntier(0);
	}

	/**
	 * <p>
	 * Exécution d'une application externe.
	 */
	public static WDEntier lanceAppli(String s,int i,int flags)
	{
		return lanceAppli(s,i,flags,"");
	}

	/**
	 * <p>
	 * Exécution d'une application externe.
	 */
	public static WDEntier lanceAppli(String s,int i)
	{
		return lanceAppli(s,i,0,"");
	}

	/**
	 * <p>
	 * Exécution d'une application externe.
	 */
	public static WDEntier lanceAppli(String s)
	{
		// Defaults: 1 as the second argument, no flags and no extra string.
		return lanceAppli(s,1,0,"");
	}

	/**
	 * <p>
	 * Exécution d'un programme externe.
	 */
	public static WDBooleen ddeLance(String s,int i,boolean flag,String s1)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[7]);
		try
		{
			// The boolean becomes the launch flag value: true as 1, false as 0.
			return new WDBooleen(ProcessLauncher.launch(s,flag?1:0,s1));
		}
		catch(ErrorCodeException e)
		{
			// Reported the same way as in lanceAppli; false is returned afterwards.
			ErrorReporter.report(ctx, e.getMessage(), e.getErrorCode());
		}
		finally
		{
			ctx.finExecFoncWL();
		}
		return new WDBooleen(false);
	}

	/**
	 * <p>
	 * Exécution d'un programme externe.
	 */
	public static WDBooleen ddeLance(String s,int i,boolean flag)
	{
		return ddeLance(s,i,flag,"");
	}

	/**
	 * <p>
	 * Exécution d'un programme externe.
	 */
	public static WDBooleen ddeLance(String s,int i)
	{
		return ddeLance(s,i,false,"");
	}

	/**
	 * <p>
	 * Exécution d'un programme externe.
	 */
	public static WDBooleen ddeLance(String s)
	{
		// Defaults: 1 as the second argument, flag false and no extra string.
		return ddeLance(s,1,false,"");
	}

	/**
	 * Obfuscation :
	 * Encodage.
	 */
	private static char[] toXorChars(String txt) 
	{
	  final char[] chars=txt.toCharArray();
	  final int len=chars.length;
	  if(len<2) 
	  {
	    // Only an array shorter than two chars has its first char XORed with 0x5E.
	    chars[0] ^= 0x5E;
	  }
	  return chars;
	}

	/**
	 * Obfuscation :
	 * Décodage.
	 */
	private static String xorDecode(final char[] chars) 
	{
		final int len=chars.length;
		for(int i=0;len>i;i++)
		{
	    int key;
	    // Keys chosen by position mod 5; positions 2 and 3 share key 28, so index 8 (8 % 5 = 3)
	    // also uses 28.
	    switch(i%5)
	    {
	      case 0: key=70; break;
	      case 1: key=75; break;
	      case 2: key=28; break;
	      case 3: key=28; break;
	      default: key=94; break;
	    }
	    chars[i]=(char)(chars[i]^key);
	  }
	  return new String(chars).intern();
	}

}
