/*
 * Text component of the multiline field that keeps the owner's flags set during text assignment
 * and paste.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.text.TextComponentAlignable;

/**
 * Composant texte du champ de saisie multiligne.
 */
class MultiLineTextField extends TextComponentAlignable {

	private final WDChampSaisieMultiLigne multiLigne;
	
	MultiLineTextField(WDChampSaisieMultiLigne ml) {
		multiLigne = ml;
	}
	
	public boolean isRequestFocusEnabled() {
		// Focus is refused when etat is 1 unless text selection is allowed.
		if(multiLigne.etat==1 && !multiLigne.selectionTexteAutorisee) return false;
		else return true;
	}

	public void setText(String t) {
		// affectationEnCours is true only for the length of the super.setText call.
		multiLigne.affectationEnCours=true;
		super.setText(t);
		multiLigne.affectationEnCours=false;
	}

	public void paste() {
 		// The changed flag is raised just for the paste and lowered right after it.
 		WDChampSaisieMultiLigne.setChanged(multiLigne, true);
		super.paste();
		WDChampSaisieMultiLigne.setChanged(multiLigne, false);
	}

	public boolean getScrollableTracksViewportHeight() {
        if (!multiLigne.defilementVertical()){
            // L'affichage doit etre adapte en fonction de la taille du viewport
            return true;
        } 
        else{
            return super.getScrollableTracksViewportHeight();
        }
	}
}
