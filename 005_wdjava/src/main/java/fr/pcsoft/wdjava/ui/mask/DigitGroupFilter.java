package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

/**
 * Filtre qui ne garde que les chiffres du texte tapé et les regroupe par
 * paires séparées par des points.
 * 
 */
public class DigitGroupFilter implements TextFilter {

	private final InputMask mask;

	public DigitGroupFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String filter(String texteAModifier, int positionCurseur, InputField contexteEdition) {
		if (texteAModifier.equals(""))
			return texteAModifier;
		StringBuffer sb = new StringBuffer();
		// extraire que les chiffres du texte
		int length = texteAModifier.length();
		StringBuffer sb2 = new StringBuffer();
		char currentCaractere;
		for (int i = 0; i < length; i++) {
			currentCaractere = texteAModifier.charAt(i);
			if (Character.isDigit(currentCaractere))
				sb2.append(currentCaractere);
		}
		int length2 = sb2.length();
		int caractereCourant;
		int caractereTraiteVersion2;
		if (length2 % 2 != 0) {
			// nombre impair de chiffres : le premier forme un groupe seul
			sb.append(sb2.charAt(0));
			if (length2 > 1)
				sb.append('.');
			caractereTraiteVersion2 = 1;
		} else
			caractereTraiteVersion2 = 0;
		for (int j = caractereTraiteVersion2; j < length2; j += 2) {
			sb.append(sb2.charAt(j));
			sb.append(sb2.charAt(j + 1));
			caractereCourant = j + 2;
			if (caractereCourant < length2)
				sb.append('.');
		}
		return sb.toString();
	}
}
