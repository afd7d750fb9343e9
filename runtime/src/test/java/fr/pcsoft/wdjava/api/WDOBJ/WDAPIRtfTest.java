package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.jupiter.api.Test;

/** RTFVersTexte (015's WDAPIRtf on the built RtfConverter): the RTF tags go, the text stays. */
class WDAPIRtfTest
{
	@Test
	void rtfVersTexte()
	{
		new WDProjet();
		// Trimmed, so white space left around the text does not count.
		assertEquals("Bonjour le monde", WDAPIRtf.rtfVersTexte("{\\rtf1\\ansi{\\fonttbl\\f0 Arial;}\\f0\\b Bonjour\\b0  le monde}").getString().trim());
	}
}
