/*
 * Converts HTML text to plain text by delegating to WebLinks.htmlToText. The call is wrapped in a
 * simple context from ContexteManager, and the finally block always ends that context, even if the
 * conversion throws.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.network.WebLinks;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContexteManager;

public class WDAPIRtf {


	public static WDChaine htmlVersTexte(String _vsHTML) {
		WDContexte vWDContexte=ContexteManager.creerContexteSimple(contextName);
		try{
			return new WDChaine(WebLinks.htmlToText(_vsHTML));
		}finally{
			vWDContexte.finExecFoncWL();
		}
	}
	private static final char[] srcChars={98,107,106,108,109};
	/**
	 * This must follow srcChars, which decodeChars reads, because static fields initialise in
	 * textual order.
	 */
	private static final String contextName=decodeChars(toXoredChars(""));
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length<2){
			retour[0]^=0x6D;
		}
		return retour;
	}

	// Décodage XOR du nom de contexte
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
