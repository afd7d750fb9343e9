/*
 * Controls text-to-speech through TtsRegistry: initialising it, reading text or a file aloud,
 * checking whether speech is running, and stopping it. Every call runs inside a context from
 * ContextRegistry, and that context is ended in finally. The initialise, read-text and read-file
 * methods catch MediaException, report it as non-fatal and return false or 0. The running check
 * and stop catch nothing, so their exceptions propagate. The overloads supply defaults: language 5
 * and no purge.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.speech.tts.TtsRegistry;

public class WDAPISyntheseVocale {


	public final static WDBooleen syntheseVocaleInitialise(final int pQueue,final int pLangue){
		// contextNames indices are: 3 initialise, 4 read text, 2 read file, 0 running check and 1
		// stop.
		WDContexte vWDContexte = ContextRegistry.callFunction(contextNames[3],true);
		try {
			TtsRegistry.initialise(pQueue,pLangue);
			return new WDBooleen(true);
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(vWDContexte,e.getMessage(),e.getDetail());
			return new WDBooleen(false);
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDBooleen syntheseVocaleInitialise(final int pQueue){
		// The language defaults to 5.
		return syntheseVocaleInitialise(pQueue,5);
	}

	public final static WDEntier syntheseVocaleLitTexte(final String pContenu,final boolean pPurge){
		WDContexte vWDContexte = ContextRegistry.callFunction(contextNames[4],true);
		try {
			// The integer from litTexte is wrapped unchanged. 0 is produced only by the catch
			// below.
			return new WDEntier(TtsRegistry.litTexte(pContenu,pPurge));
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(vWDContexte,e.getMessage(),e.getDetail());
			return new WDEntier(0);

		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDEntier syntheseVocaleLitTexte(final String pContenu){
		// The default is no purge: pPurge is false.
		return syntheseVocaleLitTexte(pContenu,false);
	}

	public final static WDEntier syntheseVocaleLitFichier(final String pFichier,final boolean pPurge){
		WDContexte vWDContexte = ContextRegistry.callFunction(contextNames[2],true);
		try {
			return new WDEntier(TtsRegistry.litFichier(pFichier,pPurge));
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(vWDContexte,e.getMessage(),e.getDetail());
			return new WDEntier(0);
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDEntier syntheseVocaleLitFichier(final String pFichier){
		// The default is no purge: pPurge is false.
		return syntheseVocaleLitFichier(pFichier,false);
	}

	public final static WDBooleen syntheseVocaleEnCours(){
		WDContexte vWDContexte = ContextRegistry.callFunction(contextNames[0],true);
		try {
			// No MediaException handling here, so any failure propagates after finally.
			return new WDBooleen(TtsRegistry.estEnCours());
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static void syntheseVocaleArrete(){
		WDContexte vWDContexte = ContextRegistry.callFunction(contextNames[1],true);
		try {
			TtsRegistry.arrete();
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}


	private static final char[] srcChars={92,124,33,31,88};
	/**
	 * The five names are built once, after srcChars, which decodeChars depends on.
	 */
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length>0 && retour.length<2){
			retour[0]^=0x58;
		}
		return retour;
	}

	// Décodage XOR des noms de contexte
	private static String decodeChars(char[]input){
		String retour="";

		for(int vIdx=0, vLength=input.length;vIdx<vLength;vIdx++){
			final char c = input[vIdx];
			input[vIdx]=(char)(c^srcChars[vIdx%5]);
		}
		retour=new String(input);
		return retour.intern();
	}
}
