/*
 * Switches a text field between its display form and its edit form as focus comes and goes. On
 * focus gain it restores the full value when ellipsis is allowed and writes the mask's edit text,
 * chosen by typeSaisie. It then selects all when automatic clearing applies and repaints for the
 * hint. On focus loss it formats through the display mask, or else the edit mask, reapplies the
 * ellipsis to the result and repaints. Each setText is wrapped in miseAJourEnCours true and false,
 * so the field sees the write as its own and not as typing.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.masque.MaskEditor;
import fr.pcsoft.wdjava.ui.masque.MaskSegments;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class FocusHandler extends FocusAdapter {
    final ChampSaisieTexte champSaisie;
    /**
	 * Constructeur.<br>
	 */
    protected FocusHandler(ChampSaisieTexte champ){
		super();
		champSaisie=champ;
	}

    @Override
    public void focusGained(FocusEvent event) {
        if (champSaisie.isEllipseAutorisee()) {
            champSaisie.miseAJourEnCours = true;
            // The full value replaces any ellipsed text, so the user edits the whole string.
            champSaisie.composantTexte.setText(champSaisie.valeur);
            champSaisie.miseAJourEnCours = false;
        }
        String textePourMasque = "";
        // Each cast assumes the mask class matches the type: 0 uses MaskEditor, 1 and 4 use
        // MasqueEditable, and 2 and 3 use MaskSegments. Any other type leaves the text as it is,
        // and a mismatched mask throws ClassCastException.
        switch (champSaisie.typeSaisie.getInt()) {
            case 0:
                textePourMasque = ((MaskEditor) champSaisie.masque).getTexteEdition();
                // A null edit text leaves the current content untouched.
                if (textePourMasque != null) {
                    champSaisie.miseAJourEnCours = true;
                    champSaisie.composantTexte.setText(textePourMasque);
                    champSaisie.miseAJourEnCours = false;
                }
                break;
            case 1:
            case 4:
                textePourMasque = ((MasqueEditable) champSaisie.masque)
                        .formaterEdition(champSaisie.composantTexte.getText());
                champSaisie.miseAJourEnCours = true;
                champSaisie.composantTexte.setText(textePourMasque);
                champSaisie.miseAJourEnCours = false;
                break;
            case 2:
            case 3:
                textePourMasque = ((MaskSegments) champSaisie.masque).getTexteComplet();                
                champSaisie.miseAJourEnCours = true;
                champSaisie.composantTexte.setText(textePourMasque);
                champSaisie.miseAJourEnCours = false;                
                break;
            default:
                break;
        }
        
    	// Effacement automatique on FocusIn
    	if (champSaisie.effacementAutomatique && champSaisie.modeFocus != 1) {
    		champSaisie.composantTexte.selectAll();
    	}
        // With a hint set and no text, a repaint lets the hint drawing catch up with the new focus
        // state.
        if (!champSaisie.indication.equals("") && champSaisie.composantTexte.getText().equals("")) {
            champSaisie.composantTexte.repaint();
        }
    }

    @Override
    public void focusLost(FocusEvent event) {
        // Every step below uses the text component, so the handler returns at once when it is
        // null.
        if (champSaisie.composantTexte == null)return;
        String textePourMasque = "";
        switch (champSaisie.typeSaisie.getInt()) {
            case 1:
            case 4:
                // A display mask, when present, takes precedence over the edit mask for the output
                // form.
                textePourMasque = ((MasqueEditable) (champSaisie.masqueAffichage!=null ? champSaisie.masqueAffichage : champSaisie.masque)).formaterSortie(champSaisie.composantTexte.getText());
                champSaisie.miseAJourEnCours = true;
                champSaisie.composantTexte.setText(textePourMasque);
                champSaisie.miseAJourEnCours = false;
                break;
            case 2:
            case 3:
                // completer always runs on the edit mask and receives the display mask, or null
                // when there is none.
                textePourMasque = ((MaskSegments)champSaisie.masque).completer((MaskSegments)(champSaisie.masqueAffichage!=null ? champSaisie.masqueAffichage : null));
                champSaisie.miseAJourEnCours = true;
                champSaisie.composantTexte.setText(textePourMasque);
                champSaisie.miseAJourEnCours = false;                
                break;
            default:
                break;
        }
        // The ellipsis is applied to the text left after formatting, not to valeur as in
        // focusGained.
        champSaisie._appliquerEllipse(champSaisie.composantTexte.getText());
        if (!champSaisie.indication.equals("") && champSaisie.composantTexte.getText().equals("")) {
            champSaisie.composantTexte.repaint();
        }
    }
}
