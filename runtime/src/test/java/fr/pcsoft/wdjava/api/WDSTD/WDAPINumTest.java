/*
 * Checks two number functions of WDAPINum by their returned values: estNumerique on integers and
 * strings, and numeriqueVersChaine formatting a negative integer in hexadecimal.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import org.junit.jupiter.api.Test;

/** EstNumérique (015's and 018's WDAPINum) on the built WDAPINum (003's). */
class WDAPINumTest
{
	@Test
	void estNumerique()
	{
		assertTrue(WDAPINum.estNumerique(new WDEntier(12)).getBoolean());
		// Surrounding spaces, a minus sign and a comma as the decimal separator are all expected
		// to count as numeric.
		assertTrue(WDAPINum.estNumerique(new WDChaine(" -12,5 ")).getBoolean());
		assertTrue(WDAPINum.estNumerique(new WDChaine("1.5e3")).getBoolean());
		assertFalse(WDAPINum.estNumerique(new WDChaine("12 rue")).getBoolean());
		assertFalse(WDAPINum.estNumerique(new WDChaine("")).getBoolean());
	}

	@Test
	void negatifEnHexaSansLongueur()
	{
		// With the format "x" and no width, -1 is expected as sixteen f digits, its full 64-bit
		// two's-complement form rather than a minus sign.
		assertEquals("ffffffffffffffff", WDAPINum.numeriqueVersChaine(new WDEntier(-1), "x").getString());
	}
}
