/*
 * A styled editor kit whose views come from ElementViewFactory, so a text pane using it gets
 * CenteredBoxView for the matching element.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * <strong>Classe réellement utilisée</strong>.<br>
 */
class CenteredEditorKit extends StyledEditorKit {

	@Override
	public ViewFactory getViewFactory() {
		// A new factory is returned on each call; it keeps no state between calls.
		return new ElementViewFactory();
	}
}
