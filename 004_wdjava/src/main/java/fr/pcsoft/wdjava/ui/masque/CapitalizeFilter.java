package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditControl;

/**
 * Filtre de capitalisation du caractère.
 * 
 */
class CapitalizeFilter implements TextFilter {
	final MaskEditor editor;

	CapitalizeFilter(MaskEditor _me) {
		editor = _me;
	}

	/**
	 * Filtre de capitalisation.
	 * 
	 * @param _sInput
	 *            la chaine à parser.
	 * @param _iStart
	 *            la position de la saisie.
	 * @param _ctrl
	 *            le champ d'origine du traitement.
	 * @return la chaine parsée
	 */
	@Override
	public String filter(String _sInput, int _iStart, EditControl _ctrl) {
		if (_iStart == 0 && _sInput != null && !_sInput.equals("")) {
			_sInput = Character.toUpperCase(_sInput.charAt(0)) + _sInput.substring(1);
		}
		return _sInput;
	}
}
