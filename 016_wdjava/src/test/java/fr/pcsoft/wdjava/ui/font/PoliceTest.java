package fr.pcsoft.wdjava.ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.exemple.ExempleActivity;

/** The fonts the application asks the runtime for, on a text of the example's window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceTest
{
	@Test
	public void aFontGoesOnATextAndAPartialOneKeepsWhatItSets() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		TextView libelle = new TextView(fenetre);
		// The font is cached: asking for the same font again returns this same object.
		Font police = FontFactory.getFont("serif", 12, FontSpec.FLAG_BOLD | FontSpec.FLAG_UNDERLINE);
		// every attribute set (63): the cached font itself
		assertSame(police, FontFactory.getFontSpec("serif", 12, FontSpec.FLAG_BOLD | FontSpec.FLAG_UNDERLINE, 63));
		police.applyTo(libelle);
		assertTrue(libelle.getTypeface().isBold());
		assertTrue((libelle.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		// The size is 12 in dp, multiplied by the screen density.
		assertEquals(12 * fenetre.getResources().getDisplayMetrics().density, libelle.getTextSize(), 0.01);

		// italic alone set (its bit in the mask is 4): the rest is left to the style sheets
		FontSpec partielle = FontFactory.getFontSpec("serif", 12, FontSpec.FLAG_ITALIC, FontSpec.FLAG_ITALIC << 1);
		// The spec is mutable and marks only italic as set; bold is left unset.
		assertTrue(partielle.isMutable());
		assertTrue(partielle.isItalic());
		assertFalse(((MutableFontSpec) partielle).isBoldSet());
		assertTrue(((MutableFontSpec) partielle).isItalicSet());
	}
}
