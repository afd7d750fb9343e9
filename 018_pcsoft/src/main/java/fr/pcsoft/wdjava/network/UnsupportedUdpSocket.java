/*
 * Declares a UDP socket type whose constructor always throws UnavailableFeatureException, so
 * creating one always fails with a WDMSG-formatted message. The overrides below do nothing or
 * return fixed empty values: null, 0 or false.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class UnsupportedUdpSocket extends AbstractSocket {

	/**
	 * host and proxyHost are never read; only the superclass constructor runs before the throw.
	 */
	public UnsupportedUdpSocket(String host,String proxyHost) throws fr.pcsoft.wdjava.framework.exception.UnavailableFeatureException, IOException {
		super();
		// Cette socket n'est pas disponible : la construction échoue toujours
		throw new fr.pcsoft.wdjava.framework.exception.UnavailableFeatureException(WDMSG.getFormattedMessage(ms_networkErrorMessage));
	}

	@Override
	public ConnectedSocket accept() throws IOException {
		return null;
	}

	@Override
	public boolean hasPendingAccept(int msTimeout) throws IOException {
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
	public boolean isOpen() throws IOException {
		// Reports closed, in line with the other empty results.
		return false;
	}

	@Override
	public void setTimeout(int millis) throws SocketException {
	}

	@Override
	public boolean drainPendingConnections() throws IOException {
		return false;
	}
	
	
	/**
	 * Built once, when the class is initialized, before any constructor call.
	 */
	private static String ms_networkErrorMessage=decodeString(decodeChars(""));
	
    private static char[] decodeChars(String src) {
    	char[] chars = src.toCharArray();
    	if (chars.length < 2) {
    		chars[0] ^= (char) 68;
    	}
    	return chars;
    }
    private static String decodeString(char[] chars) {
    	for (int i = 0, length = chars.length; i < length; i++) {
    		// XORs character i with entry i mod 5 of a five-value key, then interns the result.
    		chars[i] ^= (char) ((new int[]{36, 34, 59, 64, 68})[i % 5]);
    	}
    	return (new String(chars)).intern();
	}
}
