package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class SpacedInputFormatter implements TextInputFilter {
	final MaskFormatter owner;

	SpacedInputFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String textGiven, int indexCaret, TextInputField textInputField) {
		// Cas particulier appel avec une chaine avec une seule lettre
		// Dans ce cas on est en frappe donc on récupère le dernier caractère
		textGiven = textGiven.toUpperCase();
		int iSize = textGiven.length();
		if (iSize != 1)
			return textGiven;

		char currentChar = textGiven.charAt(0);
		if (!Character.isDigit(currentChar) && currentChar != ' ')
			return textGiven;// elements non pris en charge

		// On récupère le texte déjà saisi
		String paintedText = textInputField.getTexteAffiche();
		String cleanText = StringUtils.replaceAll(paintedText, " ", "");

		// Un espace est inséré après le 4e, le 9e et le 20e chiffre
		if (cleanText.length() == 4 || cleanText.length() == 9 || cleanText.length() == 20) {
			textGiven += ' ';
			// On met à jour les index de début et de fin
			MaskFormatter.selectionBounds[0] = paintedText.length() + 2;
			MaskFormatter.selectionBounds[1] = paintedText.length() + 2;
			return textGiven;
		}
		return textGiven;
	}

}
