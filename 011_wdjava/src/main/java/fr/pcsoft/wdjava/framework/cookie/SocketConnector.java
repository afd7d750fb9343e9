package fr.pcsoft.wdjava.framework.cookie;

import java.io.IOException;
import java.net.Socket;

/**
 * Thread de tentative de connexion &aacute; un serveur.
 */
class SocketConnector extends Thread {
	private final FtpClient owner;
	private final Socket sockets[];
	private final String host;
	private final int port;

	/**
	 * Constructeur de la classe SocketConnector<br>
	 * @param _client client Ftp associ&acute;.
	 * @param _sockets Socket.
	 * @param _adresse adresse du serveur associ&eacute;.
	 * @param _port port de connexion.
	 */
	SocketConnector( FtpClient _client,Socket _sockets[],String _adresse,int _port ) {
		owner=_client;
		sockets=_sockets;
		host=_adresse;
		port=_port;
	}

	public void run() {
		try {
			sockets[0]=new Socket(host,port);
		}catch( IOException e ) {
		}
	}
}
