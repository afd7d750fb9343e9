package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

// Handles document editing using a default style sheet
class ChampEditorKit extends StyledEditorKit
{
	// Override some methods of the superclass to insert our
	// customized views
	@Override
	public ViewFactory getViewFactory()
	{
		return new SaisieViewFactory();
	}
}
