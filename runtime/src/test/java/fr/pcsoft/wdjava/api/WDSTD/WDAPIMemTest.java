package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import org.junit.jupiter.api.Test;

/** MemSupprime (the built WDAPIMem, 003's) deletes the entry at the position given, counted from 1 as MemPositionne counts. */
class WDAPIMemTest
{
	@Test
	void memSupprimeDeletesTheEntryAtItsPosition()
	{
		WDAPIMem.memCree("Z");
		WDAPIMem.memAjoute("Z", new WDChaine("a"), new WDEntier(1));
		WDAPIMem.memAjoute("Z", new WDChaine("b"), new WDEntier(2));
		WDAPIMem.memAjoute("Z", new WDChaine("c"), new WDEntier(3));
		// Positions count from 1, so 2 deletes b.
		WDAPIMem.memSupprime("Z", 2);
		assertEquals(2, WDAPIMem.memOccurrence("Z").getInt());
		// Two entries remain, and c, with value 3, is now at position 2.
		assertEquals(3, WDAPIMem.memPositionne("Z", 2).getInt());
	}
}
