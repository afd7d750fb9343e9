package fr.pcsoft.wdjava.ui.champs.fenetre;

class RepaintTask implements Runnable
{
	final ResizeAnchorListener resizeAnchorListener;

	RepaintTask(final ResizeAnchorListener resizeAnchorListener)
	{
		this.resizeAnchorListener = resizeAnchorListener;
	}
	/**
	 * M√©thode d'impl√©mentation de {@link Runnable} lors de l'appel d'impl√©mentation
	 * de type <i>SwingUtilities.invokeLater</i>.
	 */
	public void run()
	{
		// Repeinture du composant si la fenetre est ouverte et affichee
		if ( resizeAnchorListener.fenetre.estOuverteEtAffichee() && resizeAnchorListener.fenetre.composantRafraichi != null )
		{
			resizeAnchorListener.fenetre.composantRafraichi.repaint();
		}
	}
}
