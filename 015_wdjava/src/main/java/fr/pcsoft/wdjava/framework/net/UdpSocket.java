package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.network.SocketRegistry;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
 * Objet WD socket en mode datagramme udp
 * @see BaseConnection
 */
public class UdpSocket extends BaseConnection {
	private DatagramSocket socket    = null;
	private String         remoteHost = "";
	private int            remotePort = 0;

	public UdpSocket(int nPort,String nAdrLocal) throws IOException {
		InetSocketAddress a = new InetSocketAddress(nAdrLocal,nPort);
		if(SocketRegistry.ms_bReutilisationAdresse) {
			socket = new MulticastSocket(a);
		} else {
			socket = new DatagramSocket(a);
		}
	}
	@Override
	public void reset() {
		super.reset();
		socket   = null;
		remoteHost = null;
	}
	@Override
	public synchronized void close2() throws IOException {
		super.close2();
		if(socket != null) {
			socket.close();
		}
		remoteHost = "";
		remotePort = 0;
	}

	/**
	 * Non géré en mode datagramme : signale une erreur.
	 * @return toujours null
	 * @throws IOException si une erreur a lieu
	 */
	@Override
	public SocketConnection accept() throws IOException {
		WDErreurManager.raiseError(WDMSG.getMessage(messages[0]));
		return null;
	}

	/**
	 * Non géré en mode datagramme : signale une erreur.
	 * @param nTimeOut long tempset de boucle em mS
	 * @return toujours false
	 * @throws IOException si une erreur a lieu
	 */
	@Override
	public boolean hasData(int nTimeOut) throws IOException{
		WDErreurManager.raiseError(WDMSG.getMessage(messages[0]));
		return false;
	}


	/**
	 * Retourne l'hôte serveur de la connexion courante
	 */
	@Override
	public String getHost() {
		return remoteHost;
	}

	/**
	 * Retourne le port de la connexion courante
	 */
	@Override
	public int getPort() {
		return remotePort;
	}
	/**
	 * Defini si oui ou non la lecture de données sera en mode trame ou flux.
	 * Non géré en mode datagramme : signale une erreur.
	 * @param nModeTrame mode de lecture
	 */
	@Override
	public void setMode(int nModeTrame) {
		WDErreurManager.raiseError(WDMSG.getMessage(messages[0]));
	}

	/**
	 * Retourne le stream en lecture du serveur si la connexion est établie
	 */
	@Override
	public InputStream getInputStream() throws SocketException {
		return null;
	}

	/**
	 * Retourne le stream en écriture du serveur si la connexion est établie
	 */
	@Override
	public OutputStream getOutputStream() throws SocketException {
		return null;
	}

	/**
	 * Indique si l'instance centralisée est connectée ou non au serveur
	 * @return true si la connexion au serveur est établie. False sinon (Stream déjà initialisé)
	 * @throws IOException si  une erreur a lieu
	 */
	@Override
	public boolean isConnected() throws IOException {
		return (socket != null);
	}

	@Override
	public void setTimeout(int nTimeOut) throws SocketException {
		if(socket != null) {
			socket.setSoTimeout(nTimeOut);
		}
	}

	/**
	 * Non géré en mode datagramme : signale une erreur.
	 * @return toujours false
	 * @throws IOException si une erreur a lieu
	 */
	@Override
	public boolean isReady() throws IOException {
		WDErreurManager.raiseError(WDMSG.getMessage(messages[0]));
		return false;
	}


	/**
	 * Lis une trame et la retourne
	 * @param nTimeout timeout de lecture
	 * @param nFlagSortie non utilisé
	 * @return byte[] la trame lue depuis le flux de données
	 * @throws IOException si une erreur a lieu lors de la lecture
	 */
	@Override
	public byte[] receive(int nTimeout, int nFlagSortie) throws IOException {
		byte[] trameLue = null;
		if(isConnected()) {
			// On fixe le timeout
			setTimeout(nTimeout);

			// On lit la réponse
			byte[] buffer = new byte[MAX_PACKET_SIZE];
			DatagramPacket packet = new DatagramPacket(buffer,buffer.length);
			// On lit la trame
			socket.receive(packet);

			int longueurLue = packet.getLength();
			if(longueurLue < buffer.length) {
				trameLue = new byte[longueurLue];
				System.arraycopy(packet.getData(),0,trameLue,0,longueurLue);
			} else {
				trameLue = packet.getData();
			}

			// Et on mémorise l'hôte et le port de l'émetteur
			remoteHost = packet.getAddress().getHostAddress();
			remotePort = packet.getPort();
		} else {
			throw new SocketException(WDMSG.getMessage(messages[3]));
		}
		return trameLue;
	}
	/**
	 * Non géré en mode datagramme : signale une erreur.
	 * @param trameAEnvoyer la trame de donnée à envoyer
	 * @throws IOException si une erreur intervient
	 */
	@Override
	public void send(byte[] trameAEnvoyer) throws IOException {
		WDErreurManager.raiseError(WDMSG.getMessage(messages[1]));
	}
	/**
	 * Envoie des datagrammes vers l'hôte et port spécifié
	 * @param trameAEnvoyer la trame de donnée à envoyer
	 * @param hostDestination nom ou adresse IP de l'hôte destination
	 * @param portDestination le port destination par lequel délivrer la trame
	 * @throws IOException si une erreur intervient
	 */
	@Override
	public void sendWithHeader(byte[] trameAEnvoyer,String hostDestination,int portDestination) throws IOException {
		if(isConnected()) {
			// Si la longueur de la trame est supérieure à la taille max -> On déclenche une exception
			if(trameAEnvoyer.length <= MAX_PACKET_SIZE) {
				// On positionne l'host et le port destinataire
				DatagramPacket packet = new DatagramPacket(trameAEnvoyer,trameAEnvoyer.length, InetAddress.getByName(hostDestination),portDestination);
				socket.send(packet);
			} else
				throw new SocketException(WDMSG.getMessage(messages[2]));
		} else
			throw new SocketException(WDMSG.getMessage(messages[3]));
	}

	private static final int	  MAX_PACKET_SIZE = 65000;
	/**
	 * Chaînes chiffrées, décodées au chargement de la classe
	 */
	private final static String[] messages = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};


	/** Method EncodageCaractere : Part XOR */
	private static char[] toXorChars(String chaineClaire) {
		char[] tabChar = chaineClaire.toCharArray();
		int n = tabChar.length;
		if (n == 1) {
			tabChar[0] = (char) (0x78 ^ tabChar[0]);
		}
		return tabChar;
	}

	/** Method DecodageCaractere : Part XOR */
	private static String xorDecode(char[] tabChar) {
		for (int n = 0, i = tabChar.length; n < i; n++) {
			tabChar[n] = (char) (tabChar[n] ^ (n % 5 == 0 ? 0x59
				: (n % 5 == 1 ? 0x5A: (n % 5 == 2 ? 0x4E: (n % 5 == 3 ? 0x2A : 0x78)))));
		}
		return new String(tabChar).intern();
	}

}
