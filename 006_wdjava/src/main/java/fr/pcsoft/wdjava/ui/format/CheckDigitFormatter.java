package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage ajoutant les '-' entre les groupes de chiffres à la saisie
 * ainsi que la clé de contrôle (modulo 11) en fin de troisième groupe
 */
class CheckDigitFormatter implements Formatter {

	final TextMask masque;

	CheckDigitFormatter(TextMask p_masque) {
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
		if (!Character.isDigit(caractere) && caractere!='-'){
			return pStrValeur;
		}
		String texteAffiche=pControle.getTexteAffiche();
		String[]parties=texteAffiche.split("-",-1);
		int idx = parties.length-1;
		int taille = parties[idx].length();
		switch (idx){
			case 0:
				if ( (taille==5) &&
							(caractere!='-')){
					return "";
				}
				if ( (Character.isDigit(caractere)) && 
												(taille==4)){
					// on ajoute le '-'
					String ajout=pStrValeur+'-';
					TextMask.MatchBounds[0]=texteAffiche.length()+2;
					TextMask.MatchBounds[1]=texteAffiche.length()+2;
					return ajout;
				}
				break;
			case 1:
				if ( (taille==(8-parties[0].length())) &&
							(caractere!='-')){
					return "";
				}
				if ( (Character.isDigit(caractere)) && 
												(taille==(7-parties[0].length()))){
					// on ajoute le '-'
					String ajout=pStrValeur+'-';
					TextMask.MatchBounds[0]=texteAffiche.length()+2;
					TextMask.MatchBounds[1]=texteAffiche.length()+2;
					return ajout;
				}
				break;
			case 2:
				if ( (taille==(9-(parties[0].length()+parties[1].length()))) &&
							(caractere!='-')){
					return "";
				}
				if ( (Character.isDigit(caractere)) && 
												(taille==(8-(parties[0].length()+parties[1].length())))  ){
					// ajout du '-' et de la clé
					String ajout=pStrValeur+'-';
					String chiffres=StringUtils.replace(texteAffiche.substring(0,pDebut)+ajout+texteAffiche.substring(pDebut),"-","");
					int idxPdt=0;
					int l=chiffres.length();
					for (int i=0;i<l;i++){
						idxPdt+=Character.digit(chiffres.charAt(i),10)*(10-i);
					}
					int cle=11-idxPdt%11;
					// si 11 alors clé=0
					if (cle==11){
						cle=0;
					}
					// si 10, aucune clé n'est ajoutée
					String resultat;
					if (cle!=10){
						resultat=ajout+cle;
					} else {
						resultat=ajout+"";
					}
					TextMask.MatchBounds[0]=texteAffiche.length()+resultat.length();
					TextMask.MatchBounds[1]=texteAffiche.length()+resultat.length();
					return resultat;
				}
				break;
			case 3:
				// seuls les chiffres et 'X' sont acceptés
				if (!((Character.isDigit(caractere)) || (caractere=='X') ) ){
					return "";
				}
				break;
			default:
				break;
		}
  	return pStrValeur;
  }

}
