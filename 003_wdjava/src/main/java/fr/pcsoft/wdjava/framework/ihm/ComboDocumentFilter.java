/*
 * Document filter for a combo box's editable text that sends every insert and remove through one
 * replace method. That method checks the input mask, filters the text and enforces the combo's
 * maximum length before anything is written. The write goes through applyEdit. When assisted entry
 * is on and a key is held, applyEdit autocompletes from a list item whose displayed value starts
 * with the typed text and selects the completed tail. Edits flagged by modifParProgrammation
 * change the text without notifying the combo or its window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.combo.ElementCombo;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class ComboDocumentFilter extends DocumentFilter {
	private final WDCombo combo;

	ComboDocumentFilter(WDCombo combo) {
		this.combo = combo;
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void insertString(DocumentFilter.FilterBypass fb, int offset, String content, AttributeSet a) throws BadLocationException {
		// An insert is a replace of zero characters at offset, so all mask and size rules live in
		// replace; the attributes are dropped.
		replace(fb, offset, 0, content, null);
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#remove(javax.swing.text.DocumentFilter.FilterBypass, int, int)
	 */
	@Override
	public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
		// A removal is a replace with empty text, so deletions also pass through the mask and
		// length checks.
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		// When curseur is 1, user edits are refused outright, while edits flagged by
		// modifParProgrammation still go through.
		if ((combo.curseur == 1) && (!(combo.modifParProgrammation))) {
			return;
		}

		combo.saisieMasque.verifierSaisie();
		// If the mask check fails, the edit is dropped unless it spans at least the whole current
		// text, so a full overwrite stays possible.
		if ((!combo.saisieMasque.verifierSaisie()) && (length < WDCombo.getEditeurDe(combo).getText().length())) {
			return;
		}
		
		// filtrerSaisie may change the incoming text to fit the mask; everything below works on
		// its result, not on the raw text.
		String insertString = combo.saisieMasque.filtrerSaisie(WDCombo.getEditeurDe(combo), text, offset, length, combo.modifParProgrammation, false);
		String originalContens = WDCombo.getEditeurDe(combo).getText();
		String currentContens = ""; //$NON-NLS-1$
		if (originalContens != null) {
			// currentContens predicts the text after the edit: the part before offset, then the
			// filtered text, then what follows the replaced span. Example: 'abcd' with offset 1,
			// length 2 and insert 'XY' gives 'aXYd'.
			currentContens = originalContens.substring(0, offset) + insertString + originalContens.substring(offset + length, WDCombo.getEditeurDe(combo).getText().length());
		}
		
		// A size of 0 means no length limit; a negative size writes nothing at all.
		if (WDCombo.getTailleDe(combo) == 0) {
			applyEdit(fb, offset, length, insertString, attrs);
		} else if (WDCombo.getTailleDe(combo) > 0) {
			// A pure insertion into text already at the limit is ignored; replacements still go on
			// because they may free room.
			if ((originalContens.length() >= WDCombo.getTailleDe(combo)) && (length == 0)) {
				return;
			}
			if (currentContens.length() > WDCombo.getTailleDe(combo)) {
				// cutIndex is the room left once the replaced span is gone. Example: limit 5, text
				// 'abcd', length 0, insert 'XYZ' gives cutIndex = 5 - (4 - 0) = 1, so only 'X' is
				// written.
				int cutIndex = WDCombo.getTailleDe(combo) - (originalContens.length() - length);

				// With no usable cut point, such as a negative cutIndex, nothing is written.
				if ((cutIndex >= 0) && (cutIndex < insertString.length())) {
					applyEdit(fb, offset, length, insertString.substring(0, cutIndex), attrs);
					if(ChampAbstrait.drapeau == 0)
						return;
				}
			} else {
				// The predicted text fits within the limit, so the filtered text is written
				// unchanged.
				applyEdit(fb, offset, length, insertString, attrs);
			}
		}
	}

	/**
	 * Applique la modification au document et gère la saisie assistée.
	 */
	public void applyEdit(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		// isValid records whether any list item matched the typed prefix during the autocompletion
		// scan.
		boolean isValid = false;
		// Autocompletion needs assisted entry and non-empty text, so deletions always take the
		// plain path at the bottom.
		if ((combo.saisieAssistee) && (!text.equals(""))) { //$NON-NLS-1$
			// isEtatSaisie is true between key press and key release (set by ComboKeyAdapter), so
			// only keystroke edits autocomplete.
			if (WDCombo.isEtatSaisie(combo)) {
				
				// Held true from here to the end of this branch, covering the write and the list
				// selection changes made below.
				combo.selectionParProgrammation2 = true;
				super.replace(fb, offset, length, text, attrs);
				// on signale la modif ssi on est pas en mode programmation
				if ( ! combo.modifParProgrammation ) {
					// Notification order is the same on every path: the combo, then its window if
					// it has one, then the modified flag.
					combo.modification();
					if (combo.fenetre != null) {
						combo.fenetre.modification();
					}
					combo.setModifie(true);
				}
				// The scan runs only while actif is true; actif is cleared while unmatched input
				// is restored below.
				if (combo.actif) {
					// Items are compared case-insensitively against the whole editor text as it
					// stands after the write, using each ElementCombo's displayed value.
					for (int nIndex = 0; nIndex < WDCombo.getComboDe(combo).getItemCount(); nIndex++) {
						ElementCombo itemInCombo = (ElementCombo) WDCombo.getComboDe(combo).getItemAt(nIndex);
						// We've found something that matches from the beginning of the list
						if ( itemInCombo.getValeurAffichee().getString().toLowerCase().startsWith(WDCombo.getEditeurDe(combo).getText().toLowerCase())) {
							// Keep track of where the end of the old content hwas                            
							int compareLen = WDCombo.getEditeurDe(combo).getText().length();
							// The list selection is set only when it differs from the matching
							// index.
							if ( WDCombo.getComboDe(combo).getSelectedIndex() != nIndex ) {
								// Set the selected text inside the combo box now
								WDCombo.getComboDe(combo).setSelectedIndex(nIndex);
							}
							// The editor then shows the full item text, and select highlights the
							// part beyond what was typed. Example: typed 'pa', item 'Paris': the
							// text becomes 'Paris' and characters 2 to 5 ('ris') are selected.
							WDCombo.getEditeurDe(combo).setText(itemInCombo.getValeurAffichee().getString());
							// We've found something that matches, don't keep looking
							isValid = true;
							WDCombo.getEditeurDe(combo).select(compareLen, WDCombo.getEditeurDe(combo).getText().length());
							if(ChampAbstrait.drapeau == 0)
								break;
						}
					}
					// If nothing matched, restore the user's input with no selection
					if (!isValid) {
						// With no match the list selection is cleared, so the typed text and caret
						// are saved first and put back afterwards.
						String orgVal = WDCombo.getEditeurDe(combo).getText();
						int caretPos = WDCombo.getEditeurDe(combo).getCaretPosition();
						WDCombo.getComboDe(combo).setSelectedIndex(-1);
						combo.actif = false;
						WDCombo.getEditeurDe(combo).setText(orgVal);
						WDCombo.getEditeurDe(combo).setCaretPosition(caretPos);
						// Re-show the dropdown list if it is visible
						if (WDCombo.getComboDe(combo).isPopupVisible()) {
							WDCombo.getComboDe(combo).showPopup();
						}
						combo.actif = true;
					}
				}
				combo.selectionParProgrammation2 = false;
			} else {
				// Assisted entry with no key held: plain write, then notifications unless the edit
				// is flagged by modifParProgrammation.
				super.replace(fb, offset, length, text, attrs);
				if (combo.modifParProgrammation) {
					return;
				}

				combo.modification();
				if (combo.fenetre != null) {
					combo.fenetre.modification();
				}

				combo.setModifie(true);
			}
		} else {
			// Plain write without autocompletion, which covers deletions and assisted entry turned
			// off; only edits not flagged by modifParProgrammation notify.
			super.replace(fb, offset, length, text, attrs);
			if (!combo.modifParProgrammation) {
				combo.modification();
				if (combo.fenetre != null) {
					combo.fenetre.modification();
				}
	
				combo.setModifie(true);
			}
		}
	}

}
