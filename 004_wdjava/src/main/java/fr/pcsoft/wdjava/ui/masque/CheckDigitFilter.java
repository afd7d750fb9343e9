package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditControl;

/**
 * Filtre ajoutant le chiffre de contrôle calculé à la saisie du dernier chiffre.
 * 
 * 
 */
class CheckDigitFilter implements TextFilter {
	final MaskEditor editor;

	CheckDigitFilter(MaskEditor _me) {
		editor = _me;
	}

	/**
	 * Ajoute le chiffre de contrôle lorsque le 8ème ou le 13ème chiffre est saisi.
	 * 
	 * @param _sInput
	 *            la chaine à parser.
	 * @param _iStart
	 *            Non utilisé.
	 * @param _ctrl
	 *            le champ d'origine du traitement.
	 * @return la chaine parsée
	 */
	@Override
	public String filter(String _sInput, int _iStart, EditControl _ctrl) {
		if (_sInput.length() != 1) {
			return _sInput;
		}
		char value = _sInput.charAt(0);
		if (!Character.isDigit(value)) {
			return _sInput;
		}
		String text = _ctrl.getTexteAffiche();
		if (text.length() == 7 && (value > 0x2f && value < 0x3a)) {
			int check = StringComparator.computeCheckDigit(text + _sInput);
			_sInput = _sInput + check;
			editor.checkDigitIndex = 8;
			editor.checkDigitLimit = 9;
		} else if (text.length() == 12 && (value > 0x2f && value < 0x3a)) {
			int check = StringComparator.computeCheckDigit(text + _sInput);
			_sInput = _sInput + check;
			editor.checkDigitIndex = 13;
			editor.checkDigitLimit = 14;
		}

		return _sInput;
	}
}
