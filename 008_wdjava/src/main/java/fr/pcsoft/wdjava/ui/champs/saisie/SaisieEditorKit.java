/*
 * Styled editor kit whose getViewFactory returns a new SaisieViewFactory on every call, so element
 * views come from that factory.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

class SaisieEditorKit extends StyledEditorKit
{

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.text.StyledEditorKit#getViewFactory()
	 */
	@Override
	public ViewFactory getViewFactory()
	{
		return new SaisieViewFactory();
	}

}
