import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.framework.exception.WDException;

/** The memory zones the example's main() fills and walks (MemCrée, MemAjoute, MemPremier/MemSuivant to MemEnDehors, MemSupprime at a 1-based position); an unknown zone is a fatal error. */
@RunWith(RobolectricTestRunner.class)
public class MemoireTest
{
	@Test
	public void mainWalksTheMemoryZoneAndAnUnknownZoneIsAnError()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertEquals("Pomme;Poire;Prune;", ExempleLanceur.clesMemoire);
		assertEquals(3, ExempleLanceur.nbMemoire.getInt());
		// MemSupprime("Z", 2) took Poire away: Prune is second
		assertEquals(7, ExempleLanceur.deuxiemeApresSuppression.getInt());
		// Three added, one deleted: two remain.
		assertEquals(2, WDAPIMem.memOccurrence("Z").getInt());
		// An unknown zone throws rather than counting 0.
		assertThrows(WDException.class, () -> WDAPIMem.memOccurrence("Inconnue"));
	}
}
