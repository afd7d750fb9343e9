/*
 * Adds and removes voice-recognition commands and starts a recognition. Each call is forwarded to
 * RecognitionResults inside a context from ContextRegistry, and that context is ended in finally.
 * A MediaException is reported as non-fatal and replaced by a neutral result: 0 for a new command
 * id, an empty WDChaine for a recognition, and nothing for a removal. An overload with no
 * parameter, whose name carries an accent, delegates with an empty parameter.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.EmptyMarker;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.speech.recognition.RecognitionResults;

public class WDAPIReconnaissanceVocale {

	public final static WDEntier reconnaissanceVocaleAjouteCommande(final EmptyMarker pCommande,final String pParam){
		WDEntier retour;
		WDContexte contexteEnCours = ContextRegistry.callFunction(contextNames[0], true);
		try {
			// The command object is turned into text with toString and passed second, after
			// pParam. The id returned by ajouteCommande is what supprimeCommande later takes.
			retour = new WDEntier(RecognitionResults.ajouteCommande(pParam,pCommande.toString()));
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(contexteEnCours,e.getMessage(),e.getDetail());
			retour = new WDEntier(0);
		}
		finally{
			contexteEnCours.finExecFoncWL();
		}
		return retour;
	}


	public final static void reconnaissanceVocaleSupprimeCommande(int pID){
		WDContexte contexteEnCours = ContextRegistry.callFunction(contextNames[2], true);
		try {
			// Errors other than MediaException are not caught and leave after the context is
			// ended.
			RecognitionResults.supprimeCommande(pID);
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(contexteEnCours,e.getMessage(),e.getDetail());
		}
		finally{
			contexteEnCours.finExecFoncWL();
		}
	}

		public static WDChaine reconnaissanceVocaleDeclenche(String _param) {
		WDContexte contexteEnCours=ContextRegistry.callFunction(contextNames[1], true);
		// The WDChaine is preset so that an empty value is returned when declenche throws a
		// MediaException.
		WDChaine retour=new WDChaine();
		try{
			retour = new WDChaine(RecognitionResults.declenche(_param));
		} catch (MediaException e) {
			ErrorHandler.notifyNonFatal(contexteEnCours,e.getMessage(),e.getDetail());
		}
		finally{
			contexteEnCours.finExecFoncWL();
		}
		return retour;
	}


public static WDChaine reconnaissanceVocaleDéclenche() {
	return  reconnaissanceVocaleDeclenche("");
}




	private static final char[] srcChars={99,3,13,45,67};
	/**
	 * Index 0 names the context of the add function, 1 that of the trigger and 2 that of the
	 * removal. The array is initialised after srcChars.
	 */
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length>0 && retour.length<2){
			retour[0]^=0x43;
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
