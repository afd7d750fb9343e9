package fr.pcsoft.wdjava.ui.animation2;

/**
 * Interface facilitant la gestion des animations.
 */
public interface AnimationConstants {
	/**
	 * Rien (pas d'animation).
	 */
	public static final int NONE = 0;
	
	/**
	 * Délai entre deux images, exprimé en millisecondes.
	 */
	public static final int FRAME_MS = 16;
	
	/**
	 * Durée exprimée en millisecondes.
	 */
	public static final int DELAY_MS = 5000;
	
	/**
	 * Durée par défaut exprimée en millisecondes.
	 */
	public static final int DURATION_MS = 300;
	
	/**
	 * Nombre de niveaux de l'animation.
	 */
	public static final int LEVELS = 20;

	/**
	 * Nombre de niveaux de l'animation, plus un.
	 */
	public static final int ALT_LEVELS = LEVELS+1;
	
	/**
	 * Réinitialisation d'un état d'animation. 
	 */
	void resetAnimation();
	
	/**
	 * Lecture du délai d'attente pour le "timer" d'animation.
	 * @return int
	 * 		Durée exprimée en millisecondes.
	 */
	public int getDelayMs();
	
	/**
	 * Lecture du délai pour la mise à jour du déplacement durant l'animation.
	 * @return int
	 * 		Durée exprimée en millisecondes.
	 */
	public int getFrameMs();
}
