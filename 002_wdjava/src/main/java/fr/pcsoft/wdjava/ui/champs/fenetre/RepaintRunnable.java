package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Classe interne permettant de redessiner le contenu de la fenetre
 * après un re-dimensionnement.
 */
 class RepaintRunnable implements Runnable
{
	final FenetreResizeListener owner;

	RepaintRunnable(FenetreResizeListener fenetreresizelistener)
	{
		super();
		owner = fenetreresizelistener;
	}

	public void run()
	{
		if(owner.owner.estOuverteEtAffichee()&&owner.owner.panneauContenu!=null)
		{
			owner.owner.panneauContenu.repaint();
		}
	}
}// RepaintRunnable - Fin
