package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.ElementPCode;
import fr.pcsoft.wdjava.ui.format.DateTimeInputFormatter;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.NumberInputFormatter;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Cette classe permet d'intercepter la modification en cours du contenu du
 * texte du champ de saisie. Ceci permet alors d'en modifier le contenu ainsi
 * que la position du caret avant la modification finale.
 */
public class SaisieDocumentFilter extends DocumentFilter {
    /**
     * Champ de saisie associé.
     */
	final ChampSaisieBase owner;

	private static final char[] xmotifSuppression = toXorChars("");
	private static final char[] xretourSelection = toXorChars("");
	
    private static final String motifSuppression = xorDecode(xmotifSuppression);
    private static final String retourSelection = xorDecode(xretourSelection);

	protected SaisieDocumentFilter(final ChampSaisieBase champ) {
        owner = champ;
	}

    /**
     * L'insertion est traitée comme un remplacement de longueur nulle.
     *
     * @param fp the <code>DocumentFilter.FilterBypass</code> instance
     * @param nOffset an <code>int</code> specifying the offset into the
     *   document to place the content.
     * @param s     a <code>String</code> containing the string to insert
     * @param attributeSet a <code>AttributeSet</code> defining the
     *            attributes of the string to insert
     * @exception BadLocationException if the given insert position is not a
     *   valid position within the document
     */
    public void insertString(final DocumentFilter.FilterBypass fp, final int nOffset,
            final String s, final AttributeSet attributeSet)
            throws BadLocationException {

        replace(fp, nOffset, 0, s, attributeSet);
    }

    /**
     * La suppression est traitée comme un remplacement par une chaîne vide.
     *
     * @param fp the <code>DocumentFilter.FilterBypass</code> instance
     * @param nOffset offset into the document where characters will be removed
     * @param nCount the number of characters to remove
     * @exception BadLocationException if some portion of the removal range
     *   was not a valid part of the document
     */
    public void remove(final DocumentFilter.FilterBypass fp, final int nOffset, final int nCount)
            throws BadLocationException {

        replace(fp, nOffset, nCount, "", null);
    }

    /**
     * Réalise le remplacement des caractères dans le document en fonction du
     * type de saisie et du formatage du champ.
     * 
     * @param fp the <code>DocumentFilter.FilterBypass</code> instance
     * @param nOffset offset into the document where characters will be replaced
     * @param nCount the number of characters to replace
     * @param s a <code>String</code> containing the string to insert
     * @param attributeSet a <code>AttributeSet</code> defining the attributes of the string to insert
     * @exception BadLocationException if the location is not valid within the document
     */
    public void replace(final DocumentFilter.FilterBypass fp, final int nOffset,
            final int nCount, String s, final AttributeSet attributeSet)
            throws BadLocationException {
        final String s_currentText;
        String s_insertText = "";
        String s_newText;

    	// taille maximale de la saisie
        int limit = owner.tailleMax;

        if ((owner.typeFormat == 1) && !owner.affectationEnCours) {
            return;
        }
        if (owner.affectationEnCours) {
            if (owner.remplacementTotal) {
                owner.remplacementTotal = false;
                // Remplacement de tout le texte du champ
                replaceFiltered(fp, 0, owner.compSaisie.getText().length(), s, attributeSet, false);
                return;
            }
        }

        switch (owner.typeSaisie.getInt()) {
            case 0:
                boolean maskValid = ((InputMask) owner.formateur)
                        .matchesPattern(owner.compSaisie.getText());

                s = ((InputMask) owner.formateur).formatFlagged(owner, s, nOffset, nCount,
                        owner.affectationEnCours, owner.collageEnCours, owner.formateurAffichage);

                if (retourSelection.length() > 0 && s.equals(retourSelection)) {
                    if (!maskValid) {
                        owner.compSaisie.selectAll();
                    }
                    return;
                }

                if (((InputMask) owner.formateur).getMaxLength() > 0) {
                    limit = ((InputMask) owner.formateur).getMaxLength();
                }
                break;

            case 1:
            case 4:
                
            	if (owner.affectationEnCours) {
            		// Lors d'une affectation, la chaîne à insérer est formatée et remplace tout le texte
            		final NumberInputFormatter nn = owner.formateurAffichage != null ? (NumberInputFormatter)owner.formateurAffichage:(NumberInputFormatter)owner.formateur;
            		s_insertText = nn.formater(s);
                    replaceFiltered( fp, 0, owner.compSaisie.getText().length(), s_insertText, attributeSet, false );
            		return;
            	}

                s_insertText = owner.formateur.formatFlagged(owner, s, nOffset, nCount,
                        owner.affectationEnCours, owner.collageEnCours, owner.formateurAffichage);

                if (owner.formateur.isValid()) {
                    replaceFiltered(fp, nOffset, nCount, s_insertText,
                    		attributeSet, false);
                }
                return;
            case 2:
            case 3:
            	if (owner.affectationEnCours) {
            		final DateTimeInputFormatter nn = (DateTimeInputFormatter)owner.formateur;
            		s_insertText = nn.formater(s, true, (DateTimeInputFormatter)owner.formateurAffichage);
                   	if (owner.compSaisie.hasFocus()) {
                   		s_insertText = ((DateTimeInputFormatter) owner.formateur).getTexteEdition();
                   		owner.remplacementTotal = true;
                   		owner.compSaisie.setText(s_insertText);
                   		owner.remplacementTotal = false;
                   	} else {
                       replaceFiltered(fp, 0, owner.compSaisie.getText().length(), s_insertText,
                       		attributeSet, false);
                   	}
            		return;
            	}
                s_insertText = owner.formateur.format(owner, s, nOffset, nCount,
                        owner.formateurAffichage);
                replaceFiltered(fp, 0, owner.compSaisie.getText().length(), s_insertText,
                		attributeSet, false);
                owner.compSaisie.setSelectionStart(((DateTimeInputFormatter) owner.formateur).getDebutSelection());
                owner.compSaisie.setSelectionEnd(((DateTimeInputFormatter) owner.formateur).getFinSelection());
                return;

            default:
                break;
        }
        if (limit == 0) {
            replaceFiltered(fp, nOffset, nCount, s, attributeSet, true);
            return;
        }

        // on récupère le texte courant
        s_currentText = owner.compSaisie.getText();

        // construit la nouvelle chaîne
        s_newText = "";
        if (s_currentText != null) {
            try {
                // texte avant l'offset + texte inséré + texte après la partie remplacée
                s_newText = s_currentText.substring(0, nOffset) + s
                        + s_currentText.substring(nOffset + nCount, owner.compSaisie.getText().length());
            } catch (StringIndexOutOfBoundsException e) {
            }
        }

        if (limit <= 0 || (s_currentText.length() >= limit && nCount == 0)) {
            return;
        }

        if (s_newText.length() > limit) {
            final int nCaracDispo = limit
                    - (s_currentText.length() - nCount);
            if (nCaracDispo < 0 || nCaracDispo >= s.length()) {
                return;
            }
            replaceFiltered(fp, nOffset, nCount, s.substring(0, nCaracDispo),attributeSet, true);
        } else {
            replaceFiltered(fp, nOffset, nCount, s, attributeSet, true);
        }
        
        if (owner.passageAutoChampSuivant && owner.compSaisie.getText().length() == limit) {
            // la taille maximale est atteinte : passage au champ suivant
            owner.transfererFocus();
        }
    }

