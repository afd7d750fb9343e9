package fr.pcsoft.wdjava.ui.champs.fenetre;

class ResetDragFlagTask implements Runnable
{
	final ResizeCursorListener listener;

	ResetDragFlagTask(final ResizeCursorListener listener)
	{
		this.listener = listener;
	}
	/**
	 * M√©thode d'impl√©mentation de {@link Runnable} lors de l'appel d'impl√©mentation
	 * de type <i>SwingUtilities.invokeLater</i>.
	 */
	public void run()
	{
		// R√©initialisation du flag de drag du pointeur
		listener.dragInProgress = false;
	}
}
