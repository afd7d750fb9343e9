import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/** The numeric functions the example's main() calls: Max/Min of an array, EstNumérique on strings, NumériqueVersChaîne with a picture. */
@RunWith(RobolectricTestRunner.class)
public class NumeriqueTest
{
	@Test
	public void mainComputesMaxMinIsNumericAndFormats()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Max and Min are read over the same array.
		assertEquals(9, ExempleLanceur.maxNum.getInt());
		assertEquals(3, ExempleLanceur.minNum.getInt());
		assertTrue(ExempleLanceur.numerique125);
		assertFalse(ExempleLanceur.numeriqueAbc);
		// The picture right-aligns the number with leading spaces and puts a space between the
		// thousands.
		assertEquals("   1 235", ExempleLanceur.numeriqueVersChaine);
	}
}
