/*
 * Opens the main menu of the window that is currently active. The work runs inside a simple
 * context from ContexteManager, and the finally block always ends that context, even if looking up
 * the window or opening the menu throws.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContexteManager;

public class WDAPIMenu {

	public static final void ouvreMenuPrincipal(){
		WDContexte contexteEnCours = ContexteManager.creerContexteSimple(contextName);
		try{
			// The window comes from the global call context. When no window is active, the call
			// does nothing.
			final WDFenetre fenetreEnCours = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
			if( fenetreEnCours != null ){
				fenetreEnCours.ouvrirMenuPrincipal();
			}
		}finally{
			contexteEnCours.finExecFoncWL();
		};
	}


	private static final char[] srcChars={31,72,60,16,95};
	/**
	 * This must stay declared after srcChars, because decodeChars reads srcChars and static fields
	 * are initialised in textual order.
	 */
	private static final String contextName=decodeChars(toXoredChars(""));
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length<2){
			retour[0]^=0x5F;
		}
		return retour;
	}

	// Décodage XOR du nom de contexte
	private static String decodeChars(char[]input){
		String retour="";

		for(int vIdx=0, vLength=input.length;vIdx<vLength;vIdx++){
			final char c = input[vIdx];
			// Each character is XORed with the key character at its index modulo 5, so the key
			// repeats every five characters.
			input[vIdx]=(char)(c^srcChars[vIdx%5]);
		}
		retour=new String(input);
		return retour.intern();
	}
}
