/*
 * Declares a circular gauge as a subclass whose initialiserObjet sets its name, bounds, value and
 * styles. The test calls it, lays the gauge out at 100 by 100 in the example window and reads
 * pixels of its drawing. The sampled points lie around the centre (50, 50), so each falls on the
 * arc, the needle or the background for the value set.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.exemple.ExempleActivity;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJaugeCirculaire;

/** A circular gauge of the example's window, declared as the generated application declares it: its arc and its needle follow the value over its dial (here half a turn from the top). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JaugeCirculaireTest
{
	@Test
	public void theNeedleAndTheArcFollowTheValue() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		WDJaugeCirculaire jauge = new WDJaugeCirculaire() {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("JAUGE_Compteur");
				// Bounds 0 to 100 with value 50: half of the half-turn dial, so the needle points
				// a quarter turn clockwise from the top, to the right.
				setParamJauge(0, 100, 50, false);
				setStyleJauge(0, 500, 0, 0);
				setStyleFond(null, null, Color.WHITE);
				setStyleLCD(10, Color.BLUE);
				setStyleAiguille(3, 0, 0, Color.RED, 0);
			}
		};
		// Called by hand, as nothing else runs it here; the styles it sets are in place before the
		// view is laid out.
		jauge.initialiserObjet();
		fenetre.setContentView(jauge.getCompPrincipal(), new FrameLayout.LayoutParams(100, 100));
		shadowOf(Looper.getMainLooper()).idle();

		// The blue point at the upper right lies on the arc swept so far, while the lower right is
		// still background.
		Bitmap image = JaugeTest.drawn(jauge.getCompPrincipal());
		assertEquals(Color.BLUE, image.getPixel(82, 18));
		assertEquals(Color.WHITE, image.getPixel(82, 82));
		assertEquals(Color.RED, image.getPixel(75, 50));
		assertEquals(Color.BLACK, image.getPixel(50, 50));

		// At 100 the needle has turned half a turn to point down, the arc reaches the lower right,
		// and the old needle spot goes back to white.
		jauge.setValeur(100);
		image = JaugeTest.drawn(jauge.getCompPrincipal());
		assertEquals(Color.BLUE, image.getPixel(82, 82));
		assertEquals(Color.RED, image.getPixel(50, 75));
		assertEquals(Color.WHITE, image.getPixel(75, 45));
	}
}
