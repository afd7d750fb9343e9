package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.network.SocketRegistry;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;

public class TcpServerSocket extends BaseConnection {
	private ServerSocket serverSocket = null;
	private Selector     selector     = null;
	private Socket       socket       = null;

	// Chaîne chiffrée, décodée au chargement de la classe
	private static final String label = xorDecode(toXorChars(""));

	/**
	 * Ouvre un serveur en écoute sur le port spécifié et sur l'interface réseau de l'ip de la machine sur laquelle l'application est lancée
	 * 
	 * @param port
	 *            Port d'écoute du serveur
	 * @param nomIpDottedLocal
	 *            Nom de l'ip de la machine
	 * @throws IOException
	 *             si une erreur a lieu lors de l'ouverture du serveur en écoute
	 */
	public TcpServerSocket(int port, String nomIpDottedLocal) throws IOException {
		ServerSocketChannel ssc = ServerSocketChannel.open();
		ssc.configureBlocking(false);

		InetSocketAddress saddr = new InetSocketAddress(InetAddress.getByName(nomIpDottedLocal), port);
		this.serverSocket = ssc.socket();
		serverSocket.setReuseAddress(SocketRegistry.ms_bReutilisationAdresse);
		serverSocket.bind(saddr);

		selector = Selector.open();
		ssc.register(selector, SelectionKey.OP_ACCEPT);
	}

	@Override
	public void reset() {
		super.reset();

		// On en a plus besoin
		serverSocket = null;
		selector = null;
		socket = null;
	}

	/**
	 * Ferme la connexion centralisée. Assure le recyclage des ressources prise par la connexion
	 * 
	 * @throws IOException
	 *             si une erreur a lieu lors de la fermeture de la connexion.
	 */
	@Override
	public synchronized void close2() throws IOException {
		super.close2();

		// On ferme le serveur
		if (serverSocket != null) {
			if (serverSocket.getChannel() != null) {
				serverSocket.getChannel().close();
			}
			serverSocket.close();
		}

		// et le sélecteur associé
		if (selector != null) {
			try {
				selector.close();
			} catch (NullPointerException e) {
				DebugLog.logMessage(label);
			}
		}

		// et le socket utilisé pour le trafic
		if (socket != null) {
			socket.close();
		}
	}

	/**
	 * Indique si un socket de trafic est prêt à lire des données.
	 * 
	 * @param nTimeOut
	 *            long tempset de boucle em mS
	 * @return boolean si les données sont présente et peuvent être lues
	 * @throws IOException
	 *             si une erreur a lieu
	 */
	@Override
	public boolean hasData(int nTimeOut) throws IOException {
		return (selector != null ? selector.select(nTimeOut) > 0 : false);
	}

