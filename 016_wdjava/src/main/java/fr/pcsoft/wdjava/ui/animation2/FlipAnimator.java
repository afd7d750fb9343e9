package fr.pcsoft.wdjava.ui.animation2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Animateur pour un effet de retournement.
 * <p>Encapsule un objet {@link FlipAnimation}.
 */
public class FlipAnimator
	extends LinearInterpolator
{
	private static final int FLIP_X = 1;
	private static final int FLIP_Y = 2;
	private static final int FLIP_Z = 4;
	private static final int FLIP_REVERSE = 8;
	Drawable drawable;
	private Animation animation;
	View view = null;
	int flags = 0;
	
	/**
	 * Constructeur de FlipAnimator.
	 * @param amsDurationHalfFlip
	 * 		La durée de l'animation en millisecondes (10 au minimum).
	 * @param view
	 * 		La vue à animer.
	 */
	public FlipAnimator(final int amsDurationHalfFlip, final View view)
	{
		this.view = view;
		animation = new FlipAnimation(this);
		animation.setDuration(Math.max(10, amsDurationHalfFlip));
		animation.setInterpolator(this);
		flags = (FLIP_Y);
	}

	/**
	 * Libérer les ressources.
	 */
	public void release()
	{
		drawable = null;
		animation = null;
		view = null;
	}

	/**
	 * Annulation de l'animation en cours.
	 */
	public void cancelAnimation() {
		if (animation != null) {
			animation.cancel();
		}
	}
	
	/**
	 * Indique si une durée d'animation est définie.
	 */
	public final boolean hasDuration()
	{
		return animation.getDuration() > 0L;
	}

	/**
	 * Permet de définir la durée de l'animation.
	 * @param amsDuration
	 * 		La durée de l'animation.
	 */
	public final void setDuration(final int amsDuration)
	{
		animation.setDuration(amsDuration);
	}
	
	/**
	 * Définition de l'écouteur de l'animation.
	 * @param listener
	 * 		La classe d'écoute instanciée par l'appelant.
	 */
	public final void setAnimationListener(final Animation.AnimationListener listener)
	{
		if (animation != null)
		{
			animation.setAnimationListener(listener);
		}
	}
	
	/**
	 * Démarrage de l'animation.
	 * @param aImageFront
	 * 		L'image affichée après le retournement.
	 */
	public final void startFlip(final Drawable aImageFront)
	{
		drawable = aImageFront;
		if (view != null)
			view.startAnimation(animation);
	}

    /**
     * Définit la direction du flip.
     * @param aEnable
     * 		Vrai pour intervertir le flip.
     */
    public final void setReverse(final boolean aEnable)
    {
    	if (aEnable)
    	{
    		flags |= FLIP_REVERSE;
    	}
    	else
    	{
    		flags &= ~FLIP_REVERSE;
    	}
    }

	/**
	 * Evénement appelé à chaque étape du retournement.
	 */
	protected void onFlip()
	{
	}
}
