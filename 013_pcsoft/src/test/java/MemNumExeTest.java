import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/**
 * The memory zone, numeric and ExeInfo functions the example's main() calls: the zone "Z" walked in order, its count;
 * Max of an array, NumériqueVersChaîne with a picture; ExeInfo of the property that reads empty (the names are hidden
 * strings), which answers with the application's name as an identifier.
 */
@RunWith(RobolectricTestRunner.class)
public class MemNumExeTest
{
	@Test
	public void mainWalksAZoneComputesAndReadsExeInfo()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Keys come in insertion order, each followed by ";".
		assertEquals("Pomme;Poire;", ExempleLanceur.clesMemoire);
		assertEquals(2, ExempleLanceur.nbMemoire.getInt());
		assertEquals(9, ExempleLanceur.maxNum.getInt());
		// Eight characters wide: 1234.5 rounds to 1235, and a space groups the thousands.
		assertEquals("   1 235", ExempleLanceur.numeriqueVersChaine);
		// The answer is the application's name as an identifier.
		assertEquals("Exemple_013", ExempleLanceur.exeInfoVide);
	}
}
