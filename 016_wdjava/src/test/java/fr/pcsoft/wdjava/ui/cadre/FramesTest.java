package fr.pcsoft.wdjava.ui.cadre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The frames a control draws as its background: the line, the fill, the rounded corners and the bottom line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest
{
	/**
	 * Draws the frame as the background of a 40x30 view laid out at the origin, so pixel (20,15)
	 * is the centre.
	 */
	private static Bitmap drawn(Border cadre) {
		View vue = new View(RuntimeEnvironment.getApplication());
		vue.setBackground(new BorderDrawable(cadre));
		vue.layout(0, 0, 40, 30);
		Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		return image;
	}

	/** An edge pixel is shared between the line and the fill: it is to stand nearer the line's colour. */
	private static void assertLine(int ligne, int fond, int pixel) {
		// The message is the pixel in hex, so a failure shows the colour actually drawn.
		assertTrue(Integer.toHexString(pixel), distance(ligne, pixel) < distance(fond, pixel));
	}

	/**
	 * Sum of the channel differences, ignoring alpha; red against white gives 0 + 255 + 255 = 510.
	 */
	private static int distance(int a, int b) {
		return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
	}

	@Test
	public void framesDrawTheirLineFillAndCorners() {
		Bitmap ligne = drawn(new LineBorder(Color.RED, Color.WHITE));
		assertLine(Color.RED, Color.WHITE, ligne.getPixel(0, 0));
		assertLine(Color.RED, Color.WHITE, ligne.getPixel(20, 0));
		assertEquals(Color.WHITE, ligne.getPixel(20, 15));

		Bitmap arrondi = drawn(new RoundRectCadre(Color.BLUE, Color.GREEN, 10, 10, true));
		// With a 10 px radius, the corner pixel lies outside the rounding and stays transparent.
		assertEquals(Color.TRANSPARENT, arrondi.getPixel(0, 0));
		assertEquals(Color.GREEN, arrondi.getPixel(20, 15));

		Bitmap bas = drawn(new BottomLine(Color.BLACK, Color.YELLOW));
		// Row 29 is the last of the 30, where the bottom line is drawn; the top row shows the fill
		// only.
		assertLine(Color.BLACK, Color.YELLOW, bas.getPixel(20, 29));
		assertEquals(Color.YELLOW, bas.getPixel(20, 0));
	}
}
