package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The persistence functions (part 011) on their default store (the user's preferences):
 * a value saved, read back, deleted.
 */
class WDAPIPersistTest
{
	@Test
	void unParametreSauveSeRelitPuisSeSupprime()
	{
		// A name unique to each run, so a value left in the user's preferences cannot make the
		// first read pass.
		String nom = "WDAPIPersistTest" + System.nanoTime();
		WDAPIPersist.sauveParametre(nom, "Dupont");
		try
		{
			assertEquals("Dupont", WDAPIPersist.chargeParametre(nom, "aucun").getString());
		}
		finally
		{
			// Deletes in finally, so the store is cleaned even if the read fails.
			assertTrue(WDAPIPersist.supprimeParametre(nom).getBoolean());
		}
		assertEquals("aucun", WDAPIPersist.chargeParametre(nom, "aucun").getString());
	}
}
