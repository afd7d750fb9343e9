/*
 * Exercises named sockets on loopback. A server "srv" is created on a free port and a client "cli"
 * connects to it. Accepting yields a name for the connection, and the client's messages are read
 * under that name. The second test checks that a taken port or an absent server fails, leaves no
 * socket of that name and fills erreurInfo.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

/**
 * The socket functions the WD_Sockets_Java windows rest on, on loopback.
 */
class WDAPISocketTest
{
	private static int portLibre() throws Exception
	{
		// Port 0 asks the system for a free port, which is released before use, so nothing listens
		// on it afterwards.
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	/** Read until something arrives (the server polls with a short delay, as FEN_Serveur does). */
	private static String lire(String nom)
	{
		// Makes up to 50 reads with the same short wait and returns the first non-empty result, or
		// "" if none arrives.
		for (int i = 0; i < 50; i++)
		{
			String s = WDAPISocket.socketLit(nom, false, 10).getString();
			if (s.length() > 0)
				return s;
		}
		return "";
	}

	@Test
	void serverAcceptsClientAndReadsEachMessage() throws Exception
	{
		int port = portLibre();
		assertTrue(WDAPISocket.socketCree("srv", port).getBoolean());
		try
		{
			assertTrue(WDAPISocket.socketConnecte("cli", port).getBoolean());
			assertTrue(WDAPISocket.socketAttendConnexion("srv", 2000).getBoolean());
			String client = WDAPISocket.socketAccepte("srv").getString();
			assertNotEquals("", client);
			assertEquals("127.0.0.1", WDAPISocket.socketClientInfo(client, 1).getString());
			// Nothing has been written yet, so the read returns empty rather than blocking.
			assertEquals("", WDAPISocket.socketLit(client, false, 10).getString());

			assertTrue(WDAPISocket.socketEcrit("cli", new WDChaine("Bonjour")).getBoolean());
			assertEquals("Bonjour", lire(client));
			assertTrue(WDAPISocket.socketEcrit("cli", new WDChaine("BYE")).getBoolean());
			assertEquals("BYE", lire(client));
			assertTrue(WDAPISocket.socketFerme(client).getBoolean());
			assertFalse(WDAPISocket.socketExiste(client).getBoolean());
		}
		finally
		{
			// Both ends are closed whatever the outcome, so the next test's names and ports are
			// clear.
			WDAPISocket.socketFerme("cli");
			WDAPISocket.socketFerme("srv");
		}
	}

	@Test
	void portTakenAndNoServerAreReportedThroughErreurInfo() throws Exception
	{
		try (ServerSocket occupe = new ServerSocket(0))
		{
			assertFalse(WDAPISocket.socketCree("srv2", occupe.getLocalPort()).getBoolean());
			assertFalse(WDAPISocket.socketExiste("srv2").getBoolean());
			assertNotEquals("", WDAPIVM_Commun.erreurInfo().getString());
		}
		// This is a free port with no listener, so the connection is refused.
		int personne = portLibre();
		assertFalse(WDAPISocket.socketConnecte("cli2", personne).getBoolean());
		assertFalse(WDAPISocket.socketExiste("cli2").getBoolean());
		assertNotEquals("", WDAPIVM_Commun.erreurInfo(1).getString());
	}
}
