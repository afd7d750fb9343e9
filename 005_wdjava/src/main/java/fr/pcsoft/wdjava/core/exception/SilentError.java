/*
 * An Error whose texts come from a two-entry strings table: getMessage returns entry 0 and
 * printing to a PrintStream writes entry 1. The other two printStackTrace overloads write nothing,
 * so none of the overloads prints stack frames.
 */
package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe <code>SilentError</code><br>
 * <br>
 * Erreur Windev silencieuse.
 */
public class SilentError extends Error
{
    /**
     * A one-character literal has its character XORed with 79; empty or longer literals are
     * returned unchanged.
     */
    private static char[] toKeyChars(final String keyChars) {
    	final char[] charArray = keyChars.toCharArray();
    	if (charArray.length<2 && charArray.length > 0) {
    			charArray[0] = (char) (charArray[0]^79);
    	}
    	return charArray;   
    }

    /**
     * XORs each character in place with a key picked by position modulo 5, so index 5 uses the
     * case 0 key, and interns the result.
     */
    private static String decode(final char[] chars) {
        final char[] realStringChars = chars;
        final int realStringCharsLength = realStringChars.length;       
        for (int i = 0, ie = realStringCharsLength; i < ie; i++) {
             char cs = realStringChars[i];
             char ks = ' ';
             switch (i % 5) {
             case 0:
               ks = 127;
            break;
			case 1:
			   ks = 96;
			break;
			case 2:
			   ks = 84;
			break;
			case 3:
			   ks = 2;
			break;
			case 4:
			   ks = 79;
			break;           
			}
             realStringChars[i] = (char) (cs ^ ks);
        }         
        return new String(realStringChars).intern();
 	}
    
    private final static String[] strings = {
    	decode(toKeyChars("")),
    	decode(toKeyChars(""))
    };
	
	public SilentError()
	{
		super();
	}

	/**
	 * Méthode <code>getMessage</code>. <br>
	 * <br>
	 * Donne le message d'erreur associé.
	 */
	@Override
	public String getMessage()
	{
		return strings[0];
	}

	@Override
	public void printStackTrace()
	{

	}

	@Override
	public void printStackTrace(PrintStream _s)
	{
		_s.println(strings[1]);
	}

	@Override
	public void printStackTrace(PrintWriter _s)
	{

	}

}
