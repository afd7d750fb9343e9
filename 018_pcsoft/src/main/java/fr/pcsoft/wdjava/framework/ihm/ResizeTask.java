package fr.pcsoft.wdjava.framework.ihm;

/**
 * Rafraîchit la fenêtre si elle est ouverte et affichée.
 */
 class ResizeTask implements Runnable {

	 private final FenetreResizeListener window;

	/**
	 * constructeur
	 */
	ResizeTask(FenetreResizeListener pListener) {
		window = pListener;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Repaints only when the window is open, shown and has a component; otherwise it does
		// nothing.
		if (FenetreResizeListener.getFenetre(window).estOuverteEtAffichee() && FenetreResizeListener.getFenetre(window).composant != null) {
			FenetreResizeListener.getFenetre(window).composant.repaint();
		}
	}
}
