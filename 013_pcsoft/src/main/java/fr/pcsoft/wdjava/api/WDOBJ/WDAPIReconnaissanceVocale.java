package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.EmptyMarker;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.speech.recognition.RecognitionResults;
import fr.pcsoft.wdjava.framework.utils.ContexteManager;

public class WDAPIReconnaissanceVocale {

	public final static WDEntier reconnaissanceVocaleAjouteCommande(final EmptyMarker pCommande,final String pParam){
		WDEntier retour;
		WDContexte contexteEnCours = ContexteManager.creerContexte(contextNames[0], true);
		try {
			retour = new WDEntier(RecognitionResults.ajouteCommande(pParam,pCommande.toString()));
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(contexteEnCours,e.getMessage(),e.getDetailErreur());
			retour = new WDEntier(0);
		}
		finally{
			contexteEnCours.finExecFoncWL();
		}
		return retour;
	}


	public final static void reconnaissanceVocaleSupprimeCommande(int pID){
		WDContexte contexteEnCours = ContexteManager.creerContexte(contextNames[2], true);
		try {
			RecognitionResults.supprimeCommande(pID);
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(contexteEnCours,e.getMessage(),e.getDetailErreur());
		}
		finally{
			contexteEnCours.finExecFoncWL();
		}
	}

		public static WDChaine reconnaissanceVocaleDeclenche(String _param) {
		WDContexte contexteEnCours=ContexteManager.creerContexte(contextNames[1], true);
		WDChaine retour=new WDChaine();
		try{
			retour = new WDChaine(RecognitionResults.declenche(_param));
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(contexteEnCours,e.getMessage(),e.getDetailErreur());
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
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length<2){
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
