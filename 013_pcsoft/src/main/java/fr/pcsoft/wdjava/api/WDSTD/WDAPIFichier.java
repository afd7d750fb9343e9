/*
 * Adds two calls to the common file API: extracting a resource and giving the path of the data
 * file. fExtraitRessource enters an execution context and asks ResourceExtractor to extract the
 * named resource into a directory. On success it returns true; a ResourceException is reported
 * instead of propagated, and false is returned. The context is closed in finally.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.exception.ResourceException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.ResourceExtractor;

public class WDAPIFichier extends WDAPIFichier_Commun
{
	/**
	 * Single label passed to ExecutionContext.enter by fExtraitRessource.
	 */
	private static final String decodedString=decryptString(toXorChars(""));

	public static final WDBooleen fExtraitRessource(String sNomRessourceASP, String repWindev)
	{
	    WDContexte oContexte = ExecutionContext.enter(decodedString);		
	    try
	    {
	        ResourceExtractor.extract(sNomRessourceASP, repWindev);	        
	        return new WDBooleen(true);
	    }
	    catch (ResourceException e)
	    {
	        // The error is raised against the still-open context, with the exception's message and
	        // code, before finally closes it.
	        WDErreurManager.raiseError(oContexte, e.getMessage(), e.getCode());
            return new WDBooleen(false);	
	    }
	    finally
	    {
	      oContexte.finExecFoncWL();
	    }
	}

	public static final WDBooleen fExtraitRessource(String sNomRessourceASP)
	{
	    // Passes an empty string as the directory argument.
	    return fExtraitRessource(sNomRessourceASP, "");
	}

	public static final WDChaine fRepDonnees()
	{
		// Returns the path of the database file from DeviceUtils, without entering an execution
		// context.
		return new WDChaine(DeviceUtils.getDatabaseFile().getPath());
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		// A one-character input has that character XORed with 0x10 first.
		if(res.length<2) { res[0] ^= 0x10; }
		return res ;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for(int i = 0, len = resultat.length; i < len; i++) {
			c = resultat[i];
			// The key cycles with the index modulo 5: index 6 gives 6 % 5 = 1, so the key is 0x21.
			switch (i%5)
			{
				case 0 : marque = 0x58; break;
				case 1 : marque = 0x21; break;
				case 2 : marque = 0xb; break;
				case 3 : marque = 0x42; break;
				default : marque = 0x10; break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		return new String(resultat).intern();
	}
}
