/*
 * Opens a socket to a server and port on its own thread. The socket goes into the first slot of an
 * array shared with the creator; a failed connection leaves that slot unchanged.
 */
package fr.pcsoft.wdjava.framework.ftp;

import java.io.IOException;
import java.net.Socket;

class ConnectThread extends Thread {

	final Socket sockets[];
	final String server;
	final int port;
	final FtpClient outer;

	ConnectThread(FtpClient client, Socket socket[], String serverName, int portNumber) {
		super();
		outer = client;
		sockets = socket;
		server = serverName;
		port = portNumber;
	}

	@Override
	public void run() {
		try {
			sockets[0] = new Socket(server, port);
		} catch (IOException ioexception) {
		}
	}
}
