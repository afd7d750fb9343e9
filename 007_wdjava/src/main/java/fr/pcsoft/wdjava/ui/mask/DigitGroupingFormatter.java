package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Formatteur à utiliser pour le masque de saisie la chaine numérique
 * (regroupement par 3 chiffres)
 */
class DigitGroupingFormatter implements FiltreSaisie  {
	/**
	 * Le filtre de saisie de masque associé
	 */
	final MaskFormatter2 owner;

	

	/**
	 * 
	 * @param filtre le filtre de saisie de masque associé
	 */
	DigitGroupingFormatter(MaskFormatter2 filtre) {
		owner = filtre;
	}

	public String formater( String texte , final int _caractereSaisi , final ChampSaisie _champ )
	{
	   int 			nbChiffre;
	   int 			iNbTraite;
	   int 			iCpt;
	   StringBuffer sb;
		
	   nbChiffre = texte.length();				
	   iNbTraite = 0; // nb chiffre déjà traité
	   iCpt = 0; // nb chiffre depuis le dernier espace insérer
	   sb = new StringBuffer(nbChiffre+2);	   
	   while( iNbTraite < nbChiffre )
	   {
		  char c = texte.charAt(iNbTraite);		  
		  if( (iCpt > 0) && (iCpt % 3 == 0) )
		  {
			 // on insère un espace de groupement
			 sb.append(' ');
		  }		  
		  sb.append( c );		  

		  iNbTraite++;
		  iCpt++;
	   }
	   
	   return sb.toString();
	   
	}
}
