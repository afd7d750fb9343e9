package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.texte.TextAreaBase;

/**
 * Composant texte spécifique au composant graphique libellé.
 */
class LibelleTextPane extends TextAreaBase
// ========================================================================================================================
{
	private final WDLibelle libelle;

	LibelleTextPane( WDLibelle a_WDLibelle )
	// --------------------------------------------------------------------------------------------------------------------
	{
		libelle = a_WDLibelle;
	}

	/**
	 * Le composant ne devant pas prendre le focus, le méthode est redéfini pour retourner false.
	 *
	 * @return false
	 */
	@Override
	public boolean isFocusable()
	{
		// The label's text pane never takes focus, so focus stays on the fields of the window.
		return false;
	}

	@Override
	public boolean isRequestFocusEnabled()
	{
		// Explicit focus requests are refused too, matching isFocusable.
		return false;
	}

}
