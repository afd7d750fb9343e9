/*
 * Formatter that puts a space before characters 3, 6 and 9 of the value, counting every raw
 * character, so "abcdefgh" becomes "abc def gh".
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage ajoutant un espace tous les 3 caractères
 * (au plus après le 9ième caractère)
 */

class GroupingSpaceFormatter implements Formatter{

	final TextMask masque;

	GroupingSpaceFormatter(TextMask p_masque) {
		masque = p_masque;
	}
  
  public String format(String pStrValeur, int p_caretPosition, TextControl pControle){
  	String formated=null;
  	int nbrMax=9;
  	int taille=pStrValeur.length();
		// Capacity taille+3 matches the most spaces that can be inserted.
		StringBuffer strBuf=new StringBuffer(taille+3);
		int nbrChar=0;
		for (int i=0;i<taille;i++){
			char current=pStrValeur.charAt(i);
			// nbrChar<=nbrMax stops spacing after the ninth char, so fifteen chars give "abc def
			// ghi jklmno".
			if ( (nbrChar>0)&& ((nbrChar%3)==0) && (nbrChar<=nbrMax)){
				strBuf.append(' ');
			}
			strBuf.append(current);
			nbrChar++;
		}
		formated=strBuf.toString();    
		return formated;
  }


}
