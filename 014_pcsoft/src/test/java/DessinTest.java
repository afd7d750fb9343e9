import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/**
 * The colour functions (014's WDAPIDessin on 017's WDAPIDessin_Commun) the example's main() calls: RVB packs red,
 * green and blue as the generated code reads colours (red lowest), RVBRouge/RVBVert/RVBBleu take them back; TSL builds
 * a colour from hue, saturation and lightness (pure green in that packing), and CouleurTeinte/CouleurSaturation/
 * CouleurLuminosité give them back.
 */
@RunWith(RobolectricTestRunner.class)
public class DessinTest
{
	@Test
	public void mainPacksAndSplitsColours()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// 0x0080FF has red in the lowest byte: red 0xFF = 255, green 0x80 = 128, blue 0.
		assertEquals(0x0080FF, ExempleLanceur.couleurOrange);
		assertEquals(255, ExempleLanceur.rougeOrange);
		assertEquals(128, ExempleLanceur.vertOrange);
		assertEquals(0, ExempleLanceur.bleuOrange);
		// Masked to 24 bits in case the packed value carries a high byte. Hue 120, saturation 100
		// and lightness 50 give pure green.
		assertEquals(0x00FF00, ExempleLanceur.couleurVert & 0xFFFFFF);
		assertEquals(120, ExempleLanceur.teinteVert);
		assertEquals(100, ExempleLanceur.saturationVert);
		assertEquals(50, ExempleLanceur.luminositeVert);
	}
}
