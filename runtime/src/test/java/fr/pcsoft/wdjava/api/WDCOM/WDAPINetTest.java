/*
 * Checks netNomMachine with no argument against the local host's name, and with an address against
 * Java's lookup of that address.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

/** NetNomMachine (018's WDAPINet) on the built WDAPINet (011's). */
class WDAPINetTest
{
	@Test
	void nomDeLaMachine() throws Exception
	{
		assertEquals(InetAddress.getLocalHost().getHostName(), WDAPINet.netNomMachine().getString());
		assertEquals(InetAddress.getByName("127.0.0.1").getHostName(), WDAPINet.netNomMachine("127.0.0.1").getString());
	}
}
