package fr.pcsoft.wdjava.ui.animation2;

/**
 * Interface d'un objet d'animation positionnée.
 */
public interface PositionedAnimator {
	/**
	 * Lecture de la position animée.
	 * @return Position dans la liste.
	 */
	public int getPosition();
	
	/**
	 * Indique si l'animation a été interrompue.
	 * @return boolean
	 * 		Vrai si l'animation a été annulée.
	 */
	public boolean isCancelled();
}
