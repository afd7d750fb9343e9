package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditControl;

/**
 * Filtre de transformation de la chaine en majuscule.
 * <p>
 * 
 */
class UppercaseFilter implements TextFilter {
	final MaskEditor editor;

	UppercaseFilter(MaskEditor _me) {
		editor = _me;
	}

	/**
	 * Filtre de majuscule pour les masques.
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
		if (_sInput != null) {
			_sInput = _sInput.toUpperCase();
		}
		return _sInput;
	}
}
