package fr.pcsoft.wdjava.net;

import java.io.IOException;
import java.net.Socket;

class SocketConnector extends Thread
{

	final Socket[]			socket;
	final String			server;
	final int				port;
	final ServerConnection	outer;

	SocketConnector(ServerConnection ftpref, Socket[] proxy, String name, int num)
	{
		super();
		outer = ftpref;
		socket = proxy;
		server = name;
		port = num;
	}

	@Override
	public void run()
	{
		try
		{
			socket[0] = new Socket(server, port);
		}
		catch (final IOException ignored)
		{}
	}
}
