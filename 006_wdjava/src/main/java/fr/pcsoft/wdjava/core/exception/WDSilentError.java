package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur dont la pile d'appels n'est pas imprimée.
 */
public class WDSilentError  extends Error {

	@Override
	public String getMessage() {
		return STRINGS_SILENCE_ERROR[1];
	}	
	@Override
	public void printStackTrace() {
		// PAS DE MAIN_EXCEPTION
    }    
	@Override
    public void printStackTrace(PrintStream s) {
    	s.println(STRINGS_SILENCE_ERROR[0] );
    }    
	@Override
    public void printStackTrace(PrintWriter s) {
		// PAS DE MAIN_EXCEPTION
    }  
	
  	/**
  	 * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux
  	 * caractères voit son premier caractère masqué par la clé finale
  	 */
  	private static char[] encodeChars(String text) {
  	  char[] chars = text.toCharArray();
  	  
  	  if (chars.length < 2 && chars.length > 0) {
        chars[0] ^= 79;
  	  }
  	  return chars;
  	}

  	/**
  	 * décodage de la chaîne avec la clé de codage associée 
  	 */
  	@SuppressWarnings("nls")
  	private static String decodeChars(char[] chars) {
  	  for (int i = 0, max = chars.length; i < max;i++) {
  	    int key = 79;
  	    switch (i%5) {
  	      case 0:
  	        key = 90;
  	        break;
  	      case 1:
  	        key = 64;
  	        break;
  	      case 2:
  	        key = 126;
  	        break;
  	      case 3:
  	        key = 55;
  	        break;
  	    }
  	    chars[i] ^= key;
  	  }
  	  return new String(chars).intern();
  	}	  
	
	private static final String[] STRINGS_SILENCE_ERROR = {
		decodeChars(encodeChars("" )), //$NON-NLS-1$
		decodeChars(encodeChars("" )), //$NON-NLS-1$
	};	 	
}
