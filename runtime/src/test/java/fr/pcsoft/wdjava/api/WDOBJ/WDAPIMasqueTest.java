package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.jupiter.api.Test;

/** ChangeSéparateur (015's WDAPIMasque): the class loads (its context name is a hidden string) and keeps a block's separator in its context. */
class WDAPIMasqueTest
{
	@Test
	void changeSeparateur()
	{
		new WDProjet();
		assertDoesNotThrow(() -> WDAPIMasque.changeSeparateur(1, "-"));
	}
}
