/*
 * Executable-level runtime functions. exeInfo returns one of several application or system values,
 * chosen by matching its argument case-insensitively against stringTable entries. lanceAppli and
 * ddeLance both start an external program or document through ApplicationLauncher.launch. When
 * launch throws a CodedException, its message and code are reported and 0 or false is returned.
 * Each function takes a WDContexte from GestionnaireContexte and leaves it in a finally block.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPIExe {

    public static WDChaine exeInfo(String pArg){
        final WDContexte ctx = GestionnaireContexte.getContexte(stringTable[2]);
        try {
	        // Checks entries 5, 1, 0 and 3 in that order; the first match wins, and an unmatched
	        // argument gives an empty string.
	        if (pArg.equalsIgnoreCase(stringTable[5])) {
	        	return new WDChaine(fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getJar());
	        }else if (pArg.equalsIgnoreCase(stringTable[1])) {
	        	return new WDChaine(fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getVersionApplication());
	        }else if (pArg.equalsIgnoreCase(stringTable[0])) {
	        	return new WDChaine(fr.pcsoft.wdjava.core.systeme.ExecutableInfo.getInfo());
	        } else if( pArg.equalsIgnoreCase(stringTable[3])) {
	        	// The returned value is the system property whose name is stringTable[4].
	        	return new WDChaine(System.getProperty(stringTable[4]));
	        } else{
	        	return new WDChaine("");
	        }

		} finally {
			ctx.leave();
        }
    }

    public static WDEntier lanceAppli(String pProgramme, int pConserverLanceurEssai, int pModeAffichageInitial,String pArg){
        final WDContexte ctx = GestionnaireContexte.getContexte(stringTable[7]);
        try{
			// Only the program, the initial display mode and the argument string are passed to
			// launch.
			return new WDEntier(fr.pcsoft.wdjava.core.utils.ApplicationLauncher.launch(pProgramme, pModeAffichageInitial, pArg));
        }
        catch(CodedException e)
		{
			// The catch block runs before finally, so the error is reported while the context is
			// still active.
			WDErreurManager.signalerErreurContexte(ctx, e.getMessage(), e.getCode());
		}
        finally
        {
            ctx.leave();
        }

        // Reached only after a CodedException has been caught.
        return new WDEntier(0);
    }

    public static WDEntier lanceAppli(String pProgramme, int pConserverLanceurEssai, int pModeAffichageInitial){
        // Passes an empty argument string.
        return lanceAppli(pProgramme, pConserverLanceurEssai, pModeAffichageInitial, "");
    }
    public static WDEntier lanceAppli(String pProgramme, int pConserverLanceurEssai){
        // Uses display mode 0 and an empty argument string.
        return lanceAppli(pProgramme, pConserverLanceurEssai, 0, "");
    }
    public static WDEntier lanceAppli(String pProgramme){
		// Uses 1 for the launcher flag, display mode 0 and no arguments.
		return lanceAppli(pProgramme, 1, 0, "");
    }

	public static WDBooleen ddeLance(String pDocument, int pIgnoré, boolean pInstanceUnique, String pArg){
        final WDContexte ctx = GestionnaireContexte.getContexte(stringTable[6]);
        try{
			// The single-instance flag becomes 1 or 0 and goes into the slot that lanceAppli fills
			// with the display mode.
			return new WDBooleen(fr.pcsoft.wdjava.core.utils.ApplicationLauncher.launch(pDocument,pInstanceUnique?1:0,pArg));
        }
        catch(CodedException e)
		{
			WDErreurManager.signalerErreurContexte(ctx, e.getMessage(), e.getCode());
		}
        finally
        {
            ctx.leave();
        }

        // Reached only after a caught CodedException.
        return new WDBooleen(false);
    }

    
    public static WDBooleen ddeLance(String pDocument, int pIgnoré, boolean pInstanceUnique){
		// Passes an empty argument string.
		return ddeLance(pDocument,pIgnoré,pInstanceUnique,"");
    }

    
    public static WDBooleen ddeLance(String pDocument, int pIgnoré){
		// Uses no single instance and no arguments.
		return ddeLance(pDocument,pIgnoré,false,"");
    }
    
    
    public static WDBooleen ddeLance(String pDocument){
		// Uses 1 for the ignored value, no single instance and no arguments.
		return ddeLance(pDocument,1,false,"");
    }



	/**
	 * By index: 0, 1, 3 and 5 are the keywords that exeInfo accepts, 4 is a system property name,
	 * and 2, 6 and 7 are context names.
	 */
	private static final String []stringTable={        
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars(""))
     };

     
     // Single-character strings get an extra XOR before decoding
     private static char[] toXorChars(String s) {
        char[]c=s.toCharArray();
        // Only entries of exactly one character receive this extra XOR.
        if( c.length==1){
            c[0] = (char) (c[0] ^ '\f');
        }
        return c;
    }

    // Decodes a string table entry with a rolling five-byte XOR key
    private static String xorToString(char[]c ) {
        // The key is chosen by i % 5, so index 6 takes the case 1 key; the array is changed in
        // place.
        for(int i=0,nMax=c.length;i<nMax;i++){
            switch(i % 5){
              case 0:
                c[i] = (char)(c[i] ^ '_');
                break;
              case 1:
                c[i] = (char)(c[i] ^ '\024');
                break;
              case 2:
                c[i] = (char)(c[i] ^ 'J');
                break;
              case 3:
                c[i] = (char)(c[i] ^ '~');
                break;
              default:
                c[i] = (char)(c[i] ^ '\f');
                break;
            }
        }

        // Interning makes equal entries share one String instance.
        return new String(c).intern();
    }
}
