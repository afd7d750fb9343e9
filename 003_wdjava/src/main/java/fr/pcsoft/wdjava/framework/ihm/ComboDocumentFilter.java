package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.combo.ElementCombo;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class ComboDocumentFilter extends DocumentFilter {
	private final WDCombo combo;

	ComboDocumentFilter(WDCombo combo) throws BadLocationException {
		this.combo = combo;
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void insertString(DocumentFilter.FilterBypass fb, int offset, String content, AttributeSet a) throws BadLocationException {
		replace(fb, offset, 0, content, null);
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#remove(javax.swing.text.DocumentFilter.FilterBypass, int, int)
	 */
	@Override
	public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * @see javax.swing.text.DocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		if ((combo.curseur == 1) && (!(combo.modifParProgrammation))) {
			return;
		}

		combo.saisieMasque.verifierSaisie();
		if ((!combo.saisieMasque.verifierSaisie()) && (length < WDCombo.getEditeurStatic(combo).getText().length())) {
			return;
		}
		
		String insertString = combo.saisieMasque.filtrerSaisie(WDCombo.getEditeurStatic(combo), text, offset, length, combo.modifParProgrammation, false);
		String originalContens = WDCombo.getEditeurStatic(combo).getText();
		String currentContens = ""; //$NON-NLS-1$
		if (originalContens != null) {
			currentContens = originalContens.substring(0, offset) + insertString + originalContens.substring(offset + length, WDCombo.getEditeurStatic(combo).getText().length());
		}
		
		if (WDCombo.getTailleStatic(combo) == 0) {
			applyEdit(fb, offset, length, insertString, attrs);
		} else if (WDCombo.getTailleStatic(combo) > 0) {
			if ((originalContens.length() >= WDCombo.getTailleStatic(combo)) && (length == 0)) {
				return;
			}
			if (currentContens.length() > WDCombo.getTailleStatic(combo)) {
				int cutIndex = WDCombo.getTailleStatic(combo) - (originalContens.length() - length);

				if ((cutIndex >= 0) && (cutIndex < insertString.length())) {
					applyEdit(fb, offset, length, insertString.substring(0, cutIndex), attrs);
					if(ChampBase.drapeau == 0)
						return;
				}
			} else {
				applyEdit(fb, offset, length, insertString, attrs);
			}
		}
	}

	/**
	 * Applique la modification au document et gère la saisie assistée.
	 */
	public void applyEdit(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		boolean isValid = false;
		if ((combo.saisieAssistee) && (!text.equals(""))) { //$NON-NLS-1$
			if (WDCombo.isEtatSaisie(combo)) {
				
				combo.selectionParProgrammation2 = true;
				super.replace(fb, offset, length, text, attrs);
				// on signale la modif ssi on est pas en mode programmation
				if ( ! combo.modifParProgrammation ) {
					combo.modification();
					if (combo.fenetre != null) {
						combo.fenetre.modification();
					}
					combo.setModifie(true);
				}
				if (combo.actif) {
					for (int nIndex = 0; nIndex < WDCombo.getComboStatic(combo).getItemCount(); nIndex++) {
						ElementCombo itemInCombo = (ElementCombo) WDCombo.getComboStatic(combo).getItemAt(nIndex);
						// We've found something that matches from the beginning of the list
						if ( itemInCombo.getValeurAffichee().getString().toLowerCase().startsWith(WDCombo.getEditeurStatic(combo).getText().toLowerCase())) {
							// Keep track of where the end of the old content hwas                            
							int compareLen = WDCombo.getEditeurStatic(combo).getText().length();
							if ( WDCombo.getComboStatic(combo).getSelectedIndex() != nIndex ) {
								// Set the selected text inside the combo box now
								WDCombo.getComboStatic(combo).setSelectedIndex(nIndex);
							}
							WDCombo.getEditeurStatic(combo).setText(itemInCombo.getValeurAffichee().getString());
							// We've found something that matches, don't keep looking
							isValid = true;
							WDCombo.getEditeurStatic(combo).select(compareLen, WDCombo.getEditeurStatic(combo).getText().length());
							if(ChampBase.drapeau == 0)
								break;
						}
					}
					// If nothing matched, restore the user's input with no selection
					if (!isValid) {
						String orgVal = WDCombo.getEditeurStatic(combo).getText();
						int caretPos = WDCombo.getEditeurStatic(combo).getCaretPosition();
						WDCombo.getComboStatic(combo).setSelectedIndex(-1);
						combo.actif = false;
						WDCombo.getEditeurStatic(combo).setText(orgVal);
						WDCombo.getEditeurStatic(combo).setCaretPosition(caretPos);
						// Re-show the dropdown list if it is visible
						if (WDCombo.getComboStatic(combo).isPopupVisible()) {
							WDCombo.getComboStatic(combo).showPopup();
						}
						combo.actif = true;
					}
				}
				combo.selectionParProgrammation2 = false;
			} else {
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
