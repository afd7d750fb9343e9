package fr.pcsoft.wdjava.socket;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Les sockets de l'application, désignées par leur nom.
 */
public class SocketManager
{
	/** Comme les sockets serveur du JDK : le port se reprend dès la fin des connexions précédentes. */
	public static boolean reuseAddress = true;

	private static final Map<String, Connection> sockets = new HashMap<>();

	public static synchronized Connection get(String nom)
	{
		return sockets.get(nom);
	}

	public static synchronized void put(String nom, Connection c)
	{
		sockets.put(nom, c);
	}

	/** Ferme la socket et oublie son nom ; faux si elle n'existe pas. */
	public static synchronized boolean close(String nom)
	{
		Connection c = sockets.remove(nom);
		if (c == null)
			return false;
		try
		{
			c.closeStreams();
		}
		catch (IOException e)
		{
		}
		return true;
	}
}
