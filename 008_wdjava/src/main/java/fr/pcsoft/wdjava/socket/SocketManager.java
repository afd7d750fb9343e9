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

	/**
	 * Guarded by the class lock: every access is through a synchronized static method.
	 */
	private static final Map<String, Connection> sockets = new HashMap<>();

	public static synchronized Connection get(String nom)
	{
		return sockets.get(nom);
	}

	public static synchronized void put(String nom, Connection c)
	{
		sockets.put(nom, c);
	}

	public static synchronized boolean exists(String nom)
	{
		return sockets.containsKey(nom);
	}

	/** Ouvre une socket serveur de ce nom sur l'adresse et le port donnés ; faux si le port ne s'ouvre pas. */
	public static synchronized boolean openServer(String nom, String adresse, int port, boolean option)
	{
		try
		{
			// The port comes first in the TcpServer constructor, then the address.
			sockets.put(nom, new TcpServer(port, adresse));
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/** Le mode de transmission de la socket et son délimiteur. */
	public static synchronized void configure(String nom, int mode, String delimiteur)
	{
		Connection c = sockets.get(nom);
		// The name must already be registered, or c is null.
		c.setFramingMode(mode);
		c.setDelimiter(delimiteur);
	}

	/** Ferme la socket et oublie son nom ; faux si elle n'existe pas. */
	public static synchronized boolean close(String nom)
	{
		// The name is removed before closing, so it is free even if closing the streams fails.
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