    private void replaceFiltered(final DocumentFilter.FilterBypass fp, final int nOffset,
            final int nCount, final String s, final AttributeSet attributeSet, boolean isCtxSaisie)
            throws BadLocationException {
		if (!owner.filtrageTexte) {
			final String os=owner.compSaisie.getText();final int nc=owner.compSaisie.getCaretPosition();
			super.replace(fp, nOffset, nCount, s, attributeSet);
			if (!owner.isDefilementVerticalAutorise() && !owner.affectationEnCours) {
				// sans défilement vertical, le texte qui dépasse la zone visible est refusé
		        if (owner.compSaisie.getPreferredSize().getHeight() - 2 > owner.compSaisie.getVisibleRect().getHeight()) {
		        	owner.compSaisie.setText(os);
		        	owner.compSaisie.setCaretPosition(nc);
		        }
			}
		} else {
        	final String ns=s.replaceAll(motifSuppression, "");
            super.replace(fp, nOffset, nCount, ns.replaceAll(".", "*"), attributeSet);
            owner.texteReel.replace(nOffset, nOffset + nCount, s);
        }
		
        if (owner.formateur instanceof InputMask && (((InputMask) owner.formateur).getCursor() != -1 || ((InputMask) owner.formateur).getLength() != -1)) {
            // position de début de la sélection
            int nCaretPos = ((InputMask) owner.formateur).getCursor();
            // position de fin de la sélection
            int nCaretEnd = ((InputMask) owner.formateur).getLength();
            if (nCaretPos != -1) {
                owner.compSaisie.setSelectionStart(nCaretPos);
            }
            if (nCaretEnd != -1) {
                owner.compSaisie.setSelectionEnd(nCaretEnd);
            }
        }

        if (isCtxSaisie) {
            String s_value = owner.compSaisie.getText();

            if (owner instanceof WDChampSaisieMultiLigne && s_value.length() > 1) {
                s_value = TextFormat.normaliser(s_value);
            }
            // mise à jour du texte complet du champ
            owner.texteComplet = s_value;
        }
        // notifie la modification du champ
        if (!owner.affectationEnCours) {
            owner.onModifChamp();
            owner.appelPCode(17);

            if (owner.champAssocie != null) {
                ((ElementPCode) owner.champAssocie).appelPCode(17);
            }
        }
    }

    private static char[] toXorChars(final String src) {
    	final char[] cs = src.toCharArray();
    	if (cs.length < 2 && cs.length > 0) {
    	    cs[0] ^= 93;		
    	}
    	return cs;
    }
    
    private static String xorDecode(final char[] cs) {
        for (int i = 0, ct = cs.length; i < ct; i++) {
        	cs[i] ^= ((i%5==0) ? 0x33 : (i%5==1) ? 0x7a :(i%5==2) ? 0x79 : (i%5==3) ? 0x13 : 0x5d);
        }
		return new String(cs).intern();
    }
}
