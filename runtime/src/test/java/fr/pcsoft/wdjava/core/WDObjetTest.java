/*
 * Checks the value operators of the runtime's types: + and equality on strings and integers,
 * increment on reals, buffer copy, and a date plus a time or plus a day.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.jupiter.api.Test;

/**
 * The value rules the windows' code uses: comparisons, + on strings and numbers, date + time.
 */
class WDObjetTest
{
	@Test
	void comparisonsAndPlus()
	{
		WDChaine port = new WDChaine("Impossible sur le port :");
		// + with a string on the left appends the integer's digits.
		assertEquals("Impossible sur le port :5500", port.opPlus(new WDEntier(5500)).getString());
		assertEquals(7, new WDEntier(5).opPlus(2).getInt());
		assertTrue(new WDChaine("/SERVEUR").opEgal("/SERVEUR"));
		assertFalse(new WDChaine("/SERVEUR").opEgal("/CLIENT"));
		// The integer 10 equals the string "10.0", so this comparison is by value and not by text.
		assertTrue(new WDEntier(10).opEgal("10.0"));
		assertTrue(new WDChaine("").opEgalSouple(""));
		// Loose equality ignores surrounding spaces and case, so " bye " matches "BYE".
		assertTrue(new WDChaine(" bye ").opEgalSouple("BYE"));
		// Strict equality keeps the trailing space, so "BYE " differs from "BYE".
		assertFalse(new WDChaine("BYE ").opEgal("BYE"));
		assertTrue(new WDBooleen(false).opEgal(false));
		assertTrue(new WDChaine("x").opDiff(""));
	}

	@Test
	void incrementAndDecrementKeepTheFraction()
	{
		// 2.5 + 1 gives 3.5, and the fraction is kept rather than truncated.
		assertEquals(3.5, new WDReel(2.5).opInc().getDouble());
		assertEquals(1.5, new WDReel(2.5).opDec().getDouble());
	}

	@Test
	void aBufferCopyKeepsItsBytes()
	{
		// The copy is checked on a zero byte and on bytes that are negative as Java bytes.
		byte[] octets = { (byte) 0xE9, 0, (byte) 0xFF };
		assertArrayEquals(octets, new WDBuffer(octets).opCopie().getDonneeBinaire());
	}

	@Test
	void dateJoinedWithTimeGivesDateTime()
	{
		// A date plus a time yields a date-time whose string is the date's eight digits followed
		// by the time's eight.
		WDObjet dh = new WDDate("20240131").opPlus(new WDHeure("13450700"));
		assertTrue(dh instanceof WDDateHeure);
		assertEquals("2024013113450700", dh.getString());
		// Adding 1 to 31 January rolls over into February.
		assertEquals("20240201", new WDDate("20240131").opPlus(1).getString());
	}
}
