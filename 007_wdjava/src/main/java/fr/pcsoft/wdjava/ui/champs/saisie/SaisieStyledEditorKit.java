package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * Editor kit dont la méthode {@link #getViewFactory()} a été surchargée afin de renvoyer une
 * instance de la classe {@link SaisieViewFactory}.
 * 
 * @see SaisieViewFactory
 */
class SaisieStyledEditorKit extends StyledEditorKit {

	@Override
	public ViewFactory getViewFactory() {
		// A new factory is built on every call; none is cached or shared between views.
		return new SaisieViewFactory();
	}
}
