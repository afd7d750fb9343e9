package fr.pcsoft.wdjava.framework.pourtout.chaine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

import org.junit.jupiter.api.Test;

/** FOR EACH over the sub-strings of a text, as the generated loop drives it: each part with its position and count, forwards with option 2 (as the later shape's other string traversals read it), else backwards. */
class WDParcoursSousChaineTest
{
	/**
	 * Each testParcours moves to the next part and writes it and its position into partie and
	 * position; finParcours ends the traversal.
	 */
	private static String parcourt(IWDParcours parcours, WDChaine partie, WDEntier position)
	{
		StringBuilder vu = new StringBuilder();
		while (parcours.testParcours())
			vu.append(partie.getString()).append('@').append(position.getInt()).append(' ');
		parcours.finParcours();
		return vu.toString().trim();
	}

	@Test
	void chaquePartieSeparéeVientAvecSaPosition()
	{
		WDChaine partie = new WDChaine();
		WDEntier position = new WDEntier();
		WDEntier compteur = new WDEntier();
		// Positions are 1-based: vert follows "rouge, " at 8, bleu at 14.
		assertEquals("rouge@1 vert@8 bleu@14", parcourt(WDParcoursSousChaine.pourTout(partie, position, compteur, "rouge, vert, bleu", ", ", 2), partie, position));
		assertEquals(3, compteur.getInt());
		assertEquals("bleu@14 vert@8 rouge@1", parcourt(WDParcoursSousChaine.pourTout(partie, position, "rouge, vert, bleu", ", "), partie, position));
		// Without a separator argument the text splits at its tab.
		assertEquals("a@1 b@3", parcourt(WDParcoursSousChaine.pourTout(partie, position, "a\tb", 2), partie, position));
	}
}
