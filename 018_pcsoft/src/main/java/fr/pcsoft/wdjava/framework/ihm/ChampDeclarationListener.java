package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Listener responsible for declaring global field references to WLangage runtime.
 * <p>
 * This listener visits WDChamp objects and invokes the {@code declarerGlobale} method
 * on WDModeleChamp instances through the PCode execution mechanism.
 * </p>
 */
class ChampDeclarationListener implements ChampVisitor
{
	private final WDAbstractFenetre m_fenetre;

	ChampDeclarationListener( WDAbstractFenetre fenetre )
	{
		m_fenetre = fenetre;
	}

	/**
	 * Generic event handler (no-op implementation).
	 * <p>
	 * This method is part of the {@link ChampVisitor} interface but performs no action
	 * in this implementation.
	 * </p>
	 *
	 * @param cause the event flags (ignored)
	 */
	public void onEvenement( WDFlags cause )
	{
	}

	/**
	 * Declares a global field to the WLangage runtime.
	 * <p>
	 * If the provided object is a WDModeleChamp instance, this method invokes
	 * the field's {@code declarerGlobale} method within a PCode execution context.
	 * </p>
	 * <p>
	 * The method uses a try-finally block to ensure proper cleanup of the PCode
	 * context even if an exception occurs during field declaration.
	 * </p>
	 *
	 * @param champ the field object to declare (may be any WDChamp subclass)
	 */
	public void declareChampGlobal( WDChamp champ )
	{
		// Fields that are not WDModeleChamp are ignored.
		if ( champ instanceof WDModeleChamp )
		{
			WDModeleChamp champModele = (WDModeleChamp)champ;
			// The PCode context opened here is closed in finally, so opening and closing stay
			// paired even if declarerGlobale throws.
			WDAppelContexte.getContexte().initPCode( 1116, champModele );
			try
			{
				champModele.declarerGlobale();
			}
			finally
			{
				WDAppelContexte.getContexte().finPCode();
			}
		}
	}
}
