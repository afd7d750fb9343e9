/*
 * Connection type whose constructor always throws NetworkException, so no instance ever reaches a
 * caller. Its overrides return inert values (null, false or 0), and setTimeout does nothing. The
 * label used for the message is built once at class load, by passing a literal through toXorChars
 * and then xorDecode.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * Socket non supporté. Une exception sera déclenchée à la création du socket.
 */
public class UnsupportedSocket extends BaseConnection {
	// Chaîne chiffrée, décodée au chargement de la classe
	private static final String label = xorDecode(toXorChars(""));
	public UnsupportedSocket(String serveur, String nAdrLocal) throws NetworkException, IOException {
		// The exception text comes from the WDMSG lookup keyed by label.
		throw new NetworkException(WDMSG.getMessage(label));
	}
	@Override
	public SocketConnection accept() throws IOException {
		return null;
	}
	@Override
	public boolean hasData(int nTimeOut) throws IOException {
		return false;
	}
	@Override
	public String getHost() {
		return null;
	}
	@Override
	public InputStream getInputStream() throws IOException {
		return null;
	}
	@Override
	public int getPort() {
		return 0;
	}
	@Override
	public OutputStream getOutputStream() throws IOException {
		return null;
	}
	@Override
	public boolean isConnected() throws IOException {
		return false;
	}
	@Override
	public boolean isReady() throws IOException {
		return false;
	}

	@Override
	public void setTimeout(int l) throws SocketException {
	}

	/** Method EncodageCaractere : Part XOR */
	private static char[] toXorChars(String chaineClaire) {
		char[] tabChar = chaineClaire.toCharArray();
		int n = tabChar.length;
		// Only a one-character input has its char XORed with 0x63. Empty or longer input passes
		// through unchanged to xorDecode.
		if (n == 1) {
			tabChar[0] = (char) (0x63 ^ tabChar[0]);
		}
		return tabChar;
	}

	/** Method DecodageCaractere : Part XOR */
	private static String xorDecode(char[] tabChar) {
		for (int n = 0, i = tabChar.length; n < i; n++) {
			// The key cycles every five indices. For example, index 7 gives 7 % 5 = 2, so the key
			// is 0x2B, while indices 4 and 9 use 0x63. The array is changed in place.
			tabChar[n] = (char) (tabChar[n] ^ (n % 5 == 0 ? 0x4E
				: (n % 5 == 1 ? 0x17: (n % 5 == 2 ? 0x2B: (n % 5 == 3 ? 0x3D : 0x63)))));
		}
		return new String(tabChar).intern();
	}
}
