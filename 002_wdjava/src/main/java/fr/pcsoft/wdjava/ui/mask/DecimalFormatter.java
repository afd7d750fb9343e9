/*
 * Filters a single typed digit or dot against the field's displayed text. A dot typed right after
 * a trailing dot, with the caret at the end and nothing selected, is refused with "". Two specific
 * displayed values, followed by a given digit, are replaced by fixed texts with preset InputMask
 * offsets; other input passes unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class DecimalFormatter implements TextFilter
{
	final InputMask inputMask;
    /**
     * Four fixed strings decoded once when the class loads; apply compares the display with
     * entries 3 and 1 and substitutes entries 2 and 0.
     */
    private final static String[] masks = new String[]{
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))
    };

	DecimalFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    if(text.length()!=1)
	        return(text);
	    char c=text.charAt(0);
	    if(!Character.isDigit(c) && c!='.')
	        return text;
	    String s=field.getTexteAffiche();
	    int size=s.length();

	    if(c=='.')
	    {
	        // Only when nothing is selected and the caret sits at the end; a dot typed elsewhere
	        // or over a selection falls through and is kept.
	        if(size>0 && s.charAt(size-1)=='.' && field.getDebutSelection()==field.getFinSelection() && field.getFinSelection()==size)
	            return "";
	    }

	    // At most one substitution per keystroke; it replaces the typed character entirely and
	    // sets the match range to 3..9 or 3..8.
	    if(s.equals(masks[3]) && c=='7')
	    {
	    	text = masks[2];
	        this.inputMask.lastMatchOffsets[0]=3;
	        this.inputMask.lastMatchOffsets[1]=9;
	    }
	    else
	        if(s.equals(masks[1]) && c=='2')
	        {
	        	text = masks[0];
	            this.inputMask.lastMatchOffsets[0]=3;
	            this.inputMask.lastMatchOffsets[1]=8;
	        }
	    return text;
	}
	
	
	/**
	 * An array shorter than two characters has its first character XORed with the same value the
	 * key uses at cycle position four.
	 */
	static private char[] toXorChars(String data){
	    char[] cryptData = data.toCharArray() ;
	    if (cryptData.length < 2)
	    {
	    	cryptData[0] ^= (char)57;
	    }
	    return cryptData;
	}
	// Décodage XOR avec une clé cyclique de 5 valeurs
	static private String xorDecode(char[] cryptData)
	{
	    // Each character is XORed in place with the key value chosen by its index modulo five;
	    // interning the result makes equal decoded strings share one instance.
	    for(int i= 0, l = cryptData.length; i<l ; i++)
	    {
	        char xorValue;
	        switch(i%5)
	        {
	            case 0 :  xorValue = (char) 68;
	                break;
	            case 1 :  xorValue = (char) 39;
	                break;
	            case 2 :  xorValue = (char) 19;
	                break;
	            case 3 :  xorValue = (char) 14;
	                break;
	            default:  xorValue = (char) 57;
	                break;
	        }
	        cryptData[i] ^= xorValue;
	    }
	    return (new String(cryptData)).intern() ;
	}

}
