package fr.pcsoft.wdjava.ui.champs.jauge;

import android.animation.ValueAnimator;

/**
 * L'animation de la jauge : sa vue passe de l'ancienne valeur (la valeur de départ) à la nouvelle.
 */
class JaugeAnimation implements ValueAnimator.AnimatorUpdateListener
{
	private WDJauge jauge;
	/**
	 * Runs from 0 to 1; its fraction blends the start value with the current value of the gauge.
	 */
	private final ValueAnimator animateur = ValueAnimator.ofFloat(0, 1);
	private int valeurDepart;

	JaugeAnimation(WDJauge jauge)
	{
		this.jauge = jauge;
		animateur.addUpdateListener(this);
	}

	final void setDuration(int duree)
	{
		animateur.setDuration(duree);
	}

	final boolean isEnabled()
	{
		return jauge != null;
	}

	final boolean isRunning()
	{
		return animateur.isRunning();
	}

	final void setStartValue(int valeur)
	{
		valeurDepart = valeur;
	}

	final void start(int delai)
	{
		animateur.setStartDelay(delai);
		animateur.start();
	}

	final void stop()
	{
		animateur.cancel();
	}

	/** La valeur que la vue montre à ce moment de l'animation. */
	final double getValeurAffichee()
	{
		// Example: start 20, value 80, fraction 0.5 gives 50; at fraction 1 the view shows the
		// value itself.
		return valeurDepart + (jauge.getValue() - valeurDepart) * (double) animateur.getAnimatedFraction();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		jauge.repaintInUIThread();
	}

	final void release()
	{
		// Cancel comes before clearing the gauge, so no further update repaints a gauge that is
		// gone.
		animateur.cancel();
		jauge = null;
	}
}