	// ACCEPTATION DES NOUVELLES CONNEXIONS CLIENTES
	/**
	 * Retourne un nouveau socket connecté au client entrant.
	 * 
	 * @return SocketConnection le socket de trafic de la connexion entre le serveur et le nouveau client. Null sinon.
	 * @throws IOException
	 *             si une erreur a lieu
	 */
	@Override
	public SocketConnection accept() throws IOException {
		Socket s = null;

		// Y a t'il un sélecteur et un serveur valides
		if (selector != null && serverSocket != null) {
			// On vérifie s'il y a eu des évènements lus par le sélecteur
			Set selectedKeys = selector.selectedKeys();
			if (selectedKeys != null && selectedKeys.size() > 0) {
				Iterator i = selectedKeys.iterator();
				while (i.hasNext()) {
					SelectionKey key = (SelectionKey) i.next();
					// Suppression de la clé depuis le set
					// de touches
					i.remove();
					if (key.isAcceptable()) {
						// On récupère le socket associé au serveur courant en réponse à l'événement
						s = serverSocket.accept();
						if (s != null) {
							SocketConnection cnx = new SocketConnection(s);
							cnx.setMode(frameMode);
							cnx.setDelimiter(delimiter);
							return cnx;
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public boolean isReady() throws IOException {
		if (selector != null && serverSocket != null) {
			selector.selectNow();
			// Qq. chose s'est passé
			Set selectedKeys = selector.selectedKeys();
			if (selectedKeys != null && selectedKeys.size() > 0) {
				Iterator i = selectedKeys.iterator();
				while (i.hasNext()) {
					SelectionKey key = (SelectionKey) i.next();
					// Suppression de la clé touché de la collection
					// Ce nettoyage est nécessaire pour la vérification
					// suivante.
					i.remove();
					// Une connexion entrante est-elle en attente ?
					if (key.isAcceptable()) {
						// On accepte puis on ferme aussitôt la connexion en attente
						serverSocket.accept().close();
					}
				}
			}

		}
		return true;
	}

	// CENTRALISATION DES INFORMATIONS SUR LA CONNEXION COURANTE
	/** Retourne le port de la connexion courante */
	@Override
	public int getPort() {
		return (socket != null ? socket.getPort() : -1);
	}

	/** Retourne l'hôte serveur de la connexion courante */
	@Override
	public String getHost() {
		return (socket != null ? socket.getInetAddress().getHostAddress() : "");
	}

	// INFORMATION SUR LE RESEAU
	// Connecté ?
	/**
	 * Indique si l'instance centralisée est connectée ou non au serveur.
	 * 
	 * @return true si la connexion au serveur est établie. False sinon (stream déjà initialisé).
	 * @throws IOException
	 *             si une erreur a lieu.
	 */
	@Override
	public boolean isConnected() throws IOException {
		if (socket != null) {
			// Aie on a perdu la conncetion !
			if (socket.isClosed() || !socket.isConnected()) {
				// On clot le streamOut et le streamIn
				if (inputStream != null) {
					inputStream.close();
					inputStream = null;
				}
				if (outputStream != null) {
					outputStream.close();
					outputStream = null;
				}

				// Fermeture de la connexion
				socket.close();
				socket = null;
			}
		} else {
			// Y a t'il un sélecteur et un serveur valides
			if (selector != null && serverSocket != null) {
				// On vérifie s'il y a eu des évènements lus par le sélecteur
				selector.select();
				Set selectedKeys = selector.selectedKeys();
				if (selectedKeys != null && selectedKeys.size() > 0) {
					Iterator i = selectedKeys.iterator();
					while (i.hasNext()) {
						SelectionKey key = (SelectionKey) i.next();
						// Suppression de la clé depuis le set
						// de touches
						i.remove();
						if (key.isAcceptable()) {
							// On récupère le socket associé au serveur courant en réponse à l'événement
							socket = serverSocket.accept();
						}
					}
				}
			}
		}

		return (socket != null);
	}

	@Override
	public void setTimeout(int nTimeOut) throws SocketException {
		if (socket != null) {
			socket.setSoTimeout(nTimeOut);
		}
	}

	// ACCES AUX STREAMS
	/** Retourne le stream en lecture du serveur si la connexion est établie */
	@Override
	public InputStream getInputStream() throws IOException {
		if (inputStream == null && socket != null) {
			inputStream = socket.getInputStream();
		}
		return inputStream;
	}

	/** Retourne le stream en écriture du serveur si la connexion est établie */
	@Override
	public OutputStream getOutputStream() throws IOException {
		if (outputStream == null && socket != null) {
			outputStream = socket.getOutputStream();
		}
		return outputStream;
	}

	/** Method EncodageCaractere : Part XOR */
	private static char[] toXorChars(String chaineClaire) {
		char[] tabChar = chaineClaire.toCharArray();
		int n = tabChar.length;
		if (n == 1) {
			tabChar[0] = (char)(0x47 ^ tabChar[0]);
		}
		return tabChar;
	}

	/** Method DecodageCaractere : Part XOR */
	private static String xorDecode(char[] tabChar) {
		for (int n = 0,i = tabChar.length; n<i; n++) {
			tabChar[n]=(char)((tabChar[n]) ^
					(n % 5 == 0 ? 0x4E
					: (n % 5 == 1 ? 0x79
					: (n % 5 == 2 ? 0x27
					: (n % 5 == 3 ? 0x3B : 0x47)))) );
		}
		return new String(tabChar).intern();
	}
}
