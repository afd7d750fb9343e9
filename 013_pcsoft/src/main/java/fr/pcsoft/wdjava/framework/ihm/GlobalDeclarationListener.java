/*
 * Visitor that runs the global declarations of each visited ChampModel element; windows and other
 * elements are skipped.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

class GlobalDeclarationListener implements ChampVisiteur
{

	/**
	 * Constructeur.
	 */
	GlobalDeclarationListener(FenetrePrincipale fenetrePrincipale)
	{
		super();
		this.fenetrePrincipale = fenetrePrincipale;
	}

	public void onFenetre(ComposantBase view)
	{
		// Rien à faire dans le cas d'une fenêtre
	}

	public void onElement(ImageSource element)
	{
		if (element instanceof ChampModel)
		{
			// The finally block always pairs this initPCode with finPCode, even when
			// declarerGlobale throws.
			WDAppelContexte.getContexte().initPCode(1116, (ComposantBase) element);
			try
			{
				((ChampModel) element).declarerGlobale();
			}
			finally
			{
				WDAppelContexte.getContexte().finPCode();
			}
		}
	}

	private final FenetrePrincipale fenetrePrincipale;
}
