/*
 * Checks the string functions under Robolectric against fixed inputs. Positions are 1-based:
 * position searches from the given start, milieu, chaineInsere and chaineSupprime count from 1,
 * and ligneVersPosition and positionVersLigne convert between line numbers and character
 * positions.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

/** The string functions a generated application calls (016's WDAPIChaine on the Android runtime). */
@RunWith(RobolectricTestRunner.class)
public class WDAPIChaineTest
{
	private static WDChaine c(String s) {
		return new WDChaine(s);
	}

	@Test
	public void searchReplaceAndPieces() {
		// The search starts at character 2, so the first "a" is skipped and the second, at
		// character 5, is found.
		assertEquals(5, WDAPIChaine.position(c("abcdabcd"), c("a"), 2).getInt());
		assertEquals(2, WDAPIChaine.chaineOccurrence(c("un deux un"), c("un")).getInt());
		assertEquals("x-x", WDAPIChaine.remplace(c("a-a"), c("a"), c("x")).getString());
		assertEquals("cd", WDAPIChaine.droite(c("abcd"), 2).getString());
		assertEquals("ab", WDAPIChaine.gauche(c("abcd"), 2).getString());
		assertEquals("bc", WDAPIChaine.milieu(c("abcd"), 2, 2).getString());
		assertEquals("deux", WDAPIChaine.extraitChaine(c("un;deux;trois"), 2, c(";")).getString());
		assertEquals("ab   ", WDAPIChaine.complete(c("ab"), 5).getString());
		assertEquals("ABC", WDAPIChaine.majuscule(c("abc")).getString());
		assertEquals("ete", WDAPIChaine.sansAccent(c("été")).getString());
		assertTrue(WDAPIChaine.contient(c("Bonjour"), c("jour")).getBoolean());
		assertFalse(WDAPIChaine.contient(c("Bonjour"), c("nuit")).getBoolean());
	}

	@Test
	public void splitLinesWordsAndInsertions() {
		// Both separators split the string, giving three pieces. getElement counts from 0, so
		// index 2 is "trois".
		WDCollection morceaux = WDAPIChaine.chaineDecoupe(c("un,deux;trois"), c(","), c(";")).checkType(WDCollection.class);
		assertEquals(3, morceaux.getCount());
		assertEquals("trois", morceaux.getElement(2).getString());
		assertEquals("un-deux", WDAPIChaine.chaineConstruit(c("%1-%2"), new String[] {"un", "deux"}).getString());
		assertEquals("deux", WDAPIChaine.extraitLigne("un\r\ndeux\r\ntrois", 2).getString());
		assertEquals(4, WDAPIChaine.ligneVersPosition("un\ndeux", 2).getInt());
		assertEquals(2, WDAPIChaine.positionVersLigne("un\ndeux", 5).getInt());
		// The comma and the exclamation mark count as separators, not as words, which gives four
		// words.
		assertEquals(4, WDAPIChaine.motOccurrence("un, deux et trois!").getInt());
		// "XY" goes in before the third character.
		assertEquals("abXYcd", WDAPIChaine.chaineInsere("abcd", "XY", 3).getString());
		// Two characters are removed starting at character 2, leaving "ad". With a string
		// argument, that text is removed instead.
		assertEquals("ad", WDAPIChaine.chaineSupprime(c("abcd"), new WDEntier4(2), 2).getString());
		assertEquals("acd", WDAPIChaine.chaineSupprime(c("abcd"), c("b")).getString());
	}
}
