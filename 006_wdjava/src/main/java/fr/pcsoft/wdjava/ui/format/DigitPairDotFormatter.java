package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage ne gardant que les chiffres et ajoutant des . tous les 2 chiffres
 * (si le nombre de chiffres est impair, le premier chiffre est isolé)
 */
class DigitPairDotFormatter implements Formatter {

	final TextMask masque;

	DigitPairDotFormatter(TextMask p_masque) {
		this.masque = p_masque;
	}
  
  public String format(String pStrValeur, int pControle, TextControl p_champ){
  	String formatted="";
  	if (!pStrValeur.equals("")) {
  		StringBuffer buffer=new StringBuffer();
	  	int taille=pStrValeur.length();
	  	StringBuffer retour=new StringBuffer();
	  	// -extraction des chiffres
	  	for (int ichar=0;ichar<taille;ichar++){
	  		char chartmp=pStrValeur.charAt(ichar);
	  		if (Character.isDigit(chartmp)) {
	  			retour.append(chartmp);
	  		}
			}
	  	taille=retour.length();
	  	int ichar=0;
	  	if ( (taille%2)!=0)
	  	{
	  		char chartmp=retour.charAt(ichar);
	  		buffer.append(chartmp);
	  		ichar++;
	  		if (taille>1) {
		  		buffer.append('.');	  			
	  		}
	  	}
	  	while (ichar<taille){
	  		char chartmp=retour.charAt(ichar);
	  		buffer.append(chartmp);
	  		ichar++;
	  		chartmp=retour.charAt(ichar);
	  		buffer.append(chartmp);
	  		ichar++;
	  		if (ichar<taille) {
		  		buffer.append('.');
	  		}
	  	}
	  	formatted=buffer.toString();
  	}
  	return formatted;
  }

}
