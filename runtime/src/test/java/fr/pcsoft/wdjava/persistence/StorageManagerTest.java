package fr.pcsoft.wdjava.persistence;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.WDProjet;

import org.junit.jupiter.api.Test;

/**
 * The newer runtime's persistence functions on the project's default store (part 005's
 * PreferencesPersistence, the user's preferences, through StorageManager): a parameter's name is
 * kept without case or accents, deleting tells whether there was one, and a missing one reads as
 * the default.
 */
class StorageManagerTest
{
	@Test
	void unParametreSeRetrouveSansCasseNiAccents()
	{
		new WDProjet()
		{
			public String getNomApplication()
			{
				return "StorageManagerTest";
			}
		}.initialiserProjet("StorageManagerTest", "StorageManagerTest", null);
		// A unique name, so that no value left in the user's preferences by an earlier run is
		// read.
		String nom = "Clé" + System.nanoTime();
		WDAPIPersist.sauveParametre(nom, "Dupont");
		try
		{
			// "CLE" plus the suffix finds "Clé…": case and accents are ignored.
			assertEquals("Dupont", WDAPIPersist.chargeParametre("CLE" + nom.substring(3), "aucun").getString());
		}
		finally
		{
			// Placed in finally so the preference is removed even if the read fails; true means
			// there was one.
			assertTrue(WDAPIPersist.supprimeParametre(nom).getBoolean());
		}
		assertFalse(WDAPIPersist.supprimeParametre(nom).getBoolean());
		assertEquals("aucun", WDAPIPersist.chargeParametre(nom, "aucun").getString());
	}
}
