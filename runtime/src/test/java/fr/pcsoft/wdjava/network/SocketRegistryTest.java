package fr.pcsoft.wdjava.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.net.NetworkException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

/**
 * The named sockets of the later shape (018's SocketRegistry on 015's connections): a server
 * socket on a free port of this machine, a client connected to it, the connection accepted under
 * a new name, a frame sent each way (frames end with the delimiter given as the sockets' option:
 * the length-prefixed mode's separator is a hidden string), the socket closed; an unknown socket
 * is a fatal error. A session (018's SessionManager) is refused: its connection is not supported.
 */
class SocketRegistryTest
{
	@Test
	void serveurEtClientEchangentUneTrame() throws Exception
	{
		new WDProjet();
		// Binds port 0 to get a free port number, then frees the port for the server socket.
		int port;
		try (ServerSocket libre = new ServerSocket(0))
		{
			port = libre.getLocalPort();
		}
		assertTrue(SocketRegistry.openSocket("serveur", "127.0.0.1", port, false));
		// Both ends use "\n" as frame delimiter; each side needs the same one to cut frames.
		SocketRegistry.setSocketOption("serveur", 2, "\n");
		assertTrue(SocketRegistry.openConnection("client", port, "127.0.0.1", 2000));
		SocketRegistry.setSocketOption("client", 2, "\n");
		// A readable server has a pending connection, so acceptClient has one to take.
		assertTrue(SocketRegistry.waitReadable("serveur", 2000));
		// acceptClient names the accepted connection and returns that name.
		String accepte = SocketRegistry.acceptClient("serveur");
		assertTrue(SocketRegistry.isOpen(accepte));
		assertEquals("127.0.0.1", SocketRegistry.getSocketInfo(accepte, 1));

		SocketRegistry.sendBytes("client", "bonjour".getBytes());
		// The frame comes back as sent, without the delimiter.
		assertArrayEquals("bonjour".getBytes(), SocketRegistry.receiveBytes(accepte, false, 2000, 0));
		SocketRegistry.sendBytes(accepte, "salut".getBytes());
		assertArrayEquals("salut".getBytes(), SocketRegistry.receiveBytes("client", false, 2000, 0));

		SocketRegistry.closeSocket("client");
		assertFalse(SocketRegistry.isOpen("client"));
		// Closing a socket that is already closed is a fatal error.
		assertThrows(WDException.class, () -> SocketRegistry.closeSocket("client"));
		SocketRegistry.closeSocket(accepte);
		SocketRegistry.closeSocket("serveur");
	}

	@Test
	void uneSessionEstRefusee()
	{
		new WDProjet();
		// The session is refused and leaves no socket under its name.
		assertThrows(NetworkException.class, () -> SessionManager.openSession("session", "127.0.0.1", "21", 0));
		assertFalse(SocketRegistry.isOpen("session"));
	}
}
