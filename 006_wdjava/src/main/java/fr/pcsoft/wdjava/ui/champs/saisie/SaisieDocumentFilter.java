package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.format.DateFormatter;
import fr.pcsoft.wdjava.ui.format.NumericFormatter;
import fr.pcsoft.wdjava.ui.format.TextInputHandler;
import fr.pcsoft.wdjava.ui.format.TextMask;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filtre appliquant le format et la longueur maximale au texte saisi dans le composant.
 */
public class SaisieDocumentFilter extends DocumentFilter {
	private final SaisieTexte owner;
	
	private final static String[] chaines_ = {decodeXor(toXorChars("")), decodeXor(toXorChars(""))};

	/**
	 * Crée le filtre pour le champ de saisie donné.
	 */
	protected SaisieDocumentFilter(final SaisieTexte saisieTexte_) {
		super();
		
		owner = saisieTexte_;
	}

	@Override
	public void insertString(final DocumentFilter.FilterBypass fb, final int offset, final String str, final AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, str, attr);
	}

	@Override
	public void remove(final DocumentFilter.FilterBypass fb, final int offset, final int length_) throws BadLocationException {
		replace(fb, offset, length_, "", null);
	}

	@Override
	public void replace(final DocumentFilter.FilterBypass fb, final int offset, final int length_, final String text_, final AttributeSet attrs) throws BadLocationException {
		final int maxLength=owner.maxLength;

		int longMax = maxLength;

		if (owner.editState == 1 && !owner.saisieActive){
			return;
		}

		// Pendant la saisie, une mise à jour demandée remplace tout le texte du champ
		if (owner.saisieActive && owner.updating){
			owner.updating = false;
			applyEdit(fb, 0, owner.textControl.getText().length(), text_, attrs, false);
			return;
		}

		String str = text_;

		switch (owner.formatKind.getInt()){
    		case 0:
    			final TextMask mask = (TextMask) owner.formatter;
    			final boolean correct = mask.matchesPattern(owner.textControl.getText());
    			
				str = mask.formatWithOptions(owner, text_, offset, length_, owner.saisieActive, owner.insertMode, owner.handler);
				
    			// Gérer le refus du texte
    			if (str.equals(chaines_[0])){
    				if (!correct)
    					owner.textControl.selectAll();

    				return;
    			}

    			// Longueur maximale imposée par le masque
    			if (mask.getMaxLength2()>0)
    				longMax = mask.getMaxLength2();
    			break;

    		case 1:
    		case 4:
    			// Conversion du texte saisi
    			if (owner.saisieActive){
    				final TextInputHandler f = owner.handler != null ? owner.handler : owner.formatter;
    				str = ((NumericFormatter)f).convertirSaisie(text_);

    				applyEdit(fb, 0, owner.textControl.getText().length(), str, attrs, false);
    				return;
    			}
    			else {
    				str = owner.formatter.formatWithOptions(owner, text_, offset, length_, owner.saisieActive, owner.insertMode, owner.handler);

    				if (owner.formatter.isValid())
    					applyEdit(fb, offset, length_, str, attrs, false);

    				return;
    			}


    		case 2:
    		case 3: {
    			if (owner.saisieActive){
    				// Analyse du texte saisi
    				str = ((DateFormatter)owner.formatter).analyserSaisie(text_, true, owner.handler != null ? (DateFormatter)owner.handler : (DateFormatter)null);

    				// Si le champ a le focus, on affiche le texte du masque
    				if (owner.textControl.hasFocus()){
    					final String masque = ((DateFormatter) owner.formatter).getTexteMasque();

    					owner.updating = true;
    					owner.textControl.setText(masque);
    					owner.updating = false;
    				}
    				else
    					applyEdit(fb, 0, owner.textControl.getText().length(), str, attrs, false);

    				return;
    			}
    			else {
    				applyEdit(fb, 0, owner.textControl.getText().length(), owner.formatter.format(owner, text_, offset, length_, owner.handler), attrs, false);

    				// Sélection fournie par le format de date
    				owner.textControl.setSelectionStart(((DateFormatter) owner.formatter).getSelectionDebut());
    				owner.textControl.setSelectionEnd(((DateFormatter)owner.formatter).getSelectionFin());
    				return;
    			}
    		}

    		default:// Application de l'éventuel masque ou de la longueur maximale
    	}

    	// Gérer la longueur maximale ici
    	if (longMax==0){
    		applyEdit(fb, offset, length_, str, attrs, true);
    		return;
    	}

    	final String oldText=owner.textControl.getText();

    	String fullText="";
    	try {
    		if (oldText!=null)
    			fullText=oldText.substring(0, offset) + str + oldText.substring(offset+length_,owner.textControl.getText().length());
		}
    	catch(final StringIndexOutOfBoundsException e) {
    	}

    	// Est-ce qu'il y a une longueur maximale ?
    	if (longMax<=0)
    		return;

    	// La longueur maximale est atteinte
    	if ((oldText.length()>=longMax) && (length_==0))
    		return;

    	// Si le nouveau texte est plus grand que le nombre de caractères max
    	if (fullText.length()>longMax){
    		// On découpe le texte avec la longueur max
    		final int p = length_ + (longMax - oldText.length());
    		if ((p<0) || (p>=str.length()))
    			return;

    		str = str.substring(0, p);
    		applyEdit(fb, offset, length_, str, attrs, true);
    	}
    	else // on applique le texte
    		applyEdit(fb, offset, length_, str, attrs, true);

    	if (!(owner.autoTab))
    		return;

    	if (owner.textControl.getText().length() == longMax)
    		owner.transfererFocus();
	}

	private void applyEdit(final DocumentFilter.FilterBypass fb, final int offset, final int length_, final String str, final AttributeSet attr, final boolean canSave) throws BadLocationException {
        if(!owner.rawMode) {
        	final String currentText = owner.textControl.getText();
        	final int pos = owner.textControl.getCaretPosition();

        	super.replace(fb, offset, length_, str, attr);

        	if(!owner.isDefilementVerticalAutorise() && !owner.saisieActive){
        		// Si le texte dépasse la zone visible, on restaure l'ancien texte
        		final double height = owner.textControl.getPreferredSize().getHeight() - 2;
        		final double maxHeight = owner.textControl.getVisibleRect().getHeight();

        		if (height > maxHeight) {
        			owner.textControl.setText(currentText);
        			owner.textControl.setCaretPosition(pos);
        		}
        	}
        }
        else {
            super.replace(fb, offset, length_, str.replaceAll(chaines_[1], ""), attr);
            // On conserve le texte brut dans le buffer
            owner.rawBuffer.replace(offset, offset + length_, str);
        }

        // Application de la sélection calculée par le masque
        if((owner.formatter instanceof TextMask) && ((TextMask)owner.formatter).getMode()!=0){
        	final int selstart = ((TextMask)owner.formatter).getMaxLength();
        	final int selend = ((TextMask)owner.formatter).getCaretIndex();

        	if(selstart!=-1)
        		owner.textControl.setSelectionStart(selstart);
        	if(selend!=-1)
        		owner.textControl.setSelectionEnd(selend);
        }

        // Mémorisation du texte si demandé
        if (canSave){
			String newSavedString = owner.textControl.getText();

			if ((owner instanceof WDChampSaisieMultiLigne) && newSavedString.length()>1)
				newSavedString = StringUtils.normaliser(newSavedString);

			owner.savedText = newSavedString;
        }

		// Pas de traitement de modification pendant la saisie
		if (owner.saisieActive)
			return;

		// Déclenchement du traitement de modification du champ
		owner.onModifChamp();
		owner.appelPCode(17);
		if (owner.window != null)
			((WDWindow)owner.window).appelPCode(17);
	}

	private static char[] toXorChars(final String text) {
		final char[] buffer = text.toCharArray();
		if (buffer.length < 2) {
			buffer[0] ^= 0x3E;
		}
		return buffer;
	}

	private static String decodeXor(final char[] buffer) {
		for (int i = 0, length = buffer.length; i < length; i++) {
			buffer[i] ^= switch (i % 5) {
			case 0 -> 0x26;
			case 1 -> 0x7B;
			case 2 -> 0x2E;
			case 3 -> 0x3D;
			default -> 0x3E;
			};
		}
		return new String(buffer).intern();
	}
}
