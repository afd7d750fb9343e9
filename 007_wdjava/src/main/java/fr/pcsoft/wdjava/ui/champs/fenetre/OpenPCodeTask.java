package fr.pcsoft.wdjava.ui.champs.fenetre;

class OpenPCodeTask implements Runnable
{
	final WindowFocusListener activateListener;

	OpenPCodeTask(final WindowFocusListener activateListener)
	{
		this.activateListener = activateListener;
	}
	/**
	 * M√©thode d'impl√©mentation de {@link Runnable} lors de l'appel d'impl√©mentation
	 * de type <i>SwingUtilities.invokeLater</i>.
	 */
	public void run()
	{
		if ( activateListener.fenetre.estOuverte() )
		{
			// Appel du PCode 11 de la fenetre
			activateListener.fenetre.appelPCode(11);
		}
	}
}
