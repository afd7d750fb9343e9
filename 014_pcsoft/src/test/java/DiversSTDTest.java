import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/**
 * The standard miscellaneous functions (014's WDAPIDiversSTD_Commun) the example's main() calls: VersPressePapier asks
 * for the clipboard service by a hidden name (none: the call fails); a seed replays its draw; URLEncode and URLDecode name
 * their character set by a hidden string (read empty: refused, both give ""); the CRCs of "123456789" are the catalogue values; TexteLargeur over a list (no text view) measures 0; 4 is even.
 */
@RunWith(RobolectricTestRunner.class)
public class DiversSTDTest
{
	@Test
	public void mainCallsTheStandardMiscellaneousFunctions()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertTrue(ExempleLanceur.erreurPressePapier instanceof NullPointerException);
		// Both draws follow the same seed, so they match, and each lies between 1 and 6.
		assertEquals(ExempleLanceur.hasardDe1, ExempleLanceur.hasardDe2);
		assertTrue(ExempleLanceur.hasardDe1 >= 1 && ExempleLanceur.hasardDe1 <= 6);
		assertEquals("", ExempleLanceur.urlEncodee);
		assertEquals("", ExempleLanceur.urlDecodee);
		// These are the standard check values for "123456789": 0xBB3D for CRC-16/ARC and
		// 0xCBF43926 for CRC-32.
		assertEquals(0xBB3D, ExempleLanceur.crc16);
		assertEquals(0xCBF43926, ExempleLanceur.crc32);
		assertEquals(0, ExempleLanceur.largeurTexte);
		assertTrue(ExempleLanceur.quatrePair);
		assertFalse(ExempleLanceur.quatreImpair);
	}
}
