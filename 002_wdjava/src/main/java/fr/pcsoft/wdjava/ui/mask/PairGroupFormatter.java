/*
 * Rewrites text as its digits alone, grouped in pairs separated by dots, with a lone leading digit
 * when the count is odd: "12345" becomes "1.23.45", "1234" becomes "12.34", and text without
 * digits becomes "".
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class PairGroupFormatter implements TextFilter
{
	final InputMask inputMask;

	PairGroupFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    if(text.equals(""))
	        return text;
	    StringBuffer result=new StringBuffer();
	    int longueur=text.length();
	    char c;
	    StringBuffer only_digits= new StringBuffer();
	    int nb_digits=0;
	    for(int i =0; i<longueur; i++)
	    {
	        c=text.charAt(i);
	        if(Character.isDigit(c))
	        {
	            only_digits.append(c);
	            nb_digits++;
	        }
	    }
	    // Regroupement des chiffres par paires séparées par des points
	    int j=0;
	    // Taking the odd digit first leaves an even count for the loop, so charAt(j+1) stays in
	    // range; a single digit gets no dot.
	    if(nb_digits%2!=0)
	    {
	        result.append(only_digits.charAt(j));
	        if(nb_digits>1)
	            result.append('.');
	        j++;
	    }
	    while(j<nb_digits)
	    {
	        result.append(only_digits.charAt(j));
	        result.append(only_digits.charAt(j+1));
	        if(j+2<nb_digits)
	            result.append('.');
	        j+=2;
	    }
	    return result.toString();
	}

}
