/*
 * Shows a toast message through ToastUtils inside a context from ContextRegistry, which the
 * finally block always ends. The shorter overloads fill in defaults: position 0, style 2 and a
 * last argument of 1. Every overload ends in the four-argument form.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.toast.ToastUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;

public class WDAPIToast {


	public final static void toastAffiche(String pMessage, final int position, final int stylei,final int defaut){
		// This uses the one-argument form of callFunction, without the boolean flag that the other
		// classes here pass.
		WDContexte vWDContexte=ContextRegistry.callFunction(contextName);
		try{
			ToastUtils.show(pMessage, position, stylei, defaut);
		}finally{
			vWDContexte.finExecFoncWL();
		}

	}
	public final static void toastAffiche(String pMessage, final int position,final int style){
		// Keeps the caller's style and sets the last argument to 1.
		toastAffiche(pMessage, position, style,1);
	}
	public final static void toastAffiche(String pMessage, final int position){
		toastAffiche(pMessage, position, 2,1);
	}
	public final static void toastAffiche(final String pMessage){
		toastAffiche(pMessage, 0, 2,1);
	}


	private static final char[] srcChars={15,39,68,125,36};
	/**
	 * This must follow srcChars, which decodeChars reads, because static fields initialise in
	 * textual order.
	 */
	private static final String contextName=decodeChars(toXoredChars(""));
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length==1){
			retour[0]^=0x24;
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
