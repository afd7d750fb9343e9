/*
 * Rotates a view in 3D by half a turn over the animation's duration, taking the axes and the
 * direction from its FlipAnimator's flags. At the midpoint it swaps the view's image for the
 * animator's drawable, so the new face shows as the view turns back.
 */
package fr.pcsoft.wdjava.ui.animation2;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Animation pour un effet de retournement, pilotée par un {@link FlipAnimator}.
 */
public class FlipAnimation
	extends Animation
{
	private Camera camera;
	private float centerX;
	private float centerY;
	/**
	 * Set once the image has been swapped, so the swap happens a single time per run; initialize
	 * resets it.
	 */
	private boolean swapped;
	final FlipAnimator owner;
	
	/**
	 * Constructeur de FlipAnimation.
	 */
	public FlipAnimation(final FlipAnimator aOwner)
	{
		super();
		owner = aOwner;
		setFillAfter(true);
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation#initialize(int, int, int, int)
	 */
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		swapped = false;
		camera = new Camera();
		centerX = width / 2;
		centerY = height / 2;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation#applyTransformation(float, android.view.animation.Transformation)
	 */
	@Override
	protected void applyTransformation( final float interpolatedTime, final Transformation t) {
		owner.onFlip();
		final double radians = Math.PI * interpolatedTime;
		// Degrees go from 0 to 180 as interpolatedTime goes from 0 to 1; for example 0.25 gives
		// 45.
		float degrees = (float) (180.0 * radians / Math.PI);
		// Sens inversé (bit 8 des indicateurs)
		final boolean reverse = ( ((owner.flags & 8) == 8));
		if (reverse)
			degrees = -degrees;

		// A mi-parcours, on remplace l'image affichée
		if (interpolatedTime >= 0.5f)
		{
			// Shifting by 180 makes the second half run back toward 0: at 0.75, 135 becomes -45,
			// so the new face turns back to flat rather than past edge-on.
			degrees = (reverse ? (degrees + 180.f) : (degrees - 180.f));
			if ( ! swapped)
			{
				swapped = true;
				if (owner.view instanceof ImageView)
				{
					((ImageView) owner.view).setImageDrawable(owner.drawable);
				}
				if ((Object) owner.view instanceof CompoundButton)
				{
					((CompoundButton) (Object) owner.view).setButtonDrawable(owner.drawable);
				}
				else
				if (owner.view instanceof ImageButton)
				{
					((ImageButton) owner.view).setImageDrawable(owner.drawable);
				}
				else
				{
					owner.view.setBackgroundDrawable(owner.drawable);
				}
			}
		}
		
		// Gestion des axes de rotation (bits 1, 2 et 4 des indicateurs)
		
		Matrix matrix = t.getMatrix();
		camera.save();
		
		// Pushes the view away along Z, up to 150 at the midpoint where sin is 1, for a sense of
		// depth.
		camera.translate(0.0f, 0.0f, (float) (150.0 * Math.sin(radians)));

		if ((owner.flags & 1) == 1)
	        camera.rotateX(degrees);
		if ((owner.flags & 2) == 2)
        	camera.rotateY(degrees);
        if ((owner.flags & 4) == 4)
        	camera.rotateZ(degrees);
        
        camera.getMatrix(matrix);
        camera.restore();
        
		// Moves the rotation pivot to the view's center instead of its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
	}
}
