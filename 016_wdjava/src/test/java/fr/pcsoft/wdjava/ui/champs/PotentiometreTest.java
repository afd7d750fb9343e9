/*
 * Declares a slider as a subclass that sets its bounds, start value and graduations in
 * initialiserObjet and counts calls to modification. The test lays it out at 200 by 40 in the
 * example window. It then moves the slider with a touch, an arrow key and a value set by the
 * program, and checks which of them run the modification.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.exemple.ExempleActivity;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre;

/** A slider of the example's window, declared as the generated application declares it: the user's touch and arrows move it and run its modification; the program's value does not. */
@RunWith(RobolectricTestRunner.class)
public class PotentiometreTest
{
	@Test
	public void theUserMovesTheSliderAndItsModificationRuns() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		// A one-slot array counts the runs, since the anonymous subclass can only capture
		// effectively final locals.
		final int[] modifications = {0};
		WDPotentiometre potar = new WDPotentiometre() {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("POT_Volume");
				// Bounds 0 to 10 with start value 2, as the first assertion reads back.
				setParamPotar(0, 10, 2, false, 10, true);
				setParamGraduation(true, true);
			}

			@Override
			public void modification() {
				modifications[0]++;
			}
		};
		potar.initialiserObjet();
		View vue = potar.getCompPrincipal();
		fenetre.setContentView(vue, new FrameLayout.LayoutParams(200, 40));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, potar.getValue());

		// A press at x 150 of the 200-pixel width sets the value to 8, and the left arrow then
		// takes one step down, to 7; each of these two user moves runs modification once.
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 20, 0));
		assertEquals(8, potar.getValue());
		vue.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals(7, potar.getValue());
		assertEquals(2, modifications[0]);

		// A value set by the program past the upper bound is held at 10 and does not run
		// modification, so the count stays 2.
		potar.setValeur(30);
		assertEquals("10", potar.getString());
		assertEquals(2, modifications[0]);
	}
}
