/*
 * Opens a socket to host:port on its own thread and stores it in result[0]. If the connection
 * fails, that slot is left as it was.
 */
package fr.pcsoft.wdjava.framework.cookie;

import java.io.IOException;
import java.net.Socket;

class SocketConnector extends Thread {
	final Socket[] result;
	final String host;
	final int port;
	final FtpClient manager;

	SocketConnector(FtpClient manager, Socket[] result, String host, int port) {
		this.manager = manager;
		this.result = result;
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		try {
			result[0] = new Socket(host, port);
		} catch (IOException iox) {
		}
	}
}
