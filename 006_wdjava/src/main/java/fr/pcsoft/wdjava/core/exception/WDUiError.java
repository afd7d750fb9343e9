package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.PropertyBase;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreurs user interface, portant la fenêtre concernée.
 */
public class WDUiError extends Error {
	private PropertyBase component = null;

	public WDUiError(PropertyBase p_botNaturel) {
		component = p_botNaturel;
	}

	@Override
	public String getMessage() {
		return STRINGS_UI_ERROR[0];
	}
	
	public final PropertyBase getComponent() {
		return component;
	}	
	@Override
    public void printStackTrace() {
		// Pas imprimé
    }    
	@Override
    public void printStackTrace(PrintStream s) {
    	s.println(STRINGS_UI_ERROR[ 1] );
    }    
	@Override
    public void printStackTrace(PrintWriter s) {
		// Pas imprimé
    }  
	
  	/**
  	 * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux
  	 * caractères voit son premier caractère masqué par la clé finale
  	 */
  	private static char[] encodeChars(String text) {
  	  char[] chars = text.toCharArray();
  	  
  	  if (chars.length < 2 && chars.length > 0) {
        chars[0] ^= 51;
  	  }
  	  return chars;
  	}

  	/**
  	 * décodage de la chaîne avec la clé de codage associée 
  	 */
  	@SuppressWarnings("nls")
  	private static String decodeChars(char[] chars) {
  	  for (int i = 0, max = chars.length; i < max;i++) {
  	    int key = 51;
  	    switch (i%5) {
  	      case 0:
  	        key = 47;
  	        break;
  	      case 1:
  	        key = 17;
  	        break;
  	      case 2:
  	        key = 127;
  	        break;
  	      case 3:
  	        key = 127;
  	        break;
  	    }
  	    chars[i] ^= key;
  	  }
  	  return new String(chars).intern();
  	}	    	
	
    private static final String[] STRINGS_UI_ERROR = {
        decodeChars(encodeChars("" )), //$NON-NLS-1$
        decodeChars(encodeChars("" )), //$NON-NLS-1$
    };	
}
