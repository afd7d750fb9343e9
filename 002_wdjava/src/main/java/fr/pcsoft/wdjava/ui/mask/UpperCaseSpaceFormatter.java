/*
 * Upper-cases typed text, then, for a single digit or space, appends a space when the display
 * without spaces holds 4, 9 or 20 characters, moving both InputMask offsets past the typed
 * character and the added space.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class UpperCaseSpaceFormatter implements TextFilter
{
	final InputMask inputMask;

	UpperCaseSpaceFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)

	{
	    // Upper-casing comes first, so longer pasted text is also returned upper-cased.
	    text=text.toUpperCase();
	    if(text.length()!=1)
	        return text;
	    char c = text.charAt(0);
	    if(!Character.isDigit(c) && c!=' ')
	        return text;

	    String texteAffiche = field.getTexteAffiche();
	    String data = LineJoiner.replaceAll(texteAffiche, " ", "");
	    // Example: display "AB 12" counts four, so typing "3" yields "3 " and offsets 7.
	    if(data.length() == 4 || data.length() == 9 ||  data.length() == 20)
	    {
	        text=text+ ' ';
	        this.inputMask.lastMatchOffsets[0]=texteAffiche.length()+2;
	        this.inputMask.lastMatchOffsets[1]=texteAffiche.length()+2;
	    }
	    return text;
	}

}
