package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage ajoutant la clé de contrôle après le 8ième chiffre saisi
 */
class CheckDigitAppender implements Formatter {

	final TextMask masque;

	CheckDigitAppender(TextMask p_masque) {
		masque = p_masque;
	}

  /**
   * @param pStrValeur la valeur à formatter
   * @param pDebut la position d'insertion
   * @param pControle le champ qui affiche le résultat
   * @return la valeur formattée
   */
  public String format(String pStrValeur, int pDebut, TextControl pControle){
		if (pStrValeur.length()!=1) {
			return pStrValeur;
		} 
		char caractere=pStrValeur.charAt(0);
		if (!Character.isDigit(caractere)){
			return pStrValeur;
		}
		String texteAffiche=pControle.getTexteAffiche();
		if ( (texteAffiche.length()==7)&&
					(caractere>='0')&&(caractere<='9')){
			// 8ième chiffre saisi : ajout de la clé
			int idxPdt=StringUtils.checkDigit(texteAffiche+pStrValeur);
			pStrValeur+=idxPdt;
			TextMask.MatchBounds[0]=8;
			TextMask.MatchBounds[1]=9;
		}
  	return pStrValeur;
  }
  
  
}
