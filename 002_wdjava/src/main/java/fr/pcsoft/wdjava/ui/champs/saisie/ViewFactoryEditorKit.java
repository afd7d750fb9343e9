package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * Classe permettant l'association de la stratégie de création des Views
 * (ElementViewFactory).
 */
class ViewFactoryEditorKit	extends StyledEditorKit 
{
	/* (non-Javadoc)
	 * @see javax.swing.text.StyledEditorKit#getViewFactory()
	 */
	public ViewFactory getViewFactory ()
		{ return (new ElementViewFactory ()); }
}
