/*
 * Runnable that starts a project: it calls initProjet, marks the project loaded, then opens the
 * named window in mode 2, or closes the project when no window name was given. A WDException
 * passes through unchanged, while any other exception is shown with WDAPIJava.afficherErreur as
 * the message for cleMessage, a newline and the exception text.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ProjetLauncher implements Runnable {
	private final String fenetreNom;
	private final WDProjet projet;

	ProjetLauncher(WDProjet projet, String fenetreNom) {
		this.projet = projet;
		this.fenetreNom = fenetreNom;
	}
	
	public void run() {
		try {
			projet.initProjet();
			projet.setCharge(true);
			if (fenetreNom != null) {
				projet.ouvre(2, fenetreNom);
			} else {
				projet.fermerProjet();
			}
        } catch (WDException e) {
            throw e;
       	} catch (Exception e) {
       		// Starts empty so that a null exception message adds nothing after the newline.
       		String msg = "";
       		if (e.getMessage() != null) {
       			msg = e.getMessage(); 
       		}
       		
       		WDAPIJava.afficherErreur(WDMSG.getMessage(cleMessage)+"\n"+msg);
		}
	}

	private static String cleMessage = decodeString(decodeChars(""));
	
	
	private static char[] decodeChars(String chars){
	    char[] rc = chars.toCharArray();
	    if(rc.length < 2){
	       rc[0] = (char)((int)rc[0]^45);
	    }
	    return rc;
	 
	}
	
	private static String decodeString(char[] chars){
	    for(int i=0, length = chars.length;length>i;i++){
	        // Each char is XORed in place with one of five values chosen by its index modulo 5,
	        // and the result is interned.
	        chars[i] = (char)((int)chars[i]^(((i%5) == 0)?64:
	         (((i%5) == 1)?107:
	          (((i%5) == 2)?47:
	           (((i%5) == 3)?95:
	            (((i%5) == 4)?45:0)))))); 
	    }
	    return new String(chars).intern();    
	}
}
