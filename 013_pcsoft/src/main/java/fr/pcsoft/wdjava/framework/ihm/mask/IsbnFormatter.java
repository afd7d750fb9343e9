package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class IsbnFormatter implements TextInputFilter {
	final MaskFormatter owner;

	IsbnFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		// Cas particulier appel avec une chaine avec une seule lettre
		// Dans ce cas on est en frappe donc on récupère le dernier caractère
		if (src.length() != 1)
			return src;

		char currentChar = src.charAt(0);
		if (!Character.isDigit(currentChar) && currentChar != '-')
			return src;// elements non pris en charge

		// On récupère le texte déjà saisi
		String paintedText = textInputField.getTexteAffiche();
		String[] splitText = paintedText.split("-", -1);
		int nbElements = splitText.length - 1;
		int posictiontSplit = splitText[nbElements].length();
		switch (nbElements) {
			case 0 :
				if (posictiontSplit == 5 && currentChar != '-')
					return "";
				if (Character.isDigit(currentChar) && posictiontSplit == 4) {
					src += '-';
					// On met à jour les index de début et de fin
					MaskFormatter.selectionBounds[0] = paintedText.length() + 2;
					MaskFormatter.selectionBounds[1] = paintedText.length() + 2;
					return src;
				}
				break;
			case 1 :
				if (posictiontSplit == 8 - splitText[0].length() && currentChar != '-')
					return "";
				if (Character.isDigit(currentChar) && posictiontSplit == 7 - splitText[0].length()) {
					src += '-';
					// On met à jour les index de début et de fin
					MaskFormatter.selectionBounds[0] = paintedText.length() + 2;
					MaskFormatter.selectionBounds[1] = paintedText.length() + 2;
					return src;
				}
				break;
			case 2 : {
				if (posictiontSplit == 9 - (splitText[0].length() + splitText[1].length()) && currentChar != '-')
					return "";
				if (Character.isDigit(currentChar) && posictiontSplit == 8 - (splitText[0].length() + splitText[1].length())) {
					src += '-';

					String digits = StringUtils.replaceAll(paintedText.substring(0, indexCaret) + src + paintedText.substring(indexCaret), "-", "");

					// Clé de contrôle modulo 11, poids décroissants à partir de 10
					int iTotal = 0;
					for (int i = 0, length = digits.length(); i < length; i++) {
						int iDigitValue = Character.digit(digits.charAt(i), 10);
						iTotal += iDigitValue * (10 - i);
					}
					int remainder = 11 - iTotal % 11;

					if (remainder == 11)
						remainder = 0;

					if (remainder != 10)
						src += remainder;
					else
						src += "";

					// On met à jour les index de début et de fin
					MaskFormatter.selectionBounds[0] = paintedText.length() + src.length();
					MaskFormatter.selectionBounds[1] = paintedText.length() + src.length();
					return src;
				}
				break;
			}
			case 3 :
				if (!Character.isDigit(currentChar) && currentChar != 'X')
					return "";
				break;
		}
		return src;
	}

}
