package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Classe interne pour remettre à jour le flag "adjusting" après déplacement
 */
 class ResetDragFlagRunnable implements Runnable
{
	final WindowResizeListener owner;

	ResetDragFlagRunnable(WindowResizeListener windowresizelistener)
	{
		super();
		owner = windowresizelistener;
	}

	public void run()
	{
		owner.adjusting = false;
	}
}// ResetDragFlagRunnable - Fin
