/*
 * Switches the host's text between an entry form and a display form as focus comes and goes.
 * Numeric types 1 and 4 run the text through the mask's formatter, while date types 2 and 3 take
 * their text from the mask itself. Each replacement sets miseAJourTexte to true around setText and
 * back to false, and other types keep their text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.mask.MaskedDateInput;
import fr.pcsoft.wdjava.framework.ihm.mask.NumericFormatter;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class WDChampSaisie$EcouteurFocusChampSaisie extends FocusAdapter {
	private final ControlHost champSaisie;
	protected WDChampSaisie$EcouteurFocusChampSaisie(ControlHost p_champSaisie) {
		champSaisie=p_champSaisie;
	}

    @Override
	public void focusGained(FocusEvent e) {
		String nvValeur="";
    	switch(champSaisie.typeSaisie.getInt()) {
    		case 1 :
    		case 4 :
    			// For types 1 and 4, masque must be a NumericFormatter, or this cast throws
    			// ClassCastException.
    			nvValeur=((NumericFormatter)champSaisie.masque).formaterPourSaisie(champSaisie.compTexte.getText());
    			champSaisie.miseAJourTexte=true;
    			champSaisie.compTexte.setText(nvValeur);
    			champSaisie.miseAJourTexte=false;
    			break;
    		case 2 :
    		case 3 :
    			nvValeur=((MaskedDateInput)champSaisie.masque).getTexteSaisie();
    			champSaisie.miseAJourTexte=true;
    			champSaisie.compTexte.setText(nvValeur);
    			champSaisie.miseAJourTexte=false;
    			break;
    	}
		// This runs after the text swap, so the new entry text is what gets selected, for every
		// input type.
		if (champSaisie.selectionAuFocus && champSaisie.modeClavier != 1) {
			champSaisie.compTexte.selectAll();
		}
    }
    
    @Override
	public void focusLost(FocusEvent e) {
		String nvValeur="";
    	switch(champSaisie.typeSaisie.getInt()) {
    		case 1 :
    		case 4 :
    			// Reverses focusGained, reformatting the typed text for display. No selection
    			// change happens on loss.
    			nvValeur=((NumericFormatter)champSaisie.masque).formaterPourAffichage(champSaisie.compTexte.getText());
    			champSaisie.miseAJourTexte=true;
    			champSaisie.compTexte.setText(nvValeur);
    			champSaisie.miseAJourTexte=false;
    			break;
    		case 2 :
    		case 3 :
    			nvValeur=((MaskedDateInput)champSaisie.masque).getTexteAffichage();
    			champSaisie.miseAJourTexte=true;
    			champSaisie.compTexte.setText(nvValeur);
    			champSaisie.miseAJourTexte=false;
    			break;
    	}
    }
}
