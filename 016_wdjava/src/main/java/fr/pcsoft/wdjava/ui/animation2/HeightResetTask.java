package fr.pcsoft.wdjava.ui.animation2;

/**
 * Classe utilitaire de correction de la hauteur pour une ligne supprimée.
 */
class HeightResetTask
	implements Runnable 
{
	final SwipeDismissAnimator animator;
	
	/**
	 * Constructeur de la classe utilitaire de réinitialisation de hauteur.
	 */
	HeightResetTask( final SwipeDismissAnimator adismiss) {
		animator = adismiss;
	}
	
	/**
	 * Implémentation de l'interface Runnable.
	 */
	@Override
	public void run() {
		animator.setHeight(animator.itemHeight);
	}
}
