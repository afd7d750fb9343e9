/*
 * Puts a three-row list in the example window, lays it out, then runs SwipeDismissAnimator on the
 * first row. An update listener records the smallest height the row's layout params reach. The
 * main looper is advanced 400 ms so the animation and what it posts to the UI thread both run.
 */
package fr.pcsoft.wdjava.ui.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.exemple.ExempleActivity;

/** Swipe-to-dismiss on a list of the example's window: the row's height goes down to 0, then the row gets its height back (posted on the UI thread). */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissAnimatorTest
{
	@Test
	public void theRowFoldsThenGetsItsHeightBack() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		ListView liste = new ListView(fenetre);
		liste.setAdapter(new ArrayAdapter<String>(fenetre, android.R.layout.simple_list_item_1, new String[] {"un", "deux", "trois"}));
		fenetre.setContentView(liste);
		// Idling the looper lets layout run, so the row exists and has a real height.
		shadowOf(Looper.getMainLooper()).idle();
		View ligne = liste.getChildAt(0);
		int hauteur = ligne.getHeight();
		assertTrue(hauteur > 0);

		// A one-slot array so the lambda can lower it; it starts at the full height and keeps the
		// minimum seen.
		final int[] plusPetite = {hauteur};
		SwipeDismissAnimator animateur = new SwipeDismissAnimator(liste, 0);
		animateur.addUpdateListener(a -> plusPetite[0] = Math.min(plusPetite[0], ligne.getLayoutParams().height));
		animateur.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(0, plusPetite[0]);
		assertEquals(hauteur, ligne.getLayoutParams().height);
		// The position is the one given to the constructor.
		assertEquals(0, animateur.getPosition());
	}
}
