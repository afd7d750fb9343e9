package fr.pcsoft.wdjava.ui.cadre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The frames that the generated application asks the factory for: a frame by its type and colours,
 * and the image frame, whose SVG image the image loader reads and draws through AndroidSVG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDCadreFactoryTest
{
	/**
	 * Same drawing helper as FramesTest: a 40x30 view with the frame as its background.
	 */
	private static Bitmap drawn(Border cadre) {
		View vue = new View(RuntimeEnvironment.getApplication());
		vue.setBackground(new BorderDrawable(cadre));
		vue.layout(0, 0, 40, 30);
		Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		return image;
	}

	@Test
	public void theFactoryMakesFramesByTypeAndTheImageFrameDrawsItsSvgImage() throws Exception {
		// A rounded frame (type 27) with a white background: its corner is left out.
		Border arrondi = WDCadreFactory.creerCadre_GEN(27, Color.BLACK, Color.BLACK, Color.WHITE, 8, 8);
		assertTrue(arrondi instanceof RoundRectCadre);
		Bitmap image = drawn(arrondi);
		// The 8 px rounding leaves pixel (0,0) outside the frame.
		assertEquals(Color.TRANSPARENT, image.getPixel(0, 0));
		assertEquals(Color.WHITE, image.getPixel(20, 15));

		// The image frame: an SVG image, red on its left half and blue on its right, stretched over the control.
		File svg = File.createTempFile("cadre", ".svg");
		// The file is removed when the JVM exits.
		svg.deleteOnExit();
		Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\" viewBox=\"0 0 20 20\">"
				+ "<rect x=\"0\" y=\"0\" width=\"10\" height=\"20\" fill=\"#ff0000\"/>"
				+ "<rect x=\"10\" y=\"0\" width=\"10\" height=\"20\" fill=\"#0000ff\"/></svg>").getBytes(StandardCharsets.UTF_8));
		Border cadreImage = WDCadreFactory.creerCadre_GEN(svg.getPath(), null, null, Color.WHITE, 0, 1);
		image = drawn(cadreImage);
		// The 20x20 image is stretched to 40x30, so the red half covers x 0 to 19 and the blue
		// half x 20 to 39.
		assertEquals(Color.RED, image.getPixel(5, 15));
		assertEquals(Color.BLUE, image.getPixel(35, 15));
		// (19,29) is the last red column on the bottom row, so the stretch reaches both the edge
		// and the full height.
		assertEquals(Color.RED, image.getPixel(19, 29));

		// An image that can't be read: the frame shows its background colour only.
		Border sansImage = WDCadreFactory.creerCadre_GEN(new File(svg.getParentFile(), "absente.svg").getPath(), null, null, Color.WHITE, 0, 1);
		// A missing file throws nothing; the background colour is drawn alone.
		assertEquals(Color.WHITE, drawn(sansImage).getPixel(20, 15));
	}
}
