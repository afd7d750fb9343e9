package fr.pcsoft.wdjava.api.WDMAT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/** The maths functions 015, 017 and 018 add to the built WDAPIMath (ArrondiSupérieur, ArrondiInférieur, ConstruitEntier, Factorielle), and its Arrondi; a monetary value divided by a real, a real or an integer divided by a monetary value; a date-time plus a value after its date part is set. */
class WDAPIMathTest
{
	@Test
	void arrondisEntiersEtFactorielle()
	{
		assertEquals(2.35, WDAPIMath.arrondiSuperieur(new WDReel(2.341), new WDEntier(2)).getDouble(), 1e-12);
		assertEquals(-3.0, WDAPIMath.arrondiInferieur(new WDReel(-2.1)).getDouble(), 1e-12);
		assertEquals(1.01, WDAPIMath.arrondi(new WDReel(1.005), new WDEntier(2)).getDouble(), 1e-12);
		assertEquals(2.3, WDAPIMath.arrondiInferieur(new WDReel(2.3), new WDEntier(1)).getDouble(), 1e-12);
		assertEquals(0, new BigDecimal("10.20").compareTo(((WDMonetaire) WDAPIMath.arrondiSuperieur(new WDMonetaire("10.191"), new WDEntier(2))).getMonetaire()));
		assertEquals(0x00010002, WDAPIMath.construitEntier(new WDEntier(1), new WDEntier(2)).getInt());
		assertEquals(0x00010002, WDAPIMath.construitEntier(WDAPIMath.poidsFort(new WDEntier(0x00010002)), WDAPIMath.poidsFaible(new WDEntier(0x00010002))).getInt());
		assertEquals(120, WDAPIMath.factorielle(new WDEntier(5)).getInt());
		assertEquals(2432902008176640000.0, WDAPIMath.factorielle(new WDEntier(20)).getDouble());
		assertEquals(Double.POSITIVE_INFINITY, WDAPIMath.factorielle(new WDEntier(21)).getDouble());
	}

	@Test
	void monetaireDiviseParReelInferieurAUn()
	{
		// a division-by-zero error would open its (modal) message window: the timeout fails the case instead
		assertEquals(0, new BigDecimal("20").compareTo(assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> ((WDMonetaire) new WDMonetaire("10").opDiv(new WDReel(0.5))).getMonetaire())));
	}

	@Test
	void dateHeurePlusApresPartieDate()
	{
		WDDateHeure dh = new WDDateHeure("20240131134507000");
		dh.setPartieDate("20250202");
		assertEquals("20250202134507000!", dh.opPlus(new WDChaine("!")).getString());
	}

	@Test
	void reelDiviseParMonetaire()
	{
		// an incompatible-type error would open its (modal) message window: the timeout fails the case instead
		assertEquals(0, new BigDecimal("2.5").compareTo(assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> ((WDMonetaire) new WDReel(10).opDiv(new WDMonetaire("4"))).getMonetaire())));
		assertEquals(0, new BigDecimal("2.5").compareTo(((WDMonetaire) new WDEntier(10).opDiv(new WDMonetaire("4"))).getMonetaire()));
	}
}
