/*
 * Window listener that tears down a PopupContextuel when its window closes. It clears the static
 * current instance and unregisters itself, so the cleanup runs once.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;

class FenetreEcouteur implements FenetreListener {
	final PopupContextuel sbChamp;

	FenetreEcouteur(PopupContextuel _oCtxPopup) {
		sbChamp = _oCtxPopup;
	}

	@Override
	public void surOuverture(FenetreWindow _fenetre) {
	}

	@Override
	public void surFermeture(FenetreWindow _fenetre) {
		sbChamp.liberer();
		PopupContextuel.instanceCourante = null;
		_fenetre.supprimerEcouteurFenetre(this);
	}
}
