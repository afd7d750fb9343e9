/*
 * Exercises string helpers of WDAPIChaine on a fixed sample, the assertion switch and VGA flag of
 * WDAPIVM, and executeTraitement running a window's init.
 */
package fr.pcsoft.wdjava.api.WDVM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import org.junit.jupiter.api.Test;

/** The string and debug functions 017's and 018's WDAPIChaine and WDAPIVM hold beyond the built ones (003's). */
class WDAPIChaineTest
{
	@Test
	void fonctionsDeChaineEtAssertions()
	{
		WDChaine phrase = new WDChaine("abcabcABC");
		// Positions are 1-based: three characters from position 3 of "abcabcABC" give "cab", and
		// with no length milieu runs to the end, so position 6 gives "cABC".
		assertEquals("cab", WDAPIChaine.milieu(phrase, 3, 3).getString());
		assertEquals("cABC", WDAPIChaine.milieu(phrase, 6).getString());
		// By default only the two lowercase "abc" are counted; with option 1 the count becomes 3,
		// so "ABC" is counted too.
		assertEquals(2, WDAPIChaine.chaineOccurrence(phrase, new WDChaine("abc")).getInt());
		assertEquals(3, WDAPIChaine.chaineOccurrence(phrase, new WDChaine("abc"), 1).getInt());
		// The second "abc" starts at position 4; asking for a third gives 0, meaning not found.
		assertEquals(4, WDAPIChaine.positionOccurrence(phrase, new WDChaine("abc"), 2).getInt());
		assertEquals(0, WDAPIChaine.positionOccurrence(phrase, new WDChaine("abc"), 3).getInt());
		assertEquals("CBAcbacba", WDAPIChaine.inverse(phrase).getString());
		assertEquals("-+-+", WDAPIChaine.repete(new WDChaine("-+"), 2).getString());
		assertEquals("A", WDAPIChaine.caract(65).getString());
		assertEquals("bcbc", WDAPIChaine.sansCaractere("abcabc", "a").getString());
		assertEquals(3, WDAPIChaine.tailleCommune(new WDChaine("abcd"), new WDChaine("abcX")).getInt());
		// With option 1, "aBc" and "AbX" share their first two characters despite case, giving 2.
		assertEquals(2, WDAPIChaine.tailleCommune(new WDChaine("aBc"), new WDChaine("AbX"), 1).getInt());
		assertTrue(WDAPIChaine.verifieExpressionReguliere(new WDChaine("2026-12-13"), "\\d{4}-\\d{2}-\\d{2}").getBoolean());

		// A call given a value returns the previous setting: false before enabling, then true when
		// disabling, while the call with no argument only reads the current state.
		assertFalse(WDAPIVM.dbgActiveAssertion(true).getBoolean());
		assertTrue(WDAPIVM.dbgActiveAssertion().getBoolean());
		assertTrue(WDAPIVM.dbgActiveAssertion(false).getBoolean());
		assertFalse(WDAPIVM.enModeVGA().getBoolean());
	}

	@Test
	void executeTraitementInitialiseUneFenetreUneFois()
	{
		int[] inits = {0};
		WDFenetre fenetre = new WDFenetre()
		{
			public void init()
			{
				inits[0]++;
			}
		};
		// Code 14 is expected to call the window's init exactly once.
		WDAPIVM.executeTraitement(fenetre, 14);
		assertEquals(1, inits[0]);
	}
}
