package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.exemple.ExempleActivity;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;

/** A gauge of the example's window, declared as the generated application declares it: it fills its part of the value between its bounds (from the left, or from the bottom). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JaugeTest
{
	/**
	 * Shared with the other gauge tests. The view must be laid out first, because createBitmap
	 * throws on a zero width or height.
	 */
	static Bitmap drawn(View vue) {
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		return image;
	}

	@Test
	public void theGaugeFillsItsValuePart() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		WDJauge jauge = new WDJauge() {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("JAUGE_Progression");
				setParamJauge(0, 200, 50, false, false);
				setStyleJauge(Color.BLUE, 0, 0, Color.RED, false);
			}
		};
		jauge.initialiserObjet();
		fenetre.setContentView(jauge.getCompPrincipal(), new FrameLayout.LayoutParams(100, 10));
		shadowOf(Looper.getMainLooper()).idle();

		Bitmap image = drawn(jauge.getCompPrincipal());
		// 50 of 0..200 is a quarter of 100 px, so the fill ends at x=25: blue at 20, red at 30.
		assertEquals(Color.BLUE, image.getPixel(20, 5));
		assertEquals(Color.RED, image.getPixel(30, 5));

		jauge.setProgressValue(500);
		// A value past the upper bound is held at 200.
		assertEquals(200, jauge.getProgressValue());
		jauge.setValeur(150);
		// The redraw is read only after the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		image = drawn(jauge.getCompPrincipal());
		// 150 of 200 fills 75 px.
		assertEquals(Color.BLUE, image.getPixel(70, 5));
		assertEquals(Color.RED, image.getPixel(80, 5));
		assertEquals("150", jauge.getString());

		// a value on another scale (50 of 0..100) is taken onto the gauge's bounds; a vertical gauge fills from the bottom
		jauge.setValeur(99.6);
		// 99.6 becomes 99: truncated, not rounded.
		assertEquals(99, jauge.getProgressValue());
		jauge.setProgressValue(50, 0, 100);
		// 50 is half of 0..100, and half of the gauge's 0..200 is 100.
		assertEquals(100, jauge.getProgressValue());
		jauge.setOrientation(true);
		image = drawn(jauge.getCompPrincipal());
		// Vertical and half full, the 10 px height fills from the bottom: blue at y=7, red at y=2.
		assertEquals(Color.RED, image.getPixel(50, 2));
		assertEquals(Color.BLUE, image.getPixel(50, 7));
	}
}
