/*
 * Switches the field's text between an editing form and a display form as focus enters and leaves
 * it. When focus is gained, it restores the full text if ellipsis is allowed, then loads the
 * formatter's editing text for mask, number and date/time types. When focus is lost, it writes the
 * display form for number and date/time types and reapplies the ellipsis. Each programmatic
 * setText is wrapped with remplacementTotal set, so the document filter replaces the whole text
 * instead of formatting it as a keystroke.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.format.DateTimeInputFormatter;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.NumberInputFormatter;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Classe permettant de gérer le changement de format en fonction du fait que
 * l'utilisateur est dedans et/ou dehors.
 */
public class SaisieFocusListener extends FocusAdapter {

	/**
     * Champ de saisie associé.
     */
    final ChampSaisieBase owner;

    /**
     * @param champ le champ de saisie associé
     */
    protected SaisieFocusListener(final ChampSaisieBase champ) {
        owner = champ;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        // The visible text may be shortened by the ellipsis, so the untruncated texteComplet is
        // put back before editing starts.
        if (owner.isEllipseAutorisee()) {
            owner.remplacementTotal = true;
            owner.compSaisie.setText(owner.texteComplet);
            owner.remplacementTotal = false;
        }

        String modeleTemp = "";
        switch (owner.typeSaisie.getInt()) {
            case 0:
                // If getLastText returns null, the current text is kept unchanged.
                modeleTemp = ((InputMask) owner.formateur).getLastText();
                if (modeleTemp != null) {
                    owner.remplacementTotal = true;
                    owner.compSaisie.setText(modeleTemp);
                    owner.remplacementTotal = false;
                }
                break;

            case 1:
            case 4:
                // The editing form is computed from the currently displayed number text.
                modeleTemp = ((NumberInputFormatter) owner.formateur).versFormatEdition(owner.compSaisie.getText());
                owner.remplacementTotal = true;
                owner.compSaisie.setText(modeleTemp);
                owner.remplacementTotal = false;
                break;

            case 2:
            case 3:
                modeleTemp = ((DateTimeInputFormatter) owner.formateur).getTexteEdition();
                owner.remplacementTotal = true;
                owner.compSaisie.setText(modeleTemp);
                owner.remplacementTotal = false;
                break;
            default:
        }

        // Selection is skipped when typeFormat is 1, the same value for which the document filter
        // drops every change that is not an assignment.
        if (owner.selectionAuFocus && owner.typeFormat!=1) {
        	owner.compSaisie.selectAll();
        }
        
		// The hint is drawn only while the text is empty and the field is not focused, so a
		// repaint makes it disappear.
		if (!owner.texteIndication.equals("") && owner.compSaisie.getText().equals("")) {
			owner.compSaisie.repaint();
		}        
    }
    
    @Override
    public void focusLost(final FocusEvent evt) {
        if (owner.compSaisie == null) {
            return;
        }
        String modeleTemp = "";
        switch (owner.typeSaisie.getInt()) {
            case 2:
            case 3:
                // The display formatter is passed when one is set, otherwise null.
                modeleTemp = ((DateTimeInputFormatter) owner.formateur).getTexteAffichage(
                		owner.formateurAffichage != null ? (DateTimeInputFormatter)owner.formateurAffichage:null);
                owner.remplacementTotal = true;
                owner.compSaisie.setText(modeleTemp);
                owner.remplacementTotal = false;
                break;

            case 1:
            case 4:
                modeleTemp = ((NumberInputFormatter) (owner.formateurAffichage != null ? (NumberInputFormatter)owner.formateurAffichage
                        : owner.formateur)).versFormatAffichage(owner.compSaisie.getText());
                owner.remplacementTotal = true;
                owner.compSaisie.setText(modeleTemp);
                owner.remplacementTotal = false;
                break;
            default:
        }
        
        // The ellipsis is applied to the display text just written, not to texteComplet.
        owner._appliquerEllipse(owner.compSaisie.getText());
        
		// Once focus is gone, a repaint lets the hint appear again on an empty field.
		if (!owner.texteIndication.equals("") && owner.compSaisie.getText().equals("")) {
			owner.compSaisie.repaint();
		}        
    }
}
