/*
 * Filters single typed digits and dashes for a code of dash-separated groups, judging each
 * keystroke by the groups already displayed. It returns "" to refuse a character that would
 * overflow a group, appends a dash once a digit fills a group, and after the last group's dash
 * also appends a check digit. Whenever it adds characters it stores the new caret position in both
 * slots of the owning InputMask's lastMatchOffsets.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class DashedCodeFormatter implements TextFilter
{
	final InputMask inputMask;

	DashedCodeFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    if(text.length()!=1)
	        return text;
	    char c= text.charAt(0);
	    if(!Character.isDigit(c) && c!='-')
	        return text;

	    String data= field.getTexteAffiche();
	    // The limit -1 keeps empty trailing groups, so "12-" splits into two pieces and
	    // substrings.length-1 equals the number of dashes already typed.
	    String[] substrings = data.split("-", -1);

	    switch(substrings.length-1)
	    {
	        case 0:
	        	int size = substrings[0].length();
	            // First group holds three digits: with three shown only a dash passes; with two,
	            // the typed digit becomes the third and a dash follows, e.g. "12" plus "3" yields
	            // "3-" and offsets 4.
	            if(size == 3 && c!='-')
	                return "";
	            if(Character.isDigit(c) && size==2)
	            {
	            	text += '-';
	                this.inputMask.lastMatchOffsets[0]=data.length()+2;
	                this.inputMask.lastMatchOffsets[1]=data.length()+2;
	                return text;
	            }
	            break;

	        case 1:
	        	size = substrings[1].length();
	            // Second group works like the first with a limit of five digits, so the fifth
	            // digit brings the dash with it.
	            if(size == 5 && c!='-')
	                return "";
	            if(Character.isDigit(c) && size==4)
	            {
	            	text += '-';
	                this.inputMask.lastMatchOffsets[0]=data.length()+2;
	                this.inputMask.lastMatchOffsets[1]=data.length()+2;
	                return text;
	            }
	            break;

	        case 2:
	        	size = substrings[2].length();
	            // Second and third groups together hold eight digits, e.g. a four-digit second
	            // group leaves room for four, and the digit that fills the room brings a dash.
	            if(size == 8-substrings[1].length() && c!='-')
	                return "";
	            if(Character.isDigit(c) && size==7-substrings[1].length())
	            {
	            	text += '-';
	                this.inputMask.lastMatchOffsets[0]=data.length()+2;
	                this.inputMask.lastMatchOffsets[1]=data.length()+2;
	                return text;
	            }
	            break;

	        case 3:
	        	size = substrings[3].length();
	            // Second, third and fourth groups together hold nine digits; the digit that
	            // reaches that total is followed by a dash and a check digit.
	            if(size == 9-(substrings[2].length()+substrings[1].length()) && c!='-')
	                return "";
	            if(Character.isDigit(c) && size==8-(substrings[2].length()+substrings[1].length()))
	            {
	            	final String l_chaine = text + '-';
	            	
	                // The check digit covers the code as it will read after this keystroke: digit
	                // and dash are inserted at the caret, then dashes are removed, so cursor must
	                // lie within 0..data.length().
	                String safeString=data.substring(0, cursor) +
                                              l_chaine +
                                              data.substring(cursor);
	                safeString=LineJoiner.replaceAll(safeString, "-", "");
	                // Clé de contrôle : chiffres pondérés alternativement par 1 et 3
	                int somme=0;
	                // Even positions count once and odd positions three times; the key brings the
	                // sum to a multiple of ten, e.g. "123" gives 1+6+3=10, then 10-0=10, which
	                // becomes 0.
	                for(int i = 0, l = safeString.length(); i < l; i++)
	                {
	                	c=safeString.charAt(i);
	                    if(i%2==0)
	                        somme+=Character.digit(c, 10);
	                    else
	                        somme+=(Character.digit(c, 10))*3;
	                }
	                int cle = 10-((somme)%10) ;
	                if(cle==10)
	                    cle=0;
	            	if(cle!=10)
	            		text = l_chaine+cle;
	            	else
	            		text = l_chaine+"";
	            	
	                // The caret lands after the digit, the dash and the check digit, so the offset
	                // is the old length plus three.
	                this.inputMask.lastMatchOffsets[0]=data.length()+text.length();
	                this.inputMask.lastMatchOffsets[1]=data.length()+text.length();
	                return text;
	            }
	            break;

	        case 4:
	            // After four dashes only digits pass; with more dashes no rule applies and the
	            // text is returned as typed.
	            if(!Character.isDigit(c))
	                return "";
	    }
	    return text;
	}
}
