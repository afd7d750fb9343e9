package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.textformat.MaskedDateTimeField;
import fr.pcsoft.wdjava.framework.ihm.textformat.NumericMask;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Implémentation du filtre de contrôle des modifications effectuées sur la
 * zone de texte du champ de saisie simple.
 *
 * Cette implémentation prend en compte les propriétés d'un champ de saisie comme :
 * <ul>
 * <li> Formatage
 * <li> Nombre maximum de caractères
 * <li> Encapsulation
 * <li> Effacement automatique/Remplacement automatique en mode saisie
 * <li> Filtre de saisie
 * </ul>
 */
class SimpleDocumentFilter extends DocumentFilter {

	/**
	 * Champ de saisie sur lequel est associé ce filtre.
	 */
    private final WDChampSaisieSimple champ;

	/**
	 * Constructeur du filtre de modification du champ de saisie simple.
	 * @param pChamp le champ de saisie associé
	 * @throws BadLocationException en cas d'une erreur d'affichage détectée.
	 */
    SimpleDocumentFilter(final WDChampSaisieSimple pChamp) throws BadLocationException {
        this.champ = pChamp;
    }

	/**
	 * @wddoc
	 * <br/>Insertion de nouveaux caractères.
	 * @param fb the FilterBypass. Use this to mutate the document
	 * @param offset the offset from the beginning >= 0
	 * @param text the text to insert, null indicates no text to insert
	 * @param attr the AttributeSet for the inserted text, null is legal
	 * @throws BadLocationException si une erreur d'affichage survient.
	 */
	public void insertString(final FilterBypass fb, final int offset, final String text, final AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, text, attr);
	}

	/**
	 * @wddoc
	 * <br/>Suppression des contenus sélectionnés.
	 * @param fb le filter bypass
	 * @param offset l'index du premier caractère sélectionné
	 * @param length la longueur de la plage à supprimer
	 * @throws BadLocationException si une erreur est détectées.
	 */
	public void remove(final FilterBypass fb, final int offset, final int length) throws BadLocationException {
		replace(fb, offset, length, "", null);
	}

	/**
	 * @wddoc
	 * <br/>Mise à jour de contenu texte après la gestion des propriétés standards du champ de saisie (voir description de la classe).
	 * @param bypass the FilterBypass. Use this to mutate the document
	 * @param offset the offset from the beginning >= 0
	 * @param length the number of characters to remove >= 0
	 * @param text the text to insert, null indicates no text to insert
	 * @param attrs the AttributeSet for the inserted text, null is legal
	 * @throws BadLocationException if the offset is invalid
	 */
	public void replace(final FilterBypass bypass, final int offset, final int length, String text, final AttributeSet attrs) throws BadLocationException {

		// Pas de modification par l'utilisateur dans l'état 1
		if (this.champ.etat == 1 && !this.champ.enAffectation) {
			return;
		}

		if(this.champ.enAffectation && this.champ.remplacementTotal){
			this.champ.remplacementTotal = false;
			replaceAndNotify(bypass, 0,  this.champ.zoneTexte.getText().length(), text, attrs, false);
			return;
		}

		// Teste le filtre de saisie du champ de saisie
		switch (this.champ.typeSaisie.getInt()) {

			/** Application du masque de saisie **/
			case 0:
				this.champ.masque.estValide();
				// Si la saisie n'est pas valide
				if (!this.champ.masque.estValide()) {
					if (length < this.champ.zoneTexte.getText().length()) {
						return;
					}
				}

				// On applique le filtre sur le texte à insérer
				text = this.champ.masque.appliquer(this.champ.zoneTexte, text, offset, length, this.champ.enAffectation, WDChampSaisieSimple.isChanged(this.champ));
				break;

			/** Numérique **/
			case 1:
			case 4:
				if(this.champ.enAffectation){
					// Remplacer et notifier avec le masque
					String newValue = ((NumericMask)this.champ.masque).formatValue(text);
					replaceAndNotify(bypass, 0, this.champ.zoneTexte.getText().length(), newValue, attrs, false);
					return;
				}else {
					final String textApplique = this.champ.masque.appliquer(this.champ.zoneTexte, text, offset, length, this.champ.enAffectation, WDChampSaisieSimple.isChanged(this.champ));
					// Saisie valide
					if (this.champ.masque.estValide()) {
						replaceAndNotify(bypass, offset, length, textApplique, attrs, false);
						return;
					}
					// Sinon rien ne sera affiché
					return;
				}

			/** Date et heure **/
			case 2:
			case 3:
				if(this.champ.enAffectation){
					final String textApplique = ((MaskedDateTimeField)this.champ.masque).setValue(text);
					if(this.champ.zoneTexte.hasFocus()){
						final String textApplique2 = ((MaskedDateTimeField)this.champ.masque).getText();
						this.champ.remplacementTotal = true;
						this.champ.zoneTexte.setText(textApplique2);
						this.champ.remplacementTotal = false;
					}else{
						replaceAndNotify(bypass, 0, this.champ.zoneTexte.getText().length(), textApplique, attrs, false);
					}
					return;
				}

				final String textApplique = this.champ.masque.appliquerMasque(this.champ.zoneTexte, text, offset, length);
				replaceAndNotify(bypass, 0, this.champ.zoneTexte.getText().length(), textApplique, attrs, false);
				this.champ.zoneTexte.setSelectionStart(((MaskedDateTimeField)this.champ.masque).getSelectionStart());
				this.champ.zoneTexte.setSelectionEnd(((MaskedDateTimeField)this.champ.masque).getSelectionEnd());
				return;

			/** Par défaut **/
			default:

				break;
		}

		// Nombre maximum de caractères
		String maxText = this.champ.zoneTexte.getText();

		String newText = "";
		// Ajout des caractères tapés
		if (maxText != null) {
			try {
				newText = maxText.substring(0, offset) + text + maxText.substring(offset + length, this.champ.zoneTexte.getText().length());
			} catch (final StringIndexOutOfBoundsException e) {
				newText = "";
			}
		}
		// Pas de limite à la saisie
		if (this.champ.nbMaxCaracteres == 0) {
			// On ajoute les caractères du texte
			replaceAndNotify(bypass, offset, length, text, attrs, true);
			return;
		}
		// Limite de caractères saisis
		if (this.champ.nbMaxCaracteres > 0) {
			// Limite déjà atteinte
			if (maxText.length() >= this.champ.nbMaxCaracteres && length == 0) {
				return;
			}
			// En dépassement de la limite de textes autorisée
			if (newText.length() > this.champ.nbMaxCaracteres) {

				// Calcul de la taille du texte à ajouter
				int added = this.champ.nbMaxCaracteres - (maxText.length() - length);

				// Pas de texte à ajouter
				if(added < 0 || added >= text.length()) {
					return;
				}

				// Ajout partiel
				replaceAndNotify(bypass, offset, length, text.substring(0, added), attrs, true);
			}// Ajout complet
			else {
				// On ajoute les caractères du texte
				replaceAndNotify(bypass, offset, length, text, attrs, true);
			}

			// Transfert du focus en fin de saisie
			if (this.champ.transfertFocusAuto && this.champ.zoneTexte.getText().length() == this.champ.nbMaxCaracteres) {
				this.champ.transfererFocus();
			}
		}
	}

	/**
	 * @wddoc
	 * <br/>Mise à jour du document texte.
	 * @param bypass the FilterBypass. Use this to mutate the document
	 * @param offset the offset from the beginning >= 0
	 * @param length the number of characters to remove >= 0
	 * @param text the text to insert, null indicates no text to insert
	 * @param attrs the AttributeSet for the inserted text, null is legal
	 * @param updateValue mise à jour de la valeur du champ
	 * @throws BadLocationException if the offset is invalid
	 */
	public void replaceAndNotify(final FilterBypass bypass, final int offset, final int length, final String text, final AttributeSet attrs, final boolean updateValue) throws BadLocationException {
		// On ajoute les caractères du texte
		if(this.champ.motDePasse) {
			super.replace(bypass, offset, length, text.replaceAll(s_f, "*"), attrs);
			this.champ.texteReel.replace(offset,offset+length,text);

		}else {
			super.replace(bypass, offset, length, text, attrs);
		}
		/** Gestion de la valeur du champ de saisie **/
		if(updateValue) {
			this.champ.valeur.setValeur(champ.zoneTexte.getText());
		}
		// On notifie le champ de saisie des modifications
		if (!this.champ.enAffectation) {
			this.champ.appelPCode(17);
			// Si le champ appartient à une colonne, on appelle aussi l'appel du P-Code de la colonne
			if (this.champ.colonne != null) {
				// Appel de la procédure associée à la colonne
				this.champ.colonne.appelPCode(17);
			}
			// Donnée modifiée
			this.champ.setModifie(true);
		}
	}

	private static String s_f = null;
	static {
		s_f = fromXorChars( toXorChars("") );
	}

	/**
	 * Conversion de la chaîne en tableau de caractères ; une chaîne de moins
	 * de deux caractères voit son premier caractère inversé.
	 */
	private static char[] toXorChars(String pString) {
		final char[] charArray = pString.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= 0x35;
		}
		return charArray;
	}

	/**
	 * Décodage XOR des caractères selon leur position.
	 */
	private static String fromXorChars(char[] pChar) {
		int charArrayLength = pChar.length;
		
		for (int i = 0; i < charArrayLength; i++) {
			
			switch (i%5) {
			case 0:
				pChar[i] ^= 1;
				break;
			case 1:
				pChar[i] ^= 122;
				break;
			case 2:
				pChar[i] ^= 123;
				break;
			case 3:
				pChar[i] ^= 5;
				break;
			default:
				pChar[i] ^= 53;
				break;
			}
		}
		return new String(pChar).intern();
	}
}
