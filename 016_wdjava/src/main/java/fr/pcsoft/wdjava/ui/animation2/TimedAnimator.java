package fr.pcsoft.wdjava.ui.animation2;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

/**
 * Classe de base pour les animations.
 * <br>Cet animateur de base gère le déclenchement de l'animation via un Handler.
 */
public abstract class TimedAnimator
	extends LinearInterpolator
	implements Runnable
{
	/**
	 * Instant de démarrage de l'animation (0 si l'animation n'est pas en cours).
	 */
	private long mLastMs = 0;

	/**
	 * Durée de l'animation en millisecondes.
	 */
	private int aDuration = 0;

	private Handler handler;

	/**
	 * Délai avant le démarrage de l'animation.
	 */
	private int aDelay = 0;
	
	/**
	 * Constructeur par défaut.
	 */
	public TimedAnimator() {
		this(AnimationConstants.DURATION_MS);
	}
	
	/**
	 * Constructeur
	 * @param amsDuration
	 * 		La durée de l'animation en millisecondes.
	 */
	public TimedAnimator( final int amsDuration) {
		handler = UiThreadPoster.getHandler();
		setDuration( amsDuration);
	}
	
	/**
	 * Arrêt de l'animation.
	 */
	public void stop() {
		cancel();
		handler = null;
	}
	
	/**
	 * Définit la durée de l'animation exprimée en millisecondes.
	 * @param amsDuration
	 * 		La valeur de la durée.
	 */
	public final void setDuration(final int amsDuration) {
		if (isRunning())
			cancel();
		aDuration = DurationUtils.normalize(amsDuration);
	}

	/**
	 * Accesseur en lecture de la durée de l'animation.
	 * @return int
	 * 		Le délai en millisecondes.
	 */
	public final int getDuration() {
		return aDuration;
	}

	/**
	 * Teste la définition d'une durée d'animation.
	 * @return boolean
	 * 		Vrai si la durée est strictement positive.
	 */
	public final boolean hasDuration() {
		return aDuration>0;
	}
	
	/**
	 * Démarrage de l'animation.
	 * @param amsDelay
	 * 		Délai avant le démarrage, en millisecondes.
	 */
	public final void start( final int amsDelay) {
		aDelay = amsDelay;
		if (isRunning())
			return;
		
		onStart();
		
		mLastMs = SystemClock.uptimeMillis();
		handler.postDelayed(this, aDelay);
	}
	
	/**
	 * Annulation de l'animation en cours.
	 */
	public final void cancel() {
		if (!isRunning())
			return;
		
		handler.removeCallbacks(this);
		onStop();
	}
	
	/**
	 * Indique si l'animation est en cours d'exécution.
	 * @return boolean
	 * 		Vrai si l'animation est en cours.
	 */
	public final boolean isRunning() {
		return mLastMs > 0L;
	}

	/**
	 * Appelé au démarrage de l'animation.
	 */
	protected void onStart() {
	}

	/**
	 * Appelé à la fin de l'animation.
	 */
	protected void onStop() {
		mLastMs = 0L;
		aDelay = 0;
	}
	
	/**
	 * Traitement de chaque étape de l'animation, implémenté par les enfants.
	 * @param normalizedTime
	 * 		L'avancement de l'animation (entre 0 et 1).
	 * @return boolean
	 * 		Vrai si l'on peut continuer avec une autre étape.
	 * 		Faux si l'animation s'est terminée.
	 */
	protected abstract boolean onFrame( final float normalizedTime);

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		if (aDelay > 0) {
			// Démarrage effectif de l'animation après le délai :
			mLastMs = SystemClock.uptimeMillis()-AnimationConstants.FRAME_MS;
			aDelay = 0;
		}
		// Avancement de l'animation :
		float normalizedTime = getInterpolation((float) (SystemClock.uptimeMillis() - mLastMs) / aDuration);
		if (normalizedTime<1.0) {
			if (onFrame(normalizedTime)) {
				handler.postDelayed(this, AnimationConstants.FRAME_MS);
			} else {
				onStop();
			}
		} else {
			onStop();
		}
	}
}
