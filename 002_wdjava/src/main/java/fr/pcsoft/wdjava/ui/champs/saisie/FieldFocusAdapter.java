/*
 * Reformats a field's text as it gains and loses focus. On gain, the owner's full text is put back
 * and then replaced by an editable form chosen by the input type. On loss, a display form is
 * written and the ellipsis is reapplied. It reads and writes the owner's fields directly and sets
 * internalChange to true around each setText, then back to false. The casts of inputControl and
 * exitControl follow the input type code, so the control objects must match that code.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import fr.pcsoft.wdjava.ui.mask.ControleSaisieFormat;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieMasque;
import fr.pcsoft.wdjava.ui.mask.InputMask;

/**
 * Adaptateur du Focus pour la mise en forme du champ de saisie.<br>
 */
public class FieldFocusAdapter extends FocusAdapter {
    final ChampSaisie owner;

    protected FieldFocusAdapter(ChampSaisie field) {
        this.owner = field;
    }

    /**
     * Champ ayant maintenant le focus
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {
        // Restores fullText first, so the conversions below start from it rather than from the
        // text left by _appliquerEllipse when focus was last lost.
        if (owner.isEllipseAutorisee()) {
            owner.internalChange = true;
            owner.textComponent.setText(owner.fullText);
            owner.internalChange = false;
        }
        // Type 0 expects an InputMask, types 1 and 4 a ControleSaisieMasque, and types 2 and 3 a
        // ControleSaisieFormat; any other code leaves the text unchanged.
        switch (owner.inputType.getInt()) {
            case 0 : {
                String tmp = ((InputMask) owner.inputControl).getLastValue();
                // A null last value keeps whatever text is currently shown.
                if (tmp != null) {
                    owner.internalChange = true;
                    owner.textComponent.setText(tmp);
                    owner.internalChange = false;
                }
                break;
            }
            case 1 : 
            case 4 : {
                String tmp = ((ControleSaisieMasque) owner.inputControl).toEditText(owner.textComponent.getText());
                owner.internalChange = true;
                owner.textComponent.setText(tmp);
                owner.internalChange = false;
                break;
            }
            case 2 : 
            case 3 : {
                String tmp = ((ControleSaisieFormat) owner.inputControl).getEditText();
                owner.internalChange = true;
                owner.textComponent.setText(tmp);
                owner.internalChange = false;
                break;
            }
            default :
                break;
        }
        // Selection mode 1 prevents the select-all even when selectAllOnFocus is set.
        if (owner.selectAllOnFocus && owner.selectionMode != 1) {
            owner.textComponent.selectAll();
        }
        // SaisieTextField paints the hint only while the text is empty and the field lacks focus,
        // so a repaint on each focus change hides or shows the hint.
        if (!owner.hintText.equals("") && owner.textComponent.getText().equals("")) {
            owner.textComponent.repaint();
        }
    }

    /**
     * Champ perdant maintenant le focus 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        // Returns without changing anything once the owner has no text component.
        if (owner.textComponent == null) {
            return;
        }
        String sValeur3 = "";
        switch (owner.inputType.getInt()) {
            case 1 : 
            case 4 :
                // Uses exitControl when it is set, otherwise the input control; either one must be
                // a ControleSaisieMasque or the cast fails.
                sValeur3 = ((ControleSaisieMasque) (owner.exitControl != null ? owner.exitControl : (ControleSaisieMasque) owner.inputControl)).toDisplayText(owner.textComponent.getText());
                owner.internalChange = true;
                owner.textComponent.setText(sValeur3);
                owner.internalChange = false;
                break;
            case 2 : 
            case 3 : {
                ControleSaisieFormat ctrlEnter = ((ControleSaisieFormat) owner.inputControl);
                ControleSaisieFormat ctrlExit = owner.exitControl != null ?(ControleSaisieFormat) owner.exitControl : null;
                // getDisplayText receives the exit control, or null when there is none.
                sValeur3 = ctrlEnter.getDisplayText(ctrlExit);
                owner.internalChange = true;
                owner.textComponent.setText(sValeur3);
                owner.internalChange = false;
                break;
            }
            default :
                break;
        }
        // Runs after the display conversion, so the ellipsis is computed on the displayed text;
        // for type 0 it works on the text as typed.
        owner._appliquerEllipse(owner.textComponent.getText());
        if (!owner.hintText.equals("") && owner.textComponent.getText().equals("")) {
            owner.textComponent.repaint();
        }
    }}
