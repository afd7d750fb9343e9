package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

/**
 * Filtre ajoutant la clé de contrôle après la saisie du huitième chiffre.
 *  
 */
class CheckDigitShortFilter implements TextFilter
{
  final FilterState owner;

  CheckDigitShortFilter(FilterState filterCombined)
  {
    owner=filterCombined;
  }
  
	@Override
  public String filter(String filtre, int ipos, final InputField field)
  {
	  if (filtre.length() != 1) {
	    return filtre;
	  }
	  char cChar = filtre.charAt(0);
	  if (!Character.isDigit(cChar))
	    return filtre;
	
	  String strTexteAffiche = field.getTexteAffiche();
	  int iLength = strTexteAffiche.length();
	  // Calcul de la clé 
	  if (iLength == 7 && cChar>'/' && cChar<':'){
	    int cle = StringUtils.computeCheckDigit(strTexteAffiche + filtre);
	    filtre+=cle;            // simule la frappe du caractère pour la clé
	    FilterState.getSelection()[0]=8; 
	    FilterState.getSelection()[1]=9;
			
	    return filtre; 
	  }else{
	    return filtre;
	  }
	
  	  
 	}  

}
