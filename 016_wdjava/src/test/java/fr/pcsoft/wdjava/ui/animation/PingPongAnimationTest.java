/*
 * Checks the frame list that PingPongAnimationDrawable builds from its images and what
 * createPingPong carries over. It then drives a two-image animation by hand, with one run() after
 * start(), and checks that the listener hears onStart then onEnd.
 */
package fr.pcsoft.wdjava.ui.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frame animations: the ping-pong frames (forward then back), their copy, and the listener told of the start and the end. */
@RunWith(RobolectricTestRunner.class)
public class PingPongAnimationTest
{
	@Test
	public void pingPongFramesAndListener() {
		Drawable[] images = { new ColorDrawable(0xFFFF0000), new ColorDrawable(0xFF00FF00), new ColorDrawable(0xFF0000FF) };
		PingPongAnimationDrawable boucle = new PingPongAnimationDrawable(images, 100, true, false, true);
		// Three images go forward then back without repeating either end: 0, 1, 2, 1 makes four
		// frames, the last being images[1].
		assertEquals(4, boucle.getNumberOfFrames());
		assertSame(images[1], boucle.getFrame(3));
		assertTrue(boucle.hasMirroredFrames());
		// The copy keeps the four frames and the mirrored flag of boucle.
		PingPongAnimationDrawable copie = PingPongAnimationDrawable.createPingPong(boucle, -1, true, false, true);
		assertEquals(4, copie.getNumberOfFrames());
		assertTrue(copie.hasMirroredFrames());

		final StringBuilder evenements = new StringBuilder();
		PingPongAnimationDrawable uneFois = new PingPongAnimationDrawable(new Drawable[] { images[0], images[2] }, 50, false, false, false);
		uneFois.setListener(new AnimationListener() {
			@Override
			public void onStart(PingPongAnimationDrawable animation) {
				evenements.append("debut ");
			}

			@Override
			public void onEnd(PingPongAnimationDrawable animation) {
				evenements.append("fin");
			}
		});
		uneFois.setVisible(true, false);
		uneFois.start();
		// After start() and this single run(), the listener has heard onStart then onEnd, in that
		// order.
		uneFois.run();
		assertEquals("debut fin", evenements.toString());
	}
}
