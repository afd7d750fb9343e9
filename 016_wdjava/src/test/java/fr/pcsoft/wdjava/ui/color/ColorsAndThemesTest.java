/*
 * Checks the colour parser on the three description forms and on a percentage channel, and checks
 * the darker and lighter shades of a mid grey. It then reads the state lists the theme builds for
 * a text view and for a two-colour tint.
 */
package fr.pcsoft.wdjava.ui.color;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Colours: the descriptions a generated application gives (#RGB, #RRGGBB, rgb(...)), shades, and the theme's state lists on a view. */
@RunWith(RobolectricTestRunner.class)
public class ColorsAndThemesTest
{
	@Test
	public void colourDescriptionsAndShades() {
		// Short form doubles each digit, F80 becoming FF8800, and every parsed colour comes back
		// with opaque alpha.
		assertEquals(0xFFFF8800, ColorUtils.parseColor("#F80"));
		assertEquals(0xFFFF8000, ColorUtils.parseColor("#ff8000"));
		assertEquals(0xFFFF8000, ColorUtils.parseColor("rgb(255,128,0)"));
		// A percentage channel scales to 255, so 100% is FF.
		assertEquals(0xFFFF0000, ColorUtils.parseColor("rgb(100%,0,0)"));
		// For grey 0x80 per channel, the darker shade gives 0x40 and the lighter gives 0xC0.
		assertEquals(0xFF404040, ColorUtils.getDarker(0xFF808080).getArgb());
		assertEquals(0xFFC0C0C0, ColorUtils.getLighter(0xFF808080).getArgb());
	}

	@Test
	public void themeStateListsOnAView() {
		TextView libelle = new TextView(RuntimeEnvironment.getApplication());
		libelle.setTextColor(Color.BLUE);
		// The selected state answers white, while the plain state keeps the blue the view was
		// given.
		assertEquals(Color.WHITE, ThemeColor.getTextColorStates(libelle).getColorForState(new int[] {android.R.attr.state_selected}, 0));
		assertEquals(Color.BLUE, ThemeColor.getTextColorStates(libelle).getColorForState(new int[0], 0));

		TintedColorStateList teinte = new TintedColorStateList(Color.RED, Color.GREEN);
		// Disabled answers grey whatever the two colours; enabled and pressed answers the second
		// colour, and enabled alone answers the first.
		assertEquals(Color.GRAY, teinte.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
		assertEquals(Color.GREEN, teinte.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed}, 0));
		assertEquals(Color.RED, teinte.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
	}
}
