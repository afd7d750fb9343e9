package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.speech.tts.TtsRegistry;
import fr.pcsoft.wdjava.framework.utils.ContexteManager;

public class WDAPISyntheseVocale {


	public final static WDBooleen syntheseVocaleInitialise(final int pQueue,final int pLangue){
		WDContexte vWDContexte = ContexteManager.creerContexteApiMin(contextNames[3],true,false, AndroidVersion.DONUT.getNumero());
		try {
			TtsRegistry.initialise(pQueue,pLangue);
			return new WDBooleen(true);
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(vWDContexte,e.getMessage(),e.getDetailErreur());
			return new WDBooleen(false);
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDBooleen syntheseVocaleInitialise(final int pQueue){
		return syntheseVocaleInitialise(pQueue,5);
	}

	public final static WDEntier syntheseVocaleLitTexte(final String pContenu,final boolean pPurge){
		WDContexte vWDContexte = ContexteManager.creerContexteApiMin(contextNames[4],true,false, AndroidVersion.DONUT.getNumero());
		try {
			return new WDEntier(TtsRegistry.litTexte(pContenu,pPurge));
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(vWDContexte,e.getMessage(),e.getDetailErreur());
			return new WDEntier(0);

		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDEntier syntheseVocaleLitTexte(final String pContenu){
		return syntheseVocaleLitTexte(pContenu,false);
	}

	public final static WDEntier syntheseVocaleLitFichier(final String pFichier,final boolean pPurge){
		WDContexte vWDContexte = ContexteManager.creerContexteApiMin(contextNames[2],true,false, AndroidVersion.DONUT.getNumero());
		try {
			return new WDEntier(TtsRegistry.litFichier(pFichier,pPurge));
		} catch (MediaException e) {
			WDErreurManager.signalerErreur(vWDContexte,e.getMessage(),e.getDetailErreur());
			return new WDEntier(0);
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static WDEntier syntheseVocaleLitFichier(final String pFichier){
		return syntheseVocaleLitFichier(pFichier,false);
	}

	public final static WDBooleen syntheseVocaleEnCours(){
		WDContexte vWDContexte = ContexteManager.creerContexteApiMin(contextNames[0],true,false, AndroidVersion.DONUT.getNumero());
		try {
			return new WDBooleen(TtsRegistry.estEnCours());
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}

	public final static void syntheseVocaleArrete(){
		WDContexte vWDContexte = ContexteManager.creerContexteApiMin(contextNames[1],true,false, AndroidVersion.DONUT.getNumero());
		try {
			TtsRegistry.arrete();
		}
		finally{
			vWDContexte.finExecFoncWL();
		}
	}


	private static final char[] srcChars={92,124,33,31,88};
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length<2){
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
