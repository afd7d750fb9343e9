package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.socket.Connection;
import fr.pcsoft.wdjava.socket.SocketConnection;
import fr.pcsoft.wdjava.socket.SocketManager;
import fr.pcsoft.wdjava.socket.TcpServer;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Fonctions Socket : une socket est désignée par son nom. Les messages passent tels quels
 * (mode de transmission brut, 3) : une lecture rend ce qui est arrivé.
 */
public class WDAPISocket
{
	/** Taille de lecture : assez grande pour que la lecture aille directement dans le tampon. */
	private static final int TAILLE_LECTURE = 65536;

	private static final int MODE_BRUT = 3;

	/** SocketCree : socket d'écoute sur le port, toutes adresses. */
	public static WDBooleen socketCree(String nom, int port)
	{
		WDContexte c = GestionnaireContexte.getContexte("SocketCree");
		try
		{
			TcpServer s = new TcpServer(port, "0.0.0.0");
			s.setFramingMode(MODE_BRUT);
			SocketManager.put(nom, s);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			c.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
		finally
		{
			// Runs on every path, including the early returns.
			c.liberer();
		}
	}

	/** SocketConnecte : connexion au port de cette machine. */
	public static WDBooleen socketConnecte(String nom, int port)
	{
		return socketConnecte(nom, port, "");
	}

	public static WDBooleen socketConnecte(String nom, int port, String adresse)
	{
		WDContexte c = GestionnaireContexte.getContexte("SocketConnecte");
		try
		{
			SocketConnection s = new SocketConnection(port, adresse, 20000);
			s.setFramingMode(MODE_BRUT);
			SocketManager.put(nom, s);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			c.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
		finally
		{
			c.liberer();
		}
	}

	/** SocketAttendConnexion : vrai si un client se présente dans le délai (ms). */
	public static WDBooleen socketAttendConnexion(String nom, int delai)
	{
		Connection s = SocketManager.get(nom);
		try
		{
			// Unlike SocketLit, delai here is already in milliseconds; an unknown name or an I/O
			// error yields false without setting an error.
			return new WDBooleen(s != null && s.isReadable(Math.max(delai, 1)));
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}

	/** SocketAccepte : nom de la nouvelle socket du client, "" en cas d'échec. */
	public static WDChaine socketAccepte(String nom)
	{
		WDContexte c = GestionnaireContexte.getContexte("SocketAccepte");
		try
		{
			Connection s = SocketManager.get(nom);
			SocketConnection client = s == null ? null : s.accept();
			if (client == null)
				return new WDChaine("");
			// Clients are registered as host:port, so two clients from one host get distinct names
			// as long as their ports differ.
			String nomClient = client.getHost() + ":" + client.getPort();
			SocketManager.put(nomClient, client);
			return new WDChaine(nomClient);
		}
		catch (IOException e)
		{
			c.setErreur(e.getMessage());
			return new WDChaine("");
		}
		finally
		{
			c.liberer();
		}
	}

	/** SocketClientInfo : l'adresse IP du client (option 1). */
	public static WDChaine socketClientInfo(String nom, int option)
	{
		Connection s = SocketManager.get(nom);
		return new WDChaine(s == null ? "" : s.getHost());
	}

	/** SocketLit : ce qui est arrivé dans le délai (centièmes de seconde), "" sinon ; la socket que l'autre bout a fermée est fermée. */
	public static WDChaine socketLit(String nom, boolean attenteFin, int delai)
	{
		WDContexte c = GestionnaireContexte.getContexte("SocketLit");
		try
		{
			Connection s = SocketManager.get(nom);
			// delai is in hundredths of a second and receive takes milliseconds, so 50 waits 500
			// ms; zero or negative becomes 1.
			byte[] b = s == null ? null : s.receive(Math.max(delai * 10, 1), TAILLE_LECTURE);
			// With a live socket, a null read means the other end closed, so the name is closed
			// here and later calls no longer find it.
			if (s != null && b == null)
				SocketManager.close(nom);
			return new WDChaine(b == null ? "" : new String(b, java.nio.charset.StandardCharsets.UTF_8));
		}
		catch (SocketTimeoutException e)
		{
			return new WDChaine("");
		}
		catch (IOException e)
		{
			c.setErreur(e.getMessage());
			SocketManager.close(nom);
			return new WDChaine("");
		}
		finally
		{
			c.liberer();
		}
	}

	/** SocketEcrit : envoie le message. */
	public static WDBooleen socketEcrit(String nom, WDObjet message)
	{
		WDContexte c = GestionnaireContexte.getContexte("SocketEcrit");
		try
		{
			Connection s = SocketManager.get(nom);
			if (s == null)
				return new WDBooleen(false);
			// Encoded as UTF-8, the same charset SocketLit decodes with.
			s.send(message.getString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			c.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
		finally
		{
			c.liberer();
		}
	}

	public static WDBooleen socketExiste(String nom)
	{
		return new WDBooleen(SocketManager.get(nom) != null);
	}

	public static WDBooleen socketFerme(String nom)
	{
		return new WDBooleen(SocketManager.close(nom));
	}
}
