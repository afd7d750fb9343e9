/*
 * Replaces a fixed string with another in the typed text through LineJoiner.replace, taking the
 * pair in reverse order: entry 1 is searched for and entry 0 inserted. Both are decoded once at
 * class load with this class's own five-value XOR key.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class ReverseReplaceFormatter implements TextFilter
{
	final InputMask inputMask;
	/**
	 * Stored as entry 0 then entry 1; apply reads them in the opposite order.
	 */
	private final static String[] masks = new String[]{
	    xorDecode(toXorChars("")),
	    xorDecode(toXorChars(""))
	};

	ReverseReplaceFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    text=LineJoiner.replace(text, masks[1], masks[0]);
		return text;
	}
	
	
	static private char[] toXorChars(String data){
	    char[] cryptData = data.toCharArray() ;
	    // Arrays shorter than two characters get their first character XORed with the key's
	    // position-four value before the cyclic decode.
	    if (cryptData.length < 2)
	    {
	    	cryptData[0] ^= (char)44;
	    }
	    return cryptData;
	}
	// Décodage XOR avec une clé cyclique de 5 valeurs
	static private String xorDecode(char[] cryptData)
	{
	    for(int i= 0, l = cryptData.length; i<l ; i++)
	    {
	        char xorValue;
	        // The key repeats every five characters, indexed by i%5.
	        switch(i%5)
	        {
	            case 0 :  xorValue = (char) 57;
	                break;
	            case 1 :  xorValue = (char) 114;
	                break;
	            case 2 :  xorValue = (char) 27;
	                break;
	            case 3 :  xorValue = (char) 81;
	                break;
	            default:  xorValue = (char) 44;
	                break;
	        }
	        cryptData[i] ^= xorValue;
	    }
	    // Interning makes the decoded strings canonical shared instances.
	    return (new String(cryptData)).intern() ;
	}

}
