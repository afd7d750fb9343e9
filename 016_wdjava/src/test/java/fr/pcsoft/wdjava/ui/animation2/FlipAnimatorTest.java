/*
 * Starts a flip on an ImageView and drives the Animation it sets by hand at chosen times, checking
 * which drawable the view holds before and after half-way.
 */
package fr.pcsoft.wdjava.ui.animation2;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flip animation of an image: the new image shows from half-way. */
@RunWith(RobolectricTestRunner.class)
public class FlipAnimatorTest
{
	@Test
	public void theFlipShowsTheNewImageFromHalfWay() {
		ColorDrawable recto = new ColorDrawable(0xFFFF0000), verso = new ColorDrawable(0xFF0000FF);
		ImageView image = new ImageView(RuntimeEnvironment.getApplication());
		image.setImageDrawable(recto);
		FlipAnimator animateur = new FlipAnimator(200, image);
		animateur.startFlip(verso);

		Animation animation = image.getAnimation();
		// initialize must run before getTransformation; the sizes are those of the view and its
		// parent.
		animation.initialize(100, 100, 100, 100);
		Transformation t = new Transformation();
		// The first call fixes the start time at 1000, so the next calls sample 50 and 150 ms in,
		// on either side of the image switch.
		animation.getTransformation(1000, t);
		animation.getTransformation(1050, t);
		assertSame(recto, image.getDrawable());
		animation.getTransformation(1150, t);
		assertSame(verso, image.getDrawable());
	}
}
