/*
 * Appends a check digit to a digit typed into a field that already shows seven characters,
 * computing it with LineJoiner over the resulting eight-character string, then stores offsets 8
 * and 9 in the owning InputMask; any other input passes unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class CheckDigitSimpleFormatter implements TextFilter
{
	final InputMask inputMask;

	CheckDigitSimpleFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    if(text.length()!=1)
	        return text;
	    char c = text.charAt(0);
	    if(!Character.isDigit(c))
	        return text;
	    String data = field.getTexteAffiche();
	    // Example: display "1234567" and typed "8" give "8" followed by the result of
	    // computeCheckDigit("12345678").
	    if(data.length() == 7 && c > '/' && c < ':')
	    {
	        text += LineJoiner.computeCheckDigit(data+text);
	        this.inputMask.lastMatchOffsets[0]=8;
	        this.inputMask.lastMatchOffsets[1]=9;
	    }
	    return text;
	}

}
